// Stand-in for libGDX's Box2D RevoluteJointDef (old API).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;

public class RevoluteJointDef extends JointDef {
	/**
	 * Motor settings keep jbox2d's defaults; libGDX's RevoluteJointDef also has enableMotor,
	 * motorSpeed and maxMotorTorque.
	 */
	private final org.jbox2d.dynamics.joints.RevoluteJointDef def = new org.jbox2d.dynamics.joints.RevoluteJointDef();
	public boolean enableLimit;
	public float lowerAngle;
	public float upperAngle;

	/** Anchor in world coordinates. */
	public void initialize(Body bodyA, Body bodyB, Vector2 anchor) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		def.initialize(jbox2d(bodyA), jbox2d(bodyB), new Vec2(anchor.x, anchor.y));
	}

	@Override
	protected org.jbox2d.dynamics.joints.JointDef toJBox2D() {
		def.enableLimit = enableLimit;
		def.lowerAngle = lowerAngle;
		def.upperAngle = upperAngle;
		return fill(def);
	}
}
