/*
 * Follows a3733 links through the app's own activities. resolved asks Robolectric's package
 * manager which activity an intent reaches and readdresses the intent to it, so each step builds
 * the activity a real launch would. The first test takes the link made by
 * ExternalLaunchActivity.Companion.launch through ExternalLaunchActivity, SplashActivity and
 * MainActivity. The others build ExternalLaunchActivity as a non-root activity and check that it
 * finishes for a signed-in user, which web address it opens, and that it posts a game's SDK token
 * after authorization.
 */
package com.a3733.cwbgamebox.ui.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import app.api.ApiEndpoints;
import app.api.ApiEndpoints2;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.bean.BeanUser;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.SplashActivity;
import com.a3733.gamebox.ui.etc.WebViewActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import okhttp3.mockwebserver.Dispatcher;
import okhttp3.mockwebserver.MockResponse;
import okhttp3.mockwebserver.MockWebServer;
import okhttp3.mockwebserver.RecordedRequest;

import manager.UserManager;

/** An a3733://launch link reaches ExternalLaunchActivity, which starts the app through a3733://action; the app opens MainActivity with the link. */
@RunWith(RobolectricTestRunner.class)
public class ExternalLaunchTest {

    /**
     * Fails unless the intent resolves to the expected activity. It returns a copy addressed to
     * the resolved class, which is then used to build that activity.
     */
    private static Intent resolved(Activity from, Intent intent, Class<?> expected) {
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        assertEquals(expected.getName(), info.activityInfo.name);
        return new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    @Test
    public void launchLinkStartsTheAppWhichHandsTheLinkToMainActivity() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        // Stores KEY_GUIDE_SHOWN in SplashActivity's preferences before the splash is built;
        // goNext is then expected to start MainActivity.
        caller.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(SplashActivity.KEY_GUIDE_SHOWN, true).commit();
        BeanAction action = new BeanAction();
        action.setActionCode(103);
        action.setExtraId("12");
        ExternalLaunchActivity.Companion.launch(caller, action);
        // launch only starts an intent; that intent is the link every later step is checked
        // against.
        Intent link = shadowOf(caller).getNextStartedActivity();

        ExternalLaunchActivity launch = Robolectric.buildActivity(ExternalLaunchActivity.class,
                resolved(caller, link, ExternalLaunchActivity.class)).setup().get();
        Intent sent = shadowOf(launch).getNextStartedActivity();
        // Built as the activity reached by the link, ExternalLaunchActivity sends an intent whose
        // host is "action".
        assertEquals("action", sent.getData().getHost());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                resolved(launch, sent, SplashActivity.class)).setup().get();
        splash.goNext();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // MainActivity receives the original link string in "main_with_data" and the launcher's
        // simple class name as "source".
        assertEquals(link.getData().toString(), main.getStringExtra("main_with_data"));
        assertEquals(ExternalLaunchActivity.class.getSimpleName(), main.getStringExtra("source"));

        // what MainActivity.handleLaunchData then opens inside the app
        Intent again = new Intent().setData(Uri.parse(main.getStringExtra("main_with_data"))).setPackage(splash.getPackageName());
        resolved(splash, again, ExternalLaunchActivity.class);
    }

    @Test
    public void signedInTheLinkMainActivityOpensIsHandledNotSentRoundAgain() {
        BeanUser user = new BeanUser();
        user.setUserId("7");
        user.setToken("t0k");
        // A user with an id and a token counts as signed in; the finally block signs out again.
        UserManager.getInstance().setUser(user);
        try {
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            BeanAction action = new BeanAction();
            action.setActionCode(103);
            ExternalLaunchActivity.Companion.launch(caller, action);
            Intent link = shadowOf(caller).getNextStartedActivity();
            // MainActivity (main_with_data) opens the link inside the app's task: not the task root
            Intent again = new Intent().setData(link.getData()).setPackage(caller.getPackageName());
            org.robolectric.android.controller.ActivityController<ExternalLaunchActivity> c =
                    Robolectric.buildActivity(ExternalLaunchActivity.class, resolved(caller, again, ExternalLaunchActivity.class));
            // Set on the controller's activity before setup, so creation already sees it is not
            // the task root.
            shadowOf(c.get()).setIsTaskRoot(false);
            ExternalLaunchActivity launch = c.setup().get();
            Intent sent = shadowOf(launch).getNextStartedActivity();
            // Passes if nothing was started, if the intent has no data, or if its host is anything
            // but "action"; in every case the activity finishes.
            assertTrue(sent == null || sent.getData() == null || !"action".equals(sent.getData().getHost()));
            assertTrue(launch.isFinishing());
        } finally {
            UserManager.getInstance().logout(null);
        }
    }

    @Test
    public void aLinksWebPageOpensOnlyOnTheAppsOwnDomain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // A page on m.3733.com is opened as given; another host yields "x" instead.
        assertEquals("https://m.3733.com/a", webUrlOpened(main, "https://m.3733.com/a"));
        assertEquals("x", webUrlOpened(main, "https://m3733.example/a"));
    }

    /** The page that an a3733://launch link with a web link (action 1005) opens, as MainActivity hands it on. */
    private static String webUrlOpened(MainActivity main, String webUrl) {
        Intent link = new Intent().setPackage(main.getPackageName()).setData(new Uri.Builder().scheme("a3733").authority("launch")
                .appendQueryParameter("ac", "1005").appendQueryParameter("wu", webUrl).build());
        ActivityController<ExternalLaunchActivity> c =
                Robolectric.buildActivity(ExternalLaunchActivity.class, resolved(main, link, ExternalLaunchActivity.class));
        shadowOf(c.get()).setIsTaskRoot(false);
        c.setup();
        Intent web;
        // Skips other started activities until the WebViewActivity intent, then returns its
        // EXTRA_URL.
        do {
            web = shadowOf(main).getNextStartedActivity();
        } while (!WebViewActivity.class.getName().equals(web.getComponent().getClassName()));
        return web.getStringExtra(WebViewActivity.EXTRA_URL);
    }

    @Test
    public void authorizingAGamesSdkLoginSendsItsToken() throws Exception {
        List<String> forms = new CopyOnWriteArrayList<>();
        MockWebServer server = new MockWebServer();
        // Records the form body of each sdkUserLogin post; every request gets status 1 with
        // memInfo "alice".
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                if (request.getPath().substring(1).equals(ApiEndpoints2.sdkUserLogin)) {
                    forms.add(request.getBody().readUtf8());
                }
                return new MockResponse().setBody("{\"code\":1,\"data\":{\"status\":1,\"memInfo\":\"alice\"}}");
            }
        });
        server.start();
        ApiEndpoints.getInstance().setBaseUrl(server.url("/").toString());
        try {
            // a game's SDK opens the app, not signed in there, with its token
            Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
            Intent link = new Intent().setPackage(caller.getPackageName())
                    .setData(Uri.parse("a3733://launch?tk=sdk42"));
            ActivityController<ExternalLaunchActivity> c =
                    Robolectric.buildActivity(ExternalLaunchActivity.class, resolved(caller, link, ExternalLaunchActivity.class));
            shadowOf(c.get()).setIsTaskRoot(false);
            c.setup();
            // Polls for up to 10 seconds, running the main looper, until a dialog is showing.
            long end = System.currentTimeMillis() + 10_000;
            while ((ShadowDialog.getLatestDialog() == null || !ShadowDialog.getLatestDialog().isShowing())
                    && System.currentTimeMillis() < end) {
                Thread.sleep(10);
                shadowOf(Looper.getMainLooper()).idle();
            }
            View authorize = clickable(ShadowDialog.getLatestDialog().getWindow().getDecorView(), "授权登录");
            authorize.performClick();
            com.a3733.gamebox.ui.WelfareScreenTest.settleRequests();
            // Exactly two sdkUserLogin posts; the second body is "tk=sdk42", the token from the
            // link.
            assertEquals(forms.toString(), 2, forms.size());
            assertEquals("tk=sdk42", forms.get(1));
        } finally {
            com.a3733.gamebox.ui.WelfareScreenTest.settleRequests();
            ApiEndpoints.getInstance().setBaseUrl(null);
            server.shutdown();
        }
    }

    /** The clickable view showing the text. */
    private static View clickable(View view, String text) {
        // Depth-first, in child order: the first clickable TextView whose text equals the given
        // text, or null.
        if (view instanceof TextView && view.isClickable() && text.contentEquals(((TextView) view).getText())) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = clickable(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }
}
