/*
 * A pickup that grants one extra life. init places a kinematic sensor circle, half its width in
 * radius, at the start position. On first collection the life count rises, the body and entity
 * leave the world, particles burst at the start position and the life sound plays.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.logic.BodyEntity;
import com.renrevex.games.monkey.logic.Collectable;
import com.renrevex.games.monkey.logic.GameLogic;

public class Life extends BodyEntity 
	implements Collectable {
	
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
	public void onCollect(GameLogic logic) {
		logic.stats.lifes++;
		// Destroying the body and removing the entity together stops later contacts or updates
		// from granting the life again.
		logic.world.destroyBody(body);
		logic.entities.remove(this);
		logic.collectParticles.create(startPosition.x, startPosition.y);
		Sounds.life();
	}
}
