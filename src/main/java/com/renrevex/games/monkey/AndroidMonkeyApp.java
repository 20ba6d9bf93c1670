/*
 * Starts the game on Android, giving the publisher layer this activity as its context before the
 * game is created.
 */
package com.renrevex.games.monkey;

import android.os.Bundle;

import com.badlogic.gdx.backends.android.AndroidApplication;
import com.renrevex.games.monkey.game.MonkeyApplication;

import df.util.enjoysrc.monkeyrope.EnjoyitMonkeyropeSxdmx;

import dy.android.at.monkeyrope.OpenSLSoundManager;
import dy.android.engine.utils.AssetLoader;

/**
 * The Android start: the publisher's layer, OpenSL sounds, then the game.
 */
public class AndroidMonkeyApp extends AndroidApplication {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		EnjoyitMonkeyropeSxdmx.initCtx(this);
		// Set before initialize, so sounds the game loads once it starts come from the OpenSL
		// manager.
		AssetLoader.soundManager = new OpenSLSoundManager(this);
		initialize(new MonkeyApplication(), false);
	}
}
