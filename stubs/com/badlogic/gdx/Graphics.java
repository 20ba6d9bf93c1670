// Stand-in for libGDX's Graphics (old API).
package com.badlogic.gdx;

import com.badlogic.gdx.graphics.GL10;
import com.badlogic.gdx.graphics.GL20;

/**
 * Declares only part of libGDX's Graphics.
 */
public interface Graphics {
	public boolean isGL20Available();

	public GL10 getGL10();

	public GL20 getGL20();

	public int getWidth();

	public int getHeight();

	public float getDeltaTime();

	public int getFramesPerSecond();
}
