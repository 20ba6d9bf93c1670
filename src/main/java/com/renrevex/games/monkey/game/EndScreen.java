/*
 * Plays the ending: starts the end music, flashes white and fades in a texture that slowly zooms
 * and drifts over 20 seconds, then leaves through nextAction. The 19 second timer in update ends
 * the screen on its own and stops the music, and taps count only once fewer than 5 seconds remain.
 */
package com.renrevex.games.monkey.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.MoveTo;
import com.badlogic.gdx.scenes.scene2d.actions.Parallel;
import com.badlogic.gdx.scenes.scene2d.actions.ScaleTo;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.game.action.Action;

import dy.android.engine.ui.HudScreen;
import dy.android.engine.utils.AssetLoader;

public class EndScreen extends HudScreen {
	private final String textureId;
	private final Action nextAction;
	private Texture texture;
	private Image image;
	private Image flash;
	float time = 19f;

	public EndScreen(String textureId, Action nextAction) {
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

	@Override
	public void show() {
		if (texture == null) {
			Sounds.loadMusic("@sound/music-end");
			Sounds.music(GameSettings.musicEnabled);
			stage.clear();
			texture = AssetLoader.loadTexture(textureId);

			// The white flash is added first, so it lies under the image; it fades out over 2 s
			// while the image fades in over 1 s from alpha 0.
			flash = new Image(Assets.white, Scaling.stretch);
			flash.width = stage.width();
			flash.height = stage.height();
			flash.action(FadeOut.$(2f));
			stage.addActor(flash);

			image = new Image(texture);
			image.width = stage.width();
			image.height = stage.height();
			// centered
			image.setAlign(1);
			image.setScaling(Scaling.fillX);
			image.x = 0;
			image.y = 0;
			image.color.a = 0;
			stage.addActor(image);
			// Growing to 1.2 adds a fifth of the width, and shifting left by a tenth of the width
			// keeps the enlarged image centered horizontally.
			image.action(Parallel.$(ScaleTo.$(1.2f, 1.2f, 20f), MoveTo.$(-image.width * 0.1f,
					-image.width * 0.1f, 20f), FadeIn.$(1f)));
		}
		super.show();
	}

	@Override
	public void resume() {
	}

	@Override
	public void update(float delta) {
		// Once time reaches zero this block is skipped, so the timed exit fires once; e.g. after
		// 14 s time drops below 5 and a tap exits early.
		if (time > 0) {
			time -= delta;
			if (time <= 0) {
				Sounds.music(false);
				back();
			} else if (time < 5f && Gdx.input.justTouched()) {
				back();
			}
		}
	}

	@Override
	public void back() {
		nextAction.perform();
	}
}
