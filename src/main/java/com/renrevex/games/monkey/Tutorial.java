/*
 * An invisible trigger zone on a kinematic sensor box. Touching it loads the tutorial assets, sets
 * logic.tutorial and deactivates the body so it fires only once. init reactivates the body, which
 * arms it again. The visible field declared here hides the inherited one, and setVisible always
 * sets this field to false without calling the base method.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.BodyDef.BodyType;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.renrevex.games.monkey.logic.BodyEntity;
import com.renrevex.games.monkey.logic.Collectable;
import com.renrevex.games.monkey.logic.GameLogic;

public class Tutorial extends BodyEntity implements Collectable
{
	public boolean visible = false;
	
	@Override
	public void init(GameLogic logic)
	{
		PolygonShape shape = new PolygonShape();
		shape.setAsBox(width / 2f, height / 2f);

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
		
		visible = false;
		// Reactivating the body here undoes any deactivation from an earlier onCollect.
		body.setActive(true);
		body.setAwake(true);
	}

	@Override
	public void onCollect(GameLogic logic)
	{
		Assets.loadTutorial();
		logic.tutorial = true;
		// Deactivating the body removes it from contact processing, so the trigger cannot fire
		// again.
		body.setActive(false);
		body.setAwake(false);
	}
	
	@Override
	public void setVisible(boolean visible)
	{
		this.visible = false;
	}
}
