package com.a3733.gamebox.ui;

import bus.RxBus;

import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatTextView;

import util.ActivityNavigator;
import util.DensityUtil;

import app.api.ApiManager;
import app.api.ApiCallback;

import manager.UserManager;
import manager.UnreadMessageManager;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.MainGameLibraryAdapter;
import com.a3733.gamebox.bean.BeanGameLibraryIndex;
import com.a3733.gamebox.bean.homepage.BeanUnReadCount;
import com.a3733.gamebox.bean.rxbus.LogoutEvent;
import com.a3733.gamebox.download.DownloadBadgeView;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.game.SearchActivity;
import com.a3733.gamebox.ui.manage.AppManagerActivity;
import com.a3733.gamebox.ui.user.MessageCenterActivity;
import com.jakewharton.rxbinding2.view.RxView;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.concurrent.TimeUnit;

/**
 * Home tab that shows the game library list under a top bar with search, download manager and
 * message center entries.
 */
@Deprecated
public class MainGameLibraryFragment extends BaseRecyclerFragment {


    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.btnSearch)
    AppCompatTextView btnSearch;
    @BindView(R.id.downloadBadgeView)
    DownloadBadgeView downloadBadgeView;
    @BindView(R.id.ivMessageCenter)
    ImageView ivMessageCenter;
    @BindView(R.id.redMessagePoint)
    View redMessagePoint;
    @BindView(R.id.tv_redMessagePoint)
    TextView tvRedMessagePoint;
    @BindView(R.id.ivQrCode)
    ImageView ivQrCode;

    public MainGameLibraryAdapter adapter;
    public Disposable loginSubscription;
    public Disposable unreadSubscription;

    /**
     * Read from the "trans_status_bar" argument; when true the root layout is padded down by the
     * status bar height.
     */
    public boolean transStatusBar;

    /**
     * The flag goes through the arguments bundle so it survives the fragment being recreated by
     * the system.
     */
    public static MainGameLibraryFragment newInstance(boolean transStatusBar) {
        MainGameLibraryFragment fragment = new MainGameLibraryFragment();
        Bundle bundle = new Bundle();
        bundle.putBoolean("trans_status_bar", transStatusBar);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_game_library;
    }

    @Override
    public void initArguments() {
        Bundle arguments = getArguments();
        // A fragment created without newInstance has no arguments and keeps transStatusBar false.
        if (arguments != null) {
            transStatusBar = arguments.getBoolean("trans_status_bar", false);
        }
    }

    @Override
    public void initViews(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initViews(view, container, savedInstanceState);

        if (transStatusBar) {
            int statusBarHeight = DensityUtil.getStatusBarHeight(getResources());
            rootLayout.setPadding(0, statusBarHeight, 0, 0);
        }

        initTopBar();
        initListener();
        initAdapter();

        // On logout the unread dot is hidden at once instead of waiting for the next unread count
        // event.
        loginSubscription = RxBus.getInstance().toObservable(LogoutEvent.class)
                .subscribe(event -> {
                    redMessagePoint.setVisibility(View.INVISIBLE);
                });

        // Unread counts arrive over RxBus; events that come while the fragment is not shown are
        // dropped, and the next shown change requests a fresh count.
        unreadSubscription = RxBus.getInstance().toObservable(BeanUnReadCount.DataBean.class).subscribe(bean -> {
            if (bean == null) {
                return;
            }
            if (isShown()) {
                // Counts above 99 show an ellipsis so the badge stays narrow, e.g. 150 gives "…"
                // and 7 gives "7".
                String unRead = bean.getSum() > 99 ? "…" : String.valueOf(bean.getSum());
                // A zero count hides the dot with INVISIBLE, so it keeps its place in the layout.
                if (bean.getSum() == 0) {
                    redMessagePoint.setVisibility(View.INVISIBLE);
                } else {
                    redMessagePoint.setVisibility(View.VISIBLE);
                    tvRedMessagePoint.setText(unRead);
                }
            }
        });
    }

    public final void initListener() {
        addClickListener(btnSearch, o -> {
            SearchActivity.start(activity, btnSearch);
        });

        // throttleFirst keeps only the first click in each one second window, so a double tap
        // opens one screen.
        RxView.clicks(downloadBadgeView).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        ActivityNavigator.start(activity, AppManagerActivity.class);
                    }
                });

        RxView.clicks(ivMessageCenter).throttleFirst(1000, TimeUnit.MILLISECONDS)
                .subscribe(new Consumer<Object>() {
                    @Override
                    public void accept(Object o) throws Exception {
                        // The message center needs a logged-in user; otherwise the login screen
                        // opens for a result instead.
                        if (!UserManager.getInstance().isLoggedIn()) {
                            LoginActivity.startForResult(activity);
                            return;
                        }
                        MessageCenterActivity.start(activity, true);
                    }
                });
    }


    /**
     * Both bus subscriptions are disposed here, after super, so the handlers stop touching this
     * fragment's views once it is destroyed.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        RxBus.dispose(loginSubscription);
        RxBus.dispose(unreadSubscription);
    }

    @Override
    public void onLoadMore() {
        loadData();
    }

    @Override
    public void onRefresh() {
        // A refresh restarts paging from the first page before loading.
        page = 1;
        loadData();
    }

    @Override
    public void onShownChanged(boolean shown, boolean visible) {
        super.onShownChanged(shown, visible);
        //显示状态变化时刷新未读消息数量
        UnreadMessageManager.getInstance().refreshUnreadCount(activity);
    }

    /**
     * Pull to refresh is switched on or off by the adapter's page state callback.
     */
    public final void initAdapter() {
        adapter = new MainGameLibraryAdapter(getActivity());
        // An empty tip means no text is shown at the end of the list.
        adapter.setNoMoreTip("");
        adapter.setCallback(new MainGameLibraryAdapter.PageStateListener() {
            @Override
            public void onPageStateChanged(boolean enable) {
                setRefreshEnable(enable);
            }
        });
        recyclerView.setAutoScrollToTop(false);
        recyclerView.setAdapter(adapter);
    }

    /**
     * Styles the shared top bar for this screen: QR entry hidden, gray search box and black icons.
     */
    public final void initTopBar() {
        ivQrCode.setVisibility(View.GONE);
        btnSearch.setBackgroundResource(R.drawable.shape_gray_radius20);
        btnSearch.setTextColor(getResources().getColor(R.color.cccccc));
        Drawable drawable = getResources().getDrawable(R.mipmap.ic_home_page_search_gray);
        // setCompoundDrawables needs explicit bounds; the search icon is drawn at 16 by 16 dp.
        drawable.setBounds(0, 0, DensityUtil.dp2px(16), DensityUtil.dp2px(16));
        btnSearch.setCompoundDrawables(drawable, null, null, null);
        downloadBadgeView.setIcon(R.mipmap.ic_toolbar_download_black);
        ivMessageCenter.setImageResource(R.mipmap.ic_home_page_notification_black);
    }

    /**
     * Every call requests the whole index and replaces the adapter items; the page value is not
     * passed to the request.
     */
    public final void loadData() {
        ApiManager.getInstance().getGameLibraryIndex(getActivity(), new ApiCallback<BeanGameLibraryIndex>() {
            @Override
            public void onOk(BeanGameLibraryIndex indexBean) {
                // A response with no data is reported as a failure with code 0 and an empty
                // message.
                if (indexBean.getData() == null) {
                    recyclerView.onNg(0, "");
                    return;
                }
                adapter.setItems(indexBean.getData());
                // false is passed to the list's onOk, and the response message goes along with it.
                recyclerView.onOk(false, indexBean.getMsg());
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });

    }

}
