// Stands in for the cloud-play SDK's (com.privilin.hmcp) local keyboard listener.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.enums.ScreenOrientation;

public interface LocalKeyboardModelListener {
    void onKeyboardEvent(String action, int keyCode);

    void onKeyboardEvent(String action, String keyCode);

    void onSendText(String text);

    void onScreenOrientationForKeyboard(ScreenOrientation orientation);

    void onSendKeyboardHeightPercent();

    void onCallbackLocalKeyboardShow();

    void onInputHide();
}
