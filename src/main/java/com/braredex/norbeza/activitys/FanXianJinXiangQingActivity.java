/*
 * Shows the details and progress of one cash-back application passed in by the caller. initData
 * reads the application from the intent extra "object", and firstRequest posts its returnid as
 * applyId to the cash-back detail endpoint. The response drives three step indicators from the
 * status field and appends the applicant's details to the labels already in the layout. When the
 * coupon type's required proof images are missing, it reveals an upload button that opens
 * Yhq1UpPingZheng2Activity for the same application. Network failures are reported through
 * showNetError with the state number passed to firstRequest.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.FanXianJinResult;
import com.braredex.norbeza.model.MeFanXianResult;
import com.braredex.norbeza.model.Yhq1XQResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FanXianJinXiangQingActivity extends BaseActivity implements View.OnClickListener{

    ImageView statu1;
    ImageView statu2;
    ImageView statu3;
    LinearLayout linearLayout1;
    TextView time;
    TextView name;
    TextView phone;
    TextView weixin;
    TextView type;
    TextView fanxianjinge;
    LinearLayout needyc;
    LinearLayout linearLayout2;
    ImageView imageView3;
    TextView textView1;
    Button upbtn;
    RelativeLayout uplayout;
    TextView statu1_title;
    TextView statu2_title;
    TextView statu3_title;
    /**
     * Set only from the launching intent. firstRequest reads returnid from it, so it must be
     * non-null before the request is built.
     */
    private MeFanXianResult.DataEntity entity;
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_fan_xin_jin_xq);
        CheckFirstRequest(0);
    }

    @Override
    public void onClick(View v) {

    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void initData() {
        mMiddleView.setText("返现金详情");
        // If the intent has no "object" extra, entity stays null, and reading entity.returnid in
        // firstRequest would throw.
        if(getIntent()!=null)
            entity=getIntent().getParcelableExtra("object");
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        // The server expects the application's returnid under the parameter name applyId. The
        // detail it sends back carries its own applyid, which the upload button uses later.
        params.put("applyId",entity.returnid);
        mApplication. addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL+"/wechatapp/Coupon/cashBackDetail", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    final FanXianJinResult mResult = new Gson().fromJson(response.toString(), FanXianJinResult.class);
                    if (mResult.code == 0) {
                        final FanXianJinResult.DataEntity dataEntity = mResult.data;
                        // The steps fill in from left to right: status "0" lights only the first
                        // step, "1" lights the first two, and any other value, including an
                        // unexpected one, lights all three. A null status throws and is caught
                        // below as a parse error.
                        if(dataEntity.status.equals("0")){
                            statu1.setSelected(true);
                            statu2.setSelected(false);
                            statu3.setSelected(false);
                            statu1_title.setSelected(true);
                            statu2_title.setSelected(false);
                            statu3_title.setSelected(false);
                        }else if(dataEntity.status.equals("1")){
                            statu1.setSelected(true);
                            statu2.setSelected(true);
                            statu3.setSelected(false);
                            statu1_title.setSelected(true);
                            statu2_title.setSelected(true);
                            statu3_title.setSelected(false);
                        }else{
                            statu1.setSelected(true);
                            statu2.setSelected(true);
                            statu3.setSelected(true);
                            statu1_title.setSelected(true);
                            statu2_title.setSelected(true);
                            statu3_title.setSelected(true);
                        }
                        // Every label keeps its layout prefix text and has the value appended to
                        // it. Only the part of updatetime before the first space is kept, so "A B"
                        // shows as "A". A second successful response would append the values
                        // again.
                        time.setText(time.getText().toString()+dataEntity.updatetime.split(" ")[0]);
                        name.setText(name.getText().toString()+dataEntity.username);
                        phone.setText(phone.getText().toString()+dataEntity.contact);
                        weixin.setText(weixin.getText().toString()+dataEntity.wxuser);
                        // Coupon type "2" is labelled as a study application and requires two
                        // images. Every other type, including an unknown one, is labelled as
                        // course signup and requires one image.
                        if(dataEntity.coupontype.equals("2")) {
                            type.setText(type.getText().toString() + "留学申请");
                            // The upload section appears if either the receipt or the contract
                            // image is empty. Otherwise it keeps whatever visibility the layout
                            // gives it.
                            if(TextUtils.isEmpty(dataEntity.receiptimgurl)||TextUtils.isEmpty(dataEntity.contractimgurl)){
                                uplayout.setVisibility(View.VISIBLE);
                                upbtn.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        // A minimal Yhq1XQResult entity is built carrying only the
                                        // coupon type and the application id, which is the shape
                                        // the upload screen reads from its "object" extra.
                                        Intent intent=new Intent(mActivity, Yhq1UpPingZheng2Activity.class);
                                        Yhq1XQResult.DataEntity entity=new Yhq1XQResult.DataEntity();
                                        entity.coupon=new Yhq1XQResult.DataEntity.CouponEntity();
                                        entity.coupon.coupontype=dataEntity.coupontype;
                                        entity.id=dataEntity.applyid;
                                        intent.putExtra("object",entity);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }else {
                            type.setText(type.getText().toString()+"课程报名");
                            // Course signups need only the class image, so the upload section
                            // appears when classimgurl is null or empty.
                            if(TextUtils.isEmpty(dataEntity.classimgurl)){
                                uplayout.setVisibility(View.VISIBLE);
                                upbtn.setOnClickListener(new OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent=new Intent(mActivity, Yhq1UpPingZheng2Activity.class);
                                        Yhq1XQResult.DataEntity entity=new Yhq1XQResult.DataEntity();
                                        entity.coupon=new Yhq1XQResult.DataEntity.CouponEntity();
                                        entity.coupon.coupontype=dataEntity.coupontype;
                                        entity.id=dataEntity.applyid;
                                        intent.putExtra("object",entity);
                                        startActivity(intent);
                                    }
                                });
                            }
                        }
                        // The cash-back amount is appended as sent by the server, with no
                        // formatting.
                        fanxianjinge.setText(fanxianjinge.getText().toString()+dataEntity.discount);

                        showData(1);
                    } else {
                        // A non-zero code shows the server's message, and the screen is not
                        // switched to its data view.
                        ToastFactory.showToast(mContext,mResult.message);
                    }
                } catch (Exception e) {
                    // Any exception from parsing or from reading a null field lands here, and the
                    // views may already be partly filled in.
                    ToastFactory.showToast(mContext, "json解析错误");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, "网络异常");
                // The failure is reported with the state number received by firstRequest, which
                // here comes from CheckFirstRequest(0).
                showNetError(mState);
            }
        }));
    }

    @Override
    public void initView() {
        statu1= (ImageView) findViewById(R.id.statu1);
        statu2= (ImageView) findViewById(R.id.statu2);
        statu3= (ImageView) findViewById(R.id.statu3);
        linearLayout1= (LinearLayout) findViewById(R.id.linearLayout1);
        time= (TextView) findViewById(R.id.time);
        name= (TextView) findViewById(R.id.name);
        phone= (TextView) findViewById(R.id.phone);
        weixin= (TextView) findViewById(R.id.weixin);
        type= (TextView) findViewById(R.id.type);
        fanxianjinge= (TextView) findViewById(R.id.fanxian_jinge);
        needyc= (LinearLayout) findViewById(R.id.need_yc);
        linearLayout2= (LinearLayout) findViewById(R.id.linearLayout2);
        imageView3= (ImageView) findViewById(R.id.imageView3);
        upbtn= (Button) findViewById(R.id.up_btn);
        textView1= (TextView) findViewById(R.id.textView1);
        uplayout= (RelativeLayout) findViewById(R.id.up_layout);
        statu1_title= (TextView) findViewById(R.id.statu1_title);
        statu2_title= (TextView) findViewById(R.id.statu2_title);
        statu3_title= (TextView) findViewById(R.id.statu3_title);
    }
}
