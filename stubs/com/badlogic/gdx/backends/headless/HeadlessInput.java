// Backend part of the libGDX stand-in (old API): Input without a device. The backend (or a test)
// hands it touches and keys; each updates the polled state and goes straight to the processor.
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

public class HeadlessInput implements Input {
	private InputProcessor processor;
	private boolean catchBack, justTouched;
	private int x, y;
	private final float[] accel = new float[3];
	/** Milliseconds asked for by the last vibrate call. */
	public int vibrated;

	public void setAccelerometer(float x, float y, float z) {
		accel[0] = x;
		accel[1] = y;
		accel[2] = z;
	}

	public void touchDown(int x, int y, int pointer) {
		justTouched = true;
		this.x = x;
		this.y = y;
		if (processor != null) processor.touchDown(x, y, pointer, 0);
	}

	public void touchDragged(int x, int y, int pointer) {
		this.x = x;
		this.y = y;
		if (processor != null) processor.touchDragged(x, y, pointer);
	}

	/** A pointer moved with no button down (a mouse). */
	public void touchMoved(int x, int y) {
		this.x = x;
		this.y = y;
		if (processor != null) processor.touchMoved(x, y);
	}

	public void touchUp(int x, int y, int pointer) {
		this.x = x;
		this.y = y;
		if (processor != null) processor.touchUp(x, y, pointer, 0);
	}

	public void keyDown(int keycode) {
		if (processor != null) processor.keyDown(keycode);
	}

	public void keyUp(int keycode) {
		if (processor != null) processor.keyUp(keycode);
	}

	/** Called by the backend at the end of each frame. */
	public void frame() {
		justTouched = false;
	}

	public float getAccelerometerX() {
		return accel[0];
	}

	public float getAccelerometerY() {
		return accel[1];
	}

	public int getX() {
		return x;
	}

	public int getY() {
		return y;
	}

	public boolean justTouched() {
		return justTouched;
	}

	public void vibrate(int milliseconds) {
		vibrated = milliseconds;
	}

	public void setCatchBackKey(boolean catchBack) {
		this.catchBack = catchBack;
	}

	public boolean isCatchBackKey() {
		return catchBack;
	}

	public void setInputProcessor(InputProcessor processor) {
		this.processor = processor;
	}

	public InputProcessor getInputProcessor() {
		return processor;
	}
}
