/*
 * Loses a level by picking ten letters, then follows the end of the game. SELECT moves from lose
 * to end game, a second SELECT asks for the player's name, and the table lists that name with a
 * score of 0.
 */
package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.microemu.device.impl.ButtonName.DOWN;
import static org.microemu.device.impl.ButtonName.KEY_NUM0;
import static org.microemu.device.impl.ButtonName.RIGHT;
import static org.microemu.device.impl.ButtonName.SELECT;
import static org.microemu.device.impl.ButtonName.UP;

import org.junit.Test;
import org.microemu.device.impl.ButtonName;

public class HighscoresTest {

	@Test
	public void aLostGameAsksForTheNameAndListsIt() throws Exception {
		MainMenuScreen menu = Emulator.toMenu();
		Board board = Emulator.startGame();

		// a b c, f e d, g h i, l: ten letters that spell no answer use up the ten points
		ButtonName[] moves = { DOWN, DOWN, RIGHT, UP, UP, RIGHT, DOWN, DOWN, RIGHT };
		// The cursor starts on 'a', so this first SELECT picks it; the nine moves below, each
		// followed by SELECT, make ten letters.
		Emulator.press(SELECT);
		for (int i = 0; i < moves.length; i++) {
			Emulator.press(moves[i]);
			Emulator.press(SELECT);
		}
		// The tenth wrong letter costs the last point and sets the Board to lose.
		assertEquals(Board.STATE_LOSE, Emulator.field(board, "state"));
		// Each SELECT advances the Board by one step: lose, then end game, then the name box.
		Emulator.press(SELECT);
		assertEquals(Board.STATE_END_GAME, Emulator.field(board, "state"));
		Emulator.press(SELECT);

		MyTextBox name = (MyTextBox) Emulator.await(MyTextBox.class);
		assertEquals("Player Name", name.getTitle());
		name.setString("Ann");
		Emulator.choose("Done");
		RMSGameScores scores = (RMSGameScores) Emulator.await(RMSGameScores.class);
		assertArrayEquals(new String[] { "Ann" }, (String[]) Emulator.field(scores, "playerNames"));
		// With no points left, the saved score is 0.
		assertArrayEquals(new int[] { 0 }, (int[]) Emulator.field(scores, "playerScores"));

		Emulator.press(KEY_NUM0);
		Emulator.await(MainMenuScreen.class);
		// Key 0 from the table must return to the very menu instance that toMenu returned, not to
		// a new one.
		assertEquals(menu, Emulator.current());
	}
}
