/*
 * Singleton that gathers the SDK's language, time zone and locale settings and sends them as one
 * analytics event. report() refreshes the four mutable fields from Language, TimeZone and Locale,
 * then serializes the whole object to JSON through toString() and records it under
 * LANGUAGE_REPORT_ID. The final fields are captured once, when the singleton is built at class
 * load. updateIsPlayBy211 returns this so it can be chained before report().
 */
package com.privilin.hmcp.beans;

import com.privilin.hmcp.countly.CountlyUtil;
import com.privilin.hmcp.utils.JsonUtil;
import com.privilin.hmcp.utils.LogUtils;

import java.util.HashSet;
import java.util.Locale;
import java.util.TimeZone;

public class LanguageReport {

    private static final String TAG = "LanguageReport";

    public static final String LANGUAGE_REPORT_ID = "15488";

    /**
     * Created eagerly when the class loads, so every field initializer runs at that moment.
     */
    private static LanguageReport sInstance = new LanguageReport();

    //时区描述，使用美式英文的短名称
    public String timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US); //默认
    //当前sdk 的语言
    public String language = Language.getCurrentLanguage().getConfig();
    //当前语言的组合级别，1 双码， 2 三码 3 四码
    public int languageConfigLevel = Language.getCurrentLanguageConfigLevel();
    //SDK 默认语言
    public final String sdkDefaultLanguage = Language.getDefaultLanguage().getConfig();
    //当前系统语言，中文的话就是 zh_CN
    public String systemLanguage = Locale.getDefault().toString();
    //SDK 当前library 的版本信息
    public final String versionName = "master-6.20-870f922d";
    //SDK 已经添加的语言组合表
    public final HashSet<String> supportedLanguageConfigSet = Language.getSupportedLanguageConfigSet();
    //当前的211 使用情况
    public boolean isPlayBy211 = true;

    private LanguageReport() {
    }

    public static LanguageReport getInstance() {
        return sInstance;
    }

    public void report() {
        // The creation-time values may be stale by now, so the four mutable fields are read again
        // before each report.
        timeZone = TimeZone.getDefault().getDisplayName(false, TimeZone.SHORT, Locale.US);
        language = Language.getCurrentLanguage().getConfig();
        languageConfigLevel = Language.getCurrentLanguageConfigLevel();
        systemLanguage = Locale.getDefault().toString();
        LogUtils.d(TAG, "report " + toString());
        // toString() runs again here, so the object is serialized twice: once for the log and once
        // for the event.
        CountlyUtil.recordEvent(LANGUAGE_REPORT_ID, toString());

    }

    @Override
    public String toString() {
        return JsonUtil.toJsonString(this);
    }

    public LanguageReport updateIsPlayBy211(boolean isPlayBy211) {
        this.isPlayBy211 = isPlayBy211;
        return this;
    }
}
