// Stand-in for libGDX's MathUtils (old API).
package com.badlogic.gdx.math;

public class MathUtils {
	public static final float PI = (float) Math.PI;
	public static final float radiansToDegrees = 180f / PI;
	public static final float radDeg = radiansToDegrees;
	public static final float degreesToRadians = PI / 180;
	public static final float degRad = degreesToRadians;

	/**
	 * Exact in this stub, while libGDX's MathUtils.sin reads a lookup table.
	 */
	public static float sin(float radians) {
		return (float) Math.sin(radians);
	}

	public static float cos(float radians) {
		return (float) Math.cos(radians);
	}
}
