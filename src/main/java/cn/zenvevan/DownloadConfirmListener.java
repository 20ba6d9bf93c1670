/*
 * Confirm action that starts an ApkDownloader download of name, labelled with the app name from
 * SDKUtils, and then sets AppConnect.K to false.
 */
package cn.zenvevan;

import android.content.DialogInterface;

class DownloadConfirmListener implements DialogInterface.OnClickListener {
	final AppConnect connect;
	final String name;

	DownloadConfirmListener(AppConnect appConnect, String name) {
		this.connect = appConnect;
		this.name = name;
	}

	public void onClick(DialogInterface dialog, int which) {
		new ApkDownloader().download(this.connect.context, this.name, new SDKUtils(this.connect.context).getAppName());
		AppConnect.K = false;
	}
}
