/*
 * Each test runs against an ApiServer started in setUp, with the API base URL pointed at it;
 * tearDown logs out and clears the base URL again. The first test goes from the splash to the main
 * screen's mine tab, checks the entry asks for login while signed out, then registers, signs in
 * and posts a question and later two answers with post, so the list and the detail show data the
 * server really holds. The second test builds the detail directly with a locally set user and
 * checks the time shown on an added answer. post is public and static, and the pick-up tests reuse
 * it for their own server calls.
 */
package com.a3733.gamebox.ui.question.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static com.a3733.gamebox.ui.AppStartTest.findText;
import static com.a3733.gamebox.ui.AppStartTest.idleUntil;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import app.api.ApiEndpoints;

import com.a3733.gamebox.R;
import com.a3733.gamebox.bean.BeanGame;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.bean.question.BeanQuestion;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.ui.WelfareScreenTest;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.question.QuestionDetailActivity;


import manager.UserManager;
import util.TimeUtils;
import server.ApiServer;

import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowToast;

/** Mine tab → 我的问答 lists the questions I asked; a tapped question shows 暂无问答详情 centred until answered, then its answers (avatar, name, text) under its own game, where I can't answer it. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class MyQuestionActivityTest {

    private ApiServer server;

    @Before
    public void setUp() throws Exception {
        // Static state that earlier tests may have left behind is cleared before each test.
        WelfareScreenTest.resetTapGuards();
        LoginActivity.lastOneKeyLoginTime = 0;
        server = ApiServer.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url());
    }

    @After
    public void tearDown() throws Exception {
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        server.stop();
    }

    @Test
    public void myQuestionOpensItsDetailUnderItsGame() throws Exception {
        // Marking the guide as shown, with commit writing it at once, lets the splash's next
        // started activity be the main screen built below.
        RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(SplashActivity.KEY_GUIDE_SHOWN, true).commit();
        Activity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        idleUntil(() -> shadowOf(splash).peekNextStartedActivity() != null);
        MainActivity main = Robolectric.buildActivity(MainActivity.class, shadowOf(splash).getNextStartedActivity()).setup().get();
        main.findViewById(R.id.tab_view_mine).performClick();
        View root = main.getWindow().getDecorView();
        idleUntil(() -> findText(root, "我的问答") != null);

        // signed out: the entry asks for login first
        tap(main, findText(root, "我的问答"));
        // Signed out, the entry must open a login screen; any class in the account package whose
        // name starts with Login passes.
        assertTrue(shadowOf(main).getNextStartedActivity().getComponent().getClassName().startsWith(LoginActivity.class.getPackage().getName() + ".Login"));

        post(server, "api/user/register", "username", "asker01", "password", "asker123");
        UserManager.getInstance().loginByPassword(null, "asker01", "asker123", true, null);
        idleUntil(() -> UserManager.getInstance().isLogin());
        // extra 0 posts a new question on game 102; the loop further down posts answers by setting
        // extra to that question's id.
        post(server, "api/game/addGameQA", "token", UserManager.getInstance().getToken(), "id", "102", "extra", "0", "edit", "攻城几点开始？");

        tap(main, findText(root, "我的问答"));
        MyQuestionActivity questions = Robolectric.buildActivity(MyQuestionActivity.class,
                shadowOf(main).getNextStartedActivity()).setup().visible().get();
        // Exactly one row, the question just posted, and laid out so it can be tapped.
        idleUntil(() -> questions.adapter.getItemRealityCount() == 1 && questions.recyclerView.getChildCount() > 0);
        WelfareScreenTest.report(questions, "MyQuestion");
        tap(questions, questions.recyclerView.getChildAt(0));
        Intent open = shadowOf(questions).getNextStartedActivity();
        assertNotNull(open);
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, open).setup().visible().get();
        // The detail shows the title of game 102, the game the question was asked under.
        idleUntil(() -> "龙城霸业".contentEquals(((TextView) detail.findViewById(R.id.tvTitle)).getText()));

        // no answer yet: 暂无问答详情 sits in the middle of the list
        idleUntil(() -> detail.findViewById(R.id.tvEmpty) != null && detail.findViewById(R.id.tvEmpty).isShown());
        TextView empty = detail.findViewById(R.id.tvEmpty);
        WelfareScreenTest.report(detail, "MyQuestionDetailEmpty");
        assertEquals("暂无问答详情", empty.getText().toString());
        View list = detail.findViewById(R.id.swipeRefreshLayout);
        int[] at = new int[2], listAt = new int[2];
        empty.getLocationInWindow(at);
        list.getLocationInWindow(listAt);
        // The text's horizontal middle is the view's left edge plus its left padding plus the
        // middle of the first laid-out line, so centred text in a wide TextView also passes.
        float textMiddle = at[0] + empty.getTotalPaddingLeft() + (empty.getLayout().getLineLeft(0) + empty.getLayout().getLineRight(0)) / 2;
        // Each middle must lie within 2 px of the list's; e.g. a list at x 0 and 1080 px wide puts
        // the text's middle between 538 and 542.
        assertEquals(listAt[0] + list.getWidth() / 2f, textMiddle, 2);
        assertEquals(listAt[1] + list.getHeight() / 2f, at[1] + empty.getHeight() / 2f, 2);

        // Both answers go to the question just listed, by its id as extra.
        for (String answer : new String[] {"每晚八点开始。", "周末还有一场，记得提前上线报名。"}) {
            post(server, "api/game/addGameQA", "token", UserManager.getInstance().getToken(), "id", "102",
                    "extra", String.valueOf(questions.adapter.getItem(0).getId()), "edit", answer);
        }
        detail.refreshList(); // pulled down
        // Two rows must load and the empty text must no longer show.
        idleUntil(() -> detail.adapter.getItemRealityCount() == 2 && !empty.isShown());
        WelfareScreenTest.report(detail, "MyQuestionDetail");
        // The avatar must be 36 dp wide: 36 × density, e.g. 72 px at density 2, within 1 px.
        assertEquals(36 * detail.getResources().getDisplayMetrics().density, detail.findViewById(R.id.ivUserAvatar).getWidth(), 1);
        // the asker can't answer their own question
        detail.findViewById(R.id.tvSubmitReplyGreen).performClick();
        idleUntil(() -> detail.getString(R.string.unable_to_answer_your_own_questions).equals(ShadowToast.getTextOfLatestToast()));
    }

    /** An answer the user just posted shows at the top of the question's answers with the time it was posted. */
    @Test
    public void postedAnswerShowsTheTimeOfPosting() throws Exception {
        // The user is set locally, so the detail's own requests carry token t0k.
        BeanUser user = new BeanUser();
        user.setUserId("7");
        user.setNickname("Ann");
        user.setToken("t0k");
        UserManager.getInstance().setUser(user);
        BeanGame game = new BeanGame();
        game.setId("102");
        game.setTitle("龙城霸业");
        BeanQuestion question = new BeanQuestion();
        question.setId(1);
        question.setContent("攻城几点开始？");
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuestionDetailActivity.class)
                .putExtra(QuestionDetailActivity.BEAN_GAME, game).putExtra(QuestionDetailActivity.BEAN_QUESTION_ANSWER, question);
        QuestionDetailActivity detail = Robolectric.buildActivity(QuestionDetailActivity.class, open).setup().visible().get();
        WelfareScreenTest.settleRequests();
        // The time is read before and after the call, so the check passes whichever of the two
        // formatted values the row shows if the time ticks over in between.
        String before = TimeUtils.format(System.currentTimeMillis(), TimeUtils.TIME_FORMAT);
        detail.addLocalQuestion("每晚八点开始。"); // as the answer dialog does once the server took the answer
        TextView time = WelfareScreenTest.row(detail.recyclerView, detail.adapter, 0).findViewById(R.id.tvCreateTime);
        String after = TimeUtils.format(System.currentTimeMillis(), TimeUtils.TIME_FORMAT);
        assertTrue(time.getText().toString(), time.getText().toString().equals(before) || time.getText().toString().equals(after));
    }

    /** Posts the form to the stand-in as the app would and checks that it answered code 1. */
    public static void post(ApiServer server, String path, String... params) throws Exception {
        FormBody.Builder form = new FormBody.Builder();
        // Parameters come as name, value pairs; an odd count throws ArrayIndexOutOfBoundsException
        // when the last name has no value.
        for (int i = 0; i < params.length; i += 2) form.add(params[i], params[i + 1]);
        Request request = new Request.Builder().url(server.url() + path).post(form.build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            // Only checks that the body contains "code":1; try-with-resources closes the response.
            assertTrue(response.body().string().contains("\"code\":1"));
        }
    }

    /**
     * Drains every started intent, clicks, then waits until an activity is started, so it suits
     * only clicks that navigate; a click that starts nothing leaves idleUntil waiting for a
     * condition that never holds.
     */
    private static void tap(Activity activity, View view) throws Exception {
        WelfareScreenTest.resetTapGuards();
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        view.performClick();
        idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
    }
}
