package df.util.type;

public class NumberUtil {

	/**
	 * Returns 0 for null or text that is not a whole number.
	 */
	public static int toInt(String s) {
		try {
			return Integer.parseInt(s.trim());
		} catch (RuntimeException e) {
			return 0;
		}
	}
}
