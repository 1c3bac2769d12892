// Stands in for the one-key sign-in SDK (com.mobile.auth.gatewayauth): no carrier gateway here, so every check reports the device unsupported and callers fall back to their other sign-in.
package com.mobile.auth.gatewayauth;

import android.content.Context;

import java.util.LinkedHashMap;
import java.util.Map;

public class PhoneNumberAuthHelper {

    public static final String CODE_ENV_UNSUPPORTED = "600025";
    private static final String UNSUPPORTED_RET =
            "{\"code\":\"" + CODE_ENV_UNSUPPORTED + "\",\"msg\":\"one-key sign-in is not supported on this device\"}";

    private static PhoneNumberAuthHelper instance;

    private TokenResultListener tokenListener;
    private AuthUIControlClickListener uiClickListener;
    private AuthUIConfig authUIConfig;
    private String authSDKInfo;
    private boolean protocolChecked;
    private final AuthReporter reporter = new AuthReporter();
    private final Map<String, AuthRegisterViewConfig> registerViews = new LinkedHashMap<>();

    private PhoneNumberAuthHelper() {
    }

    public static synchronized PhoneNumberAuthHelper getInstance(Context context, TokenResultListener listener) {
        if (instance == null) instance = new PhoneNumberAuthHelper();
        instance.tokenListener = listener;
        return instance;
    }

    public void setAuthListener(TokenResultListener listener) {
        this.tokenListener = listener;
    }

    public AuthReporter getReporter() {
        return reporter;
    }

    public void setAuthSDKInfo(String info) {
        this.authSDKInfo = info;
    }

    public boolean checkEnvAvailable() {
        return false;
    }

    /**
     * The asynchronous check stays silent: checkEnvAvailable() already answers unsupported.
     */
    public void checkEnvAvailable(int type) {
    }

    public void expandAuthPageCheckedScope(boolean expand) {
    }

    public void setUIClickListener(AuthUIControlClickListener listener) {
        this.uiClickListener = listener;
    }

    public void removeAuthRegisterXmlConfig() {
    }

    public void removeAuthRegisterViewConfig() {
        registerViews.clear();
    }

    public void addAuthRegistViewConfig(String name, AuthRegisterViewConfig config) {
        registerViews.put(name, config);
    }

    public void setAuthUIConfig(AuthUIConfig config) {
        this.authUIConfig = config;
    }

    public void getLoginToken(Context context, int timeout) {
        // This fails at once with the unsupported JSON, where the SDK would open its auth page and
        // deliver the token through onTokenSuccess.
        if (tokenListener != null) tokenListener.onTokenFailed(UNSUPPORTED_RET);
    }

    public void accelerateLoginPage(int timeout, PreLoginResultListener listener) {
        // This also fails at once, with an empty vendor name, instead of fetching the number ahead
        // of the auth page.
        if (listener != null) listener.onTokenFailed("", UNSUPPORTED_RET);
    }

    public void setProtocolChecked(boolean checked) {
        this.protocolChecked = checked;
    }

    public void hideLoginLoading() {
    }

    public void quitLoginPage() {
    }
}
