/*
 * Loads a level when performed. If it has a cut scene, a loading screen runs first and then shows
 * that cut scene; otherwise the game context loads the level directly.
 */
package com.renrevex.games.monkey.game.action;

import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.LoadingScreen;
import com.renrevex.games.monkey.game.level.LevelState;

/**
 * <pre>
 * 读取关卡
 * 
 * 1. 如果没有动画，则直接读取
 * 2. 如果有动画，则先播放动画
 * </pre>
 *
 */
public class LoadLevelAction implements Action {

	public LevelState levelState;

	public LoadLevelAction(LevelState levelState) {
		this.levelState = levelState;
	}
	
	@Override
	public void perform() {

		if (levelState.cutScene != null) {
			GameContext.app.setScreen(new LoadingScreen(new Action(){
				@Override
				public void perform() {
					// This branch only switches to the cut scene and never calls loadLevel itself.
					GameContext.app.setScreen(levelState.cutScene);
				}
			}));
		} else {
			GameContext.loadLevel(levelState);
		}
	}

}
