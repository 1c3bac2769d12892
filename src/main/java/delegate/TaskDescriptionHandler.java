package delegate;

import android.app.ActivityManager;

/** Adjusts the recents-screen entry (label, icon, colour) of a sandboxed app's task. */
public interface TaskDescriptionHandler {

    /**
     * Takes the task's current description and returns the one it should show instead.
     */
    ActivityManager.TaskDescription adjustTaskDescription(ActivityManager.TaskDescription desc);
}
