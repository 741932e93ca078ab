/*
 * Lists the user's orders of type "3" and lets each row open the order detail screen, start
 * payment or delete the order. onCreateView binds the views, attaches MyAdapter and calls
 * CheckFirstRequest(0). firstRequest posts orderType=3, parses the reply with Gson and hands the
 * list to the adapter. In getView, each row's status string picks its label, its background and
 * which of the pay and delete controls appear. Delete opens a confirmation dialog whose delOrder
 * request, on success, removes the row by position from the same list the adapter displays.
 */
package com.braredex.norbeza.fragments;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.MeHStayCustomOrderXQActivity;
import com.braredex.norbeza.activitys.ZhiFuDingJinActivity;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.LiuXueOrderResult;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class DianDan_SiRenDingZhiFragment extends BaseFragment {

	/**
	 * Returns a new fragment with no arguments set.
	 */
	public static DianDan_SiRenDingZhiFragment newInstance(final int position) {
		DianDan_SiRenDingZhiFragment f = new DianDan_SiRenDingZhiFragment();
		return f;
	}

	@Bind(R.id.listView1)
	ListView listView1;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;
	/**
	 * Created in onCreateView, then written by both the list response and the delete callback, so
	 * neither callback can run before onCreateView.
	 */
	private MyAdapter mAdapter;

	@Override
	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_chusou, null);
		ButterKnife.bind(this, mView);
		// The adapter is attached before CheckFirstRequest so that the response callback always
		// finds mAdapter set.
		mAdapter = new MyAdapter(mContext);
		listView1.setAdapter(mAdapter);

		CheckFirstRequest(0);
		return mView;
	}

	@Override
	public void onEventMainThread(IEvent mEvent) {
		super.onEventMainThread(mEvent);
	}

	@Override
	public void firstRequest(final int mState) {

		/**
		 * 数据请求.
		 */
		Map<String, String> params = new HashMap<String, String>();
		// The same "3" is written into each row's DingDan.orderType and into the detail extra
		// "object1", so the follow-up screens stay on this order type.
		params.put("orderType", "3");
		MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest("https://api.example/app3.0/index.php/wechatapp/House/myRoomOrder", params, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject response) {
				MMLog.v(response.toString());
				// The whole body is parsed into LiuXueOrderResult. A code of 0 replaces the list,
				// and any other code shows the server's message and leaves the current rows
				// unchanged.
				LiuXueOrderResult mData = new Gson().fromJson(response.toString(), LiuXueOrderResult.class);
				if (mData.code == 0) {
					mAdapter.setmList(mData.data);
					mAdapter.notifyDataSetChanged();
					// Passes the row count, for example 0 when the server returns no orders.
					showData(mAdapter.getCount());
				} else {
					ToastFactory.showToast(mData.message);
				}

			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastFactory.showToast(getString(R.string.toast_info2_network_request));

				// The request's mState is passed on so the error view matches the request that
				// failed.
				showNetError(mState);
			}
		});
		// The request runs asynchronously; Volley delivers both listeners on the main thread,
		// which lets them touch the adapter and views.
		mApplication.addToRequestQueue(jsonObjectRequest);// 发起请求
	}

	@Override
	public void onResume() {

		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	/**
	 * position and orderid come from the row whose delete icon was tapped. Nothing is sent unless
	 * the user confirms in the dialog.
	 */
	private void showDialog(final int position, final String orderid) {

		new QueDingDialog(mActivity, ""+getString(R.string.constant5_house_dingdan), new QueDingDialog.OnClickListener() {

			@Override
			public void queding() {
				Map<String, String> params = new HashMap<String, String>();
				params.put("orderId", orderid);
				MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest("https://api.example/app3.0/index.php/wechatapp/House/delOrder", params, new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject response) {

						try {
							// getInt throws JSONException if "code" is missing or not numeric;
							// that path only prints the stack trace, with no toast and no change
							// to the list.
							int responseCode = response.getInt("code");
							if (responseCode == 0) {

								List<LiuXueOrderResult.DataEntity> dataEntities = mAdapter.getmList();
								// The row is removed by index, so a reply with code 0 for position
								// 2 removes the third row. Because getmList returns the adapter's
								// own list, the removal already changes what the adapter shows.
								dataEntities.remove(position);
								mAdapter.setmList(dataEntities);
								mAdapter.notifyDataSetChanged();
								ToastFactory.showToast(""+getString(R.string.constant6_house_dingdan));

							} else
								Toast.makeText(getActivity(), ""+getString(R.string.constant7_house_dingdan), Toast.LENGTH_LONG).show();
						} catch (JSONException e) {
							e.printStackTrace();
						}

					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {

						Toast.makeText(getActivity(), ""+getString(R.string.constant8_house_dingdan), Toast.LENGTH_LONG).show();
					}
				});
				mApplication.addToRequestQueue(jsonObjectRequest);
			}

			@Override
			public void cancel() {

			}
		}).show();
	}

	/**
	 * Renders each order row from mList. The pay and delete controls, and the listeners that open
	 * the detail and payment screens, are set up again on every bind.
	 */
	private class MyAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater mInflater;

		/**
		 * Starts as an empty list so getCount returns 0 before any response arrives.
		 */
		public List<LiuXueOrderResult.DataEntity> mList = new ArrayList<LiuXueOrderResult.DataEntity>();

		public MyAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public LiuXueOrderResult.DataEntity getItem(int position) {
			return mList.get(position);
		}

		@Override
		public long getItemId(int position) {
			// Every row reports id 0; rows are identified by position instead, as in delete.
			return 0;
		}

		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A new row is inflated and given a ViewHolder only when there is no view to recycle;
			// otherwise the holder is read back from the view's tag.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.activity_me_dingdan_list_item, null);

				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final LiuXueOrderResult.DataEntity dataEntity = getItem(position);
			// Both controls are hidden first because a recycled view may still show them from
			// another row. The branches below re-show only what a status needs: "1" shows pay, "4"
			// and "7" show delete, and the rest show neither.
			holder.lijizhifu.setVisibility(View.GONE);
			holder.delete.setVisibility(View.GONE);
			if (dataEntity.status.equals("1")) {
				holder.lijizhifu.setVisibility(View.VISIBLE);
				holder.iszhifu.setText(getString(R.string.constant_type1_house_pay_result));
				holder.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
			} else if (dataEntity.status.equals("2")) {
				holder.iszhifu.setText(getString(R.string.constant_type2_house_pay_result));
				holder.iszhifu.setBackgroundResource(R.drawable.state_yizhifu_bg);
			} else if (dataEntity.status.equals("3")) {
				holder.iszhifu.setBackgroundResource(R.drawable.state_tuikuanzhong_bg);
				holder.iszhifu.setText(getString(R.string.constant_type3_house_pay_result));
			} else if (dataEntity.status.equals("4")) {
				holder.iszhifu.setBackgroundResource(R.drawable.state_tuikuanchenggong_bg);
				holder.iszhifu.setText(getString(R.string.tuikuan_success));
				holder.delete.setVisibility(View.VISIBLE);
			} else if (dataEntity.status.equals("5")) {
				holder.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
				holder.iszhifu.setText(getString(R.string.tuikuan_fail));
			} else if (dataEntity.status.equals("6")) {
				holder.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
				holder.iszhifu.setText(getString(R.string.constant_type6_house_pay_result));
			} else if (dataEntity.status.equals("7")) {
				holder.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
				holder.iszhifu.setText(getString(R.string.constant_type7_house_pay_result));
				holder.delete.setVisibility(View.VISIBLE);
			}
			// When thumburl is null or empty, setImageURI is not called.
			if(!TextUtils.isEmpty(dataEntity.thumburl)){
				holder.bg.setImageURI(Uri.parse(dataEntity.thumburl));
				
			}

			// The listener is replaced on each bind so that a recycled row deletes its current
			// position and order id.
			holder.delete.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					showDialog(position, dataEntity.orderid);
				}
			});
			holder.address.setText(dataEntity.school + ""+getString(R.string.constant1_house_dingdan));
			holder.address1.setText("" + getString(R.string.constant8_DingDan_SiRenDingZhiFragment));
			holder.dingdannum.setText(getString(R.string.constant2_house_dingdan) + dataEntity.payid);
			holder.des.setVisibility(View.GONE);
			holder.needmoney.setText(getString(R.string.constant3_house_dingdan) + dataEntity.amount + getString(R.string.constant4_house_dingdan));
			// Built from this row's fields on each bind and passed to the payment screen as the
			// "object" extra.
			final DingDan mDan = new DingDan();
			mDan.orderId = dataEntity.orderid;
			mDan.payid = dataEntity.payid;
			mDan.orderType = "3";
			mDan.amount = dataEntity.amount;
			mDan.ratio = dataEntity.ratio;
			mDan.currency_amount = dataEntity.currency_amount;
			mDan.currency_fee = dataEntity.currency_fee;
			mDan.currency_code = dataEntity.currency_code;
			mDan.currency_sign = dataEntity.currency_sign;
			mDan.currency_desc = dataEntity.currency_desc;
			holder.dingdanxq.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mActivity, MeHStayCustomOrderXQActivity.class);
					intent.putExtra("object", dataEntity.orderid);
					intent.putExtra("object1", "3");
					// With FLAG_ACTIVITY_CLEAR_TOP, if a detail activity is already in the task,
					// the activities above it are closed and that instance receives the intent.
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);
				}
			});

			holder.lijizhifu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent jIntent = new Intent(mContext, ZhiFuDingJinActivity.class);
					jIntent.putExtra("object", mDan);
					startActivity(jIntent);
				}

			});
			return convertView;
		}

		public List<LiuXueOrderResult.DataEntity> getmList() {
			return mList;
		}

		/**
		 * Replaces the reference without copying, then notifies; firstRequest and the delete
		 * callback call notifyDataSetChanged again after this.
		 */
		public void setmList(List<LiuXueOrderResult.DataEntity> mList) {
			this.mList = mList;
			notifyDataSetChanged();
		}

		/**
		 * Holds each row's child views, looked up once when the row is inflated, so that recycled
		 * rows skip findViewById.
		 */
		public class ViewHolder {
			public final View root;
			public final TextView iszhifu;
			public final TextView needmoney;
			public final MySimpleDraweeView bg;
			public final Button dingdanxq;
			public final Button lijizhifu;
			public final TextView address;
			public final TextView address1;
			public final TextView des;
			public final TextView dingdannum;
			public final ImageView delete;

			public ViewHolder(View root) {
				iszhifu = (TextView) root.findViewById(R.id.iszhifu);
				bg = (MySimpleDraweeView) root.findViewById(R.id.bg);
				delete = (ImageView) root.findViewById(R.id.order_item_delete);
				address = (TextView) root.findViewById(R.id.address);
				address1 = (TextView) root.findViewById(R.id.address1);
				dingdannum = (TextView) root.findViewById(R.id.dingdan_num);
				des = (TextView) root.findViewById(R.id.des);
				needmoney = (TextView) root.findViewById(R.id.need_money);
				dingdanxq = (Button) root.findViewById(R.id.dingdan_xq);
				lijizhifu = (Button) root.findViewById(R.id.liji_zhifu);
				this.root = root;
			}
		}
	}
}
