// Stand-in for libGDX's GL10 (old API): fixed-function OpenGL ES 1.0. Nothing is drawn.
package com.badlogic.gdx.graphics;

public interface GL10 extends GLCommon {
	public static final int GL_PROJECTION = 0x1701;
	public static final int GL_MODELVIEW = 0x1700;

	public void glMatrixMode(int mode);

	public void glLoadMatrixf(float[] m, int offset);
}
