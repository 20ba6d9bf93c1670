package com.renrevex.games.monkey.game.action;

/**
 * What a level does once finished (onLevelComplete) and on the score screen's continue button
 * (perform), which getDescription labels.
 */
public interface LevelAction extends Action {

	public String getDescription();

	public void onLevelComplete();
}
