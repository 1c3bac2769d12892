/*
 * Places a 64dp image button at the bottom end of an activity's content frame, just above an
 * anchor view, and shows the configured floating entry image in it; a tap is passed on as a click
 * on the anchor. One shared instance holds the placed view weakly. attach refuses to add a second
 * button while one is still attached, and dismiss detaches the button and forgets it.
 */
package helper;

import android.app.Activity;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.lang.ref.WeakReference;

import image.ImageLoader;
import manager.AppSettings;

/**
 * The floating entry the configuration may put over the welfare tab of the main screen (its
 * image, config key float_entry_img). Tapping it opens that tab; without an image nothing shows.
 */
public class FloatingEntryManager {

    private static final FloatingEntryManager INSTANCE = new FloatingEntryManager();

    private WeakReference<View> entryRef;

    public static FloatingEntryManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity, View anchor) {
        String image = AppSettings.getInstance().getFloatEntryImage();
        if (activity == null || anchor == null || activity.isFinishing() || TextUtils.isEmpty(image) || isShowing()) {
            return;
        }
        ViewGroup content = activity.findViewById(android.R.id.content);
        if (content == null) {
            return;
        }
        // Example: at density 3 the size is 192 px and the bottom margin is the anchor's height
        // plus 48 px. An anchor not yet laid out has height 0, so the entry then sits at the
        // bottom edge.
        int size = (int) (64 * activity.getResources().getDisplayMetrics().density);
        ImageView entry = new ImageView(activity);
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(size, size, Gravity.BOTTOM | Gravity.END);
        lp.bottomMargin = anchor.getHeight() + size / 4;
        content.addView(entry, lp);
        ImageLoader.load(activity, image, entry);
        entry.setOnClickListener(v -> anchor.performClick());
        entryRef = new WeakReference<>(entry);
    }

    public boolean isShowing() {
        View entry = entryRef == null ? null : entryRef.get();
        return entry != null && entry.getParent() != null;
    }

    public void dismiss() {
        View entry = entryRef == null ? null : entryRef.get();
        if (entry != null && entry.getParent() instanceof ViewGroup) {
            ((ViewGroup) entry.getParent()).removeView(entry);
        }
        entryRef = null;
    }
}
