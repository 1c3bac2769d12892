/*
 * Lays out the trade screen as three tab pages in a fixed order: buy, sell, bargain. Each tab has
 * a custom view whose title is bold at 20sp when selected and normal at 18sp otherwise. readIntent
 * fills selectedTabIndex and bargainTabIndex. onCreate then adds the pages, passing
 * bargainTabIndex on to MyBargainFragment, attaches the adapter, builds the tabs and finally
 * selects the requested page. The toolbar gets a custom title and a service-center button that is
 * debounced and can be hidden.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;

import util.ActivityNavigator;
import util.ClickUtils;

import app.adpopup.ClickFilter;
import app.adpopup.ItemVisibilityHelper;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.ServiceCenterActivity;
import com.google.android.material.tabs.TabLayout;

import util.DensityUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * Trade screen with a buy page, a sell page and a bargain page, opened on the tab named by EXTRA_TAB_INDEX.
 */
public class MyTradeActivity extends BaseTabActivity {

    public static final String EXTRA_TAB_INDEX = "tab_index";
    public static final String EXTRA_TAB_INDEX_BARGAIN = "tab_index_bargain";

    /**
     * These are page positions. They match the order in which onCreate calls addItem, so
     * reordering those calls changes which page each constant opens.
     */
    public static final int TAB_INDEX_ALL = 0;
    public static final int TAB_INDEX_SELL = 1;
    public static final int TAB_INDEX_BARGAIN = 2;

    public int selectedTabIndex;
    /**
     * Defaults to 0, which MyBargainFragment treats as its my sell tab.
     */
    public int bargainTabIndex;

    @Override
    public int getLayoutId() {
        return R.layout.activity_xiao_hao_new_my_trade_tablayout;
    }

    /**
     * Leaves the bargain extra unset, so the bargain page opens on its first inner tab.
     */
    public static void startViewPager(Context context, int selectedTabIndex) {
        Intent intent = new Intent(context, MyTradeActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, selectedTabIndex);
        ActivityNavigator.startActivity(context, intent);
    }

    /**
     * The bargain index picks the inner tab (my sell / my offer) of the bargain page.
     */
    public static void startViewPager(Context context, int selectedTabIndex, int bargainTabIndex) {
        Intent intent = new Intent(context, MyTradeActivity.class);
        intent.putExtra(EXTRA_TAB_INDEX, selectedTabIndex);
        intent.putExtra(EXTRA_TAB_INDEX_BARGAIN, bargainTabIndex);
        ActivityNavigator.startActivity(context, intent);
    }

    @Override
    public void readIntent() {
        Intent intent = getIntent();
        if (intent != null) {
            // A missing extra falls back to the first tab; TAB_INDEX_BARGAIN (2) is the bargain
            // page, whose inner tab bargainTabIndex picks.
            selectedTabIndex = intent.getIntExtra(EXTRA_TAB_INDEX, TAB_INDEX_ALL);
            bargainTabIndex = intent.getIntExtra(EXTRA_TAB_INDEX_BARGAIN, TAB_INDEX_ALL);
        }
    }

    @Override
    public void setupToolbar(Toolbar toolbar) {
        // Clears the built-in title so only the custom tvTitle text appears.
        toolbar.setTitle("");
        TextView tvTitle = toolbar.findViewById(R.id.tvTitle);
        View clRight = toolbar.findViewById(R.id.clRight);
        ImageView ivRight = toolbar.findViewById(R.id.ivRight);
        if (tvTitle != null)
            tvTitle.setText(R.string.my_deal);
        if (clRight != null) {
            // The service entry is hidden whenever ItemVisibilityHelper reports the service as
            // hidden for this activity.
            clRight.setVisibility((ItemVisibilityHelper.isServiceHidden(basicActivity)) ? View.GONE : View.VISIBLE);
            clRight.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Rapid repeat taps are dropped, so the service center is not opened twice.
                    if (ClickUtils.isFastClick()) {
                        return;
                    }
                    ServiceCenterActivity.start(basicActivity);
                }
            });
        }
        if (ivRight != null) {
            ivRight.setImageResource(R.mipmap.ic_service_black);
            // Adds 18dp of padding on the left and right, converted to pixels, with none on the
            // top and bottom.
            ClickFilter.setPadding(ivRight, DensityUtil.dp2px(18), 0, DensityUtil.dp2px(18), 0);
        }
        toolbar.setBackgroundColor(Color.parseColor("#F5F5F6"));
        super.setupToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        ActivityNavigator.setStatusBarLightMode(basicActivity, true);

        // setupTabs and getTabView look up tabTitles by tab position, so it needs one entry per
        // page, in page order.
        tabTitles.add(getString(R.string.buy));
        tabTitles.add(getString(R.string.sell));
        tabTitles.add(getString(R.string.bargain));

        pagerAdapter.addItem(MyTradeFragment.newInstance(MyTradeFragment.TYPE_ORDER), getString(R.string.buy));
        pagerAdapter.addItem(MyTradeFragment.newInstance(MyTradeFragment.TYPE_TRADE), getString(R.string.sell));
        // Relies on bargainTabIndex having already been read from the intent.
        pagerAdapter.addItem(MyBargainFragment.newInstance(bargainTabIndex), getString(R.string.bargain));

        // Evaluates to 1 (2 - 1), keeping one page on each side of the current one. With three
        // pages, all of them stay alive while the middle page is shown.
        viewPager.setOffscreenPageLimit(TAB_INDEX_BARGAIN - 1);
        viewPager.setAdapter(pagerAdapter);

        // Runs after setAdapter, since it reads the adapter's page count and binds the tabs to the
        // pager.
        setupTabs();

        // 选中当前的 Tab
        selectCurrentTab();
    }

    public final void selectCurrentTab() {
        // selectedTabIndex values beyond the last page are clamped by ViewPager. Since the tab
        // listener is already registered, the newly selected tab gets its selected style.
        viewPager.setCurrentItem(selectedTabIndex, true);
    }

    public View getTabView(int position) {
        View view = LayoutInflater.from(this).inflate(R.layout.item_tab_my_transaction, null);
        TextView tvTabTitle = view.findViewById(R.id.tvTabTitle);
        tvTabTitle.setText(tabTitles.get(position));
        // Tab 0 starts out styled as selected because it is the selected tab when the tabs are
        // built. Once selectCurrentTab moves to another page, the listener restyles it as
        // unselected.
        if (position == 0) {
            tvTabTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            tvTabTitle.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
        }

        return view;
    }

    public int[] tabBackgroundRes = {R.drawable.selector_new_tab1, R.drawable.selector_new_tab2};

    public List<String> tabTitles = new ArrayList<>();

    //需要在初始化 viewPager 后再调用
    public final void setupTabs() {
        // setupWithViewPager below removes these tabs and recreates one per adapter page, which is
        // why the custom views are attached only after that call.
        for (int i = 0; i < pagerAdapter.getCount(); i++) {
            tabLayout.addTab(tabLayout.newTab());
        }
        tabLayout.setupWithViewPager(viewPager);
        for (int i = 0; i < tabTitles.size(); i++) {
            // getTabAt(i) expects at least tabTitles.size() tabs; here there are three titles and
            // three pages.
            tabLayout.getTabAt(i).setCustomView(getTabView(i));
        }
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // The custom view's tvTabTitle is found through the tab's own view, so the style
                // applies only to that tab.
                TextView tv = tab.view.findViewById(R.id.tvTabTitle);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 20);
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                TextView tv = tab.view.findViewById(R.id.tvTabTitle);
                tv.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 18);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

}
