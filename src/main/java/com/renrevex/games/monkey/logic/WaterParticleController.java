/*
 * Drives water-splash particles. Each one starts at a random size between 0.25 and 0.55 with a
 * random angle. Every frame it grows, fades, rises and then sinks, and drifts sideways according
 * to its angle, until its alpha reaches zero and the manager destroys it.
 */
package com.renrevex.games.monkey.logic;

import dy.android.engine.particle.Particle;
import dy.android.engine.particle.ParticleController;
import dy.android.engine.particle.ParticleManager;

import java.util.Random;

public class WaterParticleController implements ParticleController {
	static Random random = new Random();

	@Override
	public void initParticle(Particle particle) {
		float s = 0.25f + random.nextFloat() * 0.3f;
		particle.setup(0f, 0f, 1f, 1f, 0.7f, 0.7f, 1f, 1f, s, s,
				random.nextFloat() * 360f);
	}

	@Override
	public void updateParticle(ParticleManager manager, Particle particle,
			float deltaTime) {
		particle.scale.mul(1f + 0.3f * deltaTime);
		// Alpha falls by 0.5 per second, so a particle starting at 1 lives about two seconds.
		particle.color.a -= deltaTime * 0.5f;
		// The vertical speed, 40*(0.5 - time), is positive for the first half second and then
		// turns negative, so the particle arcs up and falls back.
		particle.pos.y += 40f * deltaTime * (0.5f - particle.time);
		// Angles below 180 drift left and angles above 180 drift right. For example, 270 gives
		// 0.25*6 = 1.5 units per second to the right.
		particle.pos.x += ((particle.angle - 180f) / 360f) * deltaTime * 6f;
		particle.time += deltaTime;

		if (particle.color.a <= 0f) {
			particle.color.a = 0f;
			manager.destroy(particle);
		}
	}

}
