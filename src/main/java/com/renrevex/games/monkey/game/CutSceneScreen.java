/*
 * Plays a cut scene by panning one large texture through four positions, about every 2.5 seconds,
 * then runs nextAction. show loads the texture only when none is held and hide disposes it, so
 * showing again after a hide restarts from frame 1. A tap skips the rest of the current wait, and
 * back runs nextAction at once.
 */
package com.renrevex.games.monkey.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.game.action.Action;

import dy.android.engine.ui.HudScreen;
import dy.android.engine.utils.AssetLoader;

public class CutSceneScreen extends HudScreen {
	private final String textureId;
	private final Action nextAction;
	private Texture texture;
	private Image image;
	private int frame;
	private float size;
	private Label nextLabel;
	float time;

	public CutSceneScreen(String textureId, Action nextAction) {
		this.textureId = textureId;
		this.nextAction = nextAction;
	}

	@Override
	public void create() {
	}

	@Override
	public void hide() {
		super.hide();
		if (texture != null) {
			texture.dispose();
		}
		texture = null;
	}

	/**
	 * Frames 1 to 4 slide the image in 0.25 s to top-left, a quarter width further left,
	 * bottom-left, then right-aligned bottom; frame 5 hands off to nextAction and later frames do
	 * nothing.
	 */
	private void nextFrame() {
		frame += 1;
		float x = 0, y = 0;
		if (frame == 1) {
			x = 0;
			y = stage.height() - image.height;
		} else if (frame == 2) {
			x = -size;
			y = stage.height() - image.height;
		} else if (frame == 3) {
			x = 0;
			y = 0;
		} else if (frame == 4) {
			x = stage.width() - image.width;
			y = 0;
		} else if (frame == 5) {
			nextAction.perform();

			return;
		} else {
			return;
		}

		image.action(MoveTo.$(x, y, 0.25f));
	}

	@Override
	public void resume() {
	}

	@Override
	public void show() {
		if (texture == null) {
			frame = 0;
			stage.clear();
			texture = AssetLoader.loadTexture(textureId);
			image = new Image(texture);
			image.width = texture.getWidth();
			image.height = texture.getHeight();
			image.x = 0;
			image.y = stage.height() - image.height;
			stage.addActor(image);

			Label.LabelStyle ls = new Label.LabelStyle(Assets.font, Color.WHITE);
			nextLabel = new Label("继续", ls);
			nextLabel.x = 20;
			nextLabel.y = 10;
			stage.addActor(nextLabel);

			// A quarter of the image width, used as the leftward step of frame 2.
			size = image.width / 4f;
			nextFrame();
		}
		super.show();
	}

	@Override
	public void update(float delta) {
		if (time > 2.5f) {
			time = 0;
			nextFrame();
		} else if (Gdx.input.justTouched()) {
			// Setting time to 2.5 then adding this frame's delta pushes it past 2.5, so the next
			// update advances the frame.
			time = 2.5f;
		}
		time += delta;
	}

	@Override
	public void back() {
		time = 0;
		// Moving frame past 5 makes later nextFrame calls fall through, so the timer cannot run
		// nextAction again.
		frame = 6;
		nextAction.perform();
	}
}
