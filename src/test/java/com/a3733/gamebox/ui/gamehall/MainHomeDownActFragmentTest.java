/*
 * Adds an activity page, built from a game-list bean with a three-digit colour, to the base
 * class's host activity. Waits for its info request with id 31, settles the answers, and checks
 * the fragment is still resumed.
 */
package com.a3733.gamebox.ui.gamehall;

import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.bean.homepage.JBeanHomeDownAct;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** A home activity page: its banner game and its background colour. */
@RunWith(RobolectricTestRunner.class)
public class MainHomeDownActFragmentTest extends WelfareScreenTest {

    @Test
    public void shortHandColourLeavesThePageOpen() throws Exception {
        // The info reply has empty data, so the page runs only on the bean's own values.
        answers.put(ApiEndpoints2.downActivityInfo, "{\"code\":1,\"data\":{}}");
        JBeanHomeDownAct.DataBean.GameListBean act = new JBeanHomeDownAct.DataBean.GameListBean();
        act.setId("31");
        act.setScale(2);
        // A short three-digit hex colour; the test checks only that the page stays open with it.
        act.setBgColor("#fff");
        MainHomeDownActFragment page = MainHomeDownActFragment.newInstance(act);
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, page).commitNow();
        idleUntil(() -> sent(ApiEndpoints2.downActivityInfo + "?id=31"));
        settleRequests();
        // Still resumed after the answer was handled, so handling the page did not close it.
        assertTrue(page.isResumed());
    }
}
