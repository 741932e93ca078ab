/*
 * Shows a list of coupon reviews fetched from the server's Coupon/myComment endpoint, one row per
 * review with an optional grid of images. onCreateView inflates and binds the layout, attaches an
 * adapter with an empty list, then calls BaseFragment's CheckFirstRequest with state 0.
 * firstRequest posts the request; on success it replaces the adapter's list and passes the new
 * count to showData. Failures show toasts, and a network error also goes to showNetError with the
 * state firstRequest received. A CourseLiJiLinQuEvent received on the main thread opens
 * Yhq1GetActivity.
 */
package com.braredex.norbeza.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.Yhq1GetActivity;
import com.braredex.norbeza.events.CourseLiJiLinQuEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.CouponMyCommentResult;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LiuXueShiHuiFragment extends BaseFragment {
	@Bind(R.id.listView1)
	ListView listView1;
	/**
	 * firstRequest's success callback writes this adapter's mList directly, so it has to be
	 * created in onCreateView before any response can be handled.
	 */
	private MyAdapter adapter;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;

	public static LiuXueShiHuiFragment newInstance(int position) {
		LiuXueShiHuiFragment f = new LiuXueShiHuiFragment();

		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_liuxue, null);
		ButterKnife.bind(this, mView);
		adapter = new MyAdapter(getActivity());
		listView1.setAdapter(adapter);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});
		// The adapter is already attached here with an empty list, so no rows show until a
		// successful response replaces mList.
		CheckFirstRequest(0, zzFrameLayout);
		return mView;
	}

	@Override
	public void onEventMainThread(IEvent event) {
		super.onEventMainThread(event);
		if (event instanceof CourseLiJiLinQuEvent) {
			startActivity(new Intent(getActivity(), Yhq1GetActivity.class));
		}
	}

	@Override
	public void firstRequest(final int mState) {
		Map<String, String> params = new HashMap<String, String>();
		// The request is sent with an empty parameter map.
		mApplication
				.addToRequestQueue(new MyJsonObjectRequest(
						MyConstants.BASE_URL + "/wechatapp/Coupon/myComment",
						params, new Response.Listener<JSONObject>() {
							@Override
							public void onResponse(JSONObject response) {
								MMLog.v(response.toString());
								// Any exception in the success path, including a null data list
								// reaching size(), lands in the catch and shows the JSON-parse
								// error toast.
								try {
									CouponMyCommentResult mData = new Gson()
											.fromJson(response.toString(),
													CouponMyCommentResult.class);
									// Only code 0 counts as success; any other code shows the
									// server's message and leaves the current rows unchanged.
									if (mData.code == 0) {
										// The list is replaced by reference rather than merged, so
										// each successful response fully redefines the rows.
										adapter.mList = mData.data;
										adapter.notifyDataSetChanged();
										showData(adapter.mList.size(),
												zzFrameLayout);
									} else {
										ToastFactory.showToast(mContext,
												mData.message);
									}
								} catch (Exception e) {
									ToastFactory.showToast(mContext, "json解析错误");
								}

							}
						}, new Response.ErrorListener() {
							@Override
							public void onErrorResponse(VolleyError error) {
								ToastFactory.showToast(mContext, "网络异常");
								// mState is passed through unchanged from firstRequest's argument.
								showNetError(mState, zzFrameLayout);
							}
						}));
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding sets listView1 and zzFrameLayout to null, so neither may be used after this
		// point.
		ButterKnife.unbind(this);
	}

	/**
	 * Adapter over the parsed review entries; mList starts empty, so getCount is 0 until a
	 * response arrives.
	 */
	private class MyAdapter extends BaseAdapter {
		public List<CouponMyCommentResult.DataEntity> mList = new ArrayList<CouponMyCommentResult.DataEntity>();
		public Context mContext;
		public LayoutInflater mInflater;

		public MyAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public CouponMyCommentResult.DataEntity getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// Rows are recycled through the ViewHolder kept in the view's tag, so every view below
			// is rewritten for each position.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.activity_me_dianping_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final CouponMyCommentResult.DataEntity mDataEntity = getItem(position);
			holder.content.setText(mDataEntity.comments);
			holder.ratingBar.setRating(Float.valueOf(mDataEntity.star));
			holder.name.setText(mDataEntity.title);
			// Only the text before the first space of createtime is shown; a value such as 'A B'
			// displays as 'A'.
			holder.time.setText(mDataEntity.createtime.split(" ")[0]);

			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
				}
			});
			// The default picture is set on every bind so a recycled row does not keep an earlier
			// image.
			holder.pic.setImageResource(R.drawable.dianping_icon1);// 默认图片
			// With a null or empty image list the grid is hidden; this is needed because a
			// recycled row may have shown a grid before.
			if (mDataEntity.imgurllist != null
					&& mDataEntity.imgurllist.size() > 0) {
				holder.gridView.setVisibility(View.VISIBLE);
				// A new grid adapter is built on every bind and captures this row's mDataEntity,
				// so the grid always reflects the current entry.
				holder.gridView.setAdapter(new BaseAdapter() {

					int maxSize = 4;

					// Returns the real count for 1 to 4 images and caps it at 4 otherwise: 3
					// images give 3 cells, 7 images give 4.
					@Override
					public int getCount() {
						if (mDataEntity.imgurllist.size() > 0
								&& mDataEntity.imgurllist.size() <= maxSize) {
							return mDataEntity.imgurllist.size();
						} else {
							return maxSize;
						}
					}

					@Override
					public String getItem(int position) {
						return mDataEntity.imgurllist.get(position);
					}

					@Override
					public long getItemId(int position) {
						return 0;
					}

					@Override
					public View getView(int position, View convertView,
							ViewGroup parent) {
						ViewHolder holder;
						if (convertView == null) {
							convertView = mInflater
									.inflate(
											R.layout.wy_comment_gridview_item,
											null);
							holder = new ViewHolder(convertView);
							convertView.setTag(holder);
						} else {
							holder = (ViewHolder) convertView.getTag();
						}
						// Cells 0 to 2 always show an image; both visibilities are reset because a
						// recycled cell may last have been the count label.
						if (position >= 0 && position <= 2) {
							String imageUrl = getItem(position);
							if (!TextUtils.isEmpty(imageUrl)) {
								holder.image.setImageURI(Uri.parse(imageUrl));
							}
							holder.image.setVisibility(View.VISIBLE);
							holder.chankanmore.setVisibility(View.GONE);
						} else if (position == 3) {
							// The fourth cell shows the fourth image only when there are exactly
							// 4; with more it becomes a label with the total, so 7 images give
							// three thumbnails plus a label counting 7.
							if (mDataEntity.imgurllist.size() == 4) {
								String imageUrl = getItem(position);
								if (!TextUtils.isEmpty(imageUrl)) {
									holder.image.setImageURI(Uri
											.parse(imageUrl));
								}
								holder.image.setVisibility(View.VISIBLE);
								holder.chankanmore.setVisibility(View.GONE);
							} else if (mDataEntity.imgurllist.size() > 4) {
								holder.chankanmore
										.setText("共"
												+ mDataEntity.imgurllist.size()
												+ "张图片");
								holder.image.setVisibility(View.GONE);
								holder.chankanmore.setVisibility(View.VISIBLE);
							}
						}
						return convertView;
					}

					// Caches a grid cell's image and count label so recycled cells skip the
					// lookups.
					class ViewHolder {
						public final SimpleDraweeView image;
						public final TextView chankanmore;
						public final View root;

						public ViewHolder(View rootView) {
							image = (SimpleDraweeView) rootView
									.findViewById(R.id.image);
							chankanmore = (TextView) rootView
									.findViewById(R.id.chankan_more);
							root = rootView;
						}
					}
				});
			} else {
				holder.gridView.setVisibility(View.GONE);
			}
			return convertView;
		}

		public class ViewHolder {
			public final SimpleDraweeView pic;
			public final TextView name;
			public final RatingBar ratingBar;
			public final TextView content;
			public final TextView time;
			public final GridView gridView;
			public final View root;

			public ViewHolder(View rootView) {
				pic = (SimpleDraweeView) rootView.findViewById(R.id.pic);
				name = (TextView) rootView.findViewById(R.id.name);
				ratingBar = (RatingBar) rootView.findViewById(R.id.ratingBar);
				content = (TextView) rootView.findViewById(R.id.content);
				time = (TextView) rootView.findViewById(R.id.time);
				gridView = (GridView) rootView.findViewById(R.id.gridView);
				root = rootView;
			}
		}
	}
}
