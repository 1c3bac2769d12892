/*
 * Routes action 1045 for collection 9 to UpCollectionDetailsActivity and checks what it shows from
 * a MockWebServer. The dispatcher records each request and answers it by arrival order: the first
 * gets COLLECTION and later ones get code 0 with a message. The first load fills the header, the
 * up's follow state and two game rows, and a screenshot goes to target/screens. Calling loadData
 * again then makes the screen show the code-0 message in its empty layout.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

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

import cn.luhaoming.libraries.widget.HMEmptyLayout;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;

/** Action 1045 opens a collection: its header, its up's follow state and its games; a failed reload shows the message. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpCollectionDetailsActivityTest {

    /**
     * Header fields, an upInfo with isFocus 1 and a two-game game_list; the test expects two game
     * rows and a selected follow button from it.
     */
    private static final String COLLECTION = "{\"code\":1,\"data\":{\"info\":{\"id\":\"9\",\"title\":\"Space games\","
            + "\"subtitle\":\"Picked by Ann\",\"desc\":\"Stars and ships.\",\"upInfo\":{\"userId\":4,\"nickname\":\"Ann\",\"isFocus\":1},"
            + "\"game_list\":[{\"id\":\"5\",\"title\":\"Star Quest\"},{\"id\":\"6\",\"title\":\"Orbit\"}]}}}";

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
                // The reply depends on how many requests are recorded, not on the path: COLLECTION
                // goes to a request that finds itself the only one in the list, and the message to
                // any after it.
                return new MockResponse().setBody(requests.size() == 1 ? COLLECTION : "{\"code\":0,\"msg\":\"合集已下架\"}");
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
     * Runs the main looper, then polls every 10 ms for up to 10 seconds, running it each time so
     * replies from the server thread are delivered; it asserts the condition at the end.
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
    public void action1045ShowsTheCollectionAndItsGames() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1045);
        action.setExtraId("9");
        action.setText1("Space games");
        ActionRouter2.dispatchAction(caller, action);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        assertEquals(UpCollectionDetailsActivity.class.getName(), intent.getComponent().getClassName());

        UpCollectionDetailsActivity screen = Robolectric.buildActivity(UpCollectionDetailsActivity.class, intent).setup().visible().get();
        idleUntil(() -> screen.gameAdapter.getItems().size() == 2);
        // The first request goes to upCollectInfo, with collectionId taken from the action's extra
        // id 9.
        assertEquals("/" + ApiEndpoints2.upCollectInfo + "?collectionId=9", requests.get(0));
        assertEquals("Space games", ((TextView) screen.findViewById(R.id.tvTitle)).getText().toString());
        assertEquals("Ann", ((TextView) screen.findViewById(R.id.tvNickname)).getText().toString());
        // isFocus 1 in the reply shows as a selected follow button.
        assertTrue(screen.findViewById(R.id.tvFocus).isSelected());
        // Waits until both game rows are laid out, so the screenshot below shows them.
        idleUntil(() -> ((ViewGroup) screen.findViewById(R.id.recyclerView)).getChildCount() == 2);
        View root = screen.getWindow().getDecorView();
        // Each side is at least 1080 by 1920, so the bitmap is never zero-sized even if the decor
        // view has not been measured.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1080), Math.max(root.getHeight(), 1920), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/UpCollectionDetailsActivity.png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }

        // This second request gets the code-0 reply; the error text view may not exist until the
        // error is shown, so it is null-checked before its text is compared.
        screen.loadData();
        idleUntil(() -> ((HMEmptyLayout) screen.findViewById(R.id.emptyLayout)).errorTextView != null
                && "合集已下架".equals(((HMEmptyLayout) screen.findViewById(R.id.emptyLayout)).errorTextView.getText().toString()));
    }
}
