/*
 * Builds a selectable list of payment methods as rows in llPayMethod, one for each list entry,
 * each showing an icon, a name, a description and a check button. The row whose index equals
 * defalutselect starts checked. Tapping any row checks its button, unchecks all the others and
 * reports the row's index to clickListener. The check buttons are kept in buttonList in row order,
 * so a row's index, its button's tag and its position in buttonList always agree. ivClose only
 * dismisses the dialog and reports nothing.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.FinalPayResult;
import com.braredex.norbeza.utils.ImageUrlUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;

import java.util.ArrayList;
import java.util.List;

public class PayMethodDialog extends Dialog implements View.OnClickListener {

    private Activity mActivity;
    private List<FinalPayResult.DataBean.PayMethodBeanXX.PayMethodBeanX.PayMethodBean> list;
    /**
     * Index of the row to check initially. A value outside 0..list.size()-1 leaves every row
     * unchecked until the user taps one.
     */
    private int defalutselect;
    private PayMethodDialog.OnClickListener clickListener;
    /**
     * Filled in row order by getPayMethodView, so buttonList.get(j) is the check button of row j.
     */
    private List<ImageButton> buttonList = new ArrayList<>();
    private String methodName;
    @BindView(R.id.iv_close)
    ImageView ivClose;
    @BindView(R.id.ll_pay_method)
    LinearLayout llPayMethod;
    @BindView(R.id.tv_pay_method_name)
    TextView tvPayMethodName;

    public interface OnClickListener {
        void OnClick(int i);
    }

    public PayMethodDialog(Activity activity, PayMethodDialog.OnClickListener onClickListener,
                           List<FinalPayResult.DataBean.PayMethodBeanXX.PayMethodBeanX.PayMethodBean> list,
                           int defalutselect, String methodName) {
        super(activity, R.style.dialog);
        mActivity = activity;
        this.list = list;
        clickListener = onClickListener;
        this.defalutselect = defalutselect;
        this.methodName = methodName;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.dialog_pay_method);
        // Must follow setContentView, because binding looks up ivClose, llPayMethod and
        // tvPayMethodName in the content view.
        ButterKnife.bind(this);
        tvPayMethodName.setText(methodName);
        // A null or empty list leaves llPayMethod's layout children untouched. Otherwise they are
        // cleared before the rows are added, so only method rows remain.
        if (list != null && list.size() != 0) {
            llPayMethod.removeAllViews();
            for (int i = 0; i < list.size(); i++) {
                View view = getPayMethodView(list.get(i), i);
                llPayMethod.addView(view);
            }
        }
        ivClose.setOnClickListener(this);
    }

    private View getPayMethodView(FinalPayResult.DataBean.PayMethodBeanXX.PayMethodBeanX.PayMethodBean payMethodBean,
                                  int i) {
        // Inflated with llPayMethod as parent to get its layout params, but not attached; onCreate
        // attaches the row with addView.
        View v = LayoutInflater.from(mActivity).inflate(R.layout.item_pay_method_dialog, llPayMethod, false);
        LinearLayout ll_all = (LinearLayout) v.findViewById(R.id.ll_all);
        ImageView iv_icon = (ImageView) v.findViewById(R.id.iv_icon);
        TextView tv_pay_name = (TextView) v.findViewById(R.id.tv_pay_name);
        TextView tv_desc = (TextView) v.findViewById(R.id.tv_desc);
        ImageButton ib_pay_check = (ImageButton) v.findViewById(R.id.ib_pay_check);
        // The image loads asynchronously through the ImageLoader singleton, so the icon may appear
        // after the row is shown.
        ImageLoader.getInstance().displayImage(ImageUrlUtils.getInstance().getPicUrlString(payMethodBean.icon_url, 6),
                iv_icon, ImageloaderUtil.options_gray_background);
        tv_pay_name.setText(payMethodBean.name);
        tv_desc.setText(payMethodBean.description);
        // The tag stores the row index, and the click handler reads it back to decide which button
        // in buttonList to check.
        ib_pay_check.setTag(i);
        if (defalutselect == i) {
            ib_pay_check.setSelected(true);
        } else {
            ib_pay_check.setSelected(false);
        }
        buttonList.add(ib_pay_check);
        ll_all.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With three rows, tapping row 1 checks buttonList[1], unchecks 0 and 2, and calls
                // OnClick(1) exactly once. Tapping an already checked row reports it again.
                for (int j = 0; j < buttonList.size(); j++) {
                    if (((Integer) ib_pay_check.getTag()) == j) {
                        buttonList.get(j).setSelected(true);
                        if (clickListener != null) {
                            clickListener.OnClick(j);
                        }
                    } else {
                        buttonList.get(j).setSelected(false);
                    }
                }
            }
        });
        return v;
    }

    @Override
    public void onClick(View v) {
        // Closing reports nothing to clickListener, so the caller keeps whatever index was last
        // reported.
        if (v == ivClose) {
            PayMethodDialog.this.dismiss();
        }
    }
}
