// Stand-in for libGDX's old scene2d Label: text in a BitmapFont, sized to the font's bounds of the
// text; alignments as in Image (vertical from the label alignment, horizontal from the line one).
package com.badlogic.gdx.scenes.scene2d.ui;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.BitmapFont.HAlignment;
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
	private int labelAlign = 8, lineAlign = 8;
	private boolean wrap;

	public Label(String text, LabelStyle style) {
		this.style = style;
		this.text = text;
		TextBounds bounds = getTextBounds();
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
		setAlignment(align, align);
	}

	public void setAlignment(int labelAlign, int lineAlign) {
		this.labelAlign = labelAlign;
		this.lineAlign = lineAlign;
	}

	public void setWrap(boolean wrap) {
		this.wrap = wrap;
	}

	/** The text's size in the font, wrapped at the label's width when wrapping. */
	public TextBounds getTextBounds() {
		return wrap ? style.font.getWrappedBounds(text, width) : style.font.getMultiLineBounds(text);
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		float th = getTextBounds().height;
		float ty = (labelAlign & 2) != 0 ? y + height : (labelAlign & 4) != 0 ? y + th : y + (height + th) / 2;
		HAlignment h = (lineAlign & 8) != 0 ? HAlignment.LEFT : (lineAlign & 16) != 0 ? HAlignment.RIGHT : HAlignment.CENTER;
		if (wrap) style.font.drawWrapped(batch, text, x, ty, width, h);
		else style.font.drawMultiLine(batch, text, x, ty, width, h);
	}
}
