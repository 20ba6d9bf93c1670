/*
 * Tests a point against a rectangle given by its corner, width and height.
 */
package dy.android.engine.utils;

import com.badlogic.gdx.math.Rectangle;

public class Overlap {

	/**
	 * Edges count as inside.
	 */
	public static boolean pointInRectangle(Rectangle r, float x, float y) {
		return x >= r.x && x <= r.x + r.width && y >= r.y && y <= r.y + r.height;
	}
}
