// Stand-in for libGDX's GL20 (old API): OpenGL ES 2.0. Nothing is drawn.
package com.badlogic.gdx.graphics;

public interface GL20 extends GLCommon {
}
