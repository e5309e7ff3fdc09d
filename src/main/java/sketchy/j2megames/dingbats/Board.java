/*
 * Runs the guessing game on a full-screen canvas: each level shows a riddle image, a grid of
 * letter tiles and the hidden answer as blank tiles. A single state field drives both painting and
 * input. In STATE_PLAYING, keys and touches go to a HangmanGenerator, and any input in the other
 * states advances through switchState. Choosing to guess switches the display to a
 * PasswordTextBox, and when the canvas is shown again showNotify compares the typed text with the
 * answer. Won levels pass through an advert state whose listener callbacks start the next level,
 * until ten levels are reached or no riddle is left. At that point the total score is saved and
 * the high-score screen is shown.
 */
package sketchy.j2megames.dingbats;

import InneractiveSDK.IADView;
import InneractiveSDK.InneractiveAdEventsListener;

import java.io.IOException;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public class Board extends Canvas implements InneractiveAdEventsListener{
	//Game defenitions

	MIDlet midlet;
	MainMenuScreen mms;
	Display dpy;
	RMSGameScores highscores;
	private Image riddle, bgImage, levelSummaryBg;
	LayerManager layerManager;

	/**
	 * Sprites for the 27 tile images, laid out by the constructor and reset to frame 0 at the
	 * start of every level.
	 */
	public static Sprite[] letters = new Sprite[27];
	/**
	 * Static so HangmanGenerator can draw the answer's blank tiles without holding a Board; it is
	 * set only when a Board is constructed.
	 */
	public static Image blankLetter;
	public static Image letterSelector;

	private String userAnswer= "";	
	private String answer = "";
	private PasswordTextBox passwordBox;

	/**
	 * Holds one of the STATE_* values below. These differ from HangmanGenerator's constants of the
	 * same names (its STATE_LOSE is 2, here it is 5), so the generator's state is mapped by
	 * comparison and never copied.
	 */
	private int state = 0;

	private HangmanGenerator	hangmanGame;

	private boolean 		guessing = false;	

	public static final int OFFSET_X = 7;
	// Offset of letters on x-axis
	public static final int OFFSET_LETTERS_X = 3;
	// Offset of letters on y-axis
	public static final int OFFSET_LETTERS_Y = 152;
	
	// Modes of game
	public static final int STATE_WIN = 1;
	public static final int STATE_INCORRECT = 2;
	public static final int STATE_END_GAME = 3;
	public static final int STATE_PLAYING = 4;
	public static final int STATE_LOSE = 5;		
	// Advert
	public static final int STATE_ADVERTISMENT = 99;
	// Level
	private int level = 0;

	public Board(MIDlet midlet, MainMenuScreen mmScreen, RMSGameScores highscores){
		setFullScreenMode(true);
		this.highscores = highscores;
		try{			
			layerManager = new LayerManager();
			bgImage = Image.createImage("/BACKGROUND.png");
			blankLetter = Image.createImage("/LETTER_BG.png");
			letterSelector = Image.createImage("/LETTER_SELECTOR.png");
			levelSummaryBg = Image.createImage("/LEVEL_SCORE_BG.png");
			
			// Tiles are placed column by column, three per column and 26 px apart: tile i goes to
			// column i/3 and row i%3. For example, i = 7 lands at (3+52, 152+26) = (55, 178),
			// which matches BoardController's x*rows+y letter order.
			for(int i = 0; i < letters.length; i++){
				// Tile files are numbered from 1, so index i loads /letters/(i+1).png.
				Image letter= Image.createImage("/letters/"+(i+1)+".png");	
				letters[i]=new Sprite(letter, 25, 25);			
				int x_diff = i / 3 * Piece.cellw;
				int y_diff = (i % 3) * Piece.cellh;
				letters[i].setPosition(OFFSET_LETTERS_X+x_diff, OFFSET_LETTERS_Y+y_diff);
				layerManager.append(letters[i]);
			}
			
			
		} catch (IOException ex) {
			System.out.println(ex.toString());
		} 
		this.midlet = midlet;
		this.mms = mmScreen;		
		dpy=Display.getDisplay(this.midlet);			
		// The box starts empty; its text is replaced each time inGameAction runs.
		passwordBox = new PasswordTextBox("Enter password",answer,this, this.midlet);
		Riddles.initialize();
		// startGame runs first and finds no previous generator, so it adds no points. TotalPoints
		// is then zeroed to drop any total left from an earlier Board.
		startGame();
		HangmanGenerator.TotalPoints = 0;
	}

	private void paintGame(Graphics g){
		g.drawImage(bgImage, 0,0,Graphics.TOP | Graphics.LEFT);
		g.drawImage(riddle, 0,20,Graphics.TOP | Graphics.LEFT);
		layerManager.setViewWindow(0, 0, 240,320);
		layerManager.paint (g, 0, 0);
		// Points left for this level are drawn at x 80, and the running total at x 200.
		g.drawString(""+hangmanGame.getPointsForLevel(), 80, -3, Graphics.TOP | Graphics.LEFT);
		g.drawString(""+HangmanGenerator.TotalPoints, 200, -3, Graphics.TOP | Graphics.LEFT);		
		// The answer's tiles start at (5, 235), eleven per row.
		hangmanGame.getDisplayWordSoFar(g, 5, 235);

		// Each Piece of the generator's board paints after the sprites, so whatever it draws
		// appears over them.
		for(int x = 0; x < hangmanGame.letterBoard.columns; x++){
			for(int y = 0; y < hangmanGame.letterBoard.rows; y++){
				hangmanGame.letterBoard.grid[x][y].paint(g);
			}			
		}				
	}

	protected void paint(Graphics g){      
		g.setColor(0xffffff);
		g.fillRect(0,0,getWidth(), getHeight());
		// Based on the state of the game and the centre of the screen draw the summary screen
		switch(state){
		case STATE_WIN:
			paintGame(g);					

			g.drawImage(levelSummaryBg, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
			// inform about win of the player	
			g.setColor(0xffffff);
			g.drawString("Correct", getWidth()/2,getHeight()/2,Graphics.HCENTER| Graphics.BASELINE);
			g.drawString("Click to start new level", getWidth()/2,getHeight()/2+20,Graphics.HCENTER| Graphics.BASELINE);
			break;

		case STATE_INCORRECT:
			paintGame(g);						
			g.drawImage(levelSummaryBg, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
			// inform about try again
			g.setColor(0xffffff);
			g.drawString("Incorrect", getWidth()/2,getHeight()/2,Graphics.HCENTER| Graphics.BASELINE);
			g.drawString("Click to try again", getWidth()/2,getHeight()/2+20,Graphics.HCENTER| Graphics.BASELINE);
			break;

		case STATE_END_GAME:
			paintGame(g);						
			g.drawImage(levelSummaryBg, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
			// inform that game is over
			g.setColor(0xffffff);
			g.drawString("END GAME", getWidth()/2,getHeight()/2,Graphics.HCENTER| Graphics.BASELINE);
			break;

		case STATE_PLAYING:
			// Actual game
			paintGame(g);
			break;

		case STATE_LOSE:
			paintGame(g);			
			g.drawImage(levelSummaryBg, getWidth()/2, getHeight()/2, Graphics.HCENTER | Graphics.VCENTER);
			g.setColor(0xffffff);
			g.drawString("Lost", getWidth()/2,getHeight()/2-20,Graphics.HCENTER| Graphics.BASELINE);
			g.drawString("Correct answer was:",getWidth()/2,getHeight()/2,Graphics.HCENTER| Graphics.BASELINE);
			g.drawString(hangmanGame.getWord(),getWidth()/2,getHeight()/2+20,Graphics.HCENTER| Graphics.BASELINE);
			break;

		// Each paint in this state asks the ad view to show an interstitial. The listener
		// callbacks below, or the next input, start the next level.
		case STATE_ADVERTISMENT:		    
			IADView.displayInterstitialAd(midlet, this);
			break;
		default:
			break;
		}
	}


	/**
	 * Advances the level count, clears the tile frames and picks a riddle. If none is left, the
	 * game ends and the previous generator stays in place, so paintGame still has one to draw.
	 */
	private void startGame(){
		level++;
		for(int i = 0; i < letters.length; i++){
			letters[i].setFrame(0);
		}
		state = STATE_PLAYING;
		String[] riddleSet = Riddles.getRandomRiddle();

		if(riddleSet == null){		    	
			state = STATE_END_GAME;
		} else {
			// Index 0 of the riddle set is the image resource, index 1 the answer.
			answer = riddleSet[Riddles.ANSWER];
			if(hangmanGame != null){
				// Banks the finished level's remaining points before the generator is replaced; a
				// level solved with 7 points left adds 7 to TotalPoints.
				hangmanGame.addPoints();
			}

			hangmanGame = new HangmanGenerator(answer);			
			String imageName = riddleSet[Riddles.RIDDLE];
			try{				
				riddle = Image.createImage(imageName);
			} catch (Exception e){
				System.out.println("Exception cought");
			} 
		}
	}

	/**
	 * Fills the text box with the revealed word, underscores and spaces included. guessing is set
	 * so that the next showNotify knows it is returning from the box.
	 */
	private void inGameAction(){

		guessing = true;	

		StringBuffer currentWord = new StringBuffer();
		for(int i = 0; i < hangmanGame.getWordSoFar().length(); i++){
			currentWord.append(hangmanGame.getWordSoFar().charAt(i));
		}

		passwordBox.setString(currentWord.toString());

		Display.getDisplay(midlet).setCurrent(passwordBox);    	  	
	}

	/**
	 * showNotify runs whenever the canvas becomes current, so the guessing flag limits judging to
	 * the return from the text box. The typed text is lowercased and trimmed, so "  Cat " matches
	 * "cat". A wrong guess costs one point, and at 0 the level is lost: with 1 point left, a wrong
	 * guess leaves 0 and sets STATE_LOSE.
	 */
	protected void showNotify(){
		super.showNotify();

		if(guessing) {
			guessing = false;
			userAnswer = passwordBox.getString().toLowerCase().trim();

			if(userAnswer.equals(answer)){
				SoundEffects.playSound(SoundEffects.DINGBATS_SUCCESS);
				state = STATE_WIN;

			} else {
				SoundEffects.playSound(SoundEffects.DINGBATS_FAIL);
				hangmanGame.deductPoint();
				if(hangmanGame.getPointsForLevel() <= 0){
					state = STATE_LOSE;
				} else {
					state = STATE_INCORRECT;
				}
			}    	  
			repaint();
		}
	}


	/**
	 * Moves one step on any input outside play: WIN goes to the advert, INCORRECT back to play,
	 * LOSE to END_GAME, and END_GAME saves the score and leaves. In play, it opens the guess box.
	 */
	private void switchState(){
		switch(state){
		case STATE_WIN:			
			// ACTION = Start next level
			state = STATE_ADVERTISMENT;
			answer = "";
			break;

		case STATE_INCORRECT:
			// ACTION = Go back to game
			state = STATE_PLAYING;	
			break;

		case STATE_END_GAME:
			// Show high scores
			// Bank the last level's points, which no next level did, then save the users score
			hangmanGame.addPoints();
			highscores.addScore(HangmanGenerator.TotalPoints);
			// MAke the j2me canvas the active canvas
			Display.getDisplay(midlet).setCurrent(highscores);
			break;

		case STATE_PLAYING:
			// ACTION = Check answer
			inGameAction();					
			break;

		case STATE_LOSE:
			// ACTION = show end game screen
			state =  STATE_END_GAME;
			break;

		case STATE_ADVERTISMENT:
			// ACTION = start the game
			if(level >= 10){
				state = STATE_END_GAME;
				
			} else {
				startGame();	
			}		
			break;
		default:
			break;
		}	
	}

	protected void pointerPressed(int x, int y){
		super.pointerPressed(x, y);
		if(state != STATE_PLAYING){
			switchState();
		} else {
			// The touch is shifted into board coordinates before Piece maps it to a column and
			// row. A touch off the grid gives '_' from getCharAt, which addLetter treats as
			// already used, at no cost.
			y = y - 140;
			x = x + Board.OFFSET_LETTERS_X;
			System.out.println("Piece x = " + Piece.getPieceColumn(x));
			System.out.println("Piece y = " + Piece.getPieceRow(y));
			// check if we are not on a letter 
			if(hangmanGame.chooseLetter(Piece.getPieceColumn(x), Piece.getPieceRow(y)) == HangmanGenerator.GUESSING_MODE){
				inGameAction();
			}
			// Win and loss are read from the generator after every choice, since one letter can
			// complete the word or use the last point.
			if(hangmanGame.getState() == HangmanGenerator.STATE_LOSE){
				state = STATE_LOSE;
			}
			if(hangmanGame.getState() == HangmanGenerator.STATE_WIN){
				state = STATE_WIN;
			}
		}
		repaint();
	}

	protected void keyPressed(int keyCode) {
		System.out.println("Pressed key "+keyCode);
		// Leaving for the menu keeps state untouched, and guessing stays false, so coming back
		// resumes the same level unchanged.
		if(keyCode == 109 || keyCode == KEY_NUM0){
			Display.getDisplay(midlet).setCurrent(mms);
			return;
		}
		// Canvas UP, DOWN, LEFT and RIGHT are 1, 6, 2 and 5, the values movePlayer switches on.
		// Any other non-FIRE action only toggles the highlight off and on in place.
		int gameAction = getGameAction(keyCode);

		if(state == STATE_PLAYING){
			// Move
			if(gameAction != FIRE){
				// move the selection
				System.out.println("We should be moving player "+gameAction);
				hangmanGame.letterBoard.movePlayer(gameAction);
			} else {
				// fire ...
				System.out.println("We should mark chosen "+gameAction);
				// chose current piece
				if(hangmanGame.chooseCurrentLetter() == HangmanGenerator.GUESSING_MODE){
					inGameAction();
				}
			}	
			if(hangmanGame.getState() == HangmanGenerator.STATE_LOSE){
				state = STATE_LOSE;
			}
			if(hangmanGame.getState() == HangmanGenerator.STATE_WIN){
				state = STATE_WIN;
			}
		} else {
			// ACTION, switch state
			switchState();	
		}
		repaint();		
	}

	private void startHamsterThread() {

	}

	private static class TestTimerTask extends TimerTask {
		private final Board board;

		private TestTimerTask(Board board) {
			this.board = board;
		}

		public final void run() {
			board.startHamsterThread();
		}
	}

	public void inneractiveOnClickAd(){
		System.out.println("inneractive sample application - inneractiveOnClickAd event occurs");

	}


	/**
	 * Skipping the ad starts the next level, or ends the game after the tenth, as input would.
	 */
	public void inneractiveOnSkipAd() {
		System.out.println("Should start new game");
		switchState();
		System.out.println("inneractive sample application - inneractiveOnSkipAd event occurs");
	}

	public void inneractiveOnFailedToReceiveAd() {
		System.out.println("Should start new game");
		// Failing to receive an ad also starts the next level, or ends the game after the tenth.
		switchState();
		System.out.println("inneractive sample application - inneractiveOnFailedToReceiveAd event occurs");
	}

	public void inneractiveOnReceiveAd() {
		System.out.println("inneractive sample application - inneractiveOnReceiveAd event occurs");
	}

	public void inneractiveOnReceiveDefaultAd() {
		System.out.println("inneractive sample application - inneractiveOnReceiveDefaultAd event occurs");
	}
}
