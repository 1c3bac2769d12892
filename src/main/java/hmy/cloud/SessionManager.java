/*
 * Tracks, through one lifecycle-callback singleton, whether a cloud game loading or play screen is
 * currently resumed. The flag is seeded from the top activity when the instance is first made,
 * then follows resume and pause of those screens. clear sets it to false until such a screen
 * resumes again.
 */
package hmy.cloud;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.a3733.gamebox.app.App;
import com.a3733.lib_hmycloud.HmyLoadingActivity;
import com.a3733.lib_hmycloud.NewHmyPlayActivity;
import com.blankj.utilcode.util.ActivityUtils;

/**
 * Whether the cloud game session is in front of the user: one of its screens is resumed. The
 * session's prompts are shown only then; a forced release clears it at once.
 */
public class SessionManager implements Application.ActivityLifecycleCallbacks {

    public static volatile SessionManager instance;

    public boolean active;

    public static SessionManager getInstance() {
        if (instance == null) {
            synchronized (SessionManager.class) {
                if (instance == null) {
                    instance = new SessionManager();
                }
            }
        }
        return instance;
    }

    private SessionManager() {
        Activity top = ActivityUtils.getTopActivity();
        // Seeding is needed because the callbacks only report later events. A null top activity
        // fails the instanceof test, so it is never dereferenced.
        active = isSessionScreen(top) && !top.isFinishing();
        if (App.app != null) {
            App.app.registerActivityLifecycleCallbacks(this);
        }
    }

    public boolean isActive() {
        return active;
    }

    public void clear() {
        active = false;
    }

    private static boolean isSessionScreen(Activity activity) {
        return activity instanceof NewHmyPlayActivity || activity instanceof HmyLoadingActivity;
    }

    @Override
    public void onActivityResumed(Activity activity) {
        if (isSessionScreen(activity)) {
            active = true;
        }
    }

    @Override
    public void onActivityPaused(Activity activity) {
        // Going from the loading screen to the play screen still ends true, since Android pauses
        // the old activity before resuming the new one.
        if (isSessionScreen(activity)) {
            active = false;
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
