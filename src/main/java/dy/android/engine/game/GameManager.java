/*
 * Runs a level through the engine's logic, render context and renderer. init hands the game to the
 * render context and gives the renderer the logic and context. loadLevel binds each level class to
 * its library class and creates an object for each entity before the logic and context receive the
 * level. Each update advances the logic and then renders.
 */
package dy.android.engine.game;

import dy.android.engine.meta.EntityListener;
import dy.android.engine.meta.Game;
import dy.android.engine.meta.Level;
import dy.android.engine.meta.LevelClass;
import dy.android.engine.meta.LevelEntity;
import dy.android.engine.meta.LibraryClass;
import dy.android.engine.meta.Properties;

public class GameManager {

	private final RenderContext renderContext;
	private final Game game;
	private final Logic logic;
	private final Renderer renderer;
	/**
	 * Optional. While it is null, entities are built by reflection from the library class name.
	 */
	private EntityFactory entityFactory;

	public GameManager(Game game, Logic logic, Renderer renderer, RenderContext renderContext) {
		this.renderContext = renderContext;
		this.game = game;
		this.logic = logic;
		this.renderer = renderer;
	}

	/**
	 * Initializes all the parts of the backend
	 *
	 */
	public void init() {

		logic.init();
		renderContext.init(game);
		// The renderer receives the logic and render context only after both have been
		// initialised.
		renderer.init(logic, renderContext);
	}

	public void dispose() {
		logic.dispose();
		renderContext.dispose();
		renderer.dispose();
	}

	public void loadLevel(Level level) {

		// setupLevel runs first so that every entity already has its instance when the logic and
		// render context load the level.
		setupLevel(level);
		logic.load(level);
		renderContext.initLevel(level);
	}

	public void startLevel() {
		logic.startLevel();
	}

	public void update(float dt) {

		// The logic steps by dt before drawing, so each frame shows the updated state.
		logic.update(dt);
		renderer.render();
	}

	private void setupLevel(Level level) {

		for (LevelClass levelClass : level.getLevelClasses()) {

			String className = levelClass.getName();
			LibraryClass libraryClass = game.getLibrary().getLibraryClass(className);
			// A missing library class is only reported. Null is still stored, and the second loop
			// skips the entities of that class.
			if (libraryClass == null) {
				System.err.println(className + " is not defined as a library class");
			}
			levelClass.setLibraryClass(libraryClass);
		}

		for (LevelEntity entity : level.getEntities()) {

			int levelClassId = entity.getLevelClassId();
			// The id must exist in the class map, because levelClass is used outside the try
			// block.
			LevelClass levelClass = level.getClassMap().get(levelClassId);
			LibraryClass libraryClass = levelClass.getLibraryClass();
			if (libraryClass != null) {

				String className = libraryClass.getClassName();
				try {

					// Merges the library and entity properties, with the entity's own values
					// taking precedence.
					Properties props = entity.initialize(libraryClass);
					Object instance;

					if (entityFactory!=null) {
						instance = entityFactory.createEntity(entity);
					} else {
						// Reflection needs a fully qualified class name and an accessible
						// no-argument constructor.
						Class<?> clazz = Class.forName(className);
						instance = clazz.newInstance();
					}

					entity.setInstance(instance);
					// Only objects that implement EntityListener, such as Entity subclasses,
					// receive onCreate with the merged properties.
					if (instance instanceof EntityListener) {
						EntityListener listener = (EntityListener) instance;
						listener.onCreate(props);
					}

				} catch (Exception e) {
					// Any failure, including an unknown class or an exception from onCreate, is
					// wrapped, and loading stops at the first failing entity.
					throw new RuntimeGameException("Unable to load entity '" + levelClass.getName() + "' class: " + className, e);
				}
			}
		}
	}

	public RenderContext getRenderContext() {
		return renderContext;
	}

	public Renderer getRenderer() { return renderer; }

	public Logic getLogic() { return logic; }

	/**
	 * Once it is set, the factory replaces reflection for every entity.
	 */
	public void setEntityFactory(EntityFactory fallbackEntityFactory) {
		this.entityFactory = fallbackEntityFactory;
	}
}
