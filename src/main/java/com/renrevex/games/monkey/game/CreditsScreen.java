/*
 * Shows a credits dialog: a full-stage background, a centered text label and an OK button that
 * returns to whichever screen opened it. The shared font is shrunk while the screen is shown and
 * restored when it hides.
 */
package com.renrevex.games.monkey.game;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renrevex.games.monkey.Assets;

import dy.android.engine.ui.HudScreen;

public class CreditsScreen extends HudScreen {
	static String text = "树熊大冒险";
	private Screen previousScreen;

	public CreditsScreen(Screen previousScreen) {
		this.previousScreen = previousScreen;
	}

	public void create() {
		Image bg = new Image(Assets.dialog);
		bg.width = stage.width();
		bg.height = stage.height();
		stage.addActor(bg);

		ImageButton okButton = new ImageButton(Assets.iconOk);
		// Centers the button horizontally, e.g. a stage 800 wide and a button 64 wide give x =
		// 368.
		okButton.x = (stage.width() - okButton.width) / 2;
		okButton.y = 15;
		okButton.setClickListener(new ClickListener() {
			public void click(Actor actor, float x, float y) {
				CreditsScreen.this.back();
			}
		});
		stage.addActor(okButton);

		Label.LabelStyle ls = new Label.LabelStyle(Assets.font, Color.BLACK);
		Label label = new Label(text, ls);
		// centered
		label.setAlignment(1);
		label.x = 0;
		// The label spans the whole stage with centered text, so y = -60 moves the text 60 units
		// below the stage center.
		label.y = -60;
		label.width = stage.width();
		label.height = stage.height();
		stage.addActor(label);
	}

	public void show() {
		// Assets.font is shared with other screens, which is why hide puts the scale back to 1.0.
		Assets.font.setScale(0.65f);
		super.show();
	}

	public void hide() {
		Assets.font.setScale(1.0f);
		super.hide();
	}

	public void update(float delta) {

	}

	public void back() {
		GameContext.app.setScreen(previousScreen);
	}

	public void resume() {
	}
}
