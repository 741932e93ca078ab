/*
 * Shows a payment-finished screen whose buttons lead to online support, the home screen, an order
 * detail view, or FinalPayActivity for a follow-up order. initData reads the DingDan passed as the
 * "object" extra, and it is consulted only when a button is clicked. Every branch except support
 * finishes this screen. The back key takes the same home route as backBtn.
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
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;

public class HousePaySuccess1Activity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.des)
    TextView des;
    @BindView(R.id.payDingjing)
    Button payDingjing;
    @BindView(R.id.viewDingjing)
    Button viewDingjing;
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

    /**
     * Null when the launching intent has no "object" extra; both uses in onClick check for that.
     */
    private DingDan dingDan;

    @Override
    public void firstRequest(int type) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_paysuccess1;
    }

    @Override
    public void initData() {
        dingDan = getIntent().getParcelableExtra("object");
    }

    @Override
    public void initView() {
        // All four listeners point at this activity, and onClick tells the buttons apart by
        // reference.
        rightBtn.setVisibility(View.VISIBLE);
        rightBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);

        viewDingjing.setOnClickListener(this);
        payDingjing.setOnClickListener(this);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Opens the home intent and finishes. super.onKeyDown is skipped for this key, so the
        // default back handling never starts.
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
        if (v == rightBtn) {
            // The map is handed over empty; this screen adds no entries of its own.
            HashMap<String, String> map = new HashMap<String, String>(10);
            mApp.onlineSupportURL(map, HousePaySuccess1Activity.this);
        } else if (v == backBtn) {
            //直接去首页
            startActivity(ZZApplication.getInstance().goMainOrMain2());
            this.finish();
        } else if (v == viewDingjing) {
            //查看订金订单
            Intent intent1 = new Intent(mActivity, MeOrderXQActivity.class);
            // Without a DingDan the intent carries only its flags and no order extras.
            if (dingDan != null) {
                intent1.putExtra("object", dingDan.orderId);
                intent1.putExtra("object1", dingDan.orderType);
            }
            // CLEAR_TOP brings an already running MeOrderXQActivity in this task forward and
            // removes the screens above it, instead of stacking a second copy.
            intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
            // The intent goes through mApp.toLoginView instead of startActivity, and this screen
            // finishes right afterwards either way.
            mApp.toLoginView(mActivity, intent1);
            HousePaySuccess1Activity.this.finish();
        } else if (v == payDingjing) {
            Intent i = new Intent(this, FinalPayActivity.class);
            if (dingDan != null) {
                // The follow-up payment is keyed by nextOrderId, not orderId. With no DingDan the
                // extra is simply absent.
                i.putExtra("orderId", dingDan.nextOrderId);
            }
            startActivity(i);
            this.finish();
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
