/*
 * Lets the user tick which amenities a house has, and saves that choice to the server. The house
 * and a status value come from the intent extras, both at creation and when a new intent arrives.
 * firstRequest loads the facilities for the house id into two lists, base and other, and each list
 * backs its own list view. Check-box listeners write a selected flag of 1 or 0 back into the list
 * item that matches the row's tag. Saving joins the ids of the selected items from both lists into
 * one string, sends it with the house id, and on success posts the edited house on the event bus
 * before closing.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.AmenitiesItemAdapter;
import com.braredex.norbeza.events.MyHouseEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.AmenitiesResult;
import com.braredex.norbeza.model.bean.AmenitiesItem;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MyListView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class AmenitiesActivity extends BaseActivity implements View.OnClickListener {

	@Bind(R.id.backBtn) ImageButton back;
	@Bind(R.id.title) TextView title;
	@Bind(R.id.previewBtn) TextView save;
	@Bind(R.id.infrastructureListView) MyListView listView1;
	@Bind(R.id.otherFacilitiesListView) MyListView listView2;

	/**
	 * Both adapters are built on these same list instances, so firstRequest clears and refills
	 * them in place and then notifies the adapters, rather than assigning new lists.
	 */
	List<AmenitiesItem> data1;
	List<AmenitiesItem> data2;
	AmenitiesItemAdapter adapter1;
	AmenitiesItemAdapter adapter2;

	/**
	 * The house id taken from houseInfo. It is sent with both the load request and the save
	 * request.
	 */
	private String hid;
	private HouseInfo houseInfo;//传递过去需要修改的房源
	/**
	 * The value defaults to 5 when the intent has no object1 extra, so only an explicit 2 adds the
	 * extra field on save.
	 */
	private int status;//status=2时，保存时要多传一个status=1的字段

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_amenities);
		CheckFirstRequest(0);//第一次进去页面
	}

	@Override
	public void onDestroy(){
		super.onDestroy();
	}

	@Override
	public void initData() {
		// houseInfo is read before its hid, so the object extra is a precondition here.
		if (getIntent() != null) {
			houseInfo = getIntent().getParcelableExtra("object");
			hid = houseInfo.hid;
			status = getIntent().getIntExtra("object1", 5);//status=2时，保存时要多传一个status=1的字段
		}
	}

	@Override
	public void onNewIntent(Intent intent){
		super.onNewIntent(intent);
		if(intent!=null) {
			this.houseInfo = intent.getParcelableExtra("object");
			hid = houseInfo.hid;
			status = intent.getIntExtra("object1", 5);//status=2时，保存时要多传一个status=1的字段
			CheckFirstRequest(0);
		}
	}

	@Override
	public void initView() {
		ButterKnife.bind(this);
		title.setText(getString(R.string.constant_AmenitiesActivity));
		save.setVisibility(View.VISIBLE);
		save.setText(getString(R.string.save));
		data1 = new ArrayList<AmenitiesItem>();
		data2 = new ArrayList<AmenitiesItem>();
		adapter1 = new AmenitiesItemAdapter(mContext, data1);
		adapter2 = new AmenitiesItemAdapter(mContext, data2);
		// Each adapter gets its own listener, and each listener writes only to its own list, so a
		// change in one list view never alters the other list.
		adapter1.setMyOnCheckedChangeListener(myOnCheckedChangeListener1);
		adapter2.setMyOnCheckedChangeListener(myOnCheckedChangeListener2);
		listView1.setAdapter(adapter1);
		listView2.setAdapter(adapter2);
		back.setOnClickListener(this);
		save.setOnClickListener(this);
	}

	private CompoundButton.OnCheckedChangeListener myOnCheckedChangeListener1 = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			//重点一----->可以获得我们所需要修改的数据
			Object obb = buttonView.getTag();
			// The tag is read as a row index into data1, and a tag that is null or not an Integer
			// is ignored. For example, a box tagged 3 that becomes checked sets
			// data1.get(3).selected to 1, and unchecking it sets the flag to 0.
			if (obb !=null && obb instanceof Integer)
			{
				//重点二------>成功获得了我们需要修改的数据的Position
				int position = (Integer) obb;
				data1.get(position).selected = isChecked?1:0;
			}
		}
	};

	private CompoundButton.OnCheckedChangeListener myOnCheckedChangeListener2 = new CompoundButton.OnCheckedChangeListener()
	{
		@Override
		public void onCheckedChanged(CompoundButton buttonView, boolean isChecked)
		{
			//重点一----->可以获得我们所需要修改的数据
			Object obb = buttonView.getTag();
			// Works the same way as the first listener, but indexes into data2.
			if (obb !=null && obb instanceof Integer)
			{
				//重点二------>成功获得了我们需要修改的数据的Position
				int position = (Integer) obb;
				data2.get(position).selected = isChecked?1:0;
			}
		}
	};

	@Override
	public void firstRequest(final int mState) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("hid", hid);
		mApplication.addToRequestQueue(new MyJsonObjectRequest(
				"http://api.rental.example/app3.7/index.php/wechatapp/customer/getFacilities", params,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						MMLog.v(response.toString());
						try {
							AmenitiesResult amenitiesResult = mGson.fromJson(response.toString(), AmenitiesResult.class);
							// Only code 0 refreshes the lists. Any other code, or code 0 with no
							// data, shows the server's message and leaves the current rows
							// unchanged.
							if (amenitiesResult.code==0){
								if (amenitiesResult.data != null) {
									//处理数据
									data1.clear();
									data2.clear();
									AmenitiesResult.DataEntity data = amenitiesResult.data;
									List<AmenitiesResult.DataEntity.BaseEntity> base = data.base;
									// Entries are copied in server order, so a row's position
									// matches its index in data1, which is the index the check
									// listener uses.
									for (int i=0; i<base.size(); i++){
										AmenitiesItem amenitiesItem = new AmenitiesItem();
										amenitiesItem.id = base.get(i).id;
										amenitiesItem.iconname = base.get(i).iconname;
										amenitiesItem.iconname_en = base.get(i).iconname_en;
										amenitiesItem.selected = base.get(i).selected;
										data1.add(amenitiesItem);
									}
									// Other entries fill data2 in the same way.
									List<AmenitiesResult.DataEntity.OtherEntity> other = data.other;
									for (int i=0; i<other.size(); i++){
										AmenitiesItem amenitiesItem = new AmenitiesItem();
										amenitiesItem.id = other.get(i).id;
										amenitiesItem.iconname = other.get(i).iconname;
										amenitiesItem.iconname_en = other.get(i).iconname_en;
										amenitiesItem.selected = other.get(i).selected;
										data2.add(amenitiesItem);
									}
									for (int j=0; j<data1.size(); j++){
										MMLog.v("data1:"+data1.get(j).id + "," + data1.get(j).selected +","+data1.get(j).iconname);
									}
									for (int i=0; i<data2.size(); i++){
										MMLog.v("data2:"+data2.get(i).id + "," + data2.get(i).selected +","+data2.get(i).iconname);
									}
									adapter1.notifyDataSetChanged();
									adapter2.notifyDataSetChanged();
									showData(1);
								} else {// 没有数据，服务器出错也温馨提示一下用户
									ToastFactory.showToast(mContext, amenitiesResult.message);//服务器返回的错误提示
								}
							} else {// 服务器错误
								ToastFactory.showToast(mContext, amenitiesResult.message);//服务器返回的错误提示
							}
						} catch (Exception e) {
							ToastFactory.showToast(mContext,
									getString(R.string.json_error));
							showNetError(mState);// 显示错误的页面
						}
					}
				}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastFactory.showToast(mContext,
						getString(R.string.network_error));
				showNetError(mState);// 显示错误的页面
			}
		}));
	}

	@Override
	public String getTitleString() {
		return null;
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.backBtn:
			finish();
			break;
		case R.id.previewBtn:
			saveMessage();
			break;
		default:
			break;
		}
	}

	private void saveMessage(){
		// An empty id string means nothing is selected in either list. In that case no request is
		// sent and only the no-data toast appears.
		String idStr = getAllSelectedItem();
		MMLog.v("idStr="+idStr);
		if(idStr.length()>0){
			Map<String,String> params=new HashMap<String, String>();
			params.put("id", idStr);
			params.put("hid", hid);
			if (status == 2)params.put("status", "1");//status=2时，多传一个status=1的字段
			// The saving dialog is cancelled on every response path: success, server error, JSON
			// error and network error.
			showDialog(getString(R.string.saving));
			mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.rental.example/app3.7/index.php/wechatapp/customer/saveAppFacilities", params, new Response.Listener<JSONObject>() {
				@Override
				public void onResponse(JSONObject response) {
					MMLog.v(response.toString());
					try {
						int code=response.getInt("code");
						if(code==0){
							cancelDialog();
							ToastFactory.showToast(mContext, getString(R.string.toast18_text_IdentityAuthenticationActivity));
							// The flag is set on the same HouseInfo object that was read from the
							// intent, and that object is the one posted.
							houseInfo.isEdited = true;
							MyHouseEvent myHouseEvent = new MyHouseEvent();
							myHouseEvent.houseInfo = houseInfo;
							mEventBus.post(myHouseEvent);
							finish();//修改结果通过EventBus通知其他页面
						}else{
							cancelDialog();
							ToastFactory.showToast(mContext, response.getString("message"));
						}
					} catch (JSONException e) {
						ToastFactory.showToast(mContext,
								getString(R.string.json_error));
						cancelDialog();
					}
				}
			}, new Response.ErrorListener() {
				@Override
				public void onErrorResponse(VolleyError error) {
					ToastFactory.showToast(mContext,
							getString(R.string.network_error));
					cancelDialog();
				}
			}));
		}else{
			ToastFactory.showToast(mContext, getString(R.string.view_no_data_txt));
		}
	}

	/**
	 * Appends each selected id and a comma, first from data1 and then from data2, then drops the
	 * final comma. For example, ids 4 and 9 selected in data1 and 12 selected in data2 give
	 * 4,9,12. If nothing is selected, the result is an empty string.
	 */
	private String getAllSelectedItem(){
		StringBuilder s = new StringBuilder();
		for (int i=0; i<data1.size(); i++){
			if(data1.get(i).selected == 1){
				s.append(data1.get(i).id+",");
				MMLog.v(data1.get(i).id + "," + data1.get(i).selected +","+data1.get(i).iconname);
			}
		}
		for (int i=0; i<data2.size(); i++){
			if(data2.get(i).selected == 1){
				s.append(data2.get(i).id+",");
				MMLog.v(data2.get(i).id + "," + data2.get(i).selected +","+data2.get(i).iconname);
			}
		}
		// The length check stops deleteCharAt from running on an empty builder when no item is
		// selected.
		if (s.length()>0){
			s.deleteCharAt(s.length()-1);
		}
		return s.toString();
	}
}
