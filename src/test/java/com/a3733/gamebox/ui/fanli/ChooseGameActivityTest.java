/*
 * Builds the rebate form with a preset game, taps its game field to open the game chooser, picks a
 * game, and hands the result back to the form. It runs its own MockWebServer: the dispatcher
 * records each request as path?form, and it answers played games only for page 1 of gamePlayTime.
 * setUp points the API base at the server, saves a config and logs a user in. tearDown undoes each
 * of these, letting in-flight requests settle before the base URL is cleared and the server shut
 * down.
 */
package com.a3733.gamebox.ui.fanli;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.widget.InputLayout;

import java.lang.reflect.Field;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import manager.AppSettings;
import manager.UserManager;

import util.ClickUtils;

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
import org.robolectric.shadows.ShadowActivity;

/** Rebate form: the game field opens the chooser, and the tapped game comes back into the form. */
@RunWith(RobolectricTestRunner.class)
public class ChooseGameActivityTest {

    /**
     * Two played games; row 1, which gets tapped, is id 12 titled Iron Road.
     */
    private static final String PLAYED = "{\"code\":1,\"data\":{\"list\":["
            + "{\"id\":\"11\",\"title\":\"Star Sea\"},{\"id\":\"12\",\"title\":\"Iron Road\"}]}}";

    private MockWebServer server;
    /**
     * The dispatcher adds to this list on the server's thread while the test reads it, hence a
     * copy-on-write list.
     */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        // a new run of the app: no tap has gone through yet
        Field lastClick = ClickUtils.class.getDeclaredField("lastClickTime");
        lastClick.setAccessible(true);
        lastClick.setLong(null, 0L);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The body is read once and kept, because the form fields appear only there, not
                // in the path.
                String form = request.getBody().readUtf8();
                requests.add(request.getPath() + "?" + form);
                // Page 1 of played games gets the two games. Every other request, including later
                // pages, gets an empty list.
                if (request.getPath().equals("/" + ApiEndpoints2.gamePlayTime) && form.startsWith("page=1&")) {
                    return new MockResponse().setBody(PLAYED);
                }
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        // The trailing slash from server.url("/") is the base each endpoint path is joined to,
        // which gives the /endpoint paths the dispatcher compares.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        // the support QQ of the app's config, which the form's tip shows
        AppSettings.getInstance().saveConfig("{\"kefu\":{\"qq\":\"10001\"}}");
        // The token t0k goes into the request form, as the exact match checked after the chooser
        // loads shows.
        BeanUser user = new BeanUser();
        user.setUserId("7");
        user.setUsername("alice");
        user.setToken("t0k");
        UserManager.getInstance().setUser(user);
    }

    @After
    public void tearDown() throws Exception {
        // User, config and base URL are global singletons, so they are reset for whichever test
        // runs next.
        UserManager.getInstance().logout(null);
        AppSettings.getInstance().saveConfig("{}");
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Responses come in on other threads and their callbacks reach the main looper, so it is idled
     * every 10 ms for up to 10 seconds. The final assert lists the requests when the condition
     * never holds.
     */
    private void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertTrue("requests: " + requests, done.getAsBoolean());
    }

    @Test
    public void tappedGameComesBackIntoTheRebateForm() throws Exception {
        BeanGame first = new BeanGame();
        first.setId("10");
        first.setTitle("Old Game");
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // start only records the intent on caller; the form is then built from that intent with
        // its game extra.
        CheckRebateActivity.start(caller, first);
        CheckRebateActivity form = Robolectric.buildActivity(CheckRebateActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        InputLayout inputGame = form.findViewById(R.id.inputGame);
        assertEquals("Old Game", inputGame.getText());

        inputGame.performClick();
        // The next started-for-result entry carries both the chooser's intent and the request code
        // the form will match on.
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(ChooseGameActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertEquals(CheckRebateActivity.REQUEST_CODE_PICK, pick.requestCode);

        ChooseGameActivity chooser = Robolectric.buildActivity(ChooseGameActivity.class, pick.intent).setup().get();
        idleUntil(() -> chooser.gameAdapter.getItems().size() == 2);
        // This is an exact match, so page 1 must carry the token and no other field.
        assertTrue(requests.toString(), requests.contains("/" + ApiEndpoints2.gamePlayTime + "?page=1&token=t0k"));

        RecyclerView list = chooser.recyclerView;
        // A layout pass at a fixed 1080 by 1920 makes holders for the loaded rows, so position 1
        // can be found and clicked.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(chooser.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(chooser).getResultCode());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("12", ((BeanGame) result.getSerializableExtra("item")).getId());

        // receiveResult delivers the chooser's result code and intent to the form as if the
        // chooser had returned.
        shadowOf(form).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), result);
        assertEquals("Iron Road", inputGame.getText());
        // The chosen game is stored on the form's fanli object as well as shown in the field.
        assertEquals("12", form.fanli.getGame().getId());
    }
}
