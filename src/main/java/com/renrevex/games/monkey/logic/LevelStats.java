/*
 * Tracks a level's lives and points, keeps display strings for them that are rebuilt only when a
 * value changes between update calls, and turns the final score into a star rating. maxPoints is
 * fixed into the display strings on the first update call, so it must be set before that call.
 */
package com.renrevex.games.monkey.logic;

import com.renrevex.games.monkey.game.GameSettings;

import dy.android.engine.utils.StringUtils;

public class LevelStats {

	public int lifes = GameSettings.lifes;
	public int points = 0;

	public int maxPoints = 0;

	private float pointsAnimation = 0.0f;
	private int lifesAnimation = 0;

	public StringBuilder displayPoints = new StringBuilder("0");
	public StringBuilder displayLifes = new StringBuilder("0");
	public StringBuilder displayTotal;

	// constant part of the points string
	private String displayMax;

	public void update(GameLogic logic, float deltaTime) {

		// Both cached strings are built lazily on the first update, so displayTotal stays null and
		// displayPoints lacks its " / max" part until update has run once.
		if (displayTotal == null) {
			displayTotal = new StringBuilder("0/" + maxPoints);
		}

		if (displayMax == null) {
			displayMax = " / " + maxPoints;

			displayPoints.setLength(0);
			displayPoints.append("0");
			displayPoints.append(displayMax);
		}
		// The last shown value is kept in pointsAnimation, so a frame where the score has not
		// changed does no string work.
		if (pointsAnimation != points) {
			pointsAnimation = points;
			displayPoints.setLength(0);

			StringUtils.append(displayPoints, points);
			displayPoints.append(displayMax);
		}
		if (lifesAnimation != lifes) {
			lifesAnimation = lifes;
			displayLifes.setLength(0);
			StringUtils.append(displayLifes, lifesAnimation);
		}
	}

	public int stars() {
		// For example, 50 of 100 points gives 1.5, which truncates to 1 star. Any score below a
		// third truncates to 0 and is raised to 1, so the result is never below 1.
		int s = (int) ((float) points / maxPoints * 3.0f);
		return (s > 0) ? s : 1;
	}
}
