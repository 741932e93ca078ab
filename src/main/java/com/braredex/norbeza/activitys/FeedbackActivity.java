/*
 * Collects user feedback and posts it to the server. initView binds the views, attaches a watcher
 * that shows the typed length against 200, and sets the submit button's listener. A click calls
 * invokeSubmitFeedback, which checks the text, shows a progress dialog and queues a Volley request
 * through mApplication. The response callbacks close the dialog, and a success code closes the
 * screen.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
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
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FeedbackActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.input_feedback)
    EditText inputFeedback;
    @Bind(R.id.txt_count)
    TextView txtCount;
    @Bind(R.id.phone)
    EditText phone;
    @Bind(R.id.commit)
    Button commit;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_feed_back);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        // Binding must run before the listener calls below, because the fields are null until
        // then.
        ButterKnife.bind(this);
        inputFeedback.addTextChangedListener(textWatcher);
        commit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (commit == v) {
            invokeSubmitFeedback();
        }
    }

    /**
     * 监听editview输入数量
     */
    private TextWatcher textWatcher = new TextWatcher() {

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
            // Updates on every change with the full current length; for example, after typing 15
            // characters the counter reads 15/200. It only displays the count and does not cut the
            // input.
            txtCount.setText(s.length() + "/200");
        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {

        }
    };

    /**
     * 提交用户反馈意见，有电话则提交，无电话传”“空串
     */
    private void invokeSubmitFeedback() {
        String fkyijianString = inputFeedback.getText().toString().trim();
        String phoneString = phone.getText().toString().trim();
        // Trimmed content that is empty, such as only spaces, gets a toast and no request. The
        // phone may be empty, and is then sent as an empty string.
        if (TextUtils.isEmpty(fkyijianString)) {
            ToastFactory.showToast(mContext, getString(R.string.toast_text_FeedbackActivity));
        } else {
            // The dialog opened here is closed by cancelDialog in both the response callback and
            // the error callback.
            showDialog();
            Map<String, String> params = new HashMap<>();
            params.put("content", fkyijianString);  //反馈内容
            params.put("contact", phoneString);   // 联系电话
            mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.app-host.example/api3.7/index.php/wechatapp/User/feedback", params,
                    new Response.Listener<JSONObject>() {

                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            cancelDialog();
                            try {
                                BaseData mData = new Gson().fromJson(response.toString(), BaseData.class);
                                // Code 0 means success: the screen is closed and the server
                                // message is toasted, or a default text is shown when the message
                                // is empty. Any other code toasts the server message as it is.
                                if (mData.code == 0) {
                                    finish();
                                    ToastFactory.showToast(mContext,
                                            TextUtils.isEmpty(mData.message) ?
                                                    getString(R.string.toast1_text_FeedbackActivity) : mData.message);
                                } else {
                                    ToastFactory.showToast(mContext, mData.message);
                                }
                            } catch (Exception e) {
                                ToastFactory.showToast(mContext, getString(R.string.json_error));
                            }
                        }
                    }, new Response.ErrorListener() {

                @Override
                public void onErrorResponse(VolleyError error) {
                    // Network and HTTP failures end up here; the screen stays open so the user can
                    // submit again.
                    cancelDialog();
                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                }
            }));
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_FeedbackActivity);
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int mState) {

    }
}
