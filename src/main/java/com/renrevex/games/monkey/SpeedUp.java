/*
 * A speed pickup on a kinematic sensor circle. When collected while not cooling down, it boosts
 * the monkey by speedUp, spawns particles, plays a sound and shrinks almost to nothing for 10
 * seconds. update counts that timer down and restores full scale when it runs out, so the pickup
 * comes back, and contacts during the cooldown do nothing.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.logic.BodyEntity;
import com.renrevex.games.monkey.logic.Collectable;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.Updater;

import dy.android.engine.meta.Properties;

public class SpeedUp extends BodyEntity implements Collectable, Updater
{
	public float speedUp;
	
	/**
	 * Remaining cooldown in seconds; zero or less means the pickup is available.
	 */
	float time;

	@Override
	public void onCreate(Properties props)
	{
		super.onCreate(props);
		speedUp = props.getFloat("speedUp", 0f);
	}
	
	@Override
	public void init(GameLogic logic)
	{
		CircleShape shape = new CircleShape();
		shape.setRadius(width / 2f);

		BodyDef bd = new BodyDef();
		bd.type = BodyType.KinematicBody;
		bd.position.set(startPosition);
		body = logic.world.createBody(bd);
		body.setUserData(this);

		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.isSensor = true;
		body.createFixture(fd);
		
		shape.dispose();
	}
	
	@Override
	public void update(float dt)
	{
		super.update(dt);
		
		if(time > 0f)
		{
			time -= dt;
			// Scale is restored only on the step that crosses zero. For example, time 0.05 with dt
			// 0.1 becomes -0.05, and later updates skip this block.
			if(time <= 0f)
				scale.set(1, 1);
		}
	}

	@Override
	public void onCollect(GameLogic logic)
	{
		if(time <= 0f)
		{
			time = 10f;
			scale.set(0.01f, 0.01f);
			logic.monkey.speedUp(speedUp);
			logic.collectParticles.create(startPosition.x, startPosition.y);
			Sounds.speedUp();
		}
	}
}
