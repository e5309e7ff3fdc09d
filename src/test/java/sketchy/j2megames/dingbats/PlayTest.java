/*
 * Plays one level from the Board's state: picks a letter, makes a wrong guess through the '?'
 * tile, then makes the right one. After a win the advert's OK starts a new level, and its points
 * go into the running total.
 */
package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotSame;
import static org.microemu.device.impl.ButtonName.LEFT;
import static org.microemu.device.impl.ButtonName.SELECT;
import static org.microemu.device.impl.ButtonName.UP;

import javax.microedition.lcdui.Alert;

import org.junit.Test;

public class PlayTest {

	@Test
	public void aWrongGuessCostsAPointAndTheRightOneWinsTheLevel() throws Exception {
		Emulator.toMenu();
		Board board = Emulator.startGame();
		// The level's HangmanGenerator and answer are read from the Board's private fields.
		HangmanGenerator level = (HangmanGenerator) Emulator.field(board, "hangmanGame");
		String answer = (String) Emulator.field(board, "answer");

		Emulator.press(SELECT); // the letter a
		// Picking 'a' takes the level from 10 to 9 points.
		assertEquals(9, level.getPointsForLevel());
		Emulator.press(LEFT); // round to the last column
		Emulator.press(UP); // round to the last row: the '?' tile
		Emulator.press(SELECT);
		PasswordTextBox box = (PasswordTextBox) Emulator.await(PasswordTextBox.class);
		// The guess box opens holding the current mask.
		assertEquals(level.getWordSoFar(), box.getString());
		box.setString("wrong");
		Emulator.choose("Done");
		Emulator.await(Board.class);
		assertEquals(Board.STATE_INCORRECT, Emulator.field(board, "state"));
		// A wrong guess puts the Board in the incorrect state and costs a point: 9 − 1 = 8.
		assertEquals(8, level.getPointsForLevel());

		Emulator.press(SELECT); // back to the level
		Emulator.press(SELECT); // '?' again
		Emulator.await(PasswordTextBox.class);
		// Padding and upper case are added to show that the answer is compared with surrounding
		// spaces trimmed and case ignored.
		box.setString(" " + answer.toUpperCase() + " ");
		Emulator.choose("Done");
		Emulator.await(Board.class);
		assertEquals(Board.STATE_WIN, Emulator.field(board, "state"));

		Emulator.press(SELECT);
		// SELECT on the win state brings up the advert alert.
		assertEquals("Advertisement", ((Alert) Emulator.await(Alert.class)).getTitle());
		Emulator.choose("OK");
		Emulator.await(Board.class);
		assertEquals(Board.STATE_PLAYING, Emulator.field(board, "state"));
		// After the advert a new HangmanGenerator replaces the old one, and the won level's 8
		// points are added to TotalPoints.
		assertNotSame(level, Emulator.field(board, "hangmanGame"));
		assertEquals(8, HangmanGenerator.TotalPoints);
	}
}
