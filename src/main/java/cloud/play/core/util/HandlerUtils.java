/*
 * Null-tolerant send: a null handler yields false instead of throwing.
 */
package cloud.play.core.util;

import android.os.Handler;

public class HandlerUtils {

    public static boolean sendEmptyMessage(Handler handler, int what) {
        return handler != null && handler.sendEmptyMessage(what);
    }
}
