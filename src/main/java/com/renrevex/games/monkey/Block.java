/*
 * Rectangular physics block, static when "fixed" is set and dynamic otherwise, with density from
 * properties (default 0.3). update removes a block that falls below y -10: it destroys the body at
 * once and queues removal from the entity and updater lists on logic.runQueue rather than editing
 * them inside update. hit plays a distance-scaled sound when the monkey strikes a moving block,
 * throttled to one every 0.2 s, and marks the monkey as standing when the block is nearly still.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.logic.BodyEntity;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.Updater;

import dy.android.engine.meta.Properties;

public class Block extends BodyEntity implements Updater {
	private float density;
	public boolean fixed;

	public String sound;

	private GameLogic logic;
	/**
	 * Cooldown in seconds before another hit sound may play; positive means still waiting.
	 */
	private float soundAccumulator;

	@Override
	public void onCreate(Properties properties) {
		super.onCreate(properties);

		this.fixed = properties.getBoolean("fixed", false);

		this.density = properties.getFloat("density", 0.3f);

		this.sound = properties.getString("sound");
	}

	@Override
	public void init(GameLogic logic) {
		this.logic = logic;

		BodyDef bd = new BodyDef();

		// A fixed block becomes a static body, so it never moves and density does not apply.
		if (this.fixed) {
			bd.type = BodyType.StaticBody;
		} else {
			bd.type = BodyType.DynamicBody;
		}

		bd.position.set(this.startPosition.x, this.startPosition.y);

		float w = this.width / 2.0f;
		float h = this.height / 2.0f;

		PolygonShape shape = new PolygonShape();
		shape.setAsBox(w, h);

		this.body = logic.world.createBody(bd);
		this.body.createFixture(shape, this.density);
		shape.dispose();
		this.body.setFixedRotation(false);
		this.body.setUserData(this);
		this.body.setSleepingAllowed(true);
	}

	@Override
	public void update(float dt) {
		// Once a block has fallen out, body is null and every later update returns here.
		if (this.body == null || !this.visible)
			return;

		super.update(dt);

		// Out of the world
		if (this.body.getPosition().y < -10) {
			logic.world.destroyBody(this.body);
			// List removal is deferred to runQueue; the body is destroyed right away and the
			// fields are cleared below.
			logic.runQueue.add(new Runnable() {
				@Override
				public void run() {
					logic.entities.remove(Block.this);
					logic.updaters.remove(Block.this);
				}
			});
			this.body = null;
			this.renderer = null;
		}

		if (soundAccumulator > 0) {
			soundAccumulator -= dt;
		}
	}

	public void hit(Body hitter) {
		// Returns at once with no sound configured or while the cooldown is still running.
		if (this.sound == null || soundAccumulator > 0)
			return;

		if (!(hitter.getUserData() instanceof Monkey))
			return;

		// Speed squared above 0.2 counts as moving. Otherwise the contact is treated as the monkey
		// standing on the block.
		if (this.body.getLinearVelocity().len2() > 0.2f) {
			soundAccumulator = 0.2f;

			float dist = this.body.getWorldCenter().dst(
					logic.monkey.body.getWorldCenter());
			float volume = 1f;
			// Volume falls off as 1/dist, then is halved. At a distance of 2 the call gets 0.5 ×
			// 0.5 = 0.25; closer than 1 the value exceeds 0.5.
			if (dist > 0)
				volume = 1f / dist;

			Sounds.block(this, 0.5f * volume);
		} else {
			logic.monkey.stand = true;
		}

	}
}
