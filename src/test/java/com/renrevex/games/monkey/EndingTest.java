package com.renrevex.games.monkey;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.renrevex.games.monkey.game.CutSceneScreen;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.GameScreen;
import com.renrevex.games.monkey.game.LoadingScreen;
import com.renrevex.games.monkey.game.ScoreScreen;
import com.renrevex.games.monkey.game.level.LevelMap;

import df.util.enjoysrc.monkeyrope.MonkeyropeMainScreen;

import org.junit.After;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

/** Level 10 finished, its continue plays the ending cut scene, then the main menu. */
public class EndingTest {
	@Rule
	public TemporaryFolder prefs = new TemporaryFolder();

	@After
	public void tearDown() {
		DesktopRun.reset();
	}

	@Test
	public void levelTenContinuePlaysTheEndingThenTheMainMenu() {
		DesktopRun run = DesktopRun.start(prefs.getRoot(), false);
		run.levelChooser();
		// Level 10's button lies off the stage: drag the map 400 to the left first.
		run.drag(700, 240, 300, 240);
		run.tap(700, 190);
		run.until(GameScreen.class);
		assertSame(LevelMap.getLevel("level_10"), GameContext.level);

		// Let go to the right after two seconds' swing: the monkey flies over the finish line.
		run.frames(2);
		run.input.touchDown(700, 100, 0);
		run.input.touchUp(700, 100, 0);
		run.until(ScoreScreen.class);

		run.tap(564, 360);
		assertTrue(run.screen() instanceof LoadingScreen);
		run.until(CutSceneScreen.class);
		// Each tap skips to the next of the four pans; after the last, the main menu.
		for (int i = 0; i < 3; i++) {
			run.tap(400, 240);
			assertTrue(run.screen() instanceof CutSceneScreen);
		}
		run.tap(400, 240);
		assertTrue(run.screen() instanceof MonkeyropeMainScreen);
	}
}
