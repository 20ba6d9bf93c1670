package dy.android.engine.particle;

/**
 * Gives a ParticleManager's particles their start state and moves them each update.
 */
public interface ParticleController {

	public void initParticle(Particle particle);

	public void updateParticle(ParticleManager manager, Particle particle, float dt);
}
