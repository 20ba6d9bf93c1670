// Backend part of the libGDX stand-in (old API): a GL10 and GL20 that draw nothing; it keeps the
// clear colour and the matrices loaded last.
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL20;

public class HeadlessGL implements GL10, GL20 {
	public final float[] clearColor = new float[4];
	public final float[] projection = new float[16], modelView = new float[16];
	private int matrixMode = GL_MODELVIEW;

	public void glClearColor(float red, float green, float blue, float alpha) {
		clearColor[0] = red;
		clearColor[1] = green;
		clearColor[2] = blue;
		clearColor[3] = alpha;
	}

	public void glClear(int mask) {
	}

	public void glMatrixMode(int mode) {
		matrixMode = mode;
	}

	public void glLoadMatrixf(float[] m, int offset) {
		System.arraycopy(m, offset, matrixMode == GL_PROJECTION ? projection : modelView, 0, 16);
	}
}
