/*
 * Gets the AppConnect instance for a literal app id and the "default" argument, then calls
 * initPopAd before showPopAd on the same context.
 */
package cn.zenvevan;

import android.content.Context;

public class InitPopAdRunnable implements Runnable {
    private final Context context;

    public InitPopAdRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppConnect instance = AppConnect.getInstance("YOUR_APP_ID", "default", context);
        instance.initPopAd(context);
        instance.showPopAd(context);
    }
}
