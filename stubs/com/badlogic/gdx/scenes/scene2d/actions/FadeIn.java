// Stand-in for libGDX's old scene2d FadeIn action: color.a goes to 1.
package com.badlogic.gdx.scenes.scene2d.actions;

public class FadeIn extends TimedAction {
	private float start;

	public static FadeIn $(float duration) {
		return new FadeIn(duration);
	}

	FadeIn(float duration) {
		super(duration);
	}

	protected void begin() {
		start = target.color.a;
	}

	protected void update(float percent) {
		target.color.a = start + (1 - start) * percent;
	}
}
