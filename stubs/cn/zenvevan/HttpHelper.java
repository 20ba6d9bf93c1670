// Stand-in for the ad SDK's HTTP connector: no ad server exists here, so no request gets an answer.
package cn.zenvevan;

class HttpHelper {
	String request(String url, String params) {
		return null;
	}

	void send(String url, String params) {
		request(url, params);
	}
}
