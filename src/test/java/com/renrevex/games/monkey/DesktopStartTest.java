/*
 * Checks the desktop start on the headless backend with frames run by hand. The splash screen
 * shows first. By the time the main menu appears, the assets hold the last level, the game screen
 * exists and levels 1 to 10 are unlocked. Preferences go to a temporary folder, and tearDown
 * clears the static state that the run leaves behind.
 */
package com.renrevex.games.monkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.SplashScreen;
import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.game.level.LevelState;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class DesktopStartTest {
	@Rule
	public TemporaryFolder prefs = new TemporaryFolder();

	@After
	public void tearDown() {
		DesktopRun.reset();
	}

	@Test
	public void splashInitialisesTheGameThenShowsTheMainMenu() {
		DesktopRun run = DesktopRun.start(prefs.getRoot(), false);
		assertTrue(run.screen() instanceof SplashScreen);

		// Runs frames until the main menu shows, failing after 600 frames.
		run.mainMenu();

		assertNotNull(GameContext.game.getAssets().findById("@level/level_10"));
		assertNotNull(GameContext.gameScreen);
		// The desktop start turns the profiler on, so every level is open.
		for (int i = 1; i <= 10; i++) {
			assertEquals(LevelState.UNLOCKED, LevelMap.getLevel("level_" + i).state);
		}
	}
}
