package helper;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;

public class ReceiverHelper {

    /**
     * Registers a receiver; from Android 13 on it is exported, as the simulator app sends these broadcasts.
     */
    public static Intent register(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        // The flagged overload exists only from API 33. Newer targets reject registration without
        // an explicit exported/not-exported flag.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            return context.registerReceiver(receiver, filter, Context.RECEIVER_EXPORTED);
        }
        // Before API 33, dynamically registered receivers are exported by default.
        return context.registerReceiver(receiver, filter);
    }

    public static Intent registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        return register(context, receiver, filter);
    }
}
