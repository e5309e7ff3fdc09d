/*
 * Opens Options, turns sound on and analytics off, and checks the static flags and the saved
 * analytics choice. Turning analytics off must record an AnalyticsOff event with CatchMe.
 */
package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.microemu.device.impl.ButtonName.DOWN;
import static org.microemu.device.impl.ButtonName.KEY_NUM0;
import static org.microemu.device.impl.ButtonName.SELECT;

import org.junit.Test;

import com.catchme.CatchMe;

public class OptionsTest {

	@Test
	public void soundAndAnalyticsToggleAndTheChoiceIsSaved() throws Exception {
		Emulator.toMenu();
		// Two presses of DOWN reach the Options item.
		Emulator.press(DOWN);
		Emulator.press(DOWN);
		Emulator.press(SELECT);
		Emulator.await(OptionsScreen.class);

		// Inside Options the first DOWN selects the sound toggle and the next the analytics
		// toggle. Each SELECT flips the one selected.
		Emulator.press(DOWN);
		Emulator.press(SELECT);
		assertTrue(MainMenuScreen.sound);
		Emulator.press(DOWN);
		Emulator.press(SELECT);
		assertFalse(OptionsScreen.analytics);
		// The saved state is read back as FALSE, so the choice would survive a restart and is not
		// only in the static field.
		assertEquals(Boolean.FALSE, OptionsScreen.getAnalyticsState());
		assertEquals("event:AnalyticsOff", CatchMe.calls.lastElement());

		Emulator.press(KEY_NUM0);
		Emulator.await(MainMenuScreen.class);
	}
}
