// Stand-in for libGDX's BitmapFont (old API): measures text with a java.awt.Font made from the font
// file it is given (a TrueType file here), at SIZE pixels times the scale; drawing hands nothing
// to the batch but checks its state.
package com.badlogic.gdx.graphics.g2d;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.awt.Font;
import java.awt.font.FontRenderContext;
import java.io.InputStream;

public class BitmapFont implements Disposable {
	public static final float SIZE = 32;

	public static class TextBounds {
		public float width, height;
	}

	static {
		System.setProperty("java.awt.headless", "true");
	}

	private static final FontRenderContext FRC = new FontRenderContext(null, true, true);
	private final Font font;
	private final float capHeight, lineHeight;
	private float scale = 1;

	/**
	 * The region and flip arguments are ignored in this stub, while libGDX's BitmapFont reads a
	 * .fnt file with its glyph image and flip turns y downward.
	 */
	public BitmapFont(FileHandle fontFile, TextureRegion region, boolean flip) {
		try (InputStream in = fontFile.read()) {
			font = Font.createFont(Font.TRUETYPE_FONT, in).deriveFont(SIZE);
		} catch (GdxRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new GdxRuntimeException("Error loading font file: " + fontFile, e);
		}
		capHeight = (float) font.createGlyphVector(FRC, "H").getVisualBounds().getHeight();
		lineHeight = font.getLineMetrics("H", FRC).getHeight();
	}

	public TextBounds getBounds(CharSequence str) {
		TextBounds b = new TextBounds();
		b.width = width(str.toString());
		b.height = getCapHeight();
		return b;
	}

	public TextBounds getMultiLineBounds(CharSequence str) {
		String[] lines = str.toString().split("\n", -1);
		TextBounds b = new TextBounds();
		for (String line : lines) b.width = Math.max(b.width, width(line));
		b.height = getCapHeight() + getLineHeight() * (lines.length - 1);
		return b;
	}

	public TextBounds draw(SpriteBatch batch, CharSequence str, float x, float y) {
		check(batch);
		return getBounds(str);
	}

	public TextBounds drawMultiLine(SpriteBatch batch, CharSequence str, float x, float y) {
		check(batch);
		return getMultiLineBounds(str);
	}

	private void check(SpriteBatch batch) {
		if (!batch.isDrawing()) throw new IllegalStateException("SpriteBatch.begin must be called before draw.");
	}

	private float width(String s) {
		return (float) font.getStringBounds(s, FRC).getWidth() * scale;
	}

	public void setScale(float scale) {
		this.scale = scale;
	}

	public float getLineHeight() {
		return lineHeight * scale;
	}

	public float getCapHeight() {
		return capHeight * scale;
	}

	public void dispose() {
	}
}
