// Stand-in for libGDX's Box2D DistanceJoint (old API).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class DistanceJoint extends Joint {
	public DistanceJoint(org.jbox2d.dynamics.joints.Joint joint) {
		super(joint);
	}

	public float getLength() {
		return ((org.jbox2d.dynamics.joints.DistanceJoint) joint).getLength();
	}

	public void setLength(float length) {
		((org.jbox2d.dynamics.joints.DistanceJoint) joint).setLength(length);
	}
}
