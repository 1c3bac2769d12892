package util;

import android.Manifest;
import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.provider.Settings;
import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Asks Android for runtime permissions. When every permission is granted the callback gets
 * onResult(true) and onGranted(true), otherwise onDenied().
 */
public class PermissionUtils {

    private static final String FRAGMENT_TAG = "permission_request";
    private static final int REQUEST_CODE = 0x5A;

    public interface Callback {
        void onGranted();

        default void onDenied() {
        }
    }

    public static boolean hasPermissions(Context context, String... permissions) {
        if (context == null) {
            return false;
        }
        if (permissions == null) {
            return true;
        }
        for (String p : permissions) {
            if (context.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                return false;
            }
        }
        return true;
    }

    /**
     * True when any of the permissions is missing; null stands for the phone-state permission.
     */
    public static boolean lacksPermissions(Context context, String[] permissions) {
        String[] wanted = permissions == null ? new String[]{Manifest.permission.READ_PHONE_STATE} : permissions;
        return !hasPermissions(context, wanted);
    }

    public static void request(Activity activity, String[] permissions, PermissionCallback callback) {
        request(activity, permissions, null, callback);
    }

    /**
     * Asks for the permissions that are missing, after a dialog showing the rationale when one is
     * given. Declining the dialog counts as a refusal.
     */
    public static void request(final Activity activity, final String[] permissions, String rationale,
                               final PermissionCallback callback) {
        if (ActivityNavigator.isInvalid(activity)) {
            return;
        }
        if (hasPermissions(activity, permissions)) {
            deliver(callback, true, new ArrayList<>());
            return;
        }
        if (TextUtils.isEmpty(rationale)) {
            ask(activity, permissions, callback);
            return;
        }
        DialogUtils.show(activity, null, rationale,
                activity.getString(android.R.string.ok), (dialog, which) -> ask(activity, permissions, callback),
                activity.getString(android.R.string.cancel), (dialog, which) -> deliver(callback, false, new ArrayList<>()),
                false);
    }

    public static void request(Activity activity, String[] permissions, String rationale, final Callback callback) {
        request(activity, permissions, rationale, new PermissionCallback() {
            @Override
            public void onGranted(boolean allGranted) {
                if (callback != null) {
                    callback.onGranted();
                }
            }

            @Override
            public void onDenied() {
                if (callback != null) {
                    callback.onDenied();
                }
            }
        });
    }

    public static void requestPermissions(Activity activity, String[] permissions, String rationale, PermissionCallback callback) {
        request(activity, permissions, rationale, callback);
    }

    public static void requestWithRationale(Activity activity, String[] permissions, String rationale, PermissionCallback callback) {
        request(activity, permissions, rationale, callback);
    }

    /**
     * Tells the user the permission was refused and offers the app's system settings page.
     */
    public static void showDeniedDialog(final Activity activity, String title, String message) {
        if (ActivityNavigator.isInvalid(activity)) {
            return;
        }
        DialogUtils.show(activity, title, message, "去设置", (dialog, which) -> {
            Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS,
                    Uri.fromParts("package", activity.getPackageName(), null));
            ActivityNavigator.startIntent(activity, intent);
        }, activity.getString(android.R.string.cancel), null, true);
    }

    public static void showPermissionDeniedDialog(Activity activity, String title, String message) {
        showDeniedDialog(activity, title, message);
    }

    public static void showTip(Activity activity, String title, String message) {
        showDeniedDialog(activity, title, message);
    }

    private static void deliver(PermissionCallback callback, boolean allGranted, List<Integer> grantResults) {
        if (callback == null) {
            return;
        }
        if (allGranted) {
            callback.onResult(true);
            callback.onResult(true, grantResults);
            callback.onGranted(true);
        } else {
            callback.onDenied();
        }
    }

    private static void ask(Activity activity, String[] permissions, PermissionCallback callback) {
        if (ActivityNavigator.isInvalid(activity)) {
            return;
        }
        List<String> missing = new ArrayList<>();
        for (String p : permissions) {
            if (activity.checkSelfPermission(p) != PackageManager.PERMISSION_GRANTED) {
                missing.add(p);
            }
        }
        FragmentManager fm = activity.getFragmentManager();
        RequestFragment fragment = new RequestFragment();
        fragment.permissions = missing.toArray(new String[0]);
        fragment.callback = callback;
        fm.beginTransaction().add(fragment, FRAGMENT_TAG).commitAllowingStateLoss();
    }

    /**
     * A fragment without a view that makes the request and receives its result.
     */
    public static class RequestFragment extends Fragment {

        String[] permissions;
        PermissionCallback callback;

        @Override
        public void onAttach(Context context) {
            super.onAttach(context);
            if (permissions == null || permissions.length == 0) {
                finish(true, new ArrayList<>());
            } else {
                requestPermissions(permissions, REQUEST_CODE);
            }
        }

        @Override
        public void onRequestPermissionsResult(int requestCode, String[] perms, int[] grantResults) {
            if (requestCode != REQUEST_CODE) {
                return;
            }
            boolean all = grantResults.length > 0;
            List<Integer> results = new ArrayList<>();
            for (int r : grantResults) {
                all &= r == PackageManager.PERMISSION_GRANTED;
                results.add(r);
            }
            finish(all, results);
        }

        private void finish(boolean allGranted, List<Integer> grantResults) {
            PermissionCallback cb = callback;
            callback = null;
            if (getFragmentManager() != null) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            deliver(cb, allGranted, grantResults);
        }
    }
}
