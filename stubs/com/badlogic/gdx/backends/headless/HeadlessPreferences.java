// Backend part of the libGDX stand-in (old API): Preferences kept in a java.util.Properties file
// named after them, in the folder named by the system property gdx.preferences.dir (default
// ~/.prefs); flush writes it.
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.Properties;

public class HeadlessPreferences implements Preferences {
	private final Properties properties = new Properties();
	private final File file;

	public HeadlessPreferences(String name) {
		file = new File(System.getProperty("gdx.preferences.dir", System.getProperty("user.home") + "/.prefs"), name);
		if (file.exists()) {
			try (InputStream in = new FileInputStream(file)) {
				properties.load(in);
			} catch (IOException e) {
				throw new GdxRuntimeException("Couldn't read preferences: " + file, e);
			}
		}
	}

	public void putBoolean(String key, boolean val) {
		properties.setProperty(key, Boolean.toString(val));
	}

	public void putInteger(String key, int val) {
		properties.setProperty(key, Integer.toString(val));
	}

	public boolean getBoolean(String key, boolean defValue) {
		String v = properties.getProperty(key);
		return v == null ? defValue : Boolean.parseBoolean(v);
	}

	public int getInteger(String key) {
		return getInteger(key, 0);
	}

	public int getInteger(String key, int defValue) {
		String v = properties.getProperty(key);
		// A stored value that is not a whole number throws NumberFormatException in this stub,
		// while libGDX's desktop preferences catch the exception and return defValue.
		return v == null ? defValue : Integer.parseInt(v);
	}

	public void flush() {
		file.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(file)) {
			properties.store(out, null);
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't write preferences: " + file, e);
		}
	}
}
