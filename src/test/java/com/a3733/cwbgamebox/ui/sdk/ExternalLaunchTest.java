package com.a3733.cwbgamebox.ui.sdk;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;

import com.a3733.gamebox.bean.BeanAction;
import com.a3733.gamebox.ui.MainActivity;
import com.a3733.gamebox.ui.SplashActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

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
}
