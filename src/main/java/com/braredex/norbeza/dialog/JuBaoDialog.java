/*
 * Feeds five fixed string resources to the shared bottom list dialog and forwards the tapped row's
 * index unchanged to the listener.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;

import com.braredex.norbeza.R;

import java.util.ArrayList;
import java.util.List;

/**
 * 举报: offers the four report reasons and a cancel row; the listener gets the index of the row
 * tapped, 0 to 3 for a reason and 4 for cancel.
 */
public class JuBaoDialog extends ListChoiceDialog {

    private final OnClickListener listener;

    public JuBaoDialog(Activity activity, OnClickListener listener) {
        super(activity);
        this.listener = listener;
    }

    @Override
    protected List<String> rowTexts() {
        List<String> rows = new ArrayList<>();
        // This order sets the indices the listener receives. Inserting a new reason before cancel
        // shifts cancel's index for every caller.
        rows.add(activity.getString(R.string.str_reporting_item1));
        rows.add(activity.getString(R.string.str_reporting_item2));
        rows.add(activity.getString(R.string.str_reporting_item3));
        rows.add(activity.getString(R.string.str_reporting_item4));
        rows.add(activity.getString(R.string.cancel));
        return rows;
    }

    @Override
    protected void onChoice(int index) {
        if (listener != null) {
            // Cancel is reported like any reason, and the dialog closes either way, so the
            // listener decides whether index 4 needs handling.
            listener.OnClick(index);
        }
    }

    public interface OnClickListener {
        void OnClick(int item);
    }
}
