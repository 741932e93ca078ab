/*
 * Collects the target account and the amount for a withdrawal of the given type, and submits them
 * to the applyWithdraw endpoint after the user enters a password. The type and balance arrive as
 * extras from ZhuanChu0Activity. Tapping the account field or the genghuanname link opens
 * ZhuanChu2Activity with the same extras. The account saved there comes back through an
 * XiuGaiYinghangkaEvent, which fills name and cardid. A successful submit brings MeYuEActivity
 * forward and closes this screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.PasswordDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.XiuGaiYinghangkaEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.ZhuanChuResult;
import com.braredex.norbeza.utils.MD5;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 转出
 */
public class ZhuanChu1Activity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.yue)
    TextView yue;
    @Bind(R.id.name)
    EditText name;
    @Bind(R.id.out_jinge)
    EditText outjinge;
    @Bind(R.id.textView49)
    TextView textView49;
    @Bind(R.id.genghuan_name)
    TextView genghuanname;
    @Bind(R.id.tijiao)
    Button tijiao;

    /**
     * card_id of the account last delivered by XiuGaiYinghangkaEvent; it is sent as cardId and
     * stays empty until such an event arrives.
     */
    String cardid = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actibity_zhuanchu1);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    /**
     * These defaults hold only until initData runs, which overwrites both with the intent extras;
     * a missing extra becomes null.
     */
    private String type = "0";
    private String balance = "0.00";

    @Override
    public String getTitleString() {
        // type may be null after initData, hence the null check; any value other than "1" gets the
        // second title.
        if (type != null && type.equals("1")) {
            return getString(R.string.title_ZhuanChu1Activity);
        }
        return getString(R.string.title1_ZhuanChu1Activity);
    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            type = mIntent.getStringExtra("object");
            balance = mIntent.getStringExtra("object1");
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Relies on initData having run first; otherwise the "0.00" default is shown.
        yue.setText(balance);

        mApplication.setUnLine(genghuanname);

        if (type != null) {
            // Sets the icon left of the account field: the alipay drawable for type "1", the
            // yinghangka drawable for any other non-null type. A null type leaves the field
            // without an icon.
            name.setCompoundDrawablesWithIntrinsicBounds(TextUtils.equals(type, "1") ? R.drawable.alipay : R.drawable.yinghangka, 0, 0, 0);
        }

        // TextUtils.equals accepts null, so a null type picks the second label.
        genghuanname.setText(TextUtils.equals(type, "1") ? this.getString(R.string.constant_ZhuanChu1Activity) : this.getString(R.string.constant1_ZhuanChu1Activity));
        tijiao.setOnClickListener(this);

        name.setOnClickListener(this);
        genghuanname.setOnClickListener(this);
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        if (v == tijiao) {
            invokeSubmit();
        } else if (v == name) {
            Intent mIntent = new Intent(mActivity, ZhuanChu2Activity.class);
            mIntent.putExtra("object", type);
            mIntent.putExtra("object1", balance);
            startActivity(mIntent);
        } else if (v == genghuanname) {
            Intent mIntent = new Intent(mActivity, ZhuanChu2Activity.class);
            mIntent.putExtra("object", type);
            mIntent.putExtra("object1", balance);
            startActivity(mIntent);
        }
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof XiuGaiYinghangkaEvent) {
            XiuGaiYinghangkaEvent mEvent1 = (XiuGaiYinghangkaEvent) mEvent;
            name.setText(mEvent1.card.zhanghao);
            cardid = mEvent1.card.card_id;
        }
    }

    private void invokeSubmit() {
        final String nameString = name.getText().toString();
        final String outjingeString = outjinge.getText().toString();
        // Checks run in order and stop at the first empty field, so only one toast appears; the
        // amount is sent as typed.
        if (TextUtils.isEmpty(nameString)) {
            ToastFactory.showToast(mContext, getString(R.string.toast_ZhuanChu1Activity));
        } else if (TextUtils.isEmpty(outjingeString)) {
            ToastFactory.showToast(mContext, getString(R.string.toast1_ZhuanChu1Activity));
        } else {
            PasswordDialog mDialog = new PasswordDialog(mActivity, new PasswordDialog.OnClickListener() {
                @Override
                public void queding(String editText) {

                    // Runs only when the password dialog is confirmed; the password goes through
                    // MD5.MD5Encode before it is added to the request.
                    Map<String, String> params = new HashMap<>();
                    params.put("cardId", cardid);
                    params.put("amount", outjingeString);
                    params.put("password", MD5.MD5Encode(editText));
                    showDialog(getString(R.string.waiting));
                    mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v3.7/index.php/wechatapp/Wallet/applyWithdraw", params, new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                ZhuanChuResult mResult = new Gson().fromJson(response.toString(), ZhuanChuResult.class);
                                // Code 0 means success. MeYuEActivity is started with CLEAR_TOP,
                                // which removes the screens above it when it is already in the
                                // task, and this activity finishes. Any other code keeps the user
                                // here and shows the server message.
                                if (mResult.code == 0) {
                                    Intent mIntent = new Intent(mActivity, MeYuEActivity.class);
                                    mIntent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                    startActivity(mIntent);
                                    finish();
                                    cancelDialog();
                                    ToastFactory.showToast(mContext, mResult.message);
                                } else {
                                    cancelDialog();
                                    ToastFactory.showToast(mContext, mResult.message);
                                }
                            } catch (Exception e) {
                                cancelDialog();
                                ToastFactory.showToast(mContext, getString(R.string.json_error));
                            }
                        }
                    }, new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            ToastFactory.showToast(mContext, getString(R.string.network_error));
                            cancelDialog();
                        }
                    }));

                }

                @Override
                public void cancel() {

                }
            });
            mDialog.show();
        }
    }
}
