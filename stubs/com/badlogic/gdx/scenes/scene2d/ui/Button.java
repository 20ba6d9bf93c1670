// Stand-in for libGDX's old scene2d Button: a group drawn with a region; a touch that goes down and
// comes up over it is a click.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;

public class Button extends Group {
	public boolean isPressed, isChecked;
	protected final TextureRegion region;
	private ClickListener listener;

	public Button(TextureRegion region) {
		this.region = region;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public void setClickListener(ClickListener listener) {
		this.listener = listener;
	}

	public void setChecked(boolean checked) {
		isChecked = checked;
	}

	/** Adds the actor centred on the button. */
	public void add(Actor actor) {
		addActor(actor);
		actor.x = (width - actor.width) / 2;
		actor.y = (height - actor.height) / 2;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		batch.draw(region, x, y, width, height);
		drawChildren(batch, parentAlpha);
	}

	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		isPressed = true;
		return true;
	}

	public void touchDragged(float x, float y, int pointer) {
		isPressed = hit(x, y) != null;
	}

	public void touchUp(float x, float y, int pointer) {
		isPressed = false;
		if (hit(x, y) != null && listener != null) listener.click(this, x, y);
	}
}
