/*
 * Game entry point: create() swaps in RemoteInput when asked, publishes itself and the listener
 * through GameContext for the screens to use, and opens SplashScreen. Each frame, render()
 * advances Sounds before the current screen renders.
 */
package com.renrevex.games.monkey.game;

import com.badlogic.gdx.Game;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.input.RemoteInput;
import com.renrevex.games.monkey.audio.Sounds;

import dy.android.engine.utils.Profiler;

public class MonkeyApplication extends Game {

	EventListener eventListener;
	private RemoteInput remoteInput;
	boolean remote;

	public MonkeyApplication() {

	}

	/**
	 * Each constructor sets only one field, so remote input and an event listener can't both be
	 * set this way.
	 */
	public MonkeyApplication(boolean remote) {
		this.remote = remote;
	}

	public MonkeyApplication(EventListener eventListener) {
		this.eventListener = eventListener;
	}

	@Override
	public void create() {
		if (remote) {
			remoteInput = new RemoteInput();
			Gdx.input = remoteInput;
		}
		GameContext.app = this;
		GameContext.eventListener = eventListener;
		if (Profiler.is(Profiler.LEVEL_DEVELOPMENT)) {

			setScreen(new SplashScreen());

		} else {
			setScreen(new SplashScreen());
		}
	}

	@Override
	public void render() {
		Sounds.update(Gdx.graphics.getDeltaTime());
		super.render();
		if (Profiler.IS_PROFILING) Profiler.update();
	}

	@Override
	public void dispose() {
		GameContext.dispose();
		super.dispose();
	}

	/**
	 * Callbacks to the host; OptionsScreen calls showAds with 1 on show and 0 on hide.
	 */
	public interface EventListener {
		public void onRateThisApp();

		public void showAds(int visibility);

		public void onOpenFeedback();

		public void onOpenShare();
	}

}
