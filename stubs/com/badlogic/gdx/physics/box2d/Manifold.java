// Stand-in for libGDX's Box2D Manifold (old API): holds the jbox2d manifold handed to preSolve.
package com.badlogic.gdx.physics.box2d;

public class Manifold {
	org.jbox2d.collision.Manifold manifold;
}
