// Stand-in for libGDX's Box2D MassData (old API); the rotational inertia stays zero.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

public class MassData {
	public float mass;
	public final Vector2 center = new Vector2();
}
