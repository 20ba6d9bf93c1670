// Stand-in for libGDX's Sound (old API).
package com.badlogic.gdx.audio;

import com.badlogic.gdx.utils.Disposable;

public interface Sound extends Disposable {
	public long play();

	public long play(float volume);

	public long loop();

	public long loop(float volume);

	public void stop();

	public void stop(long soundId);

	public void setLooping(long soundId, boolean looping);

	public void setPitch(long soundId, float pitch);

	public void setVolume(long soundId, float volume);

	public void setPan(long soundId, float pan, float volume);

	public void dispose();
}
