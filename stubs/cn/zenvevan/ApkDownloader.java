// Stand-in for the ad SDK's app downloader: no ad server exists here, so nothing is fetched.
package cn.zenvevan;

import android.content.Context;
import android.util.Log;

class ApkDownloader {
	void download(Context context, String name, String appName) {
		Log.i(appName, name);
	}
}
