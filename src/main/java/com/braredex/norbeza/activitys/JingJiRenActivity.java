/*
 * Loads a broker's profile by id on first entry and fills the profile views, and the consult
 * button opens online support with the house the user came from attached. initData reads the id
 * and the optional house fields. firstRequest sends bid, and on success calls showBroker and then
 * showData(1). onClick builds the extra map only from the house fields that are present.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.BrokerResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 经纪人: the profile of the broker "bid". When opened from a house ("title", "sku", "url"), the
 * consult button sends that house with the online consultation.
 */
public class JingJiRenActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.jjr_icon)
    MySimpleDraweeView jjrIcon;
    @BindView(R.id.jjr_name)
    TextView jjrName;
    @BindView(R.id.jjr_star)
    RatingBar jjrStar;
    @BindView(R.id.jjr_occupation)
    TextView jjrOccupation;
    @BindView(R.id.jjr_expertise)
    TextView jjrExpertise;
    @BindView(R.id.jjr_language)
    TextView jjrLanguage;
    @BindView(R.id.jjr_area)
    TextView jjrArea;
    @BindView(R.id.jjr_description)
    TextView jjrDescription;
    @BindView(R.id.jjr_consult)
    TextView jjrConsult;

    /**
     * A missing id is sent as an empty string, so the request still goes out and the server's
     * reply decides what is shown.
     */
    private String bid;
    /**
     * The three house fields stay null when the screen is opened without a house; they are used
     * only by the consult button.
     */
    private String houseTitle;
    private String houseSku;
    private String houseUrl;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        CheckFirstRequest(FIRST);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_jingjiren;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            bid = intent.getStringExtra("bid");
            houseTitle = intent.getStringExtra("title");
            houseSku = intent.getStringExtra("sku");
            houseUrl = intent.getStringExtra("url");
        }
    }

    @Override
    public void initView() {
        jjrConsult.setOnClickListener(this);
    }

    @Override
    public void firstRequest(final int type) {
        Map<String, String> params = new HashMap<>(10);
        params.put("bid", bid == null ? "" : bid);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/app6.5/index.php/wechatapp/House/brokerInfo", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    BrokerResult result = mGson.fromJson(response.toString(), BrokerResult.class);
                    // Success needs both code 0 and non-null data. Any other reply leaves the
                    // views unfilled and calls showData(0) with the server's message.
                    if (result.code == 0 && result.data != null) {
                        showBroker(result.data);
                        showData(1);
                    } else {
                        showData(0, result.message);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                    showNetError(type);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(type);
            }
        }));
    }

    private void showBroker(BrokerResult.DataEntity broker) {
        // The image is set only for a non-empty URL, so otherwise the view keeps whatever it
        // showed before.
        if (!StringUtils.isKong(broker.profileimgurl)) {
            jjrIcon.setImageURI(Uri.parse(broker.profileimgurl));
        }
        jjrName.setText(broker.name);
        if (!StringUtils.isKong(broker.star)) {
            // The star rating arrives as text. For example, "4.5" gives a rating of 4.5, while
            // text that does not parse leaves the bar unchanged.
            try {
                jjrStar.setRating(Float.parseFloat(broker.star));
            } catch (NumberFormatException ignored) {
            }
        }
        jjrOccupation.setText(broker.occupation);
        jjrExpertise.setText(broker.expertise);
        jjrLanguage.setText(broker.language);
        jjrArea.setText(broker.area);
        jjrDescription.setText(broker.description);
    }

    @Override
    public void onClick(View v) {
        if (v == jjrConsult) {
            // Only the house fields that were passed go into the map, so a visit without a house
            // sends an empty map.
            Map<String, String> userInfoExtra = new HashMap<>();
            if (!StringUtils.isKong(houseTitle)) {
                userInfoExtra.put("房源名称", houseTitle);
            }
            if (!StringUtils.isKong(houseSku)) {
                userInfoExtra.put("房源编号", houseSku);
            }
            if (!StringUtils.isKong(houseUrl)) {
                userInfoExtra.put("房源链接", houseUrl);
            }
            mApp.onlineSupportURL(userInfoExtra, mActivity);
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.jingjiren_title);
    }
}
