/*
 * Covers two ways into AccountSaleDetailActivity. In the first, an order's detail screen opens it
 * through the rlOrder row. It must load trade 7 through tradeItem, show the trade title and fill
 * moreAdapter from tradeList. In the second, GiftCardHelper.showRole opens trade 9. The server
 * answers that with code 0, and the screen must finish. The dispatcher records path plus form body
 * and matches by prefix.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.adpopup.GiftCardHelper;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanXiaoHaoOrder;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** An order's 账号详情 and a trade opened by id load the trade (api/xiaohao/tradeItem) into the trade detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class AccountSaleDetailActivityTest {

    /**
     * Trade 7 belongs to game 3. Its title is what tvGameContent must show.
     */
    private static final String TRADE = "{\"code\":1,\"data\":{\"id\":7,\"title\":\"Lv 70 满级\",\"price\":20,"
            + "\"gameArea\":\"一区\",\"xhDays\":\"30天\",\"images\":[],"
            + "\"game\":{\"id\":\"3\",\"title\":\"仙侠\"}}}";
    /**
     * Two more trades of the same game. They fill moreAdapter, and the wait checks for exactly two
     * items.
     */
    private static final String OTHERS = "{\"code\":1,\"data\":{\"list\":["
            + "{\"id\":8,\"title\":\"Lv 50\",\"price\":10,\"images\":[],\"game\":{\"id\":\"3\",\"title\":\"仙侠\"}},"
            + "{\"id\":9,\"title\":\"Lv 40\",\"price\":8,\"images\":[],\"game\":{\"id\":\"3\",\"title\":\"仙侠\"}}]}}";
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
                // Only trade 7 returns a trade body. Any other tradeItem request, such as trade 9,
                // gets the code-0 fallback.
                if (path.startsWith("/" + ApiEndpoints2.tradeItem + "?tradeId=7")) {
                    return new MockResponse().setBody(TRADE);
                }
                if (path.startsWith("/" + ApiEndpoints2.tradeList + "?")) {
                    return new MockResponse().setBody(OTHERS);
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"已下架\"}");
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
     * Same waiting scheme as the other tests, but it advances the looper 100 ms per step.
     */
    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void orderOpensTheTradeLoadedById() throws Exception {
        // The countdown of 900 appears in tvTime as 15 minutes (900 / 60 = 15). The tradeSnapshot
        // tradeId 7 is the trade the detail must load.
        BeanXiaoHaoOrder order = new com.google.gson.Gson().fromJson("{\"orderId\":\"o1\",\"rmb\":\"20\",\"countdown\":900,"
                + "\"game\":{\"id\":\"3\",\"title\":\"仙侠\"},\"tradeSnapshot\":{\"tradeId\":7,\"title\":\"Lv 70 满级\","
                + "\"price\":\"20\",\"gameArea\":\"一区\"}}", BeanXiaoHaoOrder.class);
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        XiaoHaoOrderDetailActivity.start(caller, order);
        XiaoHaoOrderDetailActivity orderDetail = Robolectric.buildActivity(XiaoHaoOrderDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // an unpaid order counts down in minutes
        assertEquals("15分钟后订单将自动关闭", ((TextView) orderDetail.findViewById(R.id.tvTime)).getText().toString());
        // The order row starts the trade detail. Its request must begin with tradeId=7, which the
        // assert below checks.
        orderDetail.findViewById(R.id.rlOrder).performClick();
        AccountSaleDetailActivity detail = Robolectric.buildActivity(AccountSaleDetailActivity.class,
                shadowOf(orderDetail).getNextStartedActivity()).setup().get();
        // moreAdapter is null until the detail has built it, so the null check comes before the
        // size check.
        idleUntil(() -> detail.moreAdapter != null && detail.moreAdapter.getItems().size() == 2);
        assertEquals("Lv 70 满级", ((TextView) detail.findViewById(R.id.tvGameContent)).getText().toString());
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/" + ApiEndpoints2.tradeItem + "?tradeId=7")));
        View root = detail.getWindow().getDecorView();
        // Falls back to 1080x1920 when the decor view has no size yet, because Bitmap.createBitmap
        // throws on a zero width or height.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth() > 0 ? root.getWidth() : 1080,
                root.getHeight() > 0 ? root.getHeight() : 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/account-sale-detail.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Trade 9 has no match in the dispatcher, so its load returns code 0.
        GiftCardHelper.showRole(caller, 9);
        AccountSaleDetailActivity gone = Robolectric.buildActivity(AccountSaleDetailActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // Passes only if the detail screen finishes after the failed load.
        idleUntil(gone::isFinishing);
    }
}
