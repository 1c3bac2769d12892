/*
 * Two tests open BtnMakeGoldActivity through JsBridge.showActivity with the key "zjb" and answer
 * goldTask from WelfareScreenTest's map. One serves two games and checks each row's gold label.
 * The other serves data with no list and checks that the screen still handles the page and stays
 * empty.
 */
package com.a3733.gamebox.ui.index;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.api.ApiEndpoints2;
import jsbridge.JsBridge;

import com.a3733.gamebox.R;
import com.a3733.gamebox.ui.WelfareScreenTest;

/** Make gold from the welfare page: the games that pay gold for a download, each with its gold. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class BtnMakeGoldActivityTest extends WelfareScreenTest {

    @Test
    public void goldGamesAreListedWithTheirGold() throws Exception {
        // addGold is the string "50" in one entry and the number 30 in the other, so both JSON
        // forms must reach the "+" label.
        answers.put(ApiEndpoints2.goldTask, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":\"5\",\"title\":\"Star Sea\",\"addGold\":\"50\",\"sizeA\":\"120MB\"},"
                + "{\"id\":\"6\",\"title\":\"Iron Road\",\"addGold\":30,\"sizeA\":\"80MB\"}]}}");
        new JsBridge(host).showActivity("zjb");
        BtnMakeGoldActivity gold = next(host, BtnMakeGoldActivity.class);
        idleUntil(() -> gold.adapter.getItems().size() == 2);
        assertTrue(requests.toString(), sent(ApiEndpoints2.goldTask + "?page=1&"));
        // row returns the laid-out child at that position, so rows 0 and 1 must both be on screen.
        assertTrue(((TextView) row(gold.recyclerView, 0).findViewById(R.id.tvGold)).getText().toString().startsWith("+50"));
        assertTrue(((TextView) row(gold.recyclerView, 1).findViewById(R.id.tvGold)).getText().toString().startsWith("+30"));
        report(gold, "BtnMakeGoldActivity");
    }

    @Test
    public void noGoldGamesShowsAnEmptyList() throws Exception {
        answers.put(ApiEndpoints2.goldTask, "{\"code\":1,\"data\":{}}");
        new JsBridge(host).showActivity("zjb");
        BtnMakeGoldActivity gold = next(host, BtnMakeGoldActivity.class);
        idleUntil(() -> sent(ApiEndpoints2.goldTask + "?page=1&"));
        // page moves from 1 to 2 once the first response is handled, so this waits for the
        // handling and not just for the send; a body with no list must still get this far.
        idleUntil(() -> gold.page == 2);
        assertEquals(0, gold.adapter.getItems().size());
    }
}
