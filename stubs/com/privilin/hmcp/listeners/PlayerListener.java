// Stands in for the cloud-play SDK's (com.privilin.hmcp) player listener.
package com.privilin.hmcp.listeners;

import com.privilin.hmcp.enums.NetWorkState;

public interface PlayerListener {
    void HmcpPlayerStatusCallback(String allJson);

    void onPermissionNotGranted(String permission);

    void onNetworkChanged(NetWorkState state);

    void onSceneParsed(String scene);
}
