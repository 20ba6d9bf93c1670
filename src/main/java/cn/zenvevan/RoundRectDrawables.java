/*
 * Builds solid-colour ShapeDrawables with rounded outer corners. The colour string goes through
 * Color.parseColor, which throws IllegalArgumentException for an unknown colour.
 */
package cn.zenvevan;

import android.graphics.Color;
import android.graphics.drawable.ShapeDrawable;
import android.graphics.drawable.shapes.RoundRectShape;

public class RoundRectDrawables {
	protected static ShapeDrawable createAllCornersDrawable(float angleRadius, String color) {
		// RoundRectShape reads eight radii as x/y pairs clockwise from top-left, so eight equal
		// values round all four corners alike; null inset and inner radii give a filled shape.
		float outerR[] = new float[] { angleRadius, angleRadius, angleRadius, angleRadius, angleRadius, angleRadius,
				angleRadius, angleRadius };
		RoundRectShape rr = new RoundRectShape(outerR, null, null);
		ShapeDrawable bg = new ShapeDrawable(rr);
		bg.getPaint().setColor(Color.parseColor(color));
		return bg;
	}

	protected static ShapeDrawable createTopCornersDrawable(float angleRadius, String color) {
		// For example, radius 8 gives {8,8,8,8,0,0,0,0}: top-left and top-right are rounded, and
		// bottom-right and bottom-left stay square.
		float outerR[] = new float[] { angleRadius, angleRadius, angleRadius, angleRadius, 0, 0, 0, 0 };
		RoundRectShape rr = new RoundRectShape(outerR, null, null);
		ShapeDrawable bg = new ShapeDrawable(rr);
		bg.getPaint().setColor(Color.parseColor(color));
		return bg;
	}

	protected static ShapeDrawable createBottomCornersDrawable(float angleRadius, String color) {
		// Mirror of the top layout: the zeros square the top corners, and the last four values
		// round bottom-right and bottom-left.
		float outerR[] = new float[] { 0, 0, 0, 0, angleRadius, angleRadius, angleRadius, angleRadius };
		RoundRectShape rr = new RoundRectShape(outerR, null, null);
		ShapeDrawable bg = new ShapeDrawable(rr);
		bg.getPaint().setColor(Color.parseColor(color));
		return bg;
	}
}
