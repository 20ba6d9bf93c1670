/*
 * A collectable coin. init adds its points to the level's maximum and makes it a kinematic sensor
 * circle, so it detects the monkey without blocking it. update cycles six animation frames every
 * 0.1 s. onCollect adds the points, notifies the monkey, destroys the body, removes the coin from
 * the entity list, spawns particles at its start point and plays the pickup sound.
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

import dy.android.engine.meta.Properties;

public class Coin extends BodyEntity implements Collectable {
	private float frameTime;

	public int points;

	@Override
	public void onCreate(Properties properties) {
		super.onCreate(properties);
		// Worth 1 point unless the "points" property says otherwise.
		this.points = properties.getInt("points", 1);
	}

	@Override
	public void init(GameLogic logic) {
		// Counted at init, so maxPoints covers every coin in the level; init must run once per
		// coin, or the total grows too large.
		logic.stats.maxPoints += this.points;

		CircleShape circleShape = new CircleShape();
		// The sensor radius is 0.6 × width, a little larger than the half-width, so the pickup
		// area is slightly wider than the coin.
		circleShape.setRadius(this.width * 0.6f);

		BodyDef bd = new BodyDef();
		bd.type = BodyType.KinematicBody;
		bd.position.set(this.startPosition.x, this.startPosition.y);

		this.body = logic.world.createBody(bd);
		this.body.setUserData(this);

		FixtureDef fd = new FixtureDef();
		fd.shape = circleShape;
		fd.isSensor = true;

		this.body.createFixture(fd);

		circleShape.dispose();
	}

	@Override
	public void update(float dt) {
		frameTime += dt;
		if (frameTime > 0.1f) {
			frameTime = 0;
			// Frames run 0 to 5 and wrap back to 0.
			this.frame = (this.frame + 1) % 6;
		}

		super.update(dt);
	}

	@Override
	public void onCollect(GameLogic logic) {
		logic.stats.points += this.points;
		logic.monkey.collect();
		logic.world.destroyBody(this.body);
		logic.entities.remove(this);
		logic.collectParticles.create(startPosition.x, startPosition.y);
		Sounds.collected();
	}
}
