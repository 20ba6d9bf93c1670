/*
 * Builds a flying bird as a dynamic circle of fixed mass 15, tied by a distance joint to a static
 * anchor at its start point, so it swings around that spot. When it first becomes visible it gets
 * one random push of up to 150 per axis. update flips between frames 0 and 1. hit shows frame 2,
 * plays the flyer sound and makes the monkey let go.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.logic.BodyEntity;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.Updater;

import dy.android.engine.meta.Properties;

import java.util.Random;

public class Bird extends BodyEntity implements Updater {
	private static Random random = new Random();
	/**
	 * Scratch vector shared by all birds for the impulse.
	 */
	private static Vector2 v2 = new Vector2();

	float frameRate = 0.1f;
	float nextFrame = 0;

	boolean impulsed;

	public String hitSound;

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

		// Static anchor body; the default BodyDef type is static.
		Body fixed = logic.world.createBody(fixedDef);

		BodyDef bd = new BodyDef();
		bd.type = BodyType.DynamicBody;
		bd.position.set(this.startPosition);
		bd.angularDamping = 30.0f;

		MassData massData = new MassData();
		// The mass is set directly rather than derived from fixture density; the FixtureDef below
		// keeps its default density.
		massData.mass = 15.0f;

		this.body = logic.world.createBody(bd);
		this.body.setMassData(massData);

		this.body.setUserData(this);

		FixtureDef fd = new FixtureDef();
		fd.shape = circle;

		this.body.createFixture(fd);

		DistanceJointDef jd = new DistanceJointDef();
		jd.dampingRatio = 15;
		jd.frequencyHz = 0.25f;
		// A zero-length joint at startPosition with a 0.25 Hz spring pulls the bird back toward
		// its start after each push.
		jd.initialize(fixed, this.body, this.startPosition, this.startPosition);

		logic.world.createJoint(jd);

		circle.dispose();
	}

	@Override
	public void update(float dt) {
		super.update(dt);

		// A frame change needs more than 0.1 s built up in nextFrame; the counter then restarts
		// from zero.
		if (nextFrame > this.frameRate) {
			this.frame = (this.frame + 1) % 2;
			nextFrame = 0;
		}
		nextFrame += dt;
	}

	@Override
	public void setVisible(boolean value) {
		// A bird is pushed once. Later visibility changes pass straight to the base class.
		if (!impulsed && value) {
			impulsed = true;
			v2.x = random.nextFloat() * 150.0f;
			v2.y = random.nextFloat() * 150.0f;
			this.body.applyLinearImpulse(v2, this.body.getWorldCenter());
		}
		super.setVisible(value);
	}

	public void hit() {
		this.frame = 2;
		// A counter starting at -0.25 keeps the hit frame for roughly 0.35 s before the toggle
		// moves on to frame 1.
		this.nextFrame = -0.25f;
		Sounds.hitFlyer(this);
		GameContext.logic.monkey.dettach(null);
	}
}
