/*
 * One trade page of the trade screen: either the buy-order page or the sell-listing page, each
 * split into status sub-tabs backed by TabMyTradeChildFragment. newInstance stores the type under
 * one of two argument keys. readArguments reads both keys with a default of -1, so at most one of
 * orderTabType and tradeTabType matches its constant. setupTabs then adds three order tabs or five
 * sale tabs. On the sell page, the first time it is shown, a polish tip dialog is queued unless
 * the user turned it off or already acknowledged it today.
 */
package com.a3733.gamebox.ui.xiaohao;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.Nullable;

import util.ActivityNavigator;
import util.LogUtils2;

import manager.UserManager2;

import butterknife.BindView;

import cn.luhaoming.libraries.base.HMFragmentPagerAdapter;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabFragment;
import com.a3733.gamebox.widget.dialog.Common3Dialog;
import com.google.android.material.tabs.TabLayout;

import common.StringUtils;

public class MyTradeFragment extends BaseTabFragment {

    public static final String ARG_PAGER_MY_ORDER = "pager_my_order";
    public static final String ARG_PAGER_MY_TRADE = "pager_my_trade";
    public static final int TYPE_ORDER = 1;
    public static final int TYPE_TRADE = 2;

    @BindView(R.id.tabLayout)
    TabLayout tabLayout;

    public int orderTabType;
    public int tradeTabType;

    /**
     * A type other than 1 or 2 writes no argument. Both fields then read -1 and the page ends up
     * with no sub-tabs.
     */
    public static MyTradeFragment newInstance(int type) {
        Bundle args = new Bundle();
        if (type == TYPE_ORDER)
            args.putInt(ARG_PAGER_MY_ORDER, type);
        else if (type == TYPE_TRADE)
            args.putInt(ARG_PAGER_MY_TRADE, type);
        MyTradeFragment fragment = new MyTradeFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutId() {
        return R.layout.fragment_xiao_hao_my_new_trade_tablayout;
    }

    @Override
    public void readArguments() {
        Bundle arguments = getArguments();
        // Each field is -1 unless its own key was written, so a TYPE_ORDER page has tradeTabType
        // == -1, and the reverse for TYPE_TRADE.
        orderTabType = arguments.getInt(ARG_PAGER_MY_ORDER, -1);
        tradeTabType = arguments.getInt(ARG_PAGER_MY_TRADE, -1);
    }

    @Override
    public void initView(View view, ViewGroup container, Bundle savedInstanceState) {
        super.initView(view, container, savedInstanceState);

        setupTabs();

        viewPager.setAdapter(pagerAdapter);
        tabLayout.setupWithViewPager(viewPager);
        // With no sub-tabs (an unknown type), getCount() is 0 and the strip is hidden. Buy pages
        // have 3 sub-tabs and sell pages have 5, so the strip is shown for both.
        tabLayout.setVisibility(pagerAdapter.getCount() > 1 ? View.VISIBLE : View.GONE);
    }

    public final void setupTabs() {
        pagerAdapter = new HMFragmentPagerAdapter(getChildFragmentManager());
        if (orderTabType == TYPE_ORDER) {
            // The number passed selects which list the child shows. Per the titles, 1 to 3 are the
            // buy states (all, to be paid, purchased) and 4 to 8 are the sale states (all, under
            // review, on sale, sold, removed).
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(1),
                    getString(R.string.whole));
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(2),
                    getString(R.string.to_be_paid));
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(3),
                    getString(R.string.purchased));
        }
        if (tradeTabType == TYPE_TRADE) {
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(4),
                    getString(R.string.whole));
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(5),
                    getString(R.string.under_review));
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(6),
                    getString(R.string.under_sale));
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(7),
                    getString(R.string.sold));
            pagerAdapter.addItem(TabMyTradeChildFragment.newInstance(8),
                    getString(R.string.removed_from_the_shelf));
        }
    }

    public final void showPolishTipDialog() {
        // Once the user picks "do not prompt again", the tip is never shown.
        if (UserManager2.getInstance().isPolishTipDisabled()) {
            return;
        }
        if (StringUtils.isToday(UserManager2.getInstance().getPolishTipTime()))
            return;

        final Common3Dialog dialogPolishTip = new Common3Dialog(activity, true);
        dialogPolishTip.setMsg(getString(R.string.polish_trumpet_msg));
        dialogPolishTip.setPositiveBtn(getString(R.string.i_got_it), new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Records the current time, which makes the isToday check above suppress the tip
                // until the next day.
                UserManager2.getInstance().setPolishTipTime(System.currentTimeMillis());
            }
        });
        dialogPolishTip.setCancelBtn(getString(R.string.do_not_prompt_again), new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                UserManager2.getInstance().disablePolishTip();
            }
        });
        // The dialog is shown 500 ms later, posted on tabLayout. It is skipped if the activity is
        // finishing by then.
        tabLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (!ActivityNavigator.isFinishing(activity))
                    dialogPolishTip.show();
            }
        }, 500);
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onShownChanged(boolean isShown, boolean isFirstShown) {
        super.onShownChanged(isShown, isFirstShown);
        LogUtils2.e("isShown >>> " + isShown);
        LogUtils2.e("isFirstShown >>> " + isFirstShown);
        // 首次显示该 Tab 时的逻辑
        if (tradeTabType == TYPE_TRADE) { // 表示可以抛售
            if (isFirstShown)
                showPolishTipDialog();
        }
    }
}
