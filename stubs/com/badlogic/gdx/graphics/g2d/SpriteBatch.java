// Stand-in for libGDX's SpriteBatch (old API): keeps its colour, projection and begin/end state;
// nothing is drawn.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.utils.Disposable;

public class SpriteBatch implements Disposable {
	private final Color color = new Color(1, 1, 1, 1);
	private final Matrix4 projectionMatrix = new Matrix4();
	private boolean drawing;

	public SpriteBatch() {
		projectionMatrix.setToOrtho2D(0, 0, Gdx.graphics.getWidth(), Gdx.graphics.getHeight());
	}

	public void begin() {
		if (drawing) throw new IllegalStateException("you have to call SpriteBatch.end() first");
		drawing = true;
	}

	public void end() {
		if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before end.");
		drawing = false;
	}

	public boolean isDrawing() {
		return drawing;
	}

	public void setColor(Color tint) {
		color.set(tint);
	}

	public void setColor(float r, float g, float b, float a) {
		color.set(r, g, b, a);
	}

	public void setColor(float packedColor) {
		color.setFloatBits(packedColor);
	}

	/** A copy of the current colour. */
	public Color getColor() {
		return new Color(color);
	}

	public Matrix4 getProjectionMatrix() {
		return projectionMatrix;
	}

	public void setProjectionMatrix(Matrix4 projection) {
		projectionMatrix.set(projection);
	}

	public void enableBlending() {
	}

	public void disableBlending() {
	}

	public void setBlendFunction(int srcFunc, int dstFunc) {
	}

	public void draw(Texture texture, float x, float y, float width, float height, float u, float v, float u2, float v2) {
		sprite();
	}

	public void draw(TextureRegion region, float x, float y) {
		sprite();
	}

	public void draw(TextureRegion region, float x, float y, float width, float height) {
		sprite();
	}

	public void draw(TextureRegion region, float x, float y, float originX, float originY, float width, float height,
			float scaleX, float scaleY, float rotation) {
		sprite();
	}

	/**
	 * Only the begin check is kept: the arguments are ignored and nothing is queued, while
	 * libGDX's SpriteBatch adds the sprite's vertices to its buffer.
	 */
	private void sprite() {
		if (!drawing) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
	}

	public void dispose() {
	}
}
