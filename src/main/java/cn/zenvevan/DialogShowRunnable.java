/*
 * Shows the given dialog when run, so the show call can be posted to a UI thread.
 */
package cn.zenvevan;

import android.app.Dialog;

class DialogShowRunnable implements Runnable {

	final AppConnect connect;
	final Dialog dialog;

	DialogShowRunnable(AppConnect appConnect, Dialog dialog) {
		this.connect = appConnect;
		this.dialog = dialog;
	}

	public void run() {
		this.dialog.show();
	}
}
