// Stand-in for the ad SDK's device helper: network state, app name and screen width from Android.
package cn.zenvevan;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

class SDKUtils {
	private final Context context;

	SDKUtils(Context context) {
		this.context = context;
	}

	boolean isConnect() {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE)).getActiveNetworkInfo();
		return info != null && info.isConnected();
	}

	String getAppName() {
		return context.getApplicationInfo().loadLabel(context.getPackageManager()).toString();
	}

	int initAdWidth() {
		return context.getResources().getDisplayMetrics().widthPixels;
	}
}
