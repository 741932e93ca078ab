package com.braredex.norbeza.model.bean;

/**
 * Same two fields as LanguageBean.LanguageBeanData, but as a top-level type.
 */
public class LanguageInforBean {

    public String languageName;
    public String formatLocaleID;
    /** Sent to the language page: "system", "zh", "en"..., the locale it stands for and its language code. */
    public String localeID;
    public String actualLocaleID;
    public String languageCode;

    @Override
    public String toString() {
        return "LanguageInforBean{" +
                "languageName='" + languageName + '\'' +
                ", formatLocaleID='" + formatLocaleID + '\'' +
                '}';
    }
}
