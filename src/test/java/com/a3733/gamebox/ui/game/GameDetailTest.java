/*
 * Drives the game detail screen and the screens it leads to against a mock server that picks
 * replies by endpoint and by the game id in the request body. Tests open screens through their
 * start methods, replay the recorded intents with Robolectric, and poll the main looper until
 * network results show. The dispatcher records the bodies of card takes, questions and refused Q&A
 * lists in thread-safe lists so tests can check what was posted. save draws a view into a PNG
 * under target/screens and is shared with the other detail tests.
 */
package com.a3733.gamebox.ui.game;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.lang.reflect.Field;
import java.time.Duration;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import app.adpopup.GlobalEventManager;
import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;
import manager.UserManager;

import com.a3733.cwbgamebox.ui.gamedetail.GameDetailToolBoxFragment;
import com.a3733.cwbgamebox.ui.gamedetail.UpGameDetailPicsActivity;
import com.a3733.cwbgamebox.ui.home.MainUpHomeFragment;
import com.a3733.cwbgamebox.ui.home.cdetail.CommonGameDetailActivity;
import com.a3733.cwbgamebox.ui.home.simulator.SimulatorGameDetailActivity;
import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.AppStartTest;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.ui.question.QuestionActivity;
import com.a3733.gamebox.widget.GameQuestionLayout;
import com.a3733.gamebox.widget.dialog.DialogShots;
import com.a3733.gamebox.widget.dialog.QuestionDialog;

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
import org.robolectric.shadows.ShadowToast;

/** The game detail as the home list opens it: header, album with the video, tabs and pager, and the way on to Q&A. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class GameDetailTest {

    /**
     * Full detail reply with a video URL, two big pictures and the info and comment tabs, which
     * the album, video and two-tab checks rely on.
     */
    private static final String DETAIL = "{\"code\":1,\"data\":{\"detail\":{\"id\":\"123\",\"classid\":\"1\",\"title\":\"Star Quest\","
            + "\"version\":\"1.2\",\"sizeA\":\"80M\",\"h5Url\":\"http://localhost/h5\",\"downA\":\"http://localhost/a.apk\",\"newstext\":\"A space quest.\",\"fuFeatures\":\"首充返利 每日礼包\",\"videoUrl\":\"http://localhost/v.mp4\","
            + "\"videoThumb\":\"http://localhost/v.jpg\",\"morepic\":{\"big\":[\"http://localhost/1.jpg\",\"http://localhost/2.jpg\"]}},"
            + "\"tabControl\":{\"info\":true,\"comment\":true}}}";
    /**
     * Three questions, only the first with an answer, and totals of 3 questions and 1 answer.
     */
    private static final String QUESTIONS = "{\"code\":1,\"data\":{\"questionTotal\":3,\"answerTotal\":1,\"list\":["
            + "{\"id\":1,\"content\":\"How to save?\",\"answer\":{\"answerTotal\":1,\"answers\":[{\"content\":\"Menu, save.\"}]}},"
            + "{\"id\":2,\"content\":\"Is there co-op?\"},{\"id\":3,\"content\":\"Third one\"}]}}";

    /**
     * Carries a card648Info with id c648; the 648 test expects the cell built from it to read 领取,
     * and the take request to name c648.
     */
    private static final String DETAIL_648 = "{\"code\":1,\"data\":{\"detail\":{\"id\":\"648\",\"classid\":\"1\",\"title\":\"Star Quest\"},"
            + "\"extraInfo\":{\"card648Info\":{\"id\":\"c648\",\"status\":2}},\"tabControl\":{\"info\":true}}}";

    /**
     * Turns on the toolbox tab beside info; the toolbox test takes the pager's last page as the
     * toolbox fragment.
     */
    private static final String DETAIL_TOOLS = "{\"code\":1,\"data\":{\"detail\":{\"id\":\"17\",\"classid\":\"1\",\"title\":\"Star Quest\"},"
            + "\"tabControl\":{\"info\":true,\"toolbox\":true}}}";
    /**
     * Two tool rows; the toolbox test taps row 1, the one with action_code 17.
     */
    private static final String TOOLS = "{\"code\":1,\"data\":[{\"title\":\"云挂机\",\"is_apply\":true,\"action_code\":29},"
            + "{\"title\":\"更多游戏\",\"is_apply\":true,\"action_code\":17}]}";
    /**
     * Two home tabs with the first selected; the toolbox test expects the home pager to move to
     * the second one.
     */
    private static final String HOME_TABS = "{\"code\":1,\"data\":[{\"id\":\"0\",\"name\":\"精选\",\"locationId\":\"1\",\"select\":true},"
            + "{\"id\":\"2\",\"name\":\"新游\",\"locationId\":\"2\"}]}";

    private MockWebServer server;
    /**
     * Null until the toolbox test sets it; while null, topTab requests fall through to the final
     * not-here reply.
     */
    private String homeTabs;
    /**
     * Written on the mock server's thread and read on the test thread, hence copy-on-write lists.
     */
    private final List<String> taken = new CopyOnWriteArrayList<>();
    private final List<String> asked = new CopyOnWriteArrayList<>();
    private final List<String> refusedQa = new CopyOnWriteArrayList<>();

    @Before
    public void setUp() throws Exception {
        server = new MockWebServer();
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                String path = request.getPath();
                // Reading the body consumes it, so it is read once here and reused by every branch
                // below.
                String body = request.getBody().readUtf8();
                // Matched by suffix, so the leading slash needs no handling; id 404 gets code 0,
                // 648 and 17 get their own replies, and any other id, 123 or 77 for example, gets
                // DETAIL.
                if (path.endsWith(ApiEndpoints2.gameDetailV2024)) {
                    return new MockResponse().setBody(body.contains("id=404")
                            ? "{\"code\":0,\"msg\":\"gone\"}" : body.contains("id=648") ? DETAIL_648 : body.contains("id=17") ? DETAIL_TOOLS : DETAIL);
                }
                // The && binds tighter than ||, so toolBox is always answered, and topTab only
                // once homeTabs is set.
                if (path.endsWith(ApiEndpoints2.toolBox) || path.endsWith(ApiEndpoints2.topTab) && homeTabs != null) {
                    return new MockResponse().setBody(path.endsWith(ApiEndpoints2.toolBox) ? TOOLS : homeTabs);
                }
                // Each take is recorded, and the reply carries the card code the 648 test later
                // reads back from the detail data.
                if (path.endsWith(ApiEndpoints2.cardGet)) {
                    taken.add(body);
                    return new MockResponse().setBody("{\"code\":1,\"msg\":\"领取成功\",\"data\":{\"cardpass\":\"VIP648-0001\"}}");
                }
                if (path.endsWith(ApiEndpoints2.addGameQa)) {
                    asked.add(body);
                    return new MockResponse().setBody("{\"code\":1,\"msg\":\"提问成功\"}");
                }
                // Game 500's list is refused with code 0 and each refused call is counted, so the
                // test can check it was asked exactly once.
                if (path.endsWith(ApiEndpoints2.gameQaList) && body.contains("gameId=500")) {
                    refusedQa.add(body);
                    return new MockResponse().setBody("{\"code\":0,\"msg\":\"问答暂不可用\"}");
                }
                if (path.endsWith(ApiEndpoints2.gameQaList)) {
                    // Page 1 gets the three questions; any later page is empty with the same
                    // totals, which ends paging.
                    return new MockResponse().setBody(body.contains("page=1") ? QUESTIONS
                            : "{\"code\":1,\"data\":{\"questionTotal\":3,\"answerTotal\":1,\"list\":[]}}");
                }
                // Unknown endpoints get code 0.
                return new MockResponse().setBody("{\"code\":0,\"msg\":\"not here\"}");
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
     * Opens the detail for the given id and waits until the pager has pages or the load layout is
     * hidden, at most 10 seconds; for id 404 neither happens, so the wait runs the full time.
     */
    private CommonGameDetailActivity openDetail(String gameId) throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        GameDetailActivity.start(host, gameId, "1");
        Intent intent = shadowOf(host).getNextStartedActivity();
        CommonGameDetailActivity activity = Robolectric.buildActivity(CommonGameDetailActivity.class, intent).setup().visible().get();
        long end = System.currentTimeMillis() + 10_000;
        do {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        } while (activity.pagerAdapter.getCount() == 0 && activity.binding.mDetailLoadLayout.getVisibility() == View.VISIBLE
                && System.currentTimeMillis() < end);
        return activity;
    }

    @Test
    public void askDialogTipsNameTheGame() {
        // The dialog is built directly on a bare AppCompatActivity, with no detail screen behind
        // it.
        Activity page = Robolectric.buildActivity(androidx.appcompat.app.AppCompatActivity.class).setup().get();
        QuestionDialog ask = new QuestionDialog(page, QuestionDialog.MODE_QUESTION, "123", "Star Quest", "0");
        TextView tips = ask.findViewById(R.id.tvTips);
        // The tip must be the consult string formatted with the game title passed to the dialog.
        assertEquals(page.getString(R.string.consult, "Star Quest"), tips.getText().toString());
    }

    @Test
    public void detailShowsAlbumVideoTabsAndLeadsToQuestions() throws Exception {
        CommonGameDetailActivity activity = openDetail("123");
        GameQuestionLayout questions = activity.getDetailFragment().getView().findViewById(R.id.gameQuestionLayout);
        long end = System.currentTimeMillis() + 10_000;
        // The question layout fills after the detail does, so this waits on its own adapter, which
        // may still be null.
        while ((questions.questionAdapter == null || questions.questionAdapter.getItems().isEmpty()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        save(activity, "GameDetail");

        assertEquals("Star Quest", activity.binding.tvGameName.getText().toString());
        assertTrue(activity.binding.albumViewPager.getHeight() > 0);
        assertTrue(activity.binding.viewPager.getHeight() > 0);
        assertTrue(activity.binding.tabLayout.getHeight() > 0);
        assertEquals(2, activity.binding.tabLayout.getTabCount());
        View video = activity.binding.albumViewPager.findViewById(R.id.videoPlayer);
        assertEquals(View.VISIBLE, video.getVisibility());
        assertEquals(View.VISIBLE, activity.binding.flTab.getVisibility());
        // Collapsing the app bar without animation brings the tab strip up for the second
        // screenshot.
        activity.binding.appBarLayout.setExpanded(false, false);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        save(activity, "GameDetailTabs");

        // the detail tab shows the first two questions and the totals; its title opens the game's Q&A
        assertEquals(GameQuestionLayout.SHOW_COUNT, questions.questionAdapter.getItems().size());
        // The text must be the totals string built from 3 and 1, the questionTotal and answerTotal
        // in QUESTIONS.
        assertEquals(activity.getString(R.string.questions_answers_total, "3", "1"), questions.tvQuestionTotal.getText().toString());
        questions.findViewById(R.id.llQuestionTitle).performClick();
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(QuestionActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("123", ((BeanGame) next.getSerializableExtra(QuestionActivity.BEAN_GAME)).getId());

        // The Q&A screen is built from the intent the title tap recorded and requests its own
        // list.
        QuestionActivity qa = Robolectric.buildActivity(QuestionActivity.class, next).setup().visible().get();
        end = System.currentTimeMillis() + 10_000;
        // The wait ends once page 1's three questions are in the adapter.
        while (qa.questionAdapter.getItems().isEmpty() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        save(qa, "GameQuestion");
        assertEquals(3, qa.questionAdapter.getItems().size());
        assertEquals("Star Quest", ((TextView) qa.findViewById(R.id.tvGameTitle)).getText().toString());

        // 我要提问: a blank question is refused; a question is sent for the game and heads the list
        qa.findViewById(R.id.tvAsk).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        // The ask dialog is the latest dialog shown; its decor view holds the edit box and the
        // action button.
        View ask = org.robolectric.shadows.ShadowDialog.getLatestDialog().getWindow().getDecorView();
        assertEquals("立即提问", ((TextView) ask.findViewById(R.id.tvAction)).getText().toString());
        DialogShots.save(qa, org.robolectric.shadows.ShadowDialog.getLatestDialog(), "QuestionDialog");
        // Tapped with the edit box still empty; two seconds later nothing has been posted.
        ask.findViewById(R.id.tvAction).performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
        assertTrue(asked.isEmpty());
        ((TextView) ask.findViewById(R.id.etEdit)).setText("Any gift codes?");
        Thread.sleep(1100); // the action takes one tap a second
        ask.findViewById(R.id.tvAction).performClick();
        end = System.currentTimeMillis() + 10_000;
        // The sent question is expected to join the list, making four items.
        while (qa.questionAdapter.getItems().size() < 4 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // The body carries the game id, the question with its space and question mark
        // percent-encoded, and extra=0.
        assertEquals("id=123&edit=Any%20gift%20codes%3F&extra=0", asked.get(0));
        // The new question heads the list at index 0.
        assertEquals("Any gift codes?", qa.questionAdapter.getItems().get(0).getContent());
    }

    /** A Q&A list the server refuses: the list stops loading and shows the error, asked once. */
    @Test
    public void refusedQuestionListStopsLoadingAndShowsTheError() throws Exception {
        BeanGame game = new BeanGame();
        game.setId("500");
        game.setTitle("Star Quest");
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        QuestionActivity.start(host, game);
        // The Q&A screen is opened straight from its start method, with no detail screen, for game
        // 500, which the dispatcher refuses.
        QuestionActivity qa = Robolectric.buildActivity(QuestionActivity.class, shadowOf(host).getNextStartedActivity()).setup().visible().get();
        // Settled, idled a second, and settled again so the refused request and whatever it posts
        // have both run before counting.
        WelfareScreenTest.settleRequests();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        WelfareScreenTest.settleRequests();
        // A count of exactly one shows the list was not requested again after the error.
        assertEquals(1, refusedQa.size());
        // The list must not be left in its loading state once the error arrives.
        assertFalse(qa.recyclerView.isLoading());
        assertTrue(AppStartTest.findText(qa.emptyLayout, "问答暂不可用") != null);
    }

    /** The 648 cell reads 领取 for an untaken card: a tap takes it (signed out: the sign-in screen, nothing sent). */
    @Test
    public void the648CellTakesTheCard() throws Exception {
        CommonGameDetailActivity activity = openDetail("648");
        TextView take = activity.binding.tv648Take;
        assertEquals("领取", take.getText().toString());
        save(activity, "GameDetail648");

        // No user is signed in yet, so this tap must open the sign-in screen and post nothing.
        take.performClick();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginVerifyCodeActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(taken.isEmpty());

        BeanUser user = new BeanUser();
        user.setUserId("7");
        user.setToken("t0k");
        // With a user set, the second tap posts the take.
        UserManager.getInstance().setUser(user);
        Thread.sleep(1100); // the cell takes one tap a second
        take.performClick();
        long end = System.currentTimeMillis() + 10_000;
        // Waits for the cell to change to 去使用 after the mocked take reply.
        while (!"去使用".equals(take.getText().toString()) && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        // Logs out before the asserts so a failing check does not leave the user signed in for
        // later tests.
        UserManager.getInstance().logout(null);
        // Passing taken.toString() as the message shows every posted body if the check fails.
        assertTrue(taken.toString(), taken.get(0).startsWith("id=c648&"));
        assertEquals("去使用", take.getText().toString());
        // The code from the cardGet reply is stored back into the screen's detail data.
        assertEquals("VIP648-0001", activity.getDetailData().getExtraInfo().getCard648Info().getCardpass());
        save(activity, "GameDetail648Taken");
    }

    /** 工具箱 → 更多游戏 (action 17): the home under the detail shows the tab the action names (新游), and the main screen is started. */
    @Test
    public void toolBoxMoreGamesShowsTheNamedHomeTab() throws Exception {
        // Clears the home tabs held by GlobalEventManager so MainActivity loads them from the mock
        // server below.
        newRun();
        homeTabs = HOME_TABS;
        // MainActivity stays running under the detail so the test can see its home pager move.
        ActivityController<MainActivity> start = Robolectric.buildActivity(MainActivity.class).setup().visible();
        MainActivity main = start.get();
        MainUpHomeFragment home = (MainUpHomeFragment) main.getHomeFragment();
        // Waits until the home pager holds both tabs from HOME_TABS; it starts on tab 0.
        AppStartTest.idleUntil(() -> home.pagerAdapter != null && home.pagerAdapter.getCount() == 2);
        assertEquals(0, home.viewPager.getCurrentItem());

        CommonGameDetailActivity activity = openDetail("17");
        // Selects the last page, the toolbox, before reading its fragment from the adapter.
        activity.binding.viewPager.setCurrentItem(activity.pagerAdapter.getCount() - 1);
        GameDetailToolBoxFragment tools = (GameDetailToolBoxFragment) activity.pagerAdapter.getItem(activity.pagerAdapter.getCount() - 1);
        AppStartTest.idleUntil(() -> tools.adapter != null && tools.adapter.getItems().size() == 2);
        save(activity, "GameDetailToolBox");
        // Row 1 is the action-17 tool.
        WelfareScreenTest.row(tools.recyclerView, 1).findViewById(R.id.tvToUse).performClick();
        shadowOf(Looper.getMainLooper()).idle();

        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        // The home pager of the still-running main screen has moved to index 1, the second tab in
        // HOME_TABS.
        assertEquals(1, home.viewPager.getCurrentItem());
        WelfareScreenTest.report(main, "MoreGamesHome");
        // Tears the main screen down and clears the home tabs again so later tests do not inherit
        // them.
        start.pause().stop().destroy();
        newRun();
    }

    /** A new run of the app: no home tabs loaded yet (TestApp clears the rest). */
    private static void newRun() throws Exception {
        // GlobalEventManager keeps the home tabs in a private field, so it is reached by
        // reflection and set to null on the singleton.
        Field tabs = GlobalEventManager.class.getDeclaredField("homeTabs");
        tabs.setAccessible(true);
        tabs.set(GlobalEventManager.getInstance(), null);
    }

    @Test
    public void goneGameShowsTheGoneMessage() throws Exception {
        CommonGameDetailActivity activity = openDetail("404");
        // The code-0 reply leaves the load layout showing and the pager empty; openDetail has
        // waited its full 10 seconds by now.
        assertEquals(View.VISIBLE, activity.binding.mDetailLoadLayout.getVisibility());
        assertEquals(0, activity.pagerAdapter.getCount());
    }

    @Test
    public void simulatorGameOpensTheSimulatorDetail() throws Exception {
        Activity host = Robolectric.buildActivity(Activity.class).setup().get();
        BeanGame game = new BeanGame();
        game.setId("77");
        // An empty SimulatorInfoBean is enough for start to pick the simulator detail over the
        // common one.
        game.setSimulatorInfo(new BeanGame.SimulatorInfoBean());

        GameDetailActivity.start(host, game);

        Intent next = shadowOf(host).getNextStartedActivity();
        assertEquals(SimulatorGameDetailActivity.class.getName(), next.getComponent().getClassName());
        // The game is passed under EXTRA_ITEM; id 77 has no branch of its own, so the screen's
        // detail request gets DETAIL.
        assertEquals("77", ((BeanGame) next.getSerializableExtra(GameDetailActivity.EXTRA_ITEM)).getId());
        SimulatorGameDetailActivity detail = Robolectric.buildActivity(SimulatorGameDetailActivity.class, next).setup().visible().get();
        long end = System.currentTimeMillis() + 10_000;
        // Polls until the simulator screen's pager has pages, for at most 10 seconds.
        while (detail.pagerAdapter.getCount() == 0 && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(500));
        }
        save(detail, "SimulatorGameDetail");
        assertTrue(detail.pagerAdapter.getCount() > 0);
        assertTrue(detail.viewPager.getHeight() > 0);
        // This text comes from fuFeatures in DETAIL.
        assertEquals("首充返利 每日礼包", ((TextView) detail.findViewById(R.id.tvFuliConntent)).getText().toString());

        // the start button answers (the simulator runtime isn't here), and the pictures' arrow opens all pictures
        detail.findViewById(R.id.llStart).performClick();
        // The start tap answers at once with a toast, checked without idling the looper.
        assertEquals("当前版本暂不支持启动该游戏", ShadowToast.getTextOfLatestToast());
        detail.findViewById(R.id.iv_show_more).performClick();
        Intent pics = shadowOf(detail).getNextStartedActivity();
        assertEquals(UpGameDetailPicsActivity.class.getName(), pics.getComponent().getClassName());
        // The pictures screen gets 123, the id in the DETAIL reply, not the 77 the screen was
        // started with.
        assertEquals("123", pics.getStringExtra("gameId"));

        // 评论 asks for the game first (it isn't installed): 下载游戏 and a close
        detail.findViewById(R.id.llComment).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        android.app.Dialog tip = org.robolectric.shadows.ShadowDialog.getLatestDialog();
        assertEquals("下载游戏", ((TextView) tip.findViewById(R.id.tv_btn)).getText().toString());
        DialogShots.save(detail, tip, "SimulatorCommentTip");
        // Tap guards are reset so the cancel tap, right after the comment tap, is handled.
        WelfareScreenTest.resetTapGuards();
        tip.findViewById(R.id.btnCancel).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(tip.isShowing());
    }

    /**
     * Saves the activity's whole window, decor included.
     */
    public static void save(Activity activity, String name) throws Exception {
        save(activity.getWindow().getDecorView(), name);
    }

    public static void save(View root, String name) throws Exception {
        // A view that was never laid out has a size of 0 and createBitmap rejects zero sizes, so
        // each side is at least 1 pixel.
        Bitmap bitmap = Bitmap.createBitmap(Math.max(root.getWidth(), 1), Math.max(root.getHeight(), 1), Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        // The folder is relative to the working directory; mkdirs does nothing when it already
        // exists, and a file of the same name is overwritten.
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            // PNG is lossless, so the quality value of 100 has no effect.
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
