/*
 * The screen behind a refused analytics prompt: a full-screen black canvas that, once shown, puts
 * up PromptOK's notice, whose OK goes on to the splash screen.
 */
package sketchy.j2megames.dingbats;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;

public class BlackCanvas extends Canvas {

	private MainApp midlet;

	public BlackCanvas(MainApp midlet) {
		setFullScreenMode(true);
		this.midlet = midlet;
	}

	protected void paint(Graphics g) {
		g.setColor(0x000000);
		g.fillRect(0, 0, getWidth(), getHeight());
	}

	protected void showNotify() {
		Display.getDisplay(midlet).setCurrent(new PromptOK(midlet).getDisplayable());
	}
}
