/*
 * The player character: a dynamic box body with a six-segment tail chain and two welded sensor
 * hands. attach hangs it from a rope with a distance joint from a hand to the rope origin.
 * dettach, jump, spring and speedUp push the body with impulses or set its velocity. update counts
 * down many dt timers that gate re-grabbing, air jumps, animation frames, combos and particle
 * effects. logic is stored by init and is needed by every later call.
 */
package com.renrevex.games.monkey;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.CircleShape;
import com.badlogic.gdx.physics.box2d.Fixture;
import com.badlogic.gdx.physics.box2d.PolygonShape;
import com.badlogic.gdx.physics.box2d.joints.DistanceJoint;
import com.badlogic.gdx.physics.box2d.joints.DistanceJointDef;
import com.badlogic.gdx.physics.box2d.joints.MouseJoint;
import com.badlogic.gdx.physics.box2d.joints.MouseJointDef;
import com.badlogic.gdx.physics.box2d.joints.RevoluteJointDef;
import com.badlogic.gdx.physics.box2d.joints.WeldJointDef;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.game.GameSettings;
import com.renrevex.games.monkey.logic.BodyEntity;
import com.renrevex.games.monkey.logic.GameLogic;
import com.renrevex.games.monkey.logic.Updater;

import dy.android.engine.utils.Profiler;

import java.util.Random;

public class Monkey extends BodyEntity implements Updater {
	public static final int FRAME_TAIL = 5;
	public static final int FRAME_STAND = 4;
	public static final int FRAME_JUMP = 2;
	public static final int FRAME_HIT = 3;
	public static final int FRAME_HANG_RIGHT = 1;
	public static final int FRAME_HANG_LEFT = 0;
	
	/**
	 * Static scratch vectors shared by every Monkey, so a value put in them lasts only for one
	 * call.
	 */
	static Vector2 zero = new Vector2(0, 0);
	static Vector2 tmp = new Vector2(0, 0);
	static Vector2 tmp2 = new Vector2(0, 0);
	static Random random = new Random();
	
	public Body body;
	public Body[] tail;
	public Body rightHand;
	private Body leftHand;
	public float grabRange = 0.5f;
	public float featherAccumulator;
	private float mushroomAccumulator;
	public boolean mushroomTrip;
	public Rope lastRope;
	private GameLogic logic;	 
	public boolean stand;
	/**
	 * Set to 1 on detach. While it stays positive, canHangOn refuses the same rope.
	 */
	private float detachAccumulator;
	private int lastHangFrame;
	private MouseJoint mouseJoint;
	private boolean grabbed;
	private float hitAccumulator;
	private float collectAccumulator;
	private int collected;
	public boolean dead;
	/**
	 * A 3-second window that each jump refreshes. jumps counts within it, and update clears jumps
	 * once it runs out.
	 */
	private float jumpAccumulator;
	public float comboFxTime;
	public float jumpButtonEffectTime;
	/**
	 * Cooldown that blocks jump while it is positive.
	 */
	private float ninjaJumpAccumulator;
	/**
	 * Flips every update so that combo particles spawn on every other frame.
	 */
	private boolean comboFxSkip;
	private float swingForce;
	private float springAccumulator;
	private float longJumpFxAccumulator;
	private float longJumpFxRate;
	private float wowFxAccumulator;
	private DistanceJoint joint;
	private int jumps;
	private int airJumps;
	
	@Override
	public void init(GameLogic logic) {
		this.logic = logic;
    	BodyDef bodyDef = new BodyDef();

    	bodyDef.type = BodyDef.BodyType.DynamicBody;
    	bodyDef.position.set(startPosition);    	    	    	
    	bodyDef.angularDamping = 10.0f;    	
    	       	
    	body = logic.world.createBody(bodyDef);
    	body.setFixedRotation(false);
    	
    	CircleShape circleShape = new CircleShape();
    	circleShape.setRadius(width/2f);    	
    	
    	PolygonShape boxPoly = new PolygonShape();
    	// Half-extents of width/2.5 and height/2.5 make the collision box 80% of the sprite size.
    	// Density is 5.
    	boxPoly.setAsBox(width/2.5f, height/2.5f);
    	body.createFixture(boxPoly, 5.0f);
    	
    	body.setLinearDamping(.25f);
    	
    	body.setUserData(this);
    	
    	boxPoly.dispose();
    	
    	body.applyLinearImpulse(new Vector2(0, 500), body.getWorldCenter());
    	
    	BodyDef tailBodyDef = new BodyDef();
    	tailBodyDef.fixedRotation = false;
    	tailBodyDef.type = BodyDef.BodyType.DynamicBody;
    	tailBodyDef.angularDamping = 30.0f;
    	
    	CircleShape tailShape = new CircleShape();
    	tailShape.setRadius(0.1f);
    	
    	RevoluteJointDef jd = new RevoluteJointDef();
    	Body prevBody = body;
    	
    	// The tail starts height/8 below the centre, and each segment sits 0.275 lower. With
    	// height 2 and start y 0, the first segment is at y = -0.525.
    	Vector2 lastPos = new Vector2(startPosition);
    	lastPos.y -= height/8f;
    	
    	tail = new Body[6];
    	for(int i = 0; i < tail.length; i++) {
    		lastPos.y -= 0.275f;
    		tailBodyDef.position.set(lastPos);
    		tail[i] = logic.world.createBody(tailBodyDef);
    		// Near-zero density and sensor fixtures let the tail swing without adding weight or
    		// colliding.
    		Fixture f = tail[i].createFixture(tailShape, 1E-9f);
    		f.setSensor(true);
    		
    		// The joint def is reused. It links each segment to the one before it, or to the body
    		// for segment 0, and is anchored at the new segment's centre.
    		jd.initialize(prevBody, tail[i], tail[i].getWorldCenter());
    		// With the limit off, the angle bounds set below are not applied.
    		jd.enableLimit = false;
    		if(i == 0) {
        		jd.upperAngle = 2.0f;
        		jd.lowerAngle = -2.0f;    			
    		} else {
        		jd.upperAngle = 0.5f;
        		jd.lowerAngle = -0.5f;    			
    		}    		
    		
			jd.collideConnected = false;
    		logic.world.createJoint(jd);
    		prevBody = tail[i]; 
    	}

    	tailShape.dispose();
    	
    	BodyDef handDef = new BodyDef();
    	handDef.type = BodyDef.BodyType.DynamicBody;    	    	
    	handDef.position.set(startPosition.x + width/4f, startPosition.y + height/4f);
    	rightHand = logic.world.createBody(handDef);
    	// Hands carry a string tag, while the main body carries the Monkey itself.
    	rightHand.setUserData("HAND");

    	// The shared circle shape gets radius 0.4 here. It is disposed only after both hands are
    	// built.
    	circleShape.setRadius(0.4f);
		Fixture h1f = rightHand.createFixture(circleShape, 5.0f);    		
    	h1f.setSensor(true);    	
    	
        // The weld fixes the hand at a quarter of the width and height from the body centre.
        WeldJointDef j = new WeldJointDef();        
        j.initialize(this.body, rightHand, handDef.position);
        j.collideConnected = false;
        logic.world.createJoint(j);
    	
    	BodyDef lhandDef = new BodyDef();
    	lhandDef.type = BodyDef.BodyType.DynamicBody;    	    	
    	lhandDef.position.set(startPosition.x - width/4f, startPosition.y + height/4f);
    	leftHand = logic.world.createBody(lhandDef);
    	leftHand.setUserData("HAND");

    	circleShape.setRadius(0.4f);    	
		Fixture h2f = leftHand.createFixture(circleShape, 5.0f);
		h2f.setSensor(true);
    	
        WeldJointDef j2 = new WeldJointDef();        
        j2.initialize(this.body, leftHand, lhandDef.position);
        j2.collideConnected = false;
        logic.world.createJoint(j2);   
        
        circleShape.dispose();        
        
        if(Profiler.isAtLeast(Profiler.LEVEL_DEVELOPMENT)) {
        	grab();
        }
	}

	public boolean isHanging() {
		return joint != null;
	}
	
	public boolean canHangOn(Body ropeBody) {
		// Any other rope can always be grabbed, but the rope just left only after
		// detachAccumulator drops to zero. The user data must be a Rope or null, or the cast
		// throws.
		return lastRope != (Rope) ropeBody.getUserData() || detachAccumulator <= 0.0f;
	}
	
	/**
	 * The distance joint's starting length is the current hand-to-origin distance. This always
	 * returns true.
	 */
	public boolean attach(Body hand, Rope rope) {
		DistanceJointDef jointDef = new DistanceJointDef();
		jointDef.initialize(hand, rope.origin, hand.getWorldCenter(), rope.origin.getWorldCenter());
		jointDef.collideConnected = false;
		joint = (DistanceJoint) this.logic.world.createJoint(jointDef);
		
		lastRope = rope;
		rope.attach(hand);
		ninjaJumpAccumulator = 0.0f;
		// lastHangFrame lets the hit and wow effects restore the right hanging pose.
		frame = hand == leftHand ? FRAME_HANG_LEFT : FRAME_HANG_RIGHT;
		lastHangFrame = frame;
		detachAccumulator = 0.0f;
		if(logic.tutorial) {
			logic.tutorial = false;
		}
		stand = false;
		
		float speedX = body.getLinearVelocity().x;
		// Horizontal speed is capped at 15 on grab, so -20 becomes -15.
		if(Math.abs(speedX) > 15.0f) {
			body.setLinearVelocity(Math.signum(speedX) * 15.0f, body.getLinearVelocity().y);
		}
		
		Sounds.rope();
		return true;
	}
	
	private final float jumpForceX = 75;	
	private final Vector2 jumpForce = new Vector2(0, 0);
	
	/**
	 * Does nothing unless hanging. A null direction gives a horizontal impulse of 75 along the
	 * current velocity, or none if the body is still. Otherwise each component is scaled by 37.5,
	 * so (0.6, 0.8) gives (22.5, 30).
	 */
	public void dettach(Vector2 direction) {
		if(joint != null) {						
			stand = false;			
			if(lastRope != null) {
				lastRope.detach();
			}			
			detachAccumulator = 1.0f;
			frame = FRAME_JUMP;
			this.logic.world.destroyJoint(joint);
			joint = null;
			if(direction == null) {
				jumpForce.x = Math.signum(body.getLinearVelocity().x) * jumpForceX;
				jumpForce.y = 0;
			} else {
				jumpForce.x = direction.x * jumpForceX * 0.5f;
				jumpForce.y = direction.y * jumpForceX * 0.5f;
			}
			body.applyLinearImpulse(jumpForce, body.getWorldCenter());			
			jumps++;
			airJumps=0;
			jumpAccumulator = 3.0f;
			jumpButtonEffectTime = 1.0f;
			ninjaJumpAccumulator = 0.1f;
			
			Sounds.monkeyJump();
		}
	}
	
	private final float ninjaJumpForceX = 110;	
	private final float speedUpForceX = 120;
	private final Vector2 ninjaJumpForce = new Vector2(0, 250);
	private final Vector2 speedUpForce = new Vector2(0, 10);
	
	public void jump(Vector2 direction) {
		// Refused during the cooldown or once the body has fallen below y = -12.
		if(ninjaJumpAccumulator > 0 || pos.y < -12) return;				
		
		// each further air jump is weaker
		float f = Math.max(0, (5-airJumps) / 5f);
		
		// The base strength is 110 × 0.45 = 49.5 per unit of direction. With airJumps 2, f is 0.6
		// and this gives 29.7, and from the fifth air jump on the impulse is zero.
		ninjaJumpForce.x = direction.x * ninjaJumpForceX * 0.45f * f;
		ninjaJumpForce.y = direction.y * ninjaJumpForceX * 0.45f * f;

		body.applyLinearImpulse(ninjaJumpForce, body.getWorldCenter());
		
		logic.jumpParticles.create(body.getWorldCenter().x, body.getWorldCenter().y);
		airJumps++;
		jumps++;
		
		jumpAccumulator = 3.0f;
		jumpButtonEffectTime = 1.0f;
		// Air jumps are at least 0.5 s apart, and the wow timer briefly shows the hit frame.
		ninjaJumpAccumulator = 0.5f;
		wowFxAccumulator = 0.2f; 
		Sounds.monkeyJump();
		stand = false;
	}

	public void allowJump() {
		ninjaJumpAccumulator = 0.0f;
		jumps = 0;
		airJumps=0;
	}
	
	public void swing(float force) {
		swingForce = force;
	}
	
	public void speedUp(float multiplier) {		
		// Pushes along the current horizontal direction with 120 × multiplier, plus a fixed 10
		// upward. The sound plays only if no wow effect is running, so quick repeats stay quiet.
		speedUpForce.x = Math.signum(body.getLinearVelocity().x) * speedUpForceX * multiplier;
		body.applyLinearImpulse(speedUpForce, body.getWorldCenter());
		longJumpFxAccumulator = 1.0f;
		if(wowFxAccumulator <= 0) {
			Sounds.monkeyWoo();
		}
		wowFxAccumulator = 0.5f;
	}	
	
	/**
	 * Clears timers, counters and velocities, and lays the tail out again in the same pattern as
	 * init, relative to startPosition.
	 */
	public void reset() {
		longJumpFxAccumulator = 0.0f;
		comboFxTime = 0.0f;
		jumps = 0;
		airJumps = 0;
		ninjaJumpAccumulator = 0.0f;
		featherAccumulator = 0.0f;
		mushroomAccumulator = 0.0f;
		mushroomTrip = false;
		collected = 0;
		lastRope = null;
		body.setLinearVelocity(zero);
		body.setAngularVelocity(0.0f);
		Vector2 lastPos = new Vector2(startPosition);
    	lastPos.y -= height/8f;
    	
    	for(int i = 0; i < tail.length; i++) {
    		lastPos.y -= 0.275f;
    		tail[i].setTransform(lastPos, 0.0f);
    		tail[i].setAngularVelocity(0.0f);
    		tail[i].setLinearVelocity(zero); 
    	}
	}
	
	public boolean isGrabbed() {
		return grabbed;
	}
	
	public void grab() {
		this.grabbed = true;		
		
		if(mouseJoint == null) {
			MouseJointDef def = new MouseJointDef();
			def.bodyA = logic.groundBody;
			def.bodyB = body;
			def.collideConnected = true;
			def.target.set(body.getWorldCenter());
			def.maxForce = 150.0f * body.getMass();
		}
	}		
	
	/**
	 * Sensibility 0 to 3 picks the factor 10, 20, 50 or 80, and any other value keeps 10. A target
	 * 2 units right of the camera at sensibility 1 gives a swing force of 40.
	 */
	public void drag(Vector2 target) {
		float factor = 10.0f;
		if(GameSettings.sensibility == 0) {
			factor = 10.0f;
		} else if(GameSettings.sensibility == 1) {
			factor = 20.0f;
		} else if(GameSettings.sensibility == 2) {
			factor = 50.0f;
		} else if(GameSettings.sensibility == 3) {
			factor = 80.0f;
		}
		swingForce = (target.x - logic.cameraPosition.x) * factor;
	}
	
	/**
	 * Zeroing swingForce stops update from pushing the body.
	 */
	public void release() {
		grabbed = false;
		swingForce = 0.0f;
		if(mouseJoint != null) {
			logic.world.destroyJoint(mouseJoint);
			mouseJoint = null;
		}
	}
	
	public void hit() {
		ouch();
		jumps = 0;
		collected = 0;
		longJumpFxAccumulator = 0.0f;
		airJumps = 0;
		ninjaJumpAccumulator = 0.0f;
	}
	
	

	public boolean canJump() {
		return !isHanging() && ninjaJumpAccumulator <= 0;
	}

	@Override
	public void update(float dt) {		
		// Copies the body's transform into the entity's pos and angle.
		pos.set(body.getPosition());
	    angle = body.getAngle();
		
	    // The swing force is applied only while hanging and while logic.state is 1.
	    if(canSwing() && logic.state == 1) {
	    	tmp.x = swingForce;
	    	tmp.y = 0;
	    	body.applyForce(tmp, body.getWorldCenter());
	    }
	    	    
	    if(detachAccumulator > 0) {
	    	detachAccumulator-=dt;
	    }
	    
	    if(ninjaJumpAccumulator > 0) {
	    	ninjaJumpAccumulator -= dt;
	    }
	    
	    // The rope joint lengthens slowly toward 95% of the rope height by diff × dt each step.
	    // With height 10, length 8 and dt 0.02, diff is 1.5 and the new length is 8.03. A length
	    // above the full height is clamped.
	    if(joint != null && lastRope != null) {
	    	float length = joint.getLength();
	    	float diff = (lastRope.height * 0.95f) - length;
	    	
	    	if(diff > 0) {
	    		joint.setLength(diff * dt  + length);
	    	} else if(length > lastRope.height){
	    		joint.setLength(lastRope.height);
	    	}
	    }
	    
	    // The hit frame holds until hitAccumulator runs out. The combo and long-jump effects below
	    // refill it every update, so the hit frame lasts as long as they run.
	    if(frame == FRAME_HIT) {
	    	hitAccumulator -= dt;	    	
	    	if(hitAccumulator <= 0) {
	    		if(isHanging()) {
	    			frame = lastHangFrame;
	    		} else {
	    			frame = FRAME_JUMP;
	    		}	    		
	    	}
	    }
	    
	    // Each collect refreshes a 2-second window. Ten collects inside it start a 6-second combo
	    // effect and reset the count.
	    if(collectAccumulator > 0) {	    	
	    	collectAccumulator -= dt;
	    	if(collected >= 10) {
	    		collected = 0;
	    		collectAccumulator = 0f;
	    		comboFxTime = 6.0f;
	    	}	    	
	    } else {
	    	collected = 0;
	    }
	    
	    if(mushroomAccumulator > 0) {
	    	mushroomAccumulator -= dt;
	    	mushroomTrip = mushroomAccumulator > 0;
	    }
	    
	    if(featherAccumulator > 0) {
	    	featherAccumulator -= dt;
	    	longJumpFxAccumulator = 1.0f;
	    }
	    
	    // Ten jumps inside the window while airborne trigger a 2-second long-jump effect and its
	    // sound, then close the window.
	    if(jumpAccumulator > 0) {
	    	jumpAccumulator -= dt;
	    	if(jumps >= 10 && !isHanging()) {
	    		longJumpFxAccumulator = 2.0f;
	    		Sounds.monkeyLongJump();
	    		jumpAccumulator = 0.0f;
	    	}
	    } else {
	    	jumps = 0;
	    }
	    
	    if(comboFxTime > 0) {
	    	comboFxTime -= dt;
	    	hitAccumulator = 1.0f;
	    	
	    	if(!comboFxSkip) {
		    	// Sparks land up to 1.25 units from the centre, with sizes from 0.05 to 0.3. The
		    	// local angle hides the entity field here.
		    	float x = body.getWorldCenter().x + (random.nextFloat() - random.nextFloat()) * 1.25f;
		    	float y = body.getWorldCenter().y + (random.nextFloat() - random.nextFloat()) * 1.25f;
		    	float s = 0.05f + random.nextFloat() * 0.25f;
		    	float angle = random.nextFloat() * 360;
		    	
		    	logic.collectParticles.create(
		    		x, y, 
		    		1, 1, 
		    		random.nextFloat(), 
		    		random.nextFloat(), 
		    		random.nextFloat(), 
		    		random.nextFloat(), s, s, angle
		    	);
		    	comboFxSkip = true;
	    	} else {
	    		comboFxSkip = false;
	    	}
	    }
	    
	    if(longJumpFxAccumulator > 0) {	    	
	    	longJumpFxAccumulator -= dt;
	    	hitAccumulator = 1.0f;	    	
	    	
	    	// Puffs spawn about every 0.05 s of accumulated time, and none while the combo effect
	    	// runs.
	    	if(longJumpFxRate > 0.05f && comboFxTime <= 0) {
	    		logic.jumpParticles.create(body.getWorldCenter().x + (random.nextFloat() - random.nextFloat()) * 0.5f, 
	    				body.getWorldCenter().y + (random.nextFloat() - random.nextFloat()) * 0.5f);
		    	longJumpFxRate = 0;
		    } else {
		    	longJumpFxRate += dt;
		    }
	    }
	    
	    if(springAccumulator > 0) {
	    	springAccumulator -= dt;
	    }
	    
	    if(jumpButtonEffectTime > 0) {
	    	// Decays four times faster than real time, so 1.0 fades in 0.25 s.
	    	jumpButtonEffectTime -= 4.0f * dt;
	    }
	    
	    if(wowFxAccumulator > 0) {
	    	// While wow runs, the frame is forced to the hit frame, or to the hang frame when
	    	// hanging. When it ends, the frame returns to the jump or hang frame.
	    	frame = (isHanging()) ? lastHangFrame : FRAME_HIT;
	    	wowFxAccumulator -= dt;
	    	if(wowFxAccumulator <= 0) {
	    		frame = (isHanging()) ? lastHangFrame : FRAME_JUMP;
	    	}
	    }
	}

	public void collect() {
		collectAccumulator = 2.0f;
		collected++;	
	}

	public void ouch() {		
		// Vibration and sound fire only when entering the hit frame, so repeated hits within the
		// 0.5 s hold stay silent.
		if(frame != FRAME_HIT) {
			Gdx.input.vibrate(50);
			Sounds.ouch();
		}
		frame = FRAME_HIT;
		hitAccumulator = 0.5f;
	}

	public void smoke() {
		longJumpFxAccumulator = 0.2f;
	}
	
	private final Vector2 springForce = new Vector2();	

	/**
	 * Ignored while hanging or within 0.01 s of the last spring. The velocity is replaced, not
	 * pushed. With angle 0 in radians, strength 20 and velocity (5, -3), the new velocity is (5,
	 * 20). Clearing lastRope allows any rope to be grabbed at once.
	 */
	public void spring(float springStrength, float angle) {
		if(springAccumulator > 0 || isHanging()) return;
		float ax = MathUtils.sin(angle);
		float ay = MathUtils.cos(angle);
		
		springForce.x = -ax * springStrength + body.getLinearVelocity().x*ay;
		springForce.y = springStrength * ay + body.getLinearVelocity().y*ax;
		
		body.setLinearVelocity(springForce);
		
		springAccumulator = 0.01f;
		longJumpFxAccumulator = 0.5f;
		wowFxAccumulator = 0.5f;
		
		Sounds.speedUp();
		
		lastRope = null;
		ninjaJumpAccumulator = 0.0f;
		airJumps = 0;
	}
	
	public void accel(float multiplier) {
		// The impulse is the current velocity scaled, so it does nothing while the body is at
		// rest.
		tmp.set(body.getLinearVelocity());
		tmp.mul(multiplier);
		body.applyLinearImpulse(tmp, body.getWorldCenter());		
	}

	public boolean canSwing() {
		return isHanging();
	}

	public void mushroom() {
		// Five seconds of mushroom trip. update clears the flag when the timer crosses zero.
		mushroomAccumulator = 5.0f;
		mushroomTrip = true;
		wowFxAccumulator = 0.5f;
		Sounds.monkeyWoo();
	}
	
	public void feather() {
		// For five seconds update keeps the long-jump effect alive.
		featherAccumulator = 5.0f;
		wowFxAccumulator = 0.5f;
	}
}
