/*
 * Fetches indoor and community facilities from the server, shows them in two grids whose cells the
 * user toggles, and on the next-step click writes the chosen ids into the shared
 * mApp.rmBean.facilityIds as one comma-separated string. getFacilities fills both item lists and
 * two position-keyed selection maps, restoring earlier choices from that string, and then builds
 * the adapters. The adapters read and flip those same maps when cells are drawn or clicked, and
 * getFacilityIds reads them back. A ReViewFindRoomMateEvent makes the button open
 * FindRoomMateSubmitActivity instead of posting FindRoommateNextStepEvent.
 */
package com.braredex.norbeza.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.FindRoomMateSubmitActivity;
import com.braredex.norbeza.events.FindRoommateNextStepEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ReViewFindRoomMateEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.FindRommateFacilitiesResult;
import com.braredex.norbeza.model.FindRoomMateSubmitDataResult;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewHeight;
import com.braredex.norbeza.views.ThirdServiceGridView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

/**
 * 设施
 */

public class FindRoommateFacilitiesFragmemt extends BaseFragment implements View.OnClickListener {
	@BindView(R.id.tv_next_step) TextView tvNextStep;
	@BindView(R.id.gv_indoor_facilities) ThirdServiceGridView gvIndoorFacilities;
	@BindView(R.id.gv_community_facilities) ThirdServiceGridView gvCommunityFacilities;
	private View rootView;
	
	private Unbinder unbinder;
	private FindRoomMateSubmitDataResult saveDataResult;
	private Animation scaleAnimationZoom;
	private FindRommateFacilitiesResult result;
	
	private List<FindRommateFacilitiesResult.DataBean.BaseBean> baseBeanList = new ArrayList<>();
	private List<FindRommateFacilitiesResult.DataBean.OtherBean> otherBeanList = new ArrayList<>();
	private IndoorFacilitiesAdapter indoorFacilitiesAdapter;
	private CommunityFacilitiesAdapter communityFacilitiesAdapter;
	/**
	 * Indoor selection keyed by position in baseBeanList, true meaning selected; getFacilityIds
	 * walks keys 0 to size minus one, so keys must run contiguously from 0 and match list
	 * positions.
	 */
	private HashMap<Integer, Boolean> indoor_is_zoom = new HashMap<>(10);
	/**
	 * Community selection, with the same key rule against otherBeanList.
	 */
	private HashMap<Integer, Boolean> community_is_zoom = new HashMap<>(10);
	
	/**
	 * Set by ReViewFindRoomMateEvent and never reset here; it decides where the next-step click
	 * leads.
	 */
	private boolean isReview = false;
	
	public static FindRoommateFacilitiesFragmemt newInstance() {
		FindRoommateFacilitiesFragmemt tab = new FindRoommateFacilitiesFragmemt();
		return tab;
	}
	
	@Override
	public void firstRequest(int requestCode) {
	
	}
	
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.fragment_findroomate_facilities, null);
		// Binding must come before initView, which sets a listener on tvNextStep and loads the
		// animation both adapters use.
		unbinder = ButterKnife.bind(this, rootView);
		initView();
		return rootView;
	}
	
	private void initView() {
		tvNextStep.setOnClickListener(this);
		scaleAnimationZoom = AnimationUtils.loadAnimation(getActivity(), R.anim.payrent_scale_zoom);
		getFacilities();
	}
	
	private void getFacilities() {
		HashMap<String, String> params = new HashMap<>(10);
		// The request carries an empty parameter map; Volley delivers callbacks on the main
		// thread, so the listener updates the grids directly.
		MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest("https://api.example/app6.5/index.php/" +
				"wechatapp/customerRoommate/getFacilities", params, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				// The dialog is dismissed on success and on error alike, so a failed or malformed
				// response does not leave it showing.
				cancelDialog();
				try {
					result = new Gson().fromJson(response.toString(),
							FindRommateFacilitiesResult.class);
					// Only code 0 with non-null data fills anything; another code, an empty
					// section or a parse exception leaves that grid without an adapter.
					if (result.code == 0) {
						if (result.data != null) {
							FindRommateFacilitiesResult.DataBean data = result.data;
							if (data.base != null && data.base.size() != 0) {
								baseBeanList.clear();
								baseBeanList.addAll(data.base);
								//如果有数据，判断之前选择的基础服务
								if (!StringUtils.isKong(mApp.rmBean.facilityIds)) {
									// The saved string may hold ids from both grids, so each
									// section keeps only matches against its own items. A false is
									// written for each non-matching id, but the break after a
									// match keeps true. Example: "3,9" against base ids ["3","5"]
									// gives position 0 true and position 1 false.
									String[] split = mApp.rmBean.facilityIds.split(",");
									List<String> oldIds = Arrays.asList(split);
									//判断数据中的id
									for (int i = 0; i < data.base.size(); i++) {
										String id = data.base.get(i).id;
										for (int j = 0; j < oldIds.size(); j++) {
											if (id.equals(oldIds.get(j))) {
												indoor_is_zoom.put(i, true);
												break;
											}
											indoor_is_zoom.put(i, false);
										}
									}
								} else {
									// With nothing saved, every position starts unselected.
									for (int i = 0; i < data.base.size(); i++) {
										indoor_is_zoom.put(i, false);
									}
								}
								// The adapter is built after the map is filled, because getView
								// unboxes the map value for each position.
								indoorFacilitiesAdapter = new IndoorFacilitiesAdapter(getActivity(),
										baseBeanList);
								gvIndoorFacilities.setAdapter(indoorFacilitiesAdapter);
								ViewHeight.setGridViewHeightBasedOnChildren(gvIndoorFacilities);
							}
							if (data.other != null && data.other.size() != 0) {
								otherBeanList.clear();
								otherBeanList.addAll(data.other);
								
								//如果有数据，判断之前选择的社区设施
								if (!StringUtils.isKong(mApp.rmBean.facilityIds)) {
									// Same restore as for the indoor grid, applied to community
									// items.
									String[] split = mApp.rmBean.facilityIds.split(",");
									List<String> oldIds = Arrays.asList(split);
									//判断数据中的id
									for (int i = 0; i < data.other.size(); i++) {
										String id = data.other.get(i).id;
										for (int j = 0; j < oldIds.size(); j++) {
											if (id.equals(oldIds.get(j))) {
												community_is_zoom.put(i, true);
												break;
											}
											community_is_zoom.put(i, false);
										}
									}
								} else {
									for (int i = 0; i < data.other.size(); i++) {
										community_is_zoom.put(i, false);
									}
								}
								communityFacilitiesAdapter = new CommunityFacilitiesAdapter(getActivity(),
										otherBeanList);
								gvCommunityFacilities.setAdapter(communityFacilitiesAdapter);
								ViewHeight.setGridViewHeightBasedOnChildren(gvCommunityFacilities);
							}
						}
					}
				} catch (Exception e) {
					// Parse failures are only printed, and the grids keep whatever they already
					// showed.
					e.printStackTrace();
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				cancelDialog();
			}
		});
		mApp.addToRequestQueue(jsonObjectRequest);
	}
	
	@Override
	public void onClick(View v) {
		if (v == tvNextStep) {
			StatisticsManager.onEvent(mActivity, "roommate_house_next_fifth");
			// The selection goes into shared mApp.rmBean before either branch, so the submit
			// screen and later steps both read the current choice.
			mApp.rmBean.facilityIds = getFacilityIds();
			
			if (isReview) {
				// Review mode returns straight to submission; otherwise the posted event moves the
				// flow to the next step.
				startActivity(new Intent(getContext(), FindRoomMateSubmitActivity.class));
				return;
			} else {
				FindRoommateNextStepEvent nextStepEvent = new FindRoommateNextStepEvent();
				mEventBus.post(nextStepEvent);
			}
		}
	}
	
	/**
	 * 获取facilities id
	 */
	private String getFacilityIds() {
		// Stays empty when neither grid has a selection.
		String facilityIds = "";
		//基础设施是否选择
		StringBuilder indoorServiceStr = new StringBuilder();
		// Example: selections true at positions 0 and 2 with ids "3", "4" and "5" build "3,5,".
		for (int i = 0; i < indoor_is_zoom.size(); i++) {
			if (indoor_is_zoom.get(i)) {
				indoorServiceStr.append(baseBeanList.get(i).id + ",");
			}
		}
		String indoor_ids = indoorServiceStr.toString();
		String indoor_tmpIds = "";
		if (!StringUtils.isKong(indoor_ids)) {
			// Drops the trailing comma left by the loop, so "3,5," becomes "3,5".
			indoor_tmpIds = indoor_ids.substring(0, indoor_ids.length() - 1);
		}
		
		StringBuilder communityServiceStr = new StringBuilder();
		for (int i = 0; i < community_is_zoom.size(); i++) {
			if (community_is_zoom.get(i)) {
				communityServiceStr.append(otherBeanList.get(i).id + ",");
			}
		}
		String community_ids = communityServiceStr.toString();
		String community_tmpIds = "";
		if (!StringUtils.isKong(community_ids)) {
			community_tmpIds = community_ids.substring(0, community_ids.length() - 1);
		}
		//如果基础设备和社区设施都有选择
		if (!StringUtils.isKong(indoor_tmpIds) && !StringUtils.isKong(community_tmpIds)) {
			facilityIds = indoor_tmpIds + "," + community_tmpIds;
		} else if (StringUtils.isKong(indoor_tmpIds) && !StringUtils.isKong(community_tmpIds)) {
			//基础设施没有选择，社区设施有选择
			facilityIds = community_tmpIds;
		} else if (!StringUtils.isKong(indoor_tmpIds) && StringUtils.isKong(community_tmpIds)) {
			//基础设施有选择，社区设施没有选择
			facilityIds = indoor_tmpIds;
		}
		return facilityIds;
	}
	
	@Override
	public void onEventMainThread(IEvent event) {
		if (event instanceof ReViewFindRoomMateEvent) {
			isReview = true;
		}
	}
	
	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// unbinder exists only after onCreateView has run; unbinding clears the bound view fields.
		unbinder.unbind();
	}
	
	
	/**
	 * Draws OtherBean items as grid cells whose colour reflects community_is_zoom; a click toggles
	 * the entry for that position.
	 */
	class CommunityFacilitiesAdapter extends BaseAdapter {
		private Context context;
		private List<FindRommateFacilitiesResult.DataBean.OtherBean> list;
		
		public CommunityFacilitiesAdapter(Context context,
		                                  List<FindRommateFacilitiesResult.DataBean.OtherBean> list) {
			this.context = context;
			this.list = list;
			initMap();
		}
		
		// 只为尚无状态的位置设为未选择，保留之前已恢复的选择
		private void initMap() {
			// Only positions without an entry get false, so choices restored in getFacilities
			// survive adapter creation.
			for (int i = 0; i < list.size(); i++) {
				if (!community_is_zoom.containsKey(i)) {
					community_is_zoom.put(i, false);
				}
			}
		}
		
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
			return position;
		}
		
		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			ViewHolder holder;
			// A recycled cell keeps its holder in the view tag, so the views are bound once per
			// inflated cell.
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.item_findroommate_facilities, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			FindRommateFacilitiesResult.DataBean.OtherBean otherBean = list.get(i);
			// When url is empty the image load is skipped.
			if (!TextUtils.isEmpty(otherBean.url)) {
				ImageLoader.getInstance().displayImage(otherBean.url, holder.image);
			}
			// MyConstants.isZh picks the Chinese or English label.
			holder.gridName.setText(MyConstants.isZh ? otherBean.iconname : otherBean.iconname_en);
			
			// Colours are reapplied on every draw because a recycled cell may still carry another
			// position's colours.
			if (community_is_zoom.get(i)) {
				holder.image.setColorFilter(context.getResources().getColor(R.color.uz_txt_red));
				holder.gridName.setTextColor(context.getResources().getColor(R.color.uz_txt_red));
			} else {
				holder.image.setColorFilter(context.getResources().getColor(R.color.uz_txt_light));
				holder.gridName.setTextColor(context.getResources().getColor(R.color.uz_txt_light));
			}
			
			final ViewHolder finalHolder = holder;
			// The listener is replaced on every draw so that it captures the current position and
			// holder. A toggle recolours the cell and updates the map without notifying the
			// adapter, and the zoom animation plays only when selecting.
			holder.llAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!community_is_zoom.get(i)) {
						finalHolder.image.setColorFilter(context.getResources().getColor(R.color.uz_txt_red));
						finalHolder.gridName.setTextColor(context.getResources().getColor(R.color.uz_txt_red));
						v.startAnimation(scaleAnimationZoom);
						community_is_zoom.put(i, true);
					} else {
						finalHolder.image.setColorFilter(context.getResources().getColor(R.color.uz_txt_light));
						finalHolder.gridName.setTextColor(context.getResources().getColor(R.color.uz_txt_light));
						community_is_zoom.put(i, false);
					}
				}
			});
			
			return view;
		}
		
		/**
		 * Fields are filled by the generated ViewHolder_ViewBinding; the returned Unbinder is not
		 * kept.
		 */
		class ViewHolder {
			@BindView(R.id.image) ImageView image;
			@BindView(R.id.grid_name) TextView gridName;
			@BindView(R.id.ll_all) LinearLayout llAll;
			
			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}
	
	
	/**
	 * Same cell drawing and toggling as the community adapter, but with no initMap, so
	 * indoor_is_zoom must already hold an entry for every position before getView unboxes it.
	 */
	class IndoorFacilitiesAdapter extends BaseAdapter {
		private Context context;
		private List<FindRommateFacilitiesResult.DataBean.BaseBean> list;
		
		public IndoorFacilitiesAdapter(Context context, List<FindRommateFacilitiesResult.DataBean.BaseBean> list) {
			this.context = context;
			this.list = list;
		}
		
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
			return position;
		}
		
		@Override
		public View getView(final int i, View view, ViewGroup viewGroup) {
			ViewHolder holder;
			if (view == null) {
				view = LayoutInflater.from(context).inflate(R.layout.item_findroommate_facilities, null);
				holder = new ViewHolder(view);
				view.setTag(holder);
			} else {
				holder = (ViewHolder) view.getTag();
			}
			FindRommateFacilitiesResult.DataBean.BaseBean baseBean = list.get(i);
			if (!TextUtils.isEmpty(baseBean.url)) {
				ImageLoader.getInstance().displayImage(baseBean.url, holder.image);
			}
			
			holder.gridName.setText(MyConstants.isZh ? baseBean.iconname : baseBean.iconname_en);
			
			if (indoor_is_zoom.get(i)) {
				holder.image.setColorFilter(context.getResources().getColor(R.color.uz_txt_red));
				holder.gridName.setTextColor(context.getResources().getColor(R.color.uz_txt_red));
				// Unlike the community grid, selected indoor cells replay the zoom animation each
				// time they are drawn.
				view.startAnimation(scaleAnimationZoom);
			} else {
				holder.image.setColorFilter(context.getResources().getColor(R.color.uz_txt_light));
				holder.gridName.setTextColor(context.getResources().getColor(R.color.uz_txt_light));
			}
			
			final ViewHolder finalHolder = holder;
			holder.llAll.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					if (!indoor_is_zoom.get(i)) {
						finalHolder.image.setColorFilter(context.getResources().getColor(R.color.uz_txt_red));
						finalHolder.gridName.setTextColor(context.getResources().getColor(R.color.uz_txt_red));
						v.startAnimation(scaleAnimationZoom);
						indoor_is_zoom.put(i, true);
					} else {
						finalHolder.image.setColorFilter(context.getResources().getColor(R.color.uz_txt_light));
						finalHolder.gridName.setTextColor(context.getResources().getColor(R.color.uz_txt_light));
						indoor_is_zoom.put(i, false);
					}
				}
			});
			
			return view;
		}
		
		class ViewHolder {
			@BindView(R.id.image) ImageView image;
			@BindView(R.id.grid_name) TextView gridName;
			@BindView(R.id.ll_all) LinearLayout llAll;
			
			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}
	
}
