/*
 * When the dialog appears, sets pref_offers_shown to true in the shared AppConnect preferences;
 * commit stores the flag before onShow returns.
 */
package cn.zenvevan;

import android.content.DialogInterface;
import android.content.SharedPreferences;

class OfferShownListener implements DialogInterface.OnShowListener {
	final AppConnect connect;

	OfferShownListener(AppConnect appConnect) {
		this.connect = appConnect;
	}

	public void onShow(DialogInterface dialog) {
		SharedPreferences.Editor edit = AppConnect.preferences.edit();
		edit.putBoolean("pref_offers_shown", true);
		edit.commit();
	}
}
