/*
 * Shows a tip in a popup below an anchor view once, then clears the UserManager2 guide flag so
 * later calls do nothing.
 */
package router;

import android.app.Activity;
import android.graphics.Color;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import manager.UserManager2;

/** Points a new user once at a welfare entry, with a tip under it that a tap closes. */
public class GuideManager {

    private static final GuideManager INSTANCE = new GuideManager();

    public static GuideManager getInstance() {
        return INSTANCE;
    }

    public void showGuide(Activity activity, View anchor) {
        // Stops unless the guide flag in UserManager2 is still set.
        if (activity == null || activity.isFinishing() || anchor == null || !UserManager2.getInstance().isShowGuide()) {
            return;
        }
        // Posted so it runs after the anchor is laid out; by then the activity may be finishing or
        // the anchor detached, so both are checked again.
        anchor.post(() -> {
            if (activity.isFinishing() || anchor.getWindowToken() == null) {
                return;
            }
            TextView tip = new TextView(activity);
            tip.setText("点这里领福利");
            tip.setTextColor(Color.WHITE);
            tip.setBackgroundColor(Color.parseColor("#CC000000"));
            // Padding is 8 dp across and 4 dp vertically; at density 2.0 that is 16 and 8 pixels.
            int pad = (int) (8 * activity.getResources().getDisplayMetrics().density);
            tip.setPadding(pad, pad / 2, pad, pad / 2);
            tip.setGravity(Gravity.CENTER);
            PopupWindow popup = new PopupWindow(tip, ViewGroup.LayoutParams.WRAP_CONTENT,
                    ViewGroup.LayoutParams.WRAP_CONTENT, false);
            popup.setOutsideTouchable(true);
            // A tap on the tip itself closes it.
            tip.setOnClickListener(v -> popup.dismiss());
            popup.showAsDropDown(anchor);
            // The flag is cleared only after the popup was shown, so an attempt dropped by the
            // inner check leaves the guide for a later call.
            UserManager2.getInstance().setShowGuide(false);
        });
    }
}
