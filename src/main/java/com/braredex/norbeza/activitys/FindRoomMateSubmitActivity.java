/*
 * Final review-and-submit step for publishing a roommate listing. initView builds six section
 * labels and derives latlng, headImglist and thumbUrl from the shared mApp.rmBean. It records in
 * selectMap whether each section is complete and enables the submit button only when all six are.
 * The adapter draws each label with a check icon; tapping a row posts ReViewFindRoomMateEvent with
 * its index and closes this screen. Submitting sends every non-blank field through Volley and, on
 * code 0, opens the success screen and posts status events. This screen closes when that success
 * screen posts FindRoommateFinishEvent.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.EditFindRoommateSuccessEvent;
import com.braredex.norbeza.events.FindRoommateFinishEvent;
import com.braredex.norbeza.events.FindRoommateStatusEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ReViewFindRoomMateEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.FindRoomMateSubmitDataResult;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewHeight;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发布找室友 提交页面
 */

public class FindRoomMateSubmitActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tv_submit)
    TextView tvSubmit;  //提交
    @BindView(R.id.lv_submit_condition)
    ListView lvSubmitCondition;

    /**
     * Adapter for the six section rows, despite its name.
     */
    private SubmitConditionAdapter ageAdapter;

    /**
     * Parsed body of the latest submit response, set in onResponse.
     */
    private FindRoomMateSubmitDataResult submitDataResult;

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_findroommate_submit;
    }

    @Override
    public void firstRequest(int what) {


    }

    /**
     * Built as latitude + "," + longitude, so it always contains a comma; e.g. 1.5 and 2.5 give
     * "1.5,2.5", and null coordinates give the text "null,null".
     */
    public String latlng;
    /**
     * JSON array of the non-blank image URLs, e.g. ["a","b"], or "[]" when there are none.
     */
    public String headImglist;
    /**
     * First non-blank image URL; stays null when there are no images.
     */
    public String thumbUrl;

    private boolean has_house = false;

    /**
     * Keys 0 to 5 match the list positions built in initView; the adapter and the submit gate both
     * read it.
     */
    private HashMap<Integer, Boolean> selectMap = new HashMap<>(10);  //每一项是否已填写

    /**
     * When true and custRoommateId is present, the id is sent with the request and
     * EditFindRoommateSuccessEvent is posted on success.
     */
    private boolean isEdit = false;  //是否是编辑状态

    private String custRoommateId;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // getBooleanExtra defaults to false, matching the field's initial value.
        if (intent.hasExtra("isEdit")) {
            isEdit = intent.getBooleanExtra("isEdit", false);
        }

        if (intent.hasExtra("custRoommateId")) {
            custRoommateId = intent.getStringExtra("custRoommateId");
        }
    }

    @Override
    public void initView() {

        // The order of these six labels fixes the selectMap keys and the positions carried by
        // ReViewFindRoomMateEvent.
        List<String> list = new ArrayList<>();
        list.add(getString(R.string.findroommate_house_location_str));
        list.add(getString(R.string.find_roommate_expectancy_str));
        list.add(getString(R.string.find_roommate_room_price_time_str));
        list.add(getString(R.string.find_roommate_room_support_facilities));

        list.add(getString(R.string.find_roommate_room_describe_str));
        list.add(getString(R.string.find_roommate_room_add_photo_str));


        latlng = mApp.rmBean.latitude + "," + mApp.rmBean.longitude;

        List<String> imgStrList = new ArrayList<>();
        // Entries are fetched by index from 0 to size-1, and blank ones are skipped while order is
        // kept; e.g. "a", "", "b" yields ["a","b"] and thumbUrl "a".
        if (mApp.rmBean.imageMap == null || mApp.rmBean.imageMap.size() == 0) {

        } else {
            for (int i = 0; i < mApp.rmBean.imageMap.size(); i++) {
                if (!StringUtils.isKong(mApp.rmBean.imageMap.get(i))) {
                    imgStrList.add(mApp.rmBean.imageMap.get(i));
                }
            }
        }

        if (imgStrList.size() != 0) {
            thumbUrl = imgStrList.get(0);
        }

        // Gson turns the URL list into the JSON array string sent as headImglist.
        Gson gson = new Gson();
        headImglist = gson.toJson(imgStrList);


        //初始化是否选中数据的map集合
        //房源地址
        if (StringUtils.isKong(latlng) || StringUtils.isKong(mApp.rmBean.address)
                || StringUtils.isKong(mApp.rmBean.cityId) || StringUtils.isKong(mApp.rmBean.zipcode)) {
            // Section 0 counts as complete only when latlng, address, cityId and zipcode are all
            // non-blank.
            selectMap.put(0, false); //默认没被选中
        } else {
            selectMap.put(0, true); //已被选中
        }
        //期望室友年龄
        if (StringUtils.isKong(mApp.rmBean.ageRange)) {
            selectMap.put(1, false); //默认没被选中
        } else {
            selectMap.put(1, true); //已被选中
        }
        //租金入住时间
        if (StringUtils.isKong(mApp.rmBean.price) || StringUtils.isKong(mApp.rmBean.deposit) || StringUtils.isKong(mApp.rmBean.checkInTime)
                || StringUtils.isKong(mApp.rmBean.leaseTerm)) {
            // Section 2 needs price, deposit, checkInTime and leaseTerm together.
            selectMap.put(2, false); //默认没被选中
        } else {
            selectMap.put(2, true); //已被选中
        }
        //配套设施
        if (StringUtils.isKong(mApp.rmBean.facilityIds)) {
            selectMap.put(3, false); //默认没被选中
        } else {
            selectMap.put(3, true); //已被选中
        }
        //描述自己和室友
        if (StringUtils.isKong(mApp.rmBean.about) || StringUtils.isKong(mApp.rmBean.title)) {
            // Section 4 needs both about and title.
            selectMap.put(4, false); //默认没被选中
        } else {
            selectMap.put(4, true); //已被选中
        }
        //是否上传图片
        if (mApp.rmBean.photoNum == 0) {
            // Photo completeness is judged by photoNum, not by the imageMap contents.
            selectMap.put(5, false); //默认没被选中
        } else {
            selectMap.put(5, true); //已被选中
        }


        // selectMap is filled before the adapter is attached because getView reads it for every
        // row.
        ageAdapter = new SubmitConditionAdapter(list, LayoutInflater.from(mActivity));
        lvSubmitCondition.setAdapter(ageAdapter);
        lvSubmitCondition.setDividerHeight(0);
        ViewHeight.setListViewHeightBasedOnChildren(lvSubmitCondition);


        // Walks keys 0 to 5 in order; the first false clears the listener and stops. For example,
        // if 0 to 2 are true and 3 is false, the button ends unselected with no listener. Only
        // when all six are true does the last pass leave it selected and clickable.
        for (int i = 0; i < selectMap.size(); i++) {
            if (!selectMap.get(i)) {
                //只要有一个是false，则为不可提交状态,跳出循环
                tvSubmit.setSelected(false);
                tvSubmit.setOnClickListener(null);
                break;
            } else {
                tvSubmit.setSelected(true);
                tvSubmit.setOnClickListener(this);
            }
        }


    }


    @Override
    public void onClick(View v) {
        // The listener is only attached when every section is complete, so this branch runs only
        // in that state.
        if (v == tvSubmit) {
            //提交发布
            StatisticsManager.onEvent(mActivity, "roommate_success_send");

            submitInfor();


        }
    }

    /**
     * 发布找室友
     */
    private void submitInfor() {

        // The button stays unclickable while the request is in flight, and the dialog is shown.
        // The server-error, parse-failure and network-error paths all make it clickable again; the
        // success path does not.
        tvSubmit.setClickable(false);
        showDialog();


        // Only non-blank values are added, so empty fields are left out of the request entirely.
        Map<String, String> params = new HashMap<>(10);  //请求参数
        // The listing id is sent only in edit mode and only when one was passed in.
        if (isEdit && !StringUtils.isKong(custRoommateId)) {
            //是编辑状态，并且custRoommateId不为空
            params.put("custRoommateId", custRoommateId);
        }
        if (!StringUtils.isKong(mApp.rmBean.about)) {
            params.put("about", mApp.rmBean.about);
        }
        if (!StringUtils.isKong(mApp.rmBean.address)) {
            params.put("address", mApp.rmBean.address);
        }
        if (!StringUtils.isKong(mApp.rmBean.ageRange)) {
            params.put("ageRange", mApp.rmBean.ageRange);
        }
        if (!StringUtils.isKong(mApp.rmBean.checkInTime)) {
            params.put("checkInTime", mApp.rmBean.checkInTime);
        }
        if (!StringUtils.isKong(mApp.rmBean.cityId)) {
            params.put("cityId", mApp.rmBean.cityId);
        }
        if (!StringUtils.isKong(mApp.rmBean.deposit)) {
            params.put("deposit", mApp.rmBean.deposit);
        }
        if (!StringUtils.isKong(mApp.rmBean.facilityIds)) {
            params.put("facilityIds", mApp.rmBean.facilityIds);
        }
        if (!StringUtils.isKong(headImglist)) {
            params.put("headImglist", headImglist);
        }
        if (!StringUtils.isKong(latlng)) {
            params.put("latlng", latlng);
        }
        if (!StringUtils.isKong(mApp.rmBean.leaseTerm)) {
            params.put("leaseTerm", mApp.rmBean.leaseTerm);
        }
        if (!StringUtils.isKong(mApp.rmBean.price)) {
            params.put("price", mApp.rmBean.price);
        }
        // rmBean.type is sent under the key roommateType.
        if (!StringUtils.isKong(mApp.rmBean.type)) {
            params.put("roommateType", mApp.rmBean.type);
        }
        if (!StringUtils.isKong(mApp.rmBean.sex)) {
            params.put("sex", mApp.rmBean.sex);
        }
        if (!StringUtils.isKong(thumbUrl)) {
            params.put("thumbUrl", thumbUrl);
        }
        if (!StringUtils.isKong(mApp.rmBean.title)) {
            params.put("title", mApp.rmBean.title);
        }

        if (!StringUtils.isKong(mApp.rmBean.zipcode)) {
            params.put("zipcode", mApp.rmBean.zipcode);
        }


        // Volley delivers both callbacks on the main thread, so they may touch views directly.
        MyJsonObjectRequest request = new MyJsonObjectRequest("https://api.roomshare.example/v6.5/index.php/wechatapp/customerRoommate/submit", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // The progress dialog is dismissed first, whatever the response holds.
                cancelDialog();
                LogUtils.v(response.toString());
                try {
                    Gson gson = new Gson();
                    // A malformed body, or a missing data object at the id lookup below, throws
                    // inside this try and lands in the catch, which re-enables the button.
                    submitDataResult = gson.fromJson(response.toString(), FindRoomMateSubmitDataResult.class);

                    // Code 0 is success; any other code shows the server's message and lets the
                    // user retry.
                    if (submitDataResult.code == 0) {

                        Intent intent = new Intent(FindRoomMateSubmitActivity.this, FindRoomMateReleaseSuccessActivity.class);
                        intent.putExtra("custRoommateId", submitDataResult.data.cust_roommate_id);
                        startActivity(intent);

                        //更新 是否发布过找室友
                        mApp.mUserInfo.is_publish_roommate=1;
                        EventBus.getDefault().post(new FindRoommateStatusEvent());

                        // The edit-success event goes out only in edit mode; a new listing skips
                        // it.
                        if (isEdit) {
                            //是编辑状态，发送编辑成功事件
                            EditFindRoommateSuccessEvent event = new EditFindRoommateSuccessEvent();
                            mEventBus.post(event);

                        }

                    } else {
                        ToastUtils.showShort(submitDataResult.message);
                        tvSubmit.setClickable(true);
                    }
                } catch (Exception e) {
                    // Any failure while parsing or opening the next screen leaves the user here
                    // with submit enabled again.
                    e.printStackTrace();
                    tvSubmit.setClickable(true);

                }


            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // On a network error no message is shown; only the dialog is closed and the button
                // re-enabled.
                cancelDialog();
                tvSubmit.setClickable(true);
            }
        });


        // The request is only queued here and sent asynchronously, so submitInfor returns before
        // any response arrives.
        mApp.addToRequestQueue(request);

    }


    @Override
    public void onEventMainThread(IEvent event) {
        // Closes once the success screen reports that publishing is done.
        if (event instanceof FindRoommateFinishEvent) {
            //找室友完成事件
            finish();
        }


    }

    /**
     * An inner, non-static class, so it can read the activity's selectMap, mActivity and mEventBus
     * and call its finish().
     */
    class SubmitConditionAdapter extends BaseAdapter {

        public SubmitConditionAdapter(List<String> list, LayoutInflater layoutInflater) {
            this.list = list;
            this.layoutInflater = layoutInflater;
        }

        private List<String> list;
        private LayoutInflater layoutInflater;


        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as its id.
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are inflated once, and their holder is kept in the view tag so recycled rows
            // skip the lookups.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_find_roommate_submit_condition, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            holder.tvContent.setText(list.get(position));

            // Unboxes selectMap.get(position); keys 0 to 5 cover all six rows, and a done section
            // gets the highlight colour and selected icon.
            if (selectMap.get(position)) {
                holder.tvContent.setTextColor(mActivity.getResources().getColor(R.color.uz_step_color));
                holder.ivSelect.setImageResource(R.drawable.icon_find_roommate_condition_select);
            } else {
                holder.tvContent.setTextColor(mActivity.getResources().getColor(R.color.uz_txt_content));
                holder.ivSelect.setImageResource(R.drawable.icon_find_roommate_condition_unselect);
            }
            // A fresh listener is set on each bind so that it captures the current position.
            holder.rlCondition.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    // The event carries the tapped index, from 0 for location to 5 for photos, and
                    // this screen then finishes.
                    ReViewFindRoomMateEvent event = new ReViewFindRoomMateEvent();
                    event.position = position;
                    mEventBus.post(event);
                    finish();


                }
            });


            return convertView;
        }

        class ViewHolder {

            @BindView(R.id.iv_select)
            ImageView ivSelect;  //是否选择图片
            @BindView(R.id.view1)
            View view1;
            @BindView(R.id.tv_content)
            TextView tvContent; //显示内容
            @BindView(R.id.rl_condition)
            RelativeLayout rlCondition;

            /**
             * ButterKnife.bind fills the four fields through the generated ViewHolder binding
             * class.
             */
            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }

        }
    }

}
