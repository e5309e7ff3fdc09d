package sketchy.j2megames.dingbats;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordComparator;
import javax.microedition.rms.RecordEnumeration;
import javax.microedition.rms.RecordFilter;
import javax.microedition.rms.RecordStore;
import javax.microedition.rms.RecordStoreException;

/**
 * A high score canvas that is based off of RMS records, allowing
 * everyone to see highscores and to add new records.
 */
public class RMSGameScores extends GameCanvas implements RecordFilter,
		RecordComparator {

	private int counter = 1;
	private Font mediumFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
			Font.SIZE_MEDIUM);

	private Image bgImage;
	private Image highSign;
	private Image singleScoreBg;
	private Image infoBar;

	private MainMenuScreen mmScreen;
	private MIDlet midlet;

	private MyTextBox playerNameBox;

	private boolean savingRecord = false;
	private boolean savedRecord = true;
	private int newScore;

	// player name used by matches() when filtering records
	public static String playerNameFilter = null;

	private String[] playerNames;
	private int[] playerScores;

	/**
	 * Constructor, initialize the canvas. Here we setup the text box for the
	 * player name and keep the main menu to transition to later. Finally load
	 * the images and read the scores.
	 *
	 * @param midlet
	 * @param mmScreen
	 */
	public RMSGameScores(MIDlet midlet, MainMenuScreen mmScreen) {
		super(false);

		setFullScreenMode(true);

		this.midlet = midlet;
		this.mmScreen = mmScreen;

		playerNameBox = new MyTextBox("Player Name", "", this, midlet);
		playerNameBox.setMaxSize(10);

		try {

			infoBar = Image.createImage("/MENU_INFO_BAR.png");
			bgImage = Image.createImage("/MENU_HIGHSCORES_BG.png");
			highSign = Image.createImage("/HIGHSCORES.png");
			singleScoreBg = Image.createImage("/HIGHSCORES_TABLE_BG.png");

		} catch (Exception rse) {
			System.out.println("Record Store Exception in the ctor." + rse);
		}

		init();
	}

	/**
	 * Start adding a new score
	 *
	 * @param score
	 *            The new score point.
	 */
	public void addScore(int score) {
		newScore = score;
		savingRecord = false;
		savedRecord = false;
	}

	/**
	 * Nothing special here, just print the scores.
	 */
	private void init(){
		printScores();
	}

	/**
	 * Paint the background and the images on top. Print the highscore
	 * frame and then the high scores themself.
	 *
	 * @param g
	 *            Cache to the graphics context.
	 */
	public void paint(Graphics g) {

		g.setColor((44 << 16) | (20 << 8) | (6));
		g.fillRect(0, 0, getWidth(), getHeight());

		g.drawImage(bgImage, 0, 0, Graphics.LEFT | Graphics.TOP);

		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN,
				Font.SIZE_LARGE));

		g.drawImage(highSign, getWidth() / 2, 5, Graphics.HCENTER
				| Graphics.TOP);
		g.drawImage(infoBar, 0, 304, Graphics.LEFT | Graphics.TOP);

		g.setColor(0x00);
		g.setFont(mediumFont);

		for (int i = 0; i < playerNames.length; i++) {
			g.drawImage(singleScoreBg, getWidth() / 2, 60 + (i * 22) - 1,
					Graphics.HCENTER | Graphics.TOP);
			g.drawString(playerNames[i], getWidth() / 2 - 10, 60 + i * 22,
					Graphics.RIGHT | Graphics.TOP);
			g.drawString(Integer.toString(playerScores[i]), getWidth() / 2 + 10, 60 + i * 22, Graphics.LEFT | Graphics.TOP);
		}

	}

	/**
	 * Handle the key pressing.
	 *
	 * @param keyCode
	 */
	protected void keyPressed(int keyCode) {
		if (keyCode == 109 || keyCode == KEY_NUM0) {
			Display.getDisplay(midlet).setCurrent(mmScreen);
		}

	}

	/**
	 * When the game is shown again we check if we are saving a record. This is
	 * a branching through-taking logic. If we are currently saving the record
	 * we determine which name the user has entered and we add the record. We
	 * then set the state as done saving and we make it repaint to print the
	 * highscore name. However if we are not saving a record we still have to
	 * check if we actually need to say. The score must be high enough. If it is
	 * we set the display to the player name box and we notify the state that we
	 * are currently dealing with a new record to save. Finally if the score
	 * isn't high enough we don't display anything.
	 */
	protected void showNotify() {
		super.showNotify();

		if (!savedRecord) {
			if (savingRecord) {

				String playerName = playerNameBox.getString();
				System.out.println("Got name " + playerName);

				addRecord(newScore, playerName);
				savedRecord = true;

				repaint();

			} else {
				// check the highscore and we're done :P

				if (checkScore(newScore)) {
					System.out.println("Adding");
					Display.getDisplay(midlet).setCurrent(playerNameBox);
					savingRecord = true;
				} else {

					System.out.println("To small");

				}
			}
		}
	}

	/**
	 * Check if the especific record matches.
	 *
	 * @param candidate
	 * @return true if the records match
	 * @throws IllegalArgumentException
	 */
	public boolean matches(byte[] candidate) throws IllegalArgumentException {

		if (playerNameFilter == null) {
			return false;
		}

		ByteArrayInputStream bais = new ByteArrayInputStream(candidate);
		DataInputStream inputStream = new DataInputStream(bais);

		String name = null;
		try{
		inputStream.readInt();
		name = inputStream.readUTF();
		} catch (EOFException eofe) {
			System.out.println(eofe);
		} catch (IOException eofe) {
			System.out.println(eofe);
		}

		if (playerNameFilter.equals(name)) {
			return true;
		} else {
			return false;
		}
	}

	/**
	 * Compare too records.
	 *
	 * @param rec1
	 * @param rec2
	 * @return 0 if the are equal: 1 if rec1 > rec2: -1 if rec1 < rec2
	 */
	public int compare(byte[] rec1, byte[] rec2) {

		ByteArrayInputStream bais1 = new ByteArrayInputStream(rec1);
		DataInputStream inputStream1 = new DataInputStream(bais1);

		ByteArrayInputStream bais2 = new ByteArrayInputStream(rec2);
		DataInputStream inputStream2 = new DataInputStream(bais2);

		int score1 = 0;
		int score2 = 0;

		try{
		score1 = inputStream1.readInt();
		score2 = inputStream2.readInt();
		} catch (EOFException eofe) {
			System.out.println(eofe);
		} catch (IOException eofe) {
			System.out.println(eofe);
		}

		if (score1 > score2) {
			return RecordComparator.FOLLOWS;
		} else if (score1 < score2) {
			return RecordComparator.PRECEDES;
		} else {
			return RecordComparator.EQUIVALENT;
		}
	}


	/**
	 * Check if the score is larger then any of the scores.
	 *
	 * @param score
	 *            The check score to check
	 * @return true if its larger then any.
	 */
	private boolean checkScore(int score){
		if(playerScores.length < 10){
			return true;
		}else{
			for(int i = 0; i < 10; i++){
				if(playerScores[i] < score){
					return true;
				}
			}
		}

		return false;
	}

	/**
	 * Add a record. If the number of scores is less then 10 we just add and
	 * reload the scores. Otherwise we look for the first score that is smaller
	 * than the new one, replace the last stored record with the new one and
	 * shift the lower scores down by one to make room for it.
	 * @param score
	 *            Player new score.
	 * @param playerName
	 *            Player name.
	 */
	public void addRecord(int score, String playerName) {
		if(playerNames.length <10){
		addScore(score, playerName);
		printScores();
		}else{
		try {
			System.out.println("Adding a score " + score);
			System.out.println("Scores before:");
			for(int i = 0; i < 10; i++){
				System.out.println(playerScores[i] + "");

				if(playerScores[i]<score){
					System.out.println("This one is smaller");

					deleteRecord(playerNames[9],playerScores[9]);
					addScore(score,playerName);

					for(int location = 9; location > i; location--){
						playerScores[location] = playerScores[location-1];
						playerNames[location] = playerNames[location-1];
					}

					playerScores[i]= score;
					playerNames[i] = playerName;

					return;
			}
		}
		} catch (Exception ex) {
			System.out.println(ex.toString());
		}
		}
	}

	/**
	 * Add data to the record store by writing the score and follow by the name.
	 * This must match what is being reading from the record store.
	 *
	 * @param score
	 *            The score to write back
	 * @param playerName
	 *            The name of the player
	 */
	public void addScore(int score, String playerName) {
			ByteArrayOutputStream baos = new ByteArrayOutputStream();
			DataOutputStream outputStream = new DataOutputStream(baos);

			try {
				outputStream.writeInt(score);
				outputStream.writeUTF(playerName);
			} catch (IOException ioe) {
				System.out.println(ioe);
			}

			byte[] b = baos.toByteArray();

			RecordStore recordStore = null;

			try {
				recordStore = RecordStore.openRecordStore("Highscores", true);

				recordStore.addRecord(b, 0, b.length);

			} catch (RecordStoreException rse) {
				System.out.println(rse);
			} finally{
				try{
					recordStore.closeRecordStore();
				} catch(Exception ex){
					ex.printStackTrace();
				}
			}
	}

	/**
	 * Delete the first record with the given player name and score.
	 * @param playerName the player name of the record to delete.
	 * @param score the score to delete.
	 */
	private void deleteRecord(String playerName,int score) {

		int idToDelete;
		RecordStore recordStore = null;
		try {
			recordStore = RecordStore.openRecordStore("Highscores", true);
			idToDelete = -1;
			RecordEnumeration re = recordStore.enumerateRecords(null, this, true);
				while(re.hasNextElement()){
				idToDelete = re.nextRecordId();
				ByteArrayInputStream bais = new ByteArrayInputStream(recordStore.getRecord(idToDelete));
				DataInputStream inputStream = new DataInputStream(bais);

				try {
					if(inputStream.readInt() ==score && playerName.equals(inputStream.readUTF())){
						recordStore.deleteRecord(idToDelete);
						System.out.println("Found record to delete");
						break;
					}
				} catch (Exception eofe) {
					System.out.println(eofe);
				}

			}

		} catch (RecordStoreException rse) {
			System.out.println(rse);
		} finally{
			try{
				recordStore.closeRecordStore();
			} catch(Exception ex){
				ex.printStackTrace();
			}
		}

	}

	/**
	 * Read all records of the enumeration into the name and score arrays and
	 * sort them by score.
	 *
	 * @param re
	 */
	private void printScoresHelper(RecordEnumeration re) {
		Vector names = new Vector();
		Vector scores = new Vector();

		RecordStore recordStore = null;
		try {
			recordStore = RecordStore.openRecordStore("Highscores", true);
			while (re.hasNextElement()) {
				int id = re.nextRecordId(); // returns next record ID
				ByteArrayInputStream bais = new ByteArrayInputStream(recordStore
						.getRecord(id));
				DataInputStream inputStream = new DataInputStream(bais);

				try {
					int score = inputStream.readInt();
					String playerName = inputStream.readUTF();

					System.out.println(playerName + " = " + score);
					names.addElement(playerName);
					scores.addElement(new Integer(score));
				} catch (EOFException eofe) {
					System.out.println(eofe);
				}

			} // end while
		} catch (RecordStoreException rse) {
			System.out.println(rse);
		} catch (IOException ioe) {
			System.out.println(ioe);
		}
		finally {
			try {
				recordStore.closeRecordStore();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}

		System.out.println("1st vector " + names.size());
		System.out.println("2nd vector " + scores.size());

		playerNames = new String[names.size()];
		playerScores = new int[scores.size()];

		for (int i = 0; i < names.size(); i++) {
			playerNames[i] = names.elementAt(i).toString();
			playerScores[i] = ((Integer) scores.elementAt(i)).intValue();
		}

		// now we have all the scores, but they are not sorted, so we do that

		bubbleSort(playerScores, playerNames);
	}

	/**
	 * Reload all the scores from the record store.
	 */
	public void printScores() {

		RecordStore recordStore = null;

		try {
			// allows it to be created if it doesn't exist
			recordStore = RecordStore.openRecordStore("Highscores", true);
			RecordEnumeration re = recordStore.enumerateRecords(null, this,
					true);

			System.out.println("Print all scores...");
			printScoresHelper(re);

		} catch (Exception rse) {
			System.out.println(rse);
		} finally {
			try {
				recordStore.closeRecordStore();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Close the score record store.
	 *
	 * @param unconditional
	 */
	public void closeScores(boolean unconditional) {
		System.out.println("destroyApp( )");
		RecordStore recordStore = null;
		try {

			recordStore = RecordStore.openRecordStore("Highscores", true);

		} catch (Exception ignore) {
		} finally {
			try {
				recordStore.closeRecordStore();
			} catch (Exception ex) {
				ex.printStackTrace();
			}
		}
	}

	/**
	 * Sort the scores from high to low, keeping the names in step.
	 *
	 * @param array
	 *            Array that contains all the score and which will be sorted.
	 * @param otherArray
	 *            Array that contains name that goes with the score.
	 */
	static void bubbleSort(int[] array, String[] otherArray) {
		for (int i = array.length; --i >= 0;) {
			boolean anyCellSorted = false;
			for (int j = 0; j < i; j++) {
				if (array[j] < array[j + 1]) {

					int tmp1 = array[j];
					array[j] = array[j + 1];
					array[j + 1] = tmp1;

					String tmp = otherArray[j];
					otherArray[j] = otherArray[j + 1];
					otherArray[j + 1] = tmp;

					anyCellSorted = true;
				}
			}
			if (!anyCellSorted) {
				return;
			}
		}
	}
}
