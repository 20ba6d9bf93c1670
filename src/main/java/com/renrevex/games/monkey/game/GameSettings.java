/*
 * Keeps user settings in static fields and persists them in the kaola.pref libGDX Preferences.
 * load must run before save, because save writes into the preferences object that load opens.
 */
package com.renrevex.games.monkey.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

import df.util.type.EnjoyitPrintUtil;

public class GameSettings {
    private static Preferences preferences;
    public static int defaultSensorOrientation = 0;
    public static boolean soundEnabled = true;
    public static boolean musicEnabled = true;
    public static int sensibility;
    public static int orientation;
    public static int lifes;

    static {
		EnjoyitPrintUtil.showInt001(1);
        // Before load runs, sensibility is 2; load falls back to 1 when no value is stored.
        sensibility = 2;
        orientation = defaultSensorOrientation;
    }

    public static void save() {
        preferences.putBoolean("sound", soundEnabled);
		EnjoyitPrintUtil.showInt003(musicEnabled ? 1 : 0);
		preferences.putBoolean("music", musicEnabled);
        preferences.putInteger("sensibility", sensibility);
        preferences.putInteger("orientation", orientation);
        preferences.putInteger("lifes", lifes);
        // flush writes the values to storage; without it the puts may not persist.
        preferences.flush();
    }

    public static void load() {
        preferences = Gdx.app.getPreferences("kaola.pref");
        soundEnabled = preferences.getBoolean("sound", true);
        musicEnabled = preferences.getBoolean("music", true);
        sensibility = preferences.getInteger("sensibility", 1);
        orientation = preferences.getInteger("orientation", defaultSensorOrientation);
        lifes = preferences.getInteger("lifes", 0);
    }
}
