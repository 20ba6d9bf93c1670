// Stand-in for libGDX's old scene2d FlickScrollPane: shows its widget through a width x height
// window; a drag scrolls it (within its bounds), a touch that does not drag goes to the widget.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class FlickScrollPane extends Group {
	/** Stage units a touch moves before it counts as a drag. */
	private static final float TAP_DISTANCE = 10;
	private final Actor widget;
	private float scrollX, scrollY, lastX, lastY, moved;

	public FlickScrollPane(Actor widget) {
		this.widget = widget;
		addActor(widget);
	}

	/** The scroll never leaves the widget's bounds, so there is no overscroll to force. */
	public void setForceOverscroll(boolean x, boolean y) {
	}

	/** Keeps the scroll within the widget and places it; scroll 0, 0 shows its top left. */
	private void layout() {
		scrollX = Math.max(0, Math.min(scrollX, widget.width - width));
		scrollY = Math.max(0, Math.min(scrollY, widget.height - height));
		widget.x = -scrollX;
		widget.y = height - widget.height + scrollY;
	}

	public void act(float delta) {
		layout();
		super.act(delta);
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		layout();
		super.draw(batch, parentAlpha);
	}

	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		layout();
		lastX = x;
		lastY = y;
		moved = 0;
		super.touchDown(x, y, pointer);
		return true;
	}

	public void touchDragged(float x, float y, int pointer) {
		moved += Math.abs(x - lastX) + Math.abs(y - lastY);
		if (moved > TAP_DISTANCE) {
			// A drag: the widget's touch is let go away from it (no click), and the widget scrolls.
			if (focus != null) super.touchUp(Float.NaN, Float.NaN, pointer);
			scrollX += lastX - x;
			scrollY += y - lastY;
			layout();
		} else super.touchDragged(x, y, pointer);
		lastX = x;
		lastY = y;
	}
}
