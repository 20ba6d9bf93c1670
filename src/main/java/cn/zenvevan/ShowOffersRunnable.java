/*
 * Calls showOffers on the AppConnect instance for the context, passing that same context, so the
 * call can be posted to a UI thread.
 */
package cn.zenvevan;

import android.content.Context;

public class ShowOffersRunnable implements Runnable {
    private final Context context;

    public ShowOffersRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppConnect.getInstance(context).showOffers(context);
    }
}
