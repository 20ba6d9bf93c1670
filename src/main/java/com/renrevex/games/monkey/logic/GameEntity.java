package com.renrevex.games.monkey.logic;

import dy.android.engine.Entity;

/**
 * An entity that GameLogic sets up in its world each time a level is loaded.
 */
public abstract class GameEntity extends Entity {

	public abstract void init(GameLogic logic);
}
