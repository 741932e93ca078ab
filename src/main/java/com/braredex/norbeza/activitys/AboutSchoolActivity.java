/*
 * Shows one school's names, description and background image, loaded by the school id passed in
 * the intent. onCreate sets the layout and calls CheckFirstRequest. initData reads "sid" before
 * firstRequest posts it. initView binds the views through ButterKnife. A reply with code 0 fills
 * the views and calls showData(1). A network error calls showNetError with the given state. Any
 * other outcome leaves the screen unchanged and shows no message.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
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
import com.braredex.norbeza.model.SchoolDetailResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class AboutSchoolActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Starts empty but becomes null if the intent has no "sid" extra, because getStringExtra
     * overwrites it.
     */
    private String sid = "";
    @Bind(R.id.name)
    TextView name;
    @Bind(R.id.name_es)
    TextView nameEs;
    @Bind(R.id.bg)
    MySimpleDraweeView bg;
    @Bind(R.id.des)
    TextView des;
    @Bind(R.id.scrollView1)
    ScrollView scrollView1;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.title)
    TextView title;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_school);
        CheckFirstRequest(0);
    }

    /**
     * Required by View.OnClickListener; no view here is given this listener.
     */
    @Override
    public void onClick(View v) {

    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            sid = mIntent.getStringExtra("sid");
        }
    }

    /**
     * Posts {"sid": sid} and fills the views from the parsed reply.
     */
    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("sid", sid);

        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.rental.example/v3.7/index.php/wechatapp/School/detail", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {


                        // Any exception, from parsing or from a missing data object, ends the
                        // callback silently. No toast is shown and showData is not called.
                        try {
                            SchoolDetailResult mResult = new Gson().fromJson(response.toString(), SchoolDetailResult.class);

                            if (mResult.code == 0) {

                                // Both names are set without an empty check.
                                name.setText(mResult.data.chinesename);
                                nameEs.setText(mResult.data.englishname);
                                // The language picks which description to show, with no fallback.
                                // If the chosen field is empty, des keeps its layout text even
                                // when the other language has text.
                                if (mApplication.isZh()) {
                                    if (!StringUtils.isEmpty(mResult.data.description))
                                        des.setText(Html.fromHtml(mResult.data.description));
                                } else {
                                    if (!StringUtils.isEmpty(mResult.data.description_en)) {
                                        des.setText(Html.fromHtml(mResult.data.description_en));
                                    }
                                }


                                // imgjson is parsed straight as a URI. An empty value leaves the
                                // background unchanged.
                                if (!TextUtils.isEmpty(mResult.data.imgjson)) {
                                    bg.setImageURI(Uri.parse(mResult.data.imgjson));
                                }
                                // Called only for code 0. A non-zero code shows nothing and gives
                                // no feedback.
                                showData(1);
                            }

                        } catch (Exception e) {

                        }

                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Unlike the apartment screen, no toast is shown; only showNetError is called,
                // with the state given to firstRequest.
                showNetError(mState);
            }
        }));
    }

    @Override
    public String getTitleString() {
        return getString(R.string.about_school);
    }

    /**
     * Binding must come before firstRequest's callbacks touch the views.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
    }
}
