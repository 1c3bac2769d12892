/*
 * Runs the app from the manifest's launcher intent against a local ApiServer, following each
 * activity that finishes itself to the next and passing the first-start guide on to MainActivity.
 * One test clicks each bottom tab and waits for its expected texts, then signs in through the SMS
 * and password login screens. The other opens the home's pop-up, icon grid, section links, banners
 * and top tabs and checks which activity each starts. The main looper is advanced by hand while
 * the server answers on its own threads.
 */
package com.a3733.gamebox.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.adpopup.PopupAdManager;
import app.api.ApiEndpoints;

import com.a3733.cwbgamebox.adapter.UpIndexItemAdapter;
import com.a3733.cwbgamebox.ui.home.CommonSpActivity;
import com.a3733.cwbgamebox.ui.home.OnlinePlaySynthesisActivity;
import com.a3733.cwbgamebox.ui.home.UpCollectionDetailsActivity;
import com.a3733.cwbgamebox.ui.home.UpCouponCenterActivity;
import com.a3733.cwbgamebox.widget.dialog.CommonAdDialog;

import com.a3733.gamebox.R;
import com.a3733.gamebox.app.App;
import com.a3733.gamebox.bean.UpHomeSelectIndex;
import com.a3733.gamebox.ui.account.LoginActivity;
import com.a3733.gamebox.ui.account.LoginVerifyCodeActivity;
import com.a3733.gamebox.ui.collect.GameCollectMainActivity;
import com.a3733.gamebox.ui.game.newgame.GameNewGameActivity;
import com.a3733.gamebox.ui.game.rank.GameRankMainActivity;
import com.a3733.gamebox.ui.gift.GiftCenterHomeActivity;
import com.a3733.gamebox.ui.index.BtnGMListActivity;
import com.a3733.gamebox.ui.index.BtnSpeedupGameListActivity;
import com.a3733.gamebox.ui.index.DynamicMainActivity;
import com.a3733.gamebox.ui.pickup.PickUpHomeActivity;
import com.a3733.gamebox.ui.player.PlayerRecommendActivity;
import com.a3733.gamebox.ui.video.VideoRecommendActivity;
import com.a3733.gamebox.ui.video.VideoRecommendByIdActivity;
import com.a3733.gamebox.ui.xiaohao.XiaoHaoRecycleActivity;
import com.a3733.gamebox.ui.xiaohao.trade.AccountTransactionActivity;
import com.a3733.gamebox.ui.zhuanyou.tab.GameTransformMainActivity;
import com.a3733.lib_hmycloud.HmyLoadingActivity;
import com.google.android.material.tabs.TabLayout;
import com.youth.banner.Banner;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.BooleanSupplier;

import manager.UserManager;
import okhttp3.FormBody;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import server.ApiServer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start as Android runs it, against the stand-in server (stubs/server): App, the manifest's launcher
 * activity, and on to MainActivity with its bottom tabs, showing the catalogue on the home and classify tabs;
 * then the mine tab's sign-in through the login screen with a user registered at the server. Prints what each
 * screen shows and saves a PNG of each under target/screens.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp")
public class AppStartTest {

    /**
     * The bottom tabs, in the order the first test's expected texts follow.
     */
    private static final int[] TABS = {R.id.tab_view_main, R.id.tab_view_rank, R.id.tab_view_fuli, R.id.tab_view_mine};
    /**
     * Registered at the server before each test and typed into the password login.
     */
    private static final String USERNAME = "starter01";
    private static final String PASSWORD = "start123";

    private ApiServer server;
    /**
     * The controller of the activity that start last reached, kept so MainActivity can later be
     * paused, stopped and restarted.
     */
    private ActivityController<? extends Activity> lastController;

    /** The API and the H5 pages answer from the stand-in server on this machine. */
    @Before
    public void setUp() throws Exception {
        // a new run of the app: no tap or one-key login has gone through yet
        WelfareScreenTest.resetTapGuards();
        // Zeroed so no one-key login time carries over in the static field from an earlier test.
        LoginActivity.lastOneKeyLoginTime = 0;
        server = ApiServer.start();
        // The API base URL and both H5 base URL properties point at the local server.
        ApiEndpoints.getInstance().setBaseUrl(server.url());
        System.setProperty("gamebox.h5BaseUrl", server.url());
        System.setProperty("gamebox.webAppBaseUrl", server.url());
    }

    @After
    public void tearDown() throws Exception {
        // Logs out first, then lets pending requests finish while the server still runs, and only
        // then resets the URLs and stops the server.
        UserManager.getInstance().logout(null);
        com.a3733.gamebox.ui.WelfareScreenTest.settleRequests(); // requests still on their way answer in this test
        ApiEndpoints.getInstance().setBaseUrl(null);
        System.clearProperty("gamebox.h5BaseUrl");
        System.clearProperty("gamebox.webAppBaseUrl");
        server.stop();
    }

    @Test
    public void launcherGoesOnToMainActivityShowsTheCatalogueAndSignsIn() throws Exception {
        // The user exists at the server before anything starts, so the later password login can
        // succeed.
        register(USERNAME, PASSWORD);
        assertTrue(RuntimeEnvironment.getApplication() instanceof App);
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager()
                .getLaunchIntentForPackage(RuntimeEnvironment.getApplication().getPackageName());
        assertNotNull(launch);

        // start follows any activity that finishes itself, so this is the first one that stays.
        Activity activity = start(launch);
        // the first start shows the guide once; its last page goes on to MainActivity
        if (activity instanceof WelcomeActivity) {
            WelcomeActivity welcome = (WelcomeActivity) activity;
            // Jumps straight to the last guide page, index BG_IMAGES.length − 1, without
            // animation, so its tvComeIn is clicked on the page shown.
            welcome.viewPager.setCurrentItem(WelcomeActivity.BG_IMAGES.length - 1, false);
            idle();
            welcome.pages.get(WelcomeActivity.BG_IMAGES.length - 1).findViewById(R.id.tvComeIn).performClick();
            idle();
            activity = start(shadowOf(welcome).getNextStartedActivity());
        }
        assertEquals(MainActivity.class, activity.getClass());
        MainActivity main = (MainActivity) activity;
        // Kept now, because the later login screens are built with their own controllers and start
        // is not called again in this test.
        ActivityController<? extends Activity> mainController = lastController;
        report(main, "main");

        // each tab: home shows the catalogue's games, classify its categories and their games, mine the signed-out state
        String[][] expected = {{"热门推荐", "星辰传说"}, {"策略经营", "星辰传说"}, {}, {"登录/注册"}};
        // The empty row for the third tab makes containsAll true at once, so that tab only has to
        // show its fragment.
        for (int i = 0; i < TABS.length; i++) {
            View tab = main.findViewById(TABS[i]);
            assertNotNull(tab);
            tab.performClick();
            idle();
            Fragment shown = main.currentFragment;
            assertNotNull(shown);
            assertTrue(shown.isAdded() && shown.getView() != null);
            List<String> wanted = Arrays.asList(expected[i]);
            // Waits until every expected text is among the visible texts of the window.
            idleUntil(() -> texts(main.getWindow().getDecorView()).containsAll(wanted));
            report(main, "tab" + (i + 1) + "-" + shown.getClass().getSimpleName());
        }

        // the mine tab's login row opens the SMS login (one-key login is unsupported here); its 密码登录 opens the
        // password screen, where the registered user signs in
        main.findViewById(R.id.llLoginStatus).performClick();
        idle();
        // The login row starts its screen for a result, so it is read from the intents started for
        // a result.
        Intent smsIntent = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(LoginVerifyCodeActivity.class.getName(), smsIntent.getComponent().getClassName());
        // MainActivity is paused and stopped as it would be while covered, and is restarted and
        // resumed once the login screens are gone.
        mainController.pause().stop();
        ActivityController<LoginVerifyCodeActivity> smsController =
                Robolectric.buildActivity(LoginVerifyCodeActivity.class, smsIntent).setup();
        LoginVerifyCodeActivity sms = smsController.get();
        idle();
        report(sms, "login-sms");
        // The link is found by its string resource's text and the nearest clickable parent.
        View toPassword = findText(sms.getWindow().getDecorView(), sms.getString(R.string.password_login));
        assertNotNull(toPassword);
        toPassword.performClick();
        idle();
        Intent loginIntent = shadowOf(sms).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), loginIntent.getComponent().getClassName());
        smsController.pause().stop().destroy();
        ActivityController<LoginActivity> loginController = Robolectric.buildActivity(LoginActivity.class, loginIntent).setup();
        // The intent is built by hand into a new LoginActivity, since Robolectric does not start
        // the next activity by itself.
        LoginActivity login = loginController.get();
        ((TextView) login.findViewById(R.id.etUsername)).setText(USERNAME);
        ((TextView) login.findViewById(R.id.etPassword)).setText(PASSWORD);
        ((CompoundButton) login.findViewById(R.id.cbCheck)).setChecked(true);
        report(login, "login");
        login.findViewById(R.id.btnLogin).performClick();
        // Done once the user is logged in and the login screen has finished itself.
        idleUntil(() -> UserManager.getInstance().isLogin() && login.isFinishing());
        assertEquals(USERNAME, UserManager.getInstance().getUser().getUsername());
        loginController.pause().stop().destroy();
        mainController.restart().resume();
        // the signed-in mine tab shows the user and the function grid (api/user/myModularV3)
        idleUntil(() -> texts(main.getWindow().getDecorView()).containsAll(Arrays.asList(USERNAME, "我的礼包")));
        report(main, "tab4-signed-in");
    }

    /**
     * The home's pop-up, icon grid, sections' 更多, banners and top tabs each open their job (signed out, 礼包 asks
     * for the login first); the game collection shows its games, and a game's video opens the video feed.
     */
    @Test
    public void homeEntriesOpenTheirJobs() throws Exception {
        PopupAdManager.instance = null; // a new run of the app: no pop-up shown yet
        register(USERNAME, PASSWORD);
        // Marks the guide as seen and commits synchronously, so start ends at MainActivity without
        // the guide.
        RuntimeEnvironment.getApplication().getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(SplashActivity.KEY_GUIDE_SHOWN, true).commit();
        Activity main = start(new Intent(RuntimeEnvironment.getApplication(), SplashActivity.class));
        View root = main.getWindow().getDecorView();
        // The home is ready once both the icon grid's 小号回收 and the 热门推荐 section show.
        idleUntil(() -> findText(root, "小号回收") != null && findText(root, "热门推荐") != null);
        report(main, "home");

        // The home's pop-up is the last dialog shown; the view tapped is the first child of the
        // first child of its content.
        Dialog popup = ShadowDialog.getLatestDialog();
        assertTrue(popup instanceof CommonAdDialog);
        tap(main, ((ViewGroup) ((ViewGroup) popup.findViewById(android.R.id.content)).getChildAt(0)).getChildAt(0));
        assertOpens(main, DynamicMainActivity.class);
        // Signed out, 礼包 opens LoginVerifyCodeActivity instead of the gift centre; the user then
        // logs in directly so the grid opens its own screens.
        tap(main, findText(root, "礼包"));
        assertOpens(main, LoginVerifyCodeActivity.class);
        UserManager.getInstance().loginByPassword(null, USERNAME, PASSWORD, true, null);
        idleUntil(() -> UserManager.getInstance().isLogin());

        Object[][] grid = {{"礼包", GiftCenterHomeActivity.class}, {"领券中心", UpCouponCenterActivity.class},
                {"排行榜", GameRankMainActivity.class}, {"新游", GameNewGameActivity.class},
                {"转游", GameTransformMainActivity.class}, {"GM游戏", BtnGMListActivity.class},
                {"加速游戏", BtnSpeedupGameListActivity.class}, {"在线玩", OnlinePlaySynthesisActivity.class},
                {"捡漏", PickUpHomeActivity.class}, {"小号回收", XiaoHaoRecycleActivity.class},
                {"账号交易", AccountTransactionActivity.class}};
        // Each icon's text is tapped and the started activity's class is compared.
        for (Object[] entry : grid) {
            tap(main, findText(root, (String) entry[0]));
            assertOpens(main, (Class<?>) entry[1]);
        }
        // Climbs from the 热门推荐 view to the RecyclerView holding the home's rows.
        View view = findText(root, "热门推荐");
        while (!(view instanceof RecyclerView)) {
            view = (View) view.getParent();
        }
        RecyclerView list = (RecyclerView) view;
        Object[][] sections = {{"热门推荐", CommonSpActivity.class}, {"新游首发", GameNewGameActivity.class},
                {"仙侠合集", UpCollectionDetailsActivity.class}, {"玩家推荐", PlayerRecommendActivity.class}};
        for (Object[] entry : sections) {
            // Each section's title row is brought on screen, then its tvArrowMore is tapped.
            tap(main, row(list, UpIndexItemAdapter.TYPE_TITLE, (String) entry[0]).findViewById(R.id.tvArrowMore));
            assertOpens(main, (Class<?>) entry[1]);
        }
        // the banners: a game collection, cloud play, the videos
        Banner banner = row(list, UpIndexItemAdapter.TYPE_TOPIC_BANNER, null).findViewById(R.id.banner);
        // The expected activities for banner items 0, 1 and 2.
        Class<?>[] banners = {GameCollectMainActivity.class, HmyLoadingActivity.class, VideoRecommendActivity.class};
        Intent collectIntent = null;
        for (int i = 0; i < banners.length; i++) {
            // Banner item i sits at pager position i + 1, so that position is both selected and
            // looked up in the pager's RecyclerView.
            banner.setCurrentItem(i + 1, false);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            // ViewPager2's first child is the RecyclerView holding its pages.
            RecyclerView pages = (RecyclerView) banner.getViewPager2().getChildAt(0);
            tap(main, pages.findViewHolderForAdapterPosition(i + 1).itemView.findViewById(R.id.ivImage));
            // The banner's tap may start its screen only after more looper work, so the test waits
            // for an intent before checking it.
            idleUntil(() -> shadowOf(main).peekNextStartedActivity() != null);
            Intent intent = assertOpens(main, banners[i]);
            // The collection's intent is kept to open GameCollectMainActivity at the end.
            if (i == 0) {
                collectIntent = intent;
            }
        }
        // the top tabs: 动态 (an empty tab with an action) opens the posts, 排行 shows the rankings
        tap(main, findText(root, "动态"));
        assertOpens(main, DynamicMainActivity.class);
        View rankTab = findText(root, "排行");
        tap(main, rankTab);
        // The tab view's grandparent is the TabLayout; 排行 must now be its selected tab, at
        // position 2.
        assertEquals(2, ((TabLayout) rankTab.getParent().getParent()).getSelectedTabPosition());
        report(main, "home-rank");

        GameCollectMainActivity collect = Robolectric.buildActivity(GameCollectMainActivity.class, collectIntent).setup().get();
        // Waits until the collection lists its three games.
        idleUntil(() -> collect.adapter != null && collect.adapter.getItems().size() == 3);
        assertEquals("视频精选合集", ((TextView) collect.findViewById(R.id.tvTitle)).getText().toString());
        report(collect, "game-collect");
        tap(collect, collect.findViewById(R.id.imgThumb));
        assertOpens(collect, VideoRecommendByIdActivity.class);
    }

    /**
     * Asserts the view exists, drains intents started earlier so assertOpens sees only the one
     * this tap starts, then clicks and idles.
     */
    private static void tap(Activity activity, View view) {
        assertNotNull(view);
        while (shadowOf(activity).getNextStartedActivity() != null) {
        }
        view.performClick();
        idle();
    }

    /**
     * Takes the next started intent, fails with the screen's simple name if there is none, checks
     * its target class and returns it for later use.
     */
    private static Intent assertOpens(Activity from, Class<?> screen) {
        Intent intent = shadowOf(from).getNextStartedActivity();
        assertNotNull(screen.getSimpleName(), intent);
        assertEquals(screen.getName(), intent.getComponent().getClassName());
        return intent;
    }

    /** Scrolls the home list to its row of the view type (and title) and answers that row's view. */
    private static View row(RecyclerView list, int viewType, String title) {
        // The first loop finds the row in the adapter's data and scrolls it to the top so it gets
        // a view; the second looks for that view among the attached children, matching the title
        // by text, and returns null when neither finds it.
        List<UpHomeSelectIndex.DataBean> rows = ((UpIndexItemAdapter) list.getAdapter()).getItems();
        for (int i = 0; i < rows.size(); i++) {
            if (rows.get(i).getViewType() == viewType && (title == null || title.equals(rows.get(i).getHeaderTitle()))) {
                ((LinearLayoutManager) list.getLayoutManager()).scrollToPositionWithOffset(i, 0);
                idle();
                break;
            }
        }
        for (int i = 0; i < list.getChildCount(); i++) {
            View child = list.getChildAt(i);
            if (list.getChildViewHolder(child).getItemViewType() == viewType && (title == null || findText(child, title) != null)) {
                return child;
            }
        }
        return null;
    }

    /** Registers a user at the server, as the app's register screen would. */
    private void register(String username, String password) throws Exception {
        // Posts the username and password as a form to api/user/register and expects code 1 in the
        // reply.
        Request request = new Request.Builder().url(server.url() + "api/user/register")
                .post(new FormBody.Builder().add("username", username).add("password", password).build()).build();
        try (Response response = new OkHttpClient().newCall(request).execute()) {
            assertTrue(response.body().string().contains("\"code\":1"));
        }
    }

    /** Starts the intent's activity and follows it while it finishes itself and starts the next. */
    private Activity start(Intent intent) throws Exception {
        // The activity class is loaded by name from the intent's component and set up by a new
        // controller, which becomes lastController. If the activity finishes itself during setup
        // and idling, start recurses on the intent it started, so a chain ends at the first
        // activity that stays; each step is reported.
        assertNotNull(intent);
        Class<?> cls = Class.forName(intent.getComponent().getClassName());
        @SuppressWarnings("unchecked")
        ActivityController<Activity> controller = Robolectric.buildActivity((Class<Activity>) cls, intent).setup();
        lastController = controller;
        Activity activity = controller.get();
        idle();
        report(activity, cls.getSimpleName());
        if (activity.isFinishing()) {
            return start(shadowOf(activity).getNextStartedActivity());
        }
        return activity;
    }

    private static void idle() {
        // Advances the main looper's clock by 3 s, running every task due by then.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
    }

    /** Runs the main looper while the server answers, until done holds (at most 15 s). */
    public static void idleUntil(BooleanSupplier done) throws InterruptedException {
        // Each round sleeps 20 ms of real time so server and worker threads can answer, then
        // advances the looper 100 ms; the final assert fails the test if done never held within 15
        // s of real time.
        long end = System.currentTimeMillis() + 15_000;
        while (!done.getAsBoolean() && System.currentTimeMillis() < end) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        }
        assertTrue(done.getAsBoolean());
    }

    /** The view showing the text, or the nearest clickable parent of it. */
    public static View findText(View view, String text) {
        // Searches depth first and returns the first exact text match, climbing to its nearest
        // clickable ancestor; a match with no clickable ancestor is returned itself.
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            View v = view;
            while (!v.isClickable() && v.getParent() instanceof View) {
                v = (View) v.getParent();
            }
            return v.isClickable() ? v : view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = findText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    /**
     * Collects the texts of visible views under root, for the containsAll checks.
     */
    private static List<String> texts(View root) {
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        return texts;
    }

    /**
     * Prints the visible texts and the fragment classes, then draws the decor view into a bitmap;
     * a view not yet laid out falls back to 1080 × 1920 so the bitmap never has a zero size. The
     * PNG is written to target/screens under the given name, replacing an earlier one.
     */
    private static void report(Activity activity, String name) throws Exception {
        View root = activity.getWindow().getDecorView();
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        System.out.println("[start] " + name + " (" + activity.getClass().getName() + "): " + texts);
        if (activity instanceof FragmentActivity) {
            for (Fragment f : ((FragmentActivity) activity).getSupportFragmentManager().getFragments()) {
                System.out.println("[start]   fragment " + f.getClass().getName() + (f.isVisible() ? " (shown)" : ""));
            }
        }
        int w = root.getWidth() > 0 ? root.getWidth() : 1080;
        int h = root.getHeight() > 0 ? root.getHeight() : 1920;
        Bitmap bitmap = Bitmap.createBitmap(w, h, Bitmap.Config.ARGB_8888);
        root.draw(new Canvas(bitmap));
        File dir = new File("target/screens");
        dir.mkdirs();
        try (FileOutputStream out = new FileOutputStream(new File(dir, name + ".png"))) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }

    /**
     * A view that is not VISIBLE is skipped with all its children, so texts on hidden or gone
     * views never count; empty texts are left out.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.length() > 0) {
                texts.add(text.toString());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }
}
