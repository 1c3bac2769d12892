/*
 * Builds the coupon center screen on the shared setup of WelfareScreenTest, whose answers map
 * supplies the couponList reply, and then checks the button text bound into each of the two rows.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** 领券中心: each coupon row shows its game, worth and threshold, and 领取 or 已领取 on its button. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpCouponCenterActivityTest extends WelfareScreenTest {

    @Test
    public void couponRowsShowTheirButtons() throws Exception {
        // The second coupon sets takeStatus true and the first leaves it out, which is what
        // separates the two button texts checked below; the first also carries image(64, 64) as
        // its titlepic.
        answers.put(ApiEndpoints2.couponList, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":1,\"gameId\":9,\"title\":\"Star Sea 新人券\",\"money\":\"10\",\"reachMoney\":\"50\",\"type\":2,\"titlepic\":\"" + image(64, 64) + "\"},"
                + "{\"id\":2,\"gameId\":10,\"title\":\"Iron Road SVIP券\",\"money\":\"30\",\"reachMoney\":\"98\",\"type\":1,\"takeStatus\":true}]}}");
        UpCouponCenterActivity screen = Robolectric.buildActivity(UpCouponCenterActivity.class,
                new Intent(host, UpCouponCenterActivity.class)).setup().get();
        idleUntil(() -> screen.adapter.getItems().size() == 2);
        // Confirms a couponList request went out; the recorded requests are the failure message.
        assertTrue(requests.toString(), sent(ApiEndpoints2.couponList + "?"));
        assertEquals("领取", ((TextView) row(screen.recyclerView, screen.adapter, 0).findViewById(R.id.btnAction)).getText().toString());
        assertEquals("已领取", ((TextView) row(screen.recyclerView, screen.adapter, 1).findViewById(R.id.btnAction)).getText().toString());
        report(screen, "UpCouponCenterActivity");
    }
}
