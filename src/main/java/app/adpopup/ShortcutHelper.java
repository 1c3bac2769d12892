/*
 * Pins a home-screen shortcut in two stages. createShortcut checks its inputs and whether the
 * launcher can pin, then loads the icon asynchronously with Glide. pin builds the
 * ShortcutInfoCompat and asks the launcher to pin it, once the bitmap arrives or the load fails.
 */
package app.adpopup;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.content.pm.ShortcutInfoCompat;
import androidx.core.content.pm.ShortcutManagerCompat;
import androidx.core.graphics.drawable.IconCompat;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.CustomTarget;
import com.bumptech.glide.request.transition.Transition;

import util.ActivityNavigator;
import util.ToastUtils;

/**
 * Pins a launcher shortcut whose icon is loaded from a url.
 */
public class ShortcutHelper {

    /**
     * A shortcut that opens the url.
     */
    public static void create(Activity activity, String iconUrl, String url, String title, boolean showToast) {
        // The url is also passed as the id, so repeated calls for the same url reuse one shortcut
        // id.
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
        createShortcut(activity, intent, iconUrl, title, url, showToast);
    }

    /**
     * Asks the launcher to pin a shortcut that starts the intent. The id keeps one shortcut per
     * game or page; showToast reports when the launcher cannot pin shortcuts.
     */
    public static void createShortcut(final Activity activity, final Intent intent, String iconUrl,
                                      final String title, final String id, final boolean showToast) {
        // An invalid activity, a null intent or an empty title ends here, without any toast.
        if (ActivityNavigator.isInvalid(activity) || intent == null || TextUtils.isEmpty(title)) {
            return;
        }
        if (!ShortcutManagerCompat.isRequestPinShortcutSupported(activity)) {
            if (showToast) {
                ToastUtils.show(activity, "当前桌面不支持创建快捷方式");
            }
            return;
        }
        // Glide ties the load to the activity's lifecycle and reports back later, so pin runs
        // after this method has already returned.
        Glide.with(activity).asBitmap().load(iconUrl).into(new CustomTarget<Bitmap>() {
            @Override
            public void onResourceReady(@NonNull Bitmap resource, @Nullable Transition<? super Bitmap> transition) {
                pin(activity, intent, IconCompat.createWithBitmap(resource), title, id, showToast);
            }

            @Override
            public void onLoadFailed(@Nullable Drawable errorDrawable) {
                // A failed icon load still pins the shortcut, using the app's own launcher icon
                // instead.
                pin(activity, intent, IconCompat.createWithResource(activity, activity.getApplicationInfo().icon), title, id, showToast);
            }

            @Override
            public void onLoadCleared(@Nullable Drawable placeholder) {
            }
        });
    }

    private static void pin(Activity activity, Intent intent, IconCompat icon, String title, String id, boolean showToast) {
        // The platform shortcut API requires an intent that has an action, so ACTION_VIEW is set
        // when the caller gave none.
        if (intent.getAction() == null) {
            intent.setAction(Intent.ACTION_VIEW);
        }
        // An empty id falls back to the title, so two such shortcuts with the same title share one
        // id.
        ShortcutInfoCompat info = new ShortcutInfoCompat.Builder(activity, TextUtils.isEmpty(id) ? title : id)
                .setShortLabel(title)
                .setIcon(icon)
                .setIntent(intent)
                .build();
        // false means the request could not be made; true only means the launcher received it, and
        // the user may still decline.
        boolean requested = ShortcutManagerCompat.requestPinShortcut(activity, info, null);
        if (!requested && showToast) {
            ToastUtils.show(activity, "创建快捷方式失败");
        }
    }
}
