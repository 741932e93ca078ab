/*
 * Shows five collapsible text sections for one apartment, loaded from a remote endpoint. onCreate
 * sets the layout and calls CheckFirstRequest. initData reads the apartment id from the launching
 * intent. initView binds the views and hides every body text. firstRequest posts that id. On
 * success it fills each non-empty section, turns on the title click listeners and calls showData.
 * On failure it shows a toast. onClick then works like an accordion: tapping a title makes its
 * body the only visible one.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.AboutApartmentResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The activity is itself the click listener for the five section titles, and onClick tells them
 * apart by reference.
 */
public class AboutApartmentActivity extends BaseActivity implements View.OnClickListener  {
    /**
     * The apartment id sent as "hid". It stays null when the intent carries no "object" extra.
     */
    private String id;
    @Bind(R.id.fyjs)
    TextView fyjs;
    @Bind(R.id.fyjs_title)
    TextView fyjsTitle;
    @Bind(R.id.wzhjt)
    TextView wzhjt;
    @Bind(R.id.wzhjt_title)
    TextView wzhjtTitle;
    @Bind(R.id.zbss)
    TextView zbss;
    @Bind(R.id.zbss_title)
    TextView zbssTitle;
    @Bind(R.id.yjzjsm)
    TextView yjzjsm;
    @Bind(R.id.yjzjsm_title)
    TextView yjzjsmTitle;
    @Bind(R.id.zysx)
    TextView zysx;
    @Bind(R.id.zysx_title)
    TextView zysxTitle;
    @Bind(R.id.scrollView3)
    ScrollView scrollView3;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.title)
    TextView title;
    private Button abaut_btn;



    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_apartment);
        // firstRequest receives a state value and passes it to showNetError on a network failure.
        CheckFirstRequest(0);
    }

    /**
     * Must run before firstRequest, because the request reads id.
     */
    @Override
    public void initData() {
        if (getIntent() != null) {
            id = getIntent().getStringExtra("object");
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.about_apartment);
    }

    @Override
    public void initView() {
        // 让butterKnife查找所有注解了的view
        ButterKnife.bind(this);
        // All five bodies start hidden, so no section shows until the user taps its title.
        fyjs.setVisibility(View.GONE);
        wzhjt.setVisibility(View.GONE);
        zbss.setVisibility(View.GONE);
        yjzjsm.setVisibility(View.GONE);
        zysx.setVisibility(View.GONE);


    }

    /**
     * Posts {"hid": id} and handles the JSON reply on the listener callbacks.
     */
    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("hid", id);

        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.rental.example/v3.7/index.php/wechatapp/House/houseAbout", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {


                        MMLog.v(response.toString());

                        try {


                            // If the reply is malformed, or data is missing so that a later
                            // dereference throws, control goes to the catch below. That path shows
                            // only the JSON error toast.
                            AboutApartmentResult mData = new Gson().fromJson(response.toString(), AboutApartmentResult.class);

                            if (mData.code == 0) {
                                if(!StringUtils.isKong(mData.data.about))
                                fyjs.setText("\u3000\u3000"+mData.data.about);

                                if(!StringUtils.isKong(mData.data.transportation))
                                wzhjt.setText("\u3000\u3000"+mData.data.transportation);

                                if(!StringUtils.isKong(mData.data.nearbyfacilities))
                                zbss.setText("\u3000\u3000"+mData.data.nearbyfacilities);

                                if(!StringUtils.isKong(mData.data.depositnotice))
                                yjzjsm.setText("\u3000\u3000"+mData.data.depositnotice);

                                if(!StringUtils.isKong(mData.data.generalnotice))
                                zysx.setText("\u3000\u3000"+mData.data.generalnotice);

                                // Listeners are attached only after a successful load. Before
                                // that, or after an error, tapping a title does nothing.
                                fyjsTitle.setOnClickListener(AboutApartmentActivity.this);
                                wzhjtTitle.setOnClickListener(AboutApartmentActivity.this);
                                zbssTitle.setOnClickListener(AboutApartmentActivity.this);
                                yjzjsmTitle.setOnClickListener(AboutApartmentActivity.this);
                                zysxTitle.setOnClickListener(AboutApartmentActivity.this);
                                showData(1,"");


                            } else {
                                // A non-zero code shows the server's message, and showData is not
                                // called.
                                ToastFactory.showToast(mContext, mData.message);
                            }


                        } catch (Exception e) {
                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, getString(R.string.network_error));
                 // Besides the toast, the state from firstRequest is handed to showNetError.
                 showNetError(mState);
            }
        }));


    }
    /**
     * Each branch sets all five bodies: the tapped one to VISIBLE and the other four to GONE.
     * Tapping an open title again leaves it open. A view that matches no title changes nothing.
     */
    @Override
    public void onClick(View v) {
        //点击事件的处理
        if (v==fyjsTitle){
            fyjs.setVisibility(View.VISIBLE);
            wzhjt.setVisibility(View.GONE);
            zbss.setVisibility(View.GONE);
            yjzjsm.setVisibility(View.GONE);
            zysx.setVisibility(View.GONE);
        }
        else if(v==wzhjtTitle){
            fyjs.setVisibility(View.GONE);
            wzhjt.setVisibility(View.VISIBLE);
            zbss.setVisibility(View.GONE);
            yjzjsm.setVisibility(View.GONE);
            zysx.setVisibility(View.GONE);
        }
        else if(v==zbssTitle){
            fyjs.setVisibility(View.GONE);
            wzhjt.setVisibility(View.GONE);
            zbss.setVisibility(View.VISIBLE);
            yjzjsm.setVisibility(View.GONE);
            zysx.setVisibility(View.GONE);
        }
        else if(v==yjzjsmTitle){
            fyjs.setVisibility(View.GONE);
            wzhjt.setVisibility(View.GONE);
            zbss.setVisibility(View.GONE);
            yjzjsm.setVisibility(View.VISIBLE);
            zysx.setVisibility(View.GONE);
        }
        else if(v==zysxTitle){
            fyjs.setVisibility(View.GONE);
            wzhjt.setVisibility(View.GONE);
            zbss.setVisibility(View.GONE);
            yjzjsm.setVisibility(View.GONE);
            zysx.setVisibility(View.VISIBLE);
        }

    }

    /**
     * Does no more than the base class.
     */
    @Override
    public void onDestroy() {

        super.onDestroy();
    }
}
