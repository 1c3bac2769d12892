package helper;

import manager.AppSettings;

/** Whether sign-in through third parties (WeChat, QQ) is offered. */
public class ThirdPartyConfig {

    private static final ThirdPartyConfig INSTANCE = new ThirdPartyConfig();

    public static ThirdPartyConfig getInstance() {
        return INSTANCE;
    }

    public boolean isEnabled() {
        // Nothing is cached here; each call asks AppSettings.
        return AppSettings.getInstance().isThirdLoginEnabled();
    }
}
