package hmy.cloud;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.a3733.gamebox.app.App;

import java.lang.ref.WeakReference;

/**
 * The small floating window a cloud game shrinks to, and the play settings it keeps. While the
 * game is in mini mode, dialogs go into the floating window instead of a window of their own.
 */
public class FloatWindowManager {

    private static final String PREFS = "cloud_float_window";

    private static final FloatWindowManager INSTANCE = new FloatWindowManager();

    private WeakReference<ViewGroup> containerRef;
    private boolean miniMode;

    public static FloatWindowManager getInstance() {
        return INSTANCE;
    }

    public boolean isMiniMode() {
        // Counts only while the container is still attached. A leftover flag with the window gone
        // reads false.
        return miniMode && isShowing();
    }

    public boolean isShowing() {
        ViewGroup container = containerRef == null ? null : containerRef.get();
        return container != null && container.isAttachedToWindow();
    }

    public void addDialogView(View view) {
        ViewGroup container = containerRef == null ? null : containerRef.get();
        // Without a live container the view is dropped and no dialog is shown.
        if (container == null || view == null) {
            return;
        }
        // A view can have only one parent. It is detached first, because addView throws
        // IllegalStateException otherwise.
        if (view.getParent() instanceof ViewGroup) {
            ((ViewGroup) view.getParent()).removeView(view);
        }
        container.addView(view);
    }

    public boolean getBoolean(String key, boolean def) {
        // Private preferences file cloud_float_window. App.app must already be set.
        return App.app.getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, def);
    }
}
