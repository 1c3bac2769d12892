// Stands in for the cloud phone SDK's init callback (com.nortetec).
package com.nortetec.base;

public interface PlayInitListener {
    void initCallBack(int code, String result);
}
