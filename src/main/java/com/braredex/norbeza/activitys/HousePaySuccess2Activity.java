/*
 * Shows a payment-finished screen that leads to online support, the home screen, or an order
 * detail view chosen by order type. initData reads the DingDan from the "object" extra, and it is
 * used only when viewDingjing is clicked. backBtn, wangcheng and the back key all start the same
 * home intent and then close this screen.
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

public class HousePaySuccess2Activity extends BaseActivity implements View.OnClickListener {


    @BindView(R.id.text1)
    TextView text1;
    @BindView(R.id.des)
    TextView des;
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
    @BindView(R.id.wangcheng)
    Button wangcheng;

    private DingDan dingDan;

    @Override
    public void firstRequest(int type) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_paysuccess2;
    }

    @Override
    public void initData() {
        dingDan = getIntent().getParcelableExtra("object");
    }

    @Override
    public void initView() {
        // All four buttons share this activity's onClick, which compares the clicked view by
        // reference.
        rightBtn.setOnClickListener(this);
        backBtn.setOnClickListener(this);
        viewDingjing.setOnClickListener(this);
        wangcheng.setOnClickListener(this);
        rightBtn.setVisibility(View.VISIBLE);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Returning false without calling super.onKeyDown means the default back handling never
        // starts. The home intent replaces it.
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
            // An empty map is passed; this screen contributes no parameters.
            HashMap<String, String> map = new HashMap<String, String>(10);
            mApp.onlineSupportURL(map, HousePaySuccess2Activity.this);
        } else if (v == backBtn || v == wangcheng) {
            //直接去首页
            startActivity(ZZApplication.getInstance().goMainOrMain2());
            this.finish();
        } else if (v == viewDingjing) {
            // An orderType of "3" opens MeHStayCustomOrderXQActivity, and any other value, for
            // example "1", opens MeOrderXQActivity. Both branches send the same extras and flags.
            if (dingDan.orderType.equals("3")) {
                //查看个性定制
                Intent intent1 = new Intent(mActivity, MeHStayCustomOrderXQActivity.class);
                intent1.putExtra("object", dingDan.orderId);
                intent1.putExtra("object1", dingDan.orderType);
                // CLEAR_TOP reuses a running instance of the target activity in this task and
                // drops the screens above it.
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                // The intent is routed through mApp.toLoginView rather than startActivity, and
                // this screen finishes immediately afterwards.
                mApp.toLoginView(mActivity, intent1);
                HousePaySuccess2Activity.this.finish();
            } else {
                //查看订单
                Intent intent1 = new Intent(mActivity, MeOrderXQActivity.class);
                intent1.putExtra("object", dingDan.orderId);
                intent1.putExtra("object1", dingDan.orderType);
                intent1.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                mApp.toLoginView(mActivity, intent1);
                HousePaySuccess2Activity.this.finish();
            }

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
