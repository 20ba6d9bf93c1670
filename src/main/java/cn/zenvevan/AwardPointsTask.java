/*
 * Sends a points-award request from a background AsyncTask, after SDKUtils confirms a network
 * connection. When online, it posts the shared base parameters plus connect.D to the award URL and
 * passes any non-empty reply to handleAwardResult. An empty reply or a false result reports the
 * failed_to_award_points message. When offline, it calls connect.b with "award" and connect.D
 * instead.
 */
package cn.zenvevan;

import android.os.AsyncTask;

class AwardPointsTask extends AsyncTask {
    final AppConnect connect;

    AwardPointsTask(AppConnect connect) {
        this.connect = connect;
    }

    protected Boolean awardPoints(Void... unused) {
        boolean result = false;
        if (new SDKUtils(this.connect.context).isConnect()) {
            // A stored nonzero UpdatePoints value goes to connect.a before the request; zero skips
            // that call.
            int points = AppConnect.preferences.getInt("UpdatePoints", 0);
            if (points != 0) {
                this.connect.a(points, AppConnect.preferences);
            }
            String url = UrlBuilder.getBaseUrl() + UrlBuilder.getAwardPointsPath();
            String query = AppConnect.baseParams + "&points=" + this.connect.D;
            String responseString = AppConnect.connector.request(url, query);
            if (!StringUtils2.isEmpty(responseString)) {
                result = this.connect.handleAwardResult(responseString);
            } else {
                result = false;
            }
            if (!result) {
                // The listener at is null-checked because it may not be set; connect.a gets the
                // same message either way.
                if (AppConnect.at != null) {
                    AppConnect.at.getUpdatePointsFailed((String) AppConnect.d.get("failed_to_award_points"));
                }
                this.connect.a((String) AppConnect.d.get("failed_to_award_points"));
            }
        } else {
            this.connect.b("award", this.connect.D);
        }
        return result;
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return awardPoints(
                (Void[])params);
    }
}
