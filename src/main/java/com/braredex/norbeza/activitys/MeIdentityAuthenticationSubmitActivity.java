/*
 * Lets the user submit a photo and their real name to request identity verification under one of
 * five identity kinds, picked by the int extra "object". initData reads that extra into
 * current_identity, and initView uses the value to set the prompt texts and to wire the back,
 * add-picture and submit clicks. A picture chosen from the album or the camera goes through the
 * base class's upload, and upImageSuccess then keeps the uploaded URL from slot 0 and shows it.
 * Submit checks the picture and name, joins the ticked languages with commas, and posts the form
 * with a server identity code; on success it refreshes user info, posts an event and shows a
 * dialog that closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.braredex.norbeza.R;
import com.braredex.norbeza.UpImageBaseActivity;
import com.braredex.norbeza.dialog.LoadingDialog;
import com.braredex.norbeza.dialog.OneChoiceDialog;
import com.braredex.norbeza.events.ShenFenYanZhenEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 实名认证
 */

public class MeIdentityAuthenticationSubmitActivity extends UpImageBaseActivity implements View.OnClickListener {

    /**
     * Local identity codes, read from the "object" extra; they are not the codes sent to the
     * server, so Identity_Tourist (1) is submitted as "2".
     */
    public static final int Identity_Oversea_Student = 0;
    public static final int Identity_Tourist = 1;
    public static final int Identity_Norbeza = 2;
    public static final int Identity_Landlord = 3;
    public static final int Identity_Scholar = 4;
    /**
     * Stays -1 when no identity was given; initData and initView both finish the screen on that
     * value.
     */
    public int current_identity =  -1;
    @BindView(R.id.languange1)
    android.widget.CheckBox languange1;
    @BindView(R.id.languange2)
    android.widget.CheckBox languange2;
    @BindView(R.id.languange3)
    android.widget.CheckBox languange3;
    @BindView(R.id.input_language)
    EditText inputLanguage;
    @BindView(R.id.remark)
    android.widget.EditText remark;
    @BindView(R.id.landlord_info_layout)
    android.widget.LinearLayout landlordInfoLayout;
    @BindView(R.id.backBtn)
    ImageButton btnBack;
    /**
     * Comma-joined list of the ticked languages, rebuilt on each submit tap; it stays empty when
     * no box is ticked.
     */
    private String languageStrChecked;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void selectConfirm() {

    }

    @Override
    public void setProgress(int index, long progress, long total) {

    }

    @Override
    public void upImageSuccess() {
        // Only slot 0 is read, so an upload stored under any other key leaves the screen
        // unchanged.
        if(mImageMap.containsKey(0)){
            pic1Url = mImageMap.get(0);
            // The camera icon and centre prompt are hidden so the uploaded preview takes their
            // place in the add-picture container.
            iconCamera.setVisibility(View.INVISIBLE);
            centerTipIdentityAuthentication.setVisibility(View.INVISIBLE);
            pic1.setVisibility(View.VISIBLE);
            pic1.setImageURI(pic1Url, 5);
        }
    }

    @Override
    public void firstRequest(int requestNum) {

    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // With a null intent current_identity stays -1 and nothing happens here; the default
        // branch in initView then finishes the screen.
        if(intent != null){
            current_identity = intent.getIntExtra("object",-1);
            if( -1 == current_identity){
                finish();
            }
        }
    }

    @Override
    public void initView() {
        // Only the landlord case shows the extra landlord info layout. Any value outside 0 to 4,
        // including -1, reaches default and finishes the screen, but the listeners below are still
        // set.
        switch (current_identity){
            case Identity_Landlord:
                tipIdentityAuthentication.setText(getString(R.string.tip_landlord1));
                centerTipIdentityAuthentication.setText(getString(R.string.add_landlord));
                landlordInfoLayout.setVisibility(View.VISIBLE);
                break;
            case Identity_Tourist:
                tipIdentityAuthentication.setText(getString(R.string.tip_tourist));
                centerTipIdentityAuthentication.setText(getString(R.string.add_tourist));
                break;
            case Identity_Oversea_Student:
                tipIdentityAuthentication.setText(getString(R.string.tip_oversea_student));
                centerTipIdentityAuthentication.setText(getString(R.string.add_oversea_student));
                break;
            case Identity_Scholar:
                tipIdentityAuthentication.setText(getString(R.string.tip_scholar));
                centerTipIdentityAuthentication.setText(R.string.add_scholar);
                break;
            case Identity_Norbeza:
                tipIdentityAuthentication.setText(getString(R.string.tip_norbeza));
                centerTipIdentityAuthentication.setText(getString(R.string.add_norbeza));
                break;
            default:
                finish();
        }

        btnBack.setOnClickListener(MeIdentityAuthenticationSubmitActivity.this);
        containerAddPic.setOnClickListener(MeIdentityAuthenticationSubmitActivity.this);
        goSubmit.setOnClickListener(MeIdentityAuthenticationSubmitActivity.this);
    }

    @BindView(R.id.tip_identity_authentication)
    TextView tipIdentityAuthentication;
    @BindView(R.id.container_add_pic)
    RelativeLayout containerAddPic;
    @BindView(R.id.icon_camera)
    ImageView iconCamera;
    @BindView(R.id.center_tip_identity_authentication)
    TextView centerTipIdentityAuthentication;
    @BindView(R.id.pic1)
    MySimpleDraweeView pic1;
    @BindView(R.id.input_name)
    EditText inputName;
    @BindView(R.id.go_submit)
    TextView goSubmit;
    public LoadingDialog dialog;
    /**
     * Set only by upImageSuccess, so it stays null until an upload succeeds, and until then submit
     * stops at the picture check.
     */
    private String pic1Url;
    private String name;

    @Override
    public String getTitleString() {
        return getString(R.string.authentication);
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_me_identity_authentication_submit;
    }

    @Override
    public void onClick(View v) {
        // Clicks are told apart by comparing the view with the bound fields, so each field must be
        // the same instance that got this listener in initView.
        if(btnBack == v){
            invokeShowCancelDialog();
        }
        else if(containerAddPic == v){
            // Any exception from building or showing the chooser is caught and ignored, leaving
            // the screen as it was.
            try {
                showPhotoDialog();

            }catch (Exception e){

            }
        }
        else if(goSubmit == v){
            name = inputName.getText().toString();
            // The picture is checked before the name, so if both are missing the user sees only
            // the picture prompt.
            if(TextUtils.isEmpty(pic1Url)) {
                ToastUtils.showShort(getString(R.string.tip_identity_submit));
                return;
            }
            // The name is not trimmed, so a name of only spaces passes this check.
            if(TextUtils.isEmpty(name) || name.length() <= 0){
                ToastUtils.showShort(getString(R.string.tip2_identity_submit));
                return;
            }
            // Reset on every tap so a repeated submit does not append to the previous string.
            languageStrChecked = "";
            if(languange1.isChecked())
                languageStrChecked+=getString(R.string.constant12_IdentityAuthenticationActivity)+",";
            if(languange2.isChecked())
                languageStrChecked+=getString(R.string.constant13_IdentityAuthenticationActivity)+",";
            // The third box adds the typed text, so with boxes 1 and 3 ticked and "French" typed
            // the string becomes "<label 1>,French," before trimming; an empty field adds just
            // ",".
            if(languange3.isChecked())
                languageStrChecked+=(inputLanguage.getText().toString())+",";
            // Drops the trailing comma, giving "<label 1>,French" in the example above; with
            // nothing ticked the string stays "" and is sent empty.
            if(null != languageStrChecked && languageStrChecked.length() != 0){
                languageStrChecked = languageStrChecked.substring(0,languageStrChecked.length()-1);
            }
            invokeSubmitCheck();
        }
    }

    @Override
    public void onBackPressed() {
        invokeShowCancelDialog();
    }

    private void invokeShowCancelDialog() {
        // Only the positive button finishes the screen; the negative button just closes the dialog
        // and keeps what was entered.
        new MaterialDialog.Builder(mActivity)
                .content(R.string.confirm_cancel)
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        MeIdentityAuthenticationSubmitActivity.this.finish();
                    }
                }).show();
    }


    private void invokeSubmitCheck() {
        // The log label tells only student and tourist apart; every other identity is logged under
        // the same third label.
        LogUtils.v("author = "+(current_identity == Identity_Oversea_Student?"留学生":(current_identity == Identity_Tourist?"游客":"小居"))+",url = "+pic1Url+",name = "+name);
        // Form fields for the request: the uploaded image URL, the name, the remark, the language
        // string and, below, the identity code.
        Map<String, String> params = new HashMap<String, String>(10);
        params.put("auth_img",pic1Url);
        params.put("realName",name);
        params.put("remark",remark.getText().toString());
        params.put("language",languageStrChecked);

        // Server identity codes: student "0", Norbeza "1", tourist "2", landlord "5", scholar "6".
        // No other value reaches here, because the screen closes on anything outside 0 to 4.
        switch (current_identity){
            case Identity_Oversea_Student:
                params.put("identity","0");
                break;
            case Identity_Tourist:
                params.put("identity","2");
                break;
            case Identity_Norbeza:
                params.put("identity","1");
                break;
            case Identity_Landlord:
                params.put("identity","5");
                break;
            case Identity_Scholar:
                params.put("identity","6");
                break;
        }
        // The loading dialog shown here is cancelled by both listeners, in the success path
        // through the finally block.
        showDialog();
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.housing.example/app6.5/index.php/manage/submitAuthImg",params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.v(jsonObject.toString());
                try {
                    // Code 0 means accepted; any other code shows the server's message and keeps
                    // the screen open for another try. If "code" or "message" is absent the
                    // JSONException is caught, nothing is shown, and the dialog is still
                    // cancelled.
                    int code = jsonObject.getInt("code");
                    String message = jsonObject.getString("message");
                    if(0 == code){
                        // User info is refreshed and the event posted before the success dialog,
                        // so other screens can update while the dialog is still up.
                        mApp.refreshUserInfo();
                        mEventBus.post(new ShenFenYanZhenEvent());
                        invokeShowSubmitSuccess();
                    }else{
                        ToastUtils.showShort(message);
                    }
                } catch (JSONException e) {
                } finally {
                    cancelDialog();
                }
            }
        },new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // A network or server error only closes the loading dialog; no message is shown
                // and the inputs stay for a retry.
                cancelDialog();
            }
        }));

    }

    /**
     * 提交成功dialog
     */
    private void invokeShowSubmitSuccess() {
        // Tapping the dialog's one button finishes the screen, which ends the submit flow.
        new OneChoiceDialog(mActivity, getString(R.string.toast1_text_FeedbackActivity),
                getString(R.string.please_wait),
                getString(R.string.i_got_it),
                new OneChoiceDialog.OnClickListener() {
                    @Override
                    public void invokeOneChoice() {
                        MeIdentityAuthenticationSubmitActivity.this.finish();
                    }
                }).show();
    }
    private void showPhotoDialog(){
        // Item order matters: index 0 is the album and index 1 the camera, matching the checks on
        // which below.
        CharSequence[] items={getString(R.string.photo_album),getString(R.string.phone_camera)};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                if(which == 0){
                    startImagePick(8);
                }else if(which == 1){
                    startTakePhoto();
                }
            }
        });
        builder.create().show();
    }
}
