/*
 * Tab screen on the shared tab layout. checkTabByPosition moves the pager to a page with a smooth
 * scroll and does nothing while mViewPager is null.
 */
package com.a3733.cwbgamebox.ui.home.cloudgame;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.BaseTabActivity;

/**
 * PC 云游戏详情
 */
public class PcCloudGameDetailActivity extends BaseTabActivity {

    @Override
    public int getLayoutId() {
        return R.layout.activity_tablayout;
    }

    public void checkTabByPosition(int position) {
        if (mViewPager != null) {
            mViewPager.setCurrentItem(position, true);
        }
    }
}
