/*
 * Maps a position in the language list to a Locale, remembers the choice and applies it.
 * switchLanguage stores the position and sets MyConstants.isSystem before calling updateLocale.
 * updateLocale reads that flag to choose between the "system" tag and an explicit language-country
 * tag, so calling updateLocale directly uses whatever isSystem was last set to.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;

import com.blankj.utilcode.util.SPUtils;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.SharedPreferencesUtils;

import java.util.Locale;

/**
 * 切换界面语言：保存选择并通过 LocaleUtils 应用。
 */
public class LanguageUtils {

    public static final Locale LOCALE_CHINESE = Locale.SIMPLIFIED_CHINESE;
    public static final Locale LOCALE_ENGLISH = Locale.ENGLISH;
    public static final Locale KOREAN = Locale.KOREA;
    public static final Locale VIETNAMESE = LocaleUtils.VIETNAMESE;

    /** 语言列表的顺序（见 LanguageSettingActivity 的常量），第 0 项为跟随系统。 */
    private static final Locale[] BY_POSITION = {
            null,
            Locale.SIMPLIFIED_CHINESE,
            Locale.TRADITIONAL_CHINESE,
            Locale.ENGLISH,
            Locale.GERMAN,
            new Locale("el"),
            LocaleUtils.VIETNAMESE,
            Locale.ITALIAN,
            LocaleUtils.THAI,
            LocaleUtils.SPANISH,
            Locale.JAPAN,
            Locale.KOREA,
            new Locale("pt"),
            new Locale("ru"),
            new Locale("tr"),
            Locale.FRENCH,
    };

    /**
     * 应用语言；语言有变化时返回 true，主页由调用方重开。选择交给 LocaleUtils，按它的解析只应用一次
     * （AppConfig2.languageTag，以及下次启动和 attachBaseContext 读的设置）；能选语言即多语言已开启，这一点也保存下来。
     */
    public static boolean updateLocale(Context context, Locale locale) {
        AppConfig2.showAllLanguages = true;
        SPUtils.getInstance().put("show_all_languages", true);
        // 标识同 LocaleUtils.setAppLanguage 的写法（en-us、de-de、zh-tw…），它不认得的语言按英语。
        String language = locale.getLanguage();
        // For the country part, Locale.KOREA gives "ko-kr" from its own country, and new
        // Locale("ru") has no country and gives "ru-ru".
        String country = !locale.getCountry().isEmpty() ? locale.getCountry().toLowerCase() : "en".equals(language) ? "us" : language;
        AppConfig2.appLocale = MyConstants.isSystem ? "system" : language + "-" + country;
        boolean changed = LocaleUtils.applyAppLanguage(context, AppConfig2.appLocale);
        // These flags follow the locale that was passed in, even when the stored tag is "system".
        MyConstants.isZh = "zh".equals(locale.getLanguage());
        MyConstants.currentLanguage = locale.getLanguage();
        return changed;
    }

    /** 按语言列表里的位置切换，并记住选择（"SelectLanguage"）。 */
    public static void switchLanguage(int position, Activity activity) {
        if (position < 0 || position >= BY_POSITION.length) {
            return;
        }
        SharedPreferencesUtils.setParam(activity, "SelectLanguage", position);
        Locale locale = BY_POSITION[position];
        MyConstants.isSystem = locale == null;
        if (locale == null) {
            // Position 0 resolves to the device's first system locale, so the language flags still
            // get a concrete value.
            locale = Resources.getSystem().getConfiguration().getLocales().get(0);
        }
        updateLocale(activity, locale);
    }
}
