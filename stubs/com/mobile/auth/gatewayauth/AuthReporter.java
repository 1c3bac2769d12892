// Stands in for the one-key sign-in SDK's log reporter (com.mobile.auth.gatewayauth).
package com.mobile.auth.gatewayauth;

public class AuthReporter {

    private boolean loggerEnable;

    public void setLoggerEnable(boolean enable) {
        this.loggerEnable = enable;
    }

    public boolean isLoggerEnable() {
        return loggerEnable;
    }
}
