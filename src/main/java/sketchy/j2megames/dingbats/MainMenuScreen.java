/*
 * Main menu with six items drawn at fixed positions. A background thread repaints it every 150 ms
 * while isPlay is set. Keys move itemSelected with wrap-around, and taps pick an item by y
 * position; both paths end in firePressed, which switches the Display to the chosen screen, starts
 * a new Board or exits. The constructor builds the high scores, about, help and options screens
 * once and passes this menu to each so they can come back to it.
 */
package sketchy.j2megames.dingbats;

import java.io.IOException;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

/**
 * This class implements the main menu screen.
 * This screen provides access to game play, options, and high scores.
 */
public class MainMenuScreen
        extends GameCanvas
        implements Runnable {

    private LayerManager layerManager = new LayerManager();
    /**
     * The sub-screens are created once in the constructor and reused, so their state carries over
     * between visits.
     */
    RMSGameScores highscores;
    AboutScreen aboutScreen;
    HelpScreen helpScreen;
    OptionsScreen optionsScreen;
    private MIDlet parent;
    private Board b;
    private Sprite bgSprite;
    // Image - will be created in constructor:
    private Image menuSelector;
    private Image menuItem;
    private Image title;
    /**
     * Gates drawing in run. firePressed clears it when the game starts or on exit, and showNotify
     * sets it again.
     */
    private boolean isPlay = true;
    /**
     * Milliseconds the redraw thread sleeps between frames.
     */
    private long delay = 150;
    public static boolean sound = false;
    /**
     * 0 means nothing is highlighted; 1..6 match the ITEM_ constants below.
     */
    private int itemSelected = ITEM_NONE;

    /**
     * Equals the highest item number, which keyPressed uses as the wrap-around limit.
     */
    private static final int ITEM_NUMBER = 6;
    private static final int ITEM_NONE = 0;
    private static final int ITEM_START = 1;
    private static final int ITEM_OPTIONS = 2;
    private static final int ITEM_HIGHSCORES = 3;
    private static final int ITEM_ABOUT = 4;
    private static final int ITEM_HELP = 5;
    private static final int ITEM_EXIT = 6;
    
    //Values of offset counting from Top left corner of Canvas
    private static final int OFFSET_START = 130;
    private static final int OFFSET_OPTIONS = 160;
    private static final int OFFSET_HIGHSCORES = 190;
    private static final int OFFSET_ABOUT = 220;
    private static final int OFFSET_HELP = 250;
    private static final int OFFSET_EXIT = 280;

    /**
     * Prepare the menu screen
     */
    public MainMenuScreen(MIDlet parent) {

        super(false); // Need key pressed events
        // full screen mode
        setFullScreenMode(true);

        this.parent = parent;
        try {
            // The image is reachable afterwards only through bgSprite in the layer manager.
            Image bgImage = Image.createImage("/MENU_HIGHSCORES_BG.png");
            menuSelector = Image.createImage("/MENU_SELECTOR.png");
            menuItem = Image.createImage("/MENU_BUTTON_BG.png");
            title = Image.createImage("/LOGO.png");
            bgSprite = new Sprite(bgImage);
            layerManager = new LayerManager();
            layerManager.append(bgSprite);
        } catch (IOException ex) {
            // The exception is only printed, and images that failed to load stay null.
            ex.printStackTrace();
        }

        highscores = new RMSGameScores(parent, this);

        aboutScreen = new AboutScreen(parent, this);
        helpScreen = new HelpScreen(parent, this);
        optionsScreen = new OptionsScreen(parent, this);
        // The options screen is started once here, not each time it is shown.
        optionsScreen.start();
    }

    /**
     * Start the thread
     */
    public void start() {
        isPlay = true;
        // Every call creates another thread. The run loop has no exit, so threads from earlier
        // calls keep running.
        Thread t = new Thread(this);
        t.start();
    }

    /**
     * Main loop of the thread
     */
    public void run() {
        // A GameCanvas graphics object draws into its off-screen buffer, and flushGraphics in
        // drawScreen copies that buffer to the display.
        Graphics g = getGraphics();

        while (true) {
            // Draw only while the menu is active
            if (isPlay) {
                drawScreen(g);
            }
            // sleep
            try {
                Thread.sleep(delay);
            } catch (InterruptedException ie) {
            }
        }
    }

    protected void showNotify() {
        // Drawing resumes when the menu is shown again, for example after a game.
        isPlay = true;
    }

    /**
     * Key pressed processing method
     * param keyCode - a code of pressed key
     */
    protected void keyPressed(int keyCode) {
        System.out.println("Main menu screen Pressed key " + keyCode);
        // Now we will see what is a game action
        switch (getGameAction(keyCode)) {
            case UP:
            case KEY_NUM2:
                // Wraps around: UP from 0 or 1 lands on 6 (Exit), and DOWN from 6 lands on 1. DOWN
                // from 0 gives 1.
                itemSelected--;
                if (itemSelected < ITEM_START) {
                    itemSelected = ITEM_NUMBER;
                }
                break;
            case DOWN:
            case KEY_NUM8:
                itemSelected++;
                if (itemSelected > ITEM_NUMBER) {
                    itemSelected = ITEM_START;
                }
                break;
            case FIRE:
            case KEY_NUM5:
                // With nothing highlighted (0), firePressed does nothing.
                firePressed();
                break;
            default:
                break;
        }
    }
//This method aids in selection of Menu Items

    private void firePressed() {
        switch (itemSelected) {
            case ITEM_NONE:
                break;
            case ITEM_START:
                // Switching graphics off in main menu thread
                isPlay = false;
                // Each start builds a new Board, which shares the same high scores screen.
                b = new Board(parent, this, highscores);
                // this moves from the menuscreen to the game play screen
                Display.getDisplay(parent).setCurrent(b);
                break;
            case ITEM_OPTIONS:
                // isPlay stays true here, so the menu thread keeps drawing into its own buffer
                // while these screens are shown.
                Display.getDisplay(parent).setCurrent(optionsScreen);
                break;
            case ITEM_HIGHSCORES:
                Display.getDisplay(parent).setCurrent(highscores);
                break;
            case ITEM_ABOUT:
                Display.getDisplay(parent).setCurrent(aboutScreen);
                break;
            case ITEM_HELP:
                Display.getDisplay(parent).setCurrent(helpScreen);
                break;
            case ITEM_EXIT:
                isPlay = false;
                // Ends the MIDlet directly, without calling destroyApp.
                parent.notifyDestroyed();
                break;
        }
    }

    /**
     * Pointer click processing.
     * param x, y The screen co-ordinates of the point of click 
     */
    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        // The reset means a tap outside every band clears the highlight and firePressed does
        // nothing. x is not checked. For example, y=165 opens Options, and y=145 does nothing.
        itemSelected = ITEM_NONE;
        if (y > 120 && y < 140) { //Start Game menu button
            itemSelected = ITEM_START; //1
        }
        if (y > 150 && y < 170) {
            itemSelected = ITEM_OPTIONS; //2
        }
        if (y > 180 && y < 200) {
            itemSelected = ITEM_HIGHSCORES; //3
        }
        if (y > 210 && y < 230) {
            itemSelected = ITEM_ABOUT; //4
        }
       
        if (y > 240 && y < 260) {
            itemSelected = ITEM_HELP; //5
        }
        if (y > 270 && y < 290) {
            itemSelected = ITEM_EXIT; //6
        }
        firePressed();
        System.out.println("Click detected at:" + x + "," + y);
    }

    /**
     * Paint the screen, with menu drawn via itemSelected
     */
    private void drawScreen(Graphics g) {

        // Clear screen
        g.setColor(0xffffff);
        g.fillRect(0, 0, getWidth(), getHeight());
        g.setColor(0x000000);
        // draw background
        layerManager.setViewWindow(0, 0, 240, 320);
        layerManager.paint(g, 0, 0);

        g.drawImage(title, 120, 20, Graphics.TOP | Graphics.HCENTER);

        g.drawImage(menuItem, 120, OFFSET_START - 2, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(menuItem, 120, OFFSET_OPTIONS - 2, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(menuItem, 120, OFFSET_HIGHSCORES - 2, Graphics.TOP | Graphics.HCENTER);
       g.drawImage(menuItem, 120, OFFSET_ABOUT - 2, Graphics.TOP | Graphics.HCENTER);
       g.drawImage(menuItem, 120, OFFSET_HELP - 2, Graphics.TOP | Graphics.HCENTER);
        g.drawImage(menuItem, 120, OFFSET_EXIT - 2, Graphics.TOP | Graphics.HCENTER);

        // align the centre horizontally and the top vertically
        switch (itemSelected) {
            case ITEM_NONE:
                break;
            case ITEM_START:
                g.drawImage(menuSelector, 120, OFFSET_START - 2, Graphics.TOP | Graphics.HCENTER);

                break;
            case ITEM_OPTIONS:
                g.drawImage(menuSelector, 120, OFFSET_OPTIONS - 2, Graphics.TOP | Graphics.HCENTER);
                break;
            case ITEM_HIGHSCORES:
                g.drawImage(menuSelector, 120, OFFSET_HIGHSCORES - 2, Graphics.TOP | Graphics.HCENTER);
                break;
            case ITEM_ABOUT:
                g.drawImage(menuSelector, 120, OFFSET_ABOUT - 2, Graphics.TOP | Graphics.HCENTER);
                break;
            case ITEM_HELP:
                g.drawImage(menuSelector, 120, OFFSET_HELP - 2, Graphics.TOP | Graphics.HCENTER);
                break;
            case ITEM_EXIT:
                g.drawImage(menuSelector, 120, OFFSET_EXIT - 2, Graphics.TOP | Graphics.HCENTER);
                break;
        }

        // The font is looked up again on every frame.
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));

        g.drawString("Start Game", 120, OFFSET_START, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Options", 120, OFFSET_OPTIONS, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Highscores", 120, OFFSET_HIGHSCORES, Graphics.TOP | Graphics.HCENTER);
        g.drawString("About", 120, OFFSET_ABOUT, Graphics.TOP | Graphics.HCENTER);
        g.drawString("Help", 120, OFFSET_HELP, Graphics.TOP | Graphics.HCENTER);
         g.drawString("Exit", 120, OFFSET_EXIT, Graphics.TOP | Graphics.HCENTER);
        // flush the graphics
        flushGraphics();
    }
}
