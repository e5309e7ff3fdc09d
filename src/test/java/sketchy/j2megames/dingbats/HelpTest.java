/*
 * Opens Help from the menu and walks RIGHT through all six pages, painting each one. It checks
 * that the page index stops at 5 and that LEFT steps back. Leaving with key 0 and opening Help
 * again must reset the same screen to page 0.
 */
package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertEquals;
import static org.microemu.device.impl.ButtonName.DOWN;
import static org.microemu.device.impl.ButtonName.KEY_NUM0;
import static org.microemu.device.impl.ButtonName.LEFT;
import static org.microemu.device.impl.ButtonName.RIGHT;
import static org.microemu.device.impl.ButtonName.SELECT;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class HelpTest {

	@Test
	public void rightAndLeftTurnTheSixPagesAndStopAtBothEnds() throws Exception {
		Emulator.toMenu();
		// Five presses of DOWN from no selection reach the Help item.
		for (int i = 0; i < 5; i++) {
			Emulator.press(DOWN);
		}
		Emulator.press(SELECT);
		HelpScreen help = (HelpScreen) Emulator.await(HelpScreen.class);
		Image page = Image.createImage(240, 320);
		// Pages run 0 to 5, so the sixth RIGHT is pressed on the last page and has to leave the
		// index at 5.
		for (int i = 0; i < 6; i++) {
			assertEquals(new Integer(i), Emulator.field(help, "currentPage"));
			help.paint(page.getGraphics()); // every page's paragraphs are in HELP.txt
			Emulator.press(RIGHT);
		}
		assertEquals(new Integer(5), Emulator.field(help, "currentPage"));
		Emulator.press(LEFT);
		assertEquals(new Integer(4), Emulator.field(help, "currentPage"));

		Emulator.press(KEY_NUM0);
		Emulator.await(MainMenuScreen.class);
		// The menu keeps Help selected on return, so SELECT reopens Help without moving.
		Emulator.press(SELECT);
		Emulator.await(HelpScreen.class);
		// The help field still refers to the object now showing, so the same HelpScreen is reused
		// and its page is reset when shown.
		assertEquals(new Integer(0), Emulator.field(help, "currentPage"));
	}
}
