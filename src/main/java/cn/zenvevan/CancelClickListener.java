/*
 * Dialog button listener that cancels the dialog it was clicked in, whatever button index arrives.
 */
package cn.zenvevan;

import android.content.DialogInterface;

class CancelClickListener implements DialogInterface.OnClickListener {
	final HttpHelper holder;

	CancelClickListener(HttpHelper httpHelper) {
		this.holder = httpHelper;
	}

	public void onClick(DialogInterface dialog, int which) {
		dialog.cancel();
	}
}
