// Stand-in for libGDX's Vector2 (old API, with mul).
package com.badlogic.gdx.math;

public class Vector2 {
	public float x, y;

	public Vector2() {
	}

	public Vector2(float x, float y) {
		set(x, y);
	}

	public Vector2(Vector2 v) {
		set(v);
	}

	public Vector2 set(float x, float y) {
		this.x = x;
		this.y = y;
		return this;
	}

	public Vector2 set(Vector2 v) {
		return set(v.x, v.y);
	}

	public Vector2 mul(float s) {
		return set(x * s, y * s);
	}

	public float len2() {
		return x * x + y * y;
	}

	public float len() {
		return (float) Math.sqrt(len2());
	}

	public Vector2 nor() {
		float len = len();
		return len == 0 ? this : set(x / len, y / len);
	}

	public float dst(Vector2 v) {
		float dx = v.x - x, dy = v.y - y;
		return (float) Math.sqrt(dx * dx + dy * dy);
	}

	/** Degrees from the x axis, 0 to 360. */
	public float angle() {
		float a = (float) Math.toDegrees(Math.atan2(y, x));
		return a < 0 ? a + 360 : a;
	}

	public String toString() {
		return "[" + x + ":" + y + "]";
	}
}
