package sketchy.j2megames.dingbats;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.Enumeration;
import java.util.Vector;

import javax.microedition.lcdui.Alert;
import javax.microedition.lcdui.Command;
import javax.microedition.lcdui.Displayable;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;
import org.microemu.device.DeviceFactory;
import org.microemu.device.impl.ButtonName;
import org.microemu.device.j2se.J2SEButton;
import org.microemu.device.j2se.J2SEInputMethod;

/**
 * Starts MainApp in MicroEmulator's headless host, on a 240x320 device with an empty record store,
 * and presses the device's buttons the way its keyboard does.
 */
class Emulator {

	static MainApp start() {
		Headless.main(new String[] { "--appclassloader", "system", "--resizableDevice", "240", "320",
				"--propertiesjad", "target/dingbats.jad", MainApp.class.getName() });
		return (MainApp) MIDletBridge.getCurrentMIDlet();
	}

	static Displayable current() {
		return MIDletBridge.getMIDletAccess().getDisplayAccess().getCurrent();
	}

	/** Waits until the display shows an instance of type, and returns it. */
	static Displayable await(Class type) throws InterruptedException {
		for (int i = 0; i < 100 && !type.isInstance(current()); i++) {
			Thread.sleep(50);
		}
		assertTrue("showing " + current() + ", not " + type.getName(), type.isInstance(current()));
		return current();
	}

	static void press(ButtonName name) throws InterruptedException {
		J2SEInputMethod input = (J2SEInputMethod) DeviceFactory.getDevice().getInputMethod();
		for (Enumeration e = DeviceFactory.getDevice().getButtons().elements(); e.hasMoreElements();) {
			J2SEButton button = (J2SEButton) e.nextElement();
			if (button.getFunctionalName() == name) {
				input.buttonPressed(button, '\0');
				input.buttonReleased(button, '\0');
				Thread.sleep(100);
				return;
			}
		}
		throw new AssertionError("no button " + name);
	}

	/** Chooses the current screen's command labelled label, as its soft key would. */
	static void choose(String label) throws Exception {
		Displayable d = current();
		Method commands = Displayable.class.getDeclaredMethod("getCommands");
		commands.setAccessible(true);
		for (Enumeration e = ((Vector) commands.invoke(d)).elements(); e.hasMoreElements();) {
			Command c = (Command) e.nextElement();
			if (c.getLabel().equals(label)) {
				MIDletBridge.getMIDletAccess().getDisplayAccess().commandAction(c, d);
				Thread.sleep(100);
				return;
			}
		}
		throw new AssertionError("no command " + label + " on " + d);
	}

	/** Reads a field that the screen keeps to itself, such as a level's answer. */
	static Object field(Object owner, String name) throws Exception {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** Answers the consent prompt with "Yes" and waits for the menu. */
	static MainMenuScreen toMenu() throws Exception {
		start();
		await(Alert.class);
		choose("Yes");
		return (MainMenuScreen) await(MainMenuScreen.class);
	}

	/** Chooses Start Game in the menu and waits for the game. */
	static Board startGame() throws InterruptedException {
		press(ButtonName.DOWN);
		press(ButtonName.SELECT);
		return (Board) await(Board.class);
	}
}
