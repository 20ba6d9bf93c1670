/*
 * Drives a desktop run from the main menu into level 1 and checks the pause flow. The pause button
 * and the P, BACK and MENU keys each open the options screen and stop the music, and OK or BACK
 * returns to the same game screen with the music playing again. Options changed there are written
 * to preferences under the temporary folder, and a fresh start on that folder reads them back over
 * values set in memory. Each test starts its own run, and tearDown resets the shared static state.
 */
package com.renrevex.games.monkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.GameScreen;
import com.renrevex.games.monkey.game.GameSettings;
import com.renrevex.games.monkey.game.OptionsScreen;

import df.util.enjoysrc.monkeyrope.MonkeyropeMainScreen;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Pausing the game into the options screen, and the options it saves. */
public class OptionsTest {
	/**
	 * A new folder for each test holds the saved preferences, so options saved in one test never
	 * reach another.
	 */
	@Rule
	public TemporaryFolder prefs = new TemporaryFolder();

	@After
	public void tearDown() {
		// Runs after every test, pass or fail, so the next test starts from reset static game
		// state.
		DesktopRun.reset();
	}

	/** Main menu, start, level 1's button: the game shows. */
	private DesktopRun play() {
		// false keeps the window's own input; RemoteAndProfilerTest passes true for the remote
		// mode.
		DesktopRun run = DesktopRun.start(prefs.getRoot(), false);
		run.playLevel1();
		return run;
	}

	/**
	 * The pause button: the 70 px square in the window's top-right corner. Both halves of the tap
	 * reach the game's input, as the events queued in one frame do.
	 */
	private static void pause(DesktopRun run) {
		// The processor is captured before the press, so the release below still goes to the
		// game's processor.
		InputProcessor game = Gdx.input.getInputProcessor();
		// Window coordinates are y-down: 765 = 800 - 35 and 35 are the centre of the 70 px
		// top-right square.
		run.input.touchDown(765, 35, 0);
		game.touchUp(765, 35, 0, 0);
		// One frame lets the game act on the tap and switch to the options screen.
		run.app.frame(1 / 60f);
	}

	@Test
	public void pauseButtonAndKeysOpenOptionsOkAndBackReturn() {
		DesktopRun run = play();
		GameScreen game = (GameScreen) run.screen();
		// Music plays in the game; the options screen must stop it and the return must start it
		// again.
		assertTrue(Sounds.getMusic().isPlaying());

		pause(run);
		assertTrue(run.screen() instanceof OptionsScreen);
		assertFalse(Sounds.getMusic().isPlaying());
		// No release has happened yet, so the monkey must still be on its starting rope while
		// paused.
		assertTrue(GameContext.logic.monkey.isHanging());
		// (400, 72) is OK at the bottom centre; the return must bring back the same GameScreen
		// instance, not a new one.
		run.tap(400, 72);
		assertSame(game, run.screen());
		assertTrue(Sounds.getMusic().isPlaying());

		// Each of the three keys opens the options, and BACK closes them, so BACK both opens from
		// the game and closes from the options.
		for (int key : new int[] { Input.Keys.P, Input.Keys.BACK, Input.Keys.MENU }) {
			run.key(key);
			assertTrue(run.screen() instanceof OptionsScreen);
			assertFalse(Sounds.getMusic().isPlaying());
			run.key(Input.Keys.BACK);
			assertSame(game, run.screen());
			assertTrue(Sounds.getMusic().isPlaying());
		}
	}

	@Test
	public void optionsAreSavedAndReadBackAfterARestart() {
		DesktopRun run = play();
		pause(run);
		// These three taps leave music and sound off and orientation at 1, as the restart checks
		// below show.
		run.tap(432, 342);
		run.tap(516, 342);
		run.tap(432, 262);
		assertEquals(1, GameSettings.sensibility);
		// Sensibility cycles through four values: from 1, each tap at (432, 182) gives 2, then 3,
		// then wraps to 0.
		for (int expected : new int[] { 2, 3, 0 }) {
			run.tap(432, 182);
			assertEquals(expected, GameSettings.sensibility);
		}
		run.tap(400, 72);
		assertTrue(run.screen() instanceof GameScreen);
		// Back in the game the music stays off because it was turned off in the options.
		assertFalse(Sounds.getMusic().isPlaying());

		// Overwriting the in-memory settings means the checks below pass only if the values come
		// from the saved preferences.
		GameSettings.musicEnabled = GameSettings.soundEnabled = true;
		GameSettings.orientation = GameSettings.sensibility = 2;
		// The same preferences folder, so this start reads what the first run saved.
		DesktopRun.start(prefs.getRoot(), false).mainMenu();
		assertFalse(GameSettings.musicEnabled);
		assertFalse(GameSettings.soundEnabled);
		assertEquals(1, GameSettings.orientation);
		assertEquals(0, GameSettings.sensibility);
		assertFalse(Sounds.getMusic().isPlaying());
	}

	@Test
	public void replayRestartsTheLevelAndMainMenuLeavesIt() {
		DesktopRun run = play();
		// A release at (400, 100) lets go of the rope, and 0.2 s of frames carry the monkey off
		// it.
		run.input.touchDown(400, 100, 0);
		run.input.touchUp(400, 100, 0);
		run.frames(0.2f);
		assertFalse(GameContext.logic.monkey.isHanging());

		pause(run);
		// (200, 72) is Replay: the level starts again with the monkey back on its rope.
		run.tap(200, 72);
		assertTrue(run.screen() instanceof GameScreen);
		assertTrue(GameContext.logic.monkey.isHanging());

		pause(run);
		// (600, 72) is Main menu, which leaves the level.
		run.tap(600, 72);
		assertTrue(run.screen() instanceof MonkeyropeMainScreen);
	}
}
