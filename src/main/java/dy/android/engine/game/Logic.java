package dy.android.engine.game;

import dy.android.engine.meta.Level;

/**
 * The game rules that GameManager drives: init once, then load and start each level, then update
 * every frame.
 */
public interface Logic {

	public void init();

	public void dispose();

	public void load(Level level);

	public void startLevel();

	public void update(float dt);

	public void pause();

	public void resume();
}
