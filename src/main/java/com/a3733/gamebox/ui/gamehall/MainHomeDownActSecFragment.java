/*
 * Shows one game's download activity page inside a scroll view and reports scroll progress to
 * whoever owns the header. newInstance stores the game item and a header height in the arguments.
 * readArguments restores them, and onInitView wires refresh, scroll and click listeners, shows the
 * item's banner and explanation at once, and then requests fuller info for the same item. When
 * that info arrives, showInfo draws it over the first values. Through the ScrollHeaderTarget
 * methods a parent sets a ScrollListener, receives an alpha from 0 to 1 as the page scrolls, and
 * can scroll the page back to the top.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import app.api.ApiCallback;
import app.api.ApiManager;

import app.scroll.ScrollHeaderTarget;
import app.scroll.ScrollListener;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.bean.homepage.JBeanHomeDownActInfo;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.game.GameDetailActivity;
import com.a3733.gamebox.ui.user.InviteFriendsActivity;
import com.bumptech.glide.Glide;

import util.ToastUtils;

public class MainHomeDownActSecFragment extends BaseFragment implements ScrollHeaderTarget {
    @BindView(R.id.rootLayout)
    View rootLayout;
    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.rvHeader)
    RelativeLayout rvHeader;
    @BindView(R.id.banner)
    ImageView mBanner;
    @BindView(R.id.edgeTransparentView)
    View edgeTransparentView;
    @BindView(R.id.ivDownload)
    View ivDownload;
    @BindView(R.id.item1)
    View item1;
    @BindView(R.id.item2)
    View item2;
    @BindView(R.id.item3)
    View item3;
    @BindView(R.id.rvCouponEachDay)
    RecyclerView rvCouponEachDay;
    @BindView(R.id.btnCj)
    Button btnCj;
    @BindView(R.id.tvTaskNum)
    TextView tvTaskNum;
    @BindView(R.id.tvTaskTitle)
    TextView tvTaskTitle;
    @BindView(R.id.ivGift)
    ImageView ivGift;
    @BindView(R.id.btnGet)
    Button btnGet;
    @BindView(R.id.ivGiftExpand)
    ImageView ivGiftExpand;
    @BindView(R.id.btnGetExpand)
    Button btnGetExpand;
    @BindView(R.id.tvTaskTip)
    TextView tvTaskTip;
    @BindView(R.id.rvInvite)
    RecyclerView rvInvite;
    @BindView(R.id.btnInvite)
    Button btnInvite;
    @BindView(R.id.tvInviteTip)
    TextView tvInviteTip;

    /**
     * The item this page is about. When it is null the page stays blank and requestData makes no
     * server call.
     */
    private JBeanHomeDownAct.DataBean.GameListBean gameBean;
    /**
     * Scroll distance in pixels over which the header alpha rises from 0 to 1. Zero means full
     * alpha at once.
     */
    private int headerHeight;
    private ScrollListener scrollListener;

    public static MainHomeDownActSecFragment newInstance(JBeanHomeDownAct.DataBean.GameListBean item, int height) {
        MainHomeDownActSecFragment fragment = new MainHomeDownActSecFragment();
        Bundle bundle = new Bundle();
        bundle.putSerializable("item", item);
        bundle.putInt("height", height);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_down_act_sec;
    }

    @Override
    public void readArguments() {
        Bundle bundle = getArguments();
        if (bundle != null) {
            gameBean = (JBeanHomeDownAct.DataBean.GameListBean) bundle.getSerializable("item");
            headerHeight = bundle.getInt("height");
        }
    }

    @Override
    public void onInitView(View rootView, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        super.onInitView(rootView, container, savedInstanceState);
        // Pull-to-refresh reloads the same item, and requestData clears the spinner on every path.
        swipeRefreshLayout.setOnRefreshListener(this::requestData);
        // Fires on each scroll change of the scroll view, so the parent header's alpha follows the
        // scroll position.
        scrollview.getViewTreeObserver().addOnScrollChangedListener(this::setMainHeaderViewAlpha);
        // The banner and the download icon share one listener that opens the game's detail page.
        // It does nothing when there is no item.
        View.OnClickListener openGame = v -> {
            if (gameBean != null) {
                GameDetailActivity.start(activity, gameBean.getGameId(), gameBean.getClassId());
            }
        };
        mBanner.setOnClickListener(openGame);
        ivDownload.setOnClickListener(openGame);
        btnInvite.setOnClickListener(v -> InviteFriendsActivity.start(activity));
        // Draws the argument's values first so the page is not empty while the request runs.
        showInfo(gameBean);
        requestData();
    }

    private void requestData() {
        if (gameBean == null) {
            // The spinner is cleared here too; otherwise a pull with no item would leave it
            // spinning.
            swipeRefreshLayout.setRefreshing(false);
            return;
        }
        ApiManager.getInstance().requestHomeDownActInfo(activity, gameBean.getId(), new ApiCallback<JBeanHomeDownActInfo>() {
            @Override
            public void onOk(JBeanHomeDownActInfo bean) {
                swipeRefreshLayout.setRefreshing(false);
                // Each level of the reply may be null. Only a complete chain replaces the shown
                // info; otherwise the earlier values stay.
                if (bean.getData() != null && bean.getData().getList() != null && bean.getData().getList().getInfo() != null) {
                    showInfo(bean.getData().getList().getInfo());
                }
            }

            @Override
            public void onNg(int code, String msg) {
                swipeRefreshLayout.setRefreshing(false);
                ToastUtils.show(activity, msg);
            }
        });
    }

    /**
     * The background image loads only when its URL is non-empty, so an empty URL keeps the current
     * banner. The explanation text is set even when it is null, which clears the text view.
     */
    private void showInfo(JBeanHomeDownAct.DataBean.GameListBean info) {
        if (info == null) {
            return;
        }
        if (!TextUtils.isEmpty(info.getBgImg())) {
            Glide.with(this).load(info.getBgImg()).into(mBanner);
        }
        tvTaskTip.setText(info.getExplain());
    }

    @Override
    public void setOnScrollListener(ScrollListener onScrollListener) {
        // Kept for later scrolls. No alpha is reported while it is null.
        scrollListener = onScrollListener;
    }

    @Override
    public void setMainHeaderViewAlpha() {
        if (scrollListener == null || scrollview == null) {
            return;
        }
        // Example: with headerHeight 200, scrollY 50 gives alpha 0.25 and scrollY 300 is capped at
        // 1. A height of 0 returns 1 without dividing.
        float alpha = headerHeight == 0 ? 1f : Math.min(1f, scrollview.getScrollY() / (float) headerHeight);
        scrollListener.onScroll(alpha, 0);
    }

    @Override
    public void backToTop() {
        if (scrollview != null) {
            // Skipped while the view is not bound.
            scrollview.smoothScrollTo(0, 0);
        }
    }
}
