package helper;

import android.app.Activity;
import android.view.View;

import java.lang.ref.WeakReference;

/** The floating entry shown over the welfare tab of the main screen. */
public class FloatingEntryManager {

    private static final FloatingEntryManager INSTANCE = new FloatingEntryManager();

    private WeakReference<View> anchorRef;

    public static FloatingEntryManager getInstance() {
        return INSTANCE;
    }

    public void attach(Activity activity, View anchor) {
        if (activity == null || anchor == null || activity.isFinishing()) {
            return;
        }
        anchorRef = new WeakReference<>(anchor);
    }

    public boolean isShowing() {
        View anchor = anchorRef == null ? null : anchorRef.get();
        return anchor != null && anchor.isShown();
    }

    public void dismiss() {
        anchorRef = null;
    }
}
