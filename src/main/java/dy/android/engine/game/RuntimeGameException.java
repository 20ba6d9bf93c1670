package dy.android.engine.game;

/**
 * Unchecked exception for engine failures, such as GameManager wrapping an entity that could not
 * be created, so callers need no throws clause.
 */
public class RuntimeGameException extends RuntimeException {

	private static final long serialVersionUID = 1L;

	public RuntimeGameException(String message, Throwable cause) {
		super(message, cause);
	}

	public RuntimeGameException(String message) {
		super(message);
	}

	public RuntimeGameException(Throwable cause) {
		super(cause);
	}

}
