/*
 * One placed instance of a level class. It holds the class id, its own property overrides and,
 * after setup, the library class and the created object. Only the id and the properties go to
 * streams. GameManager sets the other two through initialize and setInstance, and property lookups
 * fall back to the library class.
 */
package dy.android.engine.meta;

import dy.android.engine.Savable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

public class LevelEntity implements Savable {

	/**
	 * Neither of these two fields is written by save or read by load.
	 */
	private transient Object instance;
	private transient LibraryClass libraryClass;
	private int levelClassId;
	
	private Map<String, Property> properties = new HashMap<String, Property>();
	
	@Override
	public void load(DataInputStream in) throws IOException {
		
		levelClassId = in.readInt();
		properties = new HashMap<String, Property>();
		
		int count = in.readInt();
		for (int i=0; i<count; i++) {
			
			Property property = new Property();
			property.load(in);
			properties.put(property.getName(), property);
		}
	}

	@Override
	public void save(DataOutputStream out) throws IOException {
		int count = properties.size();
		// The class id is written before the count, matching the order in which load reads them.
		out.writeInt(levelClassId);
		out.writeInt(count);

		for (Property property : properties.values()) {
			property.save(out);
		}		
	}

	public Map<String, Property> getProperties() {
		return properties;
	}

	public void addProperty(Property property) {
		properties.put(property.getName(), property);
	}
	
	/**
	 * Fetch property from local properties, if not there yet, fall back to library data.
	 */
	public Property getProperty(String id) {
		Property prop = properties.get(id);
		if (prop == null) {
			// libraryClass is set only by initialize, so a name missing locally fails before that
			// call.
			prop = libraryClass.getProperty(id);
		}
		return prop;
	}
	
	public String getPropertyValue(String id) {
		Property prop = getProperty(id);
		// Returns null when neither the entity nor the library class has the property.
		return prop == null ? null : prop.getValue();
	}	

	public int getLevelClassId() {
		return levelClassId;
	}

	public void setLevelClassId(int levelClassId) {
		this.levelClassId = levelClassId;
	}

	public Object getInstance() {
		return instance;
	}

	/**
	 * Gather the enclosed properties to a single map (local properties take precedence over library ones)
	 */
	public Properties initialize(LibraryClass libraryClass) {
		
		// Keeps the class so that later getProperty calls can fall back to it.
		this.libraryClass = libraryClass;
		Map<String, String> props = new HashMap<String, String>();
		
		for (Property p : libraryClass.getProperties().values()) {
			props.put(p.getName(), p.getValue());
		}

		// Entity values are added second and overwrite library values of the same name, e.g.
		// library width 10 and entity width 20 give 20.
		for (Property p : properties.values()) {
			props.put(p.getName(), p.getValue());
		}
		
		return new Properties(props);
	}	
	
	public void setInstance(Object instance) {
		this.instance = instance;
	}

	public LibraryClass getLibraryClass() {
		return libraryClass;
	}
}
