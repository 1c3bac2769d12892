/*
 * Singleton that POSTs to the given url through ApiManager with a single page parameter, and
 * passes the callback along to receive the answer.
 */
package api;

import android.content.Context;

import app.api.ApiManager;
import http.HttpCallback;

/** Paged requests to outside services, answered as text. */
public class HttpHelper {

    private static final HttpHelper INSTANCE = new HttpHelper();

    public static HttpHelper getInstance() {
        return INSTANCE;
    }

    public void requestPage(Context context, String url, int page, HttpCallback callback) {
        ApiManager.getInstance().post(url, context, callback, "page", page);
    }
}
