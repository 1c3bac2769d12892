/*
 * Shows a weekly welfare page: a four-column grid of day entries at the top, and below it a list
 * of welfare items for the selected entry with its title and explanation. refresh calls
 * loadWeekIndex, which fetches the day entries. It selects the first entry whose default-check set
 * contains today's weekday, then calls loadWeekItem to fetch that entry's items. Tapping a day,
 * pulling to refresh and a user refresh event on the RxBus all start the same chain again.
 * Scrolling rootLayout reports scrollY divided by the top block's height to the ScrollListener as
 * a header alpha. The top block is pushed below the tab header and sized from the screen width.
 */
package com.a3733.gamebox.ui.gamehall;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import bus.RxBus;

import util.ActivityNavigator;
import util.DensityUtil;

import app.api.ApiManager;
import app.api.ApiCallback;

import manager.UserManager;

import butterknife.BindView;

import app.scroll.ScrollHeaderTarget;
import app.scroll.ScrollListener;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealIndex;
import com.a3733.gamebox.bean.homepage.JBeanHomeWeekWealItem;
import com.a3733.gamebox.ui.BaseFragment;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.gamehall.adapter.WeekWealAdapter;
import com.a3733.gamebox.ui.gamehall.adapter.WeekWealDayAdapter;

import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class MainHomeWeekWealFragment extends BaseFragment implements ScrollHeaderTarget {

    /**
     * Uses a top offset of 0, which only matters when no home tab fragment can be found.
     */
    public static MainHomeWeekWealFragment newInstance() {
        return newInstance(0);
    }

    /**
     * The height goes into the arguments under "height". readArguments copies it into topOffset,
     * which getTopHeight returns when there is no tab fragment.
     */
    public static MainHomeWeekWealFragment newInstance(int height) {
        MainHomeWeekWealFragment fragment = new MainHomeWeekWealFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("height", height);
        fragment.setArguments(bundle);
        return fragment;
    }

    @BindView(R.id.swipeRefreshLayout)
    SwipeRefreshLayout swipeRefreshLayout;
    @BindView(R.id.rootLayout)
    ScrollView rootLayout;
    @BindView(R.id.rvTop)
    RelativeLayout rvTop;
    @BindView(R.id.ivTop)
    ImageView ivTop;
    @BindView(R.id.rvWeekDay)
    RecyclerView rvWeekDay;
    @BindView(R.id.rvWeal)
    RecyclerView rvWeal;
    @BindView(R.id.tvExplain)
    TextView tvExplain;
    @BindView(R.id.tvTitle)
    TextView tvTitle;

    /**
     * This listener is set from outside and receives the alpha computed in setMainHeaderViewAlpha.
     */
    public ScrollListener scrollListener;

    /**
     * Kept so that onDestroyView can dispose the refresh-event subscription.
     */
    public Disposable subscription;
    /**
     * Both lists are created once in initView and then filled in place with clear and addAll,
     * never reassigned.
     */
    public List<JBeanHomeWeekWealIndex.DataBean.WeekItemBean> weekList;
    public List<JBeanHomeWeekWealItem.DataBean.WeekWealItemBean> wealList;
    public WeekWealAdapter wealAdapter;
    public WeekWealDayAdapter weekDayAdapter;
    /**
     * This starts as the argument value. applyTopLayout then overwrites it with the header height
     * plus 20dp.
     */
    public int topOffset;

    public MainHomeTabFragment tabFragment;

    @Override
    public int getLayoutId() {
        return R.layout.fragment_main_home_week_weal;
    }

    @Override
    public void backToTop() {
    }

    @Override
    public void readArguments() {
        // With no arguments, topOffset stays 0.
        if (getArguments() != null) {
            topOffset = getArguments().getInt("height");
        }
    }


    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        ActivityNavigator.setStatusBarDarkMode(activity, true);

        int topHeight = DensityUtil.getStatusBarHeight(getResources());
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        params.height = topHeight;

        // Looked up before applyTopLayout runs, so getTopHeight can prefer the tab fragment's
        // header height.
        tabFragment = findTabFragment();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(activity, 4);
        rvWeekDay.setLayoutManager(gridLayoutManager);
        weekList = new ArrayList<>();
        weekDayAdapter = new WeekWealDayAdapter(weekList, activity);
        // A tapped day index goes straight to loadWeekItem, which ignores indexes past the end of
        // the list.
        weekDayAdapter.setOnItemClickListener(new WeekWealDayAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index) {
                loadWeekItem(index);
            }
        });
        rvWeekDay.setAdapter(weekDayAdapter);

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(activity);
        rvWeal.setLayoutManager(linearLayoutManager);
        wealList = new ArrayList<>();
        wealAdapter = new WeekWealAdapter(wealList, activity);
        rvWeal.setAdapter(wealAdapter);
        // Turned off so the list moves with the enclosing ScrollView instead of scrolling by
        // itself.
        rvWeal.setNestedScrollingEnabled(false);

        applyTopLayout();
        initListener();
        initScrollListener();
        // This first refresh shows the spinner and starts the index request. Both of the request's
        // callbacks hide the spinner again.
        refresh();

        // A user refresh event reloads the whole page, the same as pulling down to refresh.
        subscription = RxBus.getDefault().toObservable(UserManager.RefreshEvent.class).subscribe(new Consumer<UserManager.RefreshEvent>() {
            @Override
            public void accept(@NonNull UserManager.RefreshEvent event) throws Exception {
                refresh();
            }
        });
    }

    /**
     * Without a tab fragment this returns topOffset. If no tab fragment exists, applyTopLayout
     * then turns an offset of 50 into 50 + dp2px(20).
     */
    public final int getTopHeight() {
        if (null != tabFragment) {
            return tabFragment.getTopHeight();
        }
        return topOffset;
    }

    public final void initListener() {
        swipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                refresh();
            }
        });
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onDestroyView() {
        // Disposed here so that refresh events stop reaching this fragment once its views are
        // gone.
        RxBus.dispose(subscription);
        super.onDestroyView();
    }

    @Override
    public void onShownChanged(boolean hiddenChanged, boolean show) {
        super.onShownChanged(hiddenChanged, show);
        // When the page becomes visible, the header alpha is sent again so it matches the current
        // scroll position.
        if (show)
            setMainHeaderViewAlpha();
    }

    public void refresh() {
        swipeRefreshLayout.setRefreshing(true);

        loadWeekIndex();
    }


    @Override
    public void setMainHeaderViewAlpha() {
        // The views are null when the layout is unbound, so the method does nothing then.
        if (rootLayout == null || rvTop == null) {
            return;
        }
        // Before layout the height is 0, and this check skips the division.
        if (rvTop.getHeight() > 0) {
            // For example, scrollY 150 over a height of 300 gives 0.5. The value is not clamped,
            // so scrolling past the block's height gives values above 1.
            float alpha = rootLayout.getScrollY() * 1.0F / rvTop.getHeight();
            if (scrollListener != null) {
                scrollListener.onScroll(alpha, 0);
            }
        }
    }

    @Override
    public void setOnScrollListener(ScrollListener scrollListener) {
        this.scrollListener = scrollListener;
    }

    public final void initScrollListener() {
		rootLayout.setOnScrollChangeListener(new View.OnScrollChangeListener() {
            @Override
            public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
                // Only the visible page updates the header, so a hidden page does not change its
                // alpha.
                if (isShown()) {
                    setMainHeaderViewAlpha();
                }
            }
        });
    }

    public final void loadWeekItem(int index) {
        // Out-of-range indexes are ignored, and then neither the text nor the list changes.
        if (index < weekList.size()) {
            JBeanHomeWeekWealIndex.DataBean.WeekItemBean weekItemBean = weekList.get(index);
            // The content and desc strings are rendered as HTML.
            tvExplain.setText(Html.fromHtml(weekItemBean.getContent()));
            tvTitle.setText(Html.fromHtml(weekItemBean.getDesc()));

            // The type of the chosen day decides which welfare items are requested.
            ApiManager.getInstance().requestWeekWealItem(activity, weekItemBean.getType(), new ApiCallback<JBeanHomeWeekWealItem>() {
                @Override
                public void onOk(JBeanHomeWeekWealItem jBeanHomeWeekWealItem) {
                    // If the response or its data is null, the previous items stay on screen. A
                    // failed request also leaves the list as it was.
                    if (null != jBeanHomeWeekWealItem && null != jBeanHomeWeekWealItem.getData()
                            && null != jBeanHomeWeekWealItem.getData().getInfo()) {
                        wealList.clear();
                        wealList.addAll(jBeanHomeWeekWealItem.getData().getInfo());
                        wealAdapter.notifyDataSetChanged();
                    }
                }

                @Override
                public void onNg(int errorCode, String msg) {

                }
            });
        }
    }

    public final MainHomeTabFragment findTabFragment() {
        if (activity instanceof MainActivity && ((MainActivity) activity).mTab1Fragment != null) {
            if (((MainActivity) activity).mTab1Fragment instanceof MainHomeTabFragment) {
                return (MainHomeTabFragment) ((MainActivity) activity).mTab1Fragment;
            }
        }
        return null;
    }

    public final void loadWeekIndex() {
        ApiManager.getInstance().requestWeekWealIndex(activity, new ApiCallback<JBeanHomeWeekWealIndex>() {
            @Override
            public void onOk(JBeanHomeWeekWealIndex jBeanHomeWeekWealIndex) {
                swipeRefreshLayout.setRefreshing(false);
                if (null != jBeanHomeWeekWealIndex && null != jBeanHomeWeekWealIndex.getData()
                        && null != jBeanHomeWeekWealIndex.getData().getWeeekList()) {
                    weekList.clear();
                    weekList.addAll(jBeanHomeWeekWealIndex.getData().getWeeekList());
                    //默认选择今天的福利
                    int week = Calendar.getInstance().get(Calendar.DAY_OF_WEEK) - 1;
                    // The first matching entry wins. If no entry matches, the adapter keeps
                    // whatever position it had selected before.
                    for (int i = 0; i < weekList.size(); i++) {
                        if (weekList.get(i).getDefaultCheck().contains(week)) {
                            weekDayAdapter.setSelectedPosition(i);
                            break;
                        }
                    }

                    weekDayAdapter.notifyDataSetChanged();
                    // The items for the selected day are loaded right after the grid is redrawn.
                    loadWeekItem(weekDayAdapter.getSelectedPosition());
                }
            }

            @Override
            public void onNg(int errorCode, String msg) {
                swipeRefreshLayout.setRefreshing(false);
            }
        });
    }

    public final void applyTopLayout() {
        if (ivTop != null) {
            // Posted to run later on the UI thread, after the current pass, rather than during
            // initView.
            ivTop.post(new Runnable() {
                @Override
                public void run() {
                    //适配大屏 图片大小强制按照375的大小设计，然后缩放
                    final int[] wh = DensityUtil.getScreenSize(activity);
                    // The image is designed 308 units tall on a 375-unit-wide screen. A
                    // 1080px-wide screen gives 1080 / 375 * 308 = 887.04, which becomes 887px.
                    int imgWidth = (int) (wh[0] * 1.0 / 375 * 308);

                    // This uses the header height from the tab fragment when one was found, then
                    // adds a 20dp gap.
                    topOffset = getTopHeight() + DensityUtil.dp2px(20.0F);
                    // The cast requires rvTop to sit inside a LinearLayout, and the cast below
                    // requires ivTop to sit inside a RelativeLayout. Otherwise the casts throw.
                    LinearLayout.LayoutParams llp = (LinearLayout.LayoutParams) rvTop.getLayoutParams();
                    llp.setMargins(0, topOffset, 0, 0);
                    llp.height = imgWidth;
                    rvTop.setLayoutParams(llp);

                    RelativeLayout.LayoutParams rlp = (RelativeLayout.LayoutParams) ivTop.getLayoutParams();
                    rlp.height = imgWidth;
                    ivTop.setLayoutParams(rlp);
                }
            });
        }
    }
}
