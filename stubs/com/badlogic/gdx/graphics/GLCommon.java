// Stand-in for libGDX's GLCommon (old API): the calls GL10 and GL20 share. Nothing is drawn.
package com.badlogic.gdx.graphics;

public interface GLCommon {
	public static final int GL_COLOR_BUFFER_BIT = 0x4000;
	public static final int GL_ONE = 1;
	public static final int GL_SRC_ALPHA = 0x0302;
	public static final int GL_ONE_MINUS_SRC_ALPHA = 0x0303;

	public void glClearColor(float red, float green, float blue, float alpha);

	public void glClear(int mask);
}
