/*
 * Holds a target identity string and a nested language record; the nested class is non-static, so
 * creating one needs an outer LanguageBean.
 */
package com.braredex.norbeza.model.bean;

public class LanguageBean {

    public LanguageBeanData languageData;
    public String identity; // 要切换到的身份，如 "3"

    public class LanguageBeanData {
        public String languageName; // 如zh-CN
        public String formatLocaleID;// 如中文
        public String localeID; // 页面选中的语言，如 system、zh、en
    }
}
