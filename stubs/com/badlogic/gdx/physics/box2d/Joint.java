// Stand-in for libGDX's Box2D Joint (old API): hands on to a jbox2d Joint.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Joint {
	protected final org.jbox2d.dynamics.joints.Joint joint;
	private final Vector2 anchorA = new Vector2();

	public Joint(org.jbox2d.dynamics.joints.Joint joint) {
		this.joint = joint;
		joint.setUserData(this);
	}

	public Vector2 getAnchorA() {
		Vec2 a = new Vec2();
		joint.getAnchorA(a);
		return anchorA.set(a.x, a.y);
	}
}
