/*
 * Turns touch and key input into game actions. A tap in the top-right pause square or a BACK, MENU
 * or P key pauses the game. Releasing elsewhere converts the touch to world coordinates and sends
 * the monkey toward it, either letting go of a rope or jumping, with a click particle where the
 * touch ended. Dragging only has an effect while the monkey is grabbed. Each handler returns
 * false, so later input processors still see every event.
 */
package com.renrevex.games.monkey.logic;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputAdapter;
import com.badlogic.gdx.math.Rectangle;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.math.Vector3;
import com.renrevex.games.monkey.Monkey;
import com.renrevex.games.monkey.renderer.GameRenderer;

import dy.android.engine.utils.Overlap;

/**
 * Controles do Jogo
 */
public class InputLogic extends InputAdapter {

    private final Vector3 worldPos = new Vector3();
    private final Vector2 mousePos = new Vector2();
    private final Vector2 direction = new Vector2();

    private final GameLogic logic;
    private final GameRenderer gameRenderer;
    /**
     * The largest distance, per axis, that a tap can send the monkey.
     */
    static float limit = 10;
    Rectangle pauseRect;

    public InputLogic(GameLogic logic, GameRenderer gameRenderer) {
        this.logic = logic;
        this.gameRenderer = gameRenderer;
        // The pause square is 70 pixels per 800 of screen width. On a 1600-wide screen it is 140
        // pixels wide, starting at x = 1460 from the top edge, since touch y counts down from the
        // top.
        float r = (Gdx.graphics.getWidth() / 800F);
        float s = 70 * r;
        System.out.println("AA " + r + " S " + s);
        pauseRect = new Rectangle(Gdx.graphics.getWidth() - s, 0, s, s);
    }

    @Override
    public boolean touchDown(int x, int y, int pointer, int button) {
        if (Overlap.pointInRectangle(pauseRect, x, y)) {
            logic.pause();
        } else {
            // The touch position is kept only if screenToWorld reports success.
            if (gameRenderer.screenToWorld(worldPos.set(x, y, 0))) {
                mousePos.set(worldPos.x, worldPos.y);
            }
        }
        return false;
    }

    @Override
    public boolean touchDragged(int x, int y, int pointer) {
        return false;
    }

    @Override
    public boolean touchMoved(int x, int y) {
        // Moving the pointer drags the monkey only while it is grabbed.
        if (logic.monkey.isGrabbed()) {
            gameRenderer.screenToWorld(worldPos.set(x, y, 0));
            mousePos.set(worldPos.x, worldPos.y);
            logic.monkey.drag(mousePos);
        }
        return false;
    }

    @Override
    public boolean touchUp(int x, int y, int pointer, int button) {
        // The release of a tap on the pause button neither lets go nor jumps.
        if (Overlap.pointInRectangle(pauseRect, x, y)) {
            return false;
        }
        gameRenderer.screenToWorld(worldPos.set(x, y, 0));
        Monkey monkey = logic.monkey;

        direction.x = worldPos.x - monkey.pos.x;
        direction.y = worldPos.y - monkey.pos.y;

        // Each axis is clamped to ±10 on its own. For example, an offset of (14, −3) becomes (10,
        // −3).
        if (direction.x > limit) {
            direction.x = limit;
        } else if (direction.x < -limit) {
            direction.x = -limit;
        }
        if (direction.y > limit) {
            direction.y = limit;
        } else if (direction.y < -limit) {
            direction.y = -limit;
        }

        // A hanging monkey lets go toward the tap. Otherwise it jumps only if canJump allows; if
        // neither applies, no particle is shown.
        if (monkey.isHanging()) {
            monkey.dettach(direction);
            logic.clickParticles.create(worldPos.x, worldPos.y);
        } else if (monkey.canJump()) {
            monkey.jump(direction);
            logic.clickParticles.create(worldPos.x, worldPos.y);
        }
        return false;
    }

    @Override
    public boolean keyUp(int keycode) {
        // back, menu and P keys pause the game
        if (keycode == Input.Keys.BACK || keycode == Input.Keys.MENU || keycode == Input.Keys.P) {
            // The keys pause the game only during play, in state 1.
            if (logic.state == 1) {
                logic.pause();
            }
        } else {
            return super.keyUp(keycode);
        }
        return false;
    }
}
