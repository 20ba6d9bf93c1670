/*
 * Supplies SoundManager sounds by handing each file straight to libGDX's audio module.
 */
package com.renrevex.games.monkey.audio;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.files.FileHandle;

public class GdxSoundManager implements SoundManager {
    @Override
    public Sound newSound(FileHandle fileHandle) {
        return Gdx.audio.newSound(fileHandle);
    }
}
