/*
 * Lets the user change their username. initView fills the box with the current username for a
 * logged-in user and wires the save and back buttons. Save runs firstRequest, which sends the text
 * to changeUserName and, on a zero code, refreshes the user info and closes the screen. Back, by
 * button or key, asks for confirmation first. The text watcher only recolours the save button.
 */
package com.braredex.norbeza.activitys;

import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.Editable;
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
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class XiuGaiNiChengActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.username)
    EditText username;
    /**
     * The shared previewBtn view is reused as the save button; initView shows it and sets its
     * text.
     */
    @BindView(R.id.previewBtn)
    TextView save;
    @BindView(R.id.backBtn)
    ImageButton mBackBtn;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_xiugai_nicheng;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_XiuGaiNiChengActivity);
    }

    @Override
    public void initView() {
        save.setVisibility(View.VISIBLE);
        save.setText(getString(R.string.save));
        // Only a logged-in user gets the stored username; otherwise the box is left unchanged.
        if (mApp.isLogin()) {
            username.setText(mApp.mUserInfo.username);
        }
        mBackBtn.setOnClickListener(this);
        save.setOnClickListener(this);
        username.addTextChangedListener(mTextWatch);
    }

    @Override
    public void initData() {

    }

    /**
     * Called from onClick with 0 when save is tapped; requestType is not read.
     */
    @Override
    public void firstRequest(int requestType) {
        String nickname = username.getText().toString();
        // Here isKong decides emptiness, where the signature screen uses TextUtils.isEmpty; an
        // empty name stops with a toast before any dialog or request.
        if (StringUtils.isKong(nickname)) {
            ToastUtils.showShort(getString(R.string.username_cant_be_empty));
            return;
        }
        Map<String, String> param = new HashMap<>(10);
        param.put("username", nickname);
        showDialog();
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.rental-app.example/v6.5/index.php/wechatapp/Manage/changeUserName", param, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.v(jsonObject.toString());
                try {
                    // The reply is read through NoDataResult, so code and message come from its
                    // fields; a reply Gson cannot map ends in the empty catch, and only the dialog
                    // is closed.
                    NoDataResult result = new Gson().fromJson(jsonObject.toString(), NoDataResult.class);
                    if (result.code == 0) {
                        mApp.refreshUserInfo();
                        ToastUtils.showShort(getString(R.string.update_successful));
                        finish();
                    } else {
                        // A non-zero code keeps the screen open and toasts the server's message.
                        ToastUtils.showShort(result.message);
                    }
                } catch (Exception e) {

                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure only closes the progress dialog.
                cancelDialog();
            }
        }));
    }

    @Override
    public void onClick(View v) {
        if (mBackBtn == v) {
            editPagePrompt();
        } else if (save == v) {
            firstRequest(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The back key raises the same confirmation dialog as the back button.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            editPagePrompt();
        }
        return false;
    }

    public void editPagePrompt() {
        new MaterialDialog.Builder(mActivity)
                .content(R.string.edit_page_prompt)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        // Confirming finishes the screen without saving.
                        finish();
                    }
                }).show();
    }

    private TextWatcher mTextWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // For example, an empty box turns save black and any typed text turns it red; this
            // screen has no character counter.
            if (s.length() == 0) {
                save.setTextColor(Color.BLACK);
            } else {
                save.setTextColor(Color.RED);
            }

        }
    };
}
