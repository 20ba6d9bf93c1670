// Stand-in for libGDX's Box2D DistanceJointDef (old API).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.JointDef;

import org.jbox2d.common.Vec2;

public class DistanceJointDef extends JointDef {
	/**
	 * The anchors stay in this private def, while libGDX's DistanceJointDef has public
	 * localAnchorA and localAnchorB fields.
	 */
	private final org.jbox2d.dynamics.joints.DistanceJointDef def = new org.jbox2d.dynamics.joints.DistanceJointDef();
	public float length = def.length;
	public float frequencyHz = def.frequencyHz;
	public float dampingRatio = def.dampingRatio;

	/** Anchors in world coordinates; the length becomes their distance. */
	public void initialize(Body bodyA, Body bodyB, Vector2 anchorA, Vector2 anchorB) {
		this.bodyA = bodyA;
		this.bodyB = bodyB;
		def.initialize(jbox2d(bodyA), jbox2d(bodyB), new Vec2(anchorA.x, anchorA.y), new Vec2(anchorB.x, anchorB.y));
		length = def.length;
	}

	@Override
	protected org.jbox2d.dynamics.joints.JointDef toJBox2D() {
		def.length = length;
		def.frequencyHz = frequencyHz;
		def.dampingRatio = dampingRatio;
		return fill(def);
	}
}
