/*
 * A finish zone built as a static sensor box. Touching it while logic.state is 1 sets the state to
 * 2, and the guard makes that happen once. update alternates two animation frames every 0.2 s. The
 * body stays local to init; only its user data links contacts back to this entity.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.renrevex.games.monkey.logic.Collectable;
import com.renrevex.games.monkey.logic.GameEntity;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.Updater;

public class Finish extends GameEntity implements Collectable, Updater {
	private float time;

	@Override
	public void onCollect(GameLogic logic) {
		// Any state other than 1 ignores the touch, so repeat contacts cannot change the state
		// again.
		if (logic.state != 1)
			return;

		logic.state = 2;
	}

	@Override
	public void init(GameLogic logic) {

		PolygonShape shape = new PolygonShape();
		shape.setAsBox(this.width / 2.0f, this.height / 2.0f);

		BodyDef bd = new BodyDef();
		bd.type = BodyType.StaticBody;
		bd.position.set(this.startPosition.x, this.startPosition.y);

		Body body = logic.world.createBody(bd);
		body.setUserData(this);

		FixtureDef fd = new FixtureDef();
		fd.shape = shape;
		fd.isSensor = true;

		body.createFixture(fd);

		shape.dispose();
	}

	@Override
	public void update(float dt) {
		time += dt;
		// Frames toggle between 0 and 1 once more than 0.2 s has built up.
		if (time > 0.2f) {
			time = 0;
			this.frame = (this.frame + 1) % 2;
		}
	}
}
