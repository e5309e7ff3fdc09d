/*
 * Shows a consent alert at startup and, after the user answers, saves the analytics choice and
 * moves to the next screen. The "No" command has type OK and "Yes" has type BACK, so commandAction
 * treats an OK command as a refusal. A refusal saves analytics as disabled and shows a
 * BlackCanvas. Acceptance saves it as enabled, registers the application start with CatchMe and
 * shows the SplashScreen.
 */
package sketchy.j2megames.dingbats;

import com.catchme.CatchMe;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;

/**
 * This class puts up the initial text box that asks if the user wants to switch analytics off
 */

public class Prompt implements CommandListener
{  
	private Alert yesNoAlert;
	private Command softKey1;
	private Command softKey2;
	private boolean status;
	private MainApp midlet;
	private String catchMeKey;
    
	public Prompt (MainApp midlet, String catchMeKey)
	{
		this.catchMeKey = catchMeKey;
		this.midlet = midlet;
		yesNoAlert = new Alert ( "Attention" );
		yesNoAlert.setString( "This app collects anonymous usage data, including location, to help the developer make better products, you can switch this off at any time in options. Are you happy to carry on?" );
		softKey1 = new Command( "No", Command.OK, 1 );            
		softKey2 = new Command( "Yes", Command.BACK, 1 );            
		yesNoAlert.addCommand( softKey2 );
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

    public void commandAction( Command c, Displayable d )
    {
		//Set analytics based on user preference
		status = c.getCommandType( ) == Command.OK;
      //If status == true, then analytics must be switched off
		OptionsScreen.setAnalyticsState(!status);
      
		if (!status)
      	{
      		//Register the application start with CatchMe analytics
			CatchMe.OnApplicationStart(catchMeKey, midlet);
			//Start the next screen up        	
        	Display.getDisplay(midlet).setCurrent(new SplashScreen(midlet));
      	}
      	else
      	{
      		BlackCanvas canv = new BlackCanvas(midlet);
      		Display.getDisplay(midlet).setCurrent(canv);
      	}
    }
}
