package dy.android.engine.meta;

import java.util.Map;

/**
 * Typed read access to an entity's property values. Without a default, a missing name reads as
 * null, 0 or false; a value that does not parse throws NumberFormatException.
 */
public class Properties {

	private final Map<String, String> values;

	public Properties(Map<String, String> values) {
		this.values = values;
	}

	public String getString(String name) {
		return values.get(name);
	}

	public int getInt(String name, int def) {
		String v = values.get(name);
		return v == null ? def : Integer.parseInt(v.trim());
	}

	public float getFloat(String name) {
		return getFloat(name, 0);
	}

	public float getFloat(String name, float def) {
		String v = values.get(name);
		return v == null ? def : Float.parseFloat(v.trim());
	}

	public boolean getBoolean(String name) {
		return getBoolean(name, false);
	}

	public boolean getBoolean(String name, boolean def) {
		String v = values.get(name);
		return v == null ? def : Boolean.parseBoolean(v.trim());
	}
}
