/*
 * End-of-level results: shows the level label, a points counter out of the maximum, three stars
 * and an optional blinking message from GameContext.logic, with continue, replay and main-menu
 * buttons. After a half-second delay, update() counts the shown points up toward the real total
 * and lights stars by the fraction reached. It plays a sound whenever the star count changes.
 * Continue runs the finished level's action, or opens the level chooser when no level is set.
 */
package com.renrevex.games.monkey.game;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.actions.FadeIn;
import com.badlogic.gdx.scenes.scene2d.actions.FadeOut;
import com.badlogic.gdx.scenes.scene2d.actions.Repeat;
import com.badlogic.gdx.scenes.scene2d.actions.Sequence;
import com.badlogic.gdx.scenes.scene2d.ui.Button;
import com.badlogic.gdx.scenes.scene2d.ui.ClickListener;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.ImageButton;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.utils.Scaling;
import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.game.level.LevelState;

import df.util.enjoysrc.monkeyrope.MonkeyropeLevelChooserScreen;

import dy.android.engine.ui.HudScreen;

public class ScoreScreen extends HudScreen {

	/**
	 * Animated point total, a float so it can grow by fractions each frame; it drives both the
	 * label and the stars.
	 */
	private float pointsCount = 0;
	private Label pointsLabel;
	private int starsCount = 0;
	private Image[] stars;
	/**
	 * The star count already announced with a sound.
	 */
	int lastStarCount = 0;

	@Override
	public void create() {

		LevelState lastLevel = GameContext.level;

		String levelTextString = "完成";
		String continueTextString = "下一关";

		// Without a level the default texts stay, and continue opens the level chooser.
		if (lastLevel != null) {
			levelTextString = "关卡 " + lastLevel.label + "\n完成";
			continueTextString = lastLevel.getAction().getDescription();
		}

		Image bg = new Image(Assets.bookBackground, Scaling.fit);
		bg.width = stage.width();
		bg.height = stage.height();
		stage.addActor(bg);

		Label.LabelStyle style = new Label.LabelStyle(Assets.font, Color.BLACK);

		Label levelTextLabel = new Label(levelTextString, style);
		// 1 is centre alignment.
		levelTextLabel.setAlignment(1);
		levelTextLabel.setWrap(true);
		levelTextLabel.x = 200;
		levelTextLabel.y = stage.height() - 150;
		stage.addActor(levelTextLabel);

		pointsLabel = new Label("0/" + GameContext.logic.stats.maxPoints, style);
		pointsLabel.setAlignment(1, 1);
		pointsLabel.width = 200;
		pointsLabel.x = 160;
		pointsLabel.y = 180;
		stage.addActor(pointsLabel);

		stars = new Image[3];
		stars[0] = new Image(Assets.iconStarOff);
		stars[1] = new Image(Assets.iconStarOff);
		stars[2] = new Image(Assets.iconStarOff);

		for (int i = 0; i < stars.length; i++) {
			// Stars sit in a row from x=160, each one star width plus 5 apart.
			stars[i].x = 160 + i * (stars[i].width + 5);
			stars[i].y = 250;
			stage.addActor(stars[i]);
		}

		if (GameContext.logic.message != null) {
			Label msgLabel = new Label(GameContext.logic.message, style);
			msgLabel.setAlignment(1);
			msgLabel.setWrap(true);
			msgLabel.width = 300;
			msgLabel.x = 130;
			msgLabel.y = 80;
			// Blinks five times, each a half-second fade out then in, five seconds in all.
			msgLabel.action(Repeat.$(Sequence.$(FadeOut.$(0.5f), FadeIn.$(0.5f)), 5));
			stage.addActor(msgLabel);
		}

		// Draws only its children, so just the label shows, not the button's own image.
		Button continueButton = new Button(Assets.iconOk) {
			@Override
			public void draw(SpriteBatch batch, float parentAlpha) {
				drawChildren(batch, parentAlpha);
			}
		};
		// x uses the button's width before it is set to 200 below.
		continueButton.x = stage.width() / 2 + 128 - continueButton.width / 2;
		continueButton.y = stage.height() - 220;
		continueButton.width = 200;
		continueButton.height = 200;

		continueButton.add(new Label(continueTextString, style));

		continueButton.setClickListener(new ClickListener() {

			@Override
			public void click(Actor actor, float x, float y) {
				if (lastLevel != null) {
					lastLevel.getAction().perform();
				} else {
					GameContext.app.setScreen(new MonkeyropeLevelChooserScreen());
				}
			}
		});
		stage.addActor(continueButton);

		ImageButton replayButton = new ImageButton(Assets.iconPlayAgain);
		replayButton.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				GameContext.restartLevel();

			}
		});
		replayButton.x = continueButton.x;
		// Replay and main menu stack 90 apart below continue.
		replayButton.y = continueButton.y - 90;
		stage.addActor(replayButton);

		ImageButton mainMenuButton = new ImageButton(Assets.iconMainMenu);
		mainMenuButton.setClickListener(new ClickListener() {
			@Override
			public void click(Actor actor, float x, float y) {
				GameContext.mainMenu();

			}
		});
		mainMenuButton.x = continueButton.x;
		mainMenuButton.y = replayButton.y - 90;
		stage.addActor(mainMenuButton);
	}

	@Override
	public void back() {

	}

	@Override
	public void resume() {

	}
	/**
	 * Seconds to wait before the count starts.
	 */
	float delay = 0.5f;

	/**
	 * Integer part last shown, so the label and stars are rebuilt only when it changes.
	 */
	int displayPoint;

	@Override
	public void update(float dt) {
		if (delay > 0) {
			delay -= dt;
			return;
		}
		final int points = GameContext.logic.stats.points;

		final int maxPoints = GameContext.logic.stats.maxPoints;

		if (pointsCount < points) {
			// Counts at 20 points per second and clamps at the total; 50 points take 2.5 seconds
			// after the delay.
			pointsCount += 20 * dt;
			if (pointsCount > points) {
				pointsCount = points;
			}

			int p = (int) pointsCount;
			if (p != displayPoint) {
				displayPoint = p;
				pointsLabel.setText(Integer.toString(displayPoint) + "/" + maxPoints);
				// The fraction of the maximum times three, truncated: with a maximum of 30, 20
				// points give 2 stars, and the third lights only at 30.
				starsCount = (int) (pointsCount / maxPoints * 3);
				for (int i = 0; i < stars.length; i++) {
					if (starsCount > i) {
						stars[i].setRegion(Assets.iconStarOn);
					} else {
						stars[i].setRegion(Assets.iconStarOff);
					}
				}
			}
		}
		// The sound plays once for each frame in which the star count changed, even if it jumped
		// by two.
		if (lastStarCount != starsCount) {
			lastStarCount = starsCount;
			Sounds.collected();
		}
	}
}
