/*
 * Edits one name for the caller and saves it to the server. The int extra "object2" (flag) chooses
 * the mode: 2 renames a group, and any other value saves a memo name for a customer. initData
 * reads the intent extras into fields, and initView prefills the edit box and wires the listeners.
 * A save click checks that the text is not empty, then queues a Volley request and closes the page
 * on server code 0. The back button and the back key both ask for confirmation before leaving.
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
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * The flag field drives the title, which request a save sends, and whether a result is returned to
 * the caller.
 */
public class GuanzhuInfoSetActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.backBtn)
    ImageButton mBackBtn;
    @BindView(R.id.username)
    EditText username;

    @BindView(R.id.previewBtn)
    TextView save;
    /**
     * Starting text from extra "object". It is put in the edit box only when StringUtils.isKong
     * reports it as non-empty.
     */
    private String userName;
    /**
     * Sent as "custId" by the memo-name request in firstRequest.
     */
    private String cusid;
    private String imagurl = "";
    /**
     * Sent as "groupId" by editGroupName, so it is only used when flag is 2.
     */
    private String groupId = "";
    /**
     * Read from "object2", and a missing extra gives 0. For example, 2 selects group renaming,
     * while 0 or 1 selects the memo-name request.
     */
    private int flag;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public String getTitleString() {
        // Depends on flag having been read from the intent. flag 2 gives the edit-group-name
        // title, and every other value gives the edit-memo title.
        return flag == 2 ? getString(R.string.edit_group_name_str) : getString(R.string.edit_beizhu_str);
    }

    @Override
    public void initData() {
        // Extras "object", "object1", "object3" and "object4" are strings, and "object2" is an
        // int.
        userName = getIntent().getStringExtra("object");
        cusid = getIntent().getStringExtra("object1");
        imagurl = getIntent().getStringExtra("object4");
        flag = getIntent().getIntExtra("object2", 0);
        groupId = getIntent().getStringExtra("object3");
    }

    @Override
    public void initView() {
        // The toolbar's previewBtn view is shown and relabelled so it serves as this page's save
        // button.
        save.setVisibility(View.VISIBLE);
        save.setText(getString(R.string.save));

        if (!StringUtils.isKong(userName))
            username.setText(userName);
        mBackBtn.setOnClickListener(this);
        save.setOnClickListener(this);
        // Keeps the save button's colour in step with whether the box holds any text.
        username.addTextChangedListener(mTextWatch);
    }

    @Override
    public void firstRequest(int type) {
        String remarks = username.getText().toString();
        //判断备注名称是否为空
        if (StringUtils.isKong(remarks)) {
            ToastUtils.showShort(getString(R.string.username_cant_be_empty));
            return;
        }
        Map<String, String> map = new HashMap<>(10);
        map.put("memoName", remarks);
        map.put("custId", cusid);

        // The progress dialog opened here is closed by every outcome: success, a server error
        // code, a parse failure, or a network error.
        showDialog();
        MyJsonObjectRequest request = new MyJsonObjectRequest(
                "https://api.rental-app.example/v6.5/index.php/wechatapp/manage/saveMemoName",
                map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());
                        try {
                            // The whole response is parsed with Gson. Code 0 means saved, and any
                            // other code shows the server's message and keeps the page open so the
                            // user can try again.
                            NoDataResult result = new Gson().fromJson(response.toString(), NoDataResult.class);
                            if (result.code == 0) {
                                ToastUtils.showShort(getString(R.string.update_successful));
                                finish();
                            } else {
                                ToastUtils.showShort(result.message);
                            }
                        } catch (Exception e) {

                        } finally {
                            // Runs after either branch, and also when Gson throws, so the dialog
                            // never stays up after a reply.
                            cancelDialog();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // On a network or HTTP failure the dialog closes and the page stays open
                        // with the text unchanged.
                        cancelDialog();
                    }
                });
        // The request runs asynchronously, and Volley delivers both listeners on the main thread,
        // so they can touch views and call finish.
        mApp.addToRequestQueue(request);
    }

    //检测名称变化
    private TextWatcher mTextWatch = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable editable) {
            // For example, typing "a" turns the save text red, and deleting back to empty turns it
            // black.
            save.setTextColor(editable.length() == 0 ? Color.BLACK : Color.RED);
        }
    };

    @Override
    public void onClick(View view) {
        if (mBackBtn == view) {
            editPagePrompt();
        } else if (save == view) {
            // The group path checks for an empty name here because editGroupName does not, while
            // the other path relies on firstRequest's own check.
            if (flag == 2) {
                String s = username.getText().toString();
                if (StringUtils.isKong(s)) {
                    ToastUtils.showShort(getString(R.string.username_cant_be_empty));
                    return;
                }
                editGroupName(s);
            } else
                firstRequest(FIRST);
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_xiugai_beizhu;
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            editPagePrompt();
        }
        // Returns false, so the back key press is reported as not consumed by this method.
        return false;
    }

    public void editPagePrompt() {
        // Confirm closes the page without saving, and cancel only dismisses the dialog, leaving
        // the edits in place.
        new MaterialDialog.Builder(mActivity)
                .content(R.string.edit_page_prompt)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        finish();
                    }
                })
                .show();
    }

    /**
     * Sends "groupId" and the new "name". groupName is final because the response listener reads
     * it after the request completes.
     */
    private void editGroupName(final String groupName) {

        Map<String, String> map = new HashMap<>(10);
        map.put("groupId", groupId);
        map.put("name", groupName);
        showDialog();
        MyJsonObjectRequest request = new MyJsonObjectRequest(
                "https://api.rental-app.example/v6.5/index.php/wechatapp/group/updateGroupInfo",
                map,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        LogUtils.v(response.toString());
                        try {
                            BaseData result = new Gson().fromJson(response.toString(), BaseData.class);
                            if (result.code == 0) {
                                ToastUtils.showShort(getString(R.string.update_successful));
                                // Returns RESULT_OK to the launching activity, with the new name
                                // stored under "object" in the same intent that started this page.
                                setResult(RESULT_OK, getIntent().putExtra("object", groupName));
                                finish();
                            } else {
                                ToastUtils.showShort(result.message);
                            }
                        } catch (Exception e) {

                        } finally {
                            cancelDialog();
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {

                        cancelDialog();
                    }
                });
        mApp.addToRequestQueue(request);
    }


}
