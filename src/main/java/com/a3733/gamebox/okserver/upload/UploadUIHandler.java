/*
 * A Handler bound to the main looper, so posted work runs on the UI thread.
 */
package com.a3733.gamebox.okserver.upload;

import android.os.Handler;
import android.os.Looper;

public class UploadUIHandler extends Handler {

    public UploadUIHandler() {
        super(Looper.getMainLooper());
    }
}
