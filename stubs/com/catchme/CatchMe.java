/*
 * Stand-in for the CatchMe analytics SDK, which can't be had here. It keeps the calls that the game
 * makes in memory and prints them; nothing is sent anywhere.
 */
package com.catchme;

import java.util.Vector;

import javax.microedition.midlet.MIDlet;

public class CatchMe {

	/**
	 * Every call in order: "start:" followed by the key, or "event:" followed by the event name.
	 */
	public static final Vector calls = new Vector();

	public static void OnApplicationStart(String key, MIDlet midlet) {
		record("start:" + key);
	}

	public static void RegisterEvent(String event) {
		record("event:" + event);
	}

	private static void record(String call) {
		calls.addElement(call);
		System.out.println("CatchMe stand-in " + call);
	}
}
