// Stand-in for libGDX's Mesh (old API): keeps its vertices (interleaved floats); nothing is
// uploaded or drawn.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.utils.Disposable;

public class Mesh implements Disposable {
	private final int vertexSize;
	private final float[] vertices;
	private int numVertices;

	public Mesh(boolean isStatic, int maxVertices, int maxIndices, VertexAttribute... attributes) {
		int size = 0;
		for (VertexAttribute a : attributes) size += a.numComponents;
		vertexSize = size;
		vertices = new float[maxVertices * size];
	}

	public void setVertices(float[] vertices) {
		// A length that is not a whole number of vertices throws here, while libGDX's Mesh makes
		// no such check.
		if (vertices.length > this.vertices.length || vertices.length % vertexSize != 0)
			throw new IllegalArgumentException("Vertices don't fit the mesh: " + vertices.length + " floats");
		System.arraycopy(vertices, 0, this.vertices, 0, vertices.length);
		numVertices = vertices.length / vertexSize;
	}

	public void getVertices(float[] vertices) {
		System.arraycopy(this.vertices, 0, vertices, 0, numVertices * vertexSize);
	}

	public int getNumVertices() {
		return numVertices;
	}

	/** Floats per vertex. */
	public int getVertexSize() {
		return vertexSize;
	}

	public void dispose() {
	}
}
