/*
 * Builds a scrollable level map: a background sized to the stage height with its aspect ratio
 * kept, one button per level in the same group, all inside a flick scroll pane. back returns to
 * the main menu.
 */
package com.renrevex.games.monkey.game;

import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.FlickScrollPane;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.game.level.BonusLevelButton;
import com.renrevex.games.monkey.game.level.LevelButton;
import com.renrevex.games.monkey.game.level.LevelMap;
import com.renrevex.games.monkey.game.level.LevelState;

import dy.android.engine.ui.HudScreen;

import java.util.ArrayList;

public class LevelChooserScreen extends HudScreen {
	private Image bg;

	@Override
	public void create() {
		bg = new Image(Assets.levelChooserBackground, Scaling.stretch);
		bg.height = stage.height();
		// Width keeps the region's aspect ratio, e.g. a 1024x256 region on a 480 high stage
		// becomes 1920 wide.
		bg.width = (bg.height / Assets.levelChooserBackground.getRegionHeight())
				* Assets.levelChooserBackground.getRegionWidth();

		Group background = new Group();
		// The group takes the background's size so the pane can scroll across the whole map.
		background.height = bg.height;
		background.width = bg.width;
		background.addActor(bg);

		ArrayList<LevelState> levels = LevelMap.getLevels();

		int len = levels.size();
		for (int i = 0; i < len; i++) {
			LevelState level = levels.get(i);
			// Bonus levels get their own button type; every other level gets a plain LevelButton.
			if (level.bonus) {
				background.addActor(new BonusLevelButton(level));
			} else {
				background.addActor(new LevelButton(level));
			}
		}
		FlickScrollPane pane = new FlickScrollPane(background);
		pane.height = stage.height();
		pane.width = stage.width();
		// Turns off overscroll on both axes so the map stops at its edges.
		pane.setForceOverscroll(false, false);

		stage.addActor(pane);
	}

	@Override
	public void update(float delta) {

	}

	@Override
	public void back() {
		GameContext.mainMenu();
	}
}
