/*
 * Logo splash: fades the logo in over the first half of totalTime, and after that half calls
 * GameContext.init and builds the main menu screen. Once totalTime has passed it switches to that
 * screen and frees the logo texture.
 */
package com.renrevex.games.monkey.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;

import df.util.enjoysrc.monkeyrope.MonkeyropeMainScreen;

import dy.android.engine.ui.HudScreen;

public class SplashScreen extends HudScreen {

	private Texture texture;
	float time;
	float totalTime = 1;
	Screen nextScreen;

	@Override
	public void create() {
		FileHandle file = Gdx.files.internal("data/image/logo.jpg");
		texture = new Texture(file);
		texture.setFilter(Texture.TextureFilter.Linear, Texture.TextureFilter.Linear);
		Image image = new Image(texture);
		image.setAlign(1);
		image.setScaling(Scaling.none);
		image.width = stage.width();
		image.height = stage.height();
		image.color.a = 0;
		image.action(FadeIn.$(totalTime / 2));
		stage.addActor(image);
	}

	@Override
	public void update(float dt) {
		time += dt;
		// The switch needs nextScreen, so it comes at least one frame after init, even when a long
		// frame jumps straight past totalTime.
		if (time > totalTime && nextScreen != null) {
			stage.clear();
			GameContext.app.setScreen(nextScreen);
			// The texture is freed only after the stage is cleared and the screen switched, so no
			// actor here draws it afterwards.
			texture.dispose();
			texture = null;
		} else if (time > totalTime / 2 && nextScreen == null) {
			GameContext.init();
			nextScreen = new MonkeyropeMainScreen();
		}
	}

	@Override
	public void back() {

	}

	@Override
	public void resume() {

	}

}
