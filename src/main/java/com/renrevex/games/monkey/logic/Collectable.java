package com.renrevex.games.monkey.logic;

/**
 * Acted on when the monkey or one of its hands touches it.
 */
public interface Collectable {

	public void onCollect(GameLogic logic);
}
