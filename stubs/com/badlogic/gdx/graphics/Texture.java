// Stand-in for libGDX's Texture (old API): reads the image's width and height (javax.imageio); no
// pixels are uploaded, so filter and wrap settings change nothing.
package com.badlogic.gdx.graphics;

import com.badlogic.gdx.files.FileHandle;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.GdxRuntimeException;

import java.io.InputStream;
import java.util.Iterator;

import javax.imageio.ImageIO;
import javax.imageio.ImageReader;
import javax.imageio.stream.ImageInputStream;

public class Texture implements Disposable {
	public enum TextureFilter {
		Linear
	}

	public enum TextureWrap {
		ClampToEdge, Repeat
	}

	private final int width, height;

	public Texture(FileHandle file) {
		try (InputStream raw = file.read(); ImageInputStream in = ImageIO.createImageInputStream(raw)) {
			Iterator<ImageReader> readers = ImageIO.getImageReaders(in);
			if (!readers.hasNext()) throw new GdxRuntimeException("Not an image: " + file);
			ImageReader reader = readers.next();
			reader.setInput(in);
			width = reader.getWidth(0);
			height = reader.getHeight(0);
			reader.dispose();
		} catch (GdxRuntimeException e) {
			throw e;
		} catch (Exception e) {
			throw new GdxRuntimeException("Couldn't load file: " + file, e);
		}
	}

	public int getWidth() {
		return width;
	}

	public int getHeight() {
		return height;
	}

	public void setFilter(TextureFilter minFilter, TextureFilter magFilter) {
	}

	public void setWrap(TextureWrap u, TextureWrap v) {
	}

	/**
	 * Nothing is freed here, while libGDX's Texture deletes its GL texture.
	 */
	public void dispose() {
	}
}
