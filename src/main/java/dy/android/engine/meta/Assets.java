/*
 * Registry of assets keyed by id, saved as a count followed by each asset.
 */
package dy.android.engine.meta;

import dy.android.engine.Savable;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.Collection;
import java.util.HashMap;
import java.util.Map;

public class Assets implements Savable {

	private Map<String, Asset> assets = new HashMap<String, Asset>();
	
	@Override
	public void load(DataInputStream in) throws IOException {
		
		// load replaces the map, discarding any assets added before.
		assets = new HashMap<String, Asset>();
		int count = in.readInt();
		
		for (int i=0; i<count; i++) {
			Asset asset = new Asset();
			asset.load(in);
			// For a repeated id only the last asset read is kept, so a later save writes fewer
			// entries than were read.
			assets.put(asset.getId(), asset);
		}
	}

	@Override
	public void save(DataOutputStream out) throws IOException {
		
		int count = assets.size();
		out.writeInt(count);
		
		// HashMap order is unspecified, so the saved order can differ from the load order. load
		// does not depend on that order.
		for (Asset asset : assets.values()) {
			asset.save(out);
		}		
	}

	public void add(Asset a) {
		assets.put(a.getId(), a);
	}

	public Asset findById(String id) {
		return assets.get(id);
	}

	public Collection<Asset> getAll() {
		// A live view of the map, so it reflects later add and load calls.
		return assets.values();
	}	
}
