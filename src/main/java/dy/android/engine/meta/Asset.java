/*
 * Describes one game resource by id, source, secondary source and type code. It writes these to a
 * binary stream and reads them back in the same field order.
 */
package dy.android.engine.meta;

import dy.android.engine.Savable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Asset implements Savable {

	/**
	 * save writes the type as a single byte, so only codes from 0 to 255 survive a save and load.
	 */
	public static final int TYPE_AUDIO = 5;
	public static final int TYPE_LEVEL = 4;
	public static final int TYPE_FONT = 3;
	public static final int TYPE_IMAGE = 2;
	public static final int TYPE_MESH = 1;
	private String id;
	private String src;
	private int type;
	/**
	 * Starts empty so that save has a string to write when no secondary source was set.
	 */
	private String src2 = "";

	@Override
	public void load(DataInputStream in) throws IOException {
		id = in.readUTF();
		src = in.readUTF();
		src2 = in.readUTF();
		// read returns -1 at the end of the stream instead of throwing, so a truncated entry gets
		// type -1.
		type = in.read();
	}

	@Override
	public void save(DataOutputStream out) throws IOException {
		out.writeUTF(id);
		out.writeUTF(src);
		out.writeUTF(src2);
		out.write(type);
	}

	public String getId() {
		return id;
	}

	public void setId(String id) {
		this.id = id;
	}

	public String getSrc() {
		return src;
	}

	public void setSrc(String src) {
		this.src = src;
	}

	public int getType() {
		return type;
	}

	public void setType(int type) {
		this.type = type;
	}

	public String getSrc2() {
		return src2;
	}

	public void setSrc2(String src2) {
		this.src2 = src2;
	}

}
