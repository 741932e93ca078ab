/*
 * Edits a group's announcement. The current text and the group id come in as the "object" and
 * "object1" extras, and Save posts groupId and announcement to updateGroupInfo. A code-0 reply
 * returns RESULT_OK with the new text and finishes; any other code shows the server's message and
 * keeps the page open. The back button and the hardware back key both ask for confirmation before
 * leaving, and a text watcher colours Save by whether the field is empty.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.NonNull;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.KeyEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;
import java.util.Timer;
import java.util.TimerTask;

import org.json.JSONObject;

public class SetGroupNoticeActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.et_notice)
    EditText etNotice;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.previewBtn)
    TextView save;

    private String strNotice;
    private String groupId = "";
    private String announcement;


    @Override
    protected int getLayoudId() {
        return R.layout.activity_set_group_notice;
    }

    @Override
    public void initData() {
        strNotice = getIntent().getStringExtra("object");
        groupId = getIntent().getStringExtra("object1");
    }

    @Override
    public void initView() {
        save.setVisibility(View.VISIBLE);
        save.setText(getString(R.string.save));
        // The starting text is filled in only when StringUtils.isKong(strNotice) is false.
        if (!StringUtils.isKong(strNotice)) {
            etNotice.setText(strNotice);
        }
        backBtn.setOnClickListener(this);
        save.setOnClickListener(this);
        etNotice.addTextChangedListener(mTextWatch);
        etNotice.setFocusable(true);
        etNotice.setFocusableInTouchMode(true);
        etNotice.requestFocus();
        // The keyboard is requested 200 ms later on the Timer's own thread, after focus has been
        // requested above.
        Timer timer = new Timer();
        timer.schedule(new TimerTask() {
            @Override
            public void run() {
                InputMethodManager inputManager = (InputMethodManager) SetGroupNoticeActivity.this.getSystemService(INPUT_METHOD_SERVICE);
                inputManager.showSoftInput(etNotice, 0);
            }
        }, 200);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.groups_notice);
    }

    @Override
    public void firstRequest(int action) {
        // action is not read. The text is read when Save is clicked and kept in announcement so
        // that the response handler can send it back.
        announcement = etNotice.getText().toString();

        // When isKong reports the text empty, a toast is shown and no dialog or request is
        // started.
        if (StringUtils.isKong(announcement)) {
            ToastUtils.showShort(getString(R.string.group_notice_null_str));
            return;
        }
        Map<String, String> params = new HashMap<String, String>(10);
        params.put("groupId", groupId);
        params.put("announcement", announcement);
        showDialog();
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/app6.5/index.php/wechatapp/group/updateGroupInfo",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.v(jsonObject.toString());
                try {
                    Gson gson = new Gson();
                    BaseData base = gson.fromJson(jsonObject.toString(), BaseData.class);
                    // Any exception while parsing or reading the code is caught and ignored;
                    // finally still closes the dialog.
                    if (base.code == 0) {
                        ToastUtils.showShort(getString(R.string.update_successful));
                        // The new text is put back under "object" on the launching intent.
                        setResult(RESULT_OK, getIntent().putExtra("object", announcement));
                        finish();
                    } else {
                        ToastUtils.showShort(base.message);
                    }
                } catch (Exception e) {
                } finally {
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network error only closes the dialog, leaving the text in place for another
                // try.
                cancelDialog();
            }
        }));
    }

    private TextWatcher mTextWatch = new TextWatcher() {
        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void beforeTextChanged(CharSequence s, int start, int count,
                                      int after) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            if (s.length() == 0) {
                // Opaque black while there is no text, opaque red once there is any.
                save.setTextColor(0xff000000);
            } else {
                save.setTextColor(0xffff0000);
            }
        }
    };

    @Override
    public void onClick(View v) {
        // Views are matched by reference against the bound fields.
        if (backBtn == (v)) {
            editPagePrompt();
        } else if (save == (v)) {
            firstRequest(0);
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        switch (keyCode) {
            case KeyEvent.KEYCODE_BACK:
                editPagePrompt();
                break;
            default:
                break;
        }
        // false is returned for every key, so the event is reported as not handled; for back, the
        // prompt is shown first.
        return false;
    }

    public void editPagePrompt() {
        // Confirm finishes without saving, and Cancel only closes the dialog.
        new MaterialDialog.Builder(mActivity)
                .content(R.string.edit_page_prompt)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                }).show();
    }
}
