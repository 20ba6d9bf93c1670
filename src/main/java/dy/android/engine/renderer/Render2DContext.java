package dy.android.engine.renderer;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

import dy.android.engine.game.RenderContext;

/**
 * A RenderContext that draws with one shared SpriteBatch, created with the context so renderers
 * can take it in their init.
 */
public abstract class Render2DContext extends RenderContext {

	public SpriteBatch batch = new SpriteBatch();
}
