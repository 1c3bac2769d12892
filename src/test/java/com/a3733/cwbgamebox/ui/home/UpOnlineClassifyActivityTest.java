/*
 * Routes action 6 with type id 21 and a title to UpOnlineClassifyActivity, and checks the
 * BtnBtGameListFragment inside it against a MockWebServer. The server answers requests ending in
 * page=1 with two games and all others with code 0. The test waits for the two games and checks
 * the first request and the title. It then asks for the next page and checks that the failed reply
 * leaves both items in place, and saves a screenshot.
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

import com.a3733.gamebox.ui.index.BtnBtGameListFragment;
import com.a3733.gamebox.bean.BeanAction;

/** Action 6 opens an online-game category: its games (type extraId) under its title; a failed next page keeps them. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class UpOnlineClassifyActivityTest {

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
                // Only the request's ending decides the reply: page=1 gives two games, and page=2
                // or anything else gives code 0 with a message.
                return new MockResponse().setBody(path.endsWith("page=1")
                        ? "{\"code\":1,\"data\":{\"list\":[{\"id\":\"1\",\"title\":\"仙侠传\"},{\"id\":\"2\",\"title\":\"剑客\"}]}}"
                        : "{\"code\":0,\"msg\":\"服务繁忙\"}");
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
    public void action6ListsTheCategorysGames() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(6);
        action.setExtraId("21");
        action.setText1("角色扮演");
        ActionRouter2.dispatchAction(caller, action);
        Intent intent = shadowOf(caller).getNextStartedActivity();
        UpOnlineClassifyActivity screen = Robolectric.buildActivity(UpOnlineClassifyActivity.class, intent)
                .setup().visible().get();
        // Drains posted work so the list fragment is in the fragment manager before it is looked
        // up at index 0.
        shadowOf(Looper.getMainLooper()).idle();
        BtnBtGameListFragment list = (BtnBtGameListFragment) screen.getSupportFragmentManager().getFragments().get(0);
        idleUntil(() -> list.adapter != null && list.adapter.getItems().size() == 2);
        // typeId comes from the action's extra id 21, while order, gameId and sizeId go out empty.
        assertEquals("/" + ApiEndpoints2.getGameList + "?typeId=21&order=&gameId=&sizeId=&page=1", requests.get(0));
        assertEquals("角色扮演", screen.title);
        list.onLoadMore();
        // Waits only until the page-2 request is recorded; the idle after it delivers that reply
        // before the count is read.
        idleUntil(() -> requests.toString().contains("page=2"));
        shadowOf(Looper.getMainLooper()).idle();
        // The code-0 reply for page 2 leaves the two first-page games in the list.
        assertEquals(2, list.adapter.getItems().size());
        CommonSpActivityTest.save(screen, "online-classify");
    }
}
