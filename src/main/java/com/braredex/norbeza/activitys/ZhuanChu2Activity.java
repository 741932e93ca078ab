/*
 * Lets the user enter or edit the account number and holder name for the chosen type. The account
 * is saved through the addCapitalCard endpoint and reported back to ZhuanChu1Activity. initView
 * binds the views by hand and prefills them from the account JSON stored under "alipay_card" for
 * type "1" or "blank_card" otherwise. onClick validates and submits; on success it rewrites that
 * stored JSON, posts an XiuGaiYinghangkaEvent and finishes.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.events.XiuGaiYinghangkaEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.KaResult;
import com.braredex.norbeza.model.bean.Alipay_Blank_Card;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 转出
 */
public class ZhuanChu2Activity extends BaseActivity implements View.OnClickListener {
    TextView yue;
    EditText zhanghao;
    EditText name;
    Button tijiao;
    /**
     * This value holds only until initData replaces it with the "object" extra, which can be null.
     */
    String type = "1";
    private String balance;
    private String cardString;
    /**
     * Account parsed from preferences in initView; when present, its card_id is added to the
     * request as cardId.
     */
    private Alipay_Blank_Card mCard;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.actibity_zhuanchu2);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.zhuanchu_text_activity_me_yue);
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
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        if (v == tijiao) {
            final String zhanghaoString = zhanghao.getText().toString();
            final String nameString = name.getText().toString();
            // The account number is checked before the name, and the first empty one stops the
            // submit with its own toast.
            if (TextUtils.isEmpty(zhanghaoString)) {
                ToastFactory.showToast(mActivity, getString(R.string.name_hint));
            } else if (TextUtils.isEmpty(nameString)) {
                ToastFactory.showToast(mActivity, getString(R.string.rent_hous_booking_hint3));
            } else {
                Map<String, String> params = new HashMap<>();
                params.put("type", type);
                params.put("cardNo", zhanghaoString);
                params.put("name", nameString);
                // cardId is sent only when a stored account was loaded; a first-time entry leaves
                // it out.
                if (mCard != null) {
                    params.put("cardId", mCard.card_id);
                }
                mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v3.7/index.php/wechatapp/Wallet/addCapitalCard", params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            KaResult mResult = new Gson().fromJson(response.toString(), KaResult.class);
                            if (mResult.code == 0) {
                                // Builds a new local object that shadows the field, so the loaded
                                // mCard is unchanged. cardId comes from the server reply; number,
                                // name and type come from what was submitted.
                                Alipay_Blank_Card mCard = new Alipay_Blank_Card();
                                mCard.card_id = mResult.data.cardId;
                                mCard.zhanghao = zhanghaoString;
                                mCard.username = nameString;
                                mCard.type = type;
                                String json = new Gson().toJson(mCard);
                                // Saves under the same key that initView reads for this type, so
                                // reopening this screen prefills the new values.
                                if (type.equals("1")) {
                                    SharedPreferencesUtils.setParam(mContext, "alipay_card", json);
                                    ToastFactory.showToast(mContext, getString(R.string.toast1_ZhuanChu2Activity));
                                } else {
                                    SharedPreferencesUtils.setParam(mContext, "blank_card", json);
                                    ToastFactory.showToast(mContext, getString(R.string.toast2_ZhuanChu2Activity));
                                }
                                XiuGaiYinghangkaEvent mEvent = new XiuGaiYinghangkaEvent();
                                mEvent.card = mCard;
                                // ZhuanChu1Activity handles this event in onEventMainThread to
                                // show the account number and keep its card_id.
                                mEventBus.post(mEvent);
                                finish();
                            } else {
                                ToastFactory.showToast(mContext, mResult.message);
                            }
                        } catch (Exception e) {
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure only shows a toast; the screen stays open with the
                        // entered values.
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                    }
                }));
            }
        }
    }

    @Override
    public void initView() {
        yue = (TextView) findViewById(R.id.yue);
        zhanghao = (EditText) findViewById(R.id.zhanghao);
        name = (EditText) findViewById(R.id.name);
        tijiao = (Button) findViewById(R.id.tijiao);
        tijiao.setOnClickListener(this);

        // balance is set in initData, so initData must run before this.
        yue.setText(balance);

        // TextUtils.equals accepts null, and a null type falls to the blank_card branch; only type
        // "1" also gets a hint.
        if (TextUtils.equals(type, "1")) {
            cardString = (String) SharedPreferencesUtils.getParam(mContext, "alipay_card", "");
            zhanghao.setHint(getString(R.string.constant_ZhuanChu2Activity));
        } else {
            cardString = (String) SharedPreferencesUtils.getParam(mContext, "blank_card", "");
        }
        // An empty string, such as the "" fallback passed to getParam, skips parsing and leaves
        // the fields and mCard empty.
        if (!TextUtils.isEmpty(cardString)) {
            mCard = new Gson().fromJson(cardString, Alipay_Blank_Card.class);
            if (mCard != null) {
                zhanghao.setText(mCard.zhanghao);
                name.setText(mCard.username);
            }
        }
    }
}
