/*
 * Reads and writes one entity type as a binary record of two strings followed by a counted list of
 * properties, each property stored under its own name. load builds a fresh map, so a reused
 * instance keeps no properties from an earlier load.
 */
package dy.android.engine.meta;

import dy.android.engine.Savable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * A named entity type: the Java class to instantiate and the default properties of its entities.
 */
public class LibraryClass implements Savable {

	private String name;
	private String className;
	/**
	 * Keyed by property name. A second property with the same name replaces the first, so a saved
	 * count can exceed the map's size after loading.
	 */
	private Map<String, Property> properties = new HashMap<String, Property>();

	public LibraryClass() {
	}

	public LibraryClass(String name, String className) {
		this.name = name;
		this.className = className;
	}

	@Override
	public void load(DataInputStream in) throws IOException {
		// Format: name, className, property count, properties.
		name = in.readUTF();
		className = in.readUTF();
		properties = new HashMap<String, Property>();
		int count = in.readInt();
		for (int i=0; i<count; i++) {
			Property property = new Property();
			property.load(in);
			addProperty(property);
		}
	}

	@Override
	public void save(DataOutputStream out) throws IOException {
		out.writeUTF(name);
		out.writeUTF(className);
		// The count goes first so that load knows how many properties to read. The properties come
		// out in the HashMap's iteration order, which need not match the order in which they were
		// added.
		out.writeInt(properties.size());
		for (Property property : properties.values()) {
			property.save(out);
		}
	}

	public void addProperty(Property property) {
		properties.put(property.getName(), property);
	}

	public String getName() {
		return name;
	}

	public String getClassName() {
		return className;
	}

	public Map<String, Property> getProperties() {
		return properties;
	}

	/**
	 * Returns null for an unknown id.
	 */
	public Property getProperty(String id) {
		return properties.get(id);
	}
}
