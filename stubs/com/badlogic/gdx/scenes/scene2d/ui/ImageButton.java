// Stand-in for libGDX's old scene2d ImageButton: a button with up, down and checked regions.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

public class ImageButton extends Button {
	private final TextureRegion down, checked;

	public ImageButton(TextureRegion up) {
		this(up, null, null);
	}

	public ImageButton(TextureRegion up, TextureRegion down, TextureRegion checked) {
		super(up);
		this.down = down;
		this.checked = checked;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		// The checked region wins over the down one here, while libGDX's button shows down while
		// pressed, even when checked.
		TextureRegion shown = isChecked && checked != null ? checked : isPressed && down != null ? down : region;
		batch.draw(shown, x, y, width, height);
		drawChildren(batch, parentAlpha);
	}
}
