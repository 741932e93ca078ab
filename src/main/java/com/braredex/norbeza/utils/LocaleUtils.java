/*
 * Keeps the app's display language. It turns a language code or the system locale into one of a
 * fixed set of Locale constants. It stores that locale as Gson JSON in a private preferences file
 * next to a follow-system flag, and pushes it into resources and into the AppConfig2 fields
 * isChinese, languageTag, followSystem and locale. The stored choice is read back through
 * getCurrentLocale from initLocale or wrapBaseContext. The settings path goes from
 * buildLanguageList entries through setAppLanguage or applyAppLanguage to applyLocale, whose
 * change check decides whether MainActivity is restarted. redirectByIdentity chooses the landing
 * activity by user identity and saves or restores the language tag when the identity changes.
 */
package com.braredex.norbeza.utils;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.os.Build;
import android.os.LocaleList;
import android.util.DisplayMetrics;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.CooperationActivity;
import com.braredex.norbeza.activitys.LiveMainActivity;
import com.braredex.norbeza.activitys.MainActivity;
import com.braredex.norbeza.model.bean.LanguageInforBean;
import com.braredex.norbeza.model.bean.UserBaseInforBean;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;
import java.util.Map;

/**
 * Android 7.0 多语言适配工具类
 */
public class LocaleUtils {

    // 各语言定义
    public static final Locale CHINA = Locale.CHINA;
    public static final Locale TAIWAN = Locale.TAIWAN;
    /**
     * Built with an explicit HK country so getCountry() returns "HK", the value the branches below
     * test to pick the tag zh-hk.
     */
    public static final Locale TRADITIONAL_CHINESE = new Locale("zh", "HK");
    public static final Locale ENGLISH = Locale.ENGLISH;
    public static final Locale KOREA = Locale.KOREA;
    public static final Locale JAPAN = Locale.JAPAN;
    /**
     * FRENCH, GERMAN and ITALIAN carry a language but an empty country, unlike THAI, SPANISH and
     * VIETNAMESE; isLocaleChanged compares country too, so resources on fr_FR against FRENCH count
     * as a change.
     */
    public static final Locale FRENCH = Locale.FRENCH; // 法语
    public static final Locale GERMAN = Locale.GERMAN; // 德语
    public static final Locale ITALIAN = Locale.ITALIAN; // 意大利语
    public static final Locale THAI = new Locale("th", "TH"); // 泰语
    public static final Locale SPANISH = new Locale("es", "ES"); // 西班牙语
    public static final Locale VIETNAMESE = new Locale("vi", "VN"); // 越南语

    /**
     * SharedPreferences文件名
     */
    private static final String prefsName = "LOCALE_SP";

    /**
     * 存储语言标识的key
     */
    private static final String localeKey = "LOCALE_SP_KEY";


    /**
     * 包装上下文，Android 7.0及以上返回应用了当前语言的上下文
     *
     * @param context
     * @return
     */
    public static Context wrapBaseContext(Context context, String languageCode) {
        // languageCode is not read here. On API 24+ the locale comes from the stored preference
        // through createLocalizedContext; below that the context is returned unchanged and
        // applyLocale does the locale work.
        Context result = null;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // Android 7.0及以上使用这种方式
            result = createLocalizedContext(context);
        } else {
            // Android 7.0以下使用这种方式
            result = context;
        }

        return result;
    }

    /**
     * 保存当前语言设置
     *
     * @param activity
     * @param languageCode
     * @return
     */
    public static boolean setAppLanguage(Activity activity, String languageCode) {
        // Returns applyAppLanguage's result. Only a detected change leads to navigateToMain, which
        // acts only for identity 0 or 1, so with any other identity nothing restarts even when
        // true is returned.
        boolean flag = applyAppLanguage(activity, languageCode);
        if (flag) {
            // 重启启动页等程序入口紧接着的第一个页面
            navigateToMain(activity);
        }
        return flag;
    }

    /**
     * 保存并应用语言设置，不重启主页；语言有变化时返回 true
     */
    public static boolean applyAppLanguage(Context activity, String languageCode) {
        // A null or empty code changes nothing: no preference or global field is written and false
        // is returned.
        if (CommonUtils.isNullOrEmpty(languageCode)) {
            return false;
        }

        // 缓存当前设置的语言
        SharedPreferences prefs = activity.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Locale current = null;
        // The literal "system" is the formatLocaleID of the first buildLanguageList entry; every
        // other value is treated as an explicit tag.
        if ("system".equals(languageCode)) {
            // 跟随系统
            AppConfig2.followSystem = true;
            editor.putBoolean("LOCALE_FOLLOW_SYSTEM", true);

            Locale temp;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // On API 24+ the first LocaleList entry is the user's top system preference; older
                // versions only have the single default locale.
                temp = LocaleList.getDefault().get(0);
            } else {
                temp = Locale.getDefault();
            }


            String language = temp.getLanguage();
            String country = temp.getCountry();
            // Maps the system locale onto the fixed constants by language, and country only
            // chooses among Chinese variants. For example, zh_MO has neither TW nor HK, so it
            // becomes CHINA with tag zh-cn, while pt_BR reaches the final branch and becomes
            // ENGLISH.
            if ("zh".equals(language)) {
                AppConfig2.isChinese = true;
                if ("TW".equals(country)) {
                    current = TAIWAN;
                    AppConfig2.languageTag = "zh-tw";
                } else if ("HK".equals(country)) {
                    // 香港、澳门
                    current = TRADITIONAL_CHINESE;
                    AppConfig2.languageTag = "zh-hk";
                } else {
                    current = CHINA;
                    AppConfig2.languageTag = "zh-cn";
                }
            } else if ("ja".equals(language)) {
                AppConfig2.languageTag = "ja-jp";
                current = JAPAN;
                AppConfig2.isChinese = false;
            } else if ("ko".equals(language)) {
                current = KOREA;
                AppConfig2.languageTag = "ko-kr";
                AppConfig2.isChinese = false;
            } else if ("fr".equals(language)) {
                current = FRENCH;
                AppConfig2.languageTag = "fr-fr";
                AppConfig2.isChinese = false;
            } else if ("de".equals(language)) {
                current = GERMAN;
                AppConfig2.languageTag = "de-de";
                AppConfig2.isChinese = false;
            } else if ("it".equals(language)) {
                current = ITALIAN;
                AppConfig2.languageTag = "it-it";
                AppConfig2.isChinese = false;
            } else if ("th".equals(language)) {
                current = THAI;
                AppConfig2.languageTag = "th-th";
                AppConfig2.isChinese = false;
            } else if ("es".equals(language)) {
                current = SPANISH;
                AppConfig2.languageTag = "es-es";
                AppConfig2.isChinese = false;
            } else if ("vi".equals(language)) {
                current = VIETNAMESE;
                AppConfig2.languageTag = "vi-vn";
                AppConfig2.isChinese = false;
            } else {
                // 剩余的默认使用English
                AppConfig2.isChinese = false;
                AppConfig2.languageTag = "en-us";
                current = ENGLISH;
            }



        } else {
            AppConfig2.followSystem = false;
            editor.putBoolean("LOCALE_FOLLOW_SYSTEM", false);

            // The default label shares the English case, so any code not listed, such as "pt-br",
            // yields ENGLISH with tag en-us. In this switch isChinese is set true only for zh-cn.
            switch (languageCode) {
                case "zh-cn":
                    // 中文简体
                    current = CHINA;
                    AppConfig2.isChinese = true;
                    AppConfig2.languageTag = "zh-cn";
                    break;
                case "en-us":
                default:
                    // 英语
                    current = ENGLISH;
                    AppConfig2.isChinese = false;
                    AppConfig2.languageTag = "en-us";
                    break;
                case "ko-kr":
                    current = KOREA;
                    AppConfig2.isChinese = false;
                    AppConfig2.languageTag = "ko-kr";
                    break;
                case "fr-fr":
                    current = FRENCH;
                    AppConfig2.isChinese = false;
                    AppConfig2.languageTag = "fr-fr";
                    break;
                case "de-de":
                    current = GERMAN;
                    AppConfig2.isChinese = false;
                    AppConfig2.languageTag = "de-de";
                    break;
                case "it-it":
                    current = ITALIAN;
                    AppConfig2.isChinese = false;
                    AppConfig2.languageTag = "it-it";
                    break;
                case "th-th":
                    current = THAI;
                    AppConfig2.isChinese = false;
                    AppConfig2.languageTag = "th-th";
                    break;
                case "es-es":
                    current = SPANISH;
                    AppConfig2.isChinese = false;
                    AppConfig2.languageTag = "es-es";
                    break;
                case "vi-vn":
                    current = VIETNAMESE;
                    AppConfig2.isChinese = false;
                    AppConfig2.languageTag = "vi-vn";
                    break;
                case "ja-jp":
                    current = JAPAN;
                    AppConfig2.isChinese = false;
                    AppConfig2.languageTag = "ja-jp";
                    break;
                case "zh-hk":
                    // 香港、澳门
                    current = TRADITIONAL_CHINESE;
                    AppConfig2.isChinese = false;
                    AppConfig2.languageTag = "zh-hk";
                    break;
                case "zh-tw":
                    current = TAIWAN;
                    AppConfig2.isChinese = false;
                    AppConfig2.languageTag = "zh-tw";
                    break;
            }

        }

        // apply() updates the in-memory preferences at once, so isLocaleChanged inside applyLocale
        // already sees the new follow-system flag; moving this below applyLocale would compare
        // against the old mode.
        editor.apply();

        // applyLocale returns true only when isLocaleChanged reports a change; only then does
        // setAppLanguage restart the main page, otherwise the caller must navigate itself.
        return applyLocale(activity, current);
    }

    /**
     * 获取缓存的的Locale对象（但不包括是否跟随系统的判断）
     *
     * @param context
     * @return
     */
    public static Locale getSavedLocale(Context context) {
        // Unlike getCurrentLocale, this never writes preferences or globals and never applies the
        // showAllLanguages narrowing.
        Locale current = null;
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // A missing flag counts as following the system, so on a fresh install no JSON is read and
        // the resources' current locale is returned.
        boolean followSystem = prefs.getBoolean("LOCALE_FOLLOW_SYSTEM", true);
        if (!followSystem) {
            String localeJson = prefs.getString(localeKey, "");
            if (!CommonUtils.isNullOrEmpty(localeJson)) {
                // Any parse failure is swallowed, which leaves current null so the resource locale
                // is used instead.
                try {
                    Gson gson = new Gson();
                    current = gson.fromJson(localeJson, Locale.class);
                } catch (Exception ex) {
                }
            }
        }

        if (current == null) {
            current = context.getResources().getConfiguration().locale;
        }
        return current;
    }

    /**
     * 获取当前语言偏好设置
     *
     * @param context
     * @return
     */
    public static Locale getCurrentLocale(Context context) {
        // Resolves the language and also repairs stored state. It copies the stored follow flag
        // into AppConfig2.followSystem, and when following the system, or when no JSON is stored,
        // it writes the flag back as true with commit, which writes synchronously.
        Gson gson = new Gson();
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        boolean followSystem;
        // The JSON is read before the mode is known. With follow off and no stored JSON, the
        // method falls back to the system locale and switches the mode back to following.
        String localeJson = prefs.getString(localeKey, "");
        Locale current = Locale.getDefault();
        followSystem = prefs.getBoolean("LOCALE_FOLLOW_SYSTEM", true);
        AppConfig2.followSystem = followSystem;
        if (followSystem) {
            // 跟随系统
            prefs.edit().putBoolean("LOCALE_FOLLOW_SYSTEM", true).commit();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                // A malformed stored string makes fromJson throw out of this method. initLocale
                // catches that exception, but createLocalizedContext calls this method before its
                // own try block.
                current = LocaleList.getDefault().get(0);
            } else {
                current = Locale.getDefault();
            }
        } else {
            // 非跟随系统，取缓存的语言设置
            if (CommonUtils.isNullOrEmpty(localeJson)) {
                // 没缓存语言设置，跟随系统
                AppConfig2.followSystem = true;
                prefs.edit().putBoolean("LOCALE_FOLLOW_SYSTEM", true).commit();
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    current = LocaleList.getDefault().get(0);
                } else {
                    current = Locale.getDefault();
                }
            } else {
                // 有缓存语言设置
                current = gson.fromJson(localeJson, Locale.class);
            }
        }

        // 如果多语言配置功能被禁止，则将语言转换为中文简体/香港/台湾中的一种
        if (!AppConfig2.showAllLanguages) {
            // With multi-language off the result is always one of the three Chinese constants:
            // zh_TW gives TAIWAN, zh_HK gives TRADITIONAL_CHINESE, and any other zh locale, as
            // well as every non-Chinese one such as ko_KR, gives CHINA.
            String language = current.getLanguage();
            if ("zh".equals(language)) {
                if ("TW".equals(current.getCountry())) {
                    current = TAIWAN;
                } else if ("HK".equals(current.getCountry())) {
                    current = TRADITIONAL_CHINESE;
                } else {
                    current = CHINA;
                }
            } else {
                current = CHINA;
            }
        }
        return current;
    }

    /**
     * 获取首选语言（当前app界面和系统都使用首选语言为主）
     *
     * @param context
     * @return
     */
    public static Locale getPreferredLocale(Context context) {
        // Uses the same resolution and showAllLanguages narrowing as getCurrentLocale but only
        // reads: it writes neither preferences nor AppConfig2, so isLocaleChanged can call it
        // without side effects.
        Locale current = null;

        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        // 判断是否跟随系统
        boolean followSystem = prefs.getBoolean("LOCALE_FOLLOW_SYSTEM", true);
        if (followSystem) {
            // 跟随系统
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                current = LocaleList.getDefault().get(0);
            } else {
                current = Locale.getDefault();
            }
        } else {
            String localeJson = prefs.getString(localeKey, "");
            if (!CommonUtils.isNullOrEmpty(localeJson)) {
                Gson gson = new Gson();
                // Unlike getSavedLocale, a malformed stored string is not caught here, so
                // fromJson's exception reaches the caller.
                current = gson.fromJson(localeJson, Locale.class);
            } else {
                // 无历史记录，则跟随系统
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    current = LocaleList.getDefault().get(0);
                } else {
                    current = Locale.getDefault();
                }
            }
        }

        // 判断是否显示多语言设置功能关闭，如果关闭则统一使用中文
        if (!AppConfig2.showAllLanguages) {
            String language = current.getLanguage();
            if ("zh".equals(language)) {
                if ("TW".equals(current.getCountry())) {
                    current = TAIWAN;
                } else if ("HK".equals(current.getCountry())) {
                    current = TRADITIONAL_CHINESE;
                } else {
                    current = CHINA;
                }
            } else {
                current = CHINA;
            }
        }

        return current;
    }

    /**
     * 构建选择语言列表
     *
     * @param context
     * @return
     */
    public static List<LanguageInforBean> buildLanguageList(Activity context) {
        // With showAllLanguages on, the list holds 13 entries in this order: system, zh-cn, en-us,
        // zh-hk, zh-tw, ko-kr, fr-fr, de-de, it-it, th-th, ja-jp, vi-vn, es-es. With it off, only
        // zh-cn, zh-hk and zh-tw remain. Each formatLocaleID is a code applyAppLanguage
        // recognises, so a picked entry can be passed straight to it.
        List<LanguageInforBean> languageArray = new ArrayList<>();

        // 获取当前系统语言
        Locale systemLocale = Locale.getDefault();
        // 获取系统语言显示名称
        String currentDisplayLanguage = systemLocale.getLanguage() + "-" + systemLocale.getCountry();
        // 构建语言列表
        if (AppConfig2.showAllLanguages) {
            // 跟随系统
            LanguageInforBean item = new LanguageInforBean();
            item.languageName = context.getString(R.string.language_auto);
            item.formatLocaleID = "system";
            languageArray.add(item);
            // currentDisplayLanguage feeds only this log line; no entry is marked as the current
            // language.
            LogUtils.v("当前语言：" + currentDisplayLanguage);
        }

        // 中文简体（总是需要显示）
        LanguageInforBean itemZH = new LanguageInforBean();
        itemZH.languageName = context.getString(R.string.zh);
        itemZH.formatLocaleID = "zh-cn";
        languageArray.add(itemZH);

        if (AppConfig2.showAllLanguages) {
            // 英语
            LanguageInforBean itemEnglish = new LanguageInforBean();
            // From here on names are hard-coded strings in their own script rather than string
            // resources, so they look the same whatever language the UI uses.
            itemEnglish.languageName = "English";
            itemEnglish.formatLocaleID = "en-us";
            languageArray.add(itemEnglish);
        }

        // 香港、澳门（总是显示）
        LanguageInforBean itemZH_Hant = new LanguageInforBean();
        itemZH_Hant.languageName = "繁體中文";
        itemZH_Hant.formatLocaleID = "zh-hk";
        languageArray.add(itemZH_Hant);


        // 台湾（总是显示）
        LanguageInforBean itemZH_TW = new LanguageInforBean();
        itemZH_TW.languageName = "繁體中文（台湾）";
        itemZH_TW.formatLocaleID = "zh-tw";
        languageArray.add(itemZH_TW);

        if (AppConfig2.showAllLanguages) {
            // 韩语
            LanguageInforBean itemKorea = new LanguageInforBean();
            itemKorea.languageName = "한국어";
            itemKorea.formatLocaleID = "ko-kr";
            languageArray.add(itemKorea);


            // 法语
            LanguageInforBean itemFrench = new LanguageInforBean();
            itemFrench.languageName = "Français";
            itemFrench.formatLocaleID = "fr-fr";
            languageArray.add(itemFrench);

            // 德语
            LanguageInforBean itemGerman = new LanguageInforBean();
            itemGerman.languageName = "Deutsch";
            itemGerman.formatLocaleID = "de-de";
            languageArray.add(itemGerman);

            // 意大利语
            LanguageInforBean itemItalian = new LanguageInforBean();
            itemItalian.languageName = "Italiano";
            itemItalian.formatLocaleID = "it-it";
            languageArray.add(itemItalian);

            // 泰语
            LanguageInforBean itemThai = new LanguageInforBean();
            itemThai.languageName = "ไทย";
            itemThai.formatLocaleID = "th-th";
            languageArray.add(itemThai);

            // 日语
            LanguageInforBean itemJapanese = new LanguageInforBean();
            itemJapanese.languageName = "日本語";
            itemJapanese.formatLocaleID = "ja-jp";
            languageArray.add(itemJapanese);

            // 越南语
            LanguageInforBean itemVietnamese = new LanguageInforBean();
            itemVietnamese.languageName = "Tiếng Việt";
            itemVietnamese.formatLocaleID = "vi-vn";
            languageArray.add(itemVietnamese);

            // 西班牙语
            LanguageInforBean itemSpanish = new LanguageInforBean();
            itemSpanish.languageName = "Español";
            itemSpanish.formatLocaleID = "es-es";
            languageArray.add(itemSpanish);
        }

        return languageArray;
    }

    /**
     * 根据当前语言偏好初始化全局语言标识，并保存、应用该语言
     *
     * @param context
     */
    public static void initLocale(Context context) {
        try {
            // getCurrentLocale may already have written the follow flag and narrowed the locale to
            // Chinese; the branches below only derive languageTag and isChinese from the result.
            Locale current = getCurrentLocale(context);

            LogUtils.v("多语言：" + current.getLanguage());
            if ("zh".equals(current.getLanguage())) {
                AppConfig2.isChinese = true;
                if ("TW".equals(current.getCountry())) {
                    AppConfig2.languageTag = "zh-tw";
                } else if ("HK".equals(current.getCountry())) {
                    AppConfig2.languageTag = "zh-hk";
                } else {
                    AppConfig2.languageTag = "zh-cn";
                }
            } else if ("en".equals(current.getLanguage())) {
                AppConfig2.isChinese = false;
                AppConfig2.languageTag = "en-us";
            } else if ("ko".equals(current.getLanguage())) {
                AppConfig2.isChinese = false;
                AppConfig2.languageTag = "ko-kr";
            } else if ("fr".equals(current.getLanguage())) {
                AppConfig2.isChinese = false;
                AppConfig2.languageTag = "fr-fr";
            } else if ("de".equals(current.getLanguage())) {
                AppConfig2.isChinese = false;
                AppConfig2.languageTag = "de-de";
            } else if ("it".equals(current.getLanguage())) {
                AppConfig2.isChinese = false;
                AppConfig2.languageTag = "it-it";
            } else if ("th".equals(current.getLanguage())) {
                AppConfig2.isChinese = false;
                AppConfig2.languageTag = "th-th";
            } else if ("vi".equals(current.getLanguage())) {
                AppConfig2.isChinese = false;
                AppConfig2.languageTag = "vi-vn";
            } else if ("es".equals(current.getLanguage())) {
                AppConfig2.isChinese = false;
                AppConfig2.languageTag = "es-es";
            } else if ("ja".equals(current.getLanguage())) {
                AppConfig2.isChinese = false;
                AppConfig2.languageTag = "ja-jp";
            } else {
                // A language outside the supported set, for example pt, gets tag en-us and has
                // follow mode turned off in memory only. current itself stays pt and is still
                // saved and applied below.
                AppConfig2.followSystem = false;
                AppConfig2.isChinese = false;
                AppConfig2.languageTag = "en-us";
            }

            // Saving first stores the JSON even when applyLocale then finds no change and skips
            // its own save.
            LocaleUtils.saveLocale(context, current);
            LocaleUtils.applyLocale(context, current);
        } catch (Exception ex) {
            // Any exception, including a malformed stored locale thrown from getCurrentLocale, is
            // only printed; the globals keep whatever values were set before it.
            ex.printStackTrace();
        }
    }

    /**
     * 判断当前是否需要切换语言设置
     *
     * @return true:修改了设置 false:语言设置未发生变化
     */
    public static boolean isLocaleChanged(Context context, Locale target) {
        // A null target reports no change.
        if (target == null) {
            return false;
        }


        // 比较目标语言和资源当前使用的语言是否发生了变化
        boolean current = false;
        Locale lastLocale = context.getResources().getConfiguration().locale; // 资源当前使用的Locale对象
        // Compares only language and country, so zh_CN against zh_TW is a change while a differing
        // variant is not. For example, resources on en_US with target CHINA gives true.
        if (!lastLocale.getLanguage().equals(target.getLanguage())
                || !lastLocale.getCountry().equals(target.getCountry())) {
            current = true;
        }

        // 比较跟随系统是否发生了变化
        boolean systemModel = false;
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        boolean followSystem = prefs.getBoolean("LOCALE_FOLLOW_SYSTEM", true);
        // The stored flag and AppConfig2.followSystem can disagree when only the in-memory value
        // was set, as in initLocale's unsupported-language branch; a mismatch counts as a change.
        if (followSystem != AppConfig2.followSystem) {
            systemModel = true;
        }

        // 如果缓存数据是跟随系统，判断缓存数据和目标语言是否发生了变化了
        boolean system = false;
        // While following the system, full Locale.equals is checked against the read-only
        // preferred locale, so a system language switch made while the app ran is detected even
        // when the target matches the resources.
        if (AppConfig2.followSystem && !lastLocale.equals(getPreferredLocale(context))) {
            system = true;
        }

        return current || systemModel || system;
    }

    /**
     * 语言切换后，身份为0或1时重新打开主页并清空任务栈
     *
     * @param activity
     */
    public static void navigateToMain(Activity activity) {
        // Only identity 0 or 1 restarts MainActivity. The new-task and clear-task flags drop the
        // existing activities so new ones are created with the current resources, and the calling
        // activity is finished. For any other identity nothing happens.
        int identity = AppConfig2.identity;
        if (identity != 5 && (identity == 1 || identity == 0)) {
            Intent intent = new Intent(activity, MainActivity.class);
            intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
            activity.startActivity(intent);
            activity.finish();
        }
    }

    /**
     * 根据身份重定向
     *
     * @param result
     */
    public static void redirectByIdentity(Map<String, Object> result, Activity activity) {
        // Identity defaults to 1 when the map has no "type". The value is turned into a string and
        // then parsed, so an Integer or a numeric string works, while a value such as 1.0 or text
        // throws NumberFormatException.
        UserBaseInforBean userBaseInfor = ZZApplication.getInstance().getUserInfo();

        int identity = 1;
        int selectedIndex = 0;
        if (result.containsKey("type")) {
            userBaseInfor.identity = Integer.parseInt(result.get("type") + "");
            identity = Integer.parseInt(result.get("type") + "");
        }

        if (result.containsKey("position")) {
            // The cast requires "position" to hold an Integer; any other type throws
            // ClassCastException.
            selectedIndex = (int) result.get("position");
        }

        // The user info is stored back even when no "type" was given, in which case it is
        // unchanged.
        ZZApplication.getInstance().setUserInfo(userBaseInfor);

        // Only identities 1, 3, 4, 5, 6 and 7 lead to navigation. Any other value, such as 0 or 2,
        // only updates the user info and leaves the current activity open.
        if (identity == 1) {
            SPUtils.getInstance().put("identityStr", 1);
            AppConfig2.identity = 1;

            // A tag saved when the user switched to identity 3, 4, 6 or 7 is restored here. If
            // that changes the language, navigateToMain inside setAppLanguage restarts
            // MainActivity without the position extra, so the explicit start below runs only when
            // nothing changed.
            String preLanguageTag = SPUtils.getInstance().getString(AppConfig2.savedLanguageKey, "");
            if (!CommonUtils.isNullOrEmpty(preLanguageTag)) {
                boolean isChanged = setAppLanguage(activity, preLanguageTag);
                if (!isChanged) {
                    Intent intent = new Intent(activity, MainActivity.class);
                    intent.putExtra("postion", selectedIndex);
                    activity.startActivity(intent);
                    activity.finish();
                }
            } else {
                Intent intent = new Intent(activity, MainActivity.class);
                intent.putExtra("postion", selectedIndex);
                activity.startActivity(intent);
                activity.finish();
            }
        } else if (identity == 3 || identity == 4 || identity == 6 || identity == 7) {
            SPUtils.getInstance().put("identityStr", identity);
            // The current tag is saved before any forced switch below, so a later return to
            // identity 1 restores the user's own language.
            SPUtils.getInstance().put(AppConfig2.savedLanguageKey, AppConfig2.languageTag);

            AppConfig2.identity = identity;

            // Without multi-language support these screens run in simplified Chinese. The globals
            // are set and CHINA applied directly without writing the stored follow flag, though
            // applyLocale still saves the locale JSON when it detects a change.
            if (!"zh-cn".equals(AppConfig2.languageTag) && !AppConfig2.showAllLanguages) {
                // 切换为中文简体
                AppConfig2.followSystem = false;
                AppConfig2.isChinese = true;
                AppConfig2.languageTag = "zh-cn";
                LocaleUtils.applyLocale(activity, CHINA);
            }

            Intent intent = new Intent(activity, CooperationActivity.class);
            intent.putExtra("postion", selectedIndex);
            activity.startActivity(intent);
            activity.finish();
        } else if (identity == 5) {
            SPUtils.getInstance().put("identityStr", 5);
            // Identity 5 clears the saved tag, so a later identity-1 redirect skips the restore
            // and keeps the current language.
            SPUtils.getInstance().put(AppConfig2.savedLanguageKey, "");

            AppConfig2.identity = 5;

            Intent intent = new Intent(activity, LiveMainActivity.class);
            intent.putExtra("postion", selectedIndex);
            activity.startActivity(intent);
            activity.finish();
        }
    }




    /**
     * 语言发生变化时保存并应用新的语言设置
     *
     * @param activity
     * @param locale
     * @return
     */
    public static boolean applyLocale(Context activity, Locale locale) {
        // The global string is set before the change check, so it holds the requested locale even
        // when false is returned; Locale.toString gives forms such as zh_CN, or fr for FRENCH.
        AppConfig2.locale = locale.toString();
        if (isLocaleChanged(activity, locale)) {
            // 语言变化时，才修改当前语言设置
            LogUtils.v("开始设置语言：" + locale.toString());
            saveLocale(activity, locale);

            Configuration config = activity.getResources().getConfiguration();
            int sdkInt = Build.VERSION.SDK_INT;
            // The locale is set on the configuration read from the passed context's resources
            // before either branch runs.
            config.setLocale(locale);
            if (sdkInt >= 24) {
                activity.createConfigurationContext(config);
            } else {
                DisplayMetrics dm = activity.getResources().getDisplayMetrics();
                // Below API 24, updateConfiguration pushes the locale into the context's existing
                // resources.
                activity.getResources().updateConfiguration(config, dm);
            }

            LogUtils.v("语言设置完成：" + activity.getResources().getConfiguration().locale.toString());

            return true;
        } else {
            return false;
        }
    }

    /**
     * 保存当前语言设置
     *
     * @param context
     * @param zzLocale
     */
    private static void saveLocale(Context context, Locale zzLocale) {
        SharedPreferences prefs = context.getSharedPreferences(prefsName, Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = prefs.edit();

        Gson gson = new Gson();
        // Gson serializes the Locale's fields into JSON, and the getters read that string back
        // with Gson. apply updates the in-memory preferences at once and writes to disk in the
        // background.
        String value = gson.toJson(zzLocale);
        editor.putString(localeKey, value);
        editor.apply();
    }

    /**
     * Android 7.0
     *
     * @return
     */
    private static Context createLocalizedContext(Context context) {
        // Derives languageTag and isChinese from the resolved locale the same way initLocale does.
        // isChinese is true for every zh variant, and an unsupported language gets en-us without
        // any change to followSystem.
        Configuration configuration = context.getResources().getConfiguration();

        // 获取配置文件中语言信息，如果是跟随系统，则为系统语言，否则为当前设置语言
        Locale current = getCurrentLocale(context);

        // 更新全局变量的语言信息
        try {
            String language = current.getLanguage();
            String country = current.getCountry();

            if ("zh".equals(language)) {
                if ("TW".equals(country)) {
                    AppConfig2.languageTag = "zh-tw";
                } else if ("HK".equals(country)) {
                    AppConfig2.languageTag = "zh-hk";
                } else {
                    // 中国标识为zh-cn
                    AppConfig2.languageTag = "zh-cn";
                }
                AppConfig2.isChinese = true;
            } else if ("ja".equals(language)) {
                AppConfig2.languageTag = "ja-jp";
                AppConfig2.isChinese = false;
            } else if ("ko".equals(language)) {
                AppConfig2.languageTag = "ko-kr";
                AppConfig2.isChinese = false;
            } else if ("fr".equals(language)) {
                AppConfig2.languageTag = "fr-fr";
                AppConfig2.isChinese = false;
            } else if ("de".equals(language)) {
                AppConfig2.languageTag = "de-de";
                AppConfig2.isChinese = false;
            } else if ("it".equals(language)) {
                AppConfig2.languageTag = "it-it";
                AppConfig2.isChinese = false;
            } else if ("th".equals(language)) {
                AppConfig2.languageTag = "th-th";
                AppConfig2.isChinese = false;
            } else if ("vi".equals(language)) {
                AppConfig2.languageTag = "vi-vn";
                AppConfig2.isChinese = false;
            } else if ("es".equals(language)) {
                AppConfig2.languageTag = "es-es";
                AppConfig2.isChinese = false;
            } else {// 剩余的默认使用English
                // 英语
                AppConfig2.isChinese = false;
                AppConfig2.languageTag = "en-us";
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }

        // createConfigurationContext leaves the passed context unchanged, so the new locale
        // reaches resources only through the returned context.
        configuration.setLocale(current);

        return context.createConfigurationContext(configuration);
    }
}
