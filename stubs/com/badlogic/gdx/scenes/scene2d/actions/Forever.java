// Stand-in for libGDX's old scene2d Forever action: runs its action again each time it ends.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

public class Forever extends Action {
	private final Action action;

	public static Forever $(Action action) {
		return new Forever(action);
	}

	Forever(Action action) {
		this.action = action;
	}

	public void setTarget(Actor actor) {
		super.setTarget(actor);
		action.setTarget(actor);
	}

	public float act(float delta) {
		// Stops when a round takes no time, so an instant action cannot spin.
		for (float before = Float.MAX_VALUE; delta > 0 && delta < before;) {
			before = delta;
			delta = action.act(delta);
			if (!action.isDone()) return 0;
			action.restart();
		}
		return 0;
	}

	public boolean isDone() {
		return false;
	}

	public void restart() {
		action.restart();
	}
}
