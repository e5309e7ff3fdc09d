/*
 * Single-line text entry that returns to the high scores screen. It has one "Done" command, which
 * carries an integer tag in a BoardCommand; commandAction switches on that tag and sets the
 * Display back to parent.
 */
package sketchy.j2megames.dingbats;

import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.lcdui.TextBox;
import javax.microedition.lcdui.TextField;
import javax.microedition.midlet.MIDlet;

public class MyTextBox extends TextBox implements CommandListener {
    // tags that we use to get at the commands
    // in this particular case, there is only one command -- to go back
    // to the parent screen
    static final int CMD_EXIT = 1;
    /**
     * Sizes the cmd array. Index 0 is unused because the tags start at 1 and are used as array
     * indices.
     */
    static final int CMD_ZLAST = 2;

    Command[] cmd;
    RMSGameScores parent;    
    MIDlet midlet;
    public MyTextBox(String title, String text, RMSGameScores parent, MIDlet midlet) {
        // Accepts up to 30 characters of any kind.
        super(title, text, 30, TextField.ANY);
        this.parent = parent;
        cmd = new Command[CMD_ZLAST];
        
        // An EXIT-type command with priority 1, tagged CMD_EXIT so commandAction can recognise it.
        cmd[CMD_EXIT] = new BoardCommand(this, "Done",
                Command.EXIT, 1, CMD_EXIT);
        
        addCommand(cmd[CMD_EXIT]);
        setCommandListener(this);
        this.midlet = midlet;
    }
    public void commandAction(Command c, Displayable d) {    
        
        // The cast expects every delivered command to be a BoardCommand, and this box adds only
        // that kind.
        switch (((BoardCommand) c).tag) {
            
            case CMD_EXIT:
                // exit to parent
                Display.getDisplay(midlet).setCurrent(parent);                
                break;              
        }
    }
    protected void keyPressed(int keyCode) {
        System.out.println("Pressed key "+keyCode);
    }
    
    /**
     * A Command that carries an integer tag, so listeners can switch on the tag instead of
     * comparing command objects.
     */
    static class BoardCommand extends Command {
    int tag;
    private final MyTextBox owner;
    /**
     * Command that carries a tag.
     *
     * @param box  - The display owner.
     * @param label - The text string for the command.
     * @param commandType - The command type (OK,BACK,etc).
     * @param pri - The priority of the command.
     * @param commandTag - The tag identifying the command.
     */
    BoardCommand(MyTextBox box, String label, int commandType, int pri, int commandTag) {
        super(label, commandType, pri);
        owner = box;
        tag = commandTag;
    }
}
}
