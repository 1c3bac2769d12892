/*
 * Checks both halves of opening a game's detail. First, GameDetailActivity.start, given an id and
 * a class id, records an intent for CommonGameDetailActivity carrying a BeanGame and index 0.
 * Second, the screen built from that intent posts the id to the detail endpoint and fills its
 * name, tabs and pager from the reply. Each test gets its own mock server, and the shared base URL
 * points at it only for that test.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.concurrent.TimeUnit;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.cwbgamebox.ui.home.cdetail.CommonGameDetailActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;

import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

@RunWith(RobolectricTestRunner.class)
public class GameDetailStartTest {

    private MockWebServer server;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.start();
        // Every request the screens make goes here; with no dispatcher the server answers in
        // enqueue order, so the detail test enqueues its one reply before the screen starts.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    @Test
    public void gameIdOpensTheDetailScreenWithThatGame() {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();

        GameDetailActivity.start(host, "123", "40");

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(CommonGameDetailActivity.class.getName(), next.getComponent().getClassName());
        // The game travels as a serializable extra under the key item, with its id and class id
        // taken from the start arguments.
        BeanGame game = (BeanGame) next.getSerializableExtra("item");
        assertEquals("123", game.getId());
        assertEquals("40", game.getClassid());
        // A default of -1 makes a missing index extra fail the check instead of reading as 0.
        assertEquals(0, next.getIntExtra("index", -1));
    }

    @Test
    public void detailScreenLoadsTheGameAndShowsItsNameAndTabs() throws Exception {
        // Two tabControl flags are on, info and comment, which is why two tabs are expected below.
        server.enqueue(new MockResponse().setBody("{\"code\":1,\"data\":{"
                + "\"detail\":{\"id\":\"123\",\"classid\":\"40\",\"title\":\"Star Quest\",\"newstext\":\"A space quest.\"},"
                + "\"tabControl\":{\"info\":true,\"comment\":true}}}"));
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.start(host, "123", "40");
        Intent intent = shadowOf(host).getNextStartedActivity();

        CommonGameDetailActivity activity = Robolectric.buildActivity(CommonGameDetailActivity.class, intent).setup().get();

        // Waits up to five seconds for the detail request; if none arrives the result is null and
        // the next line fails.
        RecordedRequest request = server.takeRequest(5, TimeUnit.SECONDS);
        assertEquals("/" + ApiEndpoints2.gameDetailV2024, request.getPath());
        // The id is sent as a form field in the request body, not in the path.
        assertTrue(request.getBody().readUtf8().contains("id=123"));
        // Polls the main looper every 10 ms until the pager adapter has pages, for at most 10
        // seconds; after that the asserts run on whatever the screen reached.
        long end = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        } while (activity.pagerAdapter.getCount() == 0 && System.currentTimeMillis() < end);

        assertEquals("Star Quest", activity.binding.tvGameName.getText().toString());
        assertEquals(2, activity.binding.tabLayout.getTabCount());
        TextView firstTab = activity.binding.tabLayout.getTabAt(0).getCustomView().findViewById(R.id.tvTitle);
        // The first tab's custom view carries its title, which must be the details string.
        assertEquals(activity.getString(R.string.details), firstTab.getText().toString());
        assertSame(activity.pagerAdapter, activity.binding.viewPager.getAdapter());
        assertEquals(0, activity.binding.viewPager.getCurrentItem());
        assertTrue(activity.getDetailFragment().isAdded());
    }
}
