// Stand-in for libGDX's Camera (old API): position, viewport and matrices; apply hands the
// matrices to a GL10.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.math.Matrix4;
import com.badlogic.gdx.math.Vector3;

public abstract class Camera {
	public final Vector3 position = new Vector3();
	public final Matrix4 projection = new Matrix4();
	public final Matrix4 view = new Matrix4();
	public final Matrix4 combined = new Matrix4();
	public float near = 1, far = 100;
	public float viewportWidth, viewportHeight;

	public abstract void update();

	public void apply(GL10 gl) {
		gl.glMatrixMode(GL10.GL_PROJECTION);
		gl.glLoadMatrixf(projection.val, 0);
		gl.glMatrixMode(GL10.GL_MODELVIEW);
		gl.glLoadMatrixf(view.val, 0);
	}

	/** Screen coordinates (y down, whole window, z 0..1) to world coordinates, in place, by the
	 * matrices of the last update (axis-aligned, as no rotation is offered). */
	public void unproject(Vector3 v) {
		float x = 2 * v.x / Gdx.graphics.getWidth() - 1;
		float y = 2 * (Gdx.graphics.getHeight() - v.y - 1) / Gdx.graphics.getHeight() - 1;
		float[] c = combined.val;
		v.set((x - c[12]) / c[0], (y - c[13]) / c[5], (2 * v.z - 1 - c[14]) / c[10]);
	}
}
