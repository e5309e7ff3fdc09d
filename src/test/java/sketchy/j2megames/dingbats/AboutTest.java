/*
 * Opens the menu, moves to the About item and selects it, then paints the About screen offscreen
 * so that reading the MIDlet's name, vendor and version from the JAD fails the test if any is
 * missing. Finally key 0 must lead back to the menu.
 */
package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertEquals;
import static org.microemu.device.impl.ButtonName.DOWN;
import static org.microemu.device.impl.ButtonName.KEY_NUM0;
import static org.microemu.device.impl.ButtonName.SELECT;

import javax.microedition.lcdui.Image;

import org.junit.Test;

public class AboutTest {

	@Test
	public void showsTheNameVendorAndVersionFromTheJad() throws Exception {
		// The menu's parent field holds the running MainApp, which is what answers getAppProperty.
		MainApp app = (MainApp) Emulator.field(Emulator.toMenu(), "parent");
		// Starting from no selected item, four presses of DOWN land on About.
		for (int i = 0; i < 4; i++) {
			Emulator.press(DOWN);
		}
		Emulator.press(SELECT);
		AboutScreen about = (AboutScreen) Emulator.await(AboutScreen.class);
		assertEquals("Dub E. Dingbats", app.getAppProperty("MIDlet-Name"));
		about.paint(Image.createImage(240, 320).getGraphics()); // a missing property throws here

		Emulator.press(KEY_NUM0);
		Emulator.await(MainMenuScreen.class);
	}
}
