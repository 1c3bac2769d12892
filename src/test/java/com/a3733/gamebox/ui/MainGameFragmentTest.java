/*
 * Uses WelfareScreenTest's host activity, canned answers and settleRequests to add
 * MainGameFragment to the host's content view. open commits synchronously, so the tab's views
 * exist on return. One test covers a coupon check that answers with null data, and one whose
 * answer arrives after the tab has been removed. Another checks that hiding and showing the tab
 * keeps the picked pager page.
 */
package com.a3733.gamebox.ui;

import static org.junit.Assert.assertEquals;

import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiEndpoints2;

/** The game tab (精选, 新游, 分类, 排行): its tabs and its first-coupon icon. */
@RunWith(RobolectricTestRunner.class)
public class MainGameFragmentTest extends WelfareScreenTest {

    private MainGameFragment open() {
        MainGameFragment tab = MainGameFragment.newInstance(false);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        return tab;
    }

    @Test
    public void couponCheckWithNoPayloadOrNoViewIsIgnored() throws Exception {
        answers.put(ApiEndpoints2.isReceiveFirstCoupon, "{\"code\":1,\"data\":null}");
        MainGameFragment tab = open();
        settleRequests();
        // With null data, the first-coupon icon stays visible.
        assertEquals(View.VISIBLE, tab.ivFirstReceiveCoupon.getVisibility());

        // the user leaves the tab before the server answers
        answers.put(ApiEndpoints2.isReceiveFirstCoupon, "{\"code\":1,\"data\":{\"isReceive\":true}}");
        MainGameFragment left = open();
        // The tab is removed before settleRequests delivers its answer, so the answer meets a
        // fragment without a view; the test only needs this to pass without an exception.
        host.getSupportFragmentManager().beginTransaction().remove(left).commitNow();
        settleRequests();
    }

    @Test
    public void returningToTheTabKeepsThePickedPage() throws Exception {
        MainGameFragment tab = open();
        tab.viewPager.setCurrentItem(1);
        host.getSupportFragmentManager().beginTransaction().hide(tab).commitNow();
        host.getSupportFragmentManager().beginTransaction().show(tab).commitNow();
        assertEquals(1, tab.viewPager.getCurrentItem());
    }
}
