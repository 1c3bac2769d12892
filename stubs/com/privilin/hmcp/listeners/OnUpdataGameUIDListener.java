// Stands in for the cloud-play SDK's (com.privilin.hmcp) game-UID update callback.
package com.privilin.hmcp.listeners;

public interface OnUpdataGameUIDListener {
    void success(boolean result);

    void fail(String msg);
}
