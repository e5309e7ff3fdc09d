/*
 * Tracks one level: the answer, its masked form wordSoFar, the used letters, the points left and
 * its own letter grid. Points start at 10, and each new letter costs one whether or not it is in
 * the answer. Reaching 0 sets STATE_LOSE, and revealing every letter sets STATE_WIN. Board passes
 * chosen letters in through chooseCurrentLetter or chooseLetter and reads state and points back.
 * TotalPoints is a static running total shared across levels.
 */
package sketchy.j2megames.dingbats;

import javax.microedition.lcdui.Graphics;

public class HangmanGenerator {

	private String word = "";
	private String wordSoFar = "";
	private int state = 0;
	private int strikes = 0;
	private int points = 0;
	/**
	 * Static, so it outlives each per-level instance; Board zeroes it when a new Board is built.
	 */
	public static int TotalPoints = 0;
	
	// Keeps track of used letters, used to check for  duplicates and in case of cyle it can be re build 
	String usedLetters;
	// Keeps track of possible letters, used so all initial dots can be replaced at once
	String notUsedLetters;
	
	BoardController letterBoard;
	
	// Game definitions
	public static final int MAX_STRIKE = 5;
	public static final char EMPTY = '_';
	
	// Modes of game
	public static final int STATE_WIN = 1;
	public static final int STATE_LOSE = 2;
	public static final int STATE_END_GAME = 3;
	public static final int STATE_PLAYING = 4;
	
	
	// Modes of last user input 
	public static final int LETTER_ALREADY_USED = 1;
	public static final int LETTER_NOT_FOUND = 2;
	public static final int LETTER_FOUND = 3;
	public static final int GUESSING_MODE = 4;	
	
	public HangmanGenerator(String word){
		this.word = word;
		
		// Spaces stay spaces in the mask, so multi-word answers show gaps. For "ab cd", the space
		// at 2 appends "__" then " ", and the last append takes 5-3 = 2 more, giving "__ __".
		if(word.indexOf(' ') != -1){
			//find spaces and fill them with underscore
			StringBuffer obfuscatedWord = new StringBuffer();
			int i = 0;
			int lastIndex = 0;
			while(word.indexOf(' ', i) != -1){
				i = word.indexOf(' ',i);			
				obfuscatedWord.append(BoardController.dots.substring(lastIndex, i));
				i++;
				lastIndex = i;
				obfuscatedWord.append(" ");
			}
			// The remainder is the answer length minus what has been built, so the mask always has
			// the answer's length.
			obfuscatedWord.append(BoardController.dots.substring(0, word.length()-obfuscatedWord.length()));
			wordSoFar =  obfuscatedWord.toString();
		} else {
			wordSoFar =  BoardController.dots.substring(0,word.length());
		}
		
		
		this.state = STATE_PLAYING;
		notUsedLetters = BoardController.chars;
		usedLetters = "";
		this.points = 10;
		letterBoard = new BoardController();
	}
	
	public String getTypedLetters(){
		return usedLetters;
	}
	
	public String getWordSoFar(){
		return wordSoFar;
	}
	
	public String getDisplayWordSoFar(){
		StringBuffer sb = new StringBuffer();
		for(int i = 0; i < wordSoFar.length(); i++){
			sb.append(wordSoFar.charAt(i));
			sb.append(" ");
		}
		return sb.toString();
	}
	
	public void getDisplayWordSoFar(Graphics g, int x, int y){
		g.setColor(0x000000);
		for(int i = 0; i < wordSoFar.length(); i++){
            // Eleven tiles per row, 21 px apart, with rows 26 px apart. Index 12 lands at (x+21,
            // y+26). A space leaves a gap with no tile, and '_' draws an empty tile.
            int x_diff = i % 11 * 21;
            int y_diff = (i / 11) * 26;
            if(wordSoFar.charAt(i) != ' '){
            	g.drawImage(Board.blankLetter, x+x_diff,y+y_diff, Graphics.TOP | Graphics.LEFT);
            	if(wordSoFar.charAt(i)!=EMPTY){
            		g.drawChar(wordSoFar.charAt(i), x + x_diff + 10, y+y_diff, Graphics.TOP | Graphics.HCENTER);
            	}            	
            }            
        }
	}
	
	public int addLetter(char letter) {
		System.out.println("Got letter:"+letter);
		// '?' is checked first, so it never costs a point or enters usedLetters.
		if(letter == '?'){
			// Switch mode to guessing
			System.out.println("Going to guessing");
			return GUESSING_MODE;
		}
		// '_' from a blanked or off-grid cell, and any repeated letter, return LETTER_ALREADY_USED
		// at no cost.
		if((usedLetters.indexOf(letter) == -1) && letter != EMPTY){
			// The point is taken before the answer is checked, so correct letters cost one too.
			points--;
			if(points <= 0){
	    		state = STATE_LOSE;
	    	}
			usedLetters = usedLetters.concat(String.valueOf(letter));
			System.out.println("Added to used letters "+ usedLetters);
			
			if(word.indexOf(letter) == -1) {
				// Letter not found
				System.out.println("Letter found");
				return LETTER_NOT_FOUND;

			} else {
				// letter found
				System.out.println("Letter not found");
				notUsedLetters = notUsedLetters.replace(letter, EMPTY);
	    		int index = word.indexOf(letter);
	    		System.out.println("First occurence of letter "+ index);
	    		
	    		// Every occurrence is revealed; 'a' in "banana" fills indexes 1, 3 and 5.
	    		while(index != -1){
	    			StringBuffer buffer = new StringBuffer(wordSoFar);
		    		buffer.setCharAt(index, letter);
		    		wordSoFar = buffer.toString();
		    		index = word.indexOf(letter, index+1);
		    		System.out.println("Next occurence of letter "+ index);
	    		}	    		
	    		
		    	System.out.println("Comparing" + word + " with " + wordSoFar);
		    	// This check runs after the loss check, so a letter that completes the word sets
		    	// STATE_WIN even when it used the last point.
		    	if(wordSoFar.equals(word)){
		    		state = STATE_WIN;
		    	}	
		    	return LETTER_FOUND;
			}    		
	    	
		} else {
			System.out.println("Letter already used");
			return LETTER_ALREADY_USED;
    	}
	}
	
	public int getPointsForLevel(){
		return points;
	}
	
	public void addPoints(){
		// Adds the points left in this level to the shared total.
		TotalPoints += points;
	}
	
	public void deductPoint(){
		// Used for wrong typed guesses. It does not change state, so Board checks the points
		// itself.
		points--;
	}
	
	/**
	 * Called when user is in the in-game screen and press the action key on the middle
	 * It picks the currently selected letter and check it.
	 * It will return the result of the method addLetter to indicate if the current word is guess or we must go to guessing mode
	 * @return Results of the selected letter
	 */
	public int chooseCurrentLetter(){
		return addLetter(letterBoard.getCurrentChar());
	}
	
	/** 
	 * Called when user select a letter given his x and y coords (in the game board)
	 * It will return the result of the method addLetter to indicate if the current word is guess or we must go to guessing mode
	 * @param x
	 * @param y
	 * @return
	 */
	public int chooseLetter(int x, int y){
		return addLetter(letterBoard.getCharAt(x, y));
	}
	
	public String getPossibleLetters() {
			return notUsedLetters;
	}
	
	public int getState() {
		// NOTE of mode of current state (playing/lost/won) 
		return state;
	}
	
	public void setState(int state) {
		this.state = state;
	}
	
	public String getWord() {
		return word;
	}
	public void setWord(String word) {
		this.word = word;
	}

	public int getStrikes() {
		return strikes;
	}
}
