// Stand-in for the ad SDK's core (AppConnect): no ad server exists here, so the connector answers
// nothing and the package's offline paths run; the members keep what they are given.
package cn.zenvevan;

import android.content.Context;
import android.content.SharedPreferences;
import android.app.Dialog;

import java.io.InputStream;
import java.util.HashMap;
import java.util.Map;

public class AppConnect {
	static SharedPreferences preferences;
	static HttpHelper connector = new HttpHelper();
	static String baseParams = "", connectResult, settings, extras, config, az = "", b = "";
	static int mode, flags;
	static UpdatePointsNotifier at;
	static final Map<String, String> d = new HashMap<String, String>();
	static boolean K;
	static Object g;
	private static AppConnect instance;

	final Context context;
	String extraParams = "", options, error, pending = "";
	int D, status, storedPoints, uploads;
	boolean connectFinished;
	AdData popAd;
	InputStream offers;

	private AppConnect(Context context) {
		this.context = context;
		preferences = context.getSharedPreferences("af", Context.MODE_PRIVATE);
	}

	public static AppConnect getInstance(Context context) {
		if (instance == null || instance.context != context) {
			instance = new AppConnect(context);
		}
		return instance;
	}

	public static AppConnect getInstance(String appId, String pid, Context context) {
		AppConnect connect = getInstance(context);
		new ConnectTask(connect).execute((Object[]) new Void[0]);
		return connect;
	}

	public void initPopAd(Context context) {
		popAd = new AdData();
	}

	public void showPopAd(Context context) {
		if (popAd == null) {
			initPopAd(context);
		}
		new ShowAdRunnable(this, context, popAd).run();
	}

	public void showOffers(Context context) {
		new OffersFetchTask(this).execute((Object[]) new Void[0]);
		Dialog dialog = new AdDialogBuilder().create(context, null);
		dialog.setOnShowListener(new OfferShownListener(this));
		dialog.show();
	}

	public void getPoints(UpdatePointsNotifier notifier) {
		notifier.getUpdatePoints(preferences.getInt("UpdatePoints", 0));
	}

	public void close() {
		instance = null;
	}

	boolean parseConnectResult(String result) {
		connectResult = result;
		return result.contains("Success");
	}

	boolean handleAwardResult(String result) {
		return result.contains("Success");
	}

	void applyAttrConfig(String attrConfig) {
		config = attrConfig;
	}

	void onConnectFinished(int status, String settings, String options, int mode, int flags, String extras, String config) {
		connectFinished = true;
	}

	void a(int points, SharedPreferences prefs) {
		storedPoints = points;
	}

	void a(String error) {
		this.error = error;
	}

	void a(InputStream offers) {
		this.offers = offers;
	}

	void b(String kind, int value) {
		pending = kind + "=" + value;
	}

	String d() {
		String p = pending;
		pending = "";
		return p;
	}

	void d(Context context) {
		g = context;
	}

	void q() {
		uploads++;
	}
}
