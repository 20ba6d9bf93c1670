/*
 * Uploads queued data in the background. It runs connect.q and connect.d, then sends AppConnect.az
 * as the value of the parameter named by AppConnect.b. An empty az skips sending. Send errors are
 * only printed, so the task returns true whether or not the upload succeeded.
 */
package cn.zenvevan;

import android.os.AsyncTask;

class UploadPendingTask extends AsyncTask {
    final AppConnect connect;

    UploadPendingTask(AppConnect appConnect) {
        this.connect = appConnect;
    }

    protected Boolean uploadPendingData(Void... unused) {
        this.connect.q();
        String pending = this.connect.d();
        if (!StringUtils2.isEmpty(AppConnect.az)) {
            if (!StringUtils2.isEmpty(pending)) {
                // For example, connect.d returning "x" with az "y" makes az "x|y"; this changes
                // the shared field, not only the request body.
                AppConnect.az = pending + "|" + AppConnect.az;
            }
            String str = AppConnect.b + "=" + AppConnect.az;
            try {
                AppConnect.connector.send(UrlBuilder.getBaseUrl() + UrlBuilder.getUploadPath(), str);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return true;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return uploadPendingData(
                (Void[])params);
    }
}
