/*
 * Closes the AppConnect instance for the context, then ends the process with System.exit(0), which
 * never returns.
 */
package cn.zenvevan;

import android.content.Context;

public class ExitRunnable implements Runnable {
    private final Context context;

    public ExitRunnable(Context context) {
        this.context = context;
    }

    @Override
    public void run() {
        AppConnect.getInstance(context).close();
        System.exit(0);
    }

}
