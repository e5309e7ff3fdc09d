/*
 * Starts the game: it sets up the two sound effects, then shows either the analytics consent
 * prompt or the splash screen, depending on the saved analytics choice.
 */
package sketchy.j2megames.dingbats;

import com.catchme.CatchMe;

import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class MainApp extends MIDlet {

    Board b;
    /**
     * Created together with the MIDlet, so menu images and all menu sub-screens are built before
     * startApp runs.
     */
    MainMenuScreen menu = new MainMenuScreen(this);

    /**
     * Each call also starts another menu redraw thread.
     */
    void mainMenu(Display d) {
        d.setCurrent(menu);
        menu.start();
    }

    private String[] prepareSounds() {
        String[] sounds = new String[2];
        sounds[0] = SoundEffects.DINGBATS_FAIL;
        sounds[1] = SoundEffects.DINGBATS_SUCCESS;

        return sounds;
    }

    public void startApp() {
        // startApp runs again when the MIDlet resumes from a pause; the screen it left stays.
        if (Display.getDisplay(this).getCurrent() != null) {
            return;
        }
        SoundEffects.initialize(this, prepareSounds());

        final String catchMeKey = "YOUR_CATCHME_KEY"; // CatchMe key

        Prompt prom = new Prompt(this, catchMeKey);
        //Start main splash screen if analytics is not deferred
        Boolean state = OptionsScreen.getAnalyticsState();
        // null means no choice has been saved yet, so the prompt takes the place of the splash
        // screen.
        if (state == null) { //Analytics deferred, first load

            Display.getDisplay(this).setCurrent(prom.getDisplayable());
        } else {
          if (state) { 
              // The analytics call runs only when the saved choice is true.
              CatchMe.OnApplicationStart(catchMeKey, this);
          }
          Display.getDisplay(this).setCurrent(new SplashScreen(this));
        }
          System.out.println("Start app");
       

    }

    public void pauseApp() {
    }

    public void destroyApp(boolean unconditional) {
    }
}
