// Stand-in for libGDX's RemoteInput (old API), which takes input sent from a remote device: here no
// device connects, so it never reports a touch, key or tilt. It keeps its processor.
package com.badlogic.gdx.input;

import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;

public class RemoteInput implements Input {
	private InputProcessor processor;
	private boolean catchBack;

	public float getAccelerometerX() {
		return 0;
	}

	public float getAccelerometerY() {
		return 0;
	}

	public int getX() {
		return 0;
	}

	public int getY() {
		return 0;
	}

	public boolean justTouched() {
		return false;
	}

	public void vibrate(int milliseconds) {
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
