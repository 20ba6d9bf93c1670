// Stand-in for libGDX's old scene2d MoveTo action: x and y go to a point.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveTo extends TimedAction {
	protected float startX, startY, endX, endY;

	public static MoveTo $(float x, float y, float duration) {
		return new MoveTo(x, y, duration);
	}

	MoveTo(float x, float y, float duration) {
		super(duration);
		endX = x;
		endY = y;
	}

	protected void begin() {
		startX = target.x;
		startY = target.y;
	}

	protected void update(float percent) {
		target.x = startX + (endX - startX) * percent;
		target.y = startY + (endY - startY) * percent;
	}
}
