/*
 * Starts a desktop run at the main menu before each test, enters level 1 and plays it with
 * releases, taps, drags and accelerometer readings. The tests check the monkey's rope, the coins,
 * the lives, the finish and the score screen. They check results both in the static game state and
 * in the preferences written under the temporary folder. Helpers find the initial or the
 * checkpoint rope among the logic's entities and read a screen's private fields by reflection.
 * Touch coordinates are window pixels with y pointing down.
 */
package com.renrevex.games.monkey;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.GameScreen;
import com.renrevex.games.monkey.game.GameSettings;
import com.renrevex.games.monkey.game.ScoreScreen;
import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.game.level.LevelState;
import com.renrevex.games.monkey.logic.GameLogic;

import df.util.enjoysrc.monkeyrope.MonkeyropeLevelChooserScreen;
import df.util.enjoysrc.monkeyrope.MonkeyropeMainScreen;
import df.util.enjoysrc.monkeyrope.MonkeyropeUtil;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

import java.lang.reflect.Field;

/** Play on level 1, reached from the main menu as a person would. */
public class PlayTest {
	@Rule
	public TemporaryFolder prefs = new TemporaryFolder();
	/**
	 * Set in start and in enterLevel1; logic is the level's GameLogic returned by playLevel1.
	 */
	DesktopRun run;
	GameLogic logic;

	@Before
	public void start() {
		run = DesktopRun.start(prefs.getRoot(), false);
		run.mainMenu();
	}

	@After
	public void tearDown() {
		DesktopRun.reset();
	}

	void enterLevel1() {
		logic = run.playLevel1();
		// Two seconds of frames let the level settle, with the monkey hanging, before a test acts.
		run.frames(2);
	}

	/** A touch on the window (y down) and its release. */
	void release(int x, int y) {
		run.input.touchDown(x, y, 0);
		run.input.touchUp(x, y, 0);
	}

	/**
	 * Returns the first rope whose initial flag matches; the tests expect level 1 to hold an
	 * initial rope and a checkpoint rope, and the test fails if no rope matches.
	 */
	Rope rope(boolean initial) {
		for (Object e : logic.entities) {
			if (e instanceof Rope && ((Rope) e).initial == initial) return (Rope) e;
		}
		throw new AssertionError();
	}

	/**
	 * Only fields declared on the object's own class are found, not inherited ones; any lookup
	 * failure fails the test.
	 */
	static Object field(Object o, String name) {
		try {
			Field f = o.getClass().getDeclaredField(name);
			f.setAccessible(true);
			return f.get(o);
		} catch (ReflectiveOperationException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void hangsOnTheInitialRopeThenAReleaseToTheRightCollectsCoinsAndFinishes() {
		// Level 2 is locked first so the test can see that finishing level 1 unlocks it.
		LevelMap.getLevel("level_2").setState(LevelState.LOCKED);
		// Three lives are set before play; the saved lives checked below must equal this.
		GameSettings.lifes = 3;
		enterLevel1();
		assertTrue(logic.monkey.isHanging());
		assertSame(rope(true), logic.monkey.lastRope);

		// A release to the upper right lets go of the rope; within 1.5 s the swing collects four
		// coins and reaches state 2.
		release(700, 100);
		assertFalse(logic.monkey.isHanging());
		run.frames(1.5f);
		assertEquals(4, logic.stats.points);
		assertEquals(2, logic.state);

		// Four of four points earns three stars; the stars, score, lives and level 2's unlocked
		// state are all saved to preferences.
		ScoreScreen score = run.until(ScoreScreen.class);
		assertEquals(3, LevelMap.getLevel("level_1").stars);
		assertEquals(3, Gdx.app.getPreferences("kaola.level_1").getInteger("stars"));
		assertEquals(4, Gdx.app.getPreferences("kaola.level_1").getInteger("score"));
		assertEquals(3, Gdx.app.getPreferences("kaola.pref").getInteger("lifes"));
		assertEquals(LevelState.UNLOCKED, Gdx.app.getPreferences("kaola.level_2").getInteger("state"));
		// MonkeyropeUtil's finished mark agrees with the finish: level 1 is finished and level 2
		// is not yet.
		assertTrue(MonkeyropeUtil.isLevelFinished(1));
		assertFalse(MonkeyropeUtil.isLevelFinished(2));
		// The points count up and light the stars.
		run.frames(1);
		// After one more second the label has counted up to the full 4/4 and all three stars are
		// lit.
		assertEquals("4/4", ((Label) field(score, "pointsLabel")).getText());
		assertEquals(3, field(score, "starsCount"));
		// Continue goes on to the level that was unlocked.
		run.tap(560, 360);
		run.until(GameScreen.class);
		assertSame(LevelMap.getLevel("level_2"), GameContext.level);
	}

	@Test
	public void replayAndMainMenuFromTheScoreScreen() {
		enterLevel1();
		release(700, 100);
		run.until(ScoreScreen.class);
		// (528, 200) is Replay: level 1 starts over with no points and the monkey back on its
		// rope.
		run.tap(528, 200);
		run.until(GameScreen.class);
		assertSame(LevelMap.getLevel("level_1"), GameContext.level);
		assertEquals(0, logic.stats.points);
		assertTrue(logic.monkey.isHanging());

		run.frames(2);
		release(700, 100);
		run.until(ScoreScreen.class);
		// (528, 110) is Main menu.
		run.tap(528, 110);
		run.until(MonkeyropeMainScreen.class);

		// With no level recorded, continue opens the level chooser.
		GameContext.level = null;
		GameContext.app.setScreen(new ScoreScreen());
		run.tap(560, 360);
		run.until(MonkeyropeLevelChooserScreen.class);
	}

	@Test
	public void aHandCatchesARopeAndACheckpointBecomesTheRestartPoint() {
		// With one life, the fall below uses the last life but still restarts on the checkpoint.
		GameSettings.lifes = 1;
		enterLevel1();
		// A release toward the top right lets go; within two seconds a hand catches the checkpoint
		// rope, which makes that checkpoint active and leaves the initial rope's checkpoint
		// inactive.
		release(540, 10);
		run.frames(2);
		Rope checkpoint = rope(false);
		assertSame(checkpoint, logic.monkey.lastRope);
		assertTrue(logic.monkey.isHanging());
		assertTrue(checkpoint.checkpointActive);
		assertFalse(rope(true).checkpointActive);

		// Into the water: a life is lost and saved, and play restarts on the checkpoint.
		release(100, 470);
		// Four seconds cover the fall, the loss of the life and the restart.
		run.frames(4);
		assertEquals(0, logic.stats.lifes);
		assertEquals(0, Gdx.app.getPreferences("kaola.pref").getInteger("lifes"));
		assertTrue(logic.monkey.isHanging());
		assertSame(checkpoint, logic.monkey.lastRope);
		assertFalse(logic.monkey.dead);
	}

	@Test
	public void withNoLifeLeftTheWaterRestartsTheLevel() {
		// No lives are set here, so lives stay at 0, and the fall from the checkpoint sends play
		// back to the initial rope instead.
		enterLevel1();
		release(540, 10);
		run.frames(2);
		assertSame(rope(false), logic.monkey.lastRope);
		release(100, 470);
		run.frames(4);
		assertEquals(0, GameSettings.lifes);
		assertTrue(logic.monkey.isHanging());
		assertSame(rope(true), logic.monkey.lastRope);
	}

	@Test
	public void tiltAndDragSwingTheHangingMonkey() {
		enterLevel1();
		float x = logic.monkey.pos.x;
		// Landscape (orientation 0) reads the accelerometer's y axis.
		run.input.setAccelerometer(0, 8, 0);
		// One second of tilt swings the monkey more than half a unit to the right.
		run.frames(1);
		assertTrue(logic.monkey.pos.x > x + 0.5f);

		run.input.setAccelerometer(0, 0, 0);
		// Orientation 1 reads the x axis instead, and a positive x reading swings the monkey left.
		GameSettings.orientation = 1;
		run.input.setAccelerometer(8, 0, 0);
		run.frames(1.5f);
		float left = logic.monkey.pos.x;
		assertTrue(left < x);

		// On the desktop the monkey is grabbed, so the pointer drags it.
		run.input.setAccelerometer(0, 0, 0);
		// For 90 frames (1.5 s) the pointer is held at the right edge, which drags the monkey back
		// to the right.
		for (int i = 0; i < 90; i++) {
			run.input.touchMoved(780, 240);
			run.app.frame(1 / 60f);
		}
		assertTrue(logic.monkey.pos.x > left + 0.5f);
	}

	@Test
	public void aTapInTheAirJumps() {
		enterLevel1();
		// Released toward the centre, the monkey is in the air after 0.3 s.
		release(450, 240);
		run.frames(0.3f);
		float vy = logic.monkey.body.getLinearVelocity().y;
		int particles = logic.jumpParticles.particles.size();
		// The tap acts at once, before any frame runs: vertical speed rises by more than 5 and the
		// jump particles change.
		release(400, 0);
		assertTrue(logic.monkey.body.getLinearVelocity().y > vy + 5);
		assertNotSame(particles, logic.jumpParticles.particles.size());
	}
}
