package cn.zenvevan;

import android.widget.LinearLayout;

/**
 * Recomputes adWidth with SDKUtils.initAdWidth and stores it on the ad view. It then applies that
 * width to the container at zero height, so the width is set while the container stays collapsed.
 */
class LayoutWidthRunnable implements Runnable {
	final LayoutHolder holder;

	LayoutWidthRunnable(LayoutHolder layoutHolder) {
		this.holder = layoutHolder;
	}

	public void run() {
		SDKUtils utils = new SDKUtils(holder.adView.context);
		this.holder.adView.adWidth = utils.initAdWidth();
		this.holder.adView.container.setLayoutParams(new LinearLayout.LayoutParams(this.holder.adView.adWidth, 0));
	}
}
