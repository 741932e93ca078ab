package com.braredex.norbeza.dialog;

import android.app.Activity;

import com.braredex.norbeza.model.OwershipMapCountryInforResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 地图找房的热门国家: lists the countries given, with their number of houses, and reports the one
 * picked. The caller closes the dialog itself once it has moved the map.
 */
public class MapHotCountryDialog extends ListChoiceDialog {

    private final OnClickListener listener;
    private final List<OwershipMapCountryInforResult.DataBean.CountryListBean> list;

    public MapHotCountryDialog(Activity activity, OnClickListener listener,
                               List<OwershipMapCountryInforResult.DataBean.CountryListBean> list) {
        super(activity);
        this.listener = listener;
        this.list = list == null ? new ArrayList<OwershipMapCountryInforResult.DataBean.CountryListBean>() : list;
    }

    @Override
    protected List<String> rowTexts() {
        List<String> rows = new ArrayList<>();
        for (OwershipMapCountryInforResult.DataBean.CountryListBean bean : list) {
            rows.add(bean.chinesecountry + " (" + bean.house_nums + ")");
        }
        return rows;
    }

    @Override
    protected void onChoice(int index) {
        if (listener != null) {
            listener.OnClick(list.get(index));
        }
    }

    public interface OnClickListener {
        void OnClick(OwershipMapCountryInforResult.DataBean.CountryListBean bean);
    }
}
