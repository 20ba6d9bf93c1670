/*
 * Plays the ending when performed. A loading screen runs first, then a cut scene built from the
 * shared descriptor, and that cut scene's callback returns to the main menu. Level completion does
 * nothing.
 */
package com.renrevex.games.monkey.game.action;

import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.game.CutSceneScreen;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.LoadingScreen;

public class PlayEndingAction implements LevelAction {

	private final String description;

	public PlayEndingAction(String description) {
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
		GameContext.app.setScreen(new LoadingScreen(new Action() {
			@Override
			public void perform() {
				// The inner action is the cut scene's finishing callback, so the menu appears only
				// after the ending.
				GameContext.app.setScreen(new CutSceneScreen(Assets.cutSceneDescriptor, new Action() {
					@Override
					public void perform() {
						GameContext.mainMenu();
					}
				}));

			}
		}));
	}

}
