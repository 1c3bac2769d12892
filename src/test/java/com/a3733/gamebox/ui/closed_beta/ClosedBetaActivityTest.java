/*
 * Drives the closed-beta list opened through the JS bridge against the base class's server. Two
 * recruitments load, and joining the first sends its id and reloads the list. A second join
 * answered with code 0 shows the server's message as a toast.
 */
package com.a3733.gamebox.ui.closed_beta;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiEndpoints2;
import jsbridge.JsBridge;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** Closed beta from the welfare page: recruitments listed, joining one is sent, a full one is told. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ClosedBetaActivityTest extends WelfareScreenTest {

    @Test
    public void recruitmentsAreListedAndJoined() throws Exception {
        // Recruitment 81 comes first, so row 0 is the one tapped below; the base dispatcher
        // answers page 2 and later with an empty list, so exactly these two items load.
        answers.put(ApiEndpoints2.internalTestList, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":\"81\",\"title\":\"Star Sea beta\",\"desc\":\"Android only\",\"status\":0,\"join_num\":12,\"game\":{\"id\":\"5\",\"title\":\"Star Sea\"}},"
                + "{\"id\":\"82\",\"title\":\"Iron Road beta\",\"desc\":\"Level 20+\",\"status\":1,\"join_num\":40,\"game\":{\"id\":\"6\",\"title\":\"Iron Road\"}}]}}");
        answers.put(ApiEndpoints2.participateTest, "{\"code\":1,\"msg\":\"报名成功\"}");
        new JsBridge(host).showActivity("yxncy");
        ClosedBetaActivity beta = next(host, ClosedBetaActivity.class);
        idleUntil(() -> beta.adapter.getItems().size() == 2);
        report(beta, "ClosedBetaActivity");

        row(beta.recyclerView, 0).findViewById(R.id.tvJoin).performClick();
        idleUntil(() -> "报名成功".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(requests.toString(), sent(ApiEndpoints2.participateTest + "?id=81&"));
        // A successful join is followed by a fresh list request, seen here as a second
        // internalTestList entry.
        idleUntil(() -> requests.stream().filter(r -> r.startsWith(ApiEndpoints2.internalTestList)).count() >= 2);

        // Answers are looked up on each request, so from here on every join gets code 0.
        answers.put(ApiEndpoints2.participateTest, "{\"code\":0,\"msg\":\"名额已满\"}");
        idleUntil(() -> beta.adapter.getItems().size() == 2);
        row(beta.recyclerView, 0).findViewById(R.id.tvJoin).performClick();
        idleUntil(() -> "名额已满".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        // Two join requests for two taps: the refused join adds no extra request.
        assertEquals(2, requests.stream().filter(r -> r.startsWith(ApiEndpoints2.participateTest)).count());
    }
}
