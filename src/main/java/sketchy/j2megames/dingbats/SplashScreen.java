/*
 * Shows two timed splash images in turn and then hands control to the main menu. The constructor
 * loads the images and schedules a timer task; after 1000 ms the task moves the state from the
 * first splash to the second, repaints and schedules a fresh task, and after another 1000 ms that
 * task cancels the timer and calls the parent's mainMenu. The state field is written on the timer
 * thread and read by paint.
 */
package sketchy.j2megames.dingbats;

import java.util.Timer;
import java.util.TimerTask;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * The welcome splash screen
 */
public class SplashScreen extends Canvas {

	private static class SplashTimerTask
		extends TimerTask
	{
		private final SplashScreen screen;

		private SplashTimerTask(SplashScreen screen) {
			this.screen = screen;
		}

		public final void run() {
			switch (screen.state) {
				case STATE_PING_SPLASH:
					screen.state = STATE_GAME_SPLASH;
					screen.repaint();

					// A new task is needed because a java.util.Timer refuses to schedule a
					// TimerTask that was already scheduled.
					SplashTimerTask task = new SplashTimerTask(screen);
					screen.timer.schedule(task, GAME_SPLASH_TIME);
					break;

				case STATE_GAME_SPLASH:
					// Cancelling ends the timer's thread, so no task runs after the switch to the
					// main menu.
					screen.timer.cancel();
					screen.parent.mainMenu(Display.getDisplay(screen.parent));
					break;

				default:
					break;
			}
		}
	}

	public Image backgroundImage;
	public Image pingBellSplash;

	MainApp parent;

	private int state = STATE_PING_SPLASH;

	private Timer timer = new Timer();

	private final static int PING_SPLASH_TIME = 1000;
	private final static int GAME_SPLASH_TIME = 1000;

	public final static int STATE_PING_SPLASH = 1;
	public final static int STATE_GAME_SPLASH = 2;

	/**
	 * Constructor
	 *
	 * @param parent
	 *            The main App screen.
	 */
	public SplashScreen(MainApp parent) {

		setFullScreenMode(true);
		this.parent = parent;

		SplashTimerTask task = new SplashTimerTask(this);

		// load the splash screens
		try {

			backgroundImage = Image.createImage("/BG_SPLASH.png");
			pingBellSplash = Image.createImage("/PTB_SPLASH.png");

		} catch (Exception ex) {
			System.out.println(ex.toString());
		}

		// schedule
		timer.schedule(task, PING_SPLASH_TIME);
	}

	/**
	 * Paint the splash screens at the right times.
	 * @param g
	 */
	protected void paint(Graphics g) {
		g.drawImage(backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);

		switch (state) {
		case STATE_PING_SPLASH:
			g.drawImage(pingBellSplash, 0, 0, Graphics.LEFT | Graphics.TOP);
			break;
		case STATE_GAME_SPLASH:
			g.drawImage(backgroundImage, 0, 0, Graphics.LEFT | Graphics.TOP);
			break;

		default:
			break;
		}
	}

}
