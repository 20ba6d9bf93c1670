package dy.android.engine.game;

import dy.android.engine.meta.LevelEntity;

/**
 * Creates the instance of a level entity in place of creating its class by name.
 */
public interface EntityFactory {

	public Object createEntity(LevelEntity entity);
}
