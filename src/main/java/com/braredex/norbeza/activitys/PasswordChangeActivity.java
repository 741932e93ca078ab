/*
 * Lets the user change their password: it checks three text fields, sends the old and new
 * passwords, MD5-encoded, to the server, and shows the reply. initView looks up the fields and the
 * submit button, and onCreate attaches the click listener. onClick checks the input and queues a
 * MyJsonObjectRequest on mApplication's request queue. The success listener and the error listener
 * each close the waiting dialog that was opened before the request, and each shows a toast.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.utils.MD5;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class PasswordChangeActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Submit button. onClick tells it apart from other views by reference equality.
     */
    Button queding;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_genghuan_password);
        // Only queding is registered, so onClick only ever receives clicks from this button.
        queding.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_PasswordChangeActivity);
    }

    /**
     * password holds the current password; password1 and password2 hold the new password typed
     * twice. Only password1 is sent, and password2 is used just for the match check.
     */
    EditText password, password1, password2;

    @Override
    public void onClick(View v) {
        if (v == queding) {
            final String passwordStr = password.getText().toString();
            final String password1Str = password1.getText().toString();
            String password2Str = password2.getText().toString();
            // All three fields must be non-empty, or the else branch shows the generic toast.
            // Next, the two new entries must match exactly: "abc" against "abd" shows toast1 and
            // sends nothing.
            if (!TextUtils.isEmpty(passwordStr) && !TextUtils.isEmpty(password1Str) && !TextUtils.isEmpty(password2Str)) {
                if (!password1Str.equals(password2Str)) {
                    ToastFactory.showToast(mContext, getString(R.string.toast1_PasswordChangeActivity));
                    return;
                }
                String urlStr = "https://api.homestay.example/app3.7/index.php/wechatapp/Manage/changePassword";
                Map<String, String> map = new HashMap<>();
                // The old and new passwords both go through MD5.MD5Encode before they are put in
                // the form map, so the request carries only the encoded strings.
                map.put("password", MD5.MD5Encode(passwordStr));
                map.put("newPassword", MD5.MD5Encode(password1Str));
                // The dialog opened here is closed by both callbacks: in the finally block on a
                // response, and directly on a network error.
                showDialog(this.getString(R.string.waiting));
                MyJsonObjectRequest mJsonObjectRequest = new MyJsonObjectRequest(urlStr,
                        map, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        // mResult stays null if parsing throws. The finally block uses that to
                        // choose between the json_error toast and the server's message.
                        NoDataResult mResult = null;
                        try {
                            Gson gson = new Gson();
                            mResult = gson.fromJson(response.toString(), NoDataResult.class);
                            // A code of 0 calls mApplication.reLogin. The server's message is
                            // still shown afterwards by the finally block, so success and failure
                            // both display mResult.message.
                            if (mResult.code == 0) {
                                mApplication.reLogin(mActivity);
                            }
                        } catch (Exception e) {
                        } finally {
                            if (mResult == null) {
                                ToastFactory.showToast(mContext, getString(R.string.json_error));
                            } else {
                                ToastFactory.showToast(mContext, mResult.message);
                            }
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A Volley failure shows only the generic network error and does not look
                        // at the error's content.
                        ToastFactory.showToast(mContext, getString(R.string.network_error));
                        cancelDialog();
                    }
                });
                mApplication.addToRequestQueue(mJsonObjectRequest);
            } else {
                ToastFactory.showToast(mContext, getString(R.string.toast_PasswordChangeActivity));
            }
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void initView() {
        password = (EditText) findViewById(R.id.password);
        password1 = (EditText) findViewById(R.id.password1);
        password2 = (EditText) findViewById(R.id.password2);
        queding = (Button) findViewById(R.id.queding);
    }
}
