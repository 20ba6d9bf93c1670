package com.renrevex.games.monkey.audio;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

/**
 * Creates the sounds that AssetLoader.loadSound hands out.
 */
public interface SoundManager {

	public Sound newSound(FileHandle fileHandle);
}
