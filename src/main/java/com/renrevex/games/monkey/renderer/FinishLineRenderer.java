/*
 * Draws a finish line as a vertical stack of slices of its current frame, each 4 units tall and
 * stretched to the line's full width, scaled and rotated by the line's angle.
 */
package com.renrevex.games.monkey.renderer;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.renrevex.games.monkey.FinishLine;

import dy.android.engine.game.RenderContext;
import dy.android.engine.meta.LibraryClass;
import dy.android.engine.renderer.Render2DContext;
import dy.android.engine.renderer.SpriteRenderer;

public class FinishLineRenderer extends SpriteRenderer {

	public FinishLineRenderer(Texture texture, LibraryClass libraryClass) {
		super(texture, libraryClass);
	}

	@Override
	public void render(RenderContext context, Object instance) {
		FinishLine finish = (FinishLine) instance;
		Render2DContext context2d = (Render2DContext) context;
		// With no frames there is nothing to draw, and this check also protects the
		// frames[finish.frame] lookup below.
		if ((frames == null) || (frames.length <= 0)) {
			return;
		}

		final float width = finish.width;
		final float height = finish.height;

		// The entity stores its angle in radians, while batch.draw takes degrees.
		final float angle = MathUtils.radiansToDegrees * finish.angle;

		final float hw = width * 0.5f;
		final float hh = height * 0.5f;

		final TextureRegion region = frames[finish.frame];

		// Slices start at the bottom edge and step up by 4. A height of 10 draws slices at offsets
		// 0, 4 and 8, and the last one reaches 2 units past the top. The origin (hw, hh) is
		// measured from each slice's own corner, so each slice pivots around its own point rather
		// than a shared centre.
		for (int i = 0; i < finish.height; i += 4) {
			context2d.batch.draw(region, finish.pos.x - hw,
					(finish.pos.y - hh) + i, hw, hh, finish.width, 4.0f,
					finish.scale.x, finish.scale.y, angle);
		}
	}
}
