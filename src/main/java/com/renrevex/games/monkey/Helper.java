/*
 * A sensor marker that can pulse when touched and can animate. onCreate reads trigger, frame count
 * and horizontal scale, and init places a kinematic sensor circle using the entity's radius and
 * angle. onCollect only arms a one-second timer. update turns that timer into a scale pulse and
 * cycles frames.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.FixtureDef;
import com.renrevex.games.monkey.logic.BodyEntity;
import com.renrevex.games.monkey.logic.Collectable;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.Updater;

import dy.android.engine.meta.Properties;

public class Helper extends BodyEntity 
	implements Collectable, Updater{
	
	private boolean trigger;
	private int frames;

	float frameTime;
	float frameRate = .6f;	
	private float scaleX;
	
	public void onCreate(Properties properties) {
		super.onCreate(properties);
		// frames defaults to 1, which keeps frame at 0. scaleX is kept separately so that every
		// later scale.set keeps the horizontal factor.
		this.trigger = properties.getBoolean("trigger");
		this.frames = properties.getInt("frames", 1);
		scale.x = scaleX = properties.getFloat("scaleX", 1.0f);
	}	
	
	public void init(GameLogic logic) {
    	CircleShape shape = new CircleShape();
    	shape.setRadius(radius);
    	BodyDef bd = new BodyDef();
    	bd.type = BodyDef.BodyType.KinematicBody;
    	bd.position.set(startPosition);
    	bd.angle = angle;
    	body = logic.world.createBody(bd);
    	    	
    	body.setUserData(this);
    	FixtureDef fd = new FixtureDef();
    	fd.shape = shape;
    	fd.isSensor = true;
    	body.createFixture(fd);    	    
    	shape.dispose();
    }
	
	
	private float showing;

	@Override
	public void onCollect(GameLogic logic) {
		// A second contact while the pulse runs does not restart it. Contact does nothing when
		// trigger is false.
		if(trigger && showing <= 0) {
			showing = 1.0f;
		}
	}

	@Override
	public void update(float dt) {
		super.update(dt);		
		
		if(showing > 0) {
			showing -= dt;
			// two full pulses over the one second of showing
			float amp = MathUtils.sin(12.566371f * (1.0f - showing));
			// This maps the sine to a scale between 0.5 and 1.0 around the 0.75 rest size. With
			// showing at 0.875: 12.566371 × 0.125 ≈ π/2, the sine is 1, and amp is 1.0.
			amp = 0.75f + amp * 0.25f;
			this.scale.set(amp * scaleX, amp);					
		} else {
			this.scale.set(0.75f * scaleX, 0.75f);	
		}

		// The frame steps every 0.6 s and wraps at frames, so frames = 3 cycles 0, 1, 2.
		if(frameTime > frameRate) {
			frame++;
			if(frame >= frames) {
				frame = 0;
			}			
			frameTime = 0f;
		}
		frameTime += dt;
	}

	
}
