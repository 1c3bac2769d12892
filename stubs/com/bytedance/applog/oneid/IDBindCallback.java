// Stands in for the AppLog analytics SDK's identity-binding callback (com.bytedance.applog).
package com.bytedance.applog.oneid;

public interface IDBindCallback {
    void onSuccess(String result);

    void onFail(int code, String message);
}
