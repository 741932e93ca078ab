/*
 * Shows an array of strings as tappable rows and reports the tapped row's index to an
 * ItemSelectListener, then dismisses. onCreate inflates one row per item into linearLayout1, using
 * the items passed at construction. The nested interfaces adapt other callback shapes to
 * onItemSelected.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class MultiChoiceDialog extends Dialog {

    private Activity activity;
    @BindView(R.id.linearLayout1)
    LinearLayout linearLayout1;

    ItemSelectListener listener;
    String[] items;

    public MultiChoiceDialog(Activity context, String[] items, ItemSelectListener listener) {
        super(context, R.style.dialog);
        this.activity = context;
        this.listener = listener;
        this.items = items;
    }

    /** One listener per row, in the order of items. */
    public MultiChoiceDialog(Activity context, String[] items, final OnClickListener... rowListeners) {
        this(context, items, new ItemSelectListener() {
            @Override
            public void onItemSelected(int index) {
                // Row i calls rowListeners[i].test() directly and skips the onclick chain, so a
                // listener that overrides only onclick(int) is not reached. Indexes past the end
                // of the array are ignored.
                if (index < rowListeners.length) {
                    rowListeners[index].test();
                }
            }
        });
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.multi_choice_dialog);
        ButterKnife.bind(this);
        for (int i = 0; i < items.length; i++) {
            // Each row is inflated without a parent and appended in item order. index is copied to
            // a final local so that each click reports its own row.
            View item = View.inflate(activity, R.layout.item_multi_choice_dialog, null);
            TextView tvItem = (TextView) item.findViewById(R.id.btn1);
            tvItem.setText(items[i]);
            final int index = i;
            tvItem.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The callback runs before dismiss, while the dialog is still showing.
                    listener.onItemSelected(index);
                    dismiss();
                }
            });

            linearLayout1.addView(item);

        }
    }

    /**
     * Empty override, so focus changes trigger nothing here.
     */
    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
    }


    public interface ItemSelectListener {
        void onItemSelected(int index);
    }

    /** The row callback under the names the screens implement: onclick(row), or test() for a per-row listener. */
    public interface OnClickListener extends ItemSelectListener {
        /**
         * onItemSelected calls onclick(index), which calls test(). Implement onclick to receive
         * the index, or only test when the index is not needed.
         */
        default void test() {
        }

        default void onclick(int position) {
            test();
        }

        default void onItemSelected(int index) {
            onclick(index);
        }
    }

    public interface OnMultiChoiceClickListener extends ItemSelectListener {
        void onClick(int location);

        /**
         * Forwards the index unchanged, so implementers only write onClick(location).
         */
        default void onItemSelected(int index) {
            onClick(index);
        }
    }
}
