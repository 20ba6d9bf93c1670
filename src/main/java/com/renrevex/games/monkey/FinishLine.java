/*
 * A finish line built as a static sensor box. The first touch while logic.state is 1 moves the
 * state to 2 and reports completion to the current level with the points, star count and lives.
 * setVisible keeps the line visible whenever it is close to the camera horizontally, whatever
 * value is passed.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.logic.Collectable;
import com.renrevex.games.monkey.logic.GameEntity;
import com.renrevex.games.monkey.logic.GameLogic;

public class FinishLine extends GameEntity implements Collectable {

	@Override
	public void onCollect(GameLogic logic) {
		// The state guard means level.complete is called at most once per run.
		if (logic.state != 1)
			return;

		logic.state = 2;
		GameContext.level.complete(logic.stats.points, logic.stats.stars(),
				logic.stats.lifes);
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
	public void setVisible(boolean value) {
		// The line is forced visible when its x is within 10 + cameraZoom of the camera. With zoom
		// 2 and a distance of 11, 11 < 12, so it stays visible even when asked to hide.
		if (Math.abs(this.startPosition.x - GameContext.logic.cameraPosition.x) < 10.0f
				+ GameContext.logic.cameraZoom)
			super.setVisible(true);
		else
			super.setVisible(value);
	}
}
