/*
 * Runs the connect request off the UI thread. doInBackground joins AppConnect's base and extra
 * parameters into one query, sends it through AppConnect.connector, stores the reply in the shared
 * static connectResult and parses it, or falls back to a stored config when the reply is empty.
 * onPostExecute then passes AppConnect's current status fields to onConnectFinished on the main
 * thread.
 */
package cn.zenvevan;

import android.os.AsyncTask;

class ConnectTask extends AsyncTask {
	final AppConnect appConnect;

	ConnectTask(AppConnect connect) {
		appConnect = connect;
	}

	protected Boolean connectAndLoad(Void... params) {
		String query = AppConnect.baseParams;
		// The extra parameters are joined with "&" only when non-empty, so the query never ends
		// with a dangling separator.
		if (!appConnect.extraParams.equals("")) {
			query = AppConnect.baseParams + "&" + appConnect.extraParams;
		}

		AppConnect.connectResult = AppConnect.connector.request(
				UrlBuilder.getBaseUrl() + UrlBuilder.getConnectPath(), query);

		boolean isSuccess = false;

		SDKUtils sdkUtils = new SDKUtils(appConnect.context);

		// The failure hook runs only while the device reports a connection. Offline misses, where
		// a null reply is expected, do not count against the URL.
		if (sdkUtils.isConnect()
				&& (AppConnect.connectResult == null || !AppConnect.connectResult.contains("Success"))) {
			UrlBuilder.onConnectFailed();
		}

		// A non-empty reply decides the result. An empty one always returns false but still
		// reapplies the last saved "AttrConfig" preference, so earlier settings stay in effect.
		if (!StringUtils2.isEmpty(AppConnect.connectResult)) {
			isSuccess = appConnect.parseConnectResult(AppConnect.connectResult);
		} else {
			// No result: fall back to the stored attribute config
			try {
				String attrConfig = AppConnect.preferences.getString("AttrConfig", "");
				if (!StringUtils2.isEmpty(attrConfig)) {
					appConnect.applyAttrConfig(attrConfig);
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return isSuccess;
	}

	protected void applyResult(Boolean isSuccess) {
		appConnect.onConnectFinished(appConnect.status, AppConnect.settings, appConnect.options, AppConnect.mode,
				AppConnect.flags, AppConnect.extras, AppConnect.config);
	}

	@Override
	protected Object doInBackground(Object... params) {
		return connectAndLoad((Void[]) params);
	}

	@Override
	protected void onPostExecute(Object result) {
		applyResult((Boolean) result);
	}
}
