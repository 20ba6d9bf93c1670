// Stand-in for libGDX's Box2D Contact (old API): one per world, pointed at each jbox2d contact it reports.
package com.badlogic.gdx.physics.box2d;

public class Contact {
	private org.jbox2d.dynamics.contacts.Contact contact;

	Contact set(org.jbox2d.dynamics.contacts.Contact contact) {
		this.contact = contact;
		return this;
	}

	public Fixture getFixtureA() {
		return (Fixture) contact.getFixtureA().getUserData();
	}

	public Fixture getFixtureB() {
		return (Fixture) contact.getFixtureB().getUserData();
	}
}
