/*
 * Builds an ad dialog for the AdData with a new AdDialogBuilder and shows it in the stored
 * context; each run creates a fresh dialog.
 */
package cn.zenvevan;

import android.content.Context;

class ShowAdOnceRunnable implements Runnable {
    final AppConnect connect;
    final Context context;
    final AdData adData;

    ShowAdOnceRunnable(AppConnect appConnect, Context context, AdData adData) {
        this.connect = appConnect;
        this.context = context;
        this.adData = adData;
    }

    public void run() {
        new AdDialogBuilder().create(this.context, this.adData).show();
    }
}
