package df.util.type;

import java.util.regex.Pattern;

public class StringUtil {

	/**
	 * Null-safe: two nulls are equal.
	 */
	public static boolean equals(String a, String b) {
		return a == null ? b == null : a.equals(b);
	}

	/**
	 * Splits at each literal separator and trims the blanks around every part.
	 */
	public static String[] splitWithoutBackspace(String s, String separator) {
		String[] parts = s.split(Pattern.quote(separator));
		for (int i = 0; i < parts.length; i++) {
			parts[i] = parts[i].trim();
		}
		return parts;
	}
}
