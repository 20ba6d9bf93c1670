// Stand-in for the ad SDK's address builder: the server is a setting (system property
// zenvevan.server), by default this machine; failed connects are counted.
package cn.zenvevan;

class UrlBuilder {
	static int connectFailures;

	static String getBaseUrl() {
		return System.getProperty("zenvevan.server", "http://localhost/");
	}

	static String getOffersBaseUrl() {
		return getBaseUrl();
	}

	static String getConnectPath() {
		return "connect";
	}

	static String getAwardPointsPath() {
		return "award";
	}

	static String getOffersPath() {
		return "offers";
	}

	static String getUploadPath() {
		return "upload";
	}

	static void onConnectFailed() {
		connectFailures++;
	}
}
