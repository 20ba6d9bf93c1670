// Backend part of the libGDX stand-in (old API): Audio without a device. Sounds and music play
// nothing but keep their state; a missing file fails to load.
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Audio;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.IOException;
import java.io.InputStream;
import java.util.HashMap;
import java.util.HashSet;
import java.util.Map;
import java.util.Set;

public class HeadlessAudio implements Audio {
	public Sound newSound(FileHandle file) {
		return new HeadlessSound(check(file));
	}

	public Music newMusic(FileHandle file) {
		return new HeadlessMusic(check(file));
	}

	/** Opens the file once, so a missing one fails here. */
	static FileHandle check(FileHandle file) {
		try (InputStream in = file.read()) {
			return file;
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't load file: " + file, e);
		}
	}

	public static class HeadlessSound implements Sound {
		public final FileHandle file;
		/** Instances started and not stopped, by id, with their volume. */
		public final Map<Long, Float> playing = new HashMap<>();
		public final Set<Long> looping = new HashSet<>();
		/** Instances started so far; the last one's id. */
		public long plays;

		public HeadlessSound(FileHandle file) {
			this.file = file;
		}

		public long play() {
			return play(1);
		}

		public long play(float volume) {
			playing.put(++plays, volume);
			return plays;
		}

		public long loop() {
			return loop(1);
		}

		public long loop(float volume) {
			looping.add(play(volume));
			return plays;
		}

		public void stop() {
			playing.clear();
			looping.clear();
		}

		public void stop(long soundId) {
			playing.remove(soundId);
			looping.remove(soundId);
		}

		public void setLooping(long soundId, boolean loop) {
			if (loop && playing.containsKey(soundId)) looping.add(soundId);
			else looping.remove(soundId);
		}

		public void setPitch(long soundId, float pitch) {
		}

		public void setVolume(long soundId, float volume) {
			playing.replace(soundId, volume);
		}

		public void setPan(long soundId, float pan, float volume) {
			setVolume(soundId, volume);
		}

		public void dispose() {
			stop();
		}
	}

	public static class HeadlessMusic implements Music {
		public final FileHandle file;
		private boolean playing, looping;
		private float volume = 1;

		public HeadlessMusic(FileHandle file) {
			this.file = file;
		}

		public void play() {
			playing = true;
		}

		public void pause() {
			playing = false;
		}

		public void stop() {
			playing = false;
		}

		public boolean isPlaying() {
			return playing;
		}

		public void setLooping(boolean isLooping) {
			looping = isLooping;
		}

		public void setVolume(float volume) {
			this.volume = volume;
		}

		public void dispose() {
			stop();
		}
	}
}
