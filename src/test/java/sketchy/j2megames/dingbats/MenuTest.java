/*
 * Checks that UP and DOWN wrap round the ends of the main menu, and that key 0 goes back to the
 * menu from Help and from the game.
 */
package sketchy.j2megames.dingbats;

import static org.microemu.device.impl.ButtonName.DOWN;
import static org.microemu.device.impl.ButtonName.KEY_NUM0;
import static org.microemu.device.impl.ButtonName.SELECT;
import static org.microemu.device.impl.ButtonName.UP;

import org.junit.Test;

public class MenuTest {

	@Test
	public void arrowsWrapAroundTheItemsAndZeroComesBack() throws Exception {
		Emulator.toMenu();
		Emulator.press(UP); // from no item up to Exit
		Emulator.press(UP);
		// A second UP moves from Exit to Help.
		Emulator.press(SELECT);
		Emulator.await(HelpScreen.class);
		// The menu keeps Help selected on return, so the next DOWN lands on Exit.
		Emulator.press(KEY_NUM0);
		Emulator.await(MainMenuScreen.class);
		Emulator.press(DOWN); // Exit
		Emulator.press(DOWN); // round to Start Game
		Emulator.press(SELECT);
		Emulator.await(Board.class);
		Emulator.press(KEY_NUM0);
		Emulator.await(MainMenuScreen.class);
	}
}
