/*
 * Calls showPopAd on the AppConnect instance for the context, passing that same context, so the
 * call can be posted to a UI thread.
 */
package cn.zenvevan;

import android.content.Context;

public class ShowPopAdRunnable implements Runnable {
    private final Context context;

    public ShowPopAdRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppConnect.getInstance(context).showPopAd(context);
    }
}
