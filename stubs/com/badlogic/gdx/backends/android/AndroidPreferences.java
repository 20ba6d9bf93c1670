// Backend part of the libGDX Android stand-in (old API): Preferences kept in SharedPreferences;
// puts wait in an editor until flush commits them.
package com.badlogic.gdx.backends.android;

import android.content.SharedPreferences;

import com.badlogic.gdx.Preferences;

public class AndroidPreferences implements Preferences {
	private final SharedPreferences prefs;
	private final SharedPreferences.Editor editor;

	public AndroidPreferences(SharedPreferences prefs) {
		this.prefs = prefs;
		editor = prefs.edit();
	}

	public void putBoolean(String key, boolean val) {
		editor.putBoolean(key, val);
	}

	public void putInteger(String key, int val) {
		editor.putInt(key, val);
	}

	public boolean getBoolean(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public int getInteger(String key) {
		return getInteger(key, 0);
	}

	public int getInteger(String key, int defValue) {
		return prefs.getInt(key, defValue);
	}

	public void flush() {
		editor.commit();
	}
}
