package dy.android.engine.meta;

import dy.android.engine.Savable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Triangles with no index buffer. Each face corner holds a position (3 floats), then a normal (3)
 * and texture coordinates (2) when present.
 */
public class MeshData implements Savable {

	private boolean normals;
	private boolean uvs;
	private int numFaces;
	private float[] data = new float[0];

	public MeshData() {
	}

	/**
	 * data must hold a whole number of faces in the layout above.
	 */
	public MeshData(boolean normals, boolean uvs, float[] data) {
		this.normals = normals;
		this.uvs = uvs;
		this.data = data;
		this.numFaces = data.length / (3 * getVertexSize());
	}

	private int getVertexSize() {
		return 3 + (normals ? 3 : 0) + (uvs ? 2 : 0);
	}

	@Override
	public void load(DataInputStream in) throws IOException {
		// Format: normals flag, uvs flag, face count, then the floats; their count follows from
		// the other three.
		normals = in.readBoolean();
		uvs = in.readBoolean();
		numFaces = in.readInt();
		data = new float[numFaces * 3 * getVertexSize()];
		for (int i=0; i<data.length; i++) {
			data[i] = in.readFloat();
		}
	}

	@Override
	public void save(DataOutputStream out) throws IOException {
		out.writeBoolean(normals);
		out.writeBoolean(uvs);
		out.writeInt(numFaces);
		for (int i=0; i<numFaces * 3 * getVertexSize(); i++) {
			out.writeFloat(data[i]);
		}
	}

	public boolean hasNormals() {
		return normals;
	}

	public boolean hasUVs() {
		return uvs;
	}

	public int getNumFaces() {
		return numFaces;
	}

	public float[] getData() {
		return data;
	}
}
