/*
 * Catalogue of library classes keyed by name, saved as a count followed by each class. GameManager
 * looks up level classes by name here, and RenderContext builds a renderer for each entry.
 */
package dy.android.engine.meta;

import dy.android.engine.Savable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Library implements Savable {
	
	private Map<String, LibraryClass> classes = new HashMap<String, LibraryClass>();
	
	@Override
	public void load(DataInputStream in) throws IOException {
		// load replaces the map, discarding classes added before.
		this.classes = new HashMap<String, LibraryClass>();
		
		int count = in.readInt();
		for (int i=0; i<count; i++) {
			LibraryClass lc = new LibraryClass();
			lc.load(in);
			add(lc);
		}
	}

	@Override
	public void save(DataOutputStream out) throws IOException {
		int count = classes.size();
		out.writeInt(count);
		
		for (LibraryClass lc : classes.values()) {
			lc.save(out);
		}

	}

	public void add(LibraryClass lc) {
		// A repeated name replaces the earlier class, so a later save can write fewer classes than
		// were read.
		classes.put(lc.getName(), lc);
	}	

	public LibraryClass getLibraryClass(String name) {
		// Returns null for an unknown name, which GameManager reports.
		return classes.get(name);
	}

	public Collection<LibraryClass> getAll() {
		return classes.values();
	}

}
