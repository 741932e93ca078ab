/*
 * Shows one house listing for editing and routes each section to its own editing screen. The house
 * detail for the hid received from the starting intent is fetched with Volley, parsed with Gson
 * into the shared houseInfo, and written into the bound views, including a pager of cover images.
 * Each editing screen receives houseInfo under "object" and usually the status under "object1".
 * Event-bus callbacks replace or flag houseInfo and then fetch again. The same detail request
 * drives the first load and every refresh. Take-down, re-listing and deletion are separate
 * requests, each shown with a progress dialog.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.dialog.TwoChoiceDialog;
import com.braredex.norbeza.events.AddressSchoolEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.MyHouseEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.HouseInfoResult;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * The activity is its own click listener: initView registers it on every clickable view, and
 * onClick dispatches on the view id.
 */
public class FyEditHouseInfoActivity extends BaseActivity implements View.OnClickListener{

    /**
     * The ButterKnife binder fills these fields during initView, so they are null before that call
     * and after unbind.
     */
    @Bind(R.id.backBtn)
    ImageButton back;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView preview;
    @Bind(R.id.layout1)
    FrameLayout layout1;
    @Bind(R.id.addImg)
    MySimpleDraweeView addImg;
    @Bind(R.id.vPager)
    ViewPager viewPager;
    @Bind(R.id.houseTitle)
    TextView houseTitle;
    @Bind(R.id.jumpEditTitle)
    TextView jumpEditTitle;
    @Bind(R.id.houseDes)
    TextView houseDes;
    @Bind(R.id.jumpEditAbout)
    TextView jumpEditAbout;
    @Bind(R.id.priceType)
    TextView priceType;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.more1)
    LinearLayout more1;
    @Bind(R.id.more2)
    LinearLayout more2;
    @Bind(R.id.more3)
    LinearLayout more3;
    @Bind(R.id.more4)
    LinearLayout more4;
    @Bind(R.id.telephone)
    TextView telephone;
    @Bind(R.id.houseStatusManage)
    LinearLayout houseStatusManage;
    @Bind(R.id.houseStatusImg)
    ImageView houseStatusImg;
    @Bind(R.id.houseStatusName)
    TextView houseStatusName;
    @Bind(R.id.deleteMyHouse)
    TextView deleteMyHouse;


    /**
     * Shared state for the whole screen. It starts empty, gets its houseInfoResult replaced on
     * every successful fetch, is swapped wholesale by MyHouseEvent, and is passed as an extra to
     * every editing and preview screen. Its isEdited flag decides whether a back press first asks
     * for confirmation.
     */
    private HouseInfo houseInfo = new HouseInfo();
    /**
     * Listing id from the "object" extra; every request sends it as "hid", so initData has to run
     * before any request.
     */
    private String hid;
    /**
     * Listing status from the "object1" extra, -1 when the extra is absent. Values 2, 3 and 4
     * choose the status display, the back-key prompt and the action offered by manageHouseStatus;
     * other values leave those views untouched.
     */
    private int status;

    /**
     * Both the adapter and the image view list are rebuilt on every successful fetch. The list
     * stays null until the first response that carries data, which manageHouseStatus treats as
     * having no images.
     */
    private MyPagerAdapter adpter;//轮播图适配器
     // 轮播图的图片视图数组
    private List<MySimpleDraweeView> simpleDraweeViews;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_houseinfo);

        // Passes state 0 on for the first load; event-driven refreshes later call updateView with
        // state 1. The state only reaches showNetError when loading fails.
        CheckFirstRequest(0);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first back press is handled here (repeat count 0). Held-key repeats and all
        // other keys go to the superclass.
        boolean IsReturn = false;
        if (keyCode == KeyEvent.KEYCODE_BACK
                && event.getRepeatCount() == 0) {
            // The confirmation dialog appears only for an edited listing whose status is 2 or 4.
            // Its confirm button finishes the activity, and cancel keeps the user on the screen.
            if (houseInfo.isEdited) {
                if (status == 2 || status == 4) {
                    new QueDingDialog(mActivity,
                            getString(R.string.dialog2_FyEditHouseInfoActivity),
                            getString(R.string.confirm),
                            getString(R.string.dialog4_FyEditHouseInfoActivity),
                            new QueDingDialog.OnClickListener() {

                                @Override
                                public void queding() {
                                    finish();
                                }

                                @Override
                                public void cancel() {
                                }
                            }
                    ).show();
                } else {
                    finish();
                }
            } else {
                finish();
            }
            // The first back press is always consumed, whether the activity finished or the dialog
            // is waiting for an answer.
            IsReturn = true;
        } else {
            IsReturn = super.onKeyDown(keyCode, event);
        }
        return IsReturn;
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        // MyHouseEvent carries an updated houseInfo, and it replaces the current one, isEdited
        // flag included, before the screen fetches again. The refetch still overwrites
        // houseInfoResult with server data.
        if (mEvent instanceof MyHouseEvent) {
            houseInfo = ((MyHouseEvent) mEvent).houseInfo;
            updateView(1);
        } else if(mEvent instanceof AddressSchoolEvent) {
            // An address or school change carries no data, so the listing is only marked as edited
            // and then fetched again.
            houseInfo.isEdited = true;
            updateView(1);
        }
    }

    @Override
    public void initData() {
        // Reads the listing id and status used by every request and status check; without an
        // intent, hid stays null and status stays 0.
        if (getIntent() != null) {
            hid = getIntent().getStringExtra("object");
            status = getIntent().getIntExtra("object1",-1);
        }
    }

    @Override
    public void initView() {
        // Must come before the listener setup below, because every field used there is null until
        // binding completes.
        ButterKnife.bind(this);
        preview.setText(getString(R.string.preview));
        preview.setVisibility(View.VISIBLE);
        back.setOnClickListener(this);
        preview.setOnClickListener(this);
        addImg.setOnClickListener(this);
        jumpEditTitle.setOnClickListener(this);
        jumpEditAbout.setOnClickListener(this);
        price.setOnClickListener(this);
        more1.setOnClickListener(this);
        more2.setOnClickListener(this);
        more3.setOnClickListener(this);
        more4.setOnClickListener(this);
        telephone.setOnClickListener(this);
        houseStatusManage.setOnClickListener(this);
        deleteMyHouse.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_FyEditHouseInfoActivity);
    }

    @Override
    public void firstRequest(int mState) {
        // The first load goes through the same path as event-driven refreshes.
        updateView(mState);
    }

    /**
     * Fetches the listing detail for hid and fills the screen. On code 0 it resets the
     * placeholder, rebuilds the image pager, fills title, description, lease mode, price and
     * phone, sets the status display, and calls showData(1). A non-zero code shows the server
     * message. Any exception in parsing or display, and any network error, shows a toast and calls
     * showNetError with the caller's mState.
     */
    private void updateView(final int mState) {
        Map<String, String> map = new HashMap<>();
        // hid is the only parameter sent; a null hid goes into the map unchanged.
        map.put("hid", hid);
        mApplication.addToRequestQueue(
                new MyJsonObjectRequest("http://api.rental.example/app3.7/index.php/wechatapp/customer/houseDetail", map,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {
                                    // Only houseInfoResult and hid are replaced, so the isEdited
                                    // flag set by earlier events survives a refresh. A null or
                                    // malformed body throws and lands in the catch below.
                                    houseInfo.houseInfoResult = new Gson().fromJson(response.toString(),
                                            HouseInfoResult.class);
                                    houseInfo.hid = hid;
                                    if (houseInfo.houseInfoResult.code == 0) {
                                        Drawable drawable;
                                        // The placeholder drawable follows the app language,
                                        // chosen through mApplication.isZh().
                                        if (mApplication.isZh()) {
                                            drawable = mResources.getDrawable(R.drawable.upload_photo_house);//默认图
                                        } else {
                                            drawable = mResources.getDrawable(R.drawable.upload_photo_house_en);//默认图
                                        }
                                        // The hierarchy is fetched, changed and set back so the
                                        // add-image view shows the new placeholder.
                                        GenericDraweeHierarchy hierarchy = addImg.getHierarchy();
                                        hierarchy.setPlaceholderImage(drawable);
                                        addImg.setHierarchy(hierarchy);

                                        if (houseInfo != null && houseInfo.houseInfoResult != null && houseInfo.houseInfoResult.data != null) {
                                            //轮播图
                                            MySimpleDraweeView simpleDraweeView;
                                            HouseInfoResult.DataEntity data = houseInfo.houseInfoResult.data;
                                            // A fresh list is built on each response, so images
                                            // from an earlier fetch never pile up. A null
                                            // headimglist leaves the list empty.
                                            simpleDraweeViews = new ArrayList<>();
                                            List<String> headimglist = houseInfo.houseInfoResult.data.headimglist;
                                            for (int i = 0; headimglist != null && i < headimglist.size(); i++) {
                                                simpleDraweeView = new MySimpleDraweeView(mContext);
                                                simpleDraweeView.setImageURI(Uri.parse(headimglist.get(i)));
                                                //给ImageView设置点击事件（进入轮播图编辑页面）
                                                simpleDraweeView.setOnClickListener(new View.OnClickListener() {
                                                    @Override
                                                    public void onClick(View v) {
                                                        // The listener reads the houseInfo field when it is
                                                        // clicked, not when it is created, so a houseInfo
                                                        // replaced by a later event is the one passed on.
                                                        Intent intent = new Intent(mContext, AddHousePicsActivity.class);
                                                        intent.putExtra("object", houseInfo);
                                                        intent.putExtra("object1", status);
                                                        mActivity.startActivity(intent);
                                                    }
                                                });
                                                simpleDraweeViews.add(simpleDraweeView);
                                            }

                                            // With no images, the add-image view stands in for the
                                            // pager. With images, a new adapter is set so the
                                            // pager picks up the rebuilt list.
                                            if (simpleDraweeViews == null || simpleDraweeViews.size() <= 0) {
                                                addImg.setVisibility(View.VISIBLE);
                                                viewPager.setVisibility(View.GONE);
                                            } else {
                                                addImg.setVisibility(View.GONE);
                                                viewPager.setVisibility(View.VISIBLE);
                                                adpter = new MyPagerAdapter();
                                                viewPager.setAdapter(adpter);
                                            }
                                            if (data.title != null) {
                                                houseTitle.setText(data.title);
                                            } else {
                                                MMLog.v("houseTitle is null");
                                            }
                                            if (data.about != null) {
                                                houseDes.setText(data.about);
                                            } else {
                                                MMLog.v("houseDes is null");
                                            }
                                            if (data.lease_mode != null) {
                                                // Only lease_mode "1" and "2" change the price type
                                                // text; any other value is logged and the text stays
                                                // as it was.
                                                if ("1".equals(data.lease_mode))
                                                    priceType.setText(getString(R.string.constant1_FyEditHouseInfoActivity));
                                                else if ("2".equals(data.lease_mode))
                                                    priceType.setText(getString(R.string.priceType_text_activity_edit_houseinfo));
                                                else
                                                    MMLog.v("data.lease_mode = " + data.lease_mode);
                                            } else {
                                                MMLog.v("data.lease_mode is null");
                                            }
                                            // A countryid of 4 overwrites data.sign with the pound
                                            // sign before display. The sign is then stored in
                                            // houseInfo and passed on to the editing screens.
                                            if (data.price != null) {
                                                //如果是英国,货币为英镑
                                                if(houseInfo.houseInfoResult.data.countryid == 4) {
                                                    houseInfo.houseInfoResult.data.sign = "£";
                                                }
                                                // Price text is sign, price, "/" and unit; for
                                                // example sign "£", price "500" and unit "week" give
                                                // "£500/week".
                                                price.setText(houseInfo.houseInfoResult.data.sign + data.price
                                                        + "/" + houseInfo.houseInfoResult.data.unit);
                                            } else {
                                                MMLog.v("data.price is null");
                                            }
                                            // An 11-digit phone keeps its first three and last
                                            // four characters and masks the middle: countrycode 86
                                            // with phone 12345678901 shows "(86)123****8901".
                                            if (data.phone != null && data.phone.length() == 11) {
                                                telephone.setText(
                                                        "(" + data.countrycode + ")" + data.phone.substring(0, 3)
                                                                + "****" + data.phone.substring(7));
                                            } else {
                                                // A phone of any other non-empty length is shown
                                                // whole after the country code.
                                                if (data.phone != null && data.phone.length() > 0)
                                                    telephone.setText("(" + data.countrycode + ")" + data.phone);
                                                else
                                                    MMLog.v("data.phone is null");
                                            }

                                        } else {
                                            MMLog.v("null...");
                                        }

                                        //设置房源状态
                                        if (houseInfo.isEdited && status == 2) {
                                            // The edited-and-status-2 case is tested before plain
                                            // status 2, so an edited listing shows the
                                            // house_status_ing display and not house_status_up.
                                            houseStatusImg.setImageResource(R.drawable.house_status2);
                                            houseStatusName.setText(getText(R.string.house_status_ing));
                                        } else if (status == 2) {
                                            houseStatusImg.setImageResource(R.drawable.house_status1);
                                            houseStatusName.setText(getString(R.string.house_status_up));
                                        } else if (status == 3) {
                                            houseStatusImg.setImageResource(R.drawable.house_status3);
                                            houseStatusName.setText(getString(R.string.house_status_down));
                                        } else if (status == 4) {
                                            houseStatusImg.setImageResource(R.drawable.house_status2);
                                            houseStatusName.setText(getString(R.string.house_status_failure));
                                        }

                                        // Called only after a successful response with code 0,
                                        // whether or not data was present.
                                        showData(1);
                                    } else {
                                        // A non-zero code shows the server's message, and showData
                                        // is not called.
                                        ToastFactory.showToast(mContext, houseInfo.houseInfoResult.message);
                                    }
                                } catch (Exception e) {
                                    // The catch covers JSON mapping and every view update above,
                                    // so a failure partway through can leave the screen partly
                                    // filled before showNetError runs.
                                    e.printStackTrace();
                                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                                    showNetError(mState);
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                // Volley failures show the same error state as a parse failure,
                                // using the state given by the caller.
                                ToastFactory.showToast(mContext, getString(R.string.network_error));
                                showNetError(mState);
                            }
                        }
                )
        );
    }

    @Override
    public void onClick(View v) {
        // Every case except preview and telephone sends both houseInfo ("object") and status
        // ("object1"), so editing screens know the current status.
        switch (v.getId()){
            case R.id.backBtn://返回
                // Unlike the back key, this button asks for confirmation only when the status is
                // 2; status 4 finishes straight away.
                if (houseInfo.isEdited && status == 2) {
                    new QueDingDialog(mActivity,
                            getString(R.string.dialog2_FyEditHouseInfoActivity),
                            getString(R.string.confirm),
                            getString(R.string.dialog4_FyEditHouseInfoActivity),
                            new QueDingDialog.OnClickListener() {

                                @Override
                                public void queding() {
                                    finish();
                                }

                                @Override
                                public void cancel() {
                                }
                            }
                    ).show();
                } else {
                    finish();
                }
                break;
            case R.id.addImg://添加图片
                // Shares its target and extras with the click on a pager image, so users with and
                // without images reach the same image editor.
                Intent intent1 = new Intent(mContext, AddHousePicsActivity.class);
                intent1.putExtra("object", houseInfo);
                intent1.putExtra("object1", status);
                startActivity(intent1);
                break;
            case R.id.previewBtn://预览
                // The preview gets only houseInfo, with no status.
                Intent intent3 = new Intent(mContext, YulanFangyuanActivity.class);
                intent3.putExtra("object", houseInfo);
                startActivity(intent3);
                break;
            case R.id.jumpEditTitle://编辑标题
                Intent intent4 = new Intent(mContext, EditTitleActivity.class);
                intent4.putExtra("object", houseInfo);
                intent4.putExtra("object1", status);
                startActivity(intent4);
                break;
            case R.id.jumpEditAbout://编辑描述
                Intent intent5 = new Intent(mContext, EditAboutActivity.class);
                intent5.putExtra("object", houseInfo);
                intent5.putExtra("object1", status);
                startActivity(intent5);
                break;
            case R.id.price://设置价格
                Intent intent6 = new Intent(mContext, EditPriceActivity.class);
                intent6.putExtra("object", houseInfo);
                intent6.putExtra("object1", status);
                startActivity(intent6);
                break;
            case R.id.more1://设置地址与学校
                Intent intent7 = new Intent(mContext, SetAddressAndschoolActivity.class);
                intent7.putExtra("object", houseInfo);
                intent7.putExtra("object1", status);
                startActivity(intent7);
                break;
            case R.id.more2://设置配套服务
                Intent intent8 = new Intent(mContext, AmenitiesActivity.class);
                intent8.putExtra("object", houseInfo);
                intent8.putExtra("object1", status);
                startActivity(intent8);
                break;
            case R.id.more3://出租信息
                Intent intent9 = new Intent(mContext, RentSetActivity.class);
                intent9.putExtra("object", houseInfo);
                intent9.putExtra("object1", status);
                startActivity(intent9);
                break;
            case R.id.more4://房间与床位
                Intent intent10 = new Intent(mContext, RoomAndBedActivity.class);
                intent10.putExtra("object", houseInfo);
                intent10.putExtra("object1", status);
                startActivity(intent10);
                break;
            case R.id.telephone://联系方式
                // The contact screen gets only houseInfo.
                Intent intent2 = new Intent(mContext, IdentityAuthenticationActivity.class);//设置电话号码
                intent2.putExtra("object", houseInfo);
                startActivity(intent2);
                break;
            case R.id.houseStatusManage://操作房源状态
                manageHouseStatus();
                break;
            case R.id.deleteMyHouse://删除房源
                // Deletion runs only after the user confirms in the dialog; cancel does nothing.
                new QueDingDialog(mActivity,
                        getString(R.string.dialog_OtherInfoActivity),
                        getString(R.string.confirm),
                        getString(R.string.cancel),
                        new QueDingDialog.OnClickListener() {
                            @Override
                            public void queding() {
                                deleteHouseInfo();
                            }

                            @Override
                            public void cancel() {
                            }
                        }).show();
                break;
        }
    }

    /**
     * 操作房源状态
     */
    private void manageHouseStatus() {
        // Both sides of this condition hold exactly when status is 2, so status 2 always offers
        // take-down, whatever isEdited is.
        if ((houseInfo.isEdited && status == 2)
                || (!houseInfo.isEdited && status == 2)) {//申请下架
            new TwoChoiceDialog(mActivity, new TwoChoiceDialog.OnClickListener() {
                @Override
                public void test1() {
                    applyHouseDown();
                }

                @Override
                public void test2() {
                }
            }, getString(R.string.apply_down), getString(R.string.cancel)).show();
        } else if (status == 3 || status == 4) {
            // Re-listing is offered only when the last successful fetch produced at least one
            // image. Otherwise a toast is shown, and the same happens before any data has loaded.
            if (simpleDraweeViews != null && simpleDraweeViews.size() != 0) {
                new TwoChoiceDialog(mActivity, new TwoChoiceDialog.OnClickListener() {
                    @Override
                    public void test1() {
                        reshelfHouseInfo();
                    }

                    @Override
                    public void test2() {
                    }
                }, getString(R.string.apply_up), getString(R.string.cancel)).show();
            } else {
                ToastFactory.showToast(mContext, getString(R.string.toast2_text_FyEditHouseInfoActivity));
            }
        } else {
            // Any other status offers no action and is only logged.
            MMLog.v("isEdited = " + houseInfo.isEdited + ",status = " + status);
        }

    }

    /**
     * 申请下架房源
     */
    private void applyHouseDown() {
        // Sends status "2" to changeStatus; the progress dialog is dismissed on every outcome
        // below.
        Map<String,String> map = new HashMap<>();
        map.put("hid",hid);
        map.put("status","2");
        showDialog(getString(R.string.loading));
        mApplication.addToRequestQueue(
                new MyJsonObjectRequest("http://api.rental.example/app3.7/index.php/wechatapp/customer/changeStatus",map,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                MMLog.v(jsonObject.toString());
                                try {
                                    // A missing code or message throws JSONException, which closes
                                    // the dialog and shows the JSON error toast.
                                    int code = jsonObject.getInt("code");
                                    if(code == 0){
                                        cancelDialog();
                                        // On success the activity closes with no refresh; the
                                        // screen that started it is shown next.
                                        finish();
                                    }else{
                                        cancelDialog();
                                        ToastFactory.showToast(mContext,jsonObject.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    cancelDialog();
                                    ToastFactory.showToast(mContext,getString(R.string.json_error));
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                cancelDialog();
                                ToastFactory.showToast(mContext,getString(R.string.network_error));
                            }
                        }
                )
        );
    }

    /**
     * 删除房源
     */
    private void deleteHouseInfo() {
        // Sends only hid; the progress dialog uses the delete string as its text.
        Map<String,String> map = new HashMap<>();
        map.put("hid",hid);
        showDialog(getString(R.string.delete));
        mApplication.addToRequestQueue(
                new MyJsonObjectRequest("http://api.rental.example/app3.7/index.php/wechatapp/customer/delete",map,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                MMLog.v(jsonObject.toString());
                                try {
                                    int code = jsonObject.getInt("code");
                                    if(code == 0){
                                        cancelDialog();
                                        ToastFactory.showToast(mContext,
                                                getString(R.string.delete_success));
                                        // On success the listing screen is started on top.
                                        startActivity(new Intent(mContext,FyListActivity.class));
                                    }else{
                                        cancelDialog();
                                        ToastFactory.showToast(mContext,jsonObject.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    cancelDialog();
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                cancelDialog();
                                ToastFactory.showToast(mContext,getString(R.string.network_error));
                            }
                        }
                )
        );
    }

    /**
     * 上架房源
     */
    private void reshelfHouseInfo() {
        Map<String,String> map = new HashMap<>();
        map.put("hid",hid);
        // Re-listing uses the same changeStatus request as take-down, but with status "3".
        map.put("status","3");
        showDialog(getString(R.string.loading));
        mApplication.addToRequestQueue(
                new MyJsonObjectRequest("http://api.rental.example/app3.7/index.php/wechatapp/customer/changeStatus",map,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject jsonObject) {
                                MMLog.v(jsonObject.toString());
                                try {
                                    int code = jsonObject.getInt("code");
                                    if(code == 0){
                                        cancelDialog();
                                        // On success the activity closes, as it does after a
                                        // take-down.
                                        finish();
                                    }else{
                                        cancelDialog();
                                        ToastFactory.showToast(mContext,jsonObject.getString("message"));
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                    cancelDialog();
                                    ToastFactory.showToast(mContext,getString(R.string.json_error));
                                }
                            }
                        },
                        new Response.ErrorListener() {
                            @Override
                            public void onErrorResponse(VolleyError volleyError) {
                                cancelDialog();
                                ToastFactory.showToast(mContext,getString(R.string.network_error));
                            }
                        }
                )
        );
    }



    /**轮播图视图控制器
     */
    public class MyPagerAdapter extends PagerAdapter {

        /**
         * Reads the outer simpleDraweeViews each time, so it must be recreated after the list is
         * rebuilt, which updateView does.
         */
        public MyPagerAdapter() {
            super();
        }

        @Override
        public int getCount() {
            // Returns 0 while the list is null, so the pager shows no pages.
            int len=0;
            if(simpleDraweeViews!=null){
                len = simpleDraweeViews.size();
            }
            return len;
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            // The page key is the image view itself, so identity is the whole check.
            return view == object;
        }

        //销毁页卡
        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Removes only the view; it stays in simpleDraweeViews and is added again when the
            // pager recreates that page.
            container.removeView((View) object);
        }

        //创建页卡
        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            // Adds the prebuilt view for the position and returns that same view as the key that
            // isViewFromObject compares against.
            container.addView(simpleDraweeViews.get(position));
            return simpleDraweeViews.get(position);
        }
    }
}
