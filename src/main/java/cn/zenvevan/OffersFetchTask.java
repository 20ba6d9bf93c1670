/*
 * Fetches the offers document in the background and passes its UTF-8 bytes to connect.a as a
 * stream. The raw reply is kept in response. The task result is true only when the reply was
 * non-empty and was handed over.
 */
package cn.zenvevan;

import android.os.AsyncTask;

import java.io.ByteArrayInputStream;
import java.io.UnsupportedEncodingException;

class OffersFetchTask extends AsyncTask {
	final AppConnect connect;
	String response = "";

	OffersFetchTask(AppConnect connect) {
		this.connect = connect;
	}
	
	protected Boolean fetchInBackground(Void... unused) {
		this.response = AppConnect.connector.request(UrlBuilder.getOffersBaseUrl() + UrlBuilder.getOffersPath(), AppConnect.baseParams);
		boolean result = false;
		try {
			if (!StringUtils2.isEmpty(this.response)) {
				this.connect.a(new ByteArrayInputStream(this.response.getBytes("UTF-8")));
				result = true;
			}
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		return result;
	}

	@Override
	protected Object doInBackground(Object[] params) {
		return fetchInBackground(
				(Void[])params);
	}
}
