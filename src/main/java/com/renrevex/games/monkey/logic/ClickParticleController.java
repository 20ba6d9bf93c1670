/*
 * Particle behaviour for tap feedback. Each update grows a particle's scale and fades its alpha,
 * and the particle is handed back to its manager for destruction once the alpha reaches zero.
 */
package com.renrevex.games.monkey.logic;

import dy.android.engine.particle.Particle;
import dy.android.engine.particle.ParticleController;
import dy.android.engine.particle.ParticleManager;

import java.util.Random;

public class ClickParticleController implements ParticleController {
    static Random random = new Random();

    @Override
    public void initParticle(Particle particle) {
        particle.setup(0f, 0f, 1f, 1f, 1, 1, 1, 1, 1f, 1f, 0);
    }

    @Override
    public void updateParticle(ParticleManager manager, Particle particle, float dt) {
        // The scale is multiplied by 1 + 3·dt each update, and alpha drops 3 per second. An alpha
        // of 1 therefore reaches zero after about 0.33 s.
        particle.scale.mul(1f + 3f * dt);
        particle.color.a -= 3f * dt;
        if (particle.color.a <= 0) {
            particle.color.a = 0;
            manager.destroy(particle);
        }
    }

}
