// Stand-in for libGDX's Box2D JointDef (old API).
package com.badlogic.gdx.physics.box2d;

public abstract class JointDef {
	public Body bodyA;
	public Body bodyB;
	public boolean collideConnected;

	/** The jbox2d definition this one stands for. */
	protected abstract org.jbox2d.dynamics.joints.JointDef toJBox2D();

	protected org.jbox2d.dynamics.joints.JointDef fill(org.jbox2d.dynamics.joints.JointDef d) {
		d.bodyA = bodyA.body;
		d.bodyB = bodyB.body;
		d.collideConnected = collideConnected;
		return d;
	}

	protected static org.jbox2d.dynamics.Body jbox2d(Body body) {
		return body.body;
	}
}
