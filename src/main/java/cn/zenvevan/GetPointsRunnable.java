/*
 * Requests points from AppConnect with the context as the notifier, so the context must implement
 * UpdatePointsNotifier or run throws ClassCastException.
 */
package cn.zenvevan;

import android.content.Context;

public class GetPointsRunnable implements Runnable {
    private final Context context;

    public GetPointsRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppConnect.getInstance(context).getPoints((UpdatePointsNotifier) context);
    }
}
