/*
 * A check posts the installed versionCode and the channel to updateCheck. onOk either confirms at
 * once or hands the reply's data object to offer, which builds the upgrade dialog. The
 * constructor's activity is used for the request, the version lookup, the toast and the dialog.
 * The callback is read only when a result fires, so it may be set any time before the reply
 * arrives.
 */
package b7;

import android.app.Activity;
import android.app.Dialog;
import android.content.pm.PackageInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.a3733.gamebox.widget.dialog.UpgradeDialog;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import app.adpopup.ApkDownloader;
import app.api.ApiCallback;
import app.api.ApiEndpoints2;
import app.api.ApiManager;
import manager.ChannelManager;

/**
 * Asks the server whether a newer version of the app exists and offers it in the upgrade dialog;
 * a forced update cannot be put off. The callback hears whether the user took the update
 * (onConfirm, also when there is none) or put it off (onCancel).
 */
public class UpdateChecker {

    public interface UpdateCallback {

        void onConfirm();

        void onCancel();
    }

    private final Activity activity;
    private UpdateCallback callback;

    public UpdateChecker(Activity activity) {
        this.activity = activity;
    }

    public void setCallback(UpdateCallback callback) {
        this.callback = callback;
    }

    /** The check the user asks for: says so when the app is up to date. */
    public void check() {
        // Shows the up-to-date toast and passes auto as false, so isShowErrToast returns true.
        check(true, false);
    }

    public void check(boolean showLatestToast, boolean auto) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        ApiManager.getInstance().post(ApiEndpoints2.updateCheck, activity, new ApiCallback<JsonObject>() {
            @Override
            public void onOk(JsonObject answer) {
                JsonElement data = answer == null ? null : answer.get("data");
                // A missing or non-object data field counts as no update. For example, installed
                // 120 and server version_code 120 gives a toast (if asked for) and onConfirm.
                if (data == null || !data.isJsonObject() || !isNewer(data.getAsJsonObject())) {
                    if (showLatestToast && !activity.isFinishing()) {
                        Toast.makeText(activity, "已是最新版本", Toast.LENGTH_SHORT).show();
                    }
                    confirm();
                    return;
                }
                offer(data.getAsJsonObject());
            }

            @Override
            public void onNg(int code, String msg) {
                // A failed request still calls onConfirm, so the caller carries on as if there
                // were no update.
                confirm();
            }

            @Override
            public boolean isShowErrToast() {
                // Returns false for automatic checks.
                return !auto;
            }
        }, "versionCode", versionCode(), "channel", ChannelManager.getInstance().getChannel());
    }

    private boolean isNewer(JsonObject data) {
        // For example, installed 120 and version_code 121 with a url is newer; 121 with an empty
        // url is not.
        return intOf(data, "version_code") > versionCode() && !TextUtils.isEmpty(stringOf(data, "url"));
    }

    private void offer(JsonObject data) {
        if (activity.isFinishing()) {
            return;
        }
        // A missing, null or non-numeric is_force reads as 0, so such an update is not forced.
        boolean force = intOf(data, "is_force") == 1;
        String url = stringOf(data, "url");
        // The dialog's last argument is false for a forced update.
        UpgradeDialog dialog = new UpgradeDialog(activity, stringOf(data, "size"), stringOf(data, "version_name"),
                stringOf(data, "content"), !force);
        dialog.setOnClickCallback(new UpgradeDialog.UpgradeCallback() {
            @Override
            public void onUpdate(Dialog d) {
                ApkDownloader.getInstance().download(activity, null, url);
                // A forced dialog stays open after the download starts, so it cannot be put off.
                if (!force) {
                    d.dismiss();
                }
                // onConfirm fires as soon as the download is handed to ApkDownloader, not when it
                // finishes.
                confirm();
            }

            @Override
            public void onCancel(Dialog d) {
                if (callback != null) {
                    callback.onCancel();
                }
            }
        });
        dialog.show();
    }

    private void confirm() {
        if (callback != null) {
            callback.onConfirm();
        }
    }

    private int versionCode() {
        try {
            PackageInfo info = activity.getPackageManager().getPackageInfo(activity.getPackageName(), 0);
            return info.versionCode;
        } catch (Exception e) {
            // On failure 0 is used, so any positive version_code from the server counts as newer.
            return 0;
        }
    }

    private static String stringOf(JsonObject data, String key) {
        JsonElement e = data.get(key);
        // A missing or JSON null value reads as "".
        return e == null || e.isJsonNull() ? "" : e.getAsString();
    }

    private static int intOf(JsonObject data, String key) {
        try {
            JsonElement e = data.get(key);
            // A missing, null or unreadable value reads as 0.
            return e == null || e.isJsonNull() ? 0 : e.getAsInt();
        } catch (Exception e) {
            return 0;
        }
    }
}
