/*
 * A burning hazard that stays in place. init puts a kinematic sensor circle, half its width in
 * radius, at the start position. update loops through four frames. Touching it knocks the monkey
 * off any rope, plays the hit reaction and starts a short smoke effect, and the fire stays in the
 * world afterwards.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.renrevex.games.monkey.logic.BodyEntity;
import com.renrevex.games.monkey.logic.Collectable;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.Updater;

public class Fire extends BodyEntity 
	implements Updater, Collectable{
	
	static float frameRate = .05f;
	float time;
	
	
    public void init(GameLogic logic) {
    	CircleShape shape = new CircleShape();
    	shape.setRadius(width/2f);
    	BodyDef bd = new BodyDef();
    	bd.type = BodyDef.BodyType.KinematicBody;
    	bd.position.set(startPosition.x, startPosition.y);
    	body = logic.world.createBody(bd);
    	    	
    	body.setUserData(this);
    	FixtureDef fd = new FixtureDef();
    	fd.shape = shape;
    	fd.isSensor = true;
    	body.createFixture(fd);    	    
    	shape.dispose();
    }
	
	@Override
	public void update(float dt) {
		super.update(dt);		
		// Frames advance once time passes 0.05 s. The call that advances resets time without
		// adding its own dt, so that call's time is dropped from the count.
		if(time > frameRate) {
			frame = (frame + 1) % 4;
			time = 0f;
		} else {
			time += dt;
		}
	}	
    
	@Override
	public void onCollect(GameLogic logic) {
		logic.monkey.dettach(null);
		logic.monkey.ouch();
		logic.monkey.smoke();
	}

}
