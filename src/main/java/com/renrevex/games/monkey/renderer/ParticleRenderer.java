/*
 * Draws every live particle of one particle manager with a single texture region. Each particle is
 * centred on its position, tinted by its own colour, and scaled and rotated around its centre. The
 * batch colour is put back afterwards.
 */
package com.renrevex.games.monkey.renderer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import dy.android.engine.particle.Particle;
import dy.android.engine.particle.ParticleManager;

public class ParticleRenderer {

	private final TextureRegion textureRegion;
	private final ParticleManager particleManager;

	/**
	 * The batch passed here is not stored; draw takes the batch to use on each call.
	 */
	public ParticleRenderer(SpriteBatch batch, TextureRegion textureRegion,
			ParticleManager particleManager) {
		this.textureRegion = textureRegion;
		this.particleManager = particleManager;
	}

	public void draw(SpriteBatch batch) {
		// The colour is saved first so the per-particle tints do not leak into later draws on the
		// same batch.
		final Color color = batch.getColor();

		// The size is read once, so the manager's list must not change during the loop.
		final int len = particleManager.particles.size();
		for (int i = 0; i < len; i++) {
			final Particle particle = particleManager.particles.get(i);
			final float hw = particle.width * 0.5f;
			final float hh = particle.height * 0.5f;
			batch.setColor(particle.color);
			batch.draw(textureRegion, particle.pos.x - hw, particle.pos.y - hh,
					hw, hh, particle.width, particle.height, particle.scale.x,
					particle.scale.y, particle.angle);
		}
		batch.setColor(color);
	}
}
