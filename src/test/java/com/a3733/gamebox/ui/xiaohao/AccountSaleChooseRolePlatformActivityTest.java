/*
 * Exercises the platform field of the account-sale form. AccountSaleIndexActivity is started with
 * the arguments below, and its play-from row must be visible. Tapping the row must start
 * AccountSaleChooseRolePlatformActivity for result with request code 17. The chooser loads
 * getGameList and lists the two playFrom entries. Tapping the second one finishes the chooser with
 * that entry under "play_from_bean". The result is then fed back to the form, which must show
 * "Web".
 */
package com.a3733.gamebox.ui.xiaohao;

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
import com.a3733.gamebox.bean.JBeanAccountSaleChooseGameList;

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
import org.robolectric.shadows.ShadowActivity;

/** Selling an H5 game's role: the platform row opens the chooser, and the tapped platform comes back. */
@RunWith(RobolectricTestRunner.class)
public class AccountSaleChooseRolePlatformActivityTest {

    /**
     * The game list is empty, and playFrom carries two platforms. The second, id "2" named "Web",
     * is the one tapped.
     */
    private static final String PLATFORMS = "{\"code\":1,\"data\":{\"list\":[],\"playFrom\":["
            + "{\"id\":\"1\",\"name\":\"Android\"},{\"id\":\"2\",\"name\":\"Web\"}]}}";

    private MockWebServer server;
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Only the path is recorded here, without the body, so the check at the end looks
                // for an exact path.
                requests.add(request.getPath());
                // Only a request with exactly the getGameList path and no query gets the
                // platforms. Any other call gets an empty success envelope.
                return new MockResponse().setBody(request.getPath().equals("/" + ApiEndpoints2.getGameList)
                        ? PLATFORMS : "{\"code\":1,\"data\":{}}");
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
     * Unlike the video tests, this loop only runs tasks that are already due and never moves the
     * looper clock. The test therefore advances time itself with idleFor.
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
    public void tappedPlatformComesBackIntoTheSaleForm() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // The game id is "9" and the name "Cloud Town". The true argument is the case that must
        // make the platform row visible.
        AccountSaleIndexActivity.start(caller, "9", "Cloud Town", null, null, null, true, null);
        AccountSaleIndexActivity form = Robolectric.buildActivity(AccountSaleIndexActivity.class,
                shadowOf(caller).getNextStartedActivity()).setup().get();
        View row = form.findViewById(R.id.llChooseGamePlayFrom);
        assertEquals(View.VISIBLE, row.getVisibility());

        // Moves the main-looper clock on by two seconds, so work the form has delayed runs before
        // the row is tapped.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        row.performClick();
        ShadowActivity.IntentForResult pick = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(AccountSaleChooseRolePlatformActivity.class.getName(), pick.intent.getComponent().getClassName());
        // The chooser is expected under request code 17. The same intent is later passed to
        // receiveResult.
        assertEquals(17, pick.requestCode);

        AccountSaleChooseRolePlatformActivity chooser = Robolectric.buildActivity(
                AccountSaleChooseRolePlatformActivity.class, pick.intent).setup().get();
        idleUntil(() -> chooser.adapter.getItems().size() == 2);
        assertTrue(requests.toString(), requests.contains("/" + ApiEndpoints2.getGameList));

        // Moves the looper on two seconds again, so delayed work in the chooser has run before its
        // list is measured.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        RecyclerView list = chooser.recyclerView;
        // The list is measured and laid out by hand at 1080x1920 so it has a real size; without a
        // layout, findViewHolderForAdapterPosition returns null for position 1.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        // Position 1 is "Web" with id "2". The tap must finish the chooser at once and leave that
        // entry in the result intent.
        list.findViewHolderForAdapterPosition(1).itemView.performClick();
        assertTrue(chooser.isFinishing());
        Intent result = shadowOf(chooser).getResultIntent();
        assertEquals("2", ((JBeanAccountSaleChooseGameList.PlayFrom) result.getSerializableExtra("play_from_bean")).getId());

        // This hands the chooser's result code and intent to the form, as returning from the
        // chooser would, so the form can fill tvGamePlatform.
        shadowOf(form).receiveResult(pick.intent, shadowOf(chooser).getResultCode(), result);
        assertEquals("Web", form.tvGamePlatform.getText().toString());
    }
}
