package dy.android.engine;

import java.io.DataInputStream;
import java.io.DataOutputStream;
import java.io.IOException;

/**
 * Data written by save and read back by load in the same field order.
 */
public interface Savable {

	public void load(DataInputStream in) throws IOException;

	public void save(DataOutputStream out) throws IOException;
}
