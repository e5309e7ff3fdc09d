/*
 * Loads a fixed set of short sound clips into prefetched media players once, then plays or stops
 * them by file name. initialize must run first: it stores the MIDlet whose class loads the
 * resources and builds two parallel arrays, one of names and one of players, that share indexes.
 * playSound looks up a name in those arrays, rewinds and starts the matching player, and remembers
 * it so stopSound(false) can stop the last clip started. Playback is skipped entirely while
 * MainMenuScreen.sound is false.
 */
package sketchy.j2megames.dingbats;

import java.io.IOException;
import java.io.InputStream;

import javax.microedition.media.Manager;
import javax.microedition.media.MediaException;
import javax.microedition.media.Player;
import javax.microedition.midlet.MIDlet;

public class SoundEffects {

	private final static boolean BACKGROUND_MUSIC_ENABLE = false;

	private final static String BASE = "/sound/";

	/*
	 * Point to the sounds.
	 */
	public static final String GAME_END = "End.mp3";

	public static final String NEXT_LEVEL = "Level_Up.mp3";

	public static final String LOSE = "Lose.mp3";

	/*
	 * Background music (MIDI file).
	 */
	public static final String BG_MUSIC = "bg_music.mid";

	/*
	 * Board game sounds
	 */
	public static final String BOARD_MOVE = "move.mp3";
	public static final String BOARD_MARK = "mark.mp3";

	/*
	 * Play Bowling sounds
	 */
	public static final String BOWLING_ROLL = "ROLL.mp3";
	public static final String BOWLING_HIT = "HIT.mp3";
	public static final String BOWLING_STRIKE = "STRIKE.mp3";


	/*
	 * Play Jewel sounds
	 */
	public static final String JEWEL_SWAP = "swap.mp3";
	public static final String JEWEL_DESTROY = "destroy.mp3";


	/*
	 * Play hamster sounds
	 */
	public static final String HAMSTER_PEEKING = "peeking.mp3";
	public static final String HAMSTER = "hamster.mp3";
	public static final String HAMSTER_SMACK = "smacking.mp3";
	public static final String HAMSTER_MISS = "missing.mp3";

	/**
	 * DINGBATS
	 */
	public static final String DINGBATS_FAIL = "incorrect.mp3";
	public static final String DINGBATS_SUCCESS = "correct.mp3";

	/*
	 * Play Pairs
	 */
	public static final String PAIRS_SHOW = "show.mp3";
	public static final String PAIRS_HIDE = "hide.mp3";

	private static MIDlet midlet;
	private static Player player;
	private static Player backgroundPlayer;
	private static Player[] sounds;
	private static String[] soundNames;

    /**
	 *
	 * @param name
	 * @return the resource path of the sound
	 */
	private static String getFullName(String name) {
		// Prefixes the resource folder, so "End.mp3" becomes "/sound/End.mp3".
		StringBuffer ret = new StringBuffer();

		ret.append(BASE);
		ret.append(name);

		return ret.toString();
	}

	/**
	 *
	 * @param names
	 */
	private static void preparePlayers(String[] names) {

		// Both arrays get one slot per requested name; a slot in sounds stays null when its clip
		// fails to load.
		sounds = new Player[names.length];
		soundNames = new String[names.length];

		for (int i = 0; i < names.length; i++) {
			InputStream is = null;

			try {
				// The name is stored before any call that can throw, so soundNames is filled even
				// when its player is not created, which lets playSound skip such entries by their
				// null player.
				soundNames[i] = names[i];

				System.out.println("Will try to save "
						+ getFullName(soundNames[i]));
				is = midlet.getClass()
						.getResourceAsStream(getFullName(soundNames[i]));

				// Each clip is decoded as MPEG audio; realize and prefetch acquire the resources
				// up front so a later start has less delay.
				sounds[i] = Manager.createPlayer(is, "audio/mpeg");
				sounds[i].realize();
				sounds[i].prefetch();

				// Closing here and clearing the reference keeps the finally block from closing the
				// stream a second time; finally closes it only when an exception skipped this
				// line.
				is.close();
				is = null;
				System.out.println("P info " + sounds[i].getDuration());

				System.out.println("Saved " + getFullName(soundNames[i]));

			} catch (Exception ioe) {
				// TODO: DEBUG
				System.out.println("IO exce " + ioe.getMessage());
			} finally {
				try {
					if (is != null) {
						is.close();
					}
				} catch (IOException ioe) {
				}
			}
		}
	}

	/**
	 *
	 * @param midlet
	 * @param sounds
	 */
	public static void initialize(MIDlet midlet, String[] sounds) {

		// Must be set before preparePlayers, which loads each clip through this MIDlet's class.
		SoundEffects.midlet = midlet;

		// TODO: DEBUG
		System.out.println("Supports mixing "
				+ System.getProperty("supports.mixing"));

		preparePlayers(sounds);
	}

	/**
	 * Background music is disabled.
	 */
	public static void startBackgroundMusic() {
	}

	/**
	 * Background music is disabled.
	 */
	public static void stopBackgroundMusic() {
	}

	/**
	 * Background music is disabled.
	 */
	public static void closeBackgroundMusic() {
	}

	/**
	 *
	 * @param soundName
	 */
	public static void playSound(String soundName) {

		if(!MainMenuScreen.sound){
			return;
		}
		System.out.println("Will try to play " + soundName);
		// soundNames is null until initialize has run, so calling this earlier throws
		// NullPointerException; every entry with the given name is started, not just the first.
		for (int i = 0; i < soundNames.length; i++) {

			 // A sound whose player could not be created is skipped.
			 if (soundNames[i].equals(soundName) && sounds[i] != null) {

	        	try {
	        		player = sounds[i];
	        		// Rewinding to zero makes a clip that already played, or is still playing,
	        		// start again from its beginning.
	        		sounds[i].setMediaTime(0);
	        		sounds[i].start();
	        	} catch (MediaException ex) {
	        		System.out.println("Me exce " + ex.getMessage());
	        	}

	        }
		}

	}

	/**
	 *
	 * @param background
	 */
	public static void stopSound(boolean background) {

		try {
			if (background) {
				if (backgroundPlayer != null) {
					System.out.println("was not null, stopping");
					backgroundPlayer.stop();
				} else {
					System.out.println("Nulled somehow");
				}
			} else {
				if (player != null) {
					System.out.println("was not null, stopping");
					player.stop();
				} else {
					System.out.println("Nulled somehow");
				}
			}

		} catch (MediaException me) {
			// stopping a player may raise MediaException, it is ignored
		}
	}

}
