/*
 * Does a native step at most once per calendar day. It compares today's yyyyMMdd string with the
 * "uninstall" preference; if they differ, it loads the uninstall native library, calls connect.d
 * and stores today's date.
 */
package cn.zenvevan;

import android.content.Context;
import android.content.SharedPreferences;

import java.text.SimpleDateFormat;
import java.util.Date;

class UninstallReportRunnable implements Runnable {
    final AppConnect connect;
    final Context context;

    UninstallReportRunnable(AppConnect appConnect, Context context) {
        this.connect = appConnect;
        this.context = context;
    }

    public void run() {
        String format = new SimpleDateFormat("yyyyMMdd").format(new Date(System.currentTimeMillis()));
        // For example, on a second run the same day, the stored string equals today's and nothing
        // happens. The date is saved only after connect.d returns, so an exception before then
        // leaves it unsaved and a later run tries again.
        if (!AppConnect.preferences.getString("uninstall", "").equals(format)) {
            System.loadLibrary("uninstall");
            this.connect.d(this.context);
            SharedPreferences.Editor edit = AppConnect.preferences.edit();
            edit.putString("uninstall", format);
            edit.commit();
        }
    }
}
