// Stand-in for libGDX's scene2d Action (old API): changes its target actor over time.
package com.badlogic.gdx.scenes.scene2d;

public abstract class Action {
	protected Actor target;

	public void setTarget(Actor actor) {
		target = actor;
	}

	/** Runs for delta seconds and returns the part of delta left once it is done. */
	public abstract float act(float delta);

	public abstract boolean isDone();

	/** Makes it run again from the start. */
	public abstract void restart();
}
