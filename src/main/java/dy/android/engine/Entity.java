/*
 * Base for objects placed in a level. onCreate fills the position, angle, size and radius from the
 * entity's merged properties, and the public fields are then read and changed directly by other
 * code.
 */
package dy.android.engine;

import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;

import dy.android.engine.game.ClassRenderer;
import dy.android.engine.meta.EntityListener;
import dy.android.engine.meta.Properties;

public abstract class Entity implements EntityListener {

	public Vector2 startPosition = new Vector2();
	public Vector2 scale = new Vector2(1, 1);
	public float angle;
	public int frame = 0;
	public float width;
	public float height;
	public float radius;
	public boolean visible = true;
	public Vector2 pos = new Vector2();
	public ClassRenderer renderer;

	@Override
	public void onCreate(Properties props) {

		startPosition.x = props.getFloat("x");
		startPosition.y = props.getFloat("y");
		pos.set(startPosition);
		// The property is given in degrees and stored in radians, e.g. 90 becomes about 1.5708.
		angle = props.getFloat("angle", 0) * MathUtils.degreesToRadians;
		width = props.getFloat("width");
		height = props.getFloat("height");
		// Without a radius property, the radius is the larger of width and height, e.g. 30 by 50
		// gives 50.
		float defRadius = width;
		if (height>width) defRadius = height; 
		radius = props.getFloat("radius", defRadius);
	}

	public void setVisible(boolean visible) {
		this.visible = visible;
	}
}
