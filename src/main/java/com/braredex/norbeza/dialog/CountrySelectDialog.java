/*
 * Filters the application's country list once, in the constructor, keeping only countries whose
 * support_payrent is 1. Rows show the Chinese or English name depending on MyConstants.isZh. Row
 * indices refer to the filtered list, which is what the listener receives from.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;

import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.Country;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择付租金的国家: lists the app's countries that support paying rent (support_payrent 1), by
 * their Chinese or English name, and reports the one picked.
 */
public class CountrySelectDialog extends ListChoiceDialog {

    private final OnClickListener listener;
    private final List<Country> countries = new ArrayList<>();

    public CountrySelectDialog(Activity activity, OnClickListener listener) {
        super(activity);
        this.listener = listener;
        // Filtering happens at construction, so changes made later to ZZApplication's countries
        // are not seen by this dialog.
        for (Country country : ZZApplication.getInstance().countries) {
            if (country.support_payrent == 1) {
                countries.add(country);
            }
        }
    }

    @Override
    protected List<String> rowTexts() {
        List<String> rows = new ArrayList<>();
        for (Country country : countries) {
            rows.add(MyConstants.isZh ? country.chineseCountry : country.englishCountry);
        }
        return rows;
    }

    @Override
    protected void onChoice(int index) {
        if (listener != null) {
            listener.OnClick(countries.get(index));
        }
    }

    public interface OnClickListener {
        void OnClick(Country country);
    }
}
