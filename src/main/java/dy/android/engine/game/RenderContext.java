/*
 * Keeps a renderer for each library class of the current game, keyed by class name. init stores
 * the game before calling the subclass's load. initRenderers reads that stored game, so it works
 * only after init.
 */
package dy.android.engine.game;

import dy.android.engine.meta.Game;
import dy.android.engine.meta.Level;
import dy.android.engine.meta.LibraryClass;

import java.util.HashMap;
import java.util.Map;

public abstract class RenderContext {

	private Game game;
	private Map<String, ClassRenderer> classRenderers;

	/**
	 * Pre-loads the data of the game.
	 */
	public abstract void load(Game game);

	public void init(Game game) {
		this.game = game;
		load(game);
	}

	protected final void initRenderers() {
		// Each call builds a new map, which drops any renderer added earlier through
		// registerClass.
		classRenderers = new HashMap<String, ClassRenderer>();
		for (LibraryClass lc : game.getLibrary().getAll()) {
			classRenderers.put(lc.getName(), initClassRenderer(lc));
		}
	}

	protected abstract ClassRenderer initClassRenderer(LibraryClass lc);

	public abstract void dispose();

	public abstract void initLevel(Level level);

	/**
	 * Sets the renderer of the given library class, replacing the one created by initRenderers().
	 */
	public void registerClass(LibraryClass lc, ClassRenderer cr) {
		// The map is null until initRenderers has run, so that call must come first.
		classRenderers.put(lc.getName(), cr);
	}

	public ClassRenderer getClassRenderer(String className) {
		// Returns null for a class name that has no renderer.
		return classRenderers.get(className);
	}
}
