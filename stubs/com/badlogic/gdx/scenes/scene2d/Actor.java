// Stand-in for libGDX's scene2d Actor (old API, public fields): position, size, scale and colour,
// actions run by act, and touches in its own coordinates.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public abstract class Actor {
	public float x, y, width, height, scaleX = 1, scaleY = 1;
	public final Color color = new Color(1, 1, 1, 1);
	public boolean visible = true, touchable = true;
	public Group parent;
	private final ArrayList<Action> actions = new ArrayList<Action>();

	public abstract void draw(SpriteBatch batch, float parentAlpha);

	public void act(float delta) {
		for (int i = 0; i < actions.size(); i++) {
			Action action = actions.get(i);
			action.act(delta);
			if (action.isDone()) actions.remove(i--);
		}
	}

	public void action(Action action) {
		action.setTarget(this);
		actions.add(action);
	}

	/** The actor under the point (in this actor's coordinates), or null. */
	public Actor hit(float x, float y) {
		return x >= 0 && x < width && y >= 0 && y < height ? this : null;
	}

	/** True takes the touch: its drags and its touch up then come here. */
	public boolean touchDown(float x, float y, int pointer) {
		return false;
	}

	public void touchDragged(float x, float y, int pointer) {
	}

	public void touchUp(float x, float y, int pointer) {
	}
}
