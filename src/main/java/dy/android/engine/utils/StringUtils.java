/*
 * Appends integers one digit at a time from a fixed table, without Integer.toString.
 */
package dy.android.engine.utils;

public class StringUtils {
    private static final String[] STR_NUMS = { "0", "1", "2", "3", "4", "5", "6", "7", "8", "9" };

    public static void append(StringBuilder sb, int num) {
        // MIN_VALUE has no positive counterpart in int, so its text is written directly.
        if (num == Integer.MIN_VALUE) {
            sb.append("-2147483648");
        } else if (num == 0) {
            sb.append("0");
        } else {
            if (num < 0) {
                sb.append("-");
                num = -num;
            }

            // Digit count from log10: 4567 gives tens 4 and div 1000, then the digits 4, 5, 6 and
            // 7.
            int tens = (int)Math.floor(Math.log10(num)) + 1;
            int rem = num;
            int div = (int) Math.pow(10, tens - 1);
            for (int i = tens; i > 0; i--) {
                int n = rem / div;
                rem -= n * div;

                sb.append(STR_NUMS[n]);
                div /= 10;
            }
        }
    }
}
