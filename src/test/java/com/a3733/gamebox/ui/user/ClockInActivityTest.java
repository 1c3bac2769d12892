/*
 * Opens daily check-in through the JS bridge's "qd" page, as the welfare page does, and checks the
 * streak and gold from user info. It then taps check-in once and checks the updated gold and
 * streak, the success dialog and that a second tap sends nothing.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

import app.api.ApiEndpoints2;
import jsbridge.JsBridge;
import manager.UserManager;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.widget.dialog.ClockInSuccessDialog;
import com.a3733.gamebox.widget.dialog.DialogShots;

/** Daily check-in from the welfare page: the run of days shows, a tap checks in once and shows the reward. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClockInActivityTest extends WelfareScreenTest {

    @Test
    public void checkInOnceAddsTheGoldAndShowsTheReward() throws Exception {
        // The user has 120 gold and a three-day streak and has not checked in today, so the
        // check-in button is live.
        answers.put(ApiEndpoints2.userInfo, "{\"code\":1,\"data\":{\"userId\":\"7\",\"username\":\"alice\",\"token\":\"t0k\","
                + "\"gold\":120,\"totalClockDays\":3,\"extraGetGold\":20,\"clockedIn\":false}}");
        // Check-in reports 130 gold and no SVIP, so the reward dialog offers to open SVIP.
        answers.put(ApiEndpoints2.clockIn, "{\"code\":1,\"msg\":\"ok\",\"data\":{\"gold\":130,\"svip\":false,\"svipExtraGold\":\"10\"}}");
        new JsBridge(host).showActivity("qd");
        ClockInActivity clockIn = next(host, ClockInActivity.class);
        TextView gold = clockIn.findViewById(R.id.tvGoldNum);
        // The screen's gold text is empty until user info arrives, so the wait ends on 120.
        idleUntil(() -> "120".equals(gold.getText().toString()));
        assertEquals("已连续签到3天", ((TextView) clockIn.findViewById(R.id.tvClockIn)).getText().toString());

        clockIn.findViewById(R.id.tvCommit).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof ClockInSuccessDialog);
        // The shown gold is the 130 from the check-in answer, not 120 plus extraGetGold 20, which
        // would be 140.
        assertEquals("130", gold.getText().toString());
        assertEquals(130, UserManager.getInstance().getUser().getGold());
        // The streak goes from 3 to 4 days after one successful check-in.
        assertEquals("已连续签到4天", ((TextView) clockIn.findViewById(R.id.tvClockIn)).getText().toString());
        report(clockIn, "ClockInActivity");
        ClockInSuccessDialog success = (ClockInSuccessDialog) ShadowDialog.getLatestDialog();
        assertTrue(((TextView) success.findViewById(R.id.tvMsg)).getText().toString().startsWith("恭喜你，签到成功"));
        assertEquals("立即开通", ((TextView) success.findViewById(R.id.tvCommit)).getText().toString());
        DialogShots.save(clockIn, success, "ClockInSuccessDialog");

        // checked in already: a second tap sends nothing
        clockIn.findViewById(R.id.tvCommit).performClick();
        // Exactly one check-in request was recorded, so the second tap reached no server.
        assertEquals(1, requests.stream().filter(r -> r.startsWith(ApiEndpoints2.clockIn)).count());
        assertTrue(((TextView) clockIn.findViewById(R.id.tvCommit)).getText().toString().contains("已签到"));
    }
}
