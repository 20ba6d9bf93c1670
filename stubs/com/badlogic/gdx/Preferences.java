// Stand-in for libGDX's Preferences (old API).
package com.badlogic.gdx;

/**
 * Declares only part of libGDX's Preferences.
 */
public interface Preferences {
	public void putBoolean(String key, boolean val);

	public void putInteger(String key, int val);

	public boolean getBoolean(String key, boolean defValue);

	public int getInteger(String key);

	public int getInteger(String key, int defValue);

	public void flush();
}
