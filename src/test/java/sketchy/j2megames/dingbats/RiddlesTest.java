/*
 * Draws all twenty-five riddles and checks that each answer is lower case, that each image
 * resource exists and that no image repeats. The next draw must be null until initialize refills
 * the set.
 */
package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;

import java.util.HashSet;
import java.util.Set;

import org.junit.Test;

public class RiddlesTest {

	@Test
	public void eachOfTheTwentyFiveRiddlesComesOnceAndANewGameStartsAgain() {
		Riddles.initialize();
		Set images = new HashSet();
		for (int i = 0; i < 25; i++) {
			String[] riddle = Riddles.getRandomRiddle();
			// Answers must already be lower case, since the guess check compares them against
			// lower-cased input.
			assertEquals(riddle[1].toLowerCase(), riddle[1]);
			images.add(riddle[0]);
			assertNotNull(getClass().getResource(riddle[0]));
		}
		// Twenty-five distinct images from twenty-five draws means that none came twice.
		assertEquals(25, images.size());
		assertNull(Riddles.getRandomRiddle());

		Riddles.initialize();
		assertNotNull(Riddles.getRandomRiddle());
	}
}
