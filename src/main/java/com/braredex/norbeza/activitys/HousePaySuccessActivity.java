/*
 * Shows a payment-finished screen whose order buttons depend on the DingDan passed as the "object"
 * extra. initView sets those buttons up once. onClick then opens FinalPayActivity for the next
 * order, MeOrderXQActivity for the current one, or the home screen. It finishes this screen in
 * each of those cases, and the back key takes the same home route.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ZZFrameLayout;

public class HousePaySuccessActivity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.nextOrder)
    Button nextOrder;

    @BindView(R.id.orderDetail)
    Button orderDetail;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.rightBtn)
    ImageButton rightBtn;
    @BindView(R.id.previewBtn)
    TextView previewBtn;

    private DingDan mDingDan;

    @Override
    public void firstRequest(int type) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_homestay_custome_paysuccess;
    }

    @Override
    public void initData() {
        mDingDan = getIntent().getParcelableExtra("object");
    }

    @Override
    public void initView() {
        // Without a DingDan this block is skipped. orderDetail and nextOrder keep their layout
        // visibility and get no click listener.
        if (mDingDan != null) {
            orderDetail.setVisibility(View.VISIBLE);
            orderDetail.setOnClickListener(this);
            // nextOrder is shown only when StringUtils.isKong is false for nextOrderId. Its label
            // fills the next_order string with step_num as text, so step_num 2 supplies "2".
            if (mDingDan != null && !StringUtils.isKong(mDingDan.nextOrderId)) {
                nextOrder.setOnClickListener(this);
                nextOrder.setVisibility(View.VISIBLE);
                nextOrder.setText(getString(R.string.next_order,""+mDingDan.step_num));
            } else {
                nextOrder.setVisibility(View.GONE);
            }
        }
        // rightBtn gets no listener here, and onClick has no branch for it.
        backBtn.setOnClickListener(this);

    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super.onKeyDown means the default back handling never
        // starts; the home intent is opened instead.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            startActivity(ZZApplication.getInstance().goMainOrMain2());
            this.finish();
            return false;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.pay_finish);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }


    @Override
    public void onClick(View v) {
        if (v == nextOrder) {
            Intent i=new Intent(this,FinalPayActivity.class);
            if(mDingDan!=null) {
                // FinalPayActivity receives nextOrderId under the "orderId" key.
                i.putExtra("orderId", mDingDan.nextOrderId);
            }
            startActivity(i);
            this.finish();
        }else if (v == backBtn) {
            //直接去首页
            startActivity(ZZApplication.getInstance().goMainOrMain2());
            this.finish();
        }else if (v == orderDetail) {
            //查看订单
            Intent intent1 = new Intent(mActivity, MeOrderXQActivity.class);
            if(mDingDan!=null) {
                intent1.putExtra("object", mDingDan.orderId);
                intent1.putExtra("object1", mDingDan.orderType);
            }
            // CLEAR_TOP reuses a running MeOrderXQActivity and clears the screens above it. Here
            // the intent is started directly, not through mApp.toLoginView.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            startActivity(intent1);
            HousePaySuccessActivity.this.finish();
        }
    }

    @Override
    public void onResume() {
        super.onResume();

    }

    @Override
    public void onPause() {
        super.onPause();

    }


}
