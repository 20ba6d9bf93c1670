/*
 * A spider that hangs at its start point from a separate static body through a distance joint. hit
 * swaps that joint for a springy distance joint to the body it hit. update releases that joint
 * once the spider has been attached longer than `time` seconds, or when the monkey dies, and the
 * spider then falls. Once pos.y is below -10 its body is destroyed and its removal from the entity
 * and updater lists is queued. Because falling blocks further hits, a spider grabs at most once.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Joint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.renrevex.games.monkey.logic.BodyEntity;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.Updater;

import dy.android.engine.meta.Properties;

public class Spider extends BodyEntity implements Updater
{
	public DistanceJoint monkeyJoint;
	
	private GameLogic logic;
	private Joint joint;
	/**
	 * Seconds the spider stays attached, read as an integer property that defaults to 10.
	 */
	float time = 10;
	/**
	 * Seconds spent attached so far; it is never reset.
	 */
	float nextFrame = 0;
	private boolean falling;

	@Override
	public void onCreate(Properties props)
	{
		super.onCreate(props);
		time = props.getInt("time", 10);
	}
	
	@Override
	public void init(GameLogic logic)
	{
		this.logic = logic;
		
		CircleShape shape = new CircleShape();
		shape.setRadius(width / 3f);

		BodyDef bd = new BodyDef();
		bd.position.set(startPosition);
		Body fixedBody = logic.world.createBody(bd);

		bd = new BodyDef();
		bd.type = BodyType.DynamicBody;
		bd.position.set(startPosition);
		bd.angularDamping = 10f;
		body = logic.world.createBody(bd);
		body.setUserData(this);
		body.createFixture(shape, 5f);

		DistanceJointDef d = new DistanceJointDef();
		// Both anchors are at the start point, so the joint length is zero and the spider's centre
		// stays pinned there while it can still rotate.
		d.initialize(fixedBody, body, startPosition, startPosition);
		joint = logic.world.createJoint(d);
		
		shape.dispose();
	}
	
	public boolean attached()
	{
		return monkeyJoint != null;
	}

	@Override
	public void update(float dt)
	{
		super.update(dt);
		if(monkeyJoint != null)
		{
			nextFrame += dt;
			if(nextFrame > time || logic.monkey.dead)
			{
				logic.world.destroyJoint(monkeyJoint);
				monkeyJoint = null;
				falling = true;
			}
		}
		else if(falling && body != null)
		{
			if(pos.y < -10)
			{
				// Only the list removal is deferred through runQueue; the body is destroyed right
				// away.
				logic.runQueue.add(new Runnable()
				{
					@Override
					public void run()
					{
						logic.entities.remove(Spider.this);
						logic.updaters.remove(Spider.this);
					}
				});
				logic.world.destroyBody(body);
				// Clearing body stops this branch from destroying the same body twice.
				body = null;
				renderer = null;
			}
		}
	}

	public void hit(Body hitBody)
	{
		// Hits are ignored while the spider is already attached or after it has been released.
		if(monkeyJoint == null && !falling)
		{
			DistanceJointDef d = new DistanceJointDef();
			d.collideConnected = false;
			// A low frequency with heavy damping makes the tether a slow, soft spring.
			d.dampingRatio = 15f;
			d.frequencyHz = 0.4f;
			d.initialize(hitBody, body, hitBody.getWorldCenter(), hitBody.getWorldCenter());
			// Set after initialize, which makes the length the distance between the anchors.
			d.length = 1.75f;
			monkeyJoint = (DistanceJoint)logic.world.createJoint(d);
			// Velocities are zeroed so that motion from hanging doesn't carry into the new
			// attachment. After the old joint is destroyed, the spider is held only by
			// monkeyJoint.
			body.setAngularVelocity(0);
			body.setLinearVelocity(new Vector2());
			logic.world.destroyJoint(joint);
		}
	}
}
