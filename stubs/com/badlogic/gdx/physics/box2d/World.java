// Stand-in for libGDX's Box2D World (old API): hands on to jbox2d's World.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;

import org.jbox2d.common.Vec2;

public class World {
	final org.jbox2d.dynamics.World world;
	private final Contact contact = new Contact();
	private final Manifold manifold = new Manifold();
	private final ContactImpulse impulse = new ContactImpulse();

	public World(Vector2 gravity, boolean doSleep) {
		world = new org.jbox2d.dynamics.World(new Vec2(gravity.x, gravity.y));
		world.setAllowSleep(doSleep);
	}

	public Body createBody(BodyDef def) {
		org.jbox2d.dynamics.BodyDef d = new org.jbox2d.dynamics.BodyDef();
		d.type = org.jbox2d.dynamics.BodyType.values()[def.type.ordinal()];
		d.position.set(def.position.x, def.position.y);
		d.angle = def.angle;
		d.angularDamping = def.angularDamping;
		d.fixedRotation = def.fixedRotation;
		// Any other BodyDef setting stays at jbox2d's default, while libGDX's World hands every
		// BodyDef field to Box2D.
		return new Body(world.createBody(d));
	}

	public void destroyBody(Body body) {
		world.destroyBody(body.body);
	}

	public Joint createJoint(JointDef def) {
		org.jbox2d.dynamics.joints.Joint j = world.createJoint(def.toJBox2D());
		if (j instanceof org.jbox2d.dynamics.joints.DistanceJoint) {
			return new DistanceJoint(j);
		}
		// Only distance and mouse joints get their own wrapper, while libGDX's World returns the
		// matching subclass for each joint type.
		return j instanceof org.jbox2d.dynamics.joints.MouseJoint ? new MouseJoint(j) : new Joint(j);
	}

	public void destroyJoint(Joint joint) {
		world.destroyJoint(joint.joint);
	}

	public void step(float timeStep, int velocityIterations, int positionIterations) {
		world.step(timeStep, velocityIterations, positionIterations);
	}

	public void setGravity(Vector2 gravity) {
		world.setGravity(new Vec2(gravity.x, gravity.y));
	}

	/** jbox2d's world holds nothing native: the heap frees it once it is dropped. */
	public void dispose() {
	}

	public void setContactListener(final ContactListener listener) {
		world.setContactListener(listener == null ? null : new org.jbox2d.callbacks.ContactListener() {
			public void beginContact(org.jbox2d.dynamics.contacts.Contact c) {
				listener.beginContact(contact.set(c));
			}

			public void endContact(org.jbox2d.dynamics.contacts.Contact c) {
				listener.endContact(contact.set(c));
			}

			public void preSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.collision.Manifold m) {
				manifold.manifold = m;
				listener.preSolve(contact.set(c), manifold);
			}

			public void postSolve(org.jbox2d.dynamics.contacts.Contact c, org.jbox2d.callbacks.ContactImpulse i) {
				impulse.impulse = i;
				listener.postSolve(contact.set(c), impulse);
			}
		});
	}
}
