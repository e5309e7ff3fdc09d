package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import com.catchme.CatchMe;

public class ConsentTest {

	@Test
	public void yesSavesAnalyticsOnAndReachesTheMenu() throws Exception {
		Emulator.toMenu();
		assertEquals(Boolean.TRUE, OptionsScreen.getAnalyticsState());
		assertEquals("start:YOUR_CATCHME_KEY", CatchMe.calls.elementAt(0));
	}
}
