/*
 * Shows a room's details and collects the guest's contact data and stay dates, then submits a room
 * order to the server. initData reads the Room and a price prefix from the launching Intent.
 * initView binds the views, fills them from that Room, wires two date pickers that write
 * yyyy-MM-dd text into the date labels, and registers the click handlers. Tapping submit checks
 * the agreement box, the login state and the required fields before posting the form. On success
 * it opens the order detail screen with the returned order id and closes this one, while the two
 * agreement links open pages in a web view.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pickerview.TimePopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.ImageViewPageAdapter;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.OrderResult;
import com.braredex.norbeza.model.bean.Room;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.AutoScrollViewPager;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class LiuXue_QueDDingdanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * Room passed in under the "object" extra; initView dereferences it without a null check, so
     * the launching Intent must carry it.
     */
    Room mItem;
    /**
     * Text placed in front of the amount in the price label, read from the "object1" extra.
     */
    String sign;

    TextView textView30 ;
    AutoScrollViewPager viewpager ;
    TextView title ;
    TextView des ;
    TextView name ;
    TextView zhuqi ;
    TextView textView35 ;
    TextView ruzhuriqi ;
    TextView textView37 ;
    TextView tuifangriqi ;
    TextView price ;
    EditText xing ;
    EditText ming ;
    EditText email ;
    EditText phone ;
    EditText qq ;
    EditText wx ;
    ImageView inpic ;
    TextView intxt ;
    RelativeLayout in ;
    TextView names ;
    ImageView outpic ;
    TextView outtxt ;
    RelativeLayout out ;
    TextView names1 ;
    EditText beizhu ;
    CheckBox check ;
    TextView ystk ;
    TextView textView5 ;
    TextView yhxy ;
    Button commit ;
    ScrollView scrollView4 ;
    /**
     * Date pickers for check-in and check-out; each writes the chosen day into intxt or outtxt,
     * and onClick later sends those labels' text as fromDate and toDate.
     */
    private TimePopupWindow inTime ;
    private TimePopupWindow outTime ;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_queding_dingdan_info);
    }

    @Override
    public void initData() {
        mMiddleView.setText("确定订单信息");
        // Both extras are read once here, and initView relies on mItem already being set when it
        // runs.
        if (getIntent() != null) {
            mItem=getIntent().getParcelableExtra("object");
            sign=getIntent().getStringExtra("object1");
        }
    }

    @Override
    public void firstRequest(int mState) {
        String url = MyConstants.BASE_URL;
        Map<String, String> params = new HashMap<String, String>();
        params.put("url", "");
        MyJsonObjectRequest mRequest = new MyJsonObjectRequest(url + "", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                BaseData mData = new BaseData().parserSelf(response);
                // A nonzero code in the parsed BaseData counts as a failure and its message is
                // toasted; a zero code leads to no further action.
                if (mData.code != 0) {
                    ToastFactory.showToast(mContext, mData.message);
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, "网络异常");
            }
        });

        mApplication.addToRequestQueue(mRequest);
    }

    @Override
    public void onClick(View v) {

        // Checks run in a fixed order: the agreement box first, then login, then field validation,
        // so a user who unticked the box never reaches the login prompt or validation.
        if(v==commit)
        {
            if(!check.isChecked())
            {
                ToastFactory.showToast(mContext,"请同意协议和条款");
                return;
            }
            if(!mApplication.isLogin())
            {
                // When the user is not logged in, the login screen is opened and no order request
                // is built.
                mApplication.toLoginView(mContext);
            }
            else
            {


                // Values are read at tap time; qq, wechat and notes are optional and are sent as
                // empty strings when blank, and the date labels are not validated, so whatever
                // text they hold is sent.
                final String xingString=xing.getText().toString();
                final String mingString=ming.getText().toString();
                final String emailString=email.getText().toString();
                final String qqString=qq.getText().toString();
                final String wxString=wx.getText().toString();
                final String phoneString=phone.getText().toString();
                final String inString=intxt.getText().toString();
                final String outString=outtxt.getText().toString();
                final String beizhuString=beizhu.getText().toString();

                // Validation stops at the first failure, in the order surname, given name, email,
                // phone presence and then phone format via StringUtils.isPhone; email is only
                // checked for emptiness.
                if(TextUtils.isEmpty(xingString))
                {
                    ToastFactory.showToast(mContext,"姓不能为空");
                    return;
                }else if(TextUtils.isEmpty(mingString))
                {
                    ToastFactory.showToast(mContext,"名不能为空");
                    return;
                }else if(TextUtils.isEmpty(emailString))
                {
                    ToastFactory.showToast(mContext,"邮箱不能为空");
                    return;
                }else if(TextUtils.isEmpty(phoneString))
                {
                    ToastFactory.showToast(mContext,"联系电话不能为空");
                    return;
                }else if(!StringUtils.isPhone(phoneString))
                {
                    ToastFactory.showToast(mContext,"电话号码格式不正确");
                    return;
                }
                // The keys are the field names the order endpoint reads; roomId comes from the
                // Room passed in, not from the form.
                Map<String,String> params=new HashMap<String,String >();
                params.put("roomId",mItem.id);
                params.put("surname",xingString);
                params.put("givenname",mingString);
                params.put("email",emailString);
                params.put("qq",qqString);
                params.put("wechat",wxString);
                params.put("phoneNumber",phoneString);
                params.put("fromDate",inString);
                params.put("toDate",outString);
                params.put("notes",beizhuString);

                MyJsonObjectRequest mRequest=new MyJsonObjectRequest(MyConstants.BASE_URL+"/wechatapp/House/createRoomOrder", params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {

                            // Parsed with Gson into OrderResult so that data.orderId can be read;
                            // a malformed body, or a missing data object on success, throws into
                            // the catch below and shows the json error toast.
                            OrderResult mData=new Gson().fromJson(response.toString(), OrderResult.class);
                            if(mData.code==0)
                            {
                                Intent intent=new Intent(mContext,MeDingDanXQActivity.class);
                                // CLEAR_TOP removes any activities above an existing order-detail
                                // instance in the task, and finish() keeps this form off the back
                                // stack after a successful order.
                                intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                intent.putExtra("object",mData.data.orderId);
                                startActivity(intent);
                                finish();
                                ToastFactory.showToast(mContext,mData.message);
                            }
                            else
                            {
                                ToastFactory.showToast(mContext,mData.message);
                            }
                        }
                        catch (Exception e)
                        {
                            ToastFactory.showToast(mContext,"json解析错误");
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(mContext,"网络异常");
                    }
                });
                mApplication.addToRequestQueue(mRequest);
            }
        }
        else if(yhxy==v)
        {
            // The user agreement and the privacy clause open in WebViewActivity, with the page
            // address passed as the "url" extra.
            Intent intent =new Intent(this,WebViewActivity.class);
            intent.putExtra("url","http://app.example/index.php/wechatapp/House/userAgreement");
            startActivity(intent);
        }
        else if(ystk==v)
        {
            Intent intent =new Intent(this,WebViewActivity.class);
            intent.putExtra("url","http://app.example/index.php/wechatapp/House/privacyClause");
            startActivity(intent);

        }
    }

    @Override
    public void initView() {
        textView30 = (TextView) findViewById(R.id.textView30);

        viewpager = (AutoScrollViewPager) findViewById(R.id.view_pager);
        title = (TextView) findViewById(R.id.title);
        des = (TextView) findViewById(R.id.des);
        name = (TextView) findViewById(R.id.name);
        zhuqi = (TextView) findViewById(R.id.zhuqi);
        textView35 = (TextView) findViewById(R.id.textView35);
        ruzhuriqi = (TextView) findViewById(R.id.ruzhuriqi);
        textView37 = (TextView) findViewById(R.id.textView37);
        tuifangriqi = (TextView) findViewById(R.id.tuifangriqi);
        price = (TextView) findViewById(R.id.price);
        xing = (EditText) findViewById(R.id.xing);
        ming = (EditText) findViewById(R.id.ming);
        email = (EditText) findViewById(R.id.email);
        phone = (EditText) findViewById(R.id.phone);
        qq = (EditText) findViewById(R.id.qq);
        wx = (EditText) findViewById(R.id.wx);
        inpic = (ImageView) findViewById(R.id.in_pic);
        intxt = (TextView) findViewById(R.id.in_txt);
        in = (RelativeLayout) findViewById(R.id.in);
        names = (TextView) findViewById(R.id.textView40);

        outpic = (ImageView) findViewById(R.id.out_pic);
        outtxt = (TextView) findViewById(R.id.out_txt);
        out = (RelativeLayout) findViewById(R.id.out);
        names1 = (TextView) findViewById(R.id.textView41);

        beizhu = (EditText) findViewById(R.id.beizhu);
        check = (CheckBox) findViewById(R.id.check);
        ystk = (TextView) findViewById(R.id.ystk);
        textView5 = (TextView) findViewById(R.id.textView5);
        yhxy = (TextView) findViewById(R.id.yhxy);
        commit = (Button) findViewById(R.id.commit);
        scrollView4 = (ScrollView) findViewById(R.id.scrollView4);

        // The pager only gets an adapter and starts scrolling when the first image entry is
        // non-empty; otherwise it is left without one.
        if(mItem.imglist!=null&&mItem.imglist.size()>0&&!TextUtils.isEmpty(mItem.imglist.get(0)))
        {
            viewpager.setAdapter(new ImageViewPageAdapter(mActivity,mItem.imglist).setInfiniteLoop(true));
            viewpager.setInterval(2000);
            viewpager.startAutoScroll();
        }
        title.setText(mItem.roomtype);
        des.setText(mItem.description);
        name.setText(mItem.title);
        zhuqi.setText(mItem.date);
        ruzhuriqi.setText(mItem.datefrom);
        tuifangriqi.setText(mItem.dateto);
        // For example, sign "$" and amount 300 give "$300(每人价格)".
        price.setText(sign+mItem.amount+"(每人价格)");
        //实例化TimePopupWindow
        inTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        //设置回调监听
        inTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                intxt.setText(getTime(date));
            }
        });
        in.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Each picker opens at the bottom of the scroll view and starts at the current
                // date, not at the day picked before.
                inTime.showAtLocation(scrollView4, Gravity.BOTTOM, 0, 0,
                        new Date());
            }
        });


        //实例化TimePopupWindow
        outTime = new TimePopupWindow(this, TimePopupWindow.Type.YEAR_MONTH_DAY);
        //设置回调监听
        outTime.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {

            @Override
            public void onTimeSelect(Date date) {
                outtxt.setText(getTime(date));
            }
        });
        out.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                outTime.showAtLocation(scrollView4, Gravity.BOTTOM, 0, 0,
                        new Date());
            }
        });

        yhxy.setOnClickListener(this);
        ystk.setOnClickListener(this);
        commit.setOnClickListener(this);
        // The box starts checked, so the agreement check in onClick only blocks users who untick
        // it.
        check.setChecked(true);

    }
    /**
     * Formats with month and day padded to two digits; a new SimpleDateFormat is made per call, so
     * no formatter instance is shared between callers.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
        return format.format(date);
    }
}
