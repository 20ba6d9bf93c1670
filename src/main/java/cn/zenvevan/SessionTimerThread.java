package cn.zenvevan;

import android.app.Activity;

class SessionTimerThread extends Thread {

	final AppConnect connect;

	SessionTimerThread(AppConnect appConnect) {
		this.connect = appConnect;
	}

	// Clears AppConnect.g every two hours until the activity finishes.
	public void run() {
		do {
			try {
				// 7200000 ms is two hours; isFinishing is checked only after each sleep, so exit
				// can lag that long.
				Thread.sleep(7200000);
				AppConnect.g = null;
			} catch (Exception e) {
				e.printStackTrace();
			}
		} while (!((Activity) this.connect.context).isFinishing());
	}
}
