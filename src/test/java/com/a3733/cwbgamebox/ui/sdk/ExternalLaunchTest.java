package com.a3733.cwbgamebox.ui.sdk;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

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

import manager.UserManager;

/** An a3733://launch link reaches ExternalLaunchActivity, which starts the app through a3733://action; the app opens MainActivity with the link. */
@RunWith(RobolectricTestRunner.class)
public class ExternalLaunchTest {

    private static Intent resolved(Activity from, Intent intent, Class<?> expected) {
        ResolveInfo info = from.getPackageManager().resolveActivity(intent, 0);
        assertEquals(expected.getName(), info.activityInfo.name);
        return new Intent(intent).setClassName(info.activityInfo.packageName, info.activityInfo.name);
    }

    @Test
    public void launchLinkStartsTheAppWhichHandsTheLinkToMainActivity() {
        Activity caller = Robolectric.buildActivity(Activity.class).setup().get();
        caller.getSharedPreferences(SplashActivity.PREFS_NAME, Context.MODE_PRIVATE)
                .edit().putBoolean(SplashActivity.KEY_GUIDE_SHOWN, true).commit();
        BeanAction action = new BeanAction();
        action.setActionCode(103);
        action.setExtraId("12");
        ExternalLaunchActivity.Companion.launch(caller, action);
        Intent link = shadowOf(caller).getNextStartedActivity();

        ExternalLaunchActivity launch = Robolectric.buildActivity(ExternalLaunchActivity.class,
                resolved(caller, link, ExternalLaunchActivity.class)).setup().get();
        Intent sent = shadowOf(launch).getNextStartedActivity();
        assertEquals("action", sent.getData().getHost());

        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class,
                resolved(launch, sent, SplashActivity.class)).setup().get();
        splash.goNext();
        Intent main = shadowOf(splash).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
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
            shadowOf(c.get()).setIsTaskRoot(false);
            ExternalLaunchActivity launch = c.setup().get();
            Intent sent = shadowOf(launch).getNextStartedActivity();
            assertTrue(sent == null || sent.getData() == null || !"action".equals(sent.getData().getHost()));
            assertTrue(launch.isFinishing());
        } finally {
            UserManager.getInstance().logout(null);
        }
    }

    @Test
    public void aLinksWebPageOpensOnlyOnTheAppsOwnDomain() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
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
        do {
            web = shadowOf(main).getNextStartedActivity();
        } while (!WebViewActivity.class.getName().equals(web.getComponent().getClassName()));
        return web.getStringExtra(WebViewActivity.EXTRA_URL);
    }
}
