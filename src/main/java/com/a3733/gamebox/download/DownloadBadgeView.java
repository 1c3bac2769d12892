/*
 * Builds in code an icon with a small red count badge pinned to its top end corner, and keeps the
 * count in step with DownloadManager. register initialises the manager, adds this view as a
 * listener once, and shows the current count right away. Each onChanged callback recomputes the
 * count from getDownloadingCount rather than from the DownloadInfo passed in. unregister stops the
 * updates, so callers pair it with register around the time the view is shown.
 */
package com.a3733.gamebox.download;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import com.a3733.gamebox.okserver.download.DownloadInfo;

/**
 * The download icon of a top bar with a red badge that counts the downloads running now. The count
 * follows the DownloadManager between register and unregister.
 */
public class DownloadBadgeView extends FrameLayout implements DownloadManager.Listener {
    private final ImageView ivIcon;
    private final TextView tvBadge;
    /**
     * Prevents the same listener from being added twice when register is called more than once.
     */
    private boolean registered;

    public DownloadBadgeView(Context context) {
        this(context, null);
    }

    public DownloadBadgeView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public DownloadBadgeView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        ivIcon = new ImageView(context);
        ivIcon.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        int pad = dp(6);
        ivIcon.setPadding(pad, pad, pad, pad);
        addView(ivIcon, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT, Gravity.CENTER));

        tvBadge = new TextView(context);
        tvBadge.setTextColor(Color.WHITE);
        tvBadge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        tvBadge.setGravity(Gravity.CENTER);
        tvBadge.setMinWidth(dp(14));
        tvBadge.setPadding(dp(3), 0, dp(3), 0);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.parseColor("#FF3B30"));
        bg.setCornerRadius(dp(7));
        tvBadge.setBackground(bg);
        tvBadge.setVisibility(View.GONE);
        // A height and minimum width of 14dp with a corner radius of 7dp give a circle for one
        // digit and a pill shape for wider text.
        addView(tvBadge, new LayoutParams(LayoutParams.WRAP_CONTENT, dp(14), Gravity.TOP | Gravity.END));
    }

    public ImageView getIconView() {
        return ivIcon;
    }

    public void setIcon(int resId) {
        ivIcon.setImageResource(resId);
    }

    public void register(Context context) {
        DownloadManager.getInstance().init(context);
        if (!registered) {
            DownloadManager.getInstance().addListener(this);
            registered = true;
        }
        updateCount();
    }

    public void unregister() {
        // Removes the listener and clears the flag even if register was never called, so a later
        // register adds the listener again.
        DownloadManager.getInstance().removeListener(this);
        registered = false;
    }

    @Override
    public void onChanged(DownloadInfo info) {
        updateCount();
    }

    private void updateCount() {
        int count = DownloadManager.getInstance().getDownloadingCount();
        // Caps the label: a count of 5 shows "5", 150 shows "99+", and 0 hides the badge.
        tvBadge.setText(count > 99 ? "99+" : String.valueOf(count));
        tvBadge.setVisibility(count > 0 ? View.VISIBLE : View.GONE);
    }

    private int dp(float dp) {
        // The cast truncates toward zero: at density 2.75, dp(7) is 19.25 and becomes 19 px.
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, getResources().getDisplayMetrics());
    }
}
