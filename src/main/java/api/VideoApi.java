package api;

import android.content.Context;

import app.api.ApiManager;
import http.StringCallback;

/** The video list of an outside service, answered as text. */
public class VideoApi {

    private static final VideoApi INSTANCE = new VideoApi();

    public static VideoApi getInstance() {
        return INSTANCE;
    }

    public void getVideoList(Context context, String url, int page, StringCallback callback) {
        // The page number goes as the post parameter page; the URL is used as given.
        ApiManager.getInstance().post(url, context, callback, "page", page);
    }
}
