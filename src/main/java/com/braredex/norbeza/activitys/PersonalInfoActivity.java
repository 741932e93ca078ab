/*
 * Collects the contact details for a booking: given name, surname, area code, phone, email, QQ and
 * WeChat. The form is prefilled from SharedPreferences, and commitOrder validates the required
 * fields and saves everything back. initData reads the booking objects passed in the intent,
 * initView binds and fills the views, and commitOrder forwards those objects to the next screen
 * unless a refresh value was passed. The area code is picked in PhoneQuhaoActivity, which reports
 * back through a QuHaoEvent. A RefreshUserInfoEvent fills in confirmed account details and
 * resolves the country code against a bundled JSON asset.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.events.RefreshUserInfoEvent;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.HouseDetailResult;
import com.braredex.norbeza.model.NestDetailResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.StringReader;

public class PersonalInfoActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.contact_name)
    EditText mContactName;
    @Bind(R.id.surname)
    EditText mSurname ;
    @Bind(R.id.phone_quhao)
    TextView mPhoneQuhao;
    @Bind(R.id.contact_phone)
    EditText mContactPhone;
    @Bind(R.id.contact_email)
    EditText mContactEmail;
    @Bind(R.id.contact_qq)
    EditText mContactQq;
    @Bind(R.id.contact_wechat)
    EditText mContactWechat;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.confirm)
    Button mConfirm;
    @Bind(R.id.cancel)
    TextView mCancel;
    /**
     * The incoming booking objects are kept only so commitOrder can pass them on under the same
     * extra keys.
     */
    private HouseDetailResult mResult;
    private String payType;
    /**
     * Fully qualified class name of the next screen. When empty, commitOrder opens
     * RentHouseBookingActivity instead.
     */
    private String mClass;
    public String name;
    /**
     * These public fields hold the trimmed values read by the last commitOrder call.
     */
    public String countryCode;

    public String phone;
    public String quhao_phone;
    public String email;
    public String qq;
    public String wechat;
    public String moniker;
    public String surname;
    /**
     * When non-empty, commitOrder saves and finishes without starting another screen.
     */
    public String refresh;
    private NestDetailResult.DataBean.NestBean  nestDetail;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_personalinfo);
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initData() {
        if(getIntent()!=null){
           // Missing extras leave these fields null, and commitOrder then simply skips forwarding
           // them.
           mResult=getIntent().getParcelableExtra("object");
           payType= getIntent().getStringExtra("object1");
           refresh= getIntent().getStringExtra("object2");
           mClass= getIntent().getStringExtra("object3");
           nestDetail=getIntent().getParcelableExtra("NestDetail");
            MMLog.v(getIntent().toString());
        }
    }
    @Override
    public void initView() {
        // Binding must come first because the view fields are null until ButterKnife assigns them.
        ButterKnife.bind(this);
        mPhoneQuhao.setOnClickListener(this);
        mConfirm.setOnClickListener(this);
        mCancel.setOnClickListener(this);
        // Falls back to "+86" when no country code has been saved yet.
        mPhoneQuhao.setText((String)SharedPreferencesUtils.
                getParam(mContext, "USERINFO_COUNTRYCODE", "+86"));
        mContactName.setText((String)SharedPreferencesUtils.getParam(mContext, "USERINFO_MONIKER", ""));
        mSurname.setText((String)SharedPreferencesUtils.getParam(mContext, "USERINFO_SURNAME", ""));
        mContactPhone.setText((String)SharedPreferencesUtils.getParam(mContext, "USERINFO_PHONE", ""));
        mContactEmail.setText((String)SharedPreferencesUtils.getParam(mContext, "USERINFO_EMAIL", ""));
        mContactQq.setText((String)SharedPreferencesUtils.getParam(mContext, "USERINFO_QQ", ""));
        mContactWechat.setText((String)SharedPreferencesUtils.getParam(mContext, "USERINFO_WECHAT", ""));

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View view) {
        if (view == mPhoneQuhao) {
            Intent intent = new Intent(this, PhoneQuhaoActivity.class);
            startActivity(intent);
        } else if (view == mConfirm){
            commitOrder();
        }else if(view==mCancel){
            finish();
        }
    }

    private void commitOrder() {
        // When the area-code view shows a country name, its tag holds the code.
        countryCode = mPhoneQuhao.getTag() != null ? mPhoneQuhao.getTag().toString().trim() : mPhoneQuhao.getText().toString().trim();
        phone = mContactPhone.getText().toString().trim();
        moniker = mContactName.getText().toString().trim();
        surname = mSurname.getText().toString().trim();
        email = mContactEmail.getText().toString().trim();
        qq = mContactQq.getText().toString().trim();
        wechat = mContactWechat.getText().toString().trim();

        // Checks run in order and the first failure shows a toast and returns before anything is
        // saved. Both name fields share one message and phone and area code share another. QQ and
        // WeChat are optional.
        if (TextUtils.isEmpty(moniker)) {
            ToastFactory.showToast(getString(R.string.rent_hous_booking_hint3));
            return;
        }

        if (TextUtils.isEmpty(surname)) {
            ToastFactory.showToast(getString(R.string.rent_hous_booking_hint3));
            return;
        }

        if (TextUtils.isEmpty(phone)) {
            ToastFactory.showToast(getString(R.string.toast7_text_HomestayActivity));
            return;
        }

        if (TextUtils.isEmpty(countryCode)) {
            ToastFactory.showToast(getString(R.string.toast7_text_HomestayActivity));
            return;
        }

        if(TextUtils.isEmpty(email)){
            ToastFactory.showToast(getString(R.string.jpdingdan_hint9));
            return;

        }

        // Joined with no separator, e.g. surname "Li" and given name "Ming" give "LiMing".
        name = surname + moniker;
        // Holds only the bare phone number; the area code is saved separately under its own key.
        quhao_phone = phone;
        // Saved before navigating, so the next time this form opens, initView prefills these
        // values.
        SharedPreferencesUtils.setParam(mContext, "USERINFO_QUHAOPHONE", quhao_phone);
        SharedPreferencesUtils.setParam(mContext, "USERINFO_NAME", name);
        SharedPreferencesUtils.setParam(mContext, "USERINFO_EMAIL", email);
        SharedPreferencesUtils.setParam(mContext, "USERINFO_QQ", qq);
        SharedPreferencesUtils.setParam(mContext, "USERINFO_WECHAT", wechat);
        SharedPreferencesUtils.setParam(mContext, "USERINFO_COUNTRYCODE", countryCode);
        SharedPreferencesUtils.setParam(mContext, "USERINFO_MONIKER", moniker);
        SharedPreferencesUtils.setParam(mContext, "USERINFO_SURNAME", surname);
        SharedPreferencesUtils.setParam(mContext, "USERINFO_PHONE", phone);


        // Navigation happens only without a refresh value; in both cases this screen finishes.
        if(TextUtils.isEmpty(refresh)){
            Intent intent=new Intent();
            if(TextUtils.isEmpty(mClass)){
                intent.setClass(mActivity, RentHouseBookingActivity.class);// 租房预订界面Activity
            }else{
                // The named class is resolved within this app's own package through mActivity.
                intent.setClassName(mActivity, mClass);
            }
            if(null!=nestDetail) {
                intent.putExtra("NestDetail", nestDetail);
            }
            if(null!=mResult) {
                intent.putExtra("object", mResult);
            }
            if(null!=payType) {
                intent.putExtra("object1", payType);
            }
            startActivity(intent);
        }
        finish();
    }

    @Override
    public void onPause() {
        super.onPause();

    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if(mEvent instanceof QuHaoEvent){
            QuHaoData.ListEntity listEntity = ((QuHaoEvent) mEvent).listEntity;
            mPhoneQuhao.setText(listEntity.country_code);
            mPhoneQuhao.setTag(listEntity.country_code);
        }else if(mEvent instanceof RefreshUserInfoEvent){
            RefreshUserInfoEvent event = (RefreshUserInfoEvent) mEvent;
            UserInfo mUserInfo = event.mUserInfo;
            // Email and phone overwrite the form only when the account marks them as confirmed
            // ("1").
            if(!TextUtils.isEmpty(mUserInfo.email) && mUserInfo.emailconfirmed.equals("1")){
                mContactEmail.setText(mUserInfo.email);
            }
            if(!TextUtils.isEmpty(mUserInfo.phone) && mUserInfo.phonenumberconfirmed.equals("1")){
                mContactPhone.setText(mUserInfo.phone);
            }
            // The account username fills the given-name field only; the surname is left as it is.
            if(!TextUtils.isEmpty(mUserInfo.username)){
                mContactName.setText(mUserInfo.username);
            }

            if(!TextUtils.isEmpty(mUserInfo.countrycode) && mUserInfo.phonenumberconfirmed.equals("1")){

                InputStream is = null;
                try {
                    is =  mActivity.getAssets().open("country_quhao.json", 0);

                    // available() is taken as the full length of the asset, and the single read
                    // below is expected to fill the buffer.
                    int lenght = is.available();
                    byte[]  buffer = new byte[lenght];
                    //Read the entire resource into a local byte buffer.
                    is.read(buffer);
                    // Decoded with the platform default charset.
                    String jsonString = new String(buffer);
                    StringReader stringReader = new StringReader(jsonString);
                    Gson gson = new Gson();
                    QuHaoData quHaoData = gson.fromJson(stringReader, QuHaoData.class);
                    // A stored countrycode "44" matches the entry "+44". Chinese locales show the
                    // Chinese country name; others show e.g. "United Kingdom(+44)". The tag always
                    // gets the code, and the loop stops at the first match.
                    for(int i = 0; i < quHaoData.list.size(); i++){
                        if(quHaoData.list.get(i).country_code.equals("+" + mUserInfo.countrycode)){
                            if (mApplication.isZh()){
                                mPhoneQuhao.setText(quHaoData.list.get(i).country_name_cn);
                            }else{
                                mPhoneQuhao.setText(quHaoData.list.get(i).country_name_en + "(" + quHaoData.list.get(i).country_code + ")");
                            }
                            mPhoneQuhao.setTag(quHaoData.list.get(i).country_code);
                            break;
                        }
                    }
                    // The default label with tag "+86" is applied only when the view's text is
                    // still empty; otherwise an earlier value stays.
                    if (TextUtils.isEmpty(mPhoneQuhao.getText().toString().trim())) {
                        mPhoneQuhao.setText(getString(R.string.area_code_default));
                        mPhoneQuhao.setTag("+86");
                        MMLog.v("no phone data");
                    }

                } catch (IOException e) {
                    e.printStackTrace();
                    MMLog.v("no phone data");
                } finally {
                    if (is != null) {
                        try {
                            is.close();
                        } catch (IOException e) {
                            e.printStackTrace();
                        }
                    }
                }
            }


        }
    }
}
