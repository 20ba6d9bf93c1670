/*
 * Level button that, while its level is locked, also draws the required triple-star count followed
 * by X and three star icons; the text position is computed once from the font bounds.
 */
package com.renrevex.games.monkey.game.level;

import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.renrevex.games.monkey.Assets;

public class BonusLevelButton extends LevelButton {

	private final String requiredText;
	private BitmapFont.TextBounds bounds;
	private float tx;
	private float ty;

	public BonusLevelButton(LevelState level) {
		super(level);
		requiredText = level.bonusStarsRequired + "X";
		bounds = Assets.font.getBounds(requiredText);
		// Centers the text in the 64-pixel button set by the superclass, then shifts it left and
		// down; text 24 wide gives tx = x + 20 - 30 = x - 10.
		tx = this.x + (this.width - bounds.width) / 2f - 30;
		ty = this.y + (this.height - bounds.height) / 2f - 15;
	}

	@Override
	public void draw(SpriteBatch batch, float parentAlpha) {
		super.draw(batch, parentAlpha);

		if (level.state == LevelState.LOCKED) {
			Assets.font.setScale(0.75f);
			Assets.font.draw(batch, requiredText, tx, ty);
			// The font is shared, so its scale is restored after drawing.
			Assets.font.setScale(1.0f);

			float w = 16;
			for (int i = 0; i < 3; ++i) {
				batch.draw(Assets.iconStarOn, tx + 40 + i * (5 + w), ty - 30, w * 2, w * 2);
			}
		}
	}
}
