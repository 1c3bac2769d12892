// Stands in for the cloud-play SDK's (com.privilin.hmcp) init callback.
package com.privilin.hmcp.listeners;

public interface OnInitCallBackListener {
    void success();

    void fail(String msg);
}
