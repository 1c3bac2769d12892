/*
 * Drives the favourites tab screen against a local MockWebServer. The server's dispatcher records
 * each request's path and form body in `requests`. It answers the first role page with `roles`
 * when a test has set it, and answers every other request with an empty list. The tab test checks
 * that each page loads its first page only when first shown, and not again when the user returns
 * to it. The edit test opens the screen from a mine-grid action and toggles editing from the
 * toolbar; the last test runs the games adapter on its own. setUp must run before any screen is
 * built.
 */
package com.a3733.gamebox.ui.user;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.View;
import android.widget.CheckBox;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.ActionRouter2;

import com.a3733.gamebox.adapter.MyStarsGameAdapter;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanMySelfFunction;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.WelfareScreenTest;

import java.time.Duration;

import manager.UserManager;

import com.a3733.gamebox.R;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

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
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyStarsActivityTest {

    /**
     * Created fresh for each test in startServer and shut down in stopServer.
     */
    private MockWebServer server;
    /** The path and form of each request, in order. */
    private final List<String> requests = new CopyOnWriteArrayList<>();
    /** The first page of favourite roles, when set. */
    private volatile String roles;

    @Before
    public void startServer() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The form body is read once and used both for the recorded entry and for choosing
                // the answer below.
                String form = request.getBody().readUtf8();
                requests.add(request.getPath() + "?" + form);
                // Only a form starting "type=5&page=1" gets the roles, and only once a test has
                // set them. For example, the strategy tab's "type=1&page=1" still gets the empty
                // list.
                String body = roles != null && form.startsWith("type=5&page=1") ? roles : "{\"code\":1,\"data\":{\"list\":[]}}";
                return new MockResponse().setBody(body);
            }
        });
        server.start();
        // Every screen built after this line sends its requests here; stopServer sets the base URL
        // back to null.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void stopServer() throws Exception {
        // Logs out first so that a user set by a test does not carry over to the next test through
        // the UserManager singleton.
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Runs the main looper until done holds or ten seconds of wall-clock time pass. It sleeps 10
     * ms between rounds so that network threads can post their callbacks, and fails the test if
     * done is still false at the end. The first idle lets a condition that is already true return
     * without any sleep.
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
    public void selectingTheSecondTabShowsItsPageWhichLoadsThen() throws Exception {
        MyStarsActivity activity = Robolectric.buildActivity(MyStarsActivity.class).setup().get();
        // The pager adapter's position 0 is the role page and position 1 the strategy page, as the
        // casts assume.
        MyStarsRoleFragment roles = (MyStarsRoleFragment) activity.mPagerAdapter.getItem(0);
        MyStarsStrategyFragment strategies = (MyStarsStrategyFragment) activity.mPagerAdapter.getItem(1);

        assertEquals(2, activity.mTabLayout.getTabCount());
        assertEquals(activity.getString(R.string.strategy), activity.mTabLayout.getTabAt(1).getText().toString());
        assertEquals(0, activity.mViewPager.getCurrentItem());
        // Waits for the first tab's own load to finish, so that the list below holds exactly one
        // request.
        idleUntil(() -> !roles.recyclerView.isLoading());
        assertTrue(roles.isShown());
        assertFalse(strategies.isShown());
        // Recorded entries are the path, then "?", then the form. The expected strings are built
        // the same way, e.g. "/" + collection + "?type=5&page=1".
        String collection = "/" + ApiEndpoints2.collection + "?";
        assertEquals(List.of(collection + "type=5&page=1"), requests);

        activity.mTabLayout.getTabAt(1).select();
        // Idling lets the pager switch pages and lets the page now shown start its load.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(1, activity.mViewPager.getCurrentItem());
        assertFalse(roles.isShown());
        assertTrue(strategies.isShown());
        idleUntil(() -> !strategies.recyclerView.isLoading());
        // The strategy page's first request (type 1, page 1) is added after the role request.
        assertEquals(List.of(collection + "type=5&page=1", collection + "type=1&page=1"), requests);

        activity.mTabLayout.getTabAt(0).select();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(0, activity.mViewPager.getCurrentItem());
        assertTrue(roles.isShown());
        // Going back to the role tab sends nothing new, so the count stays at two.
        assertEquals(2, requests.size());
    }

    /** From the mine grid: the edit bar (select all, delete) shows only while editing. */
    @Test
    public void editBarShowsOnlyWhileEditing() throws Exception {
        WelfareScreenTest.resetTapGuards();
        // With roles set, the type 5, page 1 request is answered with these two roles, ids 41 and
        // 42.
        roles = "{\"code\":1,\"data\":{\"list\":["
                + "{\"id\":41,\"title\":\"Lv 60 mage\",\"price\":12.5,\"gameArea\":\"S1\",\"status\":1,\"images\":[],\"game\":{\"title\":\"Star Sea\"}},"
                + "{\"id\":42,\"title\":\"Lv 30 knight\",\"price\":8,\"gameArea\":\"S2\",\"status\":1,\"images\":[],\"game\":{\"title\":\"Iron Road\"}}]}}";
        BeanUser user = new BeanUser();
        user.setUserId("7");
        user.setToken("t0k");
        // A logged-in user with token "t0k" is set before the screen opens.
        UserManager.getInstance().setUser(user);
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        BeanMySelfFunction entry = new BeanMySelfFunction();
        entry.setAction(12);
        // Action 12 from the mine grid starts the screen. The intent it started is taken from host
        // and used to build MyStarsActivity, so the test follows the real way in.
        ActionRouter2.dispatchMySelfFunction(host, entry);
        MyStarsActivity activity = Robolectric.buildActivity(MyStarsActivity.class, shadowOf(host).getNextStartedActivity()).setup().get();
        MyStarsRoleFragment roleTab = (MyStarsRoleFragment) activity.mPagerAdapter.getItem(0);
        // Waits until both roles from the answer above are in the adapter.
        idleUntil(() -> roleTab.adapter.getItems().size() == 2);
        WelfareScreenTest.layout(activity.getWindow().getDecorView());
        assertFalse(roleTab.cbAll.isShown());
        WelfareScreenTest.report(activity, "MyStarsActivity");

        // A second of looper time passes before the tap, keeping it apart from earlier taps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // Tapping the toolbar's right title puts the role page into editing. Editing shows the
        // select-all box and the delete button checked next.
        activity.mToolbar.getTv_right_title().performClick();
        WelfareScreenTest.layout(activity.getWindow().getDecorView());
        // The height check confirms that the delete button was laid out at a real size, not just
        // marked visible.
        assertTrue(roleTab.cbAll.isShown() && roleTab.btnDelete.getHeight() > 0);
        WelfareScreenTest.report(activity, "MyStarsActivityEditing");
        // delete with nothing selected is refused
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        roleTab.btnDelete.performClick();
        // String.valueOf is used because getTextOfLatestToast returns a CharSequence.
        assertEquals(activity.getString(R.string.please_select_the_role_to_delete), String.valueOf(ShadowToast.getTextOfLatestToast()));
        // a second quick tap on a role's box unticks it, and the role is no longer chosen
        CheckBox box = WelfareScreenTest.row(roleTab.recyclerView, 0).findViewById(R.id.cbCheck);
        // The two clicks come one right after the other, with no looper time between them.
        box.performClick();
        box.performClick();
        assertFalse(box.isChecked());
        // After the box is unticked, the adapter's list of selected ids is empty.
        assertEquals(List.of(), roleTab.adapter.getSelectGameIds());
    }

    /** Choosing games to delete: a second quick tap on a row's box unticks it, and its game is no longer chosen. */
    @Test
    public void quickSecondTapOnABoxUnchoosesItsGame() throws Exception {
        androidx.appcompat.app.AppCompatActivity host = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        RecyclerView list = new RecyclerView(host);
        list.setLayoutManager(new LinearLayoutManager(host));
        MyStarsGameAdapter adapter = new MyStarsGameAdapter(host);
        list.setAdapter(adapter);
        host.setContentView(list);
        BeanGame game = new BeanGame();
        game.setId("9");
        game.setTitle("Star Sea");
        adapter.addItems(List.of(game), true);
        adapter.setShowCheckBox(true);
        CheckBox box = WelfareScreenTest.row(list, 0).findViewById(R.id.cbCheck);
        box.performClick();
        box.performClick();
        assertFalse(box.isChecked());
        assertEquals(List.of(), adapter.getSelectGameIds());
    }
}
