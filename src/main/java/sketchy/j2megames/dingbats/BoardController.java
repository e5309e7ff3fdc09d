/*
 * Holds the 9x3 grid of letter pieces and the cursor cell. Cell (x, y) gets letter index x*3+y
 * from chars, so each column reads three consecutive letters and '?' sits at (8, 2). The cursor is
 * shown by flipping a piece's inv flag: a move flips the old cell, moves with wrap-around, then
 * flips the new cell, which keeps exactly one cell inverted. Picking a cell returns its letter and
 * blanks the label to "_", except for '?', which stays so guessing can be chosen again.
 */
package sketchy.j2megames.dingbats;

import javax.microedition.lcdui.Canvas;

/**
 * 
 * Controller used for every message that sent to the board
 * Allso, invoke method of Pieces
 *
 */
public class BoardController {
	private int[] playerPosition = new int[2];
    public int columns = 9;
    public int rows = 3;
    
    private static final int UP    = Canvas.UP;
    private static final int DOWN  = Canvas.DOWN;
    private static final int LEFT  = Canvas.LEFT;
    private static final int RIGHT = Canvas.RIGHT;
    
    /**
     * HangmanGenerator cuts its masks from this string, so its length caps the length of answer
     * that can be masked.
     */
    public static String dots = "_____________________________________________";
    /**
     * 27 characters, one per cell of the 9x3 grid; the final '?' switches to guessing mode.
     */
    public static String chars = "abcdefghijklmnopqrstuvwxyz?";
    
    Piece[][] grid;
    
    public BoardController()
    {
    	// Load up an array of pieces based on the board size.
    	grid = new Piece[columns][rows];
    	
    	char [] letters = chars.toCharArray();
    	
    	for (int x=0; x < columns; x++)
        {
            for (int y=0; y < rows; y++)
            {
            	// For example, cell (2, 1) gets index 2*3+1 = 7, which is 'h'.
            	grid[x][y] = new Piece(String.valueOf(letters[x*rows + y]),x*rows + y, x, y, true);
            }
        }

    	/*
        * Set initial chosen to be the first cell on the board.
        * */

        setPlayerPosition(0, 0, true);
    }
    
    /**
     * Toggle whether or not the specified cell is selected.
     * @param x
     * @param y
     */
    private void toggleChosen(int x, int y)
    {
        // Flipping the chosen flag twice restores it.
        grid[x][y].setChosen(!grid[x][y].isChosen());
    }
    
    /**
     * Set the position indicating the player's currently selected piece
     * @param x
     * @param y
     * @param firstTime
     */
    public void setPlayerPosition(int x, int y, boolean firstTime){
    	// Reverse the Image
        if(!firstTime){
        	// This is not the first time we set the position of the player.
        	reverseGridPiece();
        }
        // With firstTime false, the old cell is flipped back first, so moving the cursor never
        // leaves two cells inverted.
        playerPosition[0] = x;
        playerPosition[1] = y;
        reverseGridPiece();
    }
    
    /**
     * Reverse the invert value of the grid piece at the actual playerPosition array
     */
    private void reverseGridPiece(){
    	System.out.println("We should be reversing grid piece");
    	// REVERSE THE IMGAE
		grid[playerPosition[0]][playerPosition[1]].setInv(!grid[playerPosition[0]][playerPosition[1]].isInv());
    }
    
    /**
     * We order the player to move direction
     * @param where
     */
	public void movePlayer(int where) {
		// Reverse the Image of the old position
		reverseGridPiece();
        // Each direction changes one coordinate by one; any other value leaves the position as it
        // was.
        switch(where){
        case UP:
            playerPosition[1]--;
            break;
        case DOWN:
            playerPosition[1]++;
            break;
        case LEFT:
            playerPosition[0]--;
            break;
        case RIGHT:
            playerPosition[0]++;
            break;
        default:
            //ignore;
        }
        // Check for left wall
	    if (playerPosition[0] < 0)
	    {
	    	// set as right wall
	    	playerPosition[0] = columns - 1;
	    }
	    
	    // Check for right wall
	    if (playerPosition[0] >= columns)
	    {
	    	// set as left wall
	    	playerPosition[0] = 0;
	    }
	    
	    // Check for top wall
	    if (playerPosition[1] < 0)
	    {
	    	// set as down wall
	    	playerPosition[1] = rows - 1;
	    }
	    
	    // Check for last wall
	    if (playerPosition[1] >= rows)
	    {
	    	// set as top wall
	    	playerPosition[1] = 0;
	    }
		reverseGridPiece();
	}
	
	/**
	 * Called when user press the action button
	 * It will return the current piece label
	 * @return
	 */
	public char getCurrentChar(){
		// Once blanked, the same cell returns '_' on later picks, and addLetter ignores that.
		char ret = grid[playerPosition[0]][playerPosition[1]].getLabel().charAt(0);
		if(ret != '?'){
			grid[playerPosition[0]][playerPosition[1]].setLabel("_");
		}
		return ret;
	}

	/**
	 * Get the piece on the specified coordinates 
	 * @param x column
	 * @param y row
	 * @return
	 */
	public char getCharAt(int x, int y)
    {
		// Coordinates outside the grid return '_' without touching any piece.
		if(x >= 0 && x < columns && y >= 0 && y < rows){
			char ret = grid[x][y].getLabel().charAt(0);
	        if(ret != '?'){
	        	grid[x][y].setLabel("_");
	        }
	        return ret;	
		}
	    return HangmanGenerator.EMPTY;        
    }

}
