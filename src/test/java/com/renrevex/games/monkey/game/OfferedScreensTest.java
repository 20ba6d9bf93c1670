/*
 * Checks screens and actions outside the main play path on a desktop run started at the main menu.
 * It covers the credits screen shown over a given screen, the timed end screen, the bonus-level
 * action and a bonus level unlocked by stars. setUp keeps the menu screen for the return checks,
 * and tearDown resets the shared state.
 */
package com.renrevex.games.monkey.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.DesktopRun;
import com.renrevex.games.monkey.game.action.BackToMenuAction;
import com.renrevex.games.monkey.game.action.ChangeBonusLevelAction;
import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.game.level.LevelState;

import df.util.enjoysrc.monkeyrope.MonkeyropeMainScreen;

import org.junit.After;
import org.junit.Before;
import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;

public class OfferedScreensTest {
	@Rule
	public TemporaryFolder prefs = new TemporaryFolder();
	private DesktopRun run;
	private Screen menu;

	@Before
	public void setUp() {
		run = DesktopRun.start(prefs.getRoot(), false);
		menu = run.mainMenu();
	}

	@After
	public void tearDown() {
		DesktopRun.reset();
	}

	@Test
	public void creditsShowOverTheGivenScreenAndOkOrBackReturnsToIt() {
		// The height is read before the credits show, because the credits screen shrinks the
		// shared font to 0.65 of it and must restore it on leaving.
		float lineHeight = Assets.font.getLineHeight();
		GameContext.app.setScreen(new CreditsScreen(menu));
		run.frames(0.1f);
		assertEquals(0.65f * lineHeight, Assets.font.getLineHeight(), 0.01f);

		run.tap(400, 47); // the OK button: 128×64 at ((800 - 128) / 2, 15)
		assertSame(menu, run.screen());
		assertEquals(lineHeight, Assets.font.getLineHeight(), 0);

		// The BACK key returns to the given screen just as OK does.
		GameContext.app.setScreen(new CreditsScreen(menu));
		run.key(Input.Keys.BACK);
		assertSame(menu, run.screen());
	}

	@Test
	public void endScreenRunsNineteenSecondsThenPerformsItsAction() {
		// The end screen lasts 19 seconds: at 18.9 s it still shows, and by 19.1 s its action has
		// run.
		GameContext.app.setScreen(new EndScreen("@image/cutscenes", new BackToMenuAction("menu")));
		run.frames(18.9f);
		assertEquals(EndScreen.class, run.screen().getClass());

		run.frames(0.2f);
		assertEquals(MonkeyropeMainScreen.class, run.screen().getClass());
		// BackToMenuAction opens a new main menu rather than the one kept from setUp.
		assertNotSame(menu, run.screen());
	}

	@Test
	public void aTapEndsTheEndScreenOnlyInItsLastFiveSeconds() {
		GameContext.app.setScreen(new EndScreen("@image/cutscenes", new BackToMenuAction("menu")));
		// At 13.9 s, more than five seconds before the end, a tap is ignored; at 14.4 s a tap ends
		// the screen.
		run.frames(13.9f);
		run.tap(400, 240);
		assertEquals(EndScreen.class, run.screen().getClass());

		run.frames(0.5f);
		run.tap(400, 240);
		assertEquals(MonkeyropeMainScreen.class, run.screen().getClass());
	}

	@Test
	public void changeBonusLevelActionPlaysALevelAndKeepsTheCurrentOne() {
		// Level 4 is recorded as current so the test can check that the bonus play leaves it in
		// place.
		LevelState current = LevelMap.getLevel("level_4");
		GameContext.level = current;
		// Only the levels: a purchase entry picked here would show the level chooser instead.
		LevelMap.getLevels().removeIf(l -> l.label.isEmpty());

		// The action goes through loading to a game that has a monkey.
		new ChangeBonusLevelAction().perform();
		assertEquals(LoadingScreen.class, run.screen().getClass());
		run.until(GameScreen.class);
		assertNotNull(GameContext.logic.monkey);
		assertSame(current, GameContext.level);
	}

	@Test
	public void aBonusLevelUnlocksOnceEnoughLevelsHaveThreeStars() {
		// A bonus level that needs two three-star levels, registered in the map by its id.
		LevelState bonus = new LevelState("bonus_1", "B", 600, 100, new ChangeBonusLevelAction());
		bonus.bonus = true;
		bonus.bonusStarsRequired = 2;
		LevelMap.levels.put(bonus.id, bonus);

		// After levels 1 and 2 only one level has three stars; level 3 makes two, which unlocks
		// the bonus and sets the logic's message.
		LevelMap.getLevel("level_1").complete(900, 3, 5);
		LevelMap.getLevel("level_2").complete(800, 2, 5);
		assertEquals(LevelState.LOCKED, bonus.state);
		assertNull(GameContext.logic.message);

		LevelMap.getLevel("level_3").complete(700, 3, 5);
		assertEquals(LevelState.UNLOCKED, bonus.state);
		assertEquals("奖励关卡解锁", GameContext.logic.message);
		// A new LevelState with the same id reads the unlocked state back.
		assertEquals(LevelState.UNLOCKED, new LevelState("bonus_1", "B", 0, 0, null).state);
	}
}
