/*
 * Runs the sub-account recycle flow end to end against a MockWebServer whose dispatcher logs each
 * call as "path?form" and answers by path. Two flags steer the answers: recycled, set by a recycle
 * call with the right code, drops account 4001 from the first list page, and noRecords makes the
 * record list answer without a list. setUp must run before each test: it starts the server, points
 * ApiEndpoints at it and logs in a user with token t1, and tearDown undoes this in reverse.
 * idleUntil pumps the main looper while network threads answer, and png saves a view as an image
 * under target/screens.
 */
package com.a3733.gamebox.ui.xiaohao;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.widget.dialog.TradeRecycleDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.atomic.AtomicBoolean;
import java.util.function.BooleanSupplier;

import manager.UserManager;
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
import org.robolectric.shadows.ShadowToast;

/** Home action 1048: pick a trumpet, confirm in the dialog, recycle it for gold; the record shows the gold. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class XiaoHaoRecycleActivityTest {

    /**
     * needGameArea is true only here, so the recycle dialog for this account is expected to show
     * its game-area row; ACCOUNT_2 leaves it out.
     */
    private static final String ACCOUNT_1 = "{\"id\":4001,\"gameName\":\"星辰传说\",\"nickname\":\"星辰小号1\",\"needGameArea\":true,"
            + "\"statusInfo\":{\"str\":\"充值120元 可得600金币\",\"color\":\"#FE6600\"}}";
    private static final String ACCOUNT_2 = "{\"id\":4002,\"gameName\":\"龙城霸业\",\"nickname\":\"龙城小号2\","
            + "\"statusInfo\":{\"str\":\"充值68元 可得340金币\",\"color\":\"#FE6600\"}}";
    private MockWebServer server;
    /**
     * The dispatcher adds from the server's thread while the test thread reads, so a list that is
     * safe to read during writes is used.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /**
     * Set from the dispatcher thread and read there on later list calls; before it is set page 1
     * lists both accounts, after it only ACCOUNT_2.
     */
    private final AtomicBoolean recycled = new AtomicBoolean();
    private final AtomicBoolean noRecords = new AtomicBoolean();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The request body is the form, so each logged entry reads like a query string,
                // e.g. "paySum?xhId=4001&type=2&token=t1".
                String form = request.getBody().readUtf8();
                // Dropping the leading slash lets the path be compared directly with the
                // ApiEndpoints2 constants.
                String path = request.getPath().substring(1);
                requests.add(path + "?" + form);
                if (path.equals(ApiEndpoints2.allPayerList)) {
                    // Only a form starting with page=1& gets rows; any later page answers an empty
                    // list, so paging stops after the first page.
                    String list = !form.startsWith("page=1&") ? "" : recycled.get() ? ACCOUNT_2 : ACCOUNT_1 + "," + ACCOUNT_2;
                    return ok("{\"list\":[" + list + "],\"text2\":\"可回收小号\",\"text3\":\"回收后72小时内可赎回\"}");
                }
                if (path.equals(ApiEndpoints2.paySum)) {
                    return ok("{\"feeRate\":5,\"minFeePtb\":0,\"paySum\":120,\"text1\":\"回收后72小时内可赎回\"}");
                }
                if (path.equals(ApiEndpoints2.recycle)) {
                    // Any code other than 246810 is refused with code 0 and the shown msg, which
                    // the test expects to see as a toast.
                    if (!form.contains("code=246810")) {
                        return new MockResponse().setBody("{\"code\":0,\"msg\":\"验证码错误\"}");
                    }
                    recycled.set(true);
                    return new MockResponse().setBody("{\"code\":1,\"msg\":\"回收成功，获得600金币\"}");
                }
                // Checked before the general record-list branch below, so with noRecords set the
                // answer has no list field at all.
                if (path.equals(ApiEndpoints2.myRecycleList) && noRecords.get()) {
                    return ok("{\"recycleCount\":0,\"recycleGoldSum\":0,\"text1\":\"回收后72小时内可赎回\"}");
                }
                if (path.equals(ApiEndpoints2.myRecycleList)) {
                    // As with the account list, only page 1 carries the single record; later pages
                    // are empty.
                    String list = !form.startsWith("page=1&") ? "" : "{\"id\":7,\"nickname\":\"星辰小号1\",\"paySum\":120,"
                            + "\"recycleGold\":600,\"redeemPriceGold\":660,\"status\":1,\"updateTime\":1765000000,"
                            + "\"game\":{\"id\":\"101\",\"title\":\"星辰传说\"}}";
                    return ok("{\"recycleCount\":1,\"recycleGoldSum\":600,\"text1\":\"回收后72小时内可赎回\",\"list\":[" + list + "]}");
                }
                // Any path not handled above gets a code 0 answer, so an unplanned call does not
                // receive a success body.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"unexpected\"}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        BeanUser user = new BeanUser();
        user.setUserId("2");
        user.setToken("t1");
        // The token t1 set here is what the paySum request assertion expects at the end of the
        // form.
        UserManager.getInstance().setUser(user);
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        // The base URL is cleared only after pending requests have been answered by the
        // still-running server.
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Wraps a data payload in the success envelope with code 1; failure answers are built directly
     * with code 0 and a msg.
     */
    private static MockResponse ok(String data) {
        return new MockResponse().setBody("{\"code\":1,\"data\":" + data + "}");
    }

    /**
     * Runs posted work once, then repeatedly sleeps briefly so network threads can answer and
     * advances the looper clock by 100 ms, for at most 10 seconds of wall time; the final assert
     * makes a timeout fail the test.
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

    private static void png(View root, String name) throws Exception {
        // A view that was never laid out has width or height 0, so a 1080 by 1920 bitmap is used
        // instead.
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    @Test
    public void homeActionRecyclesAPickedTrumpetForGold() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1048);
        ActionRouter2.dispatchAction(caller, action);
        Intent next = shadowOf(caller).getNextStartedActivity();
        // visible() attaches the window, so the decor view has a size for the png and the list
        // rows exist to be clicked.
        XiaoHaoRecycleActivity screen = Robolectric.buildActivity(XiaoHaoRecycleActivity.class, next).setup().visible().get();
        // Two rows means the first page answered with both ACCOUNT_1 and ACCOUNT_2.
        idleUntil(() -> screen.searchAdapter.getItems().size() == 2);
        assertTrue(requests.toString(), requests.stream().anyMatch(p -> p.startsWith(ApiEndpoints2.allPayerList + "?page=1&type=2")));
        png(screen.getWindow().getDecorView(), "recycle-list");

        // Header rows come first in the adapter, so the header count is the position of the first
        // account, 4001.
        int first = screen.searchAdapter.getHeaderCount();
        screen.recyclerView.findViewHolderForAdapterPosition(first).itemView.performClick();
        idleUntil(() -> screen.recycleDialog != null && screen.recycleDialog.isShowing());
        TradeRecycleDialog dialog = screen.recycleDialog;
        View content = dialog.getWindow().getDecorView();
        // Tapping account 4001 asks paySum for that account, with type 2 and the user's token.
        assertTrue(requests.toString(), requests.contains(ApiEndpoints2.paySum + "?xhId=4001&type=2&token=t1"));
        assertEquals("600金币", ((TextView) content.findViewById(R.id.tvRecyclePrice)).getText().toString());
        // Visible because ACCOUNT_1 has needGameArea set.
        assertEquals(View.VISIBLE, content.findViewById(R.id.layoutArea).getVisibility());

        ((EditText) content.findViewById(R.id.edtServer)).setText("S1");
        ((EditText) content.findViewById(R.id.etSecurityCode)).setText("1");
        // With code "1" the dispatcher refuses, so the test expects the refusal toast and the
        // dialog still open.
        content.findViewById(R.id.tvSure).performClick();
        idleUntil(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertTrue(dialog.isShowing());
        png(content, "recycle-dialog");

        Thread.sleep(600);
        ((EditText) content.findViewById(R.id.etSecurityCode)).setText("246810");
        content.findViewById(R.id.tvSure).performClick();
        // The right code sets recycled, so the reloaded first page holds only ACCOUNT_2 and the
        // list shrinks from two rows to one.
        idleUntil(() -> !dialog.isShowing() && screen.searchAdapter.getItems().size() == 1);
        assertEquals("回收成功，获得600金币", ShadowToast.getTextOfLatestToast());
        // The form carries the typed area S1, empty role name and secret, and the accepted code.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith(ApiEndpoints2.recycle
                + "?xhId=4001&gameArea=S1&roleName=&secret=&code=246810")));
        assertFalse(screen.searchAdapter.getItems().get(0).getId() == 4001);

        // The title bar's right text opens the record screen, which is then built from the started
        // intent.
        screen.titleBar.getTv_right_title().performClick();
        XiaoHaoRecycleRecordActivity records = Robolectric.buildActivity(XiaoHaoRecycleRecordActivity.class,
                shadowOf(screen).getNextStartedActivity()).setup().visible().get();
        idleUntil(() -> records.recordAdapter.getItems().size() == 1);
        // Expected to show the record answer's recycleGoldSum of 600.
        assertEquals("600", records.tvPtbNum.getText().toString());
        png(records.getWindow().getDecorView(), "recycle-records");
    }

    /** No recycle records yet: an answer without a list shows the empty message, not a crash. */
    @Test
    public void recordsAnsweredWithoutAListShowTheEmptyMessage() throws Exception {
        // Must be set before the screen is built, since its first load reads the flag.
        noRecords.set(true);
        XiaoHaoRecycleRecordActivity records = Robolectric.buildActivity(XiaoHaoRecycleRecordActivity.class).setup().visible().get();
        // Waits until the record request has gone out, then lets it settle before checking the
        // screen.
        idleUntil(() -> requests.stream().anyMatch(r -> r.startsWith(ApiEndpoints2.myRecycleList + "?")));
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests();
        assertTrue(records.recordAdapter.getItems().isEmpty());
        assertEquals("0", records.tvRecycleCount.getText().toString());
        // Loading has ended even though the answer had no list to add.
        assertFalse(records.recyclerView.isLoading());
    }
}
