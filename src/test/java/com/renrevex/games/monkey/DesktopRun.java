package com.renrevex.games.monkey;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.backends.headless.HeadlessInput;
import com.badlogic.gdx.backends.jogl.JoglApplication;
import com.renrevex.games.monkey.audio.GdxSoundManager;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.GameScreen;
import com.renrevex.games.monkey.game.MonkeyApplication;
import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.logic.GameLogic;

import df.util.enjoysrc.monkeyrope.MonkeyropeLevelChooserScreen;
import df.util.enjoysrc.monkeyrope.MonkeyropeMainScreen;

import dy.android.engine.utils.AssetLoader;
import dy.android.engine.utils.Profiler;

import java.io.File;
import java.lang.reflect.Field;

/**
 * Test helper: starts the desktop program on the stand-in backend with frames run by hand and
 * preferences kept in the given folder, and touches the screen where a person would.
 */
public class DesktopRun {
	public final JoglApplication app;
	public final HeadlessInput input;

	private DesktopRun() {
		app = (JoglApplication) Gdx.app;
		input = app.input;
	}

	/** The desktop start, DesktopMonkeyApp.main, or the remote input mode beside it. */
	public static DesktopRun start(File prefsDir, boolean remote) {
		reset();
		System.setProperty("gdx.frames", "manual");
		System.setProperty("gdx.preferences.dir", prefsDir.getPath());
		if (remote) {
			new JoglApplication(new MonkeyApplication(true), "Macaco!", 800, 480, true);
		} else {
			DesktopMonkeyApp.main(new String[0]);
		}
		return new DesktopRun();
	}

	/** Clears the static state that one run leaves for the next. */
	public static void reset() {
		try {
			GameContext.dispose();
		} catch (RuntimeException ignored) {
		}
		GameContext.app = null;
		GameContext.game = null;
		GameContext.gameScreen = null;
		GameContext.logic = null;
		GameContext.level = null;
		GameContext.environment = null;
		GameContext.eventListener = null;
		LevelMap.levels = null;
		LevelMap.levelArray = null;
		AssetLoader.soundManager = new GdxSoundManager();
		try {
			Field f = Profiler.class.getDeclaredField("profiler");
			f.setAccessible(true);
			f.set(null, null);
		} catch (ReflectiveOperationException e) {
			throw new IllegalStateException(e);
		}
		Profiler.IS_PROFILING = false;
		Gdx.app = null;
		Gdx.input = null;
		Gdx.graphics = null;
	}

	public void frames(float seconds) {
		for (int i = 0, n = Math.round(seconds * 60); i < n; i++) {
			app.frame(1 / 60f);
		}
	}

	public Screen screen() {
		return GameContext.app.getScreen();
	}

	/** Runs frames until the given screen shows, for at most ten seconds. */
	public <T extends Screen> T until(Class<T> type) {
		for (int i = 0; i < 600 && !type.isInstance(screen()); i++) {
			app.frame(1 / 60f);
		}
		if (!type.isInstance(screen())) {
			throw new AssertionError("expected " + type.getSimpleName() + " but showing " + screen());
		}
		return type.cast(screen());
	}

	public MonkeyropeMainScreen mainMenu() {
		return until(MonkeyropeMainScreen.class);
	}

	/** The main menu's start button. */
	public MonkeyropeLevelChooserScreen levelChooser() {
		mainMenu();
		tap(672, 64);
		return until(MonkeyropeLevelChooserScreen.class);
	}

	/** Level 1's button in the level chooser: the game shows. */
	public GameLogic playLevel1() {
		levelChooser();
		tap(230, 240);
		until(GameScreen.class);
		return GameContext.logic;
	}

	/** A tap at a point of the 800×480 stage (y up), on the 800×480 window (y down). */
	public void tap(float x, float y) {
		input.touchDown((int) x, 480 - (int) y, 0);
		app.frame(1 / 60f);
		input.touchUp((int) x, 480 - (int) y, 0);
		app.frame(1 / 60f);
	}

	/** A drag across the stage (y up) from (x0, y0) to (x1, y1), in steps of a frame each. */
	public void drag(float x0, float y0, float x1, float y1) {
		input.touchDown((int) x0, 480 - (int) y0, 0);
		for (int i = 1; i <= 8; i++) {
			input.touchDragged((int) (x0 + (x1 - x0) * i / 8), 480 - (int) (y0 + (y1 - y0) * i / 8), 0);
			app.frame(1 / 60f);
		}
		input.touchUp((int) x1, 480 - (int) y1, 0);
		app.frame(1 / 60f);
	}

	public void key(int keycode) {
		input.keyDown(keycode);
		input.keyUp(keycode);
		app.frame(1 / 60f);
	}
}
