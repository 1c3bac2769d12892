package helper;

import android.app.Activity;

import java.lang.ref.WeakReference;

import util.ActivityNavigator;

import com.a3733.gamebox.widget.LottieTabView;

/**
 * Keeps the welfare tab of the main screen, so that it can be redrawn in its current state once
 * the screen is up.
 */
public class FuliTabHelper {

    /**
     * Weak, so a destroyed main screen's tab is not kept.
     */
    private static WeakReference<LottieTabView> tabRef = new WeakReference<>(null);

    public static void bind(Activity activity, LottieTabView tab) {
        tabRef = new WeakReference<>(tab);
    }

    public static void refresh(Activity activity) {
        LottieTabView tab = tabRef.get();
        if (tab == null || ActivityNavigator.isInvalid(activity)) {
            return;
        }
        // Re-applies the tab's current selection, which redraws it without changing which tab is
        // chosen.
        tab.setChecked(tab.isSelected());
    }
}
