/*
 * Builds the main menu: a scaled title in the top-left corner, a row of five icon buttons along
 * the bottom edge and a bobbing start button at the bottom right, with a slowly scrolling
 * background drawn behind them every frame. The music and sound toggles read and write
 * GameSettings and save at once, and show() re-syncs them because OptionsScreen changes the same
 * settings. The background camera is only built in resize(), so resize must have run before the
 * first update(); the scroll offset bgU carries over between frames.
 */
package com.renrevex.games.monkey.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.Forever;
import com.badlogic.gdx.scenes.scene2d.actions.MoveBy;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.audio.Sounds;

import df.util.enjoysrc.monkeyrope.EnjoyitMonkeyropeSxdmx;
import df.util.enjoysrc.monkeyrope.MonkeyropeLevelChooserScreen;
import df.util.type.EnjoyitPrintUtil;

import dy.android.engine.ui.HudScreen;

public class MainScreen extends HudScreen {

	/**
	 * Fixed virtual size for the background camera; resize() uses these, not the window size it is
	 * passed.
	 */
	float width = 800;
	float height = 480;

	public ImageButton startButton;

	private OrthographicCamera cam;
	SpriteBatch batch;

	public ImageButton musicButton;
	public ImageButton soundButton;
	public ImageButton feedbackButton;

	@Override
	public void create() {
		batch = new SpriteBatch();
		// The title is drawn at 1.2 times its region size, and titleY puts its top edge at the top
		// of the stage.
		titleW = Assets.hudTitle.getRegionWidth() * 1.2f;
		titleH = Assets.hudTitle.getRegionHeight() * 1.2f;
		titleY = stage.height() - titleH;
		{
			Image title = new Image(Assets.hudTitle);
			title.x = 0;
			title.y = titleY;
			title.width = titleW;
			title.height = titleH;
			stage.addActor(title);
		}
		{
			// The third region is the checked image, so setChecked(true) shows the music-on icon.
			musicButton = new ImageButton(Assets.iconMusicOff, Assets.iconMusicOff, Assets.iconMusicOn);
			musicButton.setClickListener(new ClickListener() {
				@Override
				public void click(Actor actor, float x, float y) {
					// Flips the stored flag and saves it, then makes both the button image and the
					// playing music follow the saved value.
					boolean musicEnabled = GameSettings.musicEnabled;
					EnjoyitPrintUtil.showInt000(musicEnabled?1:0);
					musicEnabled = !musicEnabled;
					EnjoyitPrintUtil.showInt005(musicEnabled?1:0);
					GameSettings.musicEnabled = musicEnabled;
					GameSettings.save();
					musicButton.setChecked(GameSettings.musicEnabled);
					Sounds.music(GameSettings.musicEnabled);
				}
			});
			musicButton.x = 10;
			musicButton.y = 10;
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
			// The bottom buttons sit 90 apart from x=10, at x = 10, 100, 190, 280 and 370.
			soundButton.x = musicButton.x + 90;
			soundButton.y = 10;
			stage.addActor(soundButton);
		}

		{
			feedbackButton = new ImageButton(Assets.iconFeedback);
			feedbackButton.setClickListener(new ClickListener() {
				@Override
				public void click(Actor actor, float x, float y) {
					EnjoyitMonkeyropeSxdmx.clickAbout();
				}
			});
			feedbackButton.x = soundButton.x + 90;
			feedbackButton.y = 10;
			stage.addActor(feedbackButton);
		}

		ImageButton shareButton = new ImageButton(Assets.iconShare);
		shareButton.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				EnjoyitMonkeyropeSxdmx.clickHelp();
			}
		});
		shareButton.x = feedbackButton.x + 90;
		shareButton.y = 10;
		stage.addActor(shareButton);

		{
			ImageButton infoButton = new ImageButton(Assets.iconInfo);
			infoButton.setClickListener(new ClickListener() {
				@Override
				public void click(Actor actor, float x, float y) {
					EnjoyitMonkeyropeSxdmx.clickMore();
				}
			});
			infoButton.x = shareButton.x + 90;
			infoButton.y = 10;
			stage.addActor(infoButton);
		}

		{
			startButton = new ImageButton(Assets.iconStartGame);
			startButton.setClickListener(new ClickListener() {
				@Override
				public void click(Actor actor, float x, float y) {
					GameContext.app.setScreen(new MonkeyropeLevelChooserScreen());
				}
			});
			// Placed 256 in from the right edge, on the bottom edge.
			startButton.x = stage.width() - 256;
			startButton.y = 0;
			// Bobs forever: up 10 over 2 seconds, then down 10 over 2 seconds, a 4-second cycle
			// that ends back at y=0.
			startButton.action(Forever.$(Sequence.$(MoveBy.$(0, 10, 2), MoveBy.$(0, -10, 2))));
			stage.addActor(startButton);
		}
	}

	@Override
	public void show() {

		Assets.loadBackground("@image/background-intro");

		Sounds.loadMusic("@sound/music-menu");
		Sounds.music(GameSettings.musicEnabled);

		// Re-sync the toggle images with settings that may have changed on another screen since
		// create().
		musicButton.setChecked(GameSettings.musicEnabled);
		soundButton.setChecked(GameSettings.soundEnabled);
		super.show();
		// With back-key catching off, the device back key is left to the system instead of
		// reaching this screen.
		Gdx.input.setCatchBackKey(false);

		if (GameContext.eventListener != null) {
			// The flag is cleared before the callback, so later visits skip the rate prompt unless
			// something sets it again; without a listener the flag is left as it is.
			if (GameContext.firstTimeOnMainMenu) {
				GameContext.firstTimeOnMainMenu = false;
				GameContext.eventListener.onRateThisApp();
			}
		}

	}

	@Override
	public void pause() {
		// Music stops on pause whatever the setting; resume() turns it back on only if
		// musicEnabled is set.
		Sounds.music(false);
		super.pause();
	}

	@Override
	public void resume() {
		super.resume();
		Sounds.music(GameSettings.musicEnabled);
	}

	private float bgU;
	private float titleW;
	private float titleH;
	private float titleY;

	@Override
	public void update(float dt) {
		// cam is null until resize() has run.
		cam.update();
		batch.setProjectionMatrix(cam.combined);
		batch.begin();
		// 0.01*dt is a double, and the compound assignment narrows it back to float; at 0.01 per
		// second, bgU is 0.1 after 10 seconds, so the texture is drawn shifted a tenth of its
		// width.
		bgU += 0.01 * dt;
		// The 800x800 quad at y=-150 spans y=-150 to 650, so in the 480-high view its bottom 150
		// and top 170 units fall outside; u runs from bgU to bgU+1.
		batch.draw(Assets.backgroundTexture, 0, -150, 800, 800, bgU, 1, bgU + 1, 0);
		batch.end();
	}

	@Override
	public void back() {

	}

	@Override
	public void resize(int width, int height) {
		// Builds a new 800x480 camera centred on that area each time, so the background always
		// uses the same virtual coordinates.
		cam = new OrthographicCamera(this.width, this.height);
		cam.position.set(this.width / 2, this.height / 2, 0);
	}
}
