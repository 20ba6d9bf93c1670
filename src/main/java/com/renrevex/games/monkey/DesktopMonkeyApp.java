/*
 * Desktop entry point: turns on development profiling and opens an 800x480 JOGL window running
 * MonkeyApplication.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.backends.jogl.JoglApplication;
import com.renrevex.games.monkey.game.MonkeyApplication;

import dy.android.engine.utils.Profiler;

public class DesktopMonkeyApp {

	public static void main(String[] args) {
		Profiler.init(Profiler.LEVEL_DEVELOPMENT);

		new JoglApplication(new MonkeyApplication(), "Macaco!", 800, 480, true);
	}
}
