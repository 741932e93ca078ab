package com.braredex.norbeza.model.bean;

/**
 * Same two fields as LanguageBean.LanguageBeanData, but as a top-level type.
 */
public class LanguageInforBean {

    public String languageName;
    public String formatLocaleID;

    @Override
    public String toString() {
        return "LanguageInforBean{" +
                "languageName='" + languageName + '\'' +
                ", formatLocaleID='" + formatLocaleID + '\'' +
                '}';
    }
}
