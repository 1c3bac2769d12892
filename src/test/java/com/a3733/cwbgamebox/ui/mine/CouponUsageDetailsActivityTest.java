/*
 * Checks that a split coupon in CouponFragment links to its usage records, using the canned
 * answers, host activity and helpers inherited from WelfareScreenTest. The fragment is attached to
 * the host; the test waits for both coupons and follows the first coupon's usage link.
 * CouponUsageDetailsActivity then has to request that coupon's log and show each record's amount
 * and formatted time.
 */
package com.a3733.cwbgamebox.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.coupon.mine.CouponFragment;

/** My coupons: a split coupon's 使用明细 opens its usage records with their times. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class CouponUsageDetailsActivityTest extends WelfareScreenTest {

    @Test
    public void splitCouponShowsItsUses() throws Exception {
        // Two coupons: a type 7 with id 91, the one expected to show 使用明细, and a type 1, which is
        // expected to hide it.
        answers.put(ApiEndpoints2.myCoupon, "{\"code\":1,\"data\":{\"couponList\":["
                + "{\"id\":\"91\",\"title\":\"Split 30\",\"money\":\"30\",\"reachMoney\":\"0\",\"type\":7},"
                + "{\"id\":\"92\",\"title\":\"Five off\",\"money\":\"5\",\"reachMoney\":\"50\",\"type\":1}]}}");
        answers.put(ApiEndpoints2.splitCouponLog, "{\"code\":1,\"data\":{\"list\":["
                + "{\"game_title\":\"Star Sea\",\"money\":\"10\",\"create_time\":\"1764583200\"},"
                + "{\"game_title\":\"Iron Road\",\"money\":\"8\",\"create_time\":\"1764797400\"}]}}");
        CouponFragment coupons = CouponFragment.newInstance(0);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, coupons).commitNow();
        // Rows are only read after the adapter holds both coupons.
        idleUntil(() -> coupons.adapter.getItems().size() == 2);
        report(host, "CouponFragment");
        assertEquals(View.GONE, row(coupons.recyclerView, 1).findViewById(R.id.tvUseDetail).getVisibility());

        row(coupons.recyclerView, 0).findViewById(R.id.tvUseDetail).performClick();
        CouponUsageDetailsActivity usage = next(host, CouponUsageDetailsActivity.class);
        idleUntil(() -> usage.adapter.getItems().size() == 2);
        // The log request must carry the clicked coupon's id 91 and page 1; the trailing "&"
        // requires more form fields after page. The request log is the failure message.
        assertTrue(requests.toString(), sent(ApiEndpoints2.splitCouponLog + "?couponId=91&page=1&"));
        // The second record's money "8" is shown as a deduction, "-8".
        assertEquals("-8", ((TextView) row(usage.recyclerView, 1).findViewById(R.id.tvMoney)).getText().toString());
        // the server's unix seconds show as a date and time
        String time = ((TextView) row(usage.recyclerView, 1).findViewById(R.id.tvTime)).getText().toString();
        // The pattern accepts either the 3rd or the 4th, so the check holds whatever time zone the
        // JVM formats in.
        assertTrue(time, time.matches("2025-12-0[34] \\d\\d:\\d\\d"));
        report(usage, "CouponUsageDetailsActivity");
    }
}
