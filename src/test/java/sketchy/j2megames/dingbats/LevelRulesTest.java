/*
 * Checks the level rules directly on HangmanGenerator: the blank mask, the point cost of letters,
 * free repeats and '?', and the lose-or-win rule on the tenth letter. It also checks how
 * BoardController hands out tiles and blanks them.
 */
package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertEquals;

import org.junit.BeforeClass;
import org.junit.Test;

/** The rules of a level, on the letter tiles that a running Board has loaded. */
public class LevelRulesTest {

	/**
	 * Direction codes for BoardController.movePlayer.
	 */
	private static final int UP = 1, LEFT = 2;

	/**
	 * Runs once for the class, so every test below shares the one running game and its loaded
	 * tiles.
	 */
	@BeforeClass
	public static void startAGame() throws Exception {
		Emulator.toMenu();
		Emulator.startGame();
	}

	@Test
	public void theMaskKeepsSpacesAndHasTheAnswersLength() {
		// Every character except a space becomes '_', so the mask is as long as the answer and
		// keeps its word breaks.
		assertEquals("__ __", new HangmanGenerator("ab cd").getWordSoFar());
		assertEquals("___ __ _ ___", new HangmanGenerator("son of a gun").getWordSoFar());
		assertEquals("______", new HangmanGenerator("tennis").getWordSoFar());
	}

	@Test
	public void eachNewLetterCostsAPointAndRevealsEveryOccurrence() {
		HangmanGenerator level = new HangmanGenerator("banana");
		// Each new letter costs one point whether or not it is found: 'a' and 'z' take 10 to 8.
		assertEquals(HangmanGenerator.LETTER_FOUND, level.addLetter('a'));
		assertEquals("_a_a_a", level.getWordSoFar());
		assertEquals(HangmanGenerator.LETTER_NOT_FOUND, level.addLetter('z'));
		assertEquals(8, level.getPointsForLevel());

		// A repeated letter, the blank tile and '?' cost nothing, and only real picks enter the
		// typed letters, so these stay "az".
		assertEquals(HangmanGenerator.LETTER_ALREADY_USED, level.addLetter('a'));
		assertEquals(HangmanGenerator.LETTER_ALREADY_USED, level.addLetter(HangmanGenerator.EMPTY));
		assertEquals(HangmanGenerator.GUESSING_MODE, level.addLetter('?'));
		assertEquals(8, level.getPointsForLevel());
		assertEquals("az", level.getTypedLetters());

		// 'b' leaves the n's hidden; 'n' completes banana after four letters in all, leaving 10 −
		// 4 = 6 points.
		level.addLetter('b');
		assertEquals(HangmanGenerator.STATE_PLAYING, level.getState());
		level.addLetter('n');
		assertEquals(HangmanGenerator.STATE_WIN, level.getState());
		assertEquals(6, level.getPointsForLevel());
	}

	@Test
	public void theTenthLetterLosesUnlessItCompletesTheWord() {
		// Both levels pick nine letters, which leaves one point. The won level's first pick is 'a'
		// and the rest are wrong.
		HangmanGenerator lost = new HangmanGenerator("ab");
		HangmanGenerator won = new HangmanGenerator("ab");
		String wrong = "cdefghijk";
		for (int i = 0; i < wrong.length(); i++) {
			lost.addLetter(wrong.charAt(i));
			won.addLetter(i == 0 ? 'a' : wrong.charAt(i));
		}
		assertEquals(HangmanGenerator.STATE_PLAYING, lost.getState());
		// The tenth letter, 'l', ends the lost level.
		lost.addLetter('l');
		assertEquals(HangmanGenerator.STATE_LOSE, lost.getState());
		// The tenth letter costs the last point, yet completing the word wins with 0 points.
		won.addLetter('b');
		assertEquals(0, won.getPointsForLevel());
		assertEquals(HangmanGenerator.STATE_WIN, won.getState());
	}

	@Test
	public void aPickedLetterIsBlankedButTheQuestionMarkStays() {
		// Reading a tile consumes it: a second read of the same spot, whether the current tile or
		// (2,1), gives '_', and so does a spot off the grid.
		BoardController board = new BoardController();
		assertEquals('a', board.getCurrentChar());
		assertEquals('_', board.getCurrentChar());
		assertEquals('h', board.getCharAt(2, 1));
		assertEquals('_', board.getCharAt(2, 1));
		assertEquals('_', board.getCharAt(9, 0)); // off the grid

		// LEFT and UP wrap from the first tile to the '?' tile, which stays '?' after it is read.
		board.movePlayer(LEFT);
		board.movePlayer(UP);
		assertEquals('?', board.getCurrentChar());
		assertEquals('?', board.getCurrentChar());
	}
}
