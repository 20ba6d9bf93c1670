package com.renrevex.games.monkey.game.action;

import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.game.level.LevelState;

/**
 * Unlocks the next level when this one is finished; continue goes on to it.
 */
public class UnlockAction implements LevelAction {

	private final String nextLevelId;

	public UnlockAction(String nextLevelId) {
		this.nextLevelId = nextLevelId;
	}

	@Override
	public String getDescription() {
		return "下一关";
	}

	/**
	 * setState saves the state at once.
	 */
	@Override
	public void onLevelComplete() {
		LevelState next = LevelMap.getLevel(nextLevelId);
		if (next != null) {
			next.setState(LevelState.UNLOCKED);
		}
	}

	/**
	 * The same action as the next level's button.
	 */
	@Override
	public void perform() {
		new LoadLevelAction(LevelMap.getLevel(nextLevelId)).perform();
	}
}
