package dy.android.engine.game;

/**
 * Draws one instance of a library class.
 */
public interface ClassRenderer {

	public void render(RenderContext context, Object instance);
}
