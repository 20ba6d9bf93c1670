package com.renrevex.games.monkey.game.action;

/**
 * Something done later, such as what a loading screen runs once it shows.
 */
public interface Action {

	public void perform();
}
