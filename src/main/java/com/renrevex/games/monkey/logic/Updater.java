package com.renrevex.games.monkey.logic;

/**
 * Advanced by GameLogic every frame with the scaled frame time.
 */
public interface Updater {

	public void update(float dt);
}
