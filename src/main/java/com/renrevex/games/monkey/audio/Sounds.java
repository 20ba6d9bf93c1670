/*
 * Static audio hub for the game: init loads fifteen clips into a SoundHolder array indexed by the
 * int constants below and also maps the four block clips by asset id, and the event methods play
 * them by slot. Each holder's cooldown is counted down only by update(delta), so without per-frame
 * updates a clip plays once and then stays blocked. Effects are gated on
 * GameSettings.soundEnabled, while a single looping music track is kept apart and swapped by
 * loadMusic. init must run before any play call, and dispose releases everything.
 */
package com.renrevex.games.monkey.audio;

import com.badlogic.gdx.audio.Music;
import com.renrevex.games.monkey.Bird;
import com.renrevex.games.monkey.Block;
import com.renrevex.games.monkey.game.GameSettings;

import dy.android.engine.utils.AssetLoader;

import java.util.HashMap;

public class Sounds {
	private static HashMap<String, SoundHolder> blockSounds;
	/**
	 * Twenty slots but only fifteen are filled; the rest stay null, which update and the
	 * per-holder dispose both skip.
	 */
	private static SoundHolder[] sounds;
	private static int bling = 0;
	private static int jump = 1;
	private static int splash = 2;
	private static int doh = 3;
	private static int life = 4;
	private static int swoosh = 5;
	private static int monkey = 6;
	private static int checkpoint = 7;
	private static int levelComplete = 8;
	private static int blockGrass = 9;
	private static int blockSticks = 10;
	private static int blockWood = 11;
	private static int blockRock = 12;
	private static int rope = 13;
	private static int monkeyWoo = 14;

	private static String musicId;
	private static Music music;
	public static boolean userPresent = true;

	public static void init() {
		sounds = new SoundHolder[20];
		sounds[bling] = load("@sound/bling");
		sounds[jump] = load("@sound/jump");
		sounds[splash] = load("@sound/splash");
		sounds[doh] = load("@sound/doh");
		sounds[life] = load("@sound/life");
		sounds[swoosh] = load("@sound/swoosh");
		sounds[monkey] = load("@sound/monkey");
		sounds[checkpoint] = load("@sound/checkpoint");
		sounds[levelComplete] = load("@sound/levelcomplete");
		sounds[blockGrass] = load("@sound/block-grass");
		sounds[blockSticks] = load("@sound/block-sticks");
		sounds[blockWood] = load("@sound/block-wood");
		sounds[blockRock] = load("@sound/block-rock");
		sounds[rope] = load("@sound/rope");
		sounds[monkeyWoo] = load("@sound/monkey-woo");

        // Keys are Block.sound asset ids, so block() can look up a clip directly; values are the
        // same holders as in the array, so they share its cooldowns.
        blockSounds = new HashMap<>();
        blockSounds.put("@sound/block-grass", sounds[blockGrass]);
        blockSounds.put("@sound/block-sticks", sounds[blockSticks]);
        blockSounds.put("@sound/block-wood", sounds[blockWood]);
        blockSounds.put("@sound/block-rock", sounds[blockRock]);
	}

	private static SoundHolder load(String file) {
		return new SoundHolder(AssetLoader.loadSound(file));
	}

	private static SoundHolder dispose(SoundHolder sound) {
		if (sound != null && sound.sound != null) {
			sound.sound.dispose();
		}
		return null;
	}

	public static void dispose() {
		// Clearing musicId makes a later loadMusic with the same id load the track again; after
		// this, sounds is null and init must run again before playing.
		musicId = null;
		if (music != null) {
			music.stop();
			music.dispose();
		}
		music = null;

		for (int i = 0, n = sounds.length; i < n; ++i) {
			dispose(sounds[i]);
		}
		sounds = null;
	}

	public static void update(float delta) {
		// Lets update be called after dispose, when the array is gone.
		if (sounds == null) return;
		for (int i = 0, n = sounds.length; i < n; ++i) {
			SoundHolder sound = sounds[i];
			if (sound != null) {
				// Counts down only while positive; a holder at or below zero is ready to play.
				if (sound.time > 0) {
					sound.time -= delta;
				}
			}
		}
	}

	public static Music getMusic() {
		return music;
	}

	public static void loadMusic(String id) {
		// When id is the current musicId nothing is reloaded or restarted; otherwise the old track
		// is stopped and disposed before the new one replaces it.
		if (musicId != id) {
			musicId = id;
			if (music != null) {
				music.stop();
                music.dispose();
				music = null;
			}
			music = AssetLoader.loadMusic(id);
			music.setLooping(true);
		}
	}

	public static void music(boolean play) {
		if (music != null) {
			// Stops the track when play is false or the user is away; if play is requested but
			// music is disabled in settings, the track is left as it is.
			if (play && userPresent) {
				if (GameSettings.musicEnabled) {
					music.setVolume(0.75f);
					music.play();
				}
			} else {
				music.stop();
			}
		}
	}

	private static void play(int sound) {
		if (GameSettings.soundEnabled) {
			sounds[sound].play();
		}
	}

	static void play(int sound, float volume) {
		if (GameSettings.soundEnabled) {
			sounds[sound].play(volume);
		}
	}

	public static void monkeyWoo() {
		play(monkeyWoo);
	}

	public static void rope() {
		play(rope);
	}

	public static void monkeyJump() {
		play(jump);
	}

	public static void monkeyLongJump() {
		// Shares the swoosh slot with speedUp, so the two also share one cooldown.
		play(swoosh);
	}

	public static void monkeyFall() {
		play(splash);
	}

	public static void hitFlyer(Bird bird) {
		// Only birds whose hitSound is the doh asset make a sound; any other value stays silent.
		if ("@sound/doh".equals(bird.hitSound)) {
			play(doh);
		}
	}

	public static void ouch() {
		play(monkey);
	}

	public static void collected() {
		play(bling);
	}

	public static void life() {
		play(life);
	}

	public static void checkpoint() {
		play(checkpoint);
	}

	public static void speedUp() {
		play(swoosh);
	}

	public static void levelComplete() {
		// Music is stopped first so the completion clip plays alone.
		music(false);
		play(levelComplete);
	}

	public static void block(Block block, float volume) {
		if (GameSettings.soundEnabled) {
			// block.sound must be one of the four ids mapped in init; volume lets callers scale
			// the clip.
			blockSounds.get(block.sound).play(volume);
		}
	}
}
