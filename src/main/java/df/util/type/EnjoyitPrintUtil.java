/*
 * Logs an int under the name of the trace point it passed through, through LogUtil to standard
 * output, as "EnjoyitPrintUtil: showInt003 = 42".
 */
package df.util.type;

import df.util.Util;
import df.util.android.LogUtil;

/**
 * Numbered trace points that log the value they are given.
 */
public class EnjoyitPrintUtil {

	public static final String TAG = Util.toTAG(EnjoyitPrintUtil.class);

	/**
	 * Each public point passes its own method name here, so a log line tells which point was hit.
	 */
	private static void show(String point, int value) {
		LogUtil.v(TAG, point, " = ", value);
	}

	public static void showInt000(int value) {
		show("showInt000", value);
	}

	public static void showInt001(int value) {
		show("showInt001", value);
	}

	public static void showInt003(int value) {
		show("showInt003", value);
	}

	public static void showInt005(int value) {
		show("showInt005", value);
	}

	public static void showInt006(int value) {
		show("showInt006", value);
	}
}
