/*
 * Shows an alert saying analytics are off. Its single OK command replaces the alert with a new
 * SplashScreen. The constructor sets status to false, and nothing in this class changes it.
 */
package sketchy.j2megames.dingbats;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * This class puts up a text box notifying the user that the CatchMe analytics have been turned off
 */

public class PromptOK implements CommandListener
{  
	private Alert yesNoAlert;
	private Command softKey1;
	private boolean status;
	private MainApp midlet;
    
	public PromptOK (MainApp midlet)
	{
		this.midlet = midlet;
		yesNoAlert = new Alert ( "Attention" );
		yesNoAlert.setString( "Analytics have been switched off" );
		softKey1 = new Command( "OK", Command.OK, 1 );            
		yesNoAlert.addCommand( softKey1 );
		yesNoAlert.setCommandListener( this );
		status = false;   
	}
  
	public Displayable getDisplayable()
	{
		return yesNoAlert;
	}
  
	public boolean getStatus()
	{
		return status;
	}

    /**
     * Any command, whatever its type, goes to the splash screen.
     */
    public void commandAction( Command c, Displayable d )
    {
	  	//Start the next screen up        	
        Display.getDisplay(midlet).setCurrent(new SplashScreen(midlet));
    }
}
