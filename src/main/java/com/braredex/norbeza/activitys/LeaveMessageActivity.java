/*
 * Shows a message form made of fkName, fkPhone, fkEmail and fkYijian plus a phoneQuhao selector,
 * and posts it to the server once it passes local checks. initView binds the views and sets the
 * default phoneQuhao text and tag. Tapping phoneQuhao opens PhoneQuhaoActivity, and a QuHaoEvent
 * received in onEventMainThread replaces both the shown text and the tag. sendFk reads the form,
 * validates it, sends it with the id taken from the intent, and closes the screen when the server
 * answers with code 0.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.QuHaoEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.QuHaoData;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LeaveMessageActivity extends BaseActivity implements View.OnClickListener{

    @Bind(R.id.imageView4)
    ImageView imageView4;
    @Bind(R.id.fk_name)
    EditText fkName;
    @Bind(R.id.phone_quhao)
    TextView phoneQuhao;
    @Bind(R.id.phone_quhao_layout)
    LinearLayout phoneQuhaoLayout;
    @Bind(R.id.fk_phone)
    EditText fkPhone;
    @Bind(R.id.fk_email)
    EditText fkEmail;
    @Bind(R.id.fk_yijian)
    EditText fkYijian;
    @Bind(R.id.fk_send)
    Button fkSend;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    /**
     * Sent as "hid" with the message; initData replaces it with the intent's "object" extra, which
     * is null if the intent lacks that extra.
     */
    String id = "";

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_leave_message);

    }

    @Override
    public void initData() {
        id = getIntent().getStringExtra("object");
    }

    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;

    @Override
    public void initView() {
        // Fields marked @Bind stay null until this call, so nothing may touch them earlier.
        ButterKnife.bind(this);

        phoneQuhao.setOnClickListener(this);
        fkSend.setOnClickListener(this);

        // The text is only for display; the tag holds the value that sendFk sends as countryCode,
        // and onEventMainThread keeps both in step.
        phoneQuhao.setText(getString(R.string.area_code_default));
        phoneQuhao.setTag("+86");
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.online_message);
    }

    @Override
    public void onClick(View view) {
        // Views are matched by identity against the bound fields; clicks from any other view do
        // nothing.
        if(fkSend == view){
            sendFk();
        }else if(view == phoneQuhao){
            startActivity(new Intent(this, PhoneQuhaoActivity.class));
        }
    }

    public void sendFk(){
        Map<String, String> params = new HashMap<String, String>();
        String name = fkName.getText().toString();
        String contact = fkPhone.getText().toString();
        String email = fkEmail.getText().toString();
        String comment = fkYijian.getText().toString();
        // The tag must not be null here; initView sets it in the same call that installs this
        // click listener, so it is present before any click.
        String countryCode = phoneQuhao.getTag().toString().trim();
        // Checks run in a fixed order, and the first failing one shows its toast and returns
        // without sending anything: name, then contact or email, then comment, then the format of
        // whichever of phone and email was filled in.
        if (StringUtils.isKong(name)) {
            ToastFactory.showToast(mContext,
                    getString(R.string.username_cant_be_empty));
            return;
        } else if (StringUtils.isKong(contact) && StringUtils.isKong(email)) {
            ToastFactory.showToast(mContext,
                    getString(R.string.toast2_text_XQBuyNewHouseActivity));
            return;
        }else if (StringUtils.isKong(comment)) {
            ToastFactory.showToast(mContext,
                    getString(R.string.toast3_text_XQBuyNewHouseActivity));
            return;
        } else if (!StringUtils.isKong(contact) && !StringUtils.isPhone(contact)) {
            ToastFactory.showToast(mContext,
                    getString(R.string.toast4_text_XQBuyNewHouseActivity));
            return;
        }else if(!StringUtils.isKong(email) && !StringUtils.isEmail(email)){
            ToastFactory.showToast(mContext, getString(R.string.toast5_text_XQBuyNewHouseActivity));
            return;
        }
        // A contact or email left empty is still sent, as whatever string the field held.
        params.put("hid",id);
        params.put("name",name);
        params.put("contact",contact);
        params.put("email",email);
        params.put("comment",comment);
        params.put("countryCode",countryCode);

        // The waiting dialog opened here is dismissed on every listener path below: success,
        // server error, parse failure and network error alike.
        showDialog(getString(R.string.waiting));
        MyJsonObjectRequest mRequest = new MyJsonObjectRequest(
                "https://api.rental.example/v3.7/index.php/wechatapp/House/houseQuery", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String json = response.toString();
                        MMLog.v(json);
                        try {
                            NoDataResult mData = new Gson().fromJson(
                                    response.toString(), NoDataResult.class);
                            // Code 0 clears the form, shows the server's message and closes the
                            // screen; any other code shows the message and keeps the input for
                            // another try.
                            if (mData.code == 0) {
                                fkName.setText("");
                                fkPhone.setText("");
                                fkEmail.setText("");
                                fkYijian.setText("");
                                ToastFactory.showToast(mContext, mData.message);
                                cancelDialog();
                                finish();
                            } else {
                                ToastFactory.showToast(mContext, mData.message);
                                cancelDialog();
                            }
                        } catch (Exception e) {
                            ToastFactory.showToast(mContext,
                                    getString(R.string.json_error));
                            cancelDialog();
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Any Volley error, including a timeout or a non-success HTTP status, gets the
                // same network toast.
                ToastFactory.showNetToast(mContext);
                cancelDialog();
            }
        });
        // The request runs only once it is in the application's queue; both listeners are called
        // later, not during sendFk.
        mApplication.addToRequestQueue(mRequest);

    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        // Other event types are ignored; a QuHaoEvent sets the label to country_name_cn followed
        // by country_code in parentheses, and country_code alone becomes the tag read by sendFk.
        if(mEvent instanceof QuHaoEvent){
            QuHaoData.ListEntity listEntity = ((QuHaoEvent)mEvent).listEntity;
            phoneQuhao.setText(listEntity.country_name_cn + "(" + listEntity.country_code + ")");
            phoneQuhao.setTag(listEntity.country_code);
        }
    }
}
