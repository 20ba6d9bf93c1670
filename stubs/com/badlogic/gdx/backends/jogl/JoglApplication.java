// Stand-in for libGDX's JoglApplication (old API desktop backend): runs the listener with no window
// and nothing drawn. Frames run on a loop thread at about 60 per second with real deltas, or,
// with the system property gdx.frames=manual, only when frame(delta) is called.
package com.badlogic.gdx.backends.jogl;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Preferences;
import com.badlogic.gdx.backends.headless.HeadlessGraphics;
import com.badlogic.gdx.backends.headless.HeadlessInput;
import com.badlogic.gdx.backends.headless.HeadlessPreferences;

import java.util.HashMap;
import java.util.Map;

public class JoglApplication implements Application {
	public final ApplicationListener listener;
	public final HeadlessGraphics graphics;
	public final HeadlessInput input = new HeadlessInput();
	private final Map<String, Preferences> preferences = new HashMap<>();
	private volatile boolean running = true;
	private Thread loop;

	public JoglApplication(ApplicationListener listener, String title, int width, int height, boolean useGL20) {
		this.listener = listener;
		graphics = new HeadlessGraphics(width, height, useGL20);
		graphics.install(this, input);
		listener.create();
		listener.resize(width, height);
		if (!"manual".equals(System.getProperty("gdx.frames"))) {
			loop = new Thread(this::loop, title);
			loop.start();
		}
	}

	private void loop() {
		long last = System.nanoTime();
		while (running) {
			long now = System.nanoTime();
			frame((now - last) / 1e9f);
			last = now;
			long wait = 16_666_667 - (System.nanoTime() - now);
			if (wait > 0) {
				try {
					Thread.sleep(wait / 1_000_000, (int) (wait % 1_000_000));
				} catch (InterruptedException e) {
					break;
				}
			}
		}
		end();
	}

	/** One frame: the listener's render with this delta. */
	public void frame(float delta) {
		graphics.frame(delta);
		listener.render();
		input.frame();
	}

	private void end() {
		listener.pause();
		listener.dispose();
	}

	public synchronized Preferences getPreferences(String name) {
		return preferences.computeIfAbsent(name, HeadlessPreferences::new);
	}

	public void log(String tag, String message) {
		System.out.println(tag + ": " + message);
	}

	public void log(String tag, String message, Throwable exception) {
		log(tag, message);
		exception.printStackTrace(System.out);
	}

	/** Stops the loop; the listener is paused and disposed (at once when frames are manual). */
	public void exit() {
		if (!running) return;
		running = false;
		if (loop == null) end();
	}
}
