/*
 * Settings dialog over a full-stage background: toggles for music, sound and orientation, plus a
 * cycling sensitivity icon. Each control writes GameSettings and saves at once. Buttons along the
 * bottom return, replay the level or go to the main menu. The screen it came from is kept and
 * shown again by back(), which the OK button also calls. show() syncs the toggles and asks the
 * event listener to show ads, and hide() hides them, so ad visibility follows this screen.
 */
package com.renrevex.games.monkey.game;

import com.badlogic.gdx.Screen;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.audio.Sounds;

import df.util.type.EnjoyitPrintUtil;

import dy.android.engine.ui.HudScreen;

public class OptionsScreen extends HudScreen {
	/**
	 * Stored by reference; back() sets this same instance as the screen again.
	 */
	private Screen previousScreen;
	private ImageButton musicButton;
	private ImageButton soundButton;
	private ImageButton orientationButton;

	public OptionsScreen(Screen previousScreen) {
		this.previousScreen = previousScreen;
	}

	@Override
	public void create() {

		Image bg = new Image(Assets.dialog);
		bg.width = stage.width();
		bg.height = stage.height();
		stage.addActor(bg);

		ImageButton okButton = new ImageButton(Assets.iconOk);
		// OK is centred at y=40; replay and main menu share its y, centred at a quarter and three
		// quarters of the width.
		okButton.x = (stage.width() - okButton.width) / 2;
		okButton.y = 40;
		okButton.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				back();
			}
		});
		stage.addActor(okButton);


		Label.LabelStyle style = new Label.LabelStyle(Assets.font, Color.BLACK);

		Label audioLabel = new Label("音效", style);
		audioLabel.x = 50;
		// Rows step down by 80: the audio, orientation and sensitivity rows sit 170, 250 and 330
		// below the top.
		audioLabel.y = stage.height() - 170;
		stage.addActor(audioLabel);
		{
			musicButton = new ImageButton(Assets.iconMusicOff, Assets.iconMusicOff, Assets.iconMusicOn);
			musicButton.setClickListener(new ClickListener() {
				@Override
				public void click(Actor actor, float x, float y) {
					// Unlike the sound toggle, this also applies the new value to the playing
					// music at once.
					boolean musicEnabled = !GameSettings.musicEnabled;
					GameSettings.musicEnabled = musicEnabled;
					EnjoyitPrintUtil.showInt006(musicEnabled ? 1:0);
					GameSettings.save();
					musicButton.setChecked(GameSettings.musicEnabled);
					Sounds.music(GameSettings.musicEnabled);
				}
			});
			musicButton.x = 400;
			musicButton.y = audioLabel.y;
			stage.addActor(musicButton);
		}

		{
			soundButton = new ImageButton(Assets.iconSoundOff, Assets.iconSoundOff, Assets.iconSoundOn);
			soundButton.setClickListener(new ClickListener() {
				@Override
				public void click(Actor actor, float x, float y) {
					GameSettings.soundEnabled = !GameSettings.soundEnabled;
					GameSettings.save();
					soundButton.setChecked(GameSettings.soundEnabled);
				}
			});
			// The sound toggle sits 84 to the right of the music toggle, at x=484.
			soundButton.x = musicButton.x + 20 + 64;
			soundButton.y = musicButton.y;
			stage.addActor(soundButton);
		}

		Label orientationLabel = new Label("重力感应", style);
		orientationLabel.x = 50;
		orientationLabel.y = audioLabel.y - 80;
		stage.addActor(orientationLabel);
		{
			orientationButton = new ImageButton(Assets.iconLandscape, Assets.iconLandscape, Assets.iconPortrait);
			orientationButton.setClickListener(new ClickListener() {
				@Override
				public void click(Actor actor, float x, float y) {
					// Orientation is kept as 0 or 1 and flips between them, and checked (the
					// portrait icon) means 1; any other stored value becomes 0 on the first click.
					GameSettings.orientation = GameSettings.orientation == 0 ? 1 : 0;
					GameSettings.save();
					orientationButton.setChecked(GameSettings.orientation == 1);
				}
			});
			orientationButton.x = 400;
			orientationButton.y = orientationLabel.y;
			stage.addActor(orientationButton);
		}

		Label sensitivityLabel = new Label("灵敏度", style);
		sensitivityLabel.x = 50;
		sensitivityLabel.y = orientationLabel.y - 80;
		stage.addActor(sensitivityLabel);
		{
			// The draw override picks the icon from the current setting every frame, so the image
			// follows sensibility without setChecked; the array needs at least four entries, since
			// clicks cycle the index through 0 to 3.
			ImageButton sensitivityButton = new ImageButton(Assets.iconSensitivity[GameSettings.sensibility]) {
				@Override
				public void draw(SpriteBatch batch, float parentAlpha) {
					batch.draw(Assets.iconSensitivity[GameSettings.sensibility], x, y);
				}
			};
			sensitivityButton.setClickListener(new ClickListener() {
				@Override
				public void click(Actor actor, float x, float y) {
					// Cycles 0, 1, 2, 3 and back to 0, since (3+1)%4 = 0.
					GameSettings.sensibility = (GameSettings.sensibility + 1) % 4;
					GameSettings.save();
				}
			});
			sensitivityButton.x = 400;
			sensitivityButton.y = sensitivityLabel.y;
			stage.addActor(sensitivityButton);
		}

		ImageButton replayButton = new ImageButton(Assets.iconPlayAgain);
		replayButton.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				GameContext.restartLevel();

			}
		});
		replayButton.x = stage.width() / 4 - replayButton.width / 2;
		replayButton.y = okButton.y;
		stage.addActor(replayButton);

		ImageButton mainMenuButton = new ImageButton(Assets.iconMainMenu);
		mainMenuButton.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				GameContext.mainMenu();

			}
		});
		mainMenuButton.x = stage.width() / 2 + stage.width() / 4 - mainMenuButton.width / 2;
		mainMenuButton.y = okButton.y;
		stage.addActor(mainMenuButton);


	}

	@Override
	public void resume() {

	}

	@Override
	public void show() {
		musicButton.setChecked(GameSettings.musicEnabled);
		soundButton.setChecked(GameSettings.soundEnabled);
		orientationButton.setChecked(GameSettings.orientation == 1);
		if (GameContext.eventListener != null) GameContext.eventListener.showAds(1);
		super.show();
	}

	@Override
	public void hide() {
		if (GameContext.eventListener != null) GameContext.eventListener.showAds(0);
		super.hide();
	}

	@Override
	public void update(float dt) {

	}

	@Override
	public void back() {
		// Re-applies the music setting before returning, in case it was toggled here.
		Sounds.music(GameSettings.musicEnabled);
		GameContext.app.setScreen(previousScreen);
	}
}
