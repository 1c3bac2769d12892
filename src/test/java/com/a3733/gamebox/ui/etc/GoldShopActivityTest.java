/*
 * Opens the gold shop and the limited-time welfare screen through JsBridge and checks them against
 * canned server answers. The helpers come from WelfareScreenTest: answers maps endpoints to
 * response bodies, requests records what was sent, and idleUntil waits for the main looper. Both
 * tests share one goods body. In the shop test, a good that cannot be exchanged sends nothing,
 * while the open one sends a raffle request and the list loads again. In the welfare test, a
 * refused exchange shows the server's message as a toast, and the back arrow closes the screen.
 */
package com.a3733.gamebox.ui.etc;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import app.api.ApiEndpoints2;
import jsbridge.JsBridge;

import com.a3733.gamebox.R;
import com.a3733.gamebox.adapter.GoldShopAdapter;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.widget.dialog.WelfareExchangeDialog;

/** Gold shop and limited-time welfare, opened from the welfare page: goods listed, a good exchanged for gold. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GoldShopActivityTest extends WelfareScreenTest {

    /**
     * Holds two time-slot groups. The first has good 31, open with 3 left, and good 32, with
     * exStatus 2 and 0 left. The second group has good 33 only. The shop gets this as its exchange
     * list, and the welfare screen gets it as its welfare-center answer.
     */
    private static final String GOODS = "{\"code\":1,\"data\":{\"text\":\"rules\",\"list\":["
            + "{\"startTime\":\"10:00\",\"endTime\":\"12:00\",\"info\":["
            + "{\"id\":31,\"goodsName\":\"Card A\",\"useGoldNum\":100,\"restNum\":3,\"maxExNum\":10,\"exStatus\":1},"
            + "{\"id\":32,\"goodsName\":\"Card B\",\"useGoldNum\":200,\"restNum\":0,\"maxExNum\":5,\"exStatus\":2}]},"
            + "{\"startTime\":\"20:00\",\"endTime\":\"22:00\",\"info\":["
            + "{\"id\":33,\"goodsName\":\"Card C\",\"useGoldNum\":50,\"restNum\":9,\"maxExNum\":9,\"exStatus\":0}]}]}}";

    @Test
    public void goldShopListsTheGroupsAndExchangesAGood() throws Exception {
        answers.put(ApiEndpoints2.goldExchangeList, GOODS);
        // A code 1 answer counts as a successful exchange; the test expects the exchange dialog to
        // open after it.
        answers.put(ApiEndpoints2.goldExchangeRaffle, "{\"code\":1,\"msg\":\"ok\",\"data\":{\"goodsName\":\"Card A\",\"type\":\"1\"}}");
        // The short route string opens the shop, as the next() call that follows confirms.
        new JsBridge(host).showActivity("jbsc");
        GoldShopActivity shop = next(host, GoldShopActivity.class);
        // two groups and the footer with the loot and turntable shortcuts
        idleUntil(() -> shop.adapter.getItems().size() == 3);
        // The adapter holds the two groups, with the footer at index 2 after them.
        assertEquals(GoldShopAdapter.TYPE_FOOTER, shop.adapter.getItem(2).getViewType());
        ViewGroup firstGroup = (ViewGroup) row(shop.recyclerView, 0).findViewById(R.id.layoutItem);
        // The first group's layoutItem holds one child per good in its info array, so 31 comes
        // first and 32 second.
        assertEquals(2, firstGroup.getChildCount());
        report(shop, "GoldShopActivity");

        // a good that is closed sends nothing; the open one is exchanged and the list reloaded
        firstGroup.getChildAt(1).findViewById(R.id.tvWelfareTips).performClick();
        firstGroup.getChildAt(0).findViewById(R.id.tvWelfareTips).performClick();
        idleUntil(() -> ShadowDialog.getLatestDialog() instanceof WelfareExchangeDialog);
        // The trailing & keeps the prefix from matching a longer id such as 310. requests is
        // passed as the message so a failure shows everything that was sent.
        assertTrue(requests.toString(), sent(ApiEndpoints2.goldExchangeRaffle + "?welfareId=31&"));
        assertFalse(sent(ApiEndpoints2.goldExchangeRaffle + "?welfareId=32&"));
        // A count of two exchange-list requests means the first load plus the reload after the
        // exchange.
        idleUntil(() -> requests.stream().filter(r -> r.startsWith(ApiEndpoints2.goldExchangeList)).count() == 2);
    }

    @Test
    public void limitedTimeWelfareGoodIsExchangedOnATapAndAFailureIsShown() throws Exception {
        // This screen reads the same body from the welfare-center endpoint. Its adapter holds just
        // the two groups, without the shop's footer.
        answers.put(ApiEndpoints2.welfareCenter, GOODS);
        // A code 0 answer is a refusal, and its msg is what the toast is expected to show.
        answers.put(ApiEndpoints2.goldExchangeRaffle, "{\"code\":0,\"msg\":\"金币不足\"}");
        // The full class name is passed here, where the shop test passed a short route.
        new JsBridge(host).showActivity(LimitTimeWelfareActivity.class.getName());
        LimitTimeWelfareActivity welfare = next(host, LimitTimeWelfareActivity.class);
        idleUntil(() -> welfare.adapter.getItems().size() == 2);
        // llInfo in row 0 holds the first group's goods, so child 0 is good 31.
        ViewGroup goods = (ViewGroup) row(welfare.recyclerView, 0).findViewById(R.id.llInfo);
        report(welfare, "LimitTimeWelfareActivity");

        goods.getChildAt(0).performClick();
        // String.valueOf turns a missing toast into the text null instead of throwing while the
        // wait polls.
        idleUntil(() -> "金币不足".equals(String.valueOf(ShadowToast.getTextOfLatestToast())));
        assertTrue(requests.toString(), sent(ApiEndpoints2.goldExchangeRaffle + "?welfareId=31&"));

        // the bar's back arrow closes the screen
        ImageView back = welfare.findViewById(R.id.ivBack);
        // Requiring both a drawable and isShown proves the arrow is visible, not just present in
        // the layout.
        assertTrue(back.getDrawable() != null && back.isShown());
        back.performClick();
        // Idling runs the work the click posted before isFinishing is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(welfare.isFinishing());
    }
}
