package manager;

import android.app.Activity;
import android.graphics.Color;
import android.graphics.PorterDuff;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.material.tabs.TabLayout;

import image.ImageLoader;

/**
 * The themed top bar of the main tabs: a configured background image and, on a dark one, white
 * tabs and icons with light status bar text. Without a configured image the bars keep their own
 * look.
 */
public class FloatImageManager {

    private static final FloatImageManager INSTANCE = new FloatImageManager();

    public static FloatImageManager getInstance() {
        return INSTANCE;
    }

    /**
     * Dark only when an image is configured and flagged dark; the flag alone changes nothing.
     */
    public boolean isDarkBackground() {
        return !TextUtils.isEmpty(AppSettings.getInstance().getTopBarBg()) && AppSettings.getInstance().isTopBarDark();
    }

    public boolean isDarkModeOfStatusBar() {
        return isDarkBackground();
    }

    public void applyTopBar(Activity activity, ImageView ivTopBarBg, TabLayout tabLayout, View... icons) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        String bg = AppSettings.getInstance().getTopBarBg();
        if (ivTopBarBg != null) {
            // Visibility is set on every call, so clearing the configured image hides one shown
            // earlier.
            ivTopBarBg.setVisibility(TextUtils.isEmpty(bg) ? View.GONE : View.VISIBLE);
            if (!TextUtils.isEmpty(bg)) {
                ImageLoader.load(activity, bg, ivTopBarBg);
            }
        }
        // On a light or missing background the colours are left as they are; this method never
        // restores colours it set earlier.
        if (!isDarkBackground()) {
            return;
        }
        if (tabLayout != null) {
            // Unselected tabs are white at 0xCC alpha, about 80 percent opaque; the selected tab
            // is solid white.
            tabLayout.setTabTextColors(Color.parseColor("#CCFFFFFF"), Color.WHITE);
            tabLayout.setSelectedTabIndicatorColor(Color.WHITE);
        }
        // Views other than ImageView and TextView are skipped; an empty icon list is fine.
        for (View icon : icons) {
            if (icon instanceof ImageView) {
                ((ImageView) icon).setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
            } else if (icon instanceof TextView) {
                ((TextView) icon).setTextColor(Color.WHITE);
            }
        }
    }

    /**
     * applyTopBarStyle, attach and show are plain aliases of applyTopBar.
     */
    public void applyTopBarStyle(Activity activity, ImageView ivTopBarBg, TabLayout tabLayout, View... icons) {
        applyTopBar(activity, ivTopBarBg, tabLayout, icons);
    }

    public void attach(Activity activity, ImageView ivTopBarBg, TabLayout tabLayout, View... icons) {
        applyTopBar(activity, ivTopBarBg, tabLayout, icons);
    }

    public void show(Activity activity, ImageView ivTopBarBg, TabLayout tabLayout, View... icons) {
        applyTopBar(activity, ivTopBarBg, tabLayout, icons);
    }

    /** Tints the menu icon of the main screen like the top bar. */
    public void attachMenu(Activity activity, ImageView ivMenu) {
        if (ivMenu != null && isDarkBackground()) {
            ivMenu.setColorFilter(Color.WHITE, PorterDuff.Mode.SRC_IN);
        }
    }

    /** The tab buttons show no theme red points of their own; theirs come from the unread counts. */
    public void bindRedPoints(View... tabs) {
    }

    /**
     * Nothing to release; the manager keeps no views or other state.
     */
    public void onExit() {
    }
}
