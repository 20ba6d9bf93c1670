/*
 * Mutable state of one drawable particle: position, size, tint, scale, angle and an age counter.
 * Objects are reused, so setup overwrites every field and restarts time at zero.
 */
package dy.android.engine.particle;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.math.Vector2;

public class Particle {
    public Vector2 pos;
    public float width;
    public float height;
    public Color color;

    public Vector2 scale;
    public float angle;

    public float time;

    public Particle() {
        pos = new Vector2();
        color = new Color(1, 1, 1, 1);
        // Scale starts at (0, 0), not (1, 1), until setup or the controller sets it.
        scale = new Vector2();

        angle = 0;

        time = 0;
    }

    public void setup(float x, float y, float w, float h, float r, float g, float b, float a, float scaleX, float scaleY, float angle) {
        pos.set(x, y);
        width = w;
        height = h;
        scale.set(scaleX, scaleY);
        color.set(r, g, b, a);
        this.angle = angle;
        time = 0;
    }
}
