// Stand-in for libGDX's FileHandle (old API): an internal file, read from the class path or, when
// the class path lacks it, from disk (relative to the working folder, or absolute).
package com.badlogic.gdx.files;

import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileHandle {
	private final String path;

	public FileHandle(String path) {
		this.path = path.replace('\\', '/');
	}

	public InputStream read() {
		InputStream in = FileHandle.class.getClassLoader().getResourceAsStream(path);
		if (in != null) return in;
		try {
			return new FileInputStream(new File(path));
		} catch (IOException e) {
			throw new GdxRuntimeException("File not found: " + path, e);
		}
	}

	public String toString() {
		return path;
	}
}
