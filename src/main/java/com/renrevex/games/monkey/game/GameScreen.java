/*
 * Adapts the engine's GameManager to a libGDX Screen: the constructor builds renderer, logic and
 * manager and publishes the logic in GameContext, and each lifecycle call is forwarded to the
 * manager, its logic or its renderer. render drives every frame through gameManager.update.
 * GameContext.game must be set before construction.
 */
package com.renrevex.games.monkey.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.InputLogic;
import com.renrevex.games.monkey.renderer.GameRenderContext;
import com.renrevex.games.monkey.renderer.GameRenderer;

import dy.android.engine.game.GameManager;
import dy.android.engine.meta.Level;

public class GameScreen implements Screen {
	public GameRenderer renderer;
	private final GameManager gameManager;
	private final InputLogic inputLogic;
	public Level level;

	public GameScreen() {
		renderer = new GameRenderer();

        GameLogic logic = new GameLogic();
        // Published before the manager is built, so other code can reach the logic through
        // GameContext.
        GameContext.logic = logic;
		gameManager = new GameManager(GameContext.game, logic, renderer, new GameRenderContext());
		gameManager.init();
		inputLogic = new InputLogic(logic, renderer);
	}

	public void startLevel(Level level) {
		this.level = level;
		gameManager.loadLevel(level);
		gameManager.startLevel();
	}

	public void restartLevel() {
		gameManager.loadLevel(level);
		// Unlike startLevel, a restart also loads the level into the logic directly and restarts
		// the music.
		gameManager.getLogic().load(level);
		gameManager.startLevel();
		Sounds.music(GameSettings.musicEnabled);
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(inputLogic);
		// The back key is caught so it reaches inputLogic instead of leaving the app.
		Gdx.input.setCatchBackKey(true);
		if (GameContext.eventListener != null) {
			// Passes 2 to the listener on show and 0 on hide; nothing happens when no listener is
			// set.
			GameContext.eventListener.showAds(2);
		}
	}

	@Override
	public void hide() {
		if (GameContext.eventListener != null) {
			GameContext.eventListener.showAds(0);
		}
	}

	@Override
	public void render(float delta) {
		gameManager.update(delta);
	}

	@Override
	public void resize(int width, int height) {
		gameManager.getRenderer().resize(width, height);
	}

	@Override
	public void pause() {
		gameManager.getLogic().pause();
	}

	@Override
	public void resume() {
		gameManager.getLogic().resume();
	}

	@Override
	public void dispose() {
		System.out.println("game dispose");
		gameManager.dispose();
	}
}
