/*
 * Holds a name and string value pair, stored as two UTF strings in that order.
 */
package dy.android.engine.meta;

import dy.android.engine.Savable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Property implements Savable {

	private String name;
	private String value;

	public Property() {
	}

	public Property(String name, String value) {
		this.name = name;
		this.value = value;
	}

	@Override
	public void load(DataInputStream in) throws IOException {
		// Format: name, value.
		name = in.readUTF();
		value = in.readUTF();
	}

	@Override
	public void save(DataOutputStream out) throws IOException {
		// writeUTF throws on a null string and on one longer than 65535 encoded bytes, so both
		// fields must be set and short enough before saving.
		out.writeUTF(name);
		out.writeUTF(value);
	}

	public String getName() {
		return name;
	}

	public String getValue() {
		return value;
	}
}
