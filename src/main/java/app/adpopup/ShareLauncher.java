/*
 * Sends text or an image to other apps through the system chooser. share turns a ShareBean into
 * one text body with shareText and wraps it in an ACTION_SEND intent, while shareImage exposes a
 * file through a FileProvider uri. Both launch through start, whose true result only means the
 * chooser activity was started.
 */
package app.adpopup;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import androidx.core.content.FileProvider;

import java.io.File;

import cn.ShareBean;
import manager.AppSettings;

/**
 * Shares a link or an image through the system share sheet; the platform a caller names is left
 * to the user's choice there.
 */
public class ShareLauncher {

    public interface ShareListener {

        void onComplete();

        void onCancel();

        void onError();
    }

    public interface ShareCallback {

        void onComplete();
    }

    public static boolean isShareEnabled() {
        return AppSettings.getInstance().isShareEnabled();
    }

    public static void share(Context context, ShareBean bean) {
        share(context, null, bean, null);
    }

    /**
     * Reports onError when context is null, bean is null or every part of the bean is empty;
     * otherwise onComplete or onError follows the result of start.
     */
    public static void share(Context context, String platform, ShareBean bean, ShareListener listener) {
        String text = bean == null ? null : shareText(bean);
        if (context == null || TextUtils.isEmpty(text)) {
            if (listener != null) {
                listener.onError();
            }
            return;
        }
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("text/plain");
        // The title becomes the subject only when it is non-empty, and it is also the first line
        // of the text body.
        if (!TextUtils.isEmpty(bean.getTitle())) {
            intent.putExtra(Intent.EXTRA_SUBJECT, bean.getTitle());
        }
        intent.putExtra(Intent.EXTRA_TEXT, text);
        if (start(context, intent) && listener != null) {
            listener.onComplete();
        } else if (listener != null) {
            listener.onError();
        }
    }

    public static void shareImage(Context context, int type, File file, ShareCallback callback) {
        if (context == null || file == null || !file.exists()) {
            return;
        }
        // The authority is the package name plus .fileprovider, and getUriForFile throws
        // IllegalArgumentException when no provider with that authority covers the file.
        Uri uri = FileProvider.getUriForFile(context, context.getPackageName() + ".fileprovider", file);
        Intent intent = new Intent(Intent.ACTION_SEND);
        intent.setType("image/*");
        intent.putExtra(Intent.EXTRA_STREAM, uri);
        intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        if (start(context, intent) && callback != null) {
            callback.onComplete();
        }
    }

    /**
     * Joins title, text and url with newlines, skipping empty parts and any part already contained
     * in what came before: title Hero, text Hero and url abc give Hero and abc on two lines.
     */
    private static String shareText(ShareBean bean) {
        StringBuilder sb = new StringBuilder();
        for (String part : new String[]{bean.getTitle(), bean.getText(), bean.getUrl()}) {
            if (!TextUtils.isEmpty(part) && sb.indexOf(part) < 0) {
                if (sb.length() > 0) {
                    sb.append('\n');
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    private static boolean start(Context context, Intent intent) {
        Intent chooser = Intent.createChooser(intent, null);
        // A chooser started from a non-Activity context needs FLAG_ACTIVITY_NEW_TASK, and any
        // exception from the launch becomes false.
        if (!(context instanceof Activity)) {
            chooser.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        try {
            context.startActivity(chooser);
            return true;
        } catch (Exception e) {
            return false;
        }
    }
}
