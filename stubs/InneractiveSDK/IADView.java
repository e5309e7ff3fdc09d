/*
 * Stand-in for the Inneractive ad SDK, which can't be had here. An interstitial is a plain alert
 * titled "Advertisement" with no ad in it; dismissing it tells the listener that the ad was skipped
 * and gives the display back to the screen that was showing.
 */
package InneractiveSDK;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.CommandListener;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Displayable;
import javax.microedition.midlet.MIDlet;

public class IADView {

	/**
	 * The interstitial now showing, or null; a request while one shows is ignored.
	 */
	private static Alert showing;

	public static void displayInterstitialAd(MIDlet midlet, final InneractiveAdEventsListener listener) {
		if (showing != null) {
			return;
		}
		final Display display = Display.getDisplay(midlet);
		final Displayable previous = display.getCurrent();
		showing = new Alert("Advertisement", "Ad placeholder", null, null);
		showing.setTimeout(Alert.FOREVER);
		showing.setCommandListener(new CommandListener() {
			public void commandAction(Command c, Displayable d) {
				showing = null;
				listener.inneractiveOnSkipAd();
				display.setCurrent(previous);
			}
		});
		display.setCurrent(showing);
	}
}
