/*
 * Shows a paged help text read from the bundled HELP.txt resource, for touch and keypad devices.
 * The constructor loads the text and images, splits the text into one paragraph per line and puts
 * the MIDlet-Name property into paragraph 11. paint draws the paragraphs that paragraphsOnPage
 * lists for currentPage, word-wrapped with wrap and drawMultilineString. Taps on the arrows and
 * key presses go through userAction, which moves currentPage within 0..5, and then trigger a
 * repaint. showNotify sends the reader back to the first page, and the 0 key returns to the main
 * menu screen.
 */
package sketchy.j2megames.dingbats;

import java.io.InputStream;
import java.util.Vector;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public class HelpScreen extends GameCanvas {

    private LayerManager layerManager = new LayerManager();
    private Font smallFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_SMALL);
    private Font mediumFont = Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_BOLD, Font.SIZE_MEDIUM);
    private Image bgImage;
    private Image helpBG;
    private Image leftArrow;
    private Image rightArrow;
    private Image infoBar;
    private MainMenuScreen mmScreen;
    private MIDlet midlet;
    private Sprite bgSprite;
    private String helpText;

    /**
     * Must equal the number of rows in paragraphsOnPage: paint indexes that array by currentPage,
     * and userAction stops at PAGES_NUMBER - 1.
     */
    private static final int PAGES_NUMBER = 6;
    private String paragraphs[];
    private int currentPage = 0;
    /**
     * These are paragraph indices, not positions on a page; paint draws them in mediumFont.
     */
    private int boldParagraphs[] = {0, 9};

    /**
     * Each row holds the paragraph indices for one page, in drawing order. Indices 3, 7, 8, 14 and
     * 21 are never drawn. The highest index is 26, so HELP.txt must split into at least 27 lines.
     */
    private int paragraphsOnPage[][] = {
        {0, 1, 2}, {4, 5, 6}, {9, 10, 11, 12, 13}, {15, 16, 17, 18, 19, 20}, {22, 23, 24}, {25, 26}
    };
    /**
     * Top-left corners of the arrow images. pointerPressed treats 30 px on each side of these as
     * the tap areas: x 115–175 for left, x 175–235 for right, and y -8 to 52 for both.
     */
    public final static int LEFT_X_INITIAL = 145;
    public final static int LEFT_Y_INITIAL = 22;
    public final static int RIGHT_X_INITIAL = 205;
    public final static int RIGHT_Y_INITIAL = 22;

    public HelpScreen(MIDlet midlet, MainMenuScreen mmScreen) {
        super(false); // Need key pressed events

        setFullScreenMode(true);

        this.midlet = midlet;
        this.mmScreen = mmScreen;
        // Trying to load text file
        try {
            // getResourceAsStream returns null for a missing resource, so is.read fails with a
            // NullPointerException that is caught below, and every field from here on stays null.
            helpText = getFile("/HELP.txt");
            bgImage = Image.createImage("/MENU_HIGHSCORES_BG.png");
            helpBG = Image.createImage("/HELP_BG.png");
            leftArrow = Image.createImage("/LEFT_ARROW.png");
            rightArrow = Image.createImage("/RIGHT_ARROW.png");
            infoBar = Image.createImage("/MENU_INFO_BAR.png");
            paragraphs = split(helpText);
            paragraphs[11] = replace(paragraphs[11], "GAME_NAME", midlet.getAppProperty("MIDlet-Name"));
            bgSprite = new Sprite(bgImage);
            layerManager = new LayerManager();
            layerManager.append(bgSprite);

        } catch (Exception e) {
            // The exception is only printed. Fields assigned before the failing step keep their
            // values.
            System.out.println(e);
        }
    }

    /*
     * A simple string-replacement routine.
     */
    public static String replace(String text, String searchStr,
            String replacementStr) {

        StringBuffer sb = new StringBuffer();

        int searchStringPos = text.indexOf(searchStr);
        int startPos = 0;
        int searchStringLength = searchStr.length();

        // Example: text "Hi GAME_NAME!" has its match at 3, so "Hi " and the replacement are
        // appended and startPos becomes 3 + 9 = 12. The next indexOf returns -1, which ends the
        // loop.
        while (searchStringPos != -1) {
            sb.append(text.substring(startPos, searchStringPos)).append(
                    replacementStr);

            startPos = searchStringPos + searchStringLength;

            searchStringPos = text.indexOf(searchStr, startPos);
        }

        // Appends the text after the last match, or the whole text when there was no match.
        sb.append(text.substring(startPos, text.length()));

        return sb.toString();
    } // end replace

    private boolean ifBoldParagraph(int paragraphNumber) {
        for (int i = 0; i < boldParagraphs.length; i++) {
            if (paragraphNumber == boldParagraphs[i]) {
                return true;
            }
        }
        return false;
    }

    /**
     * Paint the first/next/previous screen of the help text
     */
    public void paint(Graphics g) {
        // The first paragraph starts at y=50, below the arrows and page counter. Each
        // drawMultilineString call returns the y just below its last line, so paragraphs stack
        // without overlap.
        int y = 50;
        int[] pageParagraphs = paragraphsOnPage[currentPage];
        g.setColor(0x2C1406);
        g.fillRect(0, 0, getWidth(), getHeight());
        //draw background layer
        g.drawImage(bgImage, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.drawImage(helpBG, 5, 10, Graphics.LEFT | Graphics.TOP);
        g.drawImage(infoBar, 0, 304, Graphics.LEFT | Graphics.TOP);

        //draw left and right icons
        g.drawImage(leftArrow, LEFT_X_INITIAL, LEFT_Y_INITIAL,
                Graphics.LEFT | Graphics.TOP);
        g.drawImage(rightArrow, RIGHT_X_INITIAL, RIGHT_Y_INITIAL,
                Graphics.LEFT | Graphics.TOP);
        // For example, currentPage 2 shows "3/6". The colour is still the fill colour set above.
        g.drawString((currentPage + 1) + "/" + PAGES_NUMBER, 170, 20,
                Graphics.TOP | Graphics.LEFT);

        for (int i = 0; i < pageParagraphs.length; i++) {
            String text = paragraphs[pageParagraphs[i]];

            // Bold and plain paragraphs differ only in font. Both wrap to 200 px starting at x=15.
            if (ifBoldParagraph(pageParagraphs[i])) {
                // draws the bold paragraphs
                y = drawMultilineString(g, mediumFont, text, 15, y, Graphics.LEFT | Graphics.TOP, 200);
            } else {
                // draws the simple paragraphs
                y = drawMultilineString(g, smallFont, text, 15, y, Graphics.LEFT | Graphics.TOP, 200);
            }

        }
        g.setColor(0x000000);
        g.setFont(smallFont);

    }

    protected void pointerPressed(int x, int y) {
        super.pointerPressed(x, y);
        boolean action;
        // The right-arrow test runs first, so a tap at exactly x=175 turns forward.
        if (x >= 175 && x <= 235 && y >= -8 && y <= 52) {
            // right arrow pressed
            action = true;
        } else if (x >= 115 && x <= 175 && y >= -8 && y <= 52) {
            action = false;
        } else {
            // A tap outside both areas changes no page and skips the repaint.
            return;
        }
        userAction(action);
        repaint();
    }

    public String getFile(String file) throws Exception {
        InputStream is = this.getClass().getResourceAsStream(file);
        int len = 0;
        // Reads 64 bytes at a time. Each chunk is turned into a String with the platform default
        // encoding and appended.
        byte[] data = new byte[64];
        StringBuffer sb = new StringBuffer();
        while ((len = is.read(data)) != -1) {
            sb.append(new String(data, 0, len));
        }
        is.close();
        return sb.toString();
    }

    /**
     * Every "\n" ends a piece. The text after the last newline, even if empty, becomes the final
     * element, so "a\nb\n" gives {"a", "b", ""}. Any carriage return stays at the end of its
     * piece.
     */
    private String[] split(String original) {
        Vector nodes = new Vector();

        String separator = "\n";

        int index = original.indexOf(separator);
        while (index >= 0) {
            nodes.addElement(original.substring(0, index));
            original = original.substring(index + separator.length());
            index = original.indexOf(separator);
        }

        nodes.addElement(original);

        // Create splitted string array
        String[] result = new String[nodes.size()];
        if (nodes.size() > 0) {
            for (int loop = 0; loop < nodes.size(); loop++) {
                result[loop] = (String) nodes.elementAt(loop);
                System.out.println(result[loop]);
            }
        }
        return result;
    }

    // take an input string and break it into lines based on a given width
    // at the given font.
    static Vector wrap(String text, Font font, int width) {
        // Greedy fill. The inner loop grows the line one word at a time and stops when the next
        // word would pass width. For example, "ab cd ef" where only "ab cd" fits gives "ab cd "
        // (trailing space kept) and then "ef".
        Vector result = new Vector();
        // if we aren't given any text, just return the empty vector
        if (text == null) {
            return result;
        }

        boolean hasMore = true;
        int current = 0;
        int lineBreak = -1;
        int nextSpace = -1;

        while (hasMore) {
            do {
                lineBreak = nextSpace;
                // lineBreak reaching the last index ends the text. For empty text both values are
                // -1, so one empty line is returned and a blank paragraph still takes up one line
                // of height.
                if (lineBreak == (text.length() - 1)) {
                    hasMore = false;
                    break;
                }

                nextSpace = text.indexOf(' ', lineBreak + 1);
                if (nextSpace == -1) {
                    // With no more spaces, the candidate line runs to the end of the text.
                    nextSpace = text.length() - 1;
                }
                // A space ending the line is not measured, but the text's last character is.
                int linewidth = font.substringWidth(text, current,
                        nextSpace - current + (text.charAt(nextSpace) == ' ' ? 0 : 1));
                if (linewidth > width) {
                    break;
                }

            } while (true);

            // The line includes the space that ended it. current moves just past that space.
            String line = text.substring(current, lineBreak + 1);
            result.addElement(line);
            current = lineBreak + 1;
        }

        return result;
    }

    public static int drawMultilineString(Graphics g,
            Font f, String str, int x, int y, int anchor, int width) {
        g.setFont(f);
        Vector lines = wrap(str, f, width);   // generate wrapped lines of text
        for (int i = 0; i < lines.size(); i++) {
            int liney = y + i * f.getHeight();
            g.drawString((String) lines.elementAt(i), x, liney, anchor);
        }
        // Each line advances by the font height, so three lines return y + 3 * height. Null text
        // gives no lines and returns y unchanged.
        return y + lines.size() * f.getHeight();  // return final drawn y position
    }

    protected void showNotify() {
        // Each time the screen becomes visible it starts again at page 1.
        currentPage = 0;
    }

    /**
     * Go to main menu screen or turn the page
     */
    protected void keyPressed(int keyCode) {
        boolean action = false;
        System.out.println("KeyCode name" + keyCode);

        // Going back to main menu
        if (keyCode == 109 || keyCode == KEY_NUM0) {
            Display.getDisplay(midlet).setCurrent(mmScreen);
            return;
        }


        // Determine non-numeric key action
        switch (getGameAction(keyCode)) {
            case RIGHT:
                action = true;
                break;
            case KEY_NUM6:
                action = true;
                break;
            case LEFT:
                break;
            default:
                // Any other key leaves the page as it is.
                return;
        }
        userAction(action);
        repaint();
    }

    private void userAction(boolean action) {
        // The page index stays within 0..5, so forward on the last page and back on the first do
        // nothing.
        if (action == true && currentPage < PAGES_NUMBER - 1) {
            currentPage++;
        }
        if (action == false && currentPage > 0) {
            currentPage--;
        }
    }
} // end class HelpScreen
