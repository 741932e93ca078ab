/*
 * Shows the details of one coupon application. initData takes the apply id from the launching
 * Intent's "object" extra, and firstRequest posts it to the couponDetail endpoint. The reply is
 * parsed with Gson into Yhq1XQResult, and that one parse fills the whole screen. The status field
 * picks one of three layouts for the two step images, the status label, the QR image and the
 * upload button. The other values are appended after each label's existing layout text. The parsed
 * entity is kept in a field so that a tap on the upload button can hand it to
 * Yhq1UpPingZheng1Activity.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.Yhq1XQResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class Yhq1XQActivity extends BaseActivity implements View.OnClickListener {
    LinearLayout linearLayout1;
    TextView textView1;
    TextView textView3;
    TextView textView2;
    TextView textView4;
    ImageView imageView1;
    ImageView imageView2;
    LinearLayout linearLayout2;
    TextView txtjigou;
    TextView txtkecheng;
    TextView txtfanxian;
    LinearLayout linearLayout3;
    TextView txtbianma;
    TextView txttime;
    SimpleDraweeView erweima;
    TextView erweimatxt;
    Button btnfanxian;
    /**
     * Sent as the applyId parameter. It stays empty when there is no Intent, and it becomes null
     * when the Intent carries no "object" extra, because getStringExtra returns null for a missing
     * key.
     */
    private String applyId="";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dai_jin_juan_xq);
        CheckFirstRequest(0);
    }

    @Override
    public void initView() {
        textView1 = (TextView) findViewById(R.id.textView1);
        textView3 = (TextView) findViewById(R.id.textView3);
        imageView1 = (ImageView) findViewById(R.id.imageView1);
        textView2 = (TextView) findViewById(R.id.textView2);
        textView4 = (TextView) findViewById(R.id.textView4);
        imageView2 = (ImageView) findViewById(R.id.imageView2);
        linearLayout1 = (LinearLayout) findViewById(R.id.linearLayout1);
        txtjigou = (TextView) findViewById(R.id.txtjigou);
        txtkecheng = (TextView) findViewById(R.id.txtkecheng);
        txtfanxian = (TextView) findViewById(R.id.txtfanxian);
        linearLayout2 = (LinearLayout) findViewById(R.id.linearLayout2);
        txtbianma = (TextView) findViewById(R.id.txtbianma);
        txttime = (TextView) findViewById(R.id.txttime);
        linearLayout3 = (LinearLayout) findViewById(R.id.linearLayout3);
        erweima = (SimpleDraweeView) findViewById(R.id.erweima);
        erweimatxt = (TextView) findViewById(R.id.erweima_txt);
        btnfanxian = (Button) findViewById(R.id.btnfanxian);
        btnfanxian.setOnClickListener(this);
    }

    /**
     * Set only by a detail reply whose code is 0, and null before that. The upload button that
     * forwards it is made visible only in the status "1" branch of that same reply.
     */
    private Yhq1XQResult.DataEntity dataEntity;

    @Override
    public void onClick(View v) {
        // Views are compared by identity, and initView registers this listener only on btnfanxian.
        if(v == btnfanxian){
            Intent intent = new Intent(mActivity, Yhq1UpPingZheng1Activity.class);
            // The whole entity goes under the "object" key. For this putExtra overload to compile,
            // the entity type must be Parcelable or Serializable.
            intent.putExtra("object",dataEntity);
            startActivity(intent);
            //上传凭证 跳转
        }
    }

    @Override
    protected void onStop() {
        super.onStop();
    }

    @Override
    public void initData() {
        mMiddleView.setText("代金卷详情");

        if(getIntent() != null) {
            applyId = getIntent().getStringExtra("object");
        }
    }

    @Override
    public void firstRequest(final int mState) {
        // This is the same couponDetail endpoint that Yhq3XQActivity uses, and it is keyed by the
        // same applyId parameter.
        String url =
                MyConstants.BASE_URL + "/wechatapp/Coupon/couponDetail";
        Map<String, String> params = new HashMap<>();
        params.put("applyId", applyId);
        MyJsonObjectRequest request = new MyJsonObjectRequest(url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());

                        // Any exception thrown while parsing or filling the views is caught here
                        // and shown as the JSON-parse toast. That includes a null status,
                        // institute or coupon in the reply.
                        try {
                            Gson gson = new Gson();
                            Yhq1XQResult mResult = gson.fromJson(response.toString(), Yhq1XQResult.class);
                            // A nonzero code shows the server's message as a toast and leaves the
                            // labels as laid out.
                            if (mResult.code == 0) {
                                if (mResult.code == 0) {
                                    dataEntity = mResult.data;
                                    // Status "0" selects only the first image and hides the upload
                                    // button. Status "1" selects both images, hides the QR code
                                    // and shows the button. Any other value, for example "2",
                                    // matches "1" except that the button is hidden.
                                    if(dataEntity.status.equals("0")){
                                        imageView1.setSelected(true);
                                        imageView2.setSelected(false);
                                        textView2.setText("未使用");
                                        btnfanxian.setVisibility(View.GONE);
                                        // The QR image and its caption are made visible only when
                                        // scanurl is non-empty. With an empty URL they keep
                                        // whatever visibility the layout gave them.
                                        if (!TextUtils.isEmpty(mResult.data.scanurl)) {
                                            erweima.setImageURI(Uri.parse(mResult.data.scanurl));
                                            erweima.setVisibility(View.VISIBLE);
                                            erweimatxt.setVisibility(View.VISIBLE);
                                        }
                                    } else if(dataEntity.status.equals("1")){
                                        //显示上传凭证
                                        imageView1.setSelected(true);
                                        imageView2.setSelected(true);
                                        textView2.setText("已使用");
                                        erweima.setVisibility(View.GONE);
                                        erweimatxt.setVisibility(View.GONE);
                                        btnfanxian.setVisibility(View.VISIBLE);
                                    } else {
                                        imageView1.setSelected(true);
                                        imageView2.setSelected(true);
                                        textView2.setText("已使用");
                                        erweima.setVisibility(View.GONE);
                                        erweimatxt.setVisibility(View.GONE);
                                        btnfanxian.setVisibility(View.GONE);
                                    }


                                    // Each label's current text is read back and the value is
                                    // appended, so the layout text acts as a prefix. A second
                                    // successful reply would append again after the first values.
                                    txtjigou.setText(txtjigou.getText().toString() + dataEntity.institute.name);
                                    // Types "1", "2" and "3" each append a fixed category name.
                                    // Any other type leaves only the label's prefix.
                                    if(dataEntity.coupon.coupontype.equals("1")){
                                        txtkecheng.setText(txtkecheng.getText().toString() + "课程报名");
                                    } else if(dataEntity.coupon.coupontype.equals("2")){
                                        txtkecheng.setText(txtkecheng.getText().toString() + "院校申请");
                                    } else if(dataEntity.coupon.coupontype.equals("3")){
                                        txtkecheng.setText(txtkecheng.getText().toString() + "免费体验课");
                                    }
                                    // The price is followed by the yuan sign. For example, a price
                                    // of 200 shows the prefix followed by "200元".
                                    txtfanxian.setText(txtfanxian.getText().toString() + dataEntity.coupon.price + "元");
                                    txtbianma.setText(txtbianma.getText().toString() + dataEntity.code);
                                    // Only the text before the first space is kept. An expiredate
                                    // of "<date> <time>" shows just "<date>", and a value with no
                                    // space is shown whole.
                                    txttime.setText(txttime.getText().toString() + dataEntity.coupon.expiredate.split(" ")[0]);
                                    // Reached only after every label above has been filled from
                                    // this reply.
                                    showData(1, "");
                                }

                            } else {
                                ToastFactory.showToast(mContext, mResult.message);
                            }
                        } catch (Exception e) {
                            ToastFactory.showToast(mContext, "json解析错误");
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // The mState passed into firstRequest is forwarded to the base-class network-error
                // handler.
                showNetError(mState);
            }
        });
        // The request is only queued here. The view updates in the listeners above run later,
        // after this method has returned.
        mApplication.addToRequestQueue(request);
    }
}
