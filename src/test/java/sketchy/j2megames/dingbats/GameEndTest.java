/*
 * Plays ten levels in a row by reading each level's answer from the Board and typing it, skipping
 * the advert after each win. It then checks that the game has ended, enters a name and reads the
 * score table.
 */
package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.microemu.device.impl.ButtonName.LEFT;
import static org.microemu.device.impl.ButtonName.SELECT;
import static org.microemu.device.impl.ButtonName.UP;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class GameEndTest {

	@Test
	public void theTenthWonLevelEndsTheGameAndSavesEveryLevelsPoints() throws Exception {
		Emulator.toMenu();
		Board board = Emulator.startGame();
		// Each pass depends on a new level putting the cursor back on the first tile, so that LEFT
		// then UP wrap round to '?' again.
		for (int level = 1; level <= 10; level++) {
			Emulator.press(LEFT);
			Emulator.press(UP); // the '?' tile
			Emulator.press(SELECT);
			PasswordTextBox box = (PasswordTextBox) Emulator.await(PasswordTextBox.class);
			// Typing the board's own answer makes every guess right, so no level loses points.
			box.setString((String) Emulator.field(board, "answer"));
			Emulator.choose("Done");
			Emulator.await(Board.class);
			// SELECT after a win brings up the advert, and its OK gives the Board back.
			Emulator.press(SELECT);
			Emulator.await(Alert.class);
			Emulator.choose("OK"); // the advert is skipped
			Emulator.await(Board.class);
		}
		assertEquals(Board.STATE_END_GAME, Emulator.field(board, "state"));

		Emulator.press(SELECT);
		MyTextBox name = (MyTextBox) Emulator.await(MyTextBox.class);
		name.setString("Ten");
		Emulator.choose("Done");
		RMSGameScores scores = (RMSGameScores) Emulator.await(RMSGameScores.class);
		// No letters are picked and no guesses are wrong, so each level keeps all ten points: 10
		// levels × 10 = 100, saved as a single entry.
		assertArrayEquals(new int[] { 100 }, (int[]) Emulator.field(scores, "playerScores"));
	}
}
