/*
 * Routes home action 1044 to UpResourcesActivity, then logs a user in and routes my-self function
 * 24 to UpUserPageActivity, all against a MockWebServer. The dispatcher answers the class 3,
 * 40-row, page-1 game list with two games, userIndexInfo with an up profile, and anything else
 * with code 0. After both games show, a screenshot is written to target/screens. The test then
 * checks the page's nickname, its userId 9 request and its two tabs. tearDown logs the user out
 * before settling requests and stopping the server.
 */
package com.a3733.cwbgamebox.ui.home.upRes;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.bean.BeanUser;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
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

/** Home action 1044 lists the UP resources; the "my home page" function opens the UP page on its tab. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpResourcesActivityTest {

    /**
     * Two games, where only the first carries upInfo; the test reads the second one's title back.
     */
    private static final String TWO_GAMES = "{\"code\":1,\"data\":{\"list\":["
            + "{\"id\":\"21\",\"title\":\"Mod A\",\"features\":\"UP\",\"upInfo\":{\"nickname\":\"UpMan\"}},"
            + "{\"id\":\"22\",\"title\":\"Mod B\",\"features\":\"新\"}]}}";
    /**
     * An up profile with is_self true and is_focus 0; its nickname is what the page is waited on
     * for.
     */
    private static final String UP = "{\"code\":1,\"data\":{\"is_focus\":0,\"is_self\":true,"
            + "\"up\":{\"nickname\":\"UpMan\",\"ip_region\":\"广东\"}}}";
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
                // The match fixes classId 3, 40 rows and page 1, so a later page gets the code-0
                // reply.
                if (path.startsWith("/" + ApiEndpoints2.getGameList + "?classId=3&listRows=40&page=1")) {
                    return new MockResponse().setBody(TWO_GAMES);
                }
                if (path.startsWith("/" + ApiEndpoints2.userIndexInfo + "?")) {
                    return new MockResponse().setBody(UP);
                }
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"没有更多\"}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Unlike plain idle, each poll advances the looper clock by 100 ms, so delayed work moves
     * forward while the loop waits.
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
    public void upResourcesListAndUpHomePage() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1044);
        ActionRouter2.dispatchAction(caller, action);
        UpResourcesActivity screen = Robolectric.buildActivity(UpResourcesActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().visible().get();
        idleUntil(() -> screen.adapter.getItems().size() == 2);
        assertEquals("Mod B", screen.adapter.getItems().get(1).getTitle());
        // A second of looper time lets delayed layout and image work run before the screen is
        // drawn.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        View root = screen.getWindow().getDecorView();
        // The decor view is drawn into a bitmap of its own size and written as PNG at quality 100.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/UpResourcesActivity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // Set before function 24 is routed; the user id 9 is what the page's userIndexInfo request
        // carries as userId.
        BeanUser user = new BeanUser();
        user.setUserId("9");
        user.setToken("t1");
        UserManager.getInstance().setUser(user);
        BeanMySelfFunction function = new BeanMySelfFunction();
        function.setAction(24);
        ActionRouter2.dispatchMySelfFunction(caller, function);
        UpUserPageActivity page = Robolectric.buildActivity(UpUserPageActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        // contentEquals compares the TextView's CharSequence directly, without needing toString.
        idleUntil(() -> "UpMan".contentEquals(((TextView) page.findViewById(R.id.tvNickname)).getText()));
        // anyMatch with a prefix is used because the page may send other requests, and the
        // userInfo request may carry more parameters after userId.
        assertTrue(requests.toString(), requests.stream().anyMatch(r -> r.startsWith("/" + ApiEndpoints2.userIndexInfo + "?userId=9")));
        assertEquals(2, page.tabAdapter.getCount());
    }
}
