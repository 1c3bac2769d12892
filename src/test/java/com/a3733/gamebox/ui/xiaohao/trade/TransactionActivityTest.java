package com.a3733.gamebox.ui.xiaohao.trade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoDetailActivity;

import java.io.File;
import java.io.FileOutputStream;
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

/** Home action 1036 opens the trade centre; its buy list loads from the trade list and a tap opens the detail. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class TransactionActivityTest {

    /**
     * The first trade's title and its price 12.5 are what the detail screen is expected to show.
     */
    private static final String TWO_TRADES = "{\"code\":1,\"data\":{\"list\":["
            + "{\"id\":5,\"xhId\":51,\"title\":\"Lv 60 全套\",\"price\":12.5,\"paySum\":300,\"gameArea\":\"S1\","
            + "\"xhDays\":\"30\",\"images\":[],\"game\":{\"id\":\"77\",\"title\":\"Dragon\"}},"
            + "{\"id\":6,\"xhId\":61,\"title\":\"Lv 30\",\"price\":8,\"paySum\":100,\"gameArea\":\"S2\","
            + "\"xhDays\":\"10\",\"images\":[],\"game\":{\"id\":\"77\",\"title\":\"Dragon\"}}]}}";
    /**
     * Every request except page 1 of tradeList gets code 0. Later pages and any other calls end as
     * errors.
     */
    private static final String ERROR = "{\"code\":0,\"msg\":\"没有更多\"}";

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
                // The trailing "&" keeps page=10 and similar pages from matching.
                if (path.startsWith("/" + ApiEndpoints2.tradeList + "?page=1&")) {
                    return new MockResponse().setBody(TWO_TRADES);
                }
                return new MockResponse().setBody(ERROR);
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
     * The main looper is polled every 10 ms for up to 10 seconds, and the test fails if the
     * condition still does not hold.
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

    /**
     * A window not yet laid out has zero size, so it is drawn at 1080x1920. The file
     * target/screens/<name>.png is overwritten on each run.
     */
    static void savePng(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth() > 0 ? root.getWidth() : 1080,
                root.getHeight() > 0 ? root.getHeight() : 1920, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void tradeCentreListsTradesAndOpensTheDetail() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1036);
        ActionRouter2.dispatchAction(caller, action);
        Intent next = shadowOf(caller).getNextStartedActivity();
        TransactionActivity screen = Robolectric.buildActivity(TransactionActivity.class, next).setup().get();

        AccountTransactionFragment fragment = (AccountTransactionFragment) screen.getSupportFragmentManager()
                .findFragmentById(com.a3733.gamebox.R.id.fragment);
        // The fragment fills either a plain list adapter or a staggered one, and either holding
        // both trades counts.
        idleUntil(() -> fragment.listAdapter != null && fragment.listAdapter.getItems().size() == 2
                || fragment.staggeredAdapter != null && fragment.staggeredAdapter.getItems().size() == 2);
        // The first recorded request is printed if the assertion fails.
        assertTrue(requests.get(0), requests.stream().anyMatch(r -> r.startsWith("/" + ApiEndpoints2.tradeList + "?page=1&isMine=0&")));
        // One second of looper time lets delayed UI work finish before the screenshot.
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        savePng(screen, "TransactionActivity");

        RecyclerView list = fragment.recyclerView;
        // The list is measured and laid out by hand, because a RecyclerView has no view holders
        // for any position before it has been laid out.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(firstTradePosition(fragment)).itemView.performClick();
        shadowOf(Looper.getMainLooper()).idle();
        Intent detailIntent = shadowOf(screen).getNextStartedActivity();
        assertEquals(XiaoHaoDetailActivity.class.getName(), detailIntent.getComponent().getClassName());
        XiaoHaoDetailActivity detail = Robolectric.buildActivity(XiaoHaoDetailActivity.class, detailIntent).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofSeconds(1));
        // The first trade opens, so its title and its price as "12.5" must show.
        assertEquals("Lv 60 全套", ((android.widget.TextView) detail.findViewById(com.a3733.gamebox.R.id.tvGameContent)).getText().toString());
        assertEquals("12.5", ((android.widget.TextView) detail.findViewById(com.a3733.gamebox.R.id.tvPrice)).getText().toString());
        savePng(detail, "XiaoHaoDetailActivity");
    }

    /**
     * Returns the first position whose holder class is named "ViewHolder", which skips rows of
     * other kinds. Positions without a bound holder are skipped, and 0 is returned when nothing
     * matches.
     */
    private static int firstTradePosition(AccountTransactionFragment fragment) {
        RecyclerView.Adapter<?> adapter = fragment.recyclerView.getAdapter();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            RecyclerView.ViewHolder holder = fragment.recyclerView.findViewHolderForAdapterPosition(i);
            if (holder != null && holder.getClass().getSimpleName().equals("ViewHolder")) {
                return i;
            }
        }
        return 0;
    }
}
