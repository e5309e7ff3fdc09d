/*
 * Refuses the consent prompt and checks the route to the menu: a notice that analytics are off,
 * then the splash screen, then the menu. The refusal must be saved and must leave CatchMe with no
 * calls at all.
 */
package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

import com.catchme.CatchMe;

public class RefusalTest {

	@Test
	public void noSavesAnalyticsOffAndStillReachesTheMenu() throws Exception {
		Emulator.start();
		Emulator.await(Alert.class);
		Emulator.choose("No");
		// Choosing No brings up a second alert, the notice, in place of the menu.
		Alert notice = (Alert) Emulator.await(Alert.class);
		assertEquals("Analytics have been switched off", notice.getString());
		Emulator.choose("OK");
		Emulator.await(SplashScreen.class);
		Emulator.await(MainMenuScreen.class);
		assertEquals(Boolean.FALSE, OptionsScreen.getAnalyticsState());
		// Not even the start call is made once analytics are refused.
		assertTrue(CatchMe.calls.isEmpty());
	}
}
