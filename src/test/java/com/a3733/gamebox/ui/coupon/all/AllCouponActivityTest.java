/*
 * Opens the coupon centre and reads the empty-list text of tabs 0, 2 and 3. For each tab,
 * emptyText switches to it and waits until that tab's page-1 coupon request was sent. It then
 * settles the answers and reads tvEmpty from the page's refresh layout.
 */
package com.a3733.gamebox.ui.coupon.all;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** The coupon centre's tabs: a tab with no coupons says which coupons it has none of. */
@RunWith(RobolectricTestRunner.class)
public class AllCouponActivityTest extends WelfareScreenTest {

    private String emptyText(AllCouponActivity screen, int tab) throws Exception {
        screen.mViewPager.setCurrentItem(tab);
        AllCouponFragment page = (AllCouponFragment) screen.mTabAdapter.getItem(tab);
        // The wait uses page.tabType, so each tab is checked against its own request and not
        // against one an earlier tab sent.
        idleUntil(() -> sent(ApiEndpoints2.couponList + "?type=" + page.tabType + "&page=1"));
        settleRequests();
        return ((TextView) page.mRefreshLayout.findViewById(R.id.tvEmpty)).getText().toString();
    }

    @Test
    public void emptyTabsNameTheirOwnCoupons() throws Exception {
        AllCouponActivity screen = Robolectric.buildActivity(AllCouponActivity.class,
                new Intent(host, AllCouponActivity.class)).setup().get();
        assertEquals("暂无热门代金券", emptyText(screen, 0));
        assertEquals("暂无最高优惠代金券", emptyText(screen, 2));
        assertEquals("暂无最近上新代金券", emptyText(screen, 3));
    }
}
