/*
 * Serves canned replies from a mock server for the game detail, its gift cards, its coupons and
 * its server list, then opens the detail screen for game 123 and follows its rows. The gift row
 * opens a dialog whose pager holds a gift page and a coupon page, and the server row opens the
 * server list, whose comment button leads to the comment form once a user is set. Each test waits
 * through waitFor until network results show, saves a screenshot with GameDetailTest.save, then
 * checks texts and layout bounds. setUp points the shared endpoint base URL at the server and
 * tearDown restores it.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;
import manager.UserManager;

import com.a3733.cwbgamebox.ui.home.cdetail.CommonGameDetailActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.game.gift.GameDetailGiftDialogFragment;
import com.a3733.gamebox.ui.user.PostCommentNewActivity;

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
import org.robolectric.shadows.ShadowDialog;

/** The rows a game's detail leads to: gift packs and coupons (its welfare dialog), servers, and the comment form. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameDetailRowsTest {

    /**
     * Started fresh for every test; its dispatcher answers by path, so the order in which the
     * screens send requests does not matter.
     */
    private MockWebServer server;

    @Before
    public void setUp() throws Exception {
        // Cleared first so guard state left by an earlier test does not carry into this one.
        WelfareScreenTest.resetTapGuards();
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // The recorded path begins with a slash and the endpoint constants are compared
                // without it, so the first character is dropped before matching.
                String path = request.getPath().substring(1);
                if (path.equals(ApiEndpoints2.gameDetailV2024)) {
                    // A cardCount of 2 is what openDetail waits to see in tvGift, so that text
                    // reading 2 marks the detail as loaded.
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"detail\":{\"id\":\"123\",\"classid\":\"1\",\"title\":\"Star Quest\"},"
                            + "\"extraInfo\":{\"cardCount\":2},\"tabControl\":{\"info\":true}}}");
                }
                if (path.equals(ApiEndpoints2.getGameCardList)) {
                    // Three gift cards: one with contents and 10 left, one carrying a code and 5
                    // left, one with contents and none left, so the rows cover several states.
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":["
                            + "{\"id\":\"1\",\"classid\":\"23\",\"className\":\"普通礼包\",\"title\":\"新手礼包\",\"cardbody\":\"金币x1000，强化石x10\",\"remain\":10},"
                            + "{\"id\":\"2\",\"classid\":\"23\",\"title\":\"VIP礼包\",\"cardpass\":\"XC-0001\",\"remain\":5},"
                            + "{\"id\":\"3\",\"classid\":\"23\",\"title\":\"至尊礼包\",\"cardbody\":\"钻石x100\",\"remain\":0}]}}");
                }
                if (path.equals(ApiEndpoints2.gameCoupons)) {
                    // Two coupons, one with takeStatus false and one true; the gift test waits
                    // until more than one coupon item is in the adapter.
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":["
                            + "{\"id\":1,\"title\":\"Star Quest 代金券\",\"money\":\"10\",\"reachMoney\":\"30\",\"period\":\"7天\",\"takeStatus\":false},"
                            + "{\"id\":2,\"title\":\"Star Quest 代金券\",\"money\":\"5\",\"reachMoney\":\"30\",\"period\":\"7天\",\"takeStatus\":true}]}}");
                }
                if (path.equals(ApiEndpoints2.serverIndex)) {
                    // Times are in seconds: S1 opened an hour ago (now minus 3600) and S2 opens in
                    // two hours (now plus 7200, with a 7200-second countdown), so both past and
                    // coming rows render.
                    long now = System.currentTimeMillis() / 1000;
                    // Only a request whose form body contains page=1 gets servers; any other page
                    // gets an empty array, which ends paging.
                    return new MockResponse().setBody(request.getBody().readUtf8().contains("page=1")
                            ? "{\"code\":1,\"data\":[{\"title\":\"S1\",\"state\":\"双线1服\",\"newstime\":" + (now - 3600) + "},"
                            + "{\"title\":\"S2\",\"state\":\"双线2服\",\"newstime\":" + (now + 7200) + ",\"countdownSecond\":7200}]}"
                            : "{\"code\":1,\"data\":[]}");
                }
                // Every other endpoint gets a successful empty list, so unrelated requests from
                // these screens do not fail.
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[]}}");
            }
        });
        server.start();
        // Every API call the screens make goes to this server until tearDown clears the base URL.
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
    }

    @After
    public void tearDown() throws Exception {
        // Undoes the user set in serverListLeadsToTheCommentForm so the next test starts signed
        // out.
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    /**
     * Starts the detail through GameDetailActivity.start and builds the intent the host recorded;
     * it returns once tvGift shows the mocked count of 2, or after waitFor's 10 seconds pass
     * without it.
     */
    private CommonGameDetailActivity openDetail() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.start(host, "123", "1");
        CommonGameDetailActivity activity = Robolectric.buildActivity(CommonGameDetailActivity.class,
                shadowOf(host).getNextStartedActivity()).setup().visible().get();
        waitFor(() -> "2".equals(activity.binding.tvGift.getText().toString()));
        return activity;
    }

    @Test
    public void giftAndCouponRowsShowTheirButtons() throws Exception {
        CommonGameDetailActivity activity = openDetail();
        activity.binding.clGift.performClick();
        // Runs the posted work that shows the dialog, so getLatestDialog returns it.
        shadowOf(Looper.getMainLooper()).idle();
        Dialog dialog = ShadowDialog.getLatestDialog();
        GameDetailGiftDialogFragment fragment =
                (GameDetailGiftDialogFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fragment);
        // The two pages fill from separate requests; the checks below need at least one gift row
        // and both coupon rows.
        waitFor(() -> fragment.giftFragment.adapter.getItemCount() > 0 && fragment.voucherFragment.adapter.getItemCount() > 1);
        GameDetailTest.save(dialog.getWindow().getDecorView(), "GameDetailGiftRows");

        TextView code = dialog.getWindow().getDecorView().findViewById(R.id.btnGiftCode);
        assertEquals("领取", code.getText().toString());
        assertTrue(code.getWidth() < code.getRootView().getWidth() / 3);

        // Switches the dialog's pager to page 0 and idles half a second so the switch settles
        // before the coupon screenshot.
        fragment.viewPager.setCurrentItem(0);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        GameDetailTest.save(dialog.getWindow().getDecorView(), "GameDetailCouponRows");
        TextView take = fragment.voucherFragment.getView().findViewById(R.id.tvTake);
        assertEquals("领取", take.getText().toString());
        // A width above zero shows the take button was laid out, and under a third of the root
        // width keeps it from spanning the row.
        assertTrue(take.getWidth() > 0 && take.getWidth() < take.getRootView().getWidth() / 3);
    }

    @Test
    public void serverListLeadsToTheCommentForm() throws Exception {
        CommonGameDetailActivity activity = openDetail();
        // The open-server row sits in the detail fragment's view, not in the activity's binding.
        activity.getDetailFragment().getView().findViewById(R.id.tvOpenServerDy).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        GameDetailServerActivity servers = Robolectric.buildActivity(GameDetailServerActivity.class, next).setup().visible().get();
        waitFor(() -> servers.adapter.getItemCount() >= 2);
        GameDetailTest.save(servers, "GameDetailServers");
        assertEquals("Star Quest", servers.tvTopTitle.getText().toString());
        // The back icon must have a width, and the title bar must end at or above the top of the
        // refresh layout, so the two do not overlap.
        assertTrue(servers.ivBack.getWidth() > 0 && servers.titleBar.getBottom() <= servers.swipeRefreshLayout.getTop());

        // The comment button is tapped only after a user with an id and a token is set; tearDown
        // logs this user out again.
        BeanUser user = new BeanUser();
        user.setUserId("7");
        user.setToken("t0k");
        UserManager.getInstance().setUser(user);
        servers.btnComment.performClick();
        next = shadowOf(servers).getNextStartedActivity();
        PostCommentNewActivity form = Robolectric.buildActivity(PostCommentNewActivity.class, next).setup().visible().get();
        // Runs posted work so the form's views are filled before the screenshot and the checks.
        shadowOf(Looper.getMainLooper()).idle();
        GameDetailTest.save(form, "PostComment");
        RatingBar rating = form.findViewById(R.id.ratingBar);
        assertEquals(5, rating.getNumStars());
        assertTrue(rating.getRight() <= rating.getRootView().getWidth());
        assertEquals(form.getString(R.string.please_enter_comments), ((EditText) form.findViewById(R.id.editText)).getHint().toString());
        assertEquals(form.getString(R.string.post_comment_show_play_time), ((CheckBox) form.findViewById(R.id.durationCb)).getText().toString());
    }

    /**
     * Polls the condition, sleeping 20 ms and then running half a second of main-looper time
     * between checks so results posted from network threads get handled; after 10 seconds it
     * returns silently and leaves the asserts that follow to fail.
     */
    private static void waitFor(BooleanSupplier done) throws Exception {
        long end = System.currentTimeMillis() + 10_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
    }
}
