/*
 * Replaces the ad container's layout params with wrap-content width and zero height; as a
 * Runnable, it can be posted to the UI thread.
 */
package cn.zenvevan;

import android.widget.LinearLayout;

class LayoutResetRunnable implements Runnable {
	final LayoutHolder holder;

	LayoutResetRunnable(LayoutHolder layoutHolder) {
		this.holder = layoutHolder;
	}

	public void run() {
		// Zero height collapses the container.
		this.holder.adView.container.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, 0));
	}
}
