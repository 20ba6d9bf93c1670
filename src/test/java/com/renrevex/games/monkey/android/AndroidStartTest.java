/*
 * Starts AndroidMonkeyApp as a Robolectric activity on a landscape 1000x600 dp screen. Before each
 * test it clears the static game and libGDX state, builds the activity and idles two seconds so
 * the main menu shows. Taps are given as 800x480 stage points and mapped to the real screen size.
 * ExitTrap catches System.exit to check the quit paths. The static handler is read to see the
 * messages the about, help and more buttons post, and the purchase callbacks are checked against
 * the saved lives and the level states.
 */
package com.renrevex.games.monkey.android;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.KeyEvent;
import android.view.MotionEvent;

import com.badlogic.gdx.Gdx;
import com.renrevex.games.monkey.AndroidMonkeyApp;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.GameSettings;
import com.renrevex.games.monkey.game.LevelChooserScreen;
import com.renrevex.games.monkey.game.LoadingScreen;
import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.game.level.LevelState;

import df.util.enjoysrc.monkeyrope.EnjoyitBuyLevelOtherAction;
import df.util.enjoysrc.monkeyrope.EnjoyitBuyLife100Action;
import df.util.enjoysrc.monkeyrope.EnjoyitBuyLife40Action;
import df.util.enjoysrc.monkeyrope.EnjoyitBuyLife5Action;
import df.util.enjoysrc.monkeyrope.EnjoyitMonkeyropeSxdmx;
import df.util.enjoysrc.monkeyrope.MonkeyropeMainScreen;

import dy.android.at.monkeyrope.OpenSLSoundManager;
import dy.android.engine.utils.AssetLoader;
import dy.android.engine.utils.Profiler;

import java.lang.reflect.Field;
import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** The Android start in its host: AndroidMonkeyApp on the AndroidApplication stand-in, frames by idling the main looper. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w1000dp-h600dp-land-mdpi")
public class AndroidStartTest {
	/**
	 * The message codes the menu buttons post to the handler; a test checks that each one is
	 * queued and then handled.
	 */
	private static final int MSG_ABOUT = 29, MSG_MORE = 30, MSG_HELP = 31;
	private AndroidMonkeyApp app;

	@Before
	public void setUp() throws Exception {
		// Statics left by an earlier test would let the new activity reuse an old game, so all of
		// them are cleared before the build.
		GameContext.game = null;
		GameContext.app = null;
		GameContext.gameScreen = null;
		GameContext.level = null;
		GameContext.logic = null;
		LevelMap.levels = null;
		LevelMap.levelArray = null;
		Gdx.app = null;
		Gdx.input = null;
		Gdx.graphics = null;
		// The profiler instance is held in a private static field, so reflection clears it, and
		// the profiling flag is turned off too.
		Field profiler = Profiler.class.getDeclaredField("profiler");
		profiler.setAccessible(true);
		profiler.set(null, null);
		Profiler.IS_PROFILING = false;
		// Robolectric's setup() drives the activity through create, start and resume, so the
		// game's start runs here.
		app = Robolectric.buildActivity(AndroidMonkeyApp.class).setup().get();
		// Two seconds of looper time are enough for loading to reach the main menu.
		frames(2000);
		assertTrue(GameContext.app.getScreen() instanceof MonkeyropeMainScreen);
	}

	private static void frames(long ms) {
		shadowOf(Looper.getMainLooper()).idleFor(ms, TimeUnit.MILLISECONDS);
	}

	/** A tap where a person touches the 800x480 stage point (x, y), mapped through the screen size. */
	private void tap(float x, float y) {
		// x scales with the screen width; y is flipped because stage y points up and touch y
		// points down, so stage y 480 maps to 0 and stage y 0 to the full height. On a 1000 px
		// width, stage x 400 becomes 500.
		float sx = x * Gdx.graphics.getWidth() / 800, sy = Gdx.graphics.getHeight() * (1 - y / 480);
		long t = SystemClock.uptimeMillis();
		// Down and up carry the same timestamp, so the game sees an instant tap.
		app.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, sx, sy, 0));
		app.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, sx, sy, 0));
	}

	/** Runs the frames with System.exit trapped, and tells whether the exit was reached. */
	private static boolean exits() {
		// 100 ms of looper time give a queued exit the chance to run inside the trap.
		return ExitTrap.exits(() -> frames(100));
	}

	private static Handler handler() throws Exception {
		// mHand is static, so get(null) reads it without an instance.
		Field f = EnjoyitMonkeyropeSxdmx.class.getDeclaredField("mHand");
		f.setAccessible(true);
		return (Handler) f.get(null);
	}

	private int savedLives() {
		// Reads the lives from the preferences file the game saves to; the default gives 0 when
		// nothing was saved.
		return app.getSharedPreferences("kaola.pref", Context.MODE_PRIVATE).getInt("lifes", 0);
	}

	@Test
	public void startReachesMainMenuInFullModeWithOpenSLSounds() {
		assertSame(app, Gdx.app);
		assertEquals(LevelState.UNLOCKED, LevelMap.getLevel("level_1").state);
		assertEquals(LevelState.LOCKED, LevelMap.getLevel("level_2").state);
		assertNotNull(LevelMap.getLevel("level_other"));
		OpenSLSoundManager sounds = (OpenSLSoundManager) AssetLoader.soundManager;
		// On Android the sound manager is the OpenSL one, and its pool lists 15 sound files.
		assertEquals(15, sounds.getSoundPool().files.size());
	}

	@Test
	public void quitButtonAndBackKeyExit() {
		// (758, 438) is the quit button at the top right.
		tap(758, 438);
		assertTrue(exits());
		// BACK pressed and released on the main menu exits as well.
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		app.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertTrue(exits());
	}

	@Test
	public void feedbackShareInfoSendAboutHelpMore() throws Exception {
		Handler handler = handler();
		// Three buttons along the bottom at stage y 42; each tap posts one message.
		float[] xs = { 222, 312, 402 };
		int[] messages = { MSG_ABOUT, MSG_HELP, MSG_MORE };
		for (int i = 0; i < 3; i++) {
			tap(xs[i], 42);
			assertTrue(handler.hasMessages(messages[i]));
			// Running frames handles the message without exiting, so the message is no longer
			// queued.
			assertFalse(exits());
			assertFalse(handler.hasMessages(messages[i]));
		}
		assertTrue(GameContext.app.getScreen() instanceof MonkeyropeMainScreen);
	}

	@Test
	public void purchaseCallbacks() {
		// Each bought pack adds to the saved lives: 5, then 5 + 40 = 45, then 45 + 100 = 145, and
		// the in-memory setting follows.
		new EnjoyitBuyLife5Action("level_life5").onBuySuccess();
		assertEquals(5, savedLives());
		new EnjoyitBuyLife40Action("level_life40").onBuySuccess();
		assertEquals(45, savedLives());
		new EnjoyitBuyLife100Action("level_life100").onBuySuccess();
		assertEquals(145, savedLives());
		assertEquals(145, GameSettings.lifes);

		// (672, 64) is start, which opens the level chooser.
		tap(672, 64);
		frames(100);
		assertTrue(GameContext.app.getScreen() instanceof LevelChooserScreen);
		// Buying the extra levels puts a new levels map in place and unlocks level 2.
		HashMap<String, LevelState> before = LevelMap.levels;
		new EnjoyitBuyLevelOtherAction("level_other").onBuySuccess();
		assertNotSame(before, LevelMap.levels);
		assertEquals(LevelState.UNLOCKED, LevelMap.getLevel("level_2").state);
		// The first tap at (370, 180) after the purchase leaves the chooser showing; a second tap
		// 100 ms later starts loading.
		frames(900);
		tap(370, 180);
		frames(50);
		assertTrue(GameContext.app.getScreen() instanceof LevelChooserScreen);
		frames(100);
		tap(370, 180);
		frames(50);
		assertTrue(GameContext.app.getScreen() instanceof LoadingScreen);
	}

	@Test
	public void purchaseEntryBuysNothing() {
		// The entry at (192, 416) starts loading at once, and a second later a new chooser shows
		// with nothing bought and no lives added.
		tap(672, 64);
		frames(100);
		Object chooser = GameContext.app.getScreen();
		tap(192, 416);
		assertTrue(GameContext.app.getScreen() instanceof LoadingScreen);
		frames(1000);
		assertTrue(GameContext.app.getScreen() instanceof LevelChooserScreen);
		assertNotSame(chooser, GameContext.app.getScreen());
		assertEquals(0, savedLives());
		assertEquals(0, GameSettings.lifes);
	}
}
