/*
 * After a WebView load, refreshes adWidth from SDKUtils and sizes the ad container to that width.
 * A page titled "error", in any letter case, leaves the container's layout params unchanged,
 * although adWidth is still updated.
 */
package cn.zenvevan;

import android.webkit.WebView;
import android.widget.LinearLayout;

class WebViewLayoutRunnable implements Runnable {
	final LayoutHolder holder;
	final WebView webView;

	WebViewLayoutRunnable(LayoutHolder layoutHolder, WebView webView) {
		this.holder = layoutHolder;
		this.webView = webView;
	}

	public void run() {
		SDKUtils utils = new SDKUtils(this.holder.adView.context);
		this.holder.adView.adWidth = utils.initAdWidth();
		// Calling equalsIgnoreCase on the literal avoids a NullPointerException when getTitle
		// returns null, and a null title then counts as not an error.
		if (!"error".equalsIgnoreCase(this.webView.getTitle())) {
			// Hidden ads keep zero height; otherwise the container wraps its content.
			if (this.holder.adView.hidden) {
				this.holder.adView.container.setLayoutParams(new LinearLayout.LayoutParams(this.holder.adView.adWidth, 0));
			} else {
				this.holder.adView.container.setLayoutParams(new LinearLayout.LayoutParams(this.holder.adView.adWidth, LinearLayout.LayoutParams.WRAP_CONTENT));
			}
		}
	}
}
