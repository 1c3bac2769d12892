/*
 * Tests GameDetailGiftDialog and its rebate tab against a MockWebServer. The dispatcher records
 * each request as its path without the leading slash, a "?" and the form body. It answers the
 * alt-account list, the coupon list and, when rebates is set, the news list; anything else gets an
 * empty list. The first test opens the dialog in SHOW_GIFT mode and checks the tabs, the shown
 * account and the coupon request. The second adds the rebates fragment on its own and refreshes it
 * directly.
 */
package com.a3733.gamebox.ui.game.gift;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.appcompat.app.AppCompatActivity;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class GameDetailGiftDialogTest {

    private MockWebServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread sets it and the server's dispatcher thread reads it; left
     * null, the news list gets the empty answer.
     */
    private volatile String rebates;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Dropping the leading slash lets the path be compared to the endpoint names as
                // they are.
                String path = request.getPath().substring(1);
                requests.add(path + "?" + request.getBody().readUtf8());
                if (path.equals(ApiEndpoints2.myListByGameId)) {
                    // One account with id 7; that id shows up later as tipXiaoHaoId=7 in the
                    // coupon request.
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[{\"id\":7,\"nickname\":\"Alt One\"}]}}");
                }
                if (path.equals(ApiEndpoints2.gameCoupons)) {
                    // Two coupons, "Ten off" first, which the voucher tab is expected to list in
                    // this order.
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":["
                            + "{\"id\":1,\"title\":\"Ten off\",\"money\":\"10\",\"reachMoney\":\"100\",\"takeStatus\":false},"
                            + "{\"id\":2,\"title\":\"Five off\",\"money\":\"5\",\"reachMoney\":\"50\",\"takeStatus\":true}]}}");
                }
                if (path.equals(ApiEndpoints2.gameNewsList) && rebates != null) {
                    return new MockResponse().setBody(rebates);
                }
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    @Test
    public void giftModeOpensTheGiftTabAndTheVoucherTabListsTheGamesCoupons() throws Exception {
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BeanGame game = new BeanGame();
        game.setId("123");

        // SHOW_GIFT mode is expected to select page 1 of the three tabs, as asserted below.
        new GameDetailGiftDialog(host, game, true, true, true, GameDetailGiftDialog.ShowMode.SHOW_GIFT).show();
        GameDetailGiftDialogFragment fragment =
                (GameDetailGiftDialogFragment) host.getSupportFragmentManager().findFragmentById(R.id.fragment);
        GameDetailGiftVoucherFragment vouchers = fragment.voucherFragment;
        long end = System.currentTimeMillis() + 10_000;
        // Idles at least once, then polls every 10 ms for up to 10 s until both coupons are in the
        // adapter. A timeout is not asserted here, so the checks below report it.
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        } while (vouchers.adapter.getItemCount() < 2 && System.currentTimeMillis() < end);

        assertEquals(3, fragment.tabLayout.getTabCount());
        assertEquals(1, fragment.viewPager.getCurrentItem());
        assertEquals("Alt One", fragment.binding.tvXiaoHao.getText().toString());
        // The coupon request carries the game id and the id from the account answer, so it can
        // only be sent after that answer has been handled.
        assertTrue(requests.contains(ApiEndpoints2.gameCoupons + "?gameId=123&tipXiaoHaoId=7"));
        assertEquals(2, vouchers.adapter.getItemCount());
        assertEquals("Ten off", vouchers.adapter.getItem(0).getTitle());
    }

    /** A running rebate activity that comes without an apply type is listed in the rebate tab. */
    @Test
    public void rebateWithoutApplyTypeIsListed() throws Exception {
        rebates = "{\"code\":1,\"data\":{\"list\":[{\"id\":\"9\",\"title\":\"Daily top-up\",\"timeType\":1}]}}";
        AppCompatActivity host = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        BeanGame game = new BeanGame();
        game.setId("123");

        GameDetailGiftRebatesFragment tab = GameDetailGiftRebatesFragment.newInstance(game);
        // commitNow attaches the fragment at once, so its views exist before onRefresh is called.
        host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, tab).commitNow();
        tab.onRefresh();
        long end = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        } while (tab.adapter.getItemCount() < 1 && System.currentTimeMillis() < end);

        android.view.ViewGroup rows = com.a3733.gamebox.ui.WelfareScreenTest.row(tab.recyclerView, tab.adapter, 0)
                .findViewById(R.id.layoutContainer);
        // The single activity in the answer gives the first row exactly one child in its
        // container.
        assertEquals(1, rows.getChildCount());
    }
}
