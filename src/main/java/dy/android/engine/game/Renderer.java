package dy.android.engine.game;

/**
 * Draws the state of a Logic, once per frame after its update.
 */
public interface Renderer {

	public void init(Logic logic, RenderContext context);

	public void render();

	public void resize(int width, int height);

	public void dispose();
}
