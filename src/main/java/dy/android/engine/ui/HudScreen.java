package dy.android.engine.ui;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.scenes.scene2d.Stage;

/**
 * Base of the menu screens: an 800 by 480 stage that create() fills while the screen is being
 * constructed, so subclass fields set in their own constructors are not yet set in create().
 */
public abstract class HudScreen implements Screen {

	protected Stage stage;

	public HudScreen() {
		stage = new Stage(800, 480, false) {
			@Override
			public boolean keyUp(int keycode) {
				// On key up, so the screen that back() shows does not receive the release.
				if (keycode == Input.Keys.BACK) {
					back();
					return true;
				}
				return super.keyUp(keycode);
			}
		};
		create();
	}

	public abstract void create();

	public abstract void update(float delta);

	public abstract void back();

	@Override
	public void render(float delta) {
		update(delta);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
	}

	@Override
	public void show() {
		Gdx.input.setInputProcessor(stage);
		Gdx.input.setCatchBackKey(true);
	}

	@Override
	public void hide() {
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void dispose() {
		stage.dispose();
	}
}
