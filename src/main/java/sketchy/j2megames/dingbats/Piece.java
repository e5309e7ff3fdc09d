/*
 * A game piece on a grid of cells that tracks its label, whether it is chosen or inverted, and its
 * current and home cells. The setters change the frame of the sprite in Board.letters at index
 * serial, so the image follows the state; a piece labelled "_" keeps its frame when chosen or
 * inverted. paint draws only a selector border, and only for a piece that is not inverted. The
 * static cell size turns click coordinates into a column and row.
 */
package sketchy.j2megames.dingbats;

import javax.microedition.lcdui.Graphics;

/**
 * This object represents the game pieces
 */
class Piece
{
	private String label;
	private boolean inv;
	private boolean chosen = false;
	private boolean show;
	int serial;		// Identifies the same physical object even when it changes label
	int ix;			// Home location
	int iy;			// Home location
	int x;			// Current column on a board
	int y;			// Current row on a board
	
	/**
	 * @return Returns the label.
	 */
	public String getLabel(){
		return label;
	}
	/**
	 * @param label The label to set.
	 */
	public void setLabel(String label){
		this.label = label;
		// Sets frame 2 every time, whatever the new label is.
		Board.letters[serial].setFrame(2);
	}
	/**
	 * @return Returns the chosen.
	 */
	public boolean isChosen(){
		return chosen;
	}
	/**
	 * @param chosen The chosen to set.
	 */
	public void setChosen(boolean chosen){
		this.chosen = chosen;
		if (!label.equals("_"))
		{
			if (chosen)
			{
				//Set the label as selected
				Board.letters[serial].setFrame(1);
			}
			else 
			{
				// An inverted piece keeps its current frame when it is unchosen.
				if (!inv)
				{
					Board.letters[serial].setFrame(0);
				}
			} 
		}
	}
	/**
	 * @return Returns the inv.
	 */
	public boolean isInv(){
		return inv;
	}
	/**
	 * @param inv The inv to set.
	 */
	public void setInv(boolean inv){
		System.out.println("We are setting grid "+serial+" as inverted");
		this.inv = inv;
		if (!label.equals("_"))
		{
			if (!inv)
			{
				//Set the label as selected
				Board.letters[serial].setFrame(1);
			}
			else 
			{
				Board.letters[serial].setFrame(0);
			}
		}
	}
	/**
	 * @return Returns the show.
	 */
	public boolean isShow()
	{
		return show;
	}
	/**
	 * @param show The show to set.
	 */
	public void setShow(boolean show)
	{
		this.show = show;
	}
	
	public static int cellw = 26;
	public static int cellh = 26;			
	
	Piece(String label,
			int serial,
			int x, int y,
			boolean inv) {
		this.label = label;
		this.serial = serial;
		this.ix = x;
		this.x = x;
		this.iy = y;
		this.y = y;
		this.inv = inv;
	}//Piece
	
	void setLocation(int xto, int yto)
	{
		x = xto;
		y = yto;
	}
	
	boolean isShowing(){return show;}
	/**
	 * True only when both the column and row match the cell given to the constructor.
	 */
	boolean isHome(){return (x == ix) && (y == iy);}

	public static int getPieceColumn(int xClickPoint)
	{
		// Integer division by cellw. With 26-pixel cells, x=60 gives column 2.
		return xClickPoint/cellw;
	}
	
	public static int getPieceRow(int yClickPoint)
	{
		return yClickPoint/cellh;
	}
	
	void paint(Graphics g)
	{
		// Converts the cell to pixels with fixed offsets. Cell (1,0) maps to (28,151).
		int px = (x*cellw)+Board.OFFSET_LETTERS_X-1;
		int py = (y*cellh)+Board.OFFSET_LETTERS_Y-1;

		//Should we draw the border?
		if (!inv)
			{g.drawImage(Board.letterSelector, px, py, Graphics.LEFT|Graphics.TOP);}
	}
}//Piece
