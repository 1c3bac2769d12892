// Stands in for the cloud phone SDK's preload callback (com.nortetec).
package com.nortetec.commonplaysdk;

public interface PreLoadListener {
    void onPreLoad(int code, String msg);
}
