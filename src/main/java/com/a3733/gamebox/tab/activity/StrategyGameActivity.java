/*
 * Shows one strategy's game page: an info header, a horizontal strip of screenshots and a paged
 * list of introduction entries. initData reads the BeanStrategy from the launch intent,
 * setupToolbar shows its title, and initView builds both adapters once the activity is created.
 * onRefresh and onLoadMore both call loadGameInfo, which fetches by strategyId and the inherited
 * currentPage and advances that counter after each page that returns a list.
 */
package com.a3733.gamebox.tab.activity;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;

import util.ActivityNavigator;

import app.api.ApiCallback;
import app.api.ApiManager;

import manager.AppSettings;

import butterknife.BindView;

import cn.luhaoming.libraries.widget.HMRecyclerView;
import cn.luhaoming.libraries.widget.RecyclerViewHeader;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanIntroduceList;
import com.a3733.gamebox.bean.BeanStrategy;
import com.a3733.gamebox.bean.JBeanStrategyGame;
import com.a3733.gamebox.tab.adapter.GameIntroduceAdapter;
import com.a3733.gamebox.tab.adapter.ScreenshotAdapter;
import com.a3733.gamebox.widget.GameInfoHeaderView;

import java.util.List;

public class StrategyGameActivity extends BaseVestActivity {

    /**
     * startActivity stores the strategy under this key and initData reads it back.
     */
    public static String EXTRA_BEAN = "extra_bean";

    @BindView(R.id.rootLayout)
    LinearLayout rootLayout;
    @BindView(R.id.header)
    RecyclerViewHeader header;
    @BindView(R.id.headerViewInfo)
    GameInfoHeaderView mGameInfoHeaderView;
    @BindView(R.id.rvGameScreenshot)
    HMRecyclerView rvGameScreenshot;

    public Toolbar toolbar;

    /**
     * Set only from the launch intent; when no bean was passed it stays null and strategyId stays
     * empty.
     */
    public BeanStrategy strategy;
    public String strategyId = "";
    public GameIntroduceAdapter introduceAdapter;
    public String title = "";
    public ScreenshotAdapter screenshotAdapter;


    @Override
    public int getLayoutId() {
        return R.layout.activity_strategy_game;
    }

    @Override
    public void initData() {

        title = getString(R.string.strategy);

        Intent intent = getIntent();
        if (intent != null) {
            strategy = (BeanStrategy) intent.getSerializableExtra(EXTRA_BEAN);
            if (strategy != null) {
                strategyId = strategy.getId();
                title = strategy.getTitle();
            }
        }
    }

    /**
     * The reply is handled against currentPage as it is when the response arrives, so page 1 means
     * a first load or a refresh that reset the counter.
     */
    public final void loadGameInfo() {
        ApiManager.getInstance().getStrategyGame(mActivity, currentPage, strategyId, new ApiCallback<JBeanStrategyGame>() {
            @Override
            public void onOk(JBeanStrategyGame jBean) {
                JBeanStrategyGame.Data data = jBean.getData();
                if (data == null) {
                    return;
                }

                // Header info and screenshots come only with the first page, and addItems with
                // true replaces the earlier screenshots instead of appending.
                if (currentPage == 1) {
                    mGameInfoHeaderView.initData(mActivity, data.getInfo());
                    screenshotAdapter.addItems(data.getInfo().getMorepic(), true);
                }
                List<BeanIntroduceList> datas = data.getList();
                if (datas != null) {
                    // Page 1 replaces the entries and later pages append; an empty list tells the
                    // list view there is nothing more to load.
                    introduceAdapter.addItems(datas, currentPage == 1);
                    recyclerView.onOk(datas.size() > 0, null);
                    if (currentPage == 1) {
                        recyclerView.scrollToPosition(0);
                    }
                    // Advances only when a list came back. For example, a refresh loads page 1 and
                    // sets the counter to 2, so the next onLoadMore asks for page 2.
                    currentPage++;
                }
            }

            @Override
            public void onNg(int code, String msg) {
                recyclerView.onNg(code, msg);
            }
        });
    }

    /**
     * Reads toolbar, which only setupToolbar assigns, and strategy from initData, so both must run
     * before this method.
     */
    public final void initView() {
        // The white theme uses a black arrow and title on white and asks for dark status bar icons
        // so they stay visible.
        if (AppSettings.getInstance().isWhiteTheme()) {
            toolbar.setNavigationIcon(R.mipmap.ic_back_black_arrow);
            toolbar.setBackgroundColor(Color.WHITE);
            titleLayout.setBackgroundColor(Color.WHITE);
            toolbar.setTitleTextColor(Color.BLACK);
            rootLayout.setBackgroundColor(Color.WHITE);
            ActivityNavigator.setStatusBarDarkText(mActivity, true);
        }
        introduceAdapter = new GameIntroduceAdapter(mActivity, strategy);
        recyclerView.setAdapter(introduceAdapter);
        // Attached after the adapter is set so that the info header scrolls with the introduction
        // list.
        header.attachTo(recyclerView);

        screenshotAdapter = new ScreenshotAdapter(mActivity);
        rvGameScreenshot.setAdapter(screenshotAdapter);

        LinearLayoutManager layoutManager = new LinearLayoutManager(mActivity);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        rvGameScreenshot.setLayoutManager(layoutManager);
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // The title is set before the base call and comes from initData.
        toolbar.setTitle(title);
        this.toolbar = toolbar;
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        initView();
    }

    @Override
    public void onRefresh() {
        currentPage = 1;
        loadGameInfo();
    }

    @Override
    public void onLoadMore() {
        loadGameInfo();
    }

    public static void startActivity(Context context, BeanStrategy bean) {
        Intent intent = new Intent(context, StrategyGameActivity.class);
        intent.putExtra(EXTRA_BEAN, bean);
        context.startActivity(intent);
    }

}
