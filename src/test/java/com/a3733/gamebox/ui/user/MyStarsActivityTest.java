package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.a3733.gamebox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.function.BooleanSupplier;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;
import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

/** A tab screen (BaseTabActivity) whose pages are recycler screens that load when first shown. */
@RunWith(RobolectricTestRunner.class)
public class MyStarsActivityTest {

    private MockWebServer server;
    /** The path and form of each request, in order. */
    private final List<String> requests = new CopyOnWriteArrayList<>();

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                requests.add(request.getPath() + "?" + request.getBody().readUtf8());
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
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
    public void selectingTheSecondTabShowsItsPageWhichLoadsThen() throws Exception {
        MyStarsActivity activity = Robolectric.buildActivity(MyStarsActivity.class).setup().get();
        MyStarsRoleFragment roles = (MyStarsRoleFragment) activity.mPagerAdapter.getItem(0);
        MyStarsStrategyFragment strategies = (MyStarsStrategyFragment) activity.mPagerAdapter.getItem(1);

        assertEquals(2, activity.mTabLayout.getTabCount());
        assertEquals(activity.getString(R.string.strategy), activity.mTabLayout.getTabAt(1).getText().toString());
        assertEquals(0, activity.mViewPager.getCurrentItem());
        idleUntil(() -> !roles.recyclerView.isLoading());
        assertTrue(roles.isShown());
        assertFalse(strategies.isShown());
        String collection = "/" + ApiEndpoints2.collection + "?";
        assertEquals(List.of(collection + "type=5&page=1"), requests);

        activity.mTabLayout.getTabAt(1).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertFalse(roles.isShown());
        assertTrue(strategies.isShown());
        idleUntil(() -> !strategies.recyclerView.isLoading());
        assertEquals(List.of(collection + "type=5&page=1", collection + "type=1&page=1"), requests);

        activity.mTabLayout.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertTrue(roles.isShown());
        assertEquals(2, requests.size());
    }
}
