/*
 * Builds a flying bee as a dynamic circle tied by a distance joint to a static anchor at its start
 * point, so it drifts and is pulled back toward that spot. The first time it becomes visible it
 * gets one random push. update alternates frames 0 and 1, and hit shows frame 2 briefly and makes
 * the monkey let go.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.logic.BodyEntity;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.Updater;

import dy.android.engine.meta.Properties;

import java.util.Random;

public class Bee extends BodyEntity implements Updater {
	private static Random random = new Random();
	/**
	 * Shared scratch vector reused for each impulse, so no vector is allocated per bee.
	 */
	private static Vector2 v2 = new Vector2();

	public String hitSound;

	float frameRate = 0.1f;
	float nextFrame = 0;

	boolean impulsed;

	@Override
	public void onCreate(Properties properties) {
		super.onCreate(properties);
		this.hitSound = properties.getString("hitSound");
	}

	@Override
	public void init(GameLogic logic) {
		CircleShape circle = new CircleShape();
		circle.setRadius(this.width / 2.0f);

		BodyDef fixedDef = new BodyDef();
		fixedDef.position.set(this.startPosition);

		// A default BodyDef gives a static body that serves as the joint's immovable anchor.
		Body fixed = logic.world.createBody(fixedDef);

		BodyDef bd = new BodyDef();
		bd.type = BodyType.DynamicBody;
		bd.position.set(this.startPosition);
		bd.angularDamping = 30.0f;

		this.body = logic.world.createBody(bd);
		this.body.setUserData(this);

		// Density 10 gives the circle its mass.
		this.body.createFixture(circle, 10.0f);

		DistanceJointDef jd = new DistanceJointDef();
		jd.dampingRatio = 15;
		jd.frequencyHz = 0.25f;
		// Both anchors sit at startPosition, so the rest length is zero, and the soft 0.25 Hz
		// spring keeps pulling the bee back to its start.
		jd.initialize(fixed, this.body, this.startPosition, this.startPosition);

		logic.world.createJoint(jd);

		circle.dispose();
	}

	@Override
	public void update(float dt) {
		super.update(dt);

		// Toggles between frames 0 and 1 once more than 0.1 s has built up.
		if (nextFrame > this.frameRate) {
			this.frame = (this.frame + 1) % 2;
			nextFrame = 0;
		}
		nextFrame += dt;
	}

	@Override
	public void setVisible(boolean value) {
		// The impulse fires only on the first switch to visible. Each component falls in 0 to 250,
		// so the push is always toward positive x and y.
		if (!impulsed && value) {
			impulsed = true;
			v2.x = random.nextFloat() * 250.0f;
			v2.y = random.nextFloat() * 250.0f;
			this.body.applyLinearImpulse(v2, this.body.getWorldCenter());
		}
		super.setVisible(value);
	}

	public void hit() {
		this.frame = 2;
		// The negative counter holds frame 2 until about 0.35 s has passed. The next toggle then
		// gives (2+1)%2 = 1, and the normal cycle resumes.
		this.nextFrame = -0.25f;
		GameContext.logic.monkey.dettach(null);
	}
}
