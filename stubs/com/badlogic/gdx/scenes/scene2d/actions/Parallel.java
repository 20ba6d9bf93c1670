// Stand-in for libGDX's old scene2d Parallel action: runs its actions together until all are done.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Parallel's act passes the full delta to each unfinished action and returns the smallest leftover
 * once all are done, while the old libGDX act returns void.
 */
public class Parallel extends Action {
	private final Action[] actions;

	public static Parallel $(Action... actions) {
		return new Parallel(actions);
	}

	Parallel(Action[] actions) {
		this.actions = actions;
	}

	public void setTarget(Actor actor) {
		super.setTarget(actor);
		for (Action action : actions)
			action.setTarget(actor);
	}

	public float act(float delta) {
		float left = delta;
		for (Action action : actions)
			if (!action.isDone()) left = Math.min(left, action.act(delta));
		return isDone() ? left : 0;
	}

	public boolean isDone() {
		for (Action action : actions)
			if (!action.isDone()) return false;
		return true;
	}

	public void restart() {
		for (Action action : actions)
			action.restart();
	}
}
