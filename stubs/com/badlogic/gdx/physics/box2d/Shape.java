// Stand-in for libGDX's Box2D Shape (old API): holds a jbox2d shape, which each fixture copies.
package com.badlogic.gdx.physics.box2d;

public abstract class Shape {
	final org.jbox2d.collision.shapes.Shape shape;

	Shape(org.jbox2d.collision.shapes.Shape shape) {
		this.shape = shape;
	}

	public void dispose() {
	}
}
