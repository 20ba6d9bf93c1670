// Stand-in for libGDX's Disposable (old API).
package com.badlogic.gdx.utils;

public interface Disposable {
	public void dispose();
}
