/*
 * Shows a full-screen options menu with two toggles, sound and analytics, and saves the analytics
 * choice in a record store. The thread created by start() redraws every delay milliseconds while
 * isPlay is true. showNotify and hideNotify set isPlay, so drawing happens only while the screen
 * is visible. Key and pointer input change itemSelected and call firePressed, which flips the
 * shared static flags MainMenuScreen.sound or analytics. showNotify reloads analytics from storage
 * each time the screen appears, and the back keys return to the main menu screen passed to the
 * constructor.
 */
package sketchy.j2megames.dingbats;

import com.catchme.CatchMe;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;
import javax.microedition.rms.RecordStore;

public class OptionsScreen extends GameCanvas
	implements Runnable
{
	/**
	 * The constructor replaces this instance once the background sprite exists; if an image fails
	 * to load, this empty one stays in use.
	 */
	private LayerManager layerManager = new LayerManager();
	RMSGameScores highscores;
	private MIDlet parent;
	private Sprite bgSprite;
	private Image menuSelector, menuItem, title, infoBar;
	public static boolean analytics;
	/**
	 * ITEM_NONE highlights nothing; ITEM_SOUND and ITEM_ANALYTICS highlight their rows in
	 * drawScreen.
	 */
	private int itemSelected = ITEM_NONE;
	private static final int ITEM_NUMBER = 2;
	private static final int ITEM_NONE = 0;
	private static final int ITEM_SOUND = 1;
	private static final int ITEM_ANALYTICS = 2;
	private boolean isPlay = false;
	/**
	 * Milliseconds the render thread sleeps between frames, which gives roughly seven redraws a
	 * second.
	 */
	private long delay = 150;
	/**
	 * drawScreen places the button backgrounds 2 pixels above these label positions, and
	 * pointerPressed counts a tap within 10 pixels of one as a hit.
	 */
	private static final int OFFSET_SOUND = 130;
	private static final int OFFSET_ANALYTICS = 160;
	private MainMenuScreen mmScreen;

	public OptionsScreen(MIDlet parent, MainMenuScreen mmScreen)
	{
		// Passing false keeps key events flowing to keyPressed instead of only to getKeyStates.
		super(false);
		this.setFullScreenMode(true);
		this.mmScreen = mmScreen;
		this.parent = parent;
		try
		{
			// The images come from the application jar; if one fails, the rest of the block is
			// skipped and the later images stay null.
			Image bgImage = Image.createImage("/MENU_HIGHSCORES_BG.png");
			menuSelector = Image.createImage("/MENU_SELECTOR.png");
			menuItem = Image.createImage("/MENU_BUTTON_BG.png");
			infoBar = Image.createImage("/MENU_INFO_BAR.png");
			title = Image.createImage("/LOGO.png");
			bgSprite = new Sprite(bgImage);
			layerManager = new LayerManager();
			layerManager.append(bgSprite);
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
	}
	
	public void start()
	{
		isPlay = true;
		// Each call to start creates a new thread; the loop never exits, so while hidden the
		// thread keeps waking without drawing.
		Thread t = new Thread(this);
		t.start();    
	}
	
	public void run()
	{
		// The graphics of the canvas off-screen buffer are fetched once; drawScreen shows each
		// frame with flushGraphics.
		Graphics g = getGraphics();
		
		while (true)
		{
			if (isPlay)
			{
				drawScreen(g);
			}
			
			try
			{
				Thread.sleep(delay);
			}
			catch (InterruptedException ie) 
			{
			}
		}
	}
	
	/**
	 * Writes "enable" or "disable" to record 1 of the "Analytic" store, which is created on first
	 * use. If the store already has a record, record 1 is overwritten; otherwise the first
	 * addRecord creates it. Errors are printed, not thrown.
	 */
	public static void setAnalyticsState(boolean enable)
	{
		RecordStore recordStore = null;
		try
		{
			recordStore = RecordStore.openRecordStore("Analytic", true);
			byte[] bytes = null;
			if (enable)
				bytes = "enable".getBytes();
			else
				bytes = "disable".getBytes();
		
			if (recordStore.getNumRecords() > 0)
			{
				recordStore.setRecord(1, bytes, 0, bytes.length);
			}
			else
			{
				recordStore.addRecord(bytes, 0, bytes.length);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			try
			{
				recordStore.closeRecordStore();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
	}
  
  	/**
  	 * Returns TRUE or FALSE for the two stored strings and null in any other case. If nothing has
  	 * been saved, getRecord(1) throws; the catch block handles it and the method falls through to
  	 * null.
  	 */
  	public static Boolean getAnalyticsState()
	{
		RecordStore recordStore = null;
		try
		{
			recordStore = RecordStore.openRecordStore("Analytic", true);
			byte[] bytes = null;
			
			bytes = recordStore.getRecord(1);
			if (bytes != null)
			{
				String enable = new String(bytes);
			
				if (enable.equals("enable"))
					return new Boolean(true);
				if (enable.equals("disable"))
					return new Boolean(false);
			}
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		finally
		{
			try
			{
				recordStore.closeRecordStore();
			}
			catch (Exception ex)
			{
				ex.printStackTrace();
			}
		}
		
		return null;
	}
	
	protected void keyPressed(int keyCode)
	{
		// Key code 109 and the 0 key leave for the main menu before any game-action mapping.
		if ((keyCode == 109) || (keyCode == KEY_NUM0) )
		{
			Display.getDisplay(parent).setCurrent(mmScreen);
			return;
		}
		
		// UP and DOWN wrap between 1 and ITEM_NUMBER. From 1, UP goes to ITEM_NUMBER; from
		// ITEM_NUMBER, DOWN goes back to 1.
		switch (getGameAction(keyCode))
		{
			case UP:
			case KEY_NUM2:
				itemSelected--;
				if (itemSelected < ITEM_SOUND) itemSelected = ITEM_NUMBER;
				break;
			case DOWN:
			case KEY_NUM8:
				itemSelected++;
				if (itemSelected > ITEM_NUMBER) itemSelected = ITEM_SOUND;
				break;
			case FIRE:
			case KEY_NUM5:
				firePressed();
				break;
			default:
		}
		
	}
	
	/**
	 * Acts on the current itemSelected. For analytics, the CatchMe event is registered before the
	 * new state is saved, whether the feature is turned on or off.
	 */
	private void firePressed()
	{
			switch (itemSelected)
			{
				case ITEM_SOUND:
				{
					//Turn sound on/off
					MainMenuScreen.sound = !MainMenuScreen.sound;

				}
				break;
				case ITEM_ANALYTICS:
				{
					//Turn analytics on/off
					analytics = !analytics;
					if (analytics)
					{
						CatchMe.RegisterEvent("AnalyticsOn");
					}
					else
					{
						CatchMe.RegisterEvent("AnalyticsOff");
					}
					
					setAnalyticsState(analytics);
				}
				break;
				default:
			}  
	}
	
	/**
	 * Each tap clears the selection and then fires at once. A tap at y=135 falls between 120 and
	 * 140, so sound toggles. A tap outside both bands leaves ITEM_NONE, and firePressed does
	 * nothing.
	 */
	protected void pointerPressed(int x, int y)
	{
	    super.pointerPressed(x,y);
	    itemSelected = ITEM_NONE;
	    
	    if ((y > OFFSET_SOUND - 10) && (y < OFFSET_SOUND + 10))
	    	itemSelected = ITEM_SOUND;
	    if ((y > OFFSET_ANALYTICS - 10) && (y < OFFSET_ANALYTICS + 10))
	    	itemSelected = ITEM_ANALYTICS;
	    	
	    firePressed();
	    
	    System.out.println("Click detected at:"+x+","+y);
	}  
	
	/**
	 * The layout is fixed at 240x320. The drawing order is background, title, button backgrounds,
	 * info bar, selector over the chosen button, then the text on top.
	 */
	public void drawScreen(Graphics g)
	{
		g.setColor(0x000000);
		layerManager.setViewWindow(0, 0, 240, 320);
		layerManager.paint(g,0,0);
		g.drawImage(title, 120, 20, Graphics.HCENTER|Graphics.TOP);
		g.drawImage(menuItem, 120, OFFSET_SOUND - 2, Graphics.HCENTER|Graphics.TOP);
		g.drawImage(menuItem, 120, OFFSET_ANALYTICS - 2, Graphics.HCENTER|Graphics.TOP);
		g.drawImage(infoBar, 0, 304, Graphics.LEFT|Graphics.TOP);
		
		switch (itemSelected)
		{
			case ITEM_SOUND:
				g.drawImage(menuSelector, 120, OFFSET_SOUND - 2, Graphics.HCENTER|Graphics.TOP);
				break;
			case ITEM_ANALYTICS:
				g.drawImage(menuSelector, 120, OFFSET_ANALYTICS - 2, Graphics.HCENTER|Graphics.TOP);
				break;
			default:
		}
		
		g.setFont(Font.getFont(Font.FACE_SYSTEM,Font.STYLE_BOLD,Font.SIZE_SMALL));
		
		if (MainMenuScreen.sound)
			g.drawString("Sound On", 120, OFFSET_SOUND, Graphics.HCENTER|Graphics.TOP);
		else
			g.drawString("Sound Off", 120, OFFSET_SOUND, Graphics.HCENTER|Graphics.TOP);
		
		if (analytics)
			g.drawString("Analytics On", 120, OFFSET_ANALYTICS, Graphics.HCENTER|Graphics.TOP);
		else
			g.drawString("Analytics Off", 120, OFFSET_ANALYTICS, Graphics.HCENTER|Graphics.TOP);
		
		flushGraphics();
	}
	
	protected void hideNotify()
	{
		// Clearing the selection here means no row is highlighted when the screen is shown again.
		itemSelected = ITEM_NONE;
	    isPlay = false;
	}
	
	protected void showNotify()
	{
		// Loads the saved choice so the label matches storage whenever the screen appears; with no
		// choice saved yet, analytics stay off.
		analytics = Boolean.TRUE.equals(getAnalyticsState());
		itemSelected = ITEM_NONE;
		isPlay = true;
	}
}
