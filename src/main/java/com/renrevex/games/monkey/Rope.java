/*
 * A swinging rope made of a static anchor at the top and a dynamic sensor box hinged below it by a
 * revolute joint. Each update picks the sprite frame from checkpointActive and places the drawn
 * position pos along the line from the anchor toward the hanging body. While a hand is set through
 * attach, the hanging body is instead moved every update so that it points at that hand. detach
 * clears the hand and wakes the body so physics resumes, and hiding the rope puts the body back at
 * its rest pose.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.MassData;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.renrevex.games.monkey.logic.BodyEntity;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.Updater;

import dy.android.engine.meta.Properties;

public class Rope extends BodyEntity implements Updater
{
	/**
	 * Scratch vectors shared by every rope; their contents are only meaningful within a single
	 * call.
	 */
	private static Vector2 v1 = new Vector2();
	private static Vector2 v2 = new Vector2();

	public Body origin;
	public Body attachedBody;
	public boolean checkpoint;
	public boolean initial;
	public boolean checkpointActive;
	
	private float halfHeight;
	/**
	 * Gap between the anchor and the top of the hanging box. The box's half-height is shortened by
	 * this amount, and the body rests this far below the start position.
	 */
	private final float dist = 0.25f;

	@Override
	public void onCreate(Properties props)
	{
		super.onCreate(props);
		// The "initial" type also implies checkpoint; any other type leaves initial false.
		if("initial".equals(props.getString("type")))
		{
			initial = true;
			checkpoint = true;
		}
		else
			checkpoint = "checkpoint".equals(props.getString("type"));
	}
	
	@Override
	public void init(GameLogic logic)
	{
		checkpointActive = false;
		halfHeight = height / 2f;
		
		logic.entities.add(this);

		BodyDef bd = new BodyDef();
		// The anchor has the default static body type and sits halfHeight above the start, at the
		// top of the rope.
		bd.position.set(startPosition.x, startPosition.y + halfHeight);
		origin = logic.world.createBody(bd);

		PolygonShape box = new PolygonShape();
		float w = width / 2f;
		// For example, a height of 2 gives halfHeight 1 and a box half-height of 0.75.
		float h = halfHeight - dist;
		box.setAsBox(w, h);

		FixtureDef f = new FixtureDef();
		f.shape = box;
		f.density = 200f * 0.001f;
		f.friction = 0.1f;
		f.isSensor = true;

		MassData mass = new MassData();
		mass.center.y = -8f * height;
		mass.mass = 1f * 0.001f;
		
		bd = new BodyDef();
		bd.type = BodyType.DynamicBody;
		bd.position.set(startPosition.x, startPosition.y - dist);
		bd.angularDamping = 5f;
		body = logic.world.createBody(bd);
		body.setMassData(mass);
		body.setUserData(this);
		Fixture fixture = body.createFixture(f);
		fixture.setSensor(true);

		RevoluteJointDef jd = new RevoluteJointDef();
		jd.collideConnected = false;
		// The hinge is at the anchor's centre, so the hanging body swings about the top of the
		// rope.
		jd.initialize(origin, body, origin.getWorldCenter());
		logic.world.createJoint(jd);
		
		// Box2D copies the shape into the fixture, so the shape can be disposed here.
		box.dispose();
	}

	public void attach(Body hand)
	{
		attachedBody = hand;
	}

	public void detach()
	{
		attachedBody = null;
		// Waking the body lets a rope that fell asleep while held start swinging again.
		body.setAwake(true);
	}

	@Override
	public void update(float dt)
	{
		// Hidden ropes skip all work, including the base update.
		if(!visible)
			return;

		super.update(dt);
		
		if(checkpointActive)
			frame = 1;
		else
			frame = 0;

		Vector2 originCenter = origin.getPosition();
		Vector2 bodyCenter = body.getPosition();

		if(attachedBody != null)
		{
			// Point the rope towards the attached hand
			Vector2 ap = attachedBody.getPosition();
			v1.x = ap.x - originCenter.x;
			v1.y = ap.y - originCenter.y;
			float len = (float)Math.sqrt(v1.x * v1.x + v1.y * v1.y);
			// A hand exactly on the anchor gives no direction, so the body and pos are left
			// unchanged for that frame.
			if(len > 0)
			{
				v1.x /= len;
				v1.y /= len;
				float d = (halfHeight) + dist;
				v2.x = v1.x * d + originCenter.x;
				v2.y = v1.y * d + originCenter.y;
				// The body keeps its rest distance of halfHeight plus dist from the anchor. For a
				// hand straight below, v1 is (0,-1), so angle() gives 270 and adding 90 gives 360
				// degrees, which is the upright rest rotation.
				body.setTransform(v2, (v1.angle() + 90f) * MathUtils.degRad);
				pos.x = v1.x * halfHeight + originCenter.x;
				pos.y = v1.y * halfHeight + originCenter.y;
			}
		}
		else
		{
			v1.x = bodyCenter.x - originCenter.x;
			v1.y = bodyCenter.y - originCenter.y;

			// Here len is the squared distance, so v1 becomes the direction divided by the
			// distance. With halfHeight 1 and dist 0.25 the body rests 1.25 away, len is 1.5625
			// and d is 1.1, which puts pos 1.1/1.25 = 0.88 from the anchor.
			float len = v1.x * v1.x + v1.y * v1.y;
			v1.x /= len;
			v1.y /= len;
			float d = halfHeight * halfHeight * 1.1f;
			pos.x = v1.x * d + originCenter.x;
			pos.y = v1.y * d + originCenter.y;
		}
	}
	
	@Override
	public void setVisible(boolean visible)
	{
		// Only a change from visible to hidden resets the body to its upright rest position.
		if(this.visible && !visible)
		{
			v2.x = startPosition.x;
			v2.y = startPosition.y - dist;
			body.setTransform(v2, 0);
		}
		super.setVisible(visible);
	}
}
