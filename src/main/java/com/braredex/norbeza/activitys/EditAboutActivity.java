/*
 * Edits a house's "about" text, with a limit of 100 characters. The launching Intent supplies a
 * HouseInfo and a status. initView fills the EditText and shows a remaining-character count, and
 * afterTextChanged keeps that count current as the user types. Saving posts hid and the trimmed
 * text to the server. On success it updates the local HouseInfo, posts a MyHouseEvent on the event
 * bus and finishes. The back button posts the HouseInfo as it is. onNewIntent reloads both extras
 * and runs initView again.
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

public class EditAboutActivity extends BaseActivity implements View.OnClickListener, TextWatcher {
    @Bind(R.id.backBtn)
    ImageButton back;

    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView save;
    @Bind(R.id.inputAbout)
    EditText input;
    @Bind(R.id.remainNum)
    TextView remian;

    /**
     * This default instance is replaced by the parcel from the Intent in initData and onNewIntent.
     */
    private HouseInfo houseInfo = new HouseInfo();;
    private String hid ;
    /**
     * Read from the "object1" extra with a default of 5; only the value 2 changes the save
     * request.
     */
    private int status;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Views are not bound here; initView binds them, and it needs this layout to be set first.
        setContentView(R.layout.activity_edit_about);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        if(getIntent()!=null){
            // The Intent must carry a HouseInfo under "object", because hid is read from it right
            // away.
            houseInfo=getIntent().getParcelableExtra("object");
            hid = houseInfo.hid;
            status=getIntent().getIntExtra("object1",5);
        }
    }

    @Override
    public void initView() {
        // Binding happens here rather than in onCreate, so no view field may be used before
        // initView runs.
        ButterKnife.bind(this);
        title.setText(getString(R.string.constant_EditAboutActivity));
        save.setVisibility(View.VISIBLE);
        save.setText(getString(R.string.save));
        if(houseInfo.houseInfoResult.data.about!=null){
            // the description is limited to 100 characters
            if(houseInfo.houseInfoResult.data.about.length() >=100){
                // The shortened text is written back into houseInfo: a 120-character about keeps
                // its first 100 characters, and that shortened value is what a back press posts.
                houseInfo.houseInfoResult.data.about = houseInfo.houseInfoResult.data.about.substring(0,100);
            }
            input.setText(houseInfo.houseInfoResult.data.about);
            // The cursor is moved to the end and then selectAll selects the whole text, so typing
            // replaces the prefill.
            input.setSelection(houseInfo.houseInfoResult.data.about.length());
            input.selectAll();
            // The count is 100 minus the current length, for example 40 characters gives "... 60
            // ...". When about is null, this label keeps its layout text.
            remian.setText(
                    getString(R.string.constant2_EditTitleActivity)+ ' ' +(100 - houseInfo.houseInfoResult.data.about.length())+ ' ' +getString(R.string.constant3_EditAboutActivity)
            );
        }
        back.setOnClickListener(this);
        save.setOnClickListener(this);
        // The watcher is registered after the prefill, so on the first initView call the setText
        // above does not trigger afterTextChanged.
        input.addTextChangedListener(this);

    }

    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent makes the getIntent calls below return this new Intent instead of the one that
        // first started the activity.
        setIntent(intent);
        if(getIntent()!=null){
            houseInfo=getIntent().getParcelableExtra("object");
            hid = houseInfo.hid;
            status=getIntent().getIntExtra("object1",5);
            // initView binds and sets listeners again, and then the first-request flow starts with
            // state 0.
            initView();
            CheckFirstRequest(0);
        }
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.previewBtn:
                String inputMeg=input.getText().toString();
                // The check uses the untrimmed text; an empty field shows a toast and sends no
                // request.
                if(inputMeg.length()>0){
                    saveMessage();
                }else{
                    ToastFactory.showToast(mContext, getString(R.string.diary_content_not_empty));
                }
                break;
            case R.id.backBtn:
                // Back sends no request and posts the current houseInfo, including any truncation
                // done in initView.
                MyHouseEvent myHouseEvent =new MyHouseEvent();
                myHouseEvent.houseInfo = houseInfo;
                mEventBus.post(myHouseEvent);
                finish();
                break;
            default:
                break;
        }
    }

private void  saveMessage(){
    String inputMsg=input.getText().toString().trim();
    Map<String, String> params = new HashMap<>();
    params.put("hid", hid);
    params.put("about", inputMsg);
    // When status is 2, the request also sends status "1"; for any other status that key is left
    // out.
    if(status ==2){
        params.put("status","1");
    }
    // Each callback below, whether success, server failure, JSON error or network error, calls
    // cancelDialog to close this dialog.
    showDialog(getString(R.string.saving));

    mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.lodging.example/api3.7/index.php/wechatapp/customer/saveTitleAbout",
                    params,
                    new Response.Listener<JSONObject>() {
                        @Override
                        public void onResponse(JSONObject response) {
                            MMLog.v(response.toString());
                            try {
                                // getInt throws JSONException when code is missing or not a
                                // number, which leads to the json_error toast.
                                int code = response.getInt("code");
                                if (code == 0) {
                                    ToastFactory.showToast(mContext, getString(R.string.toast18_text_IdentityAuthenticationActivity));
                                    cancelDialog();
                                    // filling in an empty description counts as one fewer missing item
                                    if(houseInfo.houseInfoResult.data.about == null || houseInfo.houseInfoResult.data.about.length() == 0){
                                        // diff goes down only when the about was empty before, so
                                        // with diff 3 a first save makes it 2, and editing an
                                        // existing about leaves it at 3.
                                        houseInfo.houseInfoResult.data.diff --;
                                    }
                                    // The flag and the new text are set before the event is
                                    // posted, so listeners receive the updated HouseInfo.
                                    houseInfo.isEdited = true;
                                    houseInfo.houseInfoResult.data.about=inputMsg;
                                    MyHouseEvent myHouseEvent =new MyHouseEvent();
                                    myHouseEvent.houseInfo = houseInfo;
                                    mEventBus.post(myHouseEvent);
                                    finish();
                                } else {
                                    ToastFactory.showToast(mContext, getString(R.string.dialog2_EditAboutActivity));
                                    cancelDialog();
                                }
                            } catch (JSONException e) {
                                cancelDialog();
                                ToastFactory.showToast(mContext, getString(R.string.json_error));

                            }
                        }
                    },
                    new Response.ErrorListener() {
                        @Override
                        public void onErrorResponse(VolleyError error) {
                            // A network failure leaves houseInfo unchanged and keeps the screen
                            // open.
                            ToastFactory.showToast(mContext, getString(R.string.network_error));
                            cancelDialog();
                        }
                    }));

}
    @Override
    public void beforeTextChanged(CharSequence s, int start, int count, int after) {

    }

    @Override
    public void onTextChanged(CharSequence s, int start, int before, int count) {

    }

    @Override
    public void afterTextChanged(Editable s) {
       // The save label is black while the field is empty and red otherwise.
       String inputMsg= s.toString();
        if(inputMsg.length() ==0){
            save.setTextColor(Color.BLACK);
        }else{
            save.setTextColor(Color.RED);
        }

        // The count is recomputed from the full text each time: 25 characters gives 100 - 25 = 75.
        remian.setText(
                getString(R.string.constant2_EditTitleActivity)+ ' ' +(100 -inputMsg.length())+' ' +getString(R.string.constant3_EditAboutActivity)
        );
    }
}
