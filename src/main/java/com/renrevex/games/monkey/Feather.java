/*
 * A reusable speed-up pickup built as a kinematic sensor circle. onCollect ignores touches during
 * a 30 s cooldown. Otherwise it starts the timer, shrinks to 1% scale, calls monkey.feather(),
 * spawns particles and plays the speed-up sound. update counts the timer down and restores full
 * scale when it runs out. The body is never destroyed, so the feather can be collected again.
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

public class Feather extends BodyEntity implements Collectable, Updater {
	float time;

	@Override
	public void onCreate(Properties properties) {
		super.onCreate(properties);
	}

	@Override
	public void init(GameLogic logic) {
		CircleShape circleShape = new CircleShape();
		circleShape.setRadius(this.width / 2.0f);

		BodyDef bd = new BodyDef();
		bd.type = BodyType.KinematicBody;
		bd.position.set(this.startPosition);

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
		super.update(dt);
		if (time > 0) {
			time -= dt;
			// The scale is reset only on the step where the timer crosses zero.
			if (time <= 0) {
				this.scale.set(1, 1);
			}
		}
	}

	@Override
	public void onCollect(GameLogic logic) {
		if (time > 0)
			return;

		this.time = 30;
		// The feather is shrunk rather than removed, so it can reappear at full size after the
		// cooldown.
		this.scale.set(0.01f, 0.01f);
		logic.monkey.feather();
		logic.collectParticles.create(startPosition.x, startPosition.y);
		Sounds.speedUp();
	}
}
