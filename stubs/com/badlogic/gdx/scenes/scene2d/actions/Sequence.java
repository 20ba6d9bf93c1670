// Stand-in for libGDX's old scene2d Sequence action: runs its actions one after another.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Sequence's leftover delta from a finished action runs the next one in the same call, while the
 * old libGDX act returns void.
 */
public class Sequence extends Action {
	private final Action[] actions;
	private int index;

	public static Sequence $(Action... actions) {
		return new Sequence(actions);
	}

	Sequence(Action[] actions) {
		this.actions = actions;
	}

	public void setTarget(Actor actor) {
		super.setTarget(actor);
		for (Action action : actions)
			action.setTarget(actor);
	}

	public float act(float delta) {
		while (index < actions.length) {
			delta = actions[index].act(delta);
			if (!actions[index].isDone()) return 0;
			index++;
		}
		return delta;
	}

	public boolean isDone() {
		return index >= actions.length;
	}

	public void restart() {
		index = 0;
		for (Action action : actions)
			action.restart();
	}
}
