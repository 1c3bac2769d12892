// Stands in for the cloud-play SDK's (com.privilin.hmcp) local keyboard listener.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.enums.ScreenOrientation;

public interface LocalKeyboardModelListener {
    void onKeyboardEvent(int action, int keyCode);

    void onSendText(String text);

    void onScreenOrientationForKeyboard(ScreenOrientation orientation);

    void onSendKeyboardHeightPercent();

    void onCallbackLocalKeyboardShow();

    void onInputHide();
}
