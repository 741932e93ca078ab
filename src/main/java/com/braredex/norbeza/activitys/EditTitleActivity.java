/*
 * Lets the user edit a house listing's promotional title, shown capped at 25 characters, and save
 * it to the server. initData or onNewIntent reads a HouseInfo parcel and an edit status from the
 * intent. initView binds the views, pre-fills the field and attaches listeners, and
 * afterTextChanged keeps the remaining-count label and save button color in step with typing.
 * Saving posts hid and title through the application's Volley queue. On response code 0 the shared
 * houseInfo is updated and posted on the event bus before the screen closes; the back button posts
 * it as it stands.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.MyHouseEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 编辑推广信息
 *
 */
public class EditTitleActivity extends BaseActivity implements View.OnClickListener,TextWatcher{
    @Bind(R.id.backBtn)
    ImageButton back;//返回按钮
    @Bind(R.id.title)
    TextView title;//标题
    @Bind(R.id.previewBtn)
    TextView save;//完成按钮
    @Bind(R.id.inputTitle)
    EditText input;
    @Bind(R.id.remainNum)
    TextView remian;

    /**
     * Replaced by the intent's parcel in initData and onNewIntent; both the back button and a
     * successful save post this same instance on the event bus.
     */
    private HouseInfo houseInfo = new HouseInfo();
    private String hid;

    /**
     * Used both to cut an overlong existing title and to compute the remaining count, e.g. a
     * 10-character title leaves 15.
     */
    private int maxSize = 25;//最多25字
    /**
     * Defaults to 5 when the intent has no "object1" extra; only the value 2 changes the request,
     * by adding status "1".
     */
    private int status ;//房间信息编辑状态

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_title);
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        if(getIntent() != null) {
            houseInfo = getIntent().getParcelableExtra("object");
            hid = houseInfo.hid;
            status = getIntent().getIntExtra("object1", 5);
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        title.setText(getString(R.string.jumpEditTitle_text_activity_edit_houseinfo));

        save.setVisibility(View.VISIBLE);
        save.setText(getString(R.string.save));

        if (houseInfo.houseInfoResult.data.title != null) {
            // A title of 25 or more characters is cut to its first 25 in the model itself, so the
            // shortened text is what the back button posts even without saving.
            if(houseInfo.houseInfoResult.data.title.length() >= maxSize){
                houseInfo.houseInfoResult.data.title = houseInfo.houseInfoResult.data.title.substring(0,maxSize);
            }
            input.setText(houseInfo.houseInfoResult.data.title);
            // Moves the cursor to the end, then selects the whole title so the first keystroke
            // replaces it.
            input.setSelection(houseInfo.houseInfoResult.data.title.length());
            input.selectAll();
            remian.setText(getString(R.string.constant2_EditTitleActivity) +"  "+ (maxSize - houseInfo.houseInfoResult.data.title.length()) +"  "+ getString(R.string.constant3_EditAboutActivity));
        }
        back.setOnClickListener(this);
        save.setOnClickListener(this);
        input.addTextChangedListener(this);
    }

    @Override
    public void onNewIntent(Intent intent){
        super.onNewIntent(intent);
        // Stores the new intent so the getIntent calls below read its extras instead of those the
        // activity was started with.
        setIntent(intent);
        if( getIntent() != null) {
            houseInfo =  getIntent().getParcelableExtra("object");
            hid = houseInfo.hid;
            status = getIntent().getIntExtra("object1",5);
            // Refreshes the views from the new house's title, then calls CheckFirstRequest with
            // state 0.
            initView();
            CheckFirstRequest(0);
        }
    }
    @Override
    public void firstRequest(int mState) {
    }
    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.backBtn:
                MyHouseEvent myHouseEvent1 = new MyHouseEvent();
                myHouseEvent1.houseInfo = houseInfo;
                mEventBus.post(myHouseEvent1);
                finish();
                break;
            case R.id.previewBtn:
                String inputMeg = input.getText().toString();
                // Length is checked on the untrimmed text, while saveMessage trims before sending,
                // so input of only spaces is sent as an empty title.
                if (inputMeg.length() > 0) {
                    saveMessage();
                }else {
                    ToastFactory.showToast(mContext, getString(R.string.diary_content_not_empty));
                }
                break;
        }
    }
    private void saveMessage(){
        // Final so the response callback can copy it into the model after the server accepts it.
        final String inputMsg = input.getText().toString().trim();
        //创建参数表
        Map<String, String> params = new HashMap<>();
        params.put("hid", hid);
        params.put("title", inputMsg);
        if(status == 2){
            params.put("status", "1");
        }

        //post请求
        showDialog(getString(R.string.saving));
        MyJsonObjectRequest myJsonObjectRequest = new MyJsonObjectRequest("http://api.app.example/app3.7/index.php/wechatapp/customer/saveTitleAbout", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    int code = response.getInt("code");
                    if (code == 0) {
                        cancelDialog();
                        //保存成功，退出
                        ToastFactory.showToast(mContext, getString(R.string.toast18_text_IdentityAuthenticationActivity));
                        // diff is decremented only when the previous title was null or empty, so
                        // later edits of an existing title leave it unchanged.
                        if(houseInfo.houseInfoResult.data.title == null || 0 == houseInfo.houseInfoResult.data.title.length()){
                            houseInfo.houseInfoResult.data.diff--;
                        }
                        // The model changes only after code 0, so a failed save leaves houseInfo
                        // as it was.
                        houseInfo.isEdited = true;
                        houseInfo.houseInfoResult.data.title = inputMsg;
                        MyHouseEvent myHouseEvent = new MyHouseEvent();
                        myHouseEvent.houseInfo = houseInfo;
                        mEventBus.post(myHouseEvent);
                        finish();
                    } else {
                        cancelDialog();
                        ToastFactory.showToast(mContext, getString(R.string.dialog2_EditAboutActivity));
                    }
                } catch (JSONException e) {
                    cancelDialog();
                    //数据解析异常
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                cancelDialog();
                ToastFactory.showToast(mContext, getString(R.string.network_error));
            }
        });

        // Sends asynchronously; the listeners above run when the response or error arrives.
        mApplication.addToRequestQueue(myJsonObjectRequest);
    }

    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
        String inputMsg = s.toString();
        // Black marks an empty field, red any text, as a cue that saving is possible.
        if(inputMsg.length() == 0){
            save.setTextColor(Color.BLACK);
        }else {
            save.setTextColor(Color.RED);
        }
        // Recomputed from the current length on each edit, e.g. 7 characters typed shows 18
        // remaining.
        remian.setText(getString(R.string.constant2_EditTitleActivity) +"  "+ (maxSize - inputMsg.length()) +"  "+ getString(R.string.constant3_EditAboutActivity));
    }
}
