// Stand-in for libGDX's old scene2d Label: text in a BitmapFont, sized to the font's bounds of the
// text. Nothing is drawn, so alignment and wrapping change nothing.
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.TextBounds;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Label extends Actor {
	public static class LabelStyle {
		public BitmapFont font;
		public Color fontColor;

		public LabelStyle(BitmapFont font, Color fontColor) {
			this.font = font;
			this.fontColor = fontColor;
		}
	}

	private final LabelStyle style;
	private String text;

	public Label(String text, LabelStyle style) {
		this.style = style;
		this.text = text;
		TextBounds bounds = style.font.getMultiLineBounds(text);
		width = bounds.width;
		height = bounds.height;
	}

	public void setText(String text) {
		this.text = text;
	}

	public String getText() {
		return text;
	}

	public void setAlignment(int align) {
	}

	public void setAlignment(int labelAlign, int lineAlign) {
	}

	public void setWrap(boolean wrap) {
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		style.font.drawMultiLine(batch, text, x, y + height);
	}
}
