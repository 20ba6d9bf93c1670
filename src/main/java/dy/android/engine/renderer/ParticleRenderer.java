/*
 * Draws every live particle of a manager with one texture region, setting the batch tint to each
 * particle's colour and then setting back the tint read before the loop.
 */
package dy.android.engine.renderer;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.SpriteBatch;
import com.badlogic.gdx.graphics.g2d.TextureRegion;

import dy.android.engine.particle.Particle;
import dy.android.engine.particle.ParticleManager;

public class ParticleRenderer {
    private final TextureRegion textureRegion;

    private final ParticleManager particleManager;

    public ParticleRenderer(SpriteBatch batch, TextureRegion textureRegion, ParticleManager particleManager) {

        this.textureRegion = textureRegion;
        this.particleManager = particleManager;
    }

    public void draw(SpriteBatch batch) {
        final Color origColor = batch.getColor();
        for (Particle particle : particleManager.particles) {
            // Half sizes put the rotation and scale origin at the particle's centre and shift the
            // corner so pos is the centre.
            float hw = particle.width * .5f;
            float hh = particle.height * .5f;
            batch.setColor(particle.color);
            // Angle is passed through unchanged, so Particle.angle is in degrees, as
            // SpriteBatch.draw expects.
            batch.draw(textureRegion, particle.pos.x - hw, particle.pos.y - hh, hw, hh, particle.width, particle.height,
                    particle.scale.x, particle.scale.y,
                    particle.angle);
        }
        batch.setColor(origColor);
    }
}
