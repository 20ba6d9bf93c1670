package dy.android.engine.meta;

import dy.android.engine.Savable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * A level's reference to a library class: the id its entities use and the library class name.
 */
public class LevelClass implements Savable {

	private int id;
	private String name;
	/**
	 * Not saved; GameManager resolves it by name when the level is loaded.
	 */
	private transient LibraryClass libraryClass;

	public LevelClass() {
	}

	public LevelClass(int id, String name) {
		this.id = id;
		this.name = name;
	}

	@Override
	public void load(DataInputStream in) throws IOException {
		// Format: id, name.
		id = in.readInt();
		name = in.readUTF();
	}

	@Override
	public void save(DataOutputStream out) throws IOException {
		out.writeInt(id);
		out.writeUTF(name);
	}

	public int getId() {
		return id;
	}

	public String getName() {
		return name;
	}

	public LibraryClass getLibraryClass() {
		return libraryClass;
	}

	public void setLibraryClass(LibraryClass libraryClass) {
		this.libraryClass = libraryClass;
	}
}
