/*
 * Loads the signed-in user's account page. It posts a request with no parameters to the userInfo
 * endpoint, parses the reply with UserInfoResult and stores the user on the shared
 * mApplication.mUserInfo. A successful reply draws the picture and name, then lets the picture,
 * the name and six menu rows take clicks. onResume redraws from that same shared field.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.CustomRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.UserInfoResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class MeActivity extends BaseActivity implements View.OnClickListener {

    private View item1;
    private View item2;
    private View item3;
    private View item4;
    private View item5;
    private View item6;
    private ImageButton leftBtn;
    private TextView rightBtn;
    private TextView midBtn;
    private SimpleDraweeView pic;
    private TextView name;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        mMiddleView.setText("我的账号");
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<String, String>();
        // Posts the empty params map to the userInfo path under MyConstants.BASE_URL.
        CustomRequest jsonObjectRequest = new CustomRequest(Request.Method.POST, MyConstants.BASE_URL + "/wechatapp/Manage/userInfo", params, new Response.Listener<JSONObject>() {

            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    UserInfoResult mResult = new UserInfoResult().parser(response);
                    // Code 0 means success. Any other code clears the shared user, so later
                    // refreshPicAndName calls leave the picture and name as they were. It also
                    // shows the server message without calling showData.
                    if (0 == mResult.code) {
                        // 用户信息
                        mApplication.mUserInfo = mResult.mData;
                        // Listeners are attached only after a successful load, so until then this
                        // activity does not handle taps on the picture, the name or the rows.
                        refreshView();
                        // Reports a fixed count of 1, not a list size.
                        showData(1);
                    } else {
                        mApplication.mUserInfo = null;
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    // Parse failures and anything thrown by refreshView end up here as a network
                    // toast. If refreshView threw, mUserInfo was already set.
                    ToastFactory.showNetToast(mContext);
                }
            }

        }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showNetToast(mContext);
                showNetError(mState);
            }
        });

        // Volley delivers both callbacks later, on the main thread.
        mApplication.addToRequestQueue(jsonObjectRequest);
    }

    /**
     * 更新ui的个人资料
     */
    public void refreshView() {
        // Draws first, then registers listeners. A repeat call simply replaces each view's
        // listener.
        refreshPicAndName();
        pic.setOnClickListener(this);
        name.setOnClickListener(this);
        item1.setOnClickListener(this);
        item2.setOnClickListener(this);
        item3.setOnClickListener(this);
        item4.setOnClickListener(this);
        item5.setOnClickListener(this);
        item6.setOnClickListener(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Redraws on every resume, so changes made to the shared user object while this screen was
        // hidden appear on return.
        refreshPicAndName();
    }

    /**
     * 更新个人资料
     */
    public void refreshPicAndName() {
        if (mApplication.mUserInfo != null) {
            // A null or empty URL keeps the image the view already had.
            if (!TextUtils.isEmpty(mApplication.mUserInfo.profileimgurl)) {
                pic.setImageURI(Uri.parse(mApplication.mUserInfo.profileimgurl));
            }
            // The name is always set, so a null username clears it.
            name.setText(mApplication.mUserInfo.username);
        }
    }

    @Override
    public void initView() {
        pic = (SimpleDraweeView) findViewById(R.id.pic);
        name = (TextView) findViewById(R.id.name);
        item1 = findViewById(R.id.item1);
        item2 = findViewById(R.id.item2);
        item3 = findViewById(R.id.item3);
        item4 = findViewById(R.id.item4);
        item5 = findViewById(R.id.item5);
        item6 = findViewById(R.id.item6);
    }

    @Override
    public void onClick(View v) {
        if (v == leftBtn) {
            finish();
        } else if (rightBtn == v) {

        } else if (pic == v) {
            startActivity(new Intent(this, MeZiLiaoActivity.class));
        } else if (name == v) {
        } else if (item1 == v) {
            startActivity(new Intent(this, MeKaQuanActivity.class));
        } else if (item2 == v) {
            startActivity(new Intent(this, MeQianBaoActivity.class));
        } else if (item3 == v) {
            startActivity(new Intent(this, MeDingDanActivity.class));
        } else if (item4 == v) {
            startActivity(new Intent(this, MeDianPingActivity.class));
        } else if (item5 == v) {
            // 收藏
            startActivity(new Intent(this, MeShouChangActivity.class));
        } else if (item6 == v) {
            startActivity(new Intent(this, MeSettingActivity.class));
        }

    }

}
