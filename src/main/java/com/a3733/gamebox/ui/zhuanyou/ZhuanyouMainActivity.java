/*
 * Hosts a two-tab pager for the transfer center: a tab listing games that can be transferred into,
 * and a tab listing transfer records. It subscribes to String events on RxBus, and a "trans_form"
 * event switches to the records tab and refreshes it. The subscription is disposed in onDestroy.
 * An action-bar item opens the transfer explanation page in a web view.
 */
package com.a3733.gamebox.ui.zhuanyou;

import bus.RxBus;

import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.core.view.MenuItemCompat;

import util.ClickUtils;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;
import com.a3733.gamebox.widget.TextActionProvider;

import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;

/**
 * 转游中心
 */
public class ZhuanyouMainActivity extends BaseTabActivity {

    /**
     * Bus subscription created in onCreate and disposed in onDestroy.
     */
    public Disposable subscription;
    /**
     * Kept so that a bus event can refresh the records tab directly.
     */
    public TabZhuanyouRecordFragment recordFragment;

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initToolbar(Toolbar toolbar) {
        toolbar.setTitle(getString(R.string.tour_center));
        super.initToolbar(toolbar);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        subscription = RxBus.getInstance().toObservable(String.class).subscribe(new Consumer<String>() {
            @Override
            public void accept(@NonNull String data) throws Exception {
                if ("trans_form".equals(data)) {
                    // Index 1 is the records tab because it is the second tab added below.
                    viewPager.setCurrentItem(1);
                    if (recordFragment != null) recordFragment.onRefresh();
                }
            }
        });

        pagerAdapter.addItem(new TabZhuanyouGameFragment(), getString(R.string.new_tour_transfer_in));

        recordFragment = new TabZhuanyouRecordFragment();
        pagerAdapter.addItem(recordFragment,
                getString(R.string.travel_records));
        // Called only after both tabs are added, so the pager is set up with both pages.
        setupViewPager();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.menu_trans_form, menu);

        MenuItem item = menu.findItem(R.id.action_trans_form);
        TextActionProvider actionProvider = (TextActionProvider) MenuItemCompat.getActionProvider(item);

        actionProvider.setText(getString(R.string.tour_description));
        actionProvider.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Rapid repeated taps are dropped so the web page is not opened twice.
                if (ClickUtils.isFastClick()) return;

                WebViewActivity.start(mActivity, ApiEndpoints2.H5PageUrls.zyExplainUrl());
            }
        });

        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public void onDestroy() {
        // Disposing before super.onDestroy stops further bus events from reaching a closing
        // activity.
        RxBus.unsubscribe(subscription);
        super.onDestroy();
    }

}
