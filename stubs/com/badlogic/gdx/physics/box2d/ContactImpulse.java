// Stand-in for libGDX's Box2D ContactImpulse (old API): holds the jbox2d impulse handed to postSolve.
package com.badlogic.gdx.physics.box2d;

public class ContactImpulse {
	org.jbox2d.callbacks.ContactImpulse impulse;
}
