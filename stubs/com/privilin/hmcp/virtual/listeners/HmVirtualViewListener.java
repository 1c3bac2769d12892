// Stands in for the cloud-play SDK's (com.privilin.hmcp) virtual control touch callback.
package com.privilin.hmcp.virtual.listeners;

import android.view.MotionEvent;
import android.view.View;

public interface HmVirtualViewListener {
    void onTouchEvent(View view, MotionEvent event);
}
