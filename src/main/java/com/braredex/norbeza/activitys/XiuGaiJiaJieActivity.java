/*
 * Lets the user edit a personal signature, kept as mark in the app's user info. initView fills the
 * box with the current mark, shows a length counter and wires the save and back buttons. Save
 * sends the text to changeUserInfo and, on a zero code, refreshes the user info and closes the
 * screen. Back, by button or key, asks for confirmation before finishing.
 */
package com.braredex.norbeza.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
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

public class XiuGaiJiaJieActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Filled in by XiuGaiJiaJieActivity_ViewBinding and set back to null by its unbind.
     */
    @BindView(R.id.introduce)
    EditText introduce;
    /**
     * The shared previewBtn view acts as the save button; initView shows it and sets its text.
     */
    @BindView(R.id.previewBtn)
    TextView save;
    @BindView(R.id.char_num)
    TextView charNum;
    @BindView(R.id.backBtn)
    ImageButton mBackBtn;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_xiu_gai_jia_jie;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initView() {
        save.setVisibility(View.VISIBLE);
        save.setText(getString(R.string.save));
        // The stored mark is copied in only for a logged-in user whose mark is non-empty.
        if (mApp.isLogin() && !TextUtils.isEmpty(mApp.mUserInfo.mark)) {
            introduce.setText(mApp.mUserInfo.mark);
        }
        // Sets the counter for the starting text, and mTextWatch updates it after each edit; for
        // example, a 12-character mark shows 12/50.
        charNum.setText(introduce.getText().toString().length() + "/50");
        save.setOnClickListener(this);
        mBackBtn.setOnClickListener(this);
        introduce.addTextChangedListener(mTextWatch);
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int requestType) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.personal_signature);
    }

    @Override
    public void onClick(View v) {
        if (save == v) {
            invokeUpdateJiaJie();
        } else if (mBackBtn == v) {
            editPagePrompt();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // The back key raises the same confirmation dialog as the back button.
            editPagePrompt();
        }
        return false;
    }

    public void editPagePrompt() {
        new MaterialDialog.Builder(mActivity).content(R.string.edit_page_prompt)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                }).show();
    }

    private void invokeUpdateJiaJie() {
        String mark = introduce.getText().toString();
        // An empty signature is rejected with a toast before any dialog or request.
        if (TextUtils.isEmpty(mark)) {
            ToastUtils.showShort(getString(R.string.enter_personal_signature));
            return;
        }
        showDialog();
        Map<String, String> param = new HashMap<>(10);
        param.put("mark", mark);
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v6.5/index.php/manage/changeUserInfo", param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.v(jsonObject.toString());
                try {
                    // A reply without an integer code throws JSONException, which is caught
                    // without a message; the finally block still closes the dialog.
                    int code = jsonObject.getInt("code");
                    // On code 0 the app's user info is refreshed, a toast is shown and the screen
                    // closes; otherwise the server's message is toasted and the screen stays open.
                    if (code == 0) {
                        mApp.refreshUserInfo();
                        ToastUtils.showShort(getString(R.string.update_successful));
                        finish();
                    } else {
                        ToastUtils.showShort(jsonObject.getString("message"));
                    }
                } catch (JSONException e) {

                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only closes the progress dialog and shows no message.
                cancelDialog();
            }
        }));
    }

    /**
     * For example, typing "hi" shows 2/50 and turns save red, while clearing the box shows 0/50
     * and turns it black.
     */
    private TextWatcher mTextWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            charNum.setText(s.length() + "/50");
            if (s.length() == 0) {
                save.setTextColor(Color.BLACK);
            } else {
                save.setTextColor(Color.RED);
            }


        }
    };
}
