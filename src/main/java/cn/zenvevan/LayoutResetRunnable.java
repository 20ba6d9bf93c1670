package cn.zenvevan;

import android.widget.LinearLayout;

class LayoutResetRunnable implements Runnable {
	final LayoutHolder holder;

	LayoutResetRunnable(LayoutHolder adControllerHolder) {
		this.holder = adControllerHolder;
	}

	public void run() {
		// -2 is WRAP_CONTENT width; zero height collapses the container.
		this.holder.adView.container.setLayoutParams(new LinearLayout.LayoutParams(-2, 0));
	}
}
