/*
 * Fills the menu's score table with ten scores, then adds a higher one and a lower one. The table
 * must stay at ten entries sorted high to low, and reading it back from the record store must give
 * the same table.
 */
package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;

import org.junit.Test;

public class ScoreTableTest {

	@Test
	public void aFullTableDropsItsLowestScoreForAHigherOne() throws Exception {
		RMSGameScores scores = (RMSGameScores) Emulator.field(Emulator.toMenu(), "highscores");
		for (int score = 1; score <= 10; score++) {
			// Adds 10, 20, … 100, which fills all ten places.
			scores.addRecord(score * 10, "P" + score);
		}
		// 55 goes in between 60 and 50 at index 5, and the lowest score, 10, falls off the end.
		scores.addRecord(55, "New");
		int[] expected = { 100, 90, 80, 70, 60, 55, 50, 40, 30, 20 };
		assertArrayEquals(expected, (int[]) Emulator.field(scores, "playerScores"));
		assertEquals("New", ((String[]) Emulator.field(scores, "playerNames"))[5]);

		// 5 is below the lowest kept score, 20, so the table must not change.
		scores.addRecord(5, "Low");
		scores.printScores(); // read back from the record store
		assertArrayEquals(expected, (int[]) Emulator.field(scores, "playerScores"));
		assertEquals("New", ((String[]) Emulator.field(scores, "playerNames"))[5]);
	}
}
