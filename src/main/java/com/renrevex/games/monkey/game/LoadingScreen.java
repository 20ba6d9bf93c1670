/*
 * Shows a centered loading image and runs the given action once, after at least 0.1 seconds of
 * updates.
 */
package com.renrevex.games.monkey.game;

import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.utils.Scaling;
import com.renrevex.games.monkey.Assets;
import com.renrevex.games.monkey.game.action.Action;

import dy.android.engine.ui.HudScreen;

public class LoadingScreen extends HudScreen {
    float time = 0.1f;
    boolean executed = false;
    final Action action;

    public LoadingScreen(Action action) {
        this.action = action;
    }

    @Override
    public void create() {
        Image image = new Image(Assets.loadingTexture);
        // centered
        image.setAlign(1);
        image.setScaling(Scaling.none);
        image.width = stage.width();
        image.height = stage.height();
        stage.addActor(image);
    }

    @Override
    public void update(float delta) {
        // executed stops the action from running again on later frames while the screen stays up.
        if (!executed) {
            time -= delta;
            if (time <= 0) {
                executed = true;
                action.perform();
            }
        }
    }

    @Override
    public void back() {
    }

    @Override
    public void resume() {
    }
}
