/*
 * Singleton that hands a web page's APK link to the system DownloadManager. The file is saved in
 * the app's own external Downloads folder, with a notification that stays after completion, and a
 * toast shows the file name. A null activity, a null or empty url, or a non-network url is
 * ignored.
 */
package app.adpopup;

import android.app.Activity;
import android.app.DownloadManager;
import android.content.Context;
import android.net.Uri;
import android.os.Environment;
import android.text.TextUtils;
import android.webkit.URLUtil;
import android.webkit.WebView;
import android.widget.Toast;

/** Downloads an APK a web page offers, through the system download service, with a notification. */
public class ApkDownloader {

    private static final ApkDownloader INSTANCE = new ApkDownloader();

    public static ApkDownloader getInstance() {
        return INSTANCE;
    }

    public void download(Activity activity, WebView webView, String url) {
        // isNetworkUrl lets only http and https urls through, and DownloadManager requests accept
        // nothing else.
        if (activity == null || TextUtils.isEmpty(url) || !URLUtil.isNetworkUrl(url)) {
            return;
        }
        // Takes the name from the url, using the APK MIME type; for example, a url ending in
        // /game.apk yields game.apk.
        String fileName = URLUtil.guessFileName(url, null, "application/vnd.android.package-archive");
        // The app-specific external folder can be written without a storage permission.
        DownloadManager.Request request = new DownloadManager.Request(Uri.parse(url))
                .setTitle(fileName)
                .setMimeType("application/vnd.android.package-archive")
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalFilesDir(activity, Environment.DIRECTORY_DOWNLOADS, fileName);
        DownloadManager dm = (DownloadManager) activity.getSystemService(Context.DOWNLOAD_SERVICE);
        // If the download service is unavailable, nothing is queued and no toast is shown.
        if (dm == null) {
            return;
        }
        dm.enqueue(request);
        Toast.makeText(activity, "开始下载 " + fileName, Toast.LENGTH_SHORT).show();
    }
}
