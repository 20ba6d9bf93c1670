/*
 * Level action that, when performed, picks one registered level at random and loads it as a bonus
 * level through the game context.
 */
package com.renrevex.games.monkey.game.action;

import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.game.level.LevelState;

import java.util.Random;

public class ChangeBonusLevelAction implements LevelAction {

	@Override
	public String getDescription() {
		return "换关卡";
	}

	@Override
	public void onLevelComplete() {

	}

	@Override
	public void perform() {
		Random random = new Random();
		// nextInt throws on an empty list, so LevelMap.init must have registered at least one
		// level first.
		int index = random.nextInt(LevelMap.getLevels().size());
		LevelState levelState = LevelMap.getLevels().get(index);
		GameContext.loadBonusLevel(null, levelState);
	}
}
