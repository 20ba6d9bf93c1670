// Stand-in for libGDX's Color (old API): RGBA floats in 0..1.
package com.badlogic.gdx.graphics;

public class Color {
	public static final Color WHITE = new Color(1, 1, 1, 1);
	public static final Color BLACK = new Color(0, 0, 0, 1);

	public float r, g, b, a;

	public Color() {
	}

	public Color(float r, float g, float b, float a) {
		set(r, g, b, a);
	}

	public Color(Color color) {
		set(color);
	}

	public Color set(float r, float g, float b, float a) {
		this.r = r;
		this.g = g;
		this.b = b;
		this.a = a;
		return clamp();
	}

	public Color set(Color color) {
		return set(color.r, color.g, color.b, color.a);
	}

	private Color clamp() {
		r = Math.min(1, Math.max(0, r));
		g = Math.min(1, Math.max(0, g));
		b = Math.min(1, Math.max(0, b));
		a = Math.min(1, Math.max(0, a));
		return this;
	}

	/** Packs the colour as ABGR, 8 bits each, into the bits of a float (the top alpha bit dropped). */
	public float toFloatBits() {
		int bits = ((int) (255 * a) << 24) | ((int) (255 * b) << 16) | ((int) (255 * g) << 8) | (int) (255 * r);
		return Float.intBitsToFloat(bits & 0xfeffffff);
	}

	/** Sets this colour from bits packed by toFloatBits. */
	public Color setFloatBits(float packed) {
		int c = Float.floatToRawIntBits(packed);
		return set((c & 0xff) / 255f, ((c >>> 8) & 0xff) / 255f, ((c >>> 16) & 0xff) / 255f, ((c >>> 24) & 0xfe) / 254f);
	}
}
