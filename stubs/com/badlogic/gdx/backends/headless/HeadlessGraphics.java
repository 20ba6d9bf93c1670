// Backend part of the libGDX stand-in (old API): Graphics without a window; the backend hands it
// the size and each frame's delta, from which it counts frames per second.
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Application;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL20;

public class HeadlessGraphics implements Graphics {
	public final HeadlessGL gl = new HeadlessGL();
	private final boolean useGL20;
	private int width, height, fps, frames;
	private float delta, time;

	public HeadlessGraphics(int width, int height, boolean useGL20) {
		this.useGL20 = useGL20;
		resize(width, height);
	}

	/** Makes this graphics, with the application's input, files and audio, the current backend. */
	public void install(Application app, Input input) {
		Gdx.app = app;
		Gdx.graphics = this;
		Gdx.input = input;
		Gdx.files = new HeadlessFiles();
		Gdx.audio = new HeadlessAudio();
		Gdx.gl = gl;
		Gdx.gl10 = getGL10();
		Gdx.gl20 = getGL20();
	}

	public void resize(int w, int h) {
		width = w;
		height = h;
	}

	public void frame(float delta) {
		this.delta = delta;
		frames++;
		time += delta;
		if (time >= 1) {
			fps = frames;
			frames = 0;
			time -= 1;
		}
	}

	public boolean isGL20Available() {
		return useGL20;
	}

	public GL10 getGL10() {
		return useGL20 ? null : gl;
	}

	public GL20 getGL20() {
		return useGL20 ? gl : null;
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public float getDeltaTime() {
		return delta;
	}

	public int getFramesPerSecond() {
		return fps;
	}
}
