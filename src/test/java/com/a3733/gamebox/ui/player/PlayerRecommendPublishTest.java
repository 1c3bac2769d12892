/*
 * Walks a logged-in user through publishing a player recommendation. The list opens from the home
 * action router. Its publish button leads to a game search or, when the server holds a draft,
 * straight to the form, and a published text comes back at the top of the list. One MockWebServer
 * dispatcher plays the whole backend. It keeps published entries in a shared list, which the list
 * endpoint puts ahead of two fixed old entries, and switches to a draft answer when the draft flag
 * is set. Before opening screens, every test resets the click throttle, points the API at the
 * server and logs a user in.
 */
package com.a3733.gamebox.ui.player;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.ActionRouter2;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanUser;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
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
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Player recommendations: publish searches a game, a pick opens its form, and a published text tops the list. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class PlayerRecommendPublishTest {

    /**
     * The search answer for "Dragon": id 31 at position 0 and id 32 at position 1.
     */
    private static final String TWO_GAMES = "{\"code\":1,\"data\":{\"list\":["
            + "{\"id\":\"31\",\"title\":\"Dragon\"},{\"id\":\"32\",\"title\":\"Dragon 2\"}]}}";
    /**
     * Sent twice in every list answer, so an untouched list has two rows and one publish makes
     * three.
     */
    private static final String OLD = "{\"id\":1,\"content\":\"old one\",\"game\":{\"id\":\"32\",\"title\":\"Dragon 2\"},"
            + "\"user\":{\"userId\":\"9\",\"nickname\":\"p9\"}}";
    private MockWebServer server;
    /**
     * Filled by the publish endpoint on the server thread and read there by the list endpoint,
     * hence a copy-on-write list.
     */
    private final List<String> published = new CopyOnWriteArrayList<>();
    /**
     * Volatile because the test thread sets it and the dispatcher thread reads it.
     */
    private volatile boolean draft;

    @Before
    public void setUp() throws Exception {
        // a new run of the app: no tap has gone through yet
        java.lang.reflect.Field lastClick = util.ClickUtils.class.getDeclaredField("lastClickTime");
        // getDeclaredField plus setAccessible lets reflection write the field whatever its access
        // modifier.
        lastClick.setAccessible(true);
        // The null target works because the field is static, and zero means no earlier tap to
        // throttle against.
        lastClick.setLong(null, 0L);
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                // Decoding the form body lets the checks below match Chinese content and the bare
                // "content=" key as plain text.
                String body = URLDecoder.decode(request.getBody().readUtf8(), StandardCharsets.UTF_8);
                String path = request.getPath() + "?" + body;
                // Page 1 of the list returns the published entries first, each followed by a
                // comma, then the two old ones; the newest publish therefore appears ahead of the
                // old rows.
                if (path.startsWith("/" + ApiEndpoints2.recommendList + "?mPage=1&")) {
                    StringBuilder list = new StringBuilder();
                    for (String item : published) list.append(item).append(',');
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"list\":[" + list + OLD + "," + OLD + "]}}");
                }
                // Only the search for "Dragon" on page 1 finds games; any other keyword falls
                // through to the not-found answer.
                if (path.startsWith("/" + ApiEndpoints2.xiaohaoGameList + "?keyword=Dragon&page=1")) {
                    return new MockResponse().setBody(TWO_GAMES);
                }
                // Checked before the plain info branch, so with the flag on the info call returns
                // a draft with id 7 for game 31 and its saved text.
                if (path.startsWith("/" + ApiEndpoints2.recommendInfo) && draft) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{\"draft\":{\"id\":\"7\",\"game\":"
                            + "{\"id\":\"31\",\"title\":\"Dragon\"}},\"info\":{\"id\":\"7\",\"content\":\"saved draft text\"}}}");
                }
                // Without the flag, the info call succeeds but carries no draft, so publish goes
                // to the search screen.
                if (path.startsWith("/" + ApiEndpoints2.recommendInfo)) {
                    return new MockResponse().setBody("{\"code\":1,\"data\":{}}");
                }
                // Accepts only game 31 with an empty draft id; a publish for any other game or
                // draft gets the not-found answer.
                if (path.startsWith("/" + ApiEndpoints2.addGameRecommend + "?gameId=31&type=1&draftId=&content=")) {
                    // Content holding the 坏词 marker is refused with code 0 and the server message,
                    // and nothing is added to the list.
                    if (path.contains("坏词")) return new MockResponse().setBody("{\"code\":0,\"msg\":\"内容含有敏感词\"}");
                    // The regex keeps what follows "content=" up to the next "&"; a body ending in
                    // "content=剧情很好，值得每个人都玩一玩" yields exactly that text.
                    String content = path.replaceAll(".*content=([^&]*).*", "$1");
                    published.add("{\"id\":3,\"content\":\"" + content + "\",\"game\":{\"id\":\"31\",\"title\":\"Dragon\"},"
                            + "\"user\":{\"userId\":\"2\",\"nickname\":\"me\"}}");
                    return new MockResponse().setBody("{\"code\":1,\"msg\":\"发布成功\"}");
                }
                // Fallback for every unmatched request, including later list pages, so paging
                // stops after page 1.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"没有找到\"}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        BeanUser user = new BeanUser();
        user.setUserId("2");
        user.setToken("t1");
        // A user with id 2 and a token is logged in before any screen opens.
        UserManager.getInstance().setUser(user);
    }

    @After
    public void tearDown() throws Exception {
        // Logs out before settling so the next test starts with no user.
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.shutdown();
    }

    private static void idleUntil(BooleanSupplier done) throws InterruptedException {
        long end = System.currentTimeMillis() + 10_000;
        shadowOf(Looper.getMainLooper()).idle();
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(10);
            // Advancing the looper clock 100 ms a pass also runs posts delayed by the screens,
            // which plain idle would leave queued.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** Taps publish (throttled to one tap a second) and confirms in the dialog (a fast click there is dropped). */
    private static void publish(PublishRecommendActivity form) throws InterruptedException {
        // A real 1.1 s pause passes the wall-clock throttle, and the 1 s idle advances the looper
        // clock the dialog's own guard may read.
        Thread.sleep(1100);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        form.findViewById(R.id.tvPublish).performClick();
        // The dialog is shown through the main looper, so the commit button exists only once it is
        // showing.
        idleUntil(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ShadowDialog.getLatestDialog().findViewById(R.id.btnCommit).performClick();
    }

    private static void png(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        // The decor view must already be laid out; a zero width or height would make createBitmap
        // fail.
        Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        new File("target/screens").mkdirs();
        try (FileOutputStream out = new FileOutputStream("target/screens/" + name + ".png")) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /** The home's action 1020 opens the list; its publish button opens the next screen (search, or a draft's form). */
    private ActivityController<PlayerRecommendActivity> openListAndPublish() throws Exception {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        BeanAction action = new BeanAction();
        action.setActionCode(1020);
        // Action code 1020 goes through the same router the home screen uses, which starts the
        // list activity from the caller.
        ActionRouter2.dispatchAction(caller, action);
        ActivityController<PlayerRecommendActivity> listController = Robolectric.buildActivity(
                PlayerRecommendActivity.class, shadowOf(caller).getNextStartedActivity()).setup();
        PlayerRecommendActivity recommend = listController.get();
        // The two old entries mark the first page as loaded.
        idleUntil(() -> recommend.adapter.getItems().size() == 2);
        recommend.findViewById(R.id.ivPublish).performClick();
        // Publishing first asks the server for a draft, so the next activity starts only after
        // that answer.
        idleUntil(() -> shadowOf(recommend).peekNextStartedActivity() != null);
        return listController;
    }

    /** Searches "Dragon" (two games) and taps the row at position. */
    private static void pick(PublishSearchActivity search, int position) throws Exception {
        ((EditText) search.findViewById(R.id.etSearch)).setText("Dragon");
        // Typing the keyword starts the search; the wait ends once both games are listed.
        idleUntil(() -> search.adapter.getItems().size() == 2);
        RecyclerView list = search.recyclerView;
        // Measured and laid out at 1080 by 1920 so the RecyclerView binds view holders; before
        // that the position lookup finds none.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        // Runs the click's posted work so the started intent is recorded before the caller reads
        // it.
        shadowOf(Looper.getMainLooper()).idle();
    }

    @Test
    public void publishedRecommendationShowsInTheList() throws Exception {
        ActivityController<PlayerRecommendActivity> listController = openListAndPublish();
        PlayerRecommendActivity recommend = listController.get();
        PublishSearchActivity search = Robolectric.buildActivity(PublishSearchActivity.class,
                shadowOf(recommend).getNextStartedActivity()).setup().get();
        pick(search, 0);
        org.robolectric.shadows.ShadowActivity.IntentForResult started = shadowOf(search).getNextStartedActivityForResult();
        // The search opens the form for a result under request code 1002.
        assertEquals(1002, started.requestCode);
        PublishRecommendActivity form = Robolectric.buildActivity(PublishRecommendActivity.class, started.intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        // The form shows the picked game's title, Dragon for position 0.
        assertEquals("Dragon", ((TextView) form.findViewById(R.id.tvTitle)).getText().toString());

        ((EditText) form.findViewById(R.id.etContent)).setText("坏词坏词坏词坏词坏词坏词");
        // The first attempt carries the marker text and must be refused.
        publish(form);
        idleUntil(() -> "内容含有敏感词".equals(ShadowToast.getTextOfLatestToast()));
        // A refused publish leaves the form open for another try.
        assertFalse(form.isFinishing());
        ((EditText) form.findViewById(R.id.etContent)).setText("剧情很好，值得每个人都玩一玩");
        png(form, "publish-recommend-form");
        // The second attempt has clean text and passes the server's check.
        publish(form);
        idleUntil(form::isFinishing);
        // A successful publish finishes the form with RESULT_OK.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        // Handing that result back to the search closes it as well.
        shadowOf(search).receiveResult(started.intent, Activity.RESULT_OK, null);
        assertTrue(search.isFinishing());

        // Pausing and resuming the list makes it load page 1 again, now with the published entry.
        listController.pause().resume();
        idleUntil(() -> recommend.adapter.getItems().size() == 3);
        // The new text is at position 0, ahead of the two old rows.
        assertEquals("剧情很好，值得每个人都玩一玩", recommend.adapter.getItems().get(0).getContent());
        png(recommend, "player-recommend-list");
    }

    @Test
    public void aDraftOpensItsFormAndClosingTheGamePicksAnother() throws Exception {
        // Set before opening the list so the publish button's draft lookup finds the draft.
        draft = true;
        PlayerRecommendActivity recommend = openListAndPublish().get();
        PublishRecommendActivity form = Robolectric.buildActivity(PublishRecommendActivity.class,
                shadowOf(recommend).getNextStartedActivity()).setup().get();
        // The draft's saved text arrives after the form opens, so the test waits for it.
        idleUntil(() -> "saved draft text".equals(((EditText) form.findViewById(R.id.etContent)).getText().toString()));
        assertEquals("Dragon", ((TextView) form.findViewById(R.id.tvTitle)).getText().toString());
        // Closing the picked game opens the search again from the form.
        form.findViewById(R.id.ivClose).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        PublishSearchActivity search = Robolectric.buildActivity(PublishSearchActivity.class,
                shadowOf(form).getNextStartedActivity()).setup().get();
        // Picking position 1, Dragon 2, returns to this open form instead of starting a new one.
        pick(search, 1);
        assertTrue(search.isFinishing());
        // The form keeps its instance and only swaps the game title.
        assertEquals("Dragon 2", ((TextView) form.findViewById(R.id.tvTitle)).getText().toString());
    }
}
