package com.a3733.gamebox.util.share.login;

import android.app.Activity;
import android.content.Context;

import java.util.HashMap;

import app.adpopup.WxAuthManager;
import login.LoginListener;

/**
 * Third-party sign-in through a share SDK; no SDK is linked here, so a sign-in is prepared and never completes.
 * WeChat answers as WxAuthManager does (WeChat is not installed here).
 */
public class LoginApi {

    /**
     * Compared case-sensitively with "Wechat" in login.
     */
    private String platform;
    private LoginListener loginListener;

    public void setPlatform(String platform) {
        this.platform = platform;
    }

    public void setOnLoginListener(LoginListener loginListener) {
        this.loginListener = loginListener;
    }

    /**
     * The listener always gets onPrepare with an empty map first. Only "Wechat" with an Activity
     * context goes on to WxAuthManager; for any other platform nothing further happens.
     */
    public void login(Context context) {
        if (loginListener != null) {
            loginListener.onPrepare(platform, new HashMap<String, Object>());
        }
        if ("Wechat".equals(platform) && context instanceof Activity) {
            WxAuthManager.getInstance().login((Activity) context);
        }
    }
}
