/*
 * Shows a newly built ad dialog for the AdData in the stored context each time run is called.
 */
package cn.zenvevan;

import android.content.Context;

class ShowAdRunnable implements Runnable {
	final AppConnect connect;
	final Context context;
	final AdData adData;

	ShowAdRunnable(AppConnect appConnect, Context context, AdData adData) {
		this.connect = appConnect;
		this.context = context;
		this.adData = adData;
	}

	public void run() {
		new AdDialogBuilder().create(this.context, this.adData).show();
	}
}
