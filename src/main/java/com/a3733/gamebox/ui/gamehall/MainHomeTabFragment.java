/*
 * Hosts the home page's tab bar above a pager, with entries for search, the message centre and the
 * QR code, and an unread-message dot. onInitView wires the three entries and draws the dot once.
 * getTopHeight reports the height of the top bar, or 0 when it is missing.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import manager.AppSettings;
import manager.UserManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.widget.NoScrollViewPager;
import com.google.android.material.tabs.TabLayout;

public class MainHomeTabFragment extends BaseFragment {
    TabLayout tabLayout;
    ImageView ivSearchBg;
    AppCompatTextView btnSearch;
    DownloadBadgeView downloadBadgeView;
    ImageView ivMessageCenter;
    View redMessagePoint;
    TextView tvRedMessagePoint;
    ImageView ivQrCode;
    LinearLayout llTop;
    NoScrollViewPager viewPager;

    public static MainHomeTabFragment newInstance() {
        return new MainHomeTabFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_tab;
    }

    @Override
    public void onInitView(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        btnSearch.setOnClickListener(v -> SearchActivity.start(activity, btnSearch));
        ivMessageCenter.setOnClickListener(v -> MessageCenterActivity.start(activity, true));
        ivQrCode.setOnClickListener(v -> QRCodeActivity.start(activity));
        refreshRedPointView();
    }

    public int getTopHeight() {
        // Zero when the view is missing. Before layout, getHeight also returns 0.
        return llTop == null ? 0 : llTop.getHeight();
    }

    public void refreshRedPointView() {
        // Skipped while the view is not bound.
        if (redMessagePoint == null) {
            return;
        }
        // Same rule as the home page's dot: a user must be logged in and the unread flag must be
        // set.
        boolean unread = UserManager.getInstance().isLogin() && AppSettings.getInstance().hasUnreadMessage();
        redMessagePoint.setVisibility(unread ? View.VISIBLE : View.GONE);
    }
}
