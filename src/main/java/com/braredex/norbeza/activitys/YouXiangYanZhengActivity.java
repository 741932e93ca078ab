/*
 * Email verification screen with a countdown bound to the get-code text. firstRequest reads the
 * username field and rejects an empty value with a toast. Otherwise it starts the countdown and
 * posts the name to the changeUserName endpoint. A nonzero code, a parse exception or a network
 * error each stop the countdown and show a toast. A zero code leaves the countdown running.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.utils.TimeCount;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class YouXiangYanZhengActivity extends BaseActivity implements View.OnClickListener {
    private EditText username;
    private EditText email;
    private TextView getyzm;
    private EditText yzm;
    private Button wancheng;
    private TextView help;
    private TimeCount time;
    private Button queding;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youxiang_yanzheng);

        // One timer instance is shared by every request. firstRequest starts it, and each failure
        // path stops it.
        time = new TimeCount(60000, 1000, getyzm);
    }


    @Override
    public void initData() {
        mMiddleView.setText("邮箱验证");
    }

    @Override
    public void initView() {
        email = (EditText) findViewById(R.id.email);
        getyzm = (TextView) findViewById(R.id.get_yzm);
        yzm = (EditText) findViewById(R.id.yzm);
        wancheng = (Button) findViewById(R.id.wancheng);
        help = (TextView) findViewById(R.id.help);
    }

    @Override
    public void firstRequest(int mState) {
        String userString = username.getText().toString();
        if (TextUtils.isEmpty(userString)) {
            ToastFactory.showToast(mContext, "用户名不能为空");
            return;
        }
        String url =
                MyConstants.BASE_URL + "/wechatapp/Manage/changeUserName";

        Map<String, String> params = new HashMap<>();
        params.put("username", userString);
        // The countdown starts before the request is queued, so it is already running while the
        // reply is awaited.
        time.start();
        MyJsonObjectRequest request = new MyJsonObjectRequest(url, params,
                new Response.Listener<JSONObject>() {

                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            BaseData mResult = new BaseData().parserSelf(response);
                            // On a zero code nothing else happens, so the countdown simply
                            // continues.
                            if (mResult.code != 0) {
                                time.stop();
                                ToastFactory.showToast(mContext, mResult.message);
                            }
                        } catch (Exception e) {
                            ToastFactory.showToast(mContext, "json解析错误");
                            time.stop();
                        }
                    }
                }, new Response.ErrorListener() {

            @Override
            public void onErrorResponse(VolleyError error) {
                // Network failures stop the countdown, just as the server-error and parse-error
                // paths do.
                time.stop();
                ToastFactory.showToast(mContext, "网络异常");
            }
        });
        mApplication.addToRequestQueue(request);
    }

    /**
     * Puts the re-verify label back on the get-code text and makes it clickable again.
     */
    private void chongXinYanZheng() {
        getyzm.setText("重新验证");
        getyzm.setClickable(true);
    }

    @Override
    public void onClick(View v) {
        // Any click only resets the title text.
        mMiddleView.setText("邮箱验证");
    }
}
