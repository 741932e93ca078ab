/*
 * Shows the given apartments as rows of their titles in the shared bottom list dialog and passes
 * the tapped apartment object to the listener. Row indices equal list indices because rowTexts
 * walks the same list in order.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;

import com.braredex.norbeza.model.PayRentGetApartmentResult;

import java.util.ArrayList;
import java.util.List;

/**
 * 选择付租金的公寓: lists the apartments given by their titles and reports the one picked.
 */
public class ApartmentSelectDialog extends ListChoiceDialog {

    private final OnClickListener listener;
    private final List<PayRentGetApartmentResult.DataBean> list;

    public ApartmentSelectDialog(Activity activity, OnClickListener listener,
                                 List<PayRentGetApartmentResult.DataBean> list) {
        super(activity);
        this.listener = listener;
        // A null list becomes empty, so the dialog shows no rows and get is never reached.
        this.list = list == null ? new ArrayList<PayRentGetApartmentResult.DataBean>() : list;
    }

    @Override
    protected List<String> rowTexts() {
        List<String> rows = new ArrayList<>();
        for (PayRentGetApartmentResult.DataBean bean : list) {
            rows.add(bean.title);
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
        void OnClick(PayRentGetApartmentResult.DataBean dataBean);
    }
}
