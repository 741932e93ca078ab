/*
 * Lets the user set two yes/no options on a rental listing, open three sub-screens for more
 * listing details, save the options to the server, or delete the listing. All steps share
 * `houseInfo`, its `hid` and two flags that mirror the check boxes. `initView` dereferences
 * `houseInfo`, so `initData` or `onNewIntent` must have set it from the "object" extra first.
 * Leaving through the back button or the key posts `houseInfo` on the event bus so other screens
 * get the latest values. Sub-screens can send a `MyHouseEvent` back, which replaces the held
 * `houseInfo`.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.events.IEvent;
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
 * 房源信息完善页面
 */

public class OtherInfoActivity extends BaseActivity implements View.OnClickListener,CompoundButton.OnCheckedChangeListener{
    @Bind(R.id.backBtn)
    ImageButton back;
    
    @Bind(R.id.title)
    TextView title;
    
    @Bind(R.id.previewBtn)
    TextView save;
    
    @Bind(R.id.check1)
    CheckBox check1;
    
    @Bind(R.id.check2)
    CheckBox check2;
    
    @Bind(R.id.more1)
    LinearLayout more1;
    
    @Bind(R.id.more2)
    LinearLayout more2;
    
    @Bind(R.id.more3)
    LinearLayout more3;
    
    @Bind(R.id.deleteHouse)
    TextView deleteHouse;
    
    private HouseInfo houseInfo;
    private String hid;
    /**
     * Mirrors `check1` and is sent as the "arrange" value, true as "1" and false as "0".
     */
    private boolean isContainPickUp;
    /**
     * Mirrors `check2` and is sent as the "furniture" value, in the same "1"/"0" form.
     */
    private boolean isContainDialy;
    
    /**
     * One event object is reused. Its `houseInfo` is set after a successful save and again just
     * before each post.
     */
    private MyHouseEvent myHouseEvent = new MyHouseEvent();
    
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_other_info);
    }
    
    @Override
    public void initData() {
        if(getIntent() != null ) {
            // The intent must carry a `HouseInfo` under "object", or reading `hid` on the next
            // line fails.
            houseInfo = getIntent().getParcelableExtra("object");
            hid = houseInfo.hid;
        } 
    }
    
    
    @Override
    public void initView() {
        ButterKnife.bind(this);
        title.setText(getString(R.string.info10_text_activity_submit_house_info));
        save.setVisibility(View.VISIBLE);
        save.setText(getString(R.string.save));
        
        // Only the exact string "1" counts as checked, so "0" or any other value leaves the box
        // clear. The flag is set directly because the change listener is attached only further
        // down.
        isContainPickUp = houseInfo.houseInfoResult.data.arrange.equals("1") ? true : false;
        check1.setChecked(houseInfo.houseInfoResult.data.arrange.equals("1") ? true : false);
        
        isContainDialy = houseInfo.houseInfoResult.data.furniture.equals("1") ? true : false;
        check2.setChecked(houseInfo.houseInfoResult.data.furniture.equals("1") ? true : false);
        
        back.setOnClickListener(this);
        save.setOnClickListener(this);
        // The listeners are attached after the initial `setChecked` calls. When `onNewIntent` runs
        // `initView` again, the listeners are already attached, so `setChecked` updates the flags
        // to the same values.
        check1.setOnCheckedChangeListener(this);
        check2.setOnCheckedChangeListener(this);
        more1.setOnClickListener(this);
        more2.setOnClickListener(this);
        more3.setOnClickListener(this);
        deleteHouse.setOnClickListener(this);
    }
    
    @Override
    public void onEventMainThread(IEvent mEvent) {
    	super.onEventMainThread(mEvent);
    	if (mEvent instanceof MyHouseEvent) {
    		// Only the held data and `hid` are replaced here. The check boxes keep their state
    		// until `initView` runs again.
    		houseInfo = ((MyHouseEvent) mEvent).houseInfo;
            hid = houseInfo.hid;
		}
    }
    
    @Override
    public void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the stored intent makes the `getIntent` call below return the new "object"
        // extra and not the one the activity started with.
        setIntent(intent);
        if(getIntent() != null ) {
            houseInfo = getIntent().getParcelableExtra("object");
            hid = houseInfo.hid;
            // Re-reads the options from the new `houseInfo` into the check boxes and flags.
            initView();
            CheckFirstRequest(0);
        }
        
    }
    
    @Override
    public void firstRequest(int mState) { }
    
    
    @Override
    public String getTitleString() {
        // 不用使用 模板BaseActivity 的title
        return null;
    }
    
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Handles only the first back event of a press, so holding the key does not post
        // repeatedly. Returning true stops the default back handling, because `finish` is called
        // here.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
        	// The posted `houseInfo` has only server-confirmed option values, because
        	// `saveMessage` writes the flags into it only on success. Unsaved box changes are not
        	// carried back.
        	myHouseEvent.houseInfo = houseInfo;
            mEventBus.post(myHouseEvent);
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }
    
    @Override
    public void onDestroy() {
        super.onDestroy();
    }
    
    @Override
    public void onClick(View v) {
        
        switch (v.getId()) {
            case R.id.backBtn:
            	// Same exit path as the hardware back key in `onKeyDown`.
            	myHouseEvent.houseInfo = houseInfo;
                mEventBus.post(myHouseEvent);
                finish();
                break;
            case R.id.more1:
                // Each sub-screen gets the current `houseInfo` under "object", the same key
                // `initData` reads.
                Intent intent1 = new Intent(mContext, AmenitiesActivity.class);
                intent1.putExtra("object", houseInfo);
                startActivity(intent1);
                break;
            case R.id.more2:
                Intent intent2 = new Intent(mContext, RentSetActivity.class);
                intent2.putExtra("object", houseInfo);
                startActivity(intent2);
                break;
            case R.id.more3:
                Intent intent3 = new Intent(mContext, RoomAndBedActivity.class);
                intent3.putExtra("object", houseInfo);
                startActivity(intent3);
                break;
            case R.id.previewBtn:
                saveMessage();
                break;
            case R.id.deleteHouse:
                // The listing is deleted only after the user confirms. Cancelling does nothing.
                new QueDingDialog(mActivity, getString(R.string.dialog_OtherInfoActivity),getString(R.string.confirm), getString(R.string.cancel), new QueDingDialog.OnClickListener() {
                    @Override
                    public void queding() {
                        deleteHouseInfo();
                    }
                    
                    @Override
                    public void cancel() { }
                }).show();
                break;
            default:
                break;
        }
    }
    
    private void deleteHouseInfo() {
        Map<String, String> params = new HashMap<>();
        // The listing is identified only by `hid`, which comes from the current `houseInfo`.
        params.put("hid", hid);
        showDialog(getString(R.string.delete));
        MyJsonObjectRequest request = new MyJsonObjectRequest("http://api.rental-app.example/app3.7/index.php/wechatapp/customer/delete", params, new Response.Listener<JSONObject>() {
            
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    int code = response.getInt("code");
                    // A code of 0 means success. The listing screen is then started, and this
                    // activity stays open behind it.
                    if (code == 0) {
                        cancelDialog();
                        ToastFactory.showToast(mContext, getString(R.string.delete_success));
                        startActivity(new Intent(mContext, FyListActivity.class));
                    } else {
                        cancelDialog();
                        // For a non-zero code, the server's "message" text is shown to the user.
                        ToastFactory.showToast(mContext, response.getString("message"));
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                // A network failure closes the progress dialog and shows a generic network error.
                ToastFactory.showToast(mContext, getString(R.string.network_error));
            }
        });
        mApplication.addToRequestQueue(request);
    }
    
    /**
     * 上传
     */
    private void saveMessage() {
        Map<String, String> params = new HashMap<>();
        params.put("hid", hid);
        // Both flags use the same "1"/"0" form that `initView` reads, so a saved checked box comes
        // back checked.
        params.put("arrange", isContainPickUp ? "1" : "0");
        params.put("furniture", isContainDialy ? "1" : "0");
        showDialog(getString(R.string.saving));
        MyJsonObjectRequest request = new MyJsonObjectRequest("http://api.rental-app.example/app3.7/index.php/wechatapp/customer/saveFurnitureArrange", params, new Response.Listener<JSONObject>() {
            
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                
                try {
                    int code = response.getInt("code");
                    if (code == 0) {
                        // Waits 500 ms before closing the progress dialog and showing the success
                        // toast.
                        Thread.sleep(500);
                        cancelDialog();
                        ToastFactory.showToast(mContext,  getString(R.string.toast18_text_IdentityAuthenticationActivity));
                        // The local copy is updated only after the server accepts the save. For
                        // example, ticking `check1` and saving gives arrange "1", which a later
                        // back press posts.
                        houseInfo.houseInfoResult.data.arrange = isContainPickUp ? "1" : "0";
                        houseInfo.houseInfoResult.data.furniture = isContainDialy ? "1" : "0";
                        myHouseEvent.houseInfo = houseInfo;
                    } else {
                        cancelDialog();
                        ToastFactory.showToast(mContext, response.getString("message"));
                    }
                } catch (JSONException e) {
                    // A response with no "code" or no "message" lands here, and it is reported as
                    // a data error.
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                    cancelDialog();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }, new Response.ErrorListener() {
            
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, getString(R.string.network_error));
                cancelDialog();
            }
        });
        
        mApplication.addToRequestQueue(request);
    }
    
    @Override
    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        // Each box updates only its own flag. The server is not called until the save button is
        // pressed.
        switch (buttonView.getId()) {
            case R.id.check1:
                isContainPickUp = isChecked;
                break;
            case R.id.check2:
                isContainDialy = isChecked;
                break;
            default:
                break;
        }
    }
    
    
}
