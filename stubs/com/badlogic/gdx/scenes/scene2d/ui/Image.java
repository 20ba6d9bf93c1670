// Stand-in for libGDX's old scene2d Image: a region fitted into the actor by a Scaling and placed
// by an alignment (1 centre, 2 top, 4 bottom, 8 left, 16 right).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.utils.Scaling;

public class Image extends Actor {
	private TextureRegion region;
	private Scaling scaling;
	private int align = 1;

	public Image(Texture texture) {
		this(new TextureRegion(texture));
	}

	public Image(TextureRegion region) {
		this(region, Scaling.stretch);
	}

	public Image(TextureRegion region, Scaling scaling) {
		this.region = region;
		this.scaling = scaling;
		width = region.getRegionWidth();
		height = region.getRegionHeight();
	}

	public void setRegion(TextureRegion region) {
		this.region = region;
	}

	public void setScaling(Scaling scaling) {
		this.scaling = scaling;
	}

	public void setAlign(int align) {
		this.align = align;
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		Vector2 size = scaling.apply(region.getRegionWidth(), region.getRegionHeight(), width, height);
		float w = size.x, h = size.y;
		float ix = (align & 8) != 0 ? 0 : (align & 16) != 0 ? width - w : (width - w) / 2;
		float iy = (align & 4) != 0 ? 0 : (align & 2) != 0 ? height - h : (height - h) / 2;
		batch.setColor(color.r, color.g, color.b, color.a * parentAlpha);
		batch.draw(region, x + ix * scaleX, y + iy * scaleY, w * scaleX, h * scaleY);
		batch.setColor(1, 1, 1, 1);
	}
}
