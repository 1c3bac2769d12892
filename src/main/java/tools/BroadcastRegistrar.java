/*
 * Registers a broadcast receiver, choosing the call that the running Android version needs.
 */
package tools;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Build;

/** Registers a receiver for broadcasts that other apps (the simulator) send. */
public class BroadcastRegistrar {

    public static void register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // A null context or receiver registers nothing.
        if (context == null || receiver == null) {
            return;
        }
        // From Android 13, a receiver registered at runtime must say whether other apps may reach
        // it; RECEIVER_EXPORTED lets their broadcasts arrive.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        } else {
            context.registerReceiver(receiver, filter);
        }
    }
}
