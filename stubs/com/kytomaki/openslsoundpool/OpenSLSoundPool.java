// Stand-in for the OpenSL ES sound pool (a native library): plays nothing; it keeps which file each
// sound id is and counts what was played. A missing file fails to load.
package com.kytomaki.openslsoundpool;

import android.content.Context;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.GdxRuntimeException;

import dy.android.at.monkeyrope.OpenSLSound;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class OpenSLSoundPool {
	/** The file of each sound id (its index). */
	public final List<FileHandle> files = new ArrayList<>();
	public int plays;

	public OpenSLSoundPool(Context context, int maxStreams, int a, int b, int c) {
	}

	public Sound newSound(FileHandle file) {
		try (InputStream in = file.read()) {
			files.add(file);
			return new OpenSLSound(this, files.size() - 1);
		} catch (IOException e) {
			throw new GdxRuntimeException("Couldn't load sound: " + file, e);
		}
	}

	public int play(int id, float volume) {
		return ++plays;
	}

	public void dispose() {
		files.clear();
	}
}
