/*
 * Top-level game data holding the assets and the library. They are read and written in that fixed
 * order, so a saved stream loads back.
 */
package dy.android.engine.meta;

import dy.android.engine.Savable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

public class Game implements Savable {
	
	private Assets assets = new Assets();
	private Library library = new Library();

	@Override
	public void load(DataInputStream in) throws IOException {
		// New objects are created so that stale data is not kept after loading.
		assets = new Assets();
		assets.load(in);
		
		library = new Library();
		library.load(in);
	}

	@Override
	public void save(DataOutputStream out) throws IOException {
		assets.save(out);
		library.save(out);
	}

	public void setAssets(Assets assets) {
		this.assets = assets;
	}

	public Assets getAssets() {
		return assets;
	}

	public Library getLibrary() {
		return library;
	}

	public void setLibrary(Library library) {
		this.library = library;
	}
	
}
