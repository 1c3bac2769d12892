package sdk.internal.os.handler;

import android.os.Handler;

/** Posts a bare message to a handler, when there is one. */
public final class HandlerMessenger {

    private HandlerMessenger() {
    }

    /**
     * Only what is set. A null handler drops the message.
     */
    public static void sendMessage(Handler handler, int what) {
        if (handler != null) {
            handler.sendEmptyMessage(what);
        }
    }
}
