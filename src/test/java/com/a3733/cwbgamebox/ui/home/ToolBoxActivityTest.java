/*
 * Routes action 25 through ActionRouter2 and checks the tool box screen it opens. A MockWebServer
 * answers the toolBox4BoxFzkj path with the answer field and any other path with code 0. One test
 * checks that both tools show, that the search box narrows them, and that the clear button
 * restores them. The other checks that a code-0 reply leaves the list empty and shows its message
 * as a toast.
 */
package com.a3733.cwbgamebox.ui.home;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.game.GameDetailTest;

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

/** Action 25 opens the tool box: its tools, narrowed by the search box. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ToolBoxActivityTest {

    private MockWebServer server;
    /**
     * Set by each test before open(), because the request goes out while the screen starts; read
     * by the dispatcher on the server's thread.
     */
    private String answer;

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The match is on the path's end, so it holds whatever base path comes before the
                // endpoint name.
                return new MockResponse().setBody(request.getPath().endsWith("toolBox4BoxFzkj") ? answer : "{\"code\":0,\"msg\":\"none\"}");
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
     * Builds a host activity, routes action 25 with a title and builds the started screen. It then
     * waits up to 5 seconds for the first request, 200 ms more for its reply, and a second of
     * looper time for the result to reach the adapter.
     */
    private ToolBoxActivity open() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(25);
        action.setText1("工具箱");
        ActionRouter2.dispatchAction(host, action);
        Intent next = shadowOf(host).getNextStartedActivity();
        ToolBoxActivity activity = Robolectric.buildActivity(ToolBoxActivity.class, next).setup().visible().get();
        long end = System.currentTimeMillis() + 5_000;
        // The server's request count is polled rather than the looper, since the request is made
        // off the main thread.
        while (server.getRequestCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
        }
        Thread.sleep(200);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void toolsShowAndTheSearchNarrowsThem() throws Exception {
        answer = "{\"code\":1,\"data\":[{\"title\":\"Speed tool\",\"desc\":\"Runs faster\",\"is_apply\":true},"
                + "{\"title\":\"Map helper\",\"desc\":\"Shows the map\"}]}";
        ToolBoxActivity activity = open();
        GameDetailTest.save(activity, "ToolBox");
        // The screen's title comes from the action's text1.
        assertEquals("工具箱", activity.title);
        assertEquals(2, activity.adapter.getItems().size());

        // The count is checked right after setText with no looper run, so the filter applies as
        // the text changes; "Map" matches only the second tool's title.
        activity.binding.edSearch.setText("Map");
        assertEquals(1, activity.adapter.getItems().size());
        assertEquals("Map helper", activity.adapter.getItems().get(0).getTitle());
        activity.binding.btnDeleteSearch.performClick();
        assertEquals(2, activity.adapter.getItems().size());
    }

    @Test
    public void serverRefusalIsShown() throws Exception {
        answer = "{\"code\":0,\"msg\":\"工具箱维护中\"}";
        ToolBoxActivity activity = open();
        assertEquals(0, activity.adapter.getItems().size());
        assertEquals("工具箱维护中", ShadowToast.getTextOfLatestToast());
    }
}
