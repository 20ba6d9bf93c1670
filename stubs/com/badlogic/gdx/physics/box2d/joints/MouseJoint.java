// Stand-in for libGDX's Box2D MouseJoint (old API).
package com.badlogic.gdx.physics.box2d.joints;

import com.badlogic.gdx.physics.box2d.Joint;

public class MouseJoint extends Joint {
	public MouseJoint(org.jbox2d.dynamics.joints.Joint joint) {
		super(joint);
	}
}
