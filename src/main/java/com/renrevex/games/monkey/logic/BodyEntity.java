/*
 * Game entity backed by a Box2D body: update copies the body's position and angle into pos and
 * angle while visible, and hiding it puts the body to sleep and deactivates it.
 */
package com.renrevex.games.monkey.logic;

import com.badlogic.gdx.physics.box2d.Body;

public abstract class BodyEntity extends GameEntity implements Updater {
    public Body body;

    @Override
    public void setVisible(boolean visible) {
        if (this.visible != visible) {
            super.setVisible(visible);
            body.setAwake(visible);
            body.setActive(visible);
        }
    }

    @Override
    public void update(float dt) {
        if (visible && body != null) {
            pos.set(body.getPosition());
            angle = body.getAngle();
        }
    }

}
