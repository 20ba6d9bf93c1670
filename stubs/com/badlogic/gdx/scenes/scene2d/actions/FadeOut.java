// Stand-in for libGDX's old scene2d FadeOut action: color.a goes to 0.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeOut extends TimedAction {
	private float start;

	public static FadeOut $(float duration) {
		return new FadeOut(duration);
	}

	FadeOut(float duration) {
		super(duration);
	}

	protected void begin() {
		start = target.color.a;
	}

	protected void update(float percent) {
		target.color.a = start * (1 - percent);
	}
}
