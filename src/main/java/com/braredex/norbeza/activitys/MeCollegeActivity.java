/*
 * Edits the signed-in user's school in a single text field and saves it through a changeUserInfo
 * request. The field starts with the school already stored on mApp.mUserInfo. A successful save
 * refreshes the user info from the server, shows a toast and closes the screen. A failed save
 * leaves the screen open with the typed text.
 */
package com.braredex.norbeza.activitys;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Edits the user's school (user_info.school), saved like the other profile fields through
 * changeUserInfo; on success the user info is refreshed, which updates MeZiLiaoActivity.
 */
public class MeCollegeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_school)
    EditText etSchool;
    @BindView(R.id.previewBtn)
    TextView save;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_me_college;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The title bar's preview button is reused as the save button, so it is made visible,
        // relabelled and routed to onClick here.
        save.setVisibility(View.VISIBLE);
        save.setText(getString(R.string.save));
        save.setOnClickListener(this);
        // The field is pre-filled only for a logged-in user with a non-empty stored school;
        // otherwise it starts blank.
        if (mApp.isLogin() && mApp.mUserInfo != null && !TextUtils.isEmpty(mApp.mUserInfo.school)) {
            etSchool.setText(mApp.mUserInfo.school);
            // Puts the cursor after the pre-filled text so typing appends to it.
            etSchool.setSelection(etSchool.getText().length());
        }
    }

    @Override
    public void onClick(View v) {
        if (v == save) {
            // Trimmed, so input of only spaces counts as empty and is rejected with a toast before
            // any request is sent.
            String school = etSchool.getText().toString().trim();
            if (TextUtils.isEmpty(school)) {
                ToastUtils.showShort(getString(R.string.enter_school_str));
                return;
            }
            showDialog();
            // Only the "school" key is sent, so the request changes just that one profile field.
            Map<String, String> param = new HashMap<>(10);
            param.put("school", school);
            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v6.5/index.php/manage/changeUserInfo", param, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    LogUtils.v(jsonObject.toString());
                    try {
                        // Code 0 is success. Any other code shows the server's "message" and keeps
                        // the screen open for another try.
                        if (jsonObject.getInt("code") == 0) {
                            // Refreshes the shared user info so other screens that read
                            // mApp.mUserInfo pick up the new school.
                            mApp.refreshUserInfo();
                            ToastUtils.showShort(getString(R.string.update_successful));
                            finish();
                        } else {
                            ToastUtils.showShort(jsonObject.getString("message"));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    } finally {
                        // Sits in finally so the progress dialog also closes when the response
                        // lacks "code" or "message" and a JSONException is thrown.
                        cancelDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // A network failure only closes the dialog; no toast is shown and the activity
                    // stays open.
                    cancelDialog();
                }
            }));
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.school);
    }
}
