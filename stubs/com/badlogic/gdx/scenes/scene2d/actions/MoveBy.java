// Stand-in for libGDX's old scene2d MoveBy action: x and y move by an amount from where they are
// when it starts.
package com.badlogic.gdx.scenes.scene2d.actions;

public class MoveBy extends MoveTo {
	private final float amountX, amountY;

	public static MoveBy $(float x, float y, float duration) {
		return new MoveBy(x, y, duration);
	}

	MoveBy(float x, float y, float duration) {
		super(x, y, duration);
		amountX = x;
		amountY = y;
	}

	protected void begin() {
		super.begin();
		endX = startX + amountX;
		endY = startY + amountY;
	}
}
