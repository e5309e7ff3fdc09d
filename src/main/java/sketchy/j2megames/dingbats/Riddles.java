package sketchy.j2megames.dingbats;

import java.util.Random;

/**
 * A very simple riddle class that doesn't need to be instantiated but provides
 * static access to the questions and answers of short riddles for use in the
 * 'Dub E. Dingbats' game.
 */
public class Riddles {

	public static final int RIDDLE = 0;
	public static final int ANSWER = 1;

	private static int MAX_RIDDLES;
	private static final int SHUFFLE_TIME = 1000;
	private static int riddleQue[];
	private static int counter = 0;

	/**
	 * The DB of Answers.
	 */
	private static String answers[] = { "Another time another place",
		"Criminal",
		"Excuse me",
			"Football",
			"Foreign language",
			"Fork in the road",
			"Going for gold",
			"Good looking",
			"Higher faster stronger",
			"Honour among thieves",
			"Inside lane",
			"No two ways about it",
			"Long jump",
			"Made in great britain",
			"Missing link",
			"Mother in law",
			"Postman",
			"Potatoes",
			"Right between the eyes",
			"Sebastian Coe",
			"Son of a gun",
			"Tennis",
		"Three men in a boat",
		"Triple jump",
		"Within reason"
			};

	/**
	 * Inits the question and answer DB.
	 */
	public static void initialize() {

		MAX_RIDDLES = answers.length;
		counter = 0;
		riddleQue = new int[MAX_RIDDLES];

		for (int index = 0; index < MAX_RIDDLES; index++) {
			riddleQue[index] = index;
		}

		shuffle();

	}

	/**
	 * A simple shuffle method to mix up the order of the riddles.
	 */
	private static void shuffle() {
		Random rand = new Random();
		for (int i = 0; i < SHUFFLE_TIME; i++) {
			int firstRand = rand.nextInt(MAX_RIDDLES);
			int secondRand = rand.nextInt(MAX_RIDDLES);

			int tmp = riddleQue[firstRand];
			riddleQue[firstRand] = riddleQue[secondRand];
			riddleQue[secondRand] = tmp;
		}
	}

	/**
	 * gets an array of strings with a resource to an image and the answer. The
	 * image is followed by the anwser.
	 *
	 * @return an array to string to the image and the answer, or null when all
	 *         riddles have been used.
	 */
	public static String[] getRandomRiddle() {

		if (counter >= MAX_RIDDLES) {
			return null;
		}

		String ret[] = new String[2];

		ret[RIDDLE] = "/quizzes/RIDDLE_" + (riddleQue[counter] + 1) + ".png";
		ret[ANSWER] = answers[riddleQue[counter]].toLowerCase();

		System.out.println("Returning " + ret[RIDDLE]);

		System.out.println("Answer " + ret[ANSWER]);

		counter++;

		return ret;

	}

}
