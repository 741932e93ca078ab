/*
 * Lets the user rate an order on three star bars, write a comment and attach photos, then posts it
 * all to the submitComment endpoint. initData copies the order's extras from the launching intent,
 * and initView shows them and wires the bars, whose listeners store each rating as a whole-number
 * string. Photos reach the grid adapter when the inherited upload flow calls upImageSuccess, and a
 * PhotoDeleteEvent replaces the list; a PhotoDialogEvent opens the album/camera chooser.
 * Submitting is refused while any score is still "0", and the submit view stays unclickable until
 * the request fails or returns a non-zero code.
 */
package com.braredex.norbeza.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Typeface;
import android.net.Uri;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.serviceratingbar.BaseRatingBar;
import com.serviceratingbar.ScaleRatingBar;
import com.braredex.norbeza.R;
import com.braredex.norbeza.UpImageBaseActivity;
import com.braredex.norbeza.adapters.UpImageAdapter;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PhotoDeleteEvent;
import com.braredex.norbeza.events.PhotoDialogEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MyGridView;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.IdentityHashMap;
import java.util.LinkedList;
import java.util.List;

import org.json.JSONObject;

public class ServiceRatingActivity extends UpImageBaseActivity implements View.OnClickListener{
    @BindView(R.id.scaleratingbar1)
    ScaleRatingBar scaleratingbar1;
    @BindView(R.id.image_grid_view)
    MyGridView imageGridView;
    @BindView(R.id.tv_order_no)
    TextView tvOrderNo;
    @BindView(R.id.tv_school)
    TextView tvSchool;
    @BindView(R.id.pic)
    MySimpleDraweeView pic;
    @BindView(R.id.tv_name)
    TextView tvName;
    @BindView(R.id.scaleratingbar2)
    ScaleRatingBar scaleratingbar2;
    @BindView(R.id.scaleratingbar3)
    ScaleRatingBar scaleratingbar3;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;
    @BindView(R.id.myScrollview)
    ScrollView myScrollview;
    @BindView(R.id.tv_order_status)
    TextView tvOrderStatus;
    private UpImageAdapter upImageAdapter;
    /**
     * Empty lists handed to the adapter in initView as its starting photo and photo-size data.
     */
    private LinkedList<String> mImgList = new LinkedList<>();
    private LinkedList<String> mImgSizeList = new LinkedList<>();
    public String oppSfId = "";
    public String status;
    public String orderid = "";
    public String school = "";
    public String img = "";
    public String name = "";
    /**
     * Each score stays "0" until its bar reports a rating, and onClick treats "0" as not yet
     * rated.
     */
    public String attitudeScore = "0";
    public String abilityScore = "0";
    public String respondScore = "0";

    @Override
    protected int getLayoudId() {
        return R.layout.activity_service_rating;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Any extra absent from the intent makes its field null, replacing the "" default.
        oppSfId = intent.getStringExtra("oppSfId");
        orderid = intent.getStringExtra("orderid");
        school = intent.getStringExtra("school");
        img = intent.getStringExtra("img");
        name = intent.getStringExtra("name");
        status = intent.getStringExtra("status");
    }

    @Override
    public void initView() {
        myScrollview.smoothScrollTo(0, 20);
        // Maps the status code to a label, e.g. "101" shows orderlist_str2; a code not listed here
        // leaves the label as the layout set it. TextUtils.equals copes with a null status.
        if(TextUtils.equals(status,"1")){
            tvOrderStatus.setText(getString(R.string.constant_type1_house_pay_result));
        }else if(TextUtils.equals(status,"2")){
            tvOrderStatus.setText(getString(R.string.constant_type2_house_pay_result));
        }else if(TextUtils.equals(status,"100")){
            tvOrderStatus.setText(getString(R.string.orderlist_str1));
        }else if(TextUtils.equals(status,"101")){
            tvOrderStatus.setText(getString(R.string.orderlist_str2));
        }else if(TextUtils.equals(status,"102")){
            tvOrderStatus.setText(getString(R.string.orderlist_str3));
        }else if(TextUtils.equals(status,"10")){
            tvOrderStatus.setText(R.string.to_evaluation);
        }else if(TextUtils.equals(status,"4")){
            tvOrderStatus.setText(getString(R.string.tuikuan_success));
        }else if(TextUtils.equals(status,"7")){
            tvOrderStatus.setText(getString(R.string.constant_type7_house_pay_result));
        }
        // The order number is shown, in bold, only when oppSfId is present; otherwise the view is
        // left untouched.
        if(!StringUtils.isEmpty(oppSfId)){
            tvOrderNo.setText(getString(R.string.advisory_str8) + oppSfId);
            tvOrderNo.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        }
        // Without a school the whole row is hidden rather than left blank.
        if(!StringUtils.isEmpty(school)) {
            tvSchool.setVisibility(View.VISIBLE);
            tvSchool.setText(getString(R.string.advisory_str10) + school);
        }
        else{
            tvSchool.setVisibility(View.GONE);
        }
        if(!StringUtils.isEmpty(img)) {
            pic.setImageURI(Uri.parse(img),0);
        }
        if(!StringUtils.isEmpty(name)) {
            tvName.setText(getString(R.string.advisory_str9) + name);
        }
        // The adapter has to exist before upImageSuccess, submitRating or the photo events use it,
        // so it is built here with the starting lists.
        upImageAdapter = new UpImageAdapter(mActivity);
        imageGridView.setAdapter(upImageAdapter);
        upImageAdapter.initData(mImgList,mImgSizeList);
        scaleratingbar1.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                // The float is truncated, so 3.5 stars becomes "3" and anything under one star
                // becomes "0", which counts as unrated at submit.
                attitudeScore = (int)rating + "";
            }
        });
        scaleratingbar2.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                abilityScore = (int)rating + "";
            }
        });
        scaleratingbar3.setOnRatingChangeListener(new BaseRatingBar.OnRatingChangeListener() {
            @Override
            public void onRatingChange(BaseRatingBar ratingBar, float rating) {
                respondScore = (int)rating + "";
            }
        });
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void upImageSuccess() {
        // 将上传完成的图片加入列表
        for (int i = 0; i < mImageMap.size(); i++) {
            // Index i reads entry i of both inherited maps, so each photo stays paired with its
            // size. Both are appended to the adapter's lists, and a single notifyDataSetChanged
            // afterwards redraws the grid.
            upImageAdapter.mList.add(mImageMap.get(i));
            upImageAdapter.mListSize.add(mImageSizeMap.get(i));
        }

        upImageAdapter.notifyDataSetChanged();
    }
    @Override
    public void onClick(View v) {
        if(v == tvSubmit){
            // If any of the three is still "0", a toast is shown and nothing is sent.
            if("0".equals(attitudeScore) || "0".equals(abilityScore) || "0".equals(respondScore)){
                ToastUtils.showShort(getString(R.string.advisory_str11));
                return;
            }
            submitRating(etContent.getText().toString());
            // Disabled after the request is queued so it cannot be sent twice. submitRating's
            // callbacks turn it back on for every outcome except a code-0 reply, which finishes
            // the activity.
            tvSubmit.setClickable(false);
        }

    }

    @Override
    public void selectConfirm() {

    }

    @Override
    public void setProgress(int value, long localLength, long remoteLength) {

    }

    /**
     * 显示从相册选择或拍照的选项
     */
    private void showPhotoDialog() {
        // Item 0 is the album and item 1 the camera, and the click handler below depends on this
        // order.
        CharSequence[] items = new CharSequence[] { getString(R.string.photo_album), getString(R.string.phone_camera) };

        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            public void onClick(DialogInterface dialog, int which) {
                // 判断现在的图片数量是否已达上限
                if (upImageAdapter.getData().size() >= MaxImages) {
                    ToastUtils.showShort(getString(R.string.toast9_text_AddHousePicsActivity));
                    return;
                }
                // 从相册挑选照片
                if (which == 0) {
                    // The number of photos already in the grid is passed to the picker.
                    startImagePick(upImageAdapter.getData().size());
                }
                // 拍照获取照片
                else if (which == 1) {
                    startTakePhoto();
                }
            }
        }).create().show();
    }
    private void submitRating(String content1){
        List<String> imgList = upImageAdapter.getData();
        showDialog();
        // An IdentityHashMap compares keys by reference, so each new String("imageList[]") below
        // is a separate key. Every photo therefore gets its own entry under the same name, where a
        // HashMap would keep only the last one.
        IdentityHashMap<String, String> map=new IdentityHashMap<String, String>();
        map.put("oppSfId", oppSfId);
        map.put("attitudeScore", attitudeScore + "");
        map.put("abilityScore", abilityScore + "");
        map.put("respondScore", respondScore + "");
        map.put("comment", content1 + "");
        LogUtils.v("imagurl:"+imgList.toString());
        for(int i = 0; i < imgList.size(); i++){
            map.put(new String("imageList[]"), imgList.get(i));
        }
        // orderid is sent only when StringUtils.isKong(orderid) is false.
        if(!StringUtils.isKong(orderid))
             map.put("orderid", orderid + "");
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/app6.5/index.php/wechatapp/order/submitComment",
                map ,new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                LogUtils.v(jsonObject.toString());
                // The progress dialog is closed before parsing, so it goes away whatever the reply
                // holds.
                cancelDialog();
                try {
                    Gson gson = new Gson();
                    NoDataResult result = gson.fromJson(jsonObject.toString(),NoDataResult.class);
                    // A null result, or an exception while parsing, re-enables submit without
                    // showing a toast.
                    if(result != null){
                        if(result.code == 0){
                            ToastUtils.showShort(result.message);
                            finish();
                        }else{
                            ToastUtils.showShort(result.message);
                            tvSubmit.setClickable(true);
                        }
                    }else{
                        tvSubmit.setClickable(true);
                    }
                }catch (Exception e){
                    e.printStackTrace();
                    tvSubmit.setClickable(true);
                }
            }}, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                tvSubmit.setClickable(true);
                cancelDialog();
            }
        }));
    }
    @Override
    public String getTitleString() {
        return getString(R.string.advisory_str12);
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // The base class sees the event first; only the two photo events are handled here.
        super.onEventMainThread(event);
        if (event instanceof PhotoDeleteEvent) {
            PhotoDeleteEvent deleteEvent = (PhotoDeleteEvent)event;
            // A deletion hands back the full remaining lists, which replace the adapter's data.
            upImageAdapter.initData(deleteEvent.photoList, deleteEvent.photoSizeList);
        } else if (event instanceof PhotoDialogEvent) {
            showPhotoDialog();
        }
    }
}
