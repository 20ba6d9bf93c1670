// Stand-in for libGDX's Audio (old API).
package com.badlogic.gdx;

import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public interface Audio {
	public Sound newSound(FileHandle fileHandle);

	public Music newMusic(FileHandle file);
}
