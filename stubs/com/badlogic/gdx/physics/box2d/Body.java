// Stand-in for libGDX's Box2D Body (old API): hands on to a jbox2d Body, whose user data is this wrapper.
package com.badlogic.gdx.physics.box2d;

import com.badlogic.gdx.math.Vector2;

import org.jbox2d.common.Vec2;

public class Body {
	final org.jbox2d.dynamics.Body body;
	private final Vector2 position = new Vector2(), worldCenter = new Vector2(), linearVelocity = new Vector2();
	private Object userData;

	Body(org.jbox2d.dynamics.Body body) {
		this.body = body;
		body.setUserData(this);
	}

	public Fixture createFixture(FixtureDef def) {
		return new Fixture(this, body.createFixture(def.toJBox2D()));
	}

	public Fixture createFixture(Shape shape, float density) {
		return new Fixture(this, body.createFixture(shape.shape, density));
	}

	public Vector2 getPosition() {
		Vec2 p = body.getPosition();
		return position.set(p.x, p.y);
	}

	public Vector2 getWorldCenter() {
		Vec2 c = body.getWorldCenter();
		return worldCenter.set(c.x, c.y);
	}

	public float getAngle() {
		return body.getAngle();
	}

	public Vector2 getLinearVelocity() {
		Vec2 v = body.getLinearVelocity();
		return linearVelocity.set(v.x, v.y);
	}

	public void setLinearVelocity(Vector2 v) {
		setLinearVelocity(v.x, v.y);
	}

	public void setLinearVelocity(float vX, float vY) {
		body.setLinearVelocity(new Vec2(vX, vY));
	}

	public void setAngularVelocity(float omega) {
		body.setAngularVelocity(omega);
	}

	public void setLinearDamping(float linearDamping) {
		body.setLinearDamping(linearDamping);
	}

	public void setTransform(Vector2 position, float angle) {
		body.setTransform(new Vec2(position.x, position.y), angle);
	}

	public void applyLinearImpulse(Vector2 impulse, Vector2 point) {
		body.applyLinearImpulse(new Vec2(impulse.x, impulse.y), new Vec2(point.x, point.y));
	}

	public void applyForce(Vector2 force, Vector2 point) {
		body.applyForce(new Vec2(force.x, force.y), new Vec2(point.x, point.y));
	}

	public float getMass() {
		return body.getMass();
	}

	/**
	 * Only the mass and centre are handed to jbox2d here, so the rotational inertia stays at the
	 * fresh MassData's default, while libGDX's Body also passes the data's rotational inertia I.
	 */
	public void setMassData(MassData data) {
		org.jbox2d.collision.shapes.MassData d = new org.jbox2d.collision.shapes.MassData();
		d.mass = data.mass;
		d.center.set(data.center.x, data.center.y);
		body.setMassData(d);
	}

	public void setFixedRotation(boolean flag) {
		body.setFixedRotation(flag);
	}

	public void setSleepingAllowed(boolean flag) {
		body.setSleepingAllowed(flag);
	}

	public void setAwake(boolean flag) {
		body.setAwake(flag);
	}

	public void setActive(boolean flag) {
		body.setActive(flag);
	}

	public Object getUserData() {
		return userData;
	}

	public void setUserData(Object userData) {
		this.userData = userData;
	}
}
