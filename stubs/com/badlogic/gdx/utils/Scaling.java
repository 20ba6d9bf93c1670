// Stand-in for libGDX's Scaling (old API): how a source size is fitted into a target size.
package com.badlogic.gdx.utils;

import com.badlogic.gdx.math.Vector2;

public enum Scaling {
	/** Keeps the ratio; the source fits inside the target. */
	fit,
	/** Keeps the ratio; the source fills the target, overflowing one side. */
	fill,
	/** Keeps the ratio; the source fills the target's width. */
	fillX,
	/** Keeps the ratio; the source fills the target's height. */
	fillY,
	/** The source takes the target size. */
	stretch,
	/** The source keeps its size. */
	none;

	private static final Vector2 temp = new Vector2();

	/** The scaled size, in a vector reused by every call. */
	public Vector2 apply(float sourceWidth, float sourceHeight, float targetWidth, float targetHeight) {
		float sx = targetWidth / sourceWidth, sy = targetHeight / sourceHeight, s;
		switch (this) {
		case fit:
			s = Math.min(sx, sy);
			break;
		case fill:
			s = Math.max(sx, sy);
			break;
		case fillX:
			s = sx;
			break;
		case fillY:
			s = sy;
			break;
		case stretch:
			return temp.set(targetWidth, targetHeight);
		default:
			return temp.set(sourceWidth, sourceHeight);
		}
		return temp.set(sourceWidth * s, sourceHeight * s);
	}
}
