// Stand-in for libGDX's scene2d Stage (old API): a root group in a width x height world (y up),
// drawn with its own camera and SpriteBatch; as InputProcessor it turns window pixels into stage
// coordinates and hands touches to the actors.
package com.badlogic.gdx.scenes.scene2d;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.graphics.OrthographicCamera;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.math.Vector3;

public class Stage implements InputProcessor {
	private final Group root = new Group();
	private final SpriteBatch batch = new SpriteBatch();
	private final Vector3 point = new Vector3();
	private OrthographicCamera camera;
	private float width, height;

	public Stage(float width, float height, boolean stretch) {
		setViewport(width, height, stretch);
	}

	/** Stretched, the world fills the window; otherwise one side grows to keep the window's aspect. */
	public void setViewport(float width, float height, boolean stretch) {
		if (!stretch) {
			float aspect = Gdx.graphics.getWidth() / (float) Gdx.graphics.getHeight();
			if (aspect > width / height) width = height * aspect;
			else height = width / aspect;
		}
		this.width = root.width = width;
		this.height = root.height = height;
		camera = new OrthographicCamera(width, height);
		camera.position.set(width / 2, height / 2, 0);
		camera.update();
	}

	public float width() {
		return width;
	}

	public float height() {
		return height;
	}

	public void addActor(Actor actor) {
		root.addActor(actor);
	}

	public void clear() {
		root.clear();
	}

	public void act(float delta) {
		root.act(delta);
	}

	public void draw() {
		batch.setProjectionMatrix(camera.combined);
		batch.begin();
		root.draw(batch, 1);
		batch.end();
	}

	public void dispose() {
		batch.dispose();
	}

	private Vector3 toStage(int x, int y) {
		camera.unproject(point.set(x, y, 0));
		return point;
	}

	public boolean touchDown(int x, int y, int pointer, int button) {
		toStage(x, y);
		return root.touchDown(point.x, point.y, pointer);
	}

	public boolean touchDragged(int x, int y, int pointer) {
		if (root.focus == null) return false;
		toStage(x, y);
		root.touchDragged(point.x, point.y, pointer);
		return true;
	}

	public boolean touchUp(int x, int y, int pointer, int button) {
		if (root.focus == null) return false;
		toStage(x, y);
		root.touchUp(point.x, point.y, pointer);
		return true;
	}

	public boolean touchMoved(int x, int y) {
		return false;
	}

	public boolean keyDown(int keycode) {
		return false;
	}

	public boolean keyUp(int keycode) {
		return false;
	}
}
