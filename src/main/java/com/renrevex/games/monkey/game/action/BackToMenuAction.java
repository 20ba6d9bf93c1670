/*
 * Level action that goes back to the main menu when performed; it shows the description it was
 * given and does nothing on level completion.
 */
package com.renrevex.games.monkey.game.action;

import com.renrevex.games.monkey.game.GameContext;

public class BackToMenuAction implements LevelAction {

	private final String description;

	public BackToMenuAction(String description) {
		this.description = description;

	}

	@Override
	public void onLevelComplete() {
		
	}

	@Override
	public String getDescription() {
		return description;
	}

	@Override
	public void perform() {
		GameContext.mainMenu();
		
	}

}
