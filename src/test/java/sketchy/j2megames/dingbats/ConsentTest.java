package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertEquals;

import org.junit.Test;
import org.microemu.device.impl.ButtonName;

public class ConsentTest {

	@Test
	public void yesSavesAnalyticsOnAndReachesTheMenu() throws Exception {
		Emulator.toMenu();
		assertEquals(Boolean.TRUE, OptionsScreen.getAnalyticsState());
	}
}
