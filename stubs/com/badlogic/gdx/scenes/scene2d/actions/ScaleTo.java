// Stand-in for libGDX's old scene2d ScaleTo action: scaleX and scaleY go to the given scale.
package com.badlogic.gdx.scenes.scene2d.actions;

public class ScaleTo extends TimedAction {
	private float startX, startY;
	private final float endX, endY;

	public static ScaleTo $(float scaleX, float scaleY, float duration) {
		return new ScaleTo(scaleX, scaleY, duration);
	}

	ScaleTo(float scaleX, float scaleY, float duration) {
		super(duration);
		endX = scaleX;
		endY = scaleY;
	}

	protected void begin() {
		startX = target.scaleX;
		startY = target.scaleY;
	}

	protected void update(float percent) {
		target.scaleX = startX + (endX - startX) * percent;
		target.scaleY = startY + (endY - startY) * percent;
	}
}
