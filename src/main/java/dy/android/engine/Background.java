/*
 * An entity that reads a draw layer and a facing direction from its properties and orders itself
 * by layer.
 */
package dy.android.engine;

import dy.android.engine.meta.Properties;

public class Background extends Entity implements Comparable<Background>{

	public int direction;
	public int layer;
	
	
	@Override
	public void onCreate(Properties props) {
		super.onCreate(props);

		layer = props.getInt("layer", 0);
		direction = props.getInt("direction", 1);
		// The direction is copied into scale.x, so a direction of -1 gives a horizontal scale of
		// -1.
		scale.x = direction;
	}

	@Override
	public int compareTo(Background o) {
		// Lower layers sort first, and equal layers compare as 0.
		return layer==o.layer ? 0 : (layer>o.layer ?  1 : -1);
	}
}
