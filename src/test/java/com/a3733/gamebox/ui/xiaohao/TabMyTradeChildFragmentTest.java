package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import androidx.fragment.app.FragmentActivity;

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

/** MyTradeFragment's tabs: each asks for its own side's list with its status. */
@RunWith(RobolectricTestRunner.class)
public class TabMyTradeChildFragmentTest {

    private static final String ONE_ORDER = "{\"code\":1,\"data\":{\"list\":[{\"orderId\":\"o1\",\"gameArea\":\"S1\","
            + "\"rmb\":\"30\",\"status\":0,\"statusInfo\":{\"str\":\"to pay\",\"color\":\"#FF6600\"},"
            + "\"game\":{\"id\":\"7\",\"title\":\"Game\"}}]}}";
    private static final String NO_ITEMS = "{\"code\":1,\"data\":{\"list\":[]}}";

    private MockWebServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath() + "?" + request.getBody().readUtf8();
                requests.add(path);
                return new MockResponse().setBody(path.startsWith("/" + ApiEndpoints2.myOrderList + "?")
                        && path.endsWith("page=1") ? ONE_ORDER : NO_ITEMS);
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    private static TabMyTradeChildFragment show(TabMyTradeChildFragment f) {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        activity.getSupportFragmentManager().beginTransaction().add(android.R.id.content, f).commitNow();
        return f;
    }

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
    public void buyTabsAskForOrdersAndSellTabsForTradesWithTheirStatus() throws Exception {
        // Buy side, "to be paid" (type 2): my orders with status 1.
        TabMyTradeChildFragment toPay = show(TabMyTradeChildFragment.newInstance(2));
        idleUntil(() -> !toPay.recyclerView.isLoading());
        assertEquals("/" + ApiEndpoints2.myOrderList + "?status=1&page=1", requests.get(0));
        assertEquals(1, toPay.orderAdapter.getItems().size());
        assertEquals("o1", toPay.orderAdapter.getItems().get(0).getOrderId());

        // Sell side, "sold" (type 7): my trades with status 3.
        int asked = requests.size();
        TabMyTradeChildFragment sold = show(TabMyTradeChildFragment.newInstance(7));
        idleUntil(() -> !sold.recyclerView.isLoading());
        assertEquals("/" + ApiEndpoints2.myTradeList + "?status=3&page=1", requests.get(asked));
        assertTrue(sold.tradeAdapter.getItems().isEmpty());
    }
}
