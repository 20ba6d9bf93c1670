// Stand-in for the ad SDK's string helper.
package cn.zenvevan;

class StringUtils2 {
	static boolean isEmpty(String s) {
		return s == null || s.length() == 0;
	}
}
