/*
 * Opens my trades and checks which list each child tab asks for, against a MockWebServer that
 * records each request as path plus form body. Only the order-list request ending in page=1 gets
 * one order; every other request gets an empty list. The buy page's first tab must load that order
 * with status 0. Switching to the sell page's fourth tab must send a trade-list request with
 * status 3.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Looper;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** My trades: the buy page's tabs list my orders, the sell page's my trades, each with its tab's status. */
@RunWith(RobolectricTestRunner.class)
public class TabMyTradeChildFragmentTest {

    /**
     * One unpaid order, o1, returned only for the first page of the order list.
     */
    private static final String ONE_ORDER = "{\"code\":1,\"data\":{\"list\":[{\"orderId\":\"o1\",\"gameArea\":\"S1\","
            + "\"rmb\":\"30\",\"status\":0,\"statusInfo\":{\"str\":\"to pay\",\"color\":\"#FF6600\"},"
            + "\"game\":{\"id\":\"7\",\"title\":\"Game\"}}]}}";
    private static final String NO_ITEMS = "{\"code\":1,\"data\":{\"list\":[]}}";

    private MockWebServer server;
    /**
     * Written on server threads and read by the test, hence a copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The form body follows a question mark, e.g. /<myOrderList>?status=0&page=1.
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                // endsWith page=1 needs page to be the last field, which the status=0&page=1
                // assertion confirms.
                return new MockResponse().setBody(path.startsWith("/" + ApiEndpoints2.myOrderList + "?")
                        && path.endsWith("page=1") ? ONE_ORDER : NO_ITEMS);
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Polls for up to ten seconds, running due main-looper tasks without advancing the clock, and
     * fails on timeout.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void buyPageListsMyOrdersAndSoldTabAsksForSoldTrades() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Opens on the all tab; the screen is then built from the intent started on caller.
        MyTradeActivity.startViewPager(caller, MyTradeActivity.TAB_INDEX_ALL);
        MyTradeActivity screen = Robolectric.buildActivity(MyTradeActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();

        // Buy page, "whole" tab (type 1): my orders with status 0.
        MyTradeFragment buy = (MyTradeFragment) screen.pagerAdapter.getItem(0);
        // The first child tab of the buy page.
        TabMyTradeChildFragment whole = (TabMyTradeChildFragment) buy.pagerAdapter.getItem(0);
        idleUntil(() -> whole.orderAdapter != null && whole.orderAdapter.getItems().size() == 1);
        // The screen's very first request is exactly the buy tab's order list, status 0, page 1.
        assertEquals("/" + ApiEndpoints2.myOrderList + "?status=0&page=1", requests.get(0));
        assertEquals("o1", whole.orderAdapter.getItems().get(0).getOrderId());

        // Sell page, "sold" tab (type 7): my trades with status 3.
        screen.viewPager.setCurrentItem(MyTradeActivity.TAB_INDEX_SELL);
        // Idling lets the sell page and its child tabs be created before they are read.
        shadowOf(Looper.getMainLooper()).idle();
        MyTradeFragment sell = (MyTradeFragment) screen.pagerAdapter.getItem(1);
        // Index 3 is the fourth child tab, the sold tab named in the comment above; selecting it
        // starts its load.
        sell.viewPager.setCurrentItem(3);
        // The sold tab's trade list must be requested with status 3.
        String sold = "/" + ApiEndpoints2.myTradeList + "?status=3&page=1";
        idleUntil(() -> requests.contains(sold));
    }
}
