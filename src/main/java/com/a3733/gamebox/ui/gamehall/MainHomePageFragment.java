/*
 * Holds the home page's top bar: entries for search, the message centre and the QR code, plus a
 * red dot for unread messages. onInitView wires the three entries and sets the dot once. refresh
 * asks UnreadMessageManager to update and then redraws the dot from the current settings.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatTextView;

import manager.AppSettings;
import manager.UnreadMessageManager;
import manager.UserManager;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.etc.QRCodeActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.a3733.gamebox.widget.AutoHeightBanner;

public class MainHomePageFragment extends BaseFragment {
    @BindView(R.id.banner)
    AutoHeightBanner mBanner;
    @BindView(R.id.ivBg)
    ImageView ivBg;
    @BindView(R.id.rlSearch)
    RelativeLayout rlSearch;
    @BindView(R.id.ivSearchBg)
    ImageView ivSearchBg;
    @BindView(R.id.viewSearch)
    View viewSearch;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.fabService)
    View fabService;
    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;
    @BindView(R.id.rootLayout)
    FrameLayout rootLayout;
    @BindView(R.id.ivLimitWelfareCertification)
    ImageView ivLimitWelfareCertification;
    @BindView(R.id.ivFirstReceiveCoupon)
    ImageView ivFirstReceiveCoupon;
    @BindView(R.id.ivUserRegression)
    ImageView ivUserRegression;
    @BindView(R.id.llWelfareEnter)
    LinearLayout llWelfareEnter;
    @BindView(R.id.ivSvip)
    ImageView ivSvipBtn;

    public static MainHomePageFragment newInstance() {
        return new MainHomePageFragment();
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_page;
    }

    @Override
    public void onInitView(View view, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onInitView(view, container, savedInstanceState);
        // Both the search row and the search button open the same search screen, and the button is
        // passed to start.
        View.OnClickListener openSearch = v -> SearchActivity.start(activity, btnSearch);
        rlSearch.setOnClickListener(openSearch);
        btnSearch.setOnClickListener(openSearch);
        ivMessageCenter.setOnClickListener(v -> MessageCenterActivity.start(activity, true));
        ivQrCode.setOnClickListener(v -> QRCodeActivity.start(activity));
        refreshRedPointView();
    }

    public void refresh() {
        // The dot is redrawn right after the refresh is requested, using whatever AppSettings
        // holds at that moment.
        UnreadMessageManager.getInstance().refresh(activity);
        refreshRedPointView();
    }

    public void refreshRedPointView() {
        // refresh is public and can run while the views are not bound, so a null dot is skipped.
        if (redMessagePoint == null) {
            return;
        }
        // The dot shows only when a user is logged in and the stored unread flag is set. Being
        // logged out always hides it.
        boolean unread = UserManager.getInstance().isLogin() && AppSettings.getInstance().hasUnreadMessage();
        redMessagePoint.setVisibility(unread ? View.VISIBLE : View.GONE);
    }
}
