package dy.android.engine.meta;

/**
 * Receives the merged properties of its level entity once the instance is created.
 */
public interface EntityListener {

	public void onCreate(Properties props);
}
