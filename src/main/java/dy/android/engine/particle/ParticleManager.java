/*
 * Pools and updates particles. create takes a destroyed particle from the reuse list when there is
 * one, or allocates a new one, then adds it to the live list and lets the controller initialise
 * it. destroy only queues a particle for reuse, and update removes queued particles from the live
 * list before asking the controller to update each remaining one.
 */
package dy.android.engine.particle;

import java.util.ArrayList;

public class ParticleManager {
    // Destroyed particles kept for reuse
    private final ArrayList<Particle> availableParticles = new ArrayList<Particle>();

    /**
     * Live list; the renderer iterates it directly.
     */
    public ArrayList<Particle> particles = new ArrayList<Particle>();

    private final ParticleController particleController;

    private boolean dirty = true;

    public ParticleManager(ParticleController particleController) {
        this.particleController = particleController;
    }

    public Particle create(float x, float y, float w, float h, float r, float g, float b, float a, float scaleX, float scaleY, float angle) {
        Particle p = create();
        // setup runs after initParticle, so these values override whatever the controller set.
        p.setup(x, y, w, h, r, g, b, a, scaleX, scaleY, angle);
        return p;
    }

    public Particle create(float x, float y) {
        Particle p = create();
        // Only position is set; all other fields keep the controller's or earlier values.
        p.pos.set(x, y);
        return p;
    }

    public Particle create() {
        Particle particle;
        if (availableParticles.size() > 0) {
            particle = availableParticles.get(0);
            availableParticles.remove(0);
            // A particle destroyed since the last update is still listed: list it once.
            particles.remove(particle);
        } else {
            particle = new Particle();
        }
        particles.add(particle);
        particleController.initParticle(particle);
        return particle;
    }

    public void destroy(Particle particle) {
        availableParticles.add(particle);
        dirty = true;
    }

    public void update(float dt) {
        if (dirty) {
            int len = availableParticles.size();
            for (int i = 0; i < len; i++) {
                Particle p = availableParticles.get(i);
                particles.remove(p);
            }
        }
        // The size is read once, so particles created during this loop are first updated on the
        // next call.
        int l = particles.size();
        for (int j = 0; j < l; j++) {
            Particle p = particles.get(j);
            particleController.updateParticle(this, p, dt);
        }
    }

    public void clear() {
        particles.clear();
        availableParticles.clear();
    }
}
