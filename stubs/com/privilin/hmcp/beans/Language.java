// Stands in for the cloud-play SDK's (com.privilin.hmcp) language table.
package com.privilin.hmcp.beans;

import java.util.HashSet;
import java.util.Locale;

public enum Language {
    ZH_CN("zh_CN"), ZH_TW("zh_TW"), EN_US("en_US");

    private final String config;

    Language(String config) {
        this.config = config;
    }

    public String getConfig() {
        return config;
    }

    public static Language getDefaultLanguage() {
        return ZH_CN;
    }

    public static Language getCurrentLanguage() {
        String system = Locale.getDefault().toString();
        for (Language language : values()) {
            if (language.config.equalsIgnoreCase(system)) return language;
        }
        String lang = Locale.getDefault().getLanguage();
        for (Language language : values()) {
            if (language.config.startsWith(lang + "_")) return language;
        }
        return getDefaultLanguage();
    }

    /**
     * How much of the system locale matched: 1 the language and region, 2 the language only, 3 nothing (the default is used).
     */
    public static int getCurrentLanguageConfigLevel() {
        String system = Locale.getDefault().toString();
        for (Language language : values()) {
            if (language.config.equalsIgnoreCase(system)) return 1;
        }
        String lang = Locale.getDefault().getLanguage();
        for (Language language : values()) {
            if (language.config.startsWith(lang + "_")) return 2;
        }
        return 3;
    }

    public static HashSet<String> getSupportedLanguageConfigSet() {
        HashSet<String> set = new HashSet<>();
        for (Language language : values()) set.add(language.config);
        return set;
    }
}
