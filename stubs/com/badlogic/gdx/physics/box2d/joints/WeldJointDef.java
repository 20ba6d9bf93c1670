// Stand-in for libGDX's Box2D WeldJointDef (old API).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;

public class WeldJointDef extends JointDef {
	/**
	 * Anchors and reference angle stay private here, while libGDX exposes them as fields.
	 */
	private final org.jbox2d.dynamics.joints.WeldJointDef def = new org.jbox2d.dynamics.joints.WeldJointDef();

	/** Anchor in world coordinates. */
	public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		def.initialize(jbox2d(bodyA), jbox2d(bodyB), new Vec2(anchor.x, anchor.y));
	}

	@Override
	protected org.jbox2d.dynamics.joints.JointDef toJBox2D() {
		return fill(def);
	}
}
