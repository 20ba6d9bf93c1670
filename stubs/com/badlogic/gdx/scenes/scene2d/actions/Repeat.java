// Stand-in for libGDX's old scene2d Repeat action: runs its action a number of times.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Actor;

/**
 * Repeat's leftover delta starts the next round in the same call, and act returns what remains,
 * while the old libGDX act returns void.
 */
public class Repeat extends Action {
	private final Action action;
	private final int times;
	private int count;

	public static Repeat $(Action action, int times) {
		return new Repeat(action, times);
	}

	Repeat(Action action, int times) {
		this.action = action;
		this.times = times;
	}

	public void setTarget(Actor actor) {
		super.setTarget(actor);
		action.setTarget(actor);
	}

	public float act(float delta) {
		while (count < times) {
			delta = action.act(delta);
			if (!action.isDone()) return 0;
			if (++count < times) action.restart();
		}
		return delta;
	}

	public boolean isDone() {
		return count >= times;
	}

	public void restart() {
		count = 0;
		action.restart();
	}
}
