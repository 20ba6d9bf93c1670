/*
 * Particle behaviour for jumps. Each particle starts with the last setup argument drawn at random,
 * then grows and fades each update until its manager destroys it at zero alpha.
 */
package com.renrevex.games.monkey.logic;

import dy.android.engine.particle.Particle;
import dy.android.engine.particle.ParticleController;
import dy.android.engine.particle.ParticleManager;

import java.util.Random;

public class JumpParticleController implements ParticleController {
    static Random random = new Random();

    @Override
    public void initParticle(Particle particle) {
        particle.setup(0f, 0f, 1f, 1f, 1, 1, 1, 1, 0.6f, 0.6f, random.nextFloat() * 360f);
    }

    @Override
    public void updateParticle(ParticleManager manager, Particle particle, float dt) {
        // Growth of 1 + 2.5·dt per update and a fade of 1.25 per second mean an alpha of 1
        // vanishes after 0.8 s.
        particle.scale.mul(1f + 2.5f * dt);
        particle.color.a -= 1.25f * dt;
        if (particle.color.a <= 0) {
            particle.color.a = 0;
            manager.destroy(particle);
        }
    }

}
