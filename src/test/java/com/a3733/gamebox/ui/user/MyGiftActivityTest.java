/*
 * Stubs cardMine with two gifts that each carry an id and an xhId, then opens MyGiftActivity
 * directly. It waits for both rows and renders the screen. It then taps the second row and checks
 * that GameGiftDetailActivity receives that gift's id "62" and xhId "9".
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import app.api.ApiEndpoints2;

import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.game.GameGiftDetailActivity;

/** My gifts: the user's gifts are listed and a gift opens its detail for the account it was taken with. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyGiftActivityTest extends WelfareScreenTest {

    @Test
    public void myGiftOpensItsDetail() throws Exception {
        answers.put(ApiEndpoints2.cardMine, "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":\"61\",\"title\":\"Starter pack\",\"cardpass\":\"XK-2231\",\"titlegame\":\"Star Sea\",\"xhId\":\"8\"},"
                + "{\"id\":\"62\",\"title\":\"VIP pack\",\"cardpass\":\"VV-1\",\"titlegame\":\"Iron Road\",\"xhId\":\"9\"}]}}");
        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class, new Intent(host, MyGiftActivity.class)).setup().get();
        idleUntil(() -> gifts.adapter.getItems().size() == 2);
        report(gifts, "MyGiftActivity");

        // Adapter position 1 is the second gift, id "62" with xhId "9", so the asserts can tell it
        // apart from the first gift.
        row(gifts.recyclerView, gifts.adapter, 1).performClick();
        // The detail is started after the click's own main-looper work, so the test polls until
        // the shadow records a started activity before fetching it.
        idleUntil(() -> org.robolectric.Shadows.shadowOf(gifts).peekNextStartedActivity() != null);
        GameGiftDetailActivity detail = next(gifts, GameGiftDetailActivity.class);
        assertEquals("62", detail.id);
        assertEquals("9", detail.xhId);
    }
}
