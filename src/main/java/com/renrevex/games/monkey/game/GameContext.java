/*
 * Holds the game's global static state: the application, the single GameScreen, loaded game data,
 * logic and the current level. init builds everything once, in order, since GameScreen reads game
 * and the settings, assets, sounds and level map must exist first; dispose undoes it. The other
 * methods switch screens, and initEnvironment swaps background, entities, music and particles for
 * a level's environment.
 */
package com.renrevex.games.monkey.game;

import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.Environment;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.game.action.StartGameAction;
import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.game.level.LevelState;
import com.renrevex.games.monkey.logic.GameLogic;

import df.util.enjoysrc.monkeyrope.MonkeyropeMainScreen;

import dy.android.engine.meta.Game;
import dy.android.engine.meta.Level;
import dy.android.engine.utils.AssetLoader;
import dy.android.engine.utils.Profiler;

public class GameContext {
	public static final String TAG = "Monkey";
	public static MonkeyApplication app;
	public static GameScreen gameScreen;
	public static Game game;
	public static boolean firstTimeOnMainMenu;
	public static MonkeyApplication.EventListener eventListener;
	public static GameLogic logic;
	public static Environment environment;
	public static LevelState level;

	public static void initEnvironment(Environment environment) {
		GameContext.environment = environment;
		Assets.loadBackground(environment.background);
		Assets.loadEntities(environment.entities);
		// An environment with no music silences the previous track instead of keeping it.
		if (environment.music == null) {
			Sounds.music(false);
		} else {
			Sounds.loadMusic(environment.music);
			Sounds.music(GameSettings.musicEnabled);
		}
		// Needs init to have created gameScreen.
		gameScreen.renderer.initParticles();
	}

	public static void mainMenu() {
		app.setScreen(new MonkeyropeMainScreen());
	}

	public static void startLevel(LevelState level) {
		Level lvl = AssetLoader.loadLevel(level.assetId);
		gameScreen.startLevel(lvl);
	}

	public static void restartLevel() {
		if (gameScreen != null) {
			gameScreen.restartLevel();
			app.setScreen(gameScreen);
		}
	}

	public static void options() {
		app.setScreen(new OptionsScreen(app.getScreen()));
	}

	public static void loadLevel(LevelState level) {
		GameContext.level = level;
		// Levels load through LoadingScreen, which runs StartGameAction after a short delay rather
		// than at once.
		app.setScreen(new LoadingScreen(new StartGameAction(GameContext.level)));
	}

	public static void loadBonusLevel(LevelState bonusLevel, LevelState level) {
		// loadLevel sets GameContext.level to level, then it is overwritten with bonusLevel when
		// given, else with the level current before the call, while the loading screen still
		// starts level.
		LevelState cLevel = GameContext.level;
		loadLevel(level);
		if (bonusLevel != null) {
			cLevel = bonusLevel;
		}
		GameContext.level = cLevel;
	}

	public static void init() {
		// Guarded by game so repeated calls do nothing; dispose clears game, which allows a fresh
		// init.
		if (game == null) {
			game = AssetLoader.init("game.bin");
			GameSettings.load();
			Assets.init();
			Sounds.init();
            // The development profile loads the dev level map, otherwise the full one.
            LevelMap.init(Profiler.is(Profiler.LEVEL_DEVELOPMENT) ? LevelMap.TYPE_DEV : LevelMap.TYPE_FULL);
			gameScreen = new GameScreen();
			firstTimeOnMainMenu = true;
		}
	}

	public static void dispose() {
		if (game != null) {
			game = null;
			Assets.dispose();
			Sounds.dispose();
		}
	}

	public static void levelComplete() {
		// Records points, stars and lifes from the running logic on the current level before
		// showing the score screen.
		GameContext.level.complete(GameContext.logic.stats.points, GameContext.logic.stats.stars(),
				GameContext.logic.stats.lifes);
		GameContext.app.setScreen(new ScoreScreen());
	}
}
