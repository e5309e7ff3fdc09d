/*
 * Shows a text box that accepts up to 30 characters of any input. Its single Done command switches
 * the display back to the Board it came from. Commands are BoardCommand instances, and their tag
 * picks the action in commandAction.
 */
package sketchy.j2megames.dingbats;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

/**
 * This class puts up a TextBox that the user can use to key in a password.
 * The Done command returns to the parent Board.
 */

public class PasswordTextBox extends TextBox implements CommandListener
{
	/**
	 * Tags are also indexes into cmd, so CMD_ZLAST sets the array size and slot 0 stays empty.
	 */
	static final int CMD_EXIT = 1;
	static final int CMD_ZLAST = 2;

	Command cmd[];
	Board parent;
	MIDlet midlet;
	
    public PasswordTextBox(String t, String text, Board parent, MIDlet midlet)
    {
    	super(t, text, 30, TextField.ANY);
    	
    	this.parent = parent;
    	cmd = new Command[CMD_ZLAST];    	
        cmd[CMD_EXIT] = new BoardCommand(this, "Done", Command.EXIT, 6, CMD_EXIT);
    	
		this.setCommandListener(this);
	    this.addCommand(cmd[CMD_EXIT]);
	    
	    this.midlet = midlet;
    }
  
	public void commandAction(Command c, Displayable d)
	{
		// The cast works only because every command added to this box is a BoardCommand.
		switch (((BoardCommand)c).tag)
		{
			case CMD_EXIT:
			{
				Display.getDisplay(midlet).setCurrent(parent);
			}
			break;
			default:
		}
	}
	
	protected void keyPressed(int keyCode)
	{
		System.out.println("Pressed key "+keyCode);
	}
	
    static class BoardCommand extends Command
    {
		int tag;
		private final PasswordTextBox owner; // the text box this command belongs to

		BoardCommand(PasswordTextBox board, String label, int type, int pri, int tag)
		{
			super(label, type, pri);
			this.owner = board;
			this.tag = tag;
		}
    } 		
}
