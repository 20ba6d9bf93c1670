// Stand-in for libGDX's scene2d Group (old API): actors placed relative to the group, drawn in
// order, hit and touched from the top one down.
package com.badlogic.gdx.scenes.scene2d;

import java.util.ArrayList;
import java.util.List;

import com.badlogic.gdx.graphics.g2d.SpriteBatch;

public class Group extends Actor {
	private final ArrayList<Actor> children = new ArrayList<Actor>();
	/**
	 * One focus serves one pointer at a time, and a second pointer's touch down replaces it, while
	 * libGDX's old Group keeps a focused actor per pointer.
	 */
	protected Actor focus;
	private int focusPointer;

	public void addActor(Actor actor) {
		if (actor.parent != null) actor.parent.children.remove(actor);
		actor.parent = this;
		children.add(actor);
	}

	public void clear() {
		for (Actor actor : children)
			actor.parent = null;
		children.clear();
		focus = null;
	}

	public void act(float delta) {
		super.act(delta);
		for (Actor actor : children.toArray(new Actor[0]))
			actor.act(delta);
	}

	public void draw(SpriteBatch batch, float parentAlpha) {
		drawChildren(batch, parentAlpha);
	}

	/** Children hold positions relative to the group; they are shifted by it while they draw. */
	protected void drawChildren(SpriteBatch batch, float parentAlpha) {
		for (Actor actor : children.toArray(new Actor[0])) {
			if (!actor.visible) continue;
			actor.x += x;
			actor.y += y;
			try {
				actor.draw(batch, parentAlpha * color.a);
			} finally {
				actor.x -= x;
				actor.y -= y;
			}
		}
	}

	public Actor hit(float x, float y) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor actor = children.get(i), hit = actor.visible && actor.touchable
					? actor.hit(localX(actor, x), localY(actor, y)) : null;
			if (hit != null) return hit;
		}
		return null;
	}

	public boolean touchDown(float x, float y, int pointer) {
		for (int i = children.size() - 1; i >= 0; i--) {
			Actor actor = children.get(i);
			float lx = localX(actor, x), ly = localY(actor, y);
			if (actor.visible && actor.touchable && actor.hit(lx, ly) != null && actor.touchDown(lx, ly, pointer)) {
				focus = actor;
				focusPointer = pointer;
				return true;
			}
		}
		return false;
	}

	public void touchDragged(float x, float y, int pointer) {
		if (focus != null && pointer == focusPointer) focus.touchDragged(localX(focus, x), localY(focus, y), pointer);
	}

	public void touchUp(float x, float y, int pointer) {
		Actor actor = focus;
		if (actor == null || pointer != focusPointer) return;
		focus = null;
		actor.touchUp(localX(actor, x), localY(actor, y), pointer);
	}

	private static float localX(Actor actor, float x) {
		return (x - actor.x) / actor.scaleX;
	}

	private static float localY(Actor actor, float y) {
		return (y - actor.y) / actor.scaleY;
	}
}
