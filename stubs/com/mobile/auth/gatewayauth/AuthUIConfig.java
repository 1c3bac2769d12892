// Stands in for the one-key sign-in SDK's auth page style (com.mobile.auth.gatewayauth): holds the options set on it.
package com.mobile.auth.gatewayauth;

import android.widget.ImageView;

import java.util.HashMap;
import java.util.Map;

public class AuthUIConfig {

    private final Map<String, Object> options;

    private AuthUIConfig(Map<String, Object> options) {
        this.options = options;
    }

    public Object getOption(String name) {
        return options.get(name);
    }

    public static class Builder {

        private final Map<String, Object> options = new HashMap<>();

        public Builder setStatusBarColor(int value) {
            options.put("StatusBarColor", value);
            return this;
        }

        public Builder setWebViewStatusBarColor(int value) {
            options.put("WebViewStatusBarColor", value);
            return this;
        }

        public Builder setNavColor(int value) {
            options.put("NavColor", value);
            return this;
        }

        public Builder setNavTextColor(int value) {
            options.put("NavTextColor", value);
            return this;
        }

        public Builder setNavTextSize(int value) {
            options.put("NavTextSize", value);
            return this;
        }

        public Builder setNavReturnImgWidth(int value) {
            options.put("NavReturnImgWidth", value);
            return this;
        }

        public Builder setNavReturnImgHeight(int value) {
            options.put("NavReturnImgHeight", value);
            return this;
        }

        public Builder setWebNavColor(int value) {
            options.put("WebNavColor", value);
            return this;
        }

        public Builder setWebNavTextColor(int value) {
            options.put("WebNavTextColor", value);
            return this;
        }

        public Builder setWebNavTextSize(int value) {
            options.put("WebNavTextSize", value);
            return this;
        }

        public Builder setNumberColor(int value) {
            options.put("NumberColor", value);
            return this;
        }

        public Builder setNumberSize(int value) {
            options.put("NumberSize", value);
            return this;
        }

        public Builder setNumberLayoutGravity(int value) {
            options.put("NumberLayoutGravity", value);
            return this;
        }

        public Builder setNumFieldOffsetY(int value) {
            options.put("NumFieldOffsetY", value);
            return this;
        }

        public Builder setSloganTextSize(int value) {
            options.put("SloganTextSize", value);
            return this;
        }

        public Builder setSloganTextColor(int value) {
            options.put("SloganTextColor", value);
            return this;
        }

        public Builder setSloganOffsetY(int value) {
            options.put("SloganOffsetY", value);
            return this;
        }

        public Builder setLogBtnTextSize(int value) {
            options.put("LogBtnTextSize", value);
            return this;
        }

        public Builder setLogBtnTextColor(int value) {
            options.put("LogBtnTextColor", value);
            return this;
        }

        public Builder setLogBtnOffsetY(int value) {
            options.put("LogBtnOffsetY", value);
            return this;
        }

        public Builder setLogBtnLayoutGravity(int value) {
            options.put("LogBtnLayoutGravity", value);
            return this;
        }

        public Builder setPrivacyTextSize(int value) {
            options.put("PrivacyTextSize", value);
            return this;
        }

        public Builder setCheckBoxHeight(int value) {
            options.put("CheckBoxHeight", value);
            return this;
        }

        public Builder setCheckBoxWidth(int value) {
            options.put("CheckBoxWidth", value);
            return this;
        }

        public Builder setPrivacyOffsetY_B(int value) {
            options.put("PrivacyOffsetY_B", value);
            return this;
        }

        public Builder setPrivacyMargin(int value) {
            options.put("PrivacyMargin", value);
            return this;
        }

        public Builder setScreenOrientation(int value) {
            options.put("ScreenOrientation", value);
            return this;
        }

        public Builder setLightColor(boolean value) {
            options.put("LightColor", value);
            return this;
        }

        public Builder setLogoHidden(boolean value) {
            options.put("LogoHidden", value);
            return this;
        }

        public Builder setSwitchAccHidden(boolean value) {
            options.put("SwitchAccHidden", value);
            return this;
        }

        public Builder setPrivacyState(boolean value) {
            options.put("PrivacyState", value);
            return this;
        }

        public Builder setCheckboxHidden(boolean value) {
            options.put("CheckboxHidden", value);
            return this;
        }

        public Builder setLogBtnToastHidden(boolean value) {
            options.put("LogBtnToastHidden", value);
            return this;
        }

        public Builder setNavText(String value) {
            options.put("NavText", value);
            return this;
        }

        public Builder setNavReturnImgPath(String value) {
            options.put("NavReturnImgPath", value);
            return this;
        }

        public Builder setWebNavReturnImgPath(String value) {
            options.put("WebNavReturnImgPath", value);
            return this;
        }

        public Builder setSloganText(String value) {
            options.put("SloganText", value);
            return this;
        }

        public Builder setLogBtnText(String value) {
            options.put("LogBtnText", value);
            return this;
        }

        public Builder setLogBtnBackgroundPath(String value) {
            options.put("LogBtnBackgroundPath", value);
            return this;
        }

        public Builder setCheckedImgPath(String value) {
            options.put("CheckedImgPath", value);
            return this;
        }

        public Builder setUncheckedImgPath(String value) {
            options.put("UncheckedImgPath", value);
            return this;
        }

        public Builder setPrivacyBefore(String value) {
            options.put("PrivacyBefore", value);
            return this;
        }

        public Builder setPrivacyEnd(String value) {
            options.put("PrivacyEnd", value);
            return this;
        }

        public Builder setVendorPrivacyPrefix(String value) {
            options.put("VendorPrivacyPrefix", value);
            return this;
        }

        public Builder setVendorPrivacySuffix(String value) {
            options.put("VendorPrivacySuffix", value);
            return this;
        }

        public Builder setPageBackgroundPath(String value) {
            options.put("PageBackgroundPath", value);
            return this;
        }

        public Builder setLogoScaleType(ImageView.ScaleType value) {
            options.put("LogoScaleType", value);
            return this;
        }

        public Builder setAppPrivacyOne(String name, String url) {
            options.put("AppPrivacyOneName", name);
            options.put("AppPrivacyOneUrl", url);
            return this;
        }

        public Builder setAppPrivacyTwo(String name, String url) {
            options.put("AppPrivacyTwoName", name);
            options.put("AppPrivacyTwoUrl", url);
            return this;
        }

        public Builder setAppPrivacyColor(int baseColor, int protocolColor) {
            options.put("AppPrivacyBaseColor", baseColor);
            options.put("AppPrivacyProtocolColor", protocolColor);
            return this;
        }

        /**
         * The options are only stored for getOption, and nothing here lays out an auth page from
         * them as the SDK's own page does.
         */
        public AuthUIConfig create() {
            return new AuthUIConfig(new HashMap<>(options));
        }
    }
}
