// Stand-in for libGDX's Application (old API).
package com.badlogic.gdx;

public interface Application {
	public Preferences getPreferences(String name);

	public void log(String tag, String message);

	public void log(String tag, String message, Throwable exception);

	public void exit();
}
