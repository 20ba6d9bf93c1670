/*
 * Draws blocks through the normal sprite path, tinting fixed blocks a uniform 60% grey by setting
 * the batch colour around the draw.
 */
package com.renrevex.games.monkey.renderer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.renrevex.games.monkey.Block;

import dy.android.engine.game.RenderContext;
import dy.android.engine.meta.LibraryClass;
import dy.android.engine.renderer.Render2DContext;
import dy.android.engine.renderer.SpriteRenderer;

public class BlockRenderer extends SpriteRenderer {
	/**
	 * The packed float colours are built once, so each render only swaps a float into the batch.
	 */
	private static float color = new Color(0.6f, 0.6f, 0.6f, 1f).toFloatBits();
	private static float white = Color.WHITE.toFloatBits();

	public BlockRenderer(Texture texture, LibraryClass libraryClass) {
		super(texture, libraryClass);
	}

	@Override
	public void render(RenderContext context, Object instance) {
		Block block = (Block) instance;
		Render2DContext context2d = (Render2DContext) context;
		if (block.fixed) {
			context2d.batch.setColor(color);
			super.render(context, instance);
			// This resets the batch to white rather than to its previous colour, so a tint the
			// caller had set is not carried into later draws.
			context2d.batch.setColor(white);
		} else {
			super.render(context, instance);
		}
	}

}
