/*
 * Shows the user's rebates as a tab screen with one tab, MyfanliTabFragment for index 0, titled
 * my_rebate. The tab strip is hidden. The contact view at the bottom opens ContactHelper2's
 * contact screen.
 */
package com.a3733.gamebox.ui.fanli;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import util.ActivityNavigator;

import app.adpopup.ContactHelper2;

import butterknife.BindView;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

public class MyFanliActivity extends BaseTabActivity {

    @BindView(R.id.clContactCustomerService)
    View clContactCustomerService;

    public static void start(Context context) {
        ActivityNavigator.start(context, new Intent(context, MyFanliActivity.class));
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_fanli;
    }

    @Override
    public void initToolbar() {
        super.initToolbar();
        setTitleText(getString(R.string.my_rebate));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The tab must be added before setupViewPager, which attaches the pager adapter holding
        // it.
        mPagerAdapter.addItem(MyfanliTabFragment.newInstance(0), getString(R.string.my_rebate));
        setupViewPager();
        // Hidden because only one tab is added, so a strip would show a single label.
        mTabLayout.setVisibility(View.GONE);
        clContactCustomerService.setOnClickListener(v -> ContactHelper2.openContact(this));
    }
}
