// Backend part of the libGDX stand-in (old API): Files for a backend without a device; internal
// files come from the class path (or from disk where the class path lacks them).
package com.badlogic.gdx.backends.headless;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.files.FileHandle;

public class HeadlessFiles implements Files {
	public FileHandle internal(String path) {
		return new FileHandle(path);
	}
}
