/*
 * A bouncer built from a kinematic sensor circle welded to a solid kinematic box base, with both
 * rotated by the "angle" property. On contact it makes the monkey say ouch and launches it with
 * the given strength and angle. update then shows frame 1 for 0.3 seconds, and further contacts
 * are ignored during that time.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.renrevex.games.monkey.logic.BodyEntity;
import com.renrevex.games.monkey.logic.Collectable;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.Updater;

import dy.android.engine.meta.Properties;

public class Spring extends BodyEntity implements Updater, Collectable
{
	float angle;
	float springStrength;
	float time;

	@Override
	public void onCreate(Properties props)
	{
		super.onCreate(props);
		// The angle is stored in radians and is used for placement, body rotation and the launch.
		this.angle = props.getFloat("angle", 0f) * MathUtils.degRad;
		this.springStrength = props.getFloat("strength", 20f);
	}
	
	@Override
	public void init(GameLogic logic)
	{
		CircleShape shape = new CircleShape();
		shape.setRadius(width / 2f);

		BodyDef bd = new BodyDef();
		bd.type = BodyType.KinematicBody;
		bd.position.set(startPosition.x, startPosition.y + .1f);
		body = logic.world.createBody(bd);
		body.setUserData(this);

		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.isSensor = true;
		body.createFixture(fd);
		
		shape.dispose();
		
		BodyDef base = new BodyDef();
		base.type = BodyType.KinematicBody;
		base.angle = angle;
		// The base sits 0.3 away on the side opposite the spring's face. An angle of 0 puts it at
		// (x, y-0.3); 90 degrees puts it at (x+0.3, y).
		base.position.set(startPosition.x + MathUtils.sin(angle) * .3f, startPosition.y - MathUtils.cos(angle) * .3f);

		PolygonShape baseShape = new PolygonShape();
		float w = width / 2f;
		// The base's half-height is 20% of the entity height, and its half-width matches the
		// circle's radius.
		float h = height * .2f;
		baseShape.setAsBox(w, h);

		FixtureDef baseFixtureDef = new FixtureDef();
		baseFixtureDef.shape = baseShape;

		Body baseBody = logic.world.createBody(base);
		baseBody.createFixture(baseFixtureDef);
		
		WeldJointDef jd = new WeldJointDef();
		jd.initialize(baseBody, body, baseBody.getWorldCenter());
		jd.collideConnected = false;
		logic.world.createJoint(jd);
		
		// Moves the sensor from its slightly raised creation point to the start position and
		// rotates it to match the base.
		body.setTransform(startPosition, angle);
	}

	@Override
	public void update(float dt)
	{
		super.update(dt);
		if(time > 0)
		{
			frame = 1;
			time -= dt;
		}
		else
		{
			frame = 0;
			// Clamps a negative remainder back to zero so the next contact is accepted.
			time = 0f;
		}
	}

	@Override
	public void onCollect(GameLogic logic)
	{
		if(time <= 0)
		{
			time = .3f;
			logic.monkey.ouch();
			logic.monkey.spring(springStrength, angle);
		}
	}
}
