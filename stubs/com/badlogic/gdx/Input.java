// Stand-in for libGDX's Input (old API): polling state and the current InputProcessor.
package com.badlogic.gdx;

public interface Input {
	public static class Keys {
		public static final int BACK = 4;
		public static final int MENU = 82;
		public static final int P = 44;
	}

	public float getAccelerometerX();

	public float getAccelerometerY();

	public int getX();

	public int getY();

	public boolean justTouched();

	public void vibrate(int milliseconds);

	public void setCatchBackKey(boolean catchBack);

	public boolean isCatchBackKey();

	public void setInputProcessor(InputProcessor processor);

	public InputProcessor getInputProcessor();
}
