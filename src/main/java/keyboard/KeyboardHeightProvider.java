package keyboard;

import android.app.Activity;
import android.graphics.Rect;
import android.view.View;
import android.view.ViewTreeObserver;

/**
 * Watches an activity's window for the soft keyboard and reports when it opens (with its height
 * in pixels) and closes. Watching starts on construction and ends with the window.
 */
public class KeyboardHeightProvider implements ViewTreeObserver.OnGlobalLayoutListener {

    public interface KeyboardHeightListener {

        void onKeyboardShown(int height);

        void onKeyboardHidden(int height);
    }

    private final View rootView;
    private final KeyboardHeightListener listener;
    private final Rect visible = new Rect();
    /**
     * -1 matches no value reported below (always 0 or more), so the first layout always reports.
     */
    private int lastHeight = -1;

    public KeyboardHeightProvider(Activity activity, KeyboardHeightListener listener) {
        this.listener = listener;
        this.rootView = activity.getWindow().getDecorView();
        rootView.getViewTreeObserver().addOnGlobalLayoutListener(this);
    }

    @Override
    public void onGlobalLayout() {
        rootView.getWindowVisibleDisplayFrame(visible);
        int screenHeight = rootView.getRootView().getHeight();
        // Height hidden below the visible frame, never negative; e.g. screen 2400 px with visible
        // bottom 1500 gives 900.
        int height = Math.max(0, screenHeight - visible.bottom);
        // Below a sixth of the screen the difference is the navigation bar, not a keyboard.
        boolean shown = height > screenHeight / 6;
        int reported = shown ? height : 0;
        // Only changes are reported, so repeated layouts at the same height stay silent; without a
        // listener lastHeight is left as it was.
        if (reported == lastHeight || listener == null) {
            return;
        }
        lastHeight = reported;
        if (shown) {
            listener.onKeyboardShown(height);
        } else {
            // A hidden keyboard always reports 0, whatever the leftover difference was.
            listener.onKeyboardHidden(0);
        }
    }
}
