// Stand-in for the timing shared by libGDX's old scene2d actions: runs for a duration and moves
// its target linearly from the values it finds at its start.
package com.badlogic.gdx.scenes.scene2d.actions;

import com.badlogic.gdx.scenes.scene2d.Action;

public abstract class TimedAction extends Action {
	protected final float duration;
	private float time;
	private boolean began;

	protected TimedAction(float duration) {
		this.duration = duration;
	}

	public float act(float delta) {
		if (!began) {
			began = true;
			begin();
		}
		time += delta;
		float left = time - duration;
		if (left >= 0) time = duration;
		update(duration > 0 ? time / duration : 1);
		return Math.max(left, 0);
	}

	public boolean isDone() {
		return began && time >= duration;
	}

	public void restart() {
		time = 0;
		began = false;
	}

	/** Reads the start values from the target. */
	protected abstract void begin();

	/** Sets the target for the share done, 0 to 1. */
	protected abstract void update(float percent);
}
