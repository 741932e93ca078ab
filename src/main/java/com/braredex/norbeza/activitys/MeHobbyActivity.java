/*
 * Shows two preference check boxes, smoking and keeping a pet, and saves both to the server.
 * initView fills the boxes from the cached user info when logged in, then routes clicks on the two
 * row containers and the save button to onClick. Tapping a row flips its box. Saving posts both
 * flags and keeps a progress dialog up until a reply or error arrives. On code 0 it refreshes the
 * user info, shows a toast and closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.bean.UserInfo;

import java.util.HashMap;
import java.util.List;

import org.json.JSONException;
import org.json.JSONObject;

public class MeHobbyActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.checkbox_smoke)
    CheckBox checkboxSmoke;
    @BindView(R.id.container_smoke)
    LinearLayout containerSmoke;
    @BindView(R.id.checkbox_keep_pet)
    CheckBox checkboxKeepPet;
    @BindView(R.id.container_keep_pet)
    LinearLayout containerKeepPet;
    @BindView(R.id.btn_save)
    Button btnSave;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_me_hobby;
    }

    @Override
    public void initData() {

    }

    @Override
    public void firstRequest(int index) {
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
        if (mApp.isLogin()) {
            // Code "1" checks the smoke box and "2" the pet box; other codes are skipped. Boxes
            // are only ever set checked here, so an absent code leaves its box as the layout set
            // it.
            List<UserInfo.FavouriteListEntity> favourites = mApp.mUserInfo.favouriteList;
            for (UserInfo.FavouriteListEntity favouriteListEntity : favourites) {
                switch (favouriteListEntity.favourite) {
                    case "1":
                        checkboxSmoke.setChecked(true);
                        break;
                    case "2":
                        checkboxKeepPet.setChecked(true);
                        break;
                }
            }
        }
        containerSmoke.setOnClickListener(this);
        containerKeepPet.setOnClickListener(this);
        btnSave.setOnClickListener(this);
    }


    @Override
    public String getTitleString() {
        return getString(R.string.xihao_text_activity_me_ziliao);
    }

    @Override
    public void onClick(View v) {
        // Views are compared by identity against the bound fields. Clicking the whole row, not
        // only the box, flips the box.
        if (containerSmoke == v) {
            checkboxSmoke.setChecked(!checkboxSmoke.isChecked());
        } else if (containerKeepPet == v) {
            checkboxKeepPet.setChecked(!checkboxKeepPet.isChecked());
        } else if (btnSave == v) {
            invokeSaveHobby();
        }
    }

    private void invokeSaveHobby() {
        HashMap<String, String> map = new HashMap<>(10);
        showDialog();
        // Both keys are always sent, as "1" when checked and "0" when not. For example, smoke
        // checked and pet unchecked sends favourite[1]=1 and favourite[2]=0.
        map.put("favourite[1]", checkboxSmoke.isChecked() ? "1" : "0");
        map.put("favourite[2]", checkboxKeepPet.isChecked() ? "1" : "0");
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.housing-app.example/app6.5/index.php/manage/changeFavourite", map, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                try {
                    int code = response.getInt("code");
                    if (code == 0) {
                        mApp.refreshUserInfo();
                        ToastUtils.showShort(getString(R.string.update_successful));
                        finish();
                    } else {
                        ToastUtils.showShort(response.getString("message"));
                    }
                } catch (JSONException e) {

                } finally {
                    // The dialog closes here on success, on a non-zero code and on a JSON parse
                    // failure alike. The error listener below closes it when the request itself
                    // fails.
                    cancelDialog();
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
            }
        });
        // Volley runs the request off the main thread and delivers both listeners on the main
        // thread, so they may touch views directly.
        mApp.addToRequestQueue(request);
    }
}
