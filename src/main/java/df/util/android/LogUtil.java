package df.util.android;

/**
 * Logs to standard output, so it works on the desktop as well as on Android.
 */
public class LogUtil {

	/**
	 * The messages are joined with no separator after "tag: ".
	 */
	public static void v(String tag, Object... msgs) {
		StringBuilder sb = new StringBuilder(tag).append(": ");
		for (Object msg : msgs) {
			sb.append(msg);
		}
		System.out.println(sb);
	}
}
