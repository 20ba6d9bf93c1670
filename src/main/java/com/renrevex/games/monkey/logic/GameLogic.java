/*
 * Runs one level of the game. load builds a Box2D world and sorts the level's instances into
 * backgrounds, entities, updaters, the monkey and the starting rope. startLevel puts the monkey
 * back on the current checkpoint rope. Each update runs queued tasks, steps physics scaled by
 * timeScale, applies contacts collected by beginContact, then handles falling, tilt swinging,
 * gravity, camera and tints. Calls must follow the order init, load, startLevel, then update;
 * dispose undoes init.
 */
package com.renrevex.games.monkey.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.physics.box2d.Body;
import com.badlogic.gdx.physics.box2d.BodyDef;
import com.badlogic.gdx.physics.box2d.Contact;
import com.badlogic.gdx.physics.box2d.ContactImpulse;
import com.badlogic.gdx.physics.box2d.ContactListener;
import com.badlogic.gdx.physics.box2d.Manifold;
import com.badlogic.gdx.physics.box2d.World;
import com.renrevex.games.monkey.Bee;
import com.renrevex.games.monkey.Bird;
import com.renrevex.games.monkey.Block;
import com.renrevex.games.monkey.Monkey;
import com.renrevex.games.monkey.Rope;
import com.renrevex.games.monkey.Spider;
import com.renrevex.games.monkey.Tutorial;
import com.renrevex.games.monkey.Zoom;
import com.renrevex.games.monkey.audio.Sounds;
import com.renrevex.games.monkey.game.GameContext;
import com.renrevex.games.monkey.game.GameSettings;

import dy.android.engine.Background;
import dy.android.engine.Entity;
import dy.android.engine.game.Logic;
import dy.android.engine.meta.Level;
import dy.android.engine.meta.LevelEntity;
import dy.android.engine.particle.ParticleManager;

import java.util.ArrayList;
import java.util.Collections;

public class GameLogic implements Logic, ContactListener {

    /**
     * Scratch target for the camera, overwritten on every update. Because it is static, it is
     * shared by all instances.
     */
    private static Vector2 monkeyCameraPos = new Vector2();
    public float cameraZoom = 7;
    public Vector2 cameraPosition;
    public Color horizonTint;
    public Color backgroundTint;
    public float backgroundTintTime;
    public float waterTime;
    public ArrayList<Entity> entities;
    public ArrayList<Background> backgrounds;
    public Monkey monkey;
    /**
     * The value 1 enables falling, swinging and tint handling in update and pause. The value 2
     * winds timeScale down to zero and then reports the level complete.
     */
    public int state;
    public String message;
    public ParticleManager collectParticles;
    public ParticleManager jumpParticles;
    public ParticleManager clickParticles;
    public ParticleManager waterParticles;
    public Zoom zoom;
    public boolean tutorial;
    public float tutorialTiltAngle;
    public float tutorialTiltTime;
    public LevelStats stats;
    /**
     * Multiplies dt for physics, updaters, particles and zoom offset easing. In state 1 it is
     * reset to 1 each frame, or to 0.45 during a mushroom trip.
     */
    public float timeScale = 1f;
    public World world;
    public Body groundBody;
    public ArrayList<Updater> updaters;
    /**
     * Tasks run once at the start of the next update, then removed.
     */
    public ArrayList<Runnable> runQueue;
    public float zoomTarget = 5.5f;
    private final float zoomSpeed = 0.3f;
    private boolean initialized;
    private float zoomOffset;
    /**
     * The rope the monkey respawns on. It starts as the level's initial rope and moves to any
     * checkpoint rope the monkey grabs.
     */
    private Rope checkpoint;


    @Override
    public void init() {
        horizonTint = new Color(1, 1, 1, 1);
        backgroundTint = new Color(1, 1, 1, 1);
        collectParticles = new ParticleManager(new CollectableParticleController());
        jumpParticles = new ParticleManager(new JumpParticleController());
        clickParticles = new ParticleManager(new ClickParticleController());
        waterParticles = new ParticleManager(new WaterParticleController());

        entities = new ArrayList<Entity>();
        backgrounds = new ArrayList<Background>();
        updaters = new ArrayList<Updater>();
        runQueue = new ArrayList<Runnable>();
        // Fixed pool of five contact slots. beginContact fills it during a physics step, and
        // processContacts drains it afterwards.
        contactInfoList = new ContactInfo[]{
                new ContactInfo(),
                new ContactInfo(),
                new ContactInfo(),
                new ContactInfo(),
                new ContactInfo(),
        };
        initialized = true;
        message = null;
        tutorial = false;
    }

    @Override
    public void dispose() {
        // Guarded so that a second dispose, or a dispose before init, does nothing.
        if (initialized) {
            message = null;
            initialized = false;
            horizonTint = null;
            backgroundTint = null;
            checkpoint = null;
            stats = null;
            monkey = null;
            entities.clear();
            entities = null;
            backgrounds.clear();
            backgrounds = null;
            updaters.clear();
            updaters = null;
            runQueue.clear();
            runQueue = null;
            if (world != null) {
                world.dispose();
            }
            world = null;
            groundBody = null;

            collectParticles.clear();
            collectParticles = null;
            jumpParticles.clear();
            jumpParticles = null;
            waterParticles.clear();
            waterParticles = null;

            for (int i = 0; i < contactInfoList.length; i++) {
                contactInfoList[i].clear();
                contactInfoList[i] = null;
            }
            contactInfoList = null;

        }
    }

    @Override
    public void load(Level level) {
        // load depends on the lists and contact pool created by init.
        if (!initialized) {
            throw new IllegalStateException("Logic not initialized.");
        }
        message = null;
        state = 1;
        stats = new LevelStats();
        entities.clear();
        backgrounds.clear();
        updaters.clear();
        runQueue.clear();
        cameraPosition = new Vector2();

        cameraZoom = 5f;
        // The previous level's world is released before the new one replaces it.
        if (world != null) {
            world.dispose();
        }
        // The world is created with sleeping allowed, and this logic is registered to receive its
        // contacts.
        world = new World(gravity, true);
        world.setContactListener(this);
        BodyDef bodyDef = new BodyDef();
        // A body with default settings, exposed as groundBody for entities to use.
        groundBody = world.createBody(bodyDef);
        runQueue.clear();
        backgrounds.clear();
        entities.clear();
        updaters.clear();
        checkpoint = null;

        for (LevelEntity le : level.getEntities()) {
            Object entity = le.getInstance();
            // Each GameEntity is initialised against this logic before being sorted. An instance
            // can land in one list and also in updaters.
            if (entity instanceof GameEntity) {
                ((GameEntity) entity).init(this);
            }
            if (entity instanceof Background) {
                backgrounds.add((Background) entity);
            } else if (entity instanceof Monkey) {
                // The monkey is kept apart from entities, so contact and collect checks on
                // entities never see it.
                monkey = (Monkey) entity;
            } else if (entity instanceof Entity) {
                // If several ropes are marked initial, the last one listed becomes the checkpoint.
                if (entity instanceof Rope) {
                    Rope rope = ((Rope) entity);
                    if (rope.initial) {
                        checkpoint = rope;
                    }
                }
                // Tutorials are left out of entities. processContacts therefore treats them
                // separately when one is collected.
                if (!(entity instanceof Tutorial)) {
                    entities.add((Entity) entity);
                }
            }
            if (entity instanceof Updater) {
                updaters.add((Updater) entity);
            }
        }

        // Backgrounds are ordered by their own natural ordering.
        Collections.sort(backgrounds);
    }

    @Override
    public void startLevel() {
        // A level without an initial rope cannot start, because the monkey needs a rope to spawn
        // on.
        if (checkpoint == null) {
            throw new IllegalStateException("No Initial Rope defined!");
        }

        message = null;
        // Every rope is released and loses its checkpoint flag before the monkey is reattached.
        for (int i = 0, len = entities.size(); i < len; i++) {
            Entity entity = entities.get(i);
            if (entity instanceof Rope) {
                Rope rope = (Rope) entity;
                rope.checkpointActive = false;
                rope.detach();
            }
        }
        // Contacts recorded before the restart are discarded.
        contactInfoIndex = -1;
        for (int i = 0; i < contactInfoList.length; i++) {
            contactInfoList[i].clear();
        }
        timeScale = 1f;
        // The hand is placed at the rope's centre and the body half a unit to its left. For a rope
        // centred at (12, 3), the body goes to (11.5, 3).
        Vector2 v = new Vector2(checkpoint.body.getWorldCenter());
        monkey.rightHand.setTransform(v, 0);
        v.x -= 0.5f;
        monkey.body.setTransform(v, 0);

        monkey.reset();
        monkey.attach(monkey.rightHand, checkpoint);

        // After a death, ten steps of 0.005 s (0.05 s in all) let the reattached bodies settle.
        // dead stays true during these steps, so beginContact ignores any contacts they cause.
        if (monkey.dead) {
            for (int i = 0; i < 10; i++) {
                this.world.step(0.005f, 100, 100);
            }
        }
        monkey.dead = false;
    }

    private boolean isLowGravity;
    private Vector2 lowGravity = new Vector2(0f, -5f);
    private Vector2 gravity = new Vector2(0f, -10f);


    @Override
    public void update(float dt) {


        // Winding down: timeScale drops by 2 per second, so from 1 it reaches 0 after 0.5 s. At
        // that point the level is reported complete on every later frame.
        if (state == 2) {
            timeScale -= dt * 2;
            if (timeScale < 0) {
                timeScale = 0;
                GameContext.levelComplete();
            }
        }

        if (tutorial) {
            tutorialTiltTime += dt * 0.8f;
            // The tilt angle swings sinusoidally with an amplitude of 3π. It completes one cycle
            // every 1.25 s, because the phase advances 0.8 per second.
            tutorialTiltAngle = MathUtils.sin(2f * MathUtils.PI * tutorialTiltTime) * MathUtils.PI * 3f;
        }


        // Only the tasks present when the loop starts are run, and clear() then empties the whole
        // queue.
        int len = runQueue.size();
        if (len > 0) {
            for (int i = 0; i < len; i++) {
                Runnable runnable = runQueue.get(i);
                runnable.run();
            }
            runQueue.clear();
        }

        stats.update(this, dt);

        Vector2 monkeyPos = monkey.pos;

        // When timeScale is 0 (paused wind-down), nothing below here steps. Physics, updaters,
        // particles and water time all freeze.
        float time = dt * timeScale;


        if (time > 0) {

            waterTime += time;
            float pdt = time;
            // A physics step is capped at 0.035 s. For example, a 0.05 s scaled frame steps only
            // 0.035 s, while updaters still receive the full 0.05.
            if (pdt > 3.5f / 100f) {
                pdt = 3.5f / 100f;
            }
            world.step(pdt, 5, 3);
            // Contacts are applied after the step, because the world is locked to changes while
            // Box2D calls beginContact.
            processContacts();
            len = updaters.size();
            for (int i = 0; i < len; i++) {
                Updater updater = updaters.get(i);
                updater.update(time);
            }

            collectParticles.update(time);
            jumpParticles.update(time);
            clickParticles.update(time);
            waterParticles.update(time);
        }

        if (state == 1) {
            // Falling below y = −11 while not hanging kills the monkey once: it plays a splash of
            // 50 water particles and the fall sound. The rest of the state 1 handling is skipped
            // while it keeps falling.
            if (!monkey.isHanging() && monkeyPos.y < -11) {
                if (!monkey.dead) {
                    monkey.dead = true;
                    for (int i = 0; i < 50; i++) {
                        waterParticles.create(
                                monkeyPos.x + WaterParticleController.random.nextFloat() - WaterParticleController.random.nextFloat(),
                                monkeyPos.y - WaterParticleController.random.nextFloat() * 3
                        );
                    }
                    Sounds.monkeyFall();
                }

                // Once the body drops below −40, a life is spent. The saved count is clamped at 0,
                // but stats can go to −1, which restarts the whole level instead of respawning at
                // the checkpoint.
                if (monkeyPos.y < -40 && monkey.dead) {
                    stats.lifes--;

                    GameSettings.lifes = stats.lifes;
                    if (GameSettings.lifes < 0) {
                        GameSettings.lifes = 0;
                    }
                    GameSettings.save();

                    if (stats.lifes < 0) {
                        GameContext.restartLevel();
                        return;
                    }

                    startLevel();

                }
                return;
            }

            if (monkey.canSwing()) {
                // Sensibility settings 0 to 3 map to factors of 20, 35, 50 and 80. Any other value
                // keeps the default of 20.
                float factor = 20f;

                if (GameSettings.sensibility == 0) {
                    factor = 20f;
                } else if (GameSettings.sensibility == 1) {
                    factor = 35f;
                } else if (GameSettings.sensibility == 2) {
                    factor = 50f;
                } else if (GameSettings.sensibility == 3) {
                    factor = 80f;
                }

                float axis;
                // Orientation 0 reads the accelerometer Y axis. Any other orientation uses the
                // negated X axis.
                if (GameSettings.orientation == 0) {
                    axis = Gdx.input.getAccelerometerY();
                } else {
                    axis = -Gdx.input.getAccelerometerX();
                }

                monkey.swing(axis * factor);
            }
            // Gravity is halved to −5 while featherAccumulator is positive. The normal −10 is
            // restored only once, on the frame it runs out.
            if (monkey.featherAccumulator > 0) {
                world.setGravity(lowGravity);
                isLowGravity = true;
            } else if (isLowGravity) {
                isLowGravity = false;
                world.setGravity(gravity);
            }

        }

        // Without a zoom the target is 5 and the offset 1. Otherwise both come from the zoom.
        float nextZoomOffset = 1f;
        if (zoom == null) {
            zoomTarget = 5f;
        } else {
            zoomTarget = zoom.zoom;
            nextZoomOffset = zoom.offset;
        }
        // The offset eases toward its target at a rate of 4 per second of scaled time, so it stays
        // put while timeScale is 0.
        zoomOffset += (nextZoomOffset - zoomOffset) * 4f * time;
        monkeyCameraPos.x = monkeyPos.x + zoomOffset;
        monkeyCameraPos.y = monkeyPos.y - 1;
        // Camera easing uses real dt capped at 0.1. A long frame therefore moves the camera at
        // most 40% of the remaining distance.
        float speed = dt;
        if (speed > 0.1) {
            speed = 0.1f;
        }
        cameraPosition.x += (monkeyCameraPos.x - cameraPosition.x) * 4f * speed;
        cameraPosition.y += (monkeyCameraPos.y - cameraPosition.y) * 4f * speed;

        // Vertical bounds depend on the zoom. At a zoom of 5 the camera y is kept between −8 and
        // 35.
        if (cameraPosition.y < -13 + cameraZoom) {
            cameraPosition.y = -13 + cameraZoom;
        } else if (cameraPosition.y > 45 - cameraZoom * 2) {
            cameraPosition.y = 45 - cameraZoom * 2;
        }

        // At the left edge, the camera x is pinned to 8.5 and the zoom target is forced back to 5.
        if (cameraPosition.x < 8.5f) {
            cameraPosition.x = 8.5f;
            zoomTarget = 5.0f;
        }

        if (state == 2) {
            zoomTarget = 4.0f;
        }

        // Zoom eases at 0.3 per second of the gap. From 5 toward 5.5 at dt = 0.016, it grows by
        // 0.0024.
        cameraZoom += zoomSpeed * dt * (zoomTarget - cameraZoom);


        if (state == 1) {
            // During a mushroom trip, the horizon and background tints cycle through absolute sine
            // values driven by accumulating timers. The combo effect is held on, and the game runs
            // at 45% speed.
            if (monkey.mushroomTrip) {
                horizonTint.a += dt * 0.2f;
                horizonTint.b = Math.abs(MathUtils.sin(horizonTint.a));
                horizonTint.r = Math.abs(MathUtils.sin(horizonTint.a + horizonTint.b));
                horizonTint.g = Math.abs(MathUtils.sin(horizonTint.a * 2f));
                backgroundTintTime += dt;
                backgroundTint.b = Math.abs(MathUtils.sin(backgroundTintTime));
                backgroundTint.r = Math.abs(MathUtils.sin(backgroundTintTime + horizonTint.b * 0.5f));
                backgroundTint.g = Math.abs(MathUtils.sin(backgroundTintTime * 1.25f));

                monkey.comboFxTime = 1.0f;
                timeScale = 0.45f;
            } else {
                horizonTint.set(1, 1, 1, 1);
                backgroundTint.set(1, 1, 1, 1);
                timeScale = 1;
            }
        }
    }

    /**
     * A contact recorded during a physics step for later handling. handBody is set only for a hand
     * contact made while the monkey was not hanging.
     */
    static class ContactInfo {
        boolean active;
        Body handBody;
        Body monkeyBody;
        Body targetBody;
        Object targetData;

        void clear() {
            active = false;
            handBody = null;
            monkeyBody = null;
            targetBody = null;
            targetData = null;
        }
    }

    private ContactInfo[] contactInfoList;
    /**
     * The index of the last filled slot; −1 means the pool is empty.
     */
    private int contactInfoIndex = -1;

    @Override
    public void beginContact(Contact c) {
        // Contacts are ignored entirely while the monkey is dead.
        if (!this.monkey.dead) {
            Body a = c.getFixtureA().getBody();
            Body b = c.getFixtureB().getBody();

            // A contact with the monkey's own body records the other body and its user data as the
            // target.
            if (a.getUserData() == monkey) {
                ContactInfo ci = getNextContactInfo();
                if (ci != null) {
                    ci.monkeyBody = this.monkey.body;
                    ci.targetBody = b;
                    ci.targetData = ci.targetBody.getUserData();
                    ci.active = true;
                }
            } else if (b.getUserData() == monkey) {
                ContactInfo ci = getNextContactInfo();
                if (ci != null) {
                    ci.monkeyBody = this.monkey.body;
                    ci.targetBody = a;
                    ci.targetData = ci.targetBody.getUserData();
                    ci.active = true;
                }
            }


            // A contact with a body whose user data is "HAND" is recorded separately. One contact
            // can fill two slots if it involves both the monkey body and a hand.
            if ("HAND".equals(a.getUserData())) {
                ContactInfo ci = getNextContactInfo();
                if (ci != null) {
                    ci.monkeyBody = this.monkey.body;
                    if (!this.monkey.isHanging()) {
                        ci.handBody = a;
                    }
                    ci.targetBody = b;
                    ci.targetData = ci.targetBody.getUserData();
                    ci.active = true;
                }
            } else if ("HAND".equals(b.getUserData())) {
                ContactInfo ci = getNextContactInfo();
                if (ci != null) {
                    ci.monkeyBody = this.monkey.body;
                    if (!this.monkey.isHanging()) {
                        ci.handBody = b;
                    }
                    ci.targetBody = a;
                    ci.targetData = ci.targetBody.getUserData();
                    ci.active = true;
                }
            }


        }

    }

    /**
     * Returns null once all five slots are used, so further contacts in the same step are dropped.
     * Each slot handed out is cleared first.
     */
    private ContactInfo getNextContactInfo() {
        ContactInfo ci = null;
        if (contactInfoIndex + 1 >= contactInfoList.length) {
            return null;
        } else {
            contactInfoIndex++;
            ci = contactInfoList[contactInfoIndex];
            ci.clear();
        }
        return ci;
    }

    private void processContacts() {
        // Slots are walked from 0 to contactInfoIndex. Every slot is cleared and the index reset,
        // so no contact is handled twice.
        for (int i = 0; i <= contactInfoIndex; i++) {
            ContactInfo ci = contactInfoList[i];
            if (ci.active) {
                // A free hand touching a rope grabs it if canHangOn allows. Grabbing a checkpoint
                // rope moves the checkpoint there and deactivates the previous one.
                if (!monkey.isHanging() && ci.handBody != null && ci.targetData instanceof Rope) {
                    Rope rope = (Rope) ci.targetData;
                    if (monkey.canHangOn(rope.body)) {
                        monkey.attach(ci.handBody, rope);
                        if (rope.checkpoint) {

                            if (checkpoint != null && checkpoint != rope) {
                                checkpoint.checkpointActive = false;
                            }

                            checkpoint = rope;

                            // The checkpoint sound plays only the first time a non-initial rope
                            // becomes active.
                            if (!checkpoint.checkpointActive) {
                                checkpoint.checkpointActive = true;
                                if (!checkpoint.initial) {
                                    Sounds.checkpoint();
                                }
                            }

                        }
                    }
                }
                // Every recorded slot has monkeyBody set, so hand contacts also reach these
                // checks. For example, a hand touching a collectable collects it.
                if (ci.monkeyBody != null) {
                    if (ci.targetData instanceof Collectable) {
                        Collectable collectable = (Collectable) ci.targetData;
                        // A collectable is collected only while it is still in entities. Tutorials
                        // are never in that list, so they are always let through.
                        if (entities.contains(collectable)) {
                            collectable.onCollect(this);
                        } else if (collectable instanceof Tutorial) {
                            collectable.onCollect(this);
                        }

                    } else if (ci.targetData instanceof Bird) {
                        this.monkey.hit();
                        ((Bird) ci.targetData).hit();
                    } else if (ci.targetData instanceof Bee) {
                        this.monkey.hit();
                        ((Bee) ci.targetData).hit();
                    } else if (ci.targetData instanceof Spider) {
                        this.monkey.hit();
                        ((Spider) ci.targetData).hit(ci.monkeyBody);
                    } else if (ci.targetData instanceof Block) {
                        ((Block) ci.targetData).hit(this.monkey.body);
                        this.monkey.allowJump();
                    }
                }

            }
            ci.clear();
        }
        contactInfoIndex = -1;
    }

    @Override
    public void endContact(Contact c) {

    }

    @Override
    public void preSolve(Contact contact, Manifold manifold) {

    }

    @Override
    public void postSolve(Contact contact, ContactImpulse impulse) {

    }

    @Override
    public void pause() {
        // The options screen opens and music stops only during play, in state 1.
        if (state == 1) {
            GameContext.options();
            Sounds.music(false);
        }
    }

    @Override
    public void resume() {
        // Music resumes only if it is enabled in the settings.
        Sounds.music(GameSettings.musicEnabled);
    }


}
