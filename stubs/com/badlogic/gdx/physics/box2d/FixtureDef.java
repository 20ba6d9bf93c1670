// Stand-in for libGDX's Box2D FixtureDef (old API).
package com.badlogic.gdx.physics.box2d;

public class FixtureDef {
	public Shape shape;
	public float friction = 0.2f;
	public float density;
	public boolean isSensor;

	org.jbox2d.dynamics.FixtureDef toJBox2D() {
		org.jbox2d.dynamics.FixtureDef d = new org.jbox2d.dynamics.FixtureDef();
		d.shape = shape.shape;
		d.friction = friction;
		d.density = density;
		d.isSensor = isSensor;
		return d;
	}
}
