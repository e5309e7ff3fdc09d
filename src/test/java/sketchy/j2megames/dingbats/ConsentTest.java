/*
 * Answers the consent prompt with Yes, then checks that analytics are saved as on and that CatchMe
 * saw exactly one start call. It then pauses and resumes the MIDlet during a game.
 */
package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import org.junit.Test;
import org.microemu.MIDletAccess;
import org.microemu.MIDletBridge;

import com.catchme.CatchMe;

public class ConsentTest {

	@Test
	public void yesSavesAnalyticsOnReachesTheMenuAndAResumeKeepsTheGame() throws Exception {
		Emulator.toMenu();
		assertEquals(Boolean.TRUE, OptionsScreen.getAnalyticsState());
		assertEquals("start:YOUR_CATCHME_KEY", CatchMe.calls.elementAt(0));

		Board board = Emulator.startGame();
		MIDletAccess app = MIDletBridge.getMIDletAccess();
		app.pauseApp(); // as when the window is minimized, or a call comes in
		app.startApp();
		Thread.sleep(100);
		// A resume has to leave the same Board instance showing rather than restart the app flow.
		assertSame(board, Emulator.current());
		// A size still of one proves that startApp on resume did not call OnApplicationStart a
		// second time.
		assertEquals(1, CatchMe.calls.size());
	}
}
