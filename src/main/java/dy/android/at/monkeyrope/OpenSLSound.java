/*
 * Adapts one entry of an OpenSL sound pool to libGDX's Sound interface so that game code can
 * trigger it. Only the two play methods reach the pool: they pass the stored resource id and
 * return the pool's result as the sound id.
 */
package dy.android.at.monkeyrope;

import com.badlogic.gdx.audio.Sound;
import com.kytomaki.openslsoundpool.OpenSLSoundPool;

public class OpenSLSound implements Sound {

	private final OpenSLSoundPool soundPool;
	private final int res;
	
	public OpenSLSound(OpenSLSoundPool soundPool, int res) {
		this.soundPool = soundPool;
		this.res = res;
	}

	@Override
	public void dispose() {
	}

	@Override
	public long loop() {
		return 0;
	}

	@Override
	public long loop(float volume) {
		return 0;
	}

	@Override
	public long play() {
		// Plays at full volume, the same as play(1.0f).
		return soundPool.play(res, 1.0f);
	}

	@Override
	public long play(float volume) {
		return soundPool.play(res, volume);
	}

	@Override
	public void setLooping(long soundId, boolean looping) {
	}

	@Override
	public void setPan(long soundId, float pan, float volume) {
	}

	@Override
	public void setPitch(long soundId, float pitch) { }

	@Override
	public void setVolume(long soundId, float volume) {	}

	@Override
	public void stop() { }

	@Override
	public void stop(long soundId) {}
}
