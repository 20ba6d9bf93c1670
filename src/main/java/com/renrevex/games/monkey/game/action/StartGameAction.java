package com.renrevex.games.monkey.game.action;

import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.level.LevelState;

import df.util.enjoysrc.monkeyrope.EnjoyitBuySuccessCallback;
import df.util.enjoysrc.monkeyrope.MonkeyropeLevelChooserScreen;

/**
 * Run by the loading screen: starts the level and shows the game. A purchase entry is not a level:
 * its action is performed instead and the level chooser comes back.
 */
public class StartGameAction implements Action {

	private final LevelState level;

	public StartGameAction(LevelState level) {
		this.level = level;
	}

	@Override
	public void perform() {
		LevelAction action = level.getAction();
		if (action instanceof EnjoyitBuySuccessCallback) {
			action.perform();
			GameContext.app.setScreen(new MonkeyropeLevelChooserScreen());
			return;
		}
		GameContext.startLevel(level);
		GameContext.app.setScreen(GameContext.gameScreen);
	}
}
