// Stand-in for libGDX's Box2D MouseJointDef (old API).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.JointDef;

public class MouseJointDef extends JointDef {
	/**
	 * Frequency and damping keep jbox2d's defaults, with no fields as in libGDX.
	 */
	private final org.jbox2d.dynamics.joints.MouseJointDef def = new org.jbox2d.dynamics.joints.MouseJointDef();
	public final Vector2 target = new Vector2();
	public float maxForce;

	@Override
	protected org.jbox2d.dynamics.joints.JointDef toJBox2D() {
		def.target.set(target.x, target.y);
		def.maxForce = maxForce;
		return fill(def);
	}
}
