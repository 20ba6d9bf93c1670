/*
 * Drives the main menu and the level chooser through taps and drags at stage points (800 by 480, y
 * up). Each test starts a fresh desktop run with its preferences in a temporary folder and clears
 * static state afterwards. The tests check which screen shows, the settings in memory and as
 * saved, the menu music, the chosen level, and what a purchase entry leaves unchanged.
 */
package com.renrevex.games.monkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.GameScreen;
import com.renrevex.games.monkey.game.GameSettings;
import com.renrevex.games.monkey.game.LoadingScreen;
import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.game.level.LevelState;

import df.util.enjoysrc.monkeyrope.MonkeyropeLevelChooserScreen;
import df.util.enjoysrc.monkeyrope.MonkeyropeMainScreen;

import java.io.ByteArrayOutputStream;
import java.io.PrintStream;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** The main menu and the level chooser, touched where their buttons are. */
public class MenusTest {
	@Rule
	public TemporaryFolder prefs = new TemporaryFolder();

	@After
	public void tearDown() {
		DesktopRun.reset();
	}

	/** The settings as flushed to the preferences folder. */
	private static Preferences saved() {
		// A new instance on each call, so each read reflects the values last flushed to the
		// folder.
		return new HeadlessPreferences("kaola.pref");
	}

	@Test
	public void mainMenuTogglesMusicAndSoundAndStartsTheChooser() {
		DesktopRun run = DesktopRun.start(prefs.getRoot(), false);
		run.mainMenu();
		assertTrue(Sounds.getMusic().isPlaying());

		// (42, 42) is the music toggle. Turning music off clears the setting, stores false and
		// stops the menu music; a second tap restores the stored value and the music.
		run.tap(42, 42);
		assertFalse(GameSettings.musicEnabled);
		assertFalse(saved().getBoolean("music", true));
		assertFalse(Sounds.getMusic().isPlaying());
		run.tap(42, 42);
		assertTrue(saved().getBoolean("music", false));
		assertTrue(Sounds.getMusic().isPlaying());

		// (132, 42) toggles sound; only the setting and its stored value are checked.
		run.tap(132, 42);
		assertFalse(GameSettings.soundEnabled);
		assertFalse(saved().getBoolean("sound", true));

		// (672, 64) is the start button.
		run.tap(672, 64);
		assertTrue(run.screen() instanceof MonkeyropeLevelChooserScreen);
	}

	@Test
	public void openLevelLoadsThroughTheLoadingScreenLockedOneDoesNothing() {
		DesktopRun run = DesktopRun.start(prefs.getRoot(), false);
		run.mainMenu();
		// Level 2 is locked after the main menu shows, so the chooser built next shows it as
		// locked; setState also saves the state.
		LevelMap.getLevel("level_2").setState(LevelState.LOCKED);
		MonkeyropeLevelChooserScreen chooser = run.levelChooser();

		// (370, 180) is level 2's button; a frame later the same chooser is still showing.
		run.tap(370, 180);
		run.frames(1);
		assertSame(chooser, run.screen());

		// Level 1 goes through the loading screen first, then shows the game with that level and
		// the monkey hanging.
		run.tap(230, 240);
		assertTrue(run.screen() instanceof LoadingScreen);
		run.until(GameScreen.class);
		assertSame(LevelMap.getLevel("level_1"), GameContext.level);
		assertTrue(GameContext.logic.monkey.isHanging());
	}

	@Test
	public void backButtonReturnsToTheMainMenu() {
		DesktopRun run = DesktopRun.start(prefs.getRoot(), false);
		run.levelChooser();
		// (726, 438) is the chooser's back button at the top right.
		run.tap(726, 438);
		assertTrue(run.screen() instanceof MonkeyropeMainScreen);

		// Leaving the program from the chooser, where the menu music still plays, stops it.
		run.levelChooser();
		Music music = Sounds.getMusic();
		assertTrue(music.isPlaying());
		run.app.exit();
		assertFalse(music.isPlaying());
	}

	@Test
	public void dragScrollsTheChooserToLevelTen() {
		DesktopRun run = DesktopRun.start(prefs.getRoot(), false);
		MonkeyropeLevelChooserScreen chooser = run.levelChooser();
		// Level 10's button (centre 1100, 190) is off the 800-wide stage until the map scrolls.
		run.tap(700, 190);
		assertSame(chooser, run.screen());

		// Dragging 400 to the left moves level 10's centre from 1100 to 700, onto the stage. The
		// drag alone must not start a level.
		run.drag(700, 240, 300, 240);
		assertSame(chooser, run.screen());

		run.tap(700, 190);
		run.until(GameScreen.class);
		assertSame(LevelMap.getLevel("level_10"), GameContext.level);
	}

	@Test
	public void purchaseEntryBuysNothingAndReturnsToTheChooser() {
		DesktopRun run = DesktopRun.start(prefs.getRoot(), false);
		MonkeyropeLevelChooserScreen chooser = run.levelChooser();
		int lifes = GameSettings.lifes;
		// System.out is captured because LogUtil prints there; the purchase action's log line
		// shows that it ran.
		PrintStream out = System.out;
		ByteArrayOutputStream log = new ByteArrayOutputStream();
		System.setOut(new PrintStream(log, true));
		try {
			// (192, 416) is the purchase entry. StartGameAction performs its action and builds a
			// new chooser instead of starting a level, so the game screen holds no level and the
			// lives are unchanged.
			run.tap(192, 416);
			assertTrue(run.screen() instanceof LoadingScreen);
			run.until(MonkeyropeLevelChooserScreen.class);
		} finally {
			// Restored in finally so a failed wait does not leave the output captured for later
			// tests.
			System.setOut(out);
		}
		assertNotSame(chooser, run.screen());
		assertTrue(log.toString().contains("EnjoyitBuyLife5Action: perform"));
		assertNull(GameContext.gameScreen.level);
		assertEquals(lifes, GameSettings.lifes);
	}
}
