/*
 * Wraps a Sound with a short cooldown so rapid play requests collapse into one; the time counter
 * is only counted down by outside code.
 */
package com.renrevex.games.monkey.audio;

import com.badlogic.gdx.audio.Sound;

public class SoundHolder {
    private static final float INTERVAL_TIME = 0.01f;

    public Sound sound;
    public float interval;
    public float time;

    public SoundHolder(Sound sound) {
        this.interval = INTERVAL_TIME;
        this.sound = sound;
    }

    public SoundHolder(Sound sound, float interval) {
        this.sound = sound;
        this.interval = interval;
    }

    /**
     * Calls made while time is still positive are dropped, not queued, and a successful play
     * restarts the cooldown at interval.
     */
    public void play(float volume) {
        if (time <= 0) {
            time = interval;
            sound.play(volume);
        }
    }

    public void play() {
        if (time <= 0) {
            time = interval;
            sound.play();
        }
    }
}
