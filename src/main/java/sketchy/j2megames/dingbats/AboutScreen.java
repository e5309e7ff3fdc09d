/*
 * Shows a full-screen about page listing the vendor, name and version read from the application's
 * descriptor properties, with a privacy-policy button image. The constructor loads every image
 * once, and paint draws them at fixed coordinates laid out for a 240x320 screen. A touch in the
 * band y 220 to 270, or the policy key, hands the policy address to the platform through
 * openPolicy. The back key returns to the main menu screen passed into the constructor.
 */
package sketchy.j2megames.dingbats;

import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;
import javax.microedition.lcdui.game.GameCanvas;
import javax.microedition.lcdui.game.LayerManager;
import javax.microedition.lcdui.game.Sprite;
import javax.microedition.midlet.MIDlet;

public class AboutScreen extends GameCanvas {


	private LayerManager layerManager = new LayerManager();    
	/**
	 * Bold small font used for all the info text.
	 */
	private Font font = Font.getFont(Font.FACE_PROPORTIONAL,Font.STYLE_BOLD, Font.SIZE_SMALL); 
	
	private Image bgImage;
	private Image logo, infoBar, aboutBG, policy;
	private MainMenuScreen mmScreen;    
	private MIDlet midlet;
	private Sprite bgSprite;
	private static final String privacyURL = "http://www.games-studio.example/privacypolicy.html";


	public AboutScreen(MIDlet midlet, MainMenuScreen mmScreen){        
		super (false);
		// key events are not suppressed, they are delivered to keyPressed
		this.setFullScreenMode(true);	
		this.midlet = midlet;
		this.mmScreen = mmScreen;
		// If any image fails to load, the later assignments are skipped, and layerManager keeps
		// the instance created at its declaration.
		try {
			bgImage = Image.createImage("/MENU_HIGHSCORES_BG.png");
			infoBar = Image.createImage("/MENU_INFO_BAR.png");
			aboutBG = Image.createImage("/ABOUT_BG.png");
			logo = Image.createImage("/LOGO.png");
			policy = Image.createImage("/privacy_btn.png");
			bgSprite = new Sprite(bgImage);
			layerManager = new LayerManager();
			layerManager.append(bgSprite);    
			
		} catch (Exception rse) {
			System.out.println("Record Store Exception in the ctor."+ rse);
		}
	}
	
	protected void pointerPressed(int x, int y){
		super.pointerPressed(x, y);
		// Touch in the privacy policy area
		if ((y >= 220) && (y <= 270)){
			openPolicy();
		} 
	}
	
	
	protected void keyPressed(int keyCode) {
		System.out.println("Main menu screen Pressed key "+keyCode);
		
		// Key code 109 or the 0 key goes back to the menu screen given to the constructor. Key
		// code 103 or the 5 key opens the policy.
		if(keyCode == 109 || keyCode == KEY_NUM0){
			Display.getDisplay(midlet).setCurrent(mmScreen);
		} else if(keyCode == 103 || keyCode == KEY_NUM5){
			openPolicy();			
		}		
	}	

	public void paint (Graphics g){
		g.setColor(0x2c1406);
		g.fillRect(0,0,getWidth(), getHeight());
		g.drawImage(bgImage, 0, 0, Graphics.TOP | Graphics.LEFT);
		// About background
		g.drawImage(aboutBG, 5, 120, Graphics.TOP | Graphics.LEFT);
		
		g.setFont(Font.getFont(Font.FACE_PROPORTIONAL, Font.STYLE_PLAIN, Font.SIZE_MEDIUM));
		
		g.drawImage(logo, 120, 20, Graphics.HCENTER | Graphics.TOP);
		g.drawImage(infoBar, 0, 304, Graphics.TOP | Graphics.LEFT);
		// Privacy policy button
		g.drawImage(policy, 30, 250, Graphics.TOP | Graphics.LEFT);
		
		// Display app name, version etc
		g.setColor(0x000000);
		g.setFont(font);
		
		g.drawString("Developer name:", 40, 130, Graphics.TOP | Graphics.LEFT);
		g.drawString(midlet.getAppProperty("MIDlet-Vendor"), 40, 145, Graphics.TOP | Graphics.LEFT);

		g.drawString("Application name:", 40, 165, Graphics.TOP | Graphics.LEFT);
		g.drawString(midlet.getAppProperty("MIDlet-Name"), 40, 180, Graphics.TOP | Graphics.LEFT);

		g.drawString("Application version:", 40, 200, Graphics.TOP | Graphics.LEFT);
		g.drawString(midlet.getAppProperty("MIDlet-Version"), 40, 215, Graphics.TOP | Graphics.LEFT);
		
		
	}

	/**
	 * Any exception from the platform request is only printed, and the about screen stays current.
	 */
	private void openPolicy(){
	    try {
	        midlet.platformRequest(privacyURL);
	    } catch (Exception ex) {
	        ex.printStackTrace();
	    }		
	}
	

}
