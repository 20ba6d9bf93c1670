// Stand-in for libGDX's OrthographicCamera (old API): looks down -z with y up; zoom scales the
// visible viewport around the position.
package com.badlogic.gdx.graphics;

public class OrthographicCamera extends Camera {
	public float zoom = 1;

	public OrthographicCamera() {
		near = 0;
	}

	public OrthographicCamera(float viewportWidth, float viewportHeight) {
		this();
		this.viewportWidth = viewportWidth;
		this.viewportHeight = viewportHeight;
	}

	public void update() {
		float hw = zoom * viewportWidth / 2, hh = zoom * viewportHeight / 2;
		projection.setToOrtho(-hw, hw, -hh, hh, near, far);
		view.idt();
		view.val[12] = -position.x;
		view.val[13] = -position.y;
		view.val[14] = -position.z;
		combined.set(projection);
		float[] c = combined.val;
		c[12] += c[0] * view.val[12];
		c[13] += c[5] * view.val[13];
		c[14] += c[10] * view.val[14];
	}
}
