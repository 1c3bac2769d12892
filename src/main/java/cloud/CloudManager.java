package cloud;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;

import tools.BroadcastRegistrar;

/** Receivers of the broadcasts the cloud and simulator apps send. */
public class CloudManager {

    /**
     * Delegates to BroadcastRegistrar, so cloud receivers should be registered here rather than on
     * the context directly.
     */
    public static void registerReceiver(Context context, BroadcastReceiver receiver, IntentFilter filter) {
        BroadcastRegistrar.register(context, receiver, filter);
    }
}
