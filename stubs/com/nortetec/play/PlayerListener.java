// Stands in for the cloud phone SDK's player owner callback (com.nortetec).
package com.nortetec.play;

public interface PlayerListener {
    boolean shouldNotifyDisconnect(int errorCode);

    void onMimeTypeChanged(String mimeType);

    void onCommand(String command);
}
