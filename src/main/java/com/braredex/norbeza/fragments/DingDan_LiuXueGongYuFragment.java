/*
 * Lists room orders returned by the House/myRoomOrder endpoint. onCreateView binds the views,
 * attaches a MyAdapter to the list and starts the first request; firstRequest posts an empty
 * parameter map, parses the JSON reply with Gson into LiuXueOrderResult and, when code is 0, hands
 * its data to the adapter and reports the row count to showData. Each row shows an order's status,
 * picture, school, house, order number, title and amount, and its two buttons open either the
 * order detail screen or the payment screen. Server error codes, parse failures and network errors
 * are reported with toasts.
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
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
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
import com.braredex.norbeza.activitys.MeDingDanXQActivity;
import com.braredex.norbeza.activitys.ZhiFuDingJinActivity;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.LiuXueOrderResult;
import com.braredex.norbeza.model.bean.DingDan;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class DingDan_LiuXueGongYuFragment extends BaseFragment {
	@Bind(R.id.listView1)
	ListView listView1;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;
	private MyAdapter mAdapter;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	public static DingDan_LiuXueGongYuFragment newInstance(int position) {
		DingDan_LiuXueGongYuFragment f = new DingDan_LiuXueGongYuFragment();
		return f;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		View mView = inflater.inflate(R.layout.fragment_chusou, null);
		// Binding must come before listView1 and zzFrameLayout are used on the next lines, since
		// both are null until then.
		ButterKnife.bind(this, mView);
		mAdapter = new MyAdapter(mContext);
		listView1.setAdapter(mAdapter);
		// The adapter is attached before the first request starts, so a reply always finds an
		// adapter to fill.
		CheckFirstRequest(0, zzFrameLayout);
		return mView;
	}

	/**
	 * Every event goes straight to the base class; this fragment adds no handling of its own.
	 */
	@Override
	public void onEventMainThread(IEvent mEvent) {
		super.onEventMainThread(mEvent);
	}

	@Override
	public void firstRequest(final int mState) {
		Map<String, String> params = new HashMap<String, String>();
		mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/House/myRoomOrder", params, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				MMLog.v(response.toString());
				try {
					LiuXueOrderResult mData = new Gson().fromJson(response.toString(), LiuXueOrderResult.class);
					// Only code 0 replaces the list; for example a reply with code 0 and three
					// entries sets three rows and passes 3 to showData, while any other code shows
					// the server's message and leaves the list as it was.
					if (mData.code == 0) {
						mAdapter.setmList(mData.data);
						mAdapter.notifyDataSetChanged();
						showData(mAdapter.getCount(), zzFrameLayout);
					} else {
						ToastFactory.showToast(mData.message);
					}
				} catch (Exception e) {
					ToastFactory.showToast("json解析错误");
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError error) {
				ToastFactory.showToast("网络异常");
				showNetError(mState, zzFrameLayout);
			}
		}));
	}

	/**
	 * Holds the order entries for the list and builds one row per entry, reusing rows through a
	 * ViewHolder kept in each view's tag.
	 */
	private class MyAdapter extends BaseAdapter {
		public List<LiuXueOrderResult.DataEntity> mList = new ArrayList<LiuXueOrderResult.DataEntity>();
		private LayoutInflater mInflater;
		private Context mContext;

		public MyAdapter(Context mContext) {
			this.mContext = mContext;
			this.mInflater = LayoutInflater.from(mContext);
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
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder hold = null;
			// A row is inflated only when there is no view to recycle; recycled views bring their
			// holder back from the tag, so findViewById runs once per inflated row.
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.activity_me_dingdan_list_item, null);
				hold = new ViewHolder(convertView);
				convertView.setTag(hold);
			} else {
				hold = (ViewHolder) convertView.getTag();
			}
			final LiuXueOrderResult.DataEntity dataEntity = getItem(position);
			// The pay button is hidden first because a recycled row may still show it from an
			// earlier order; only status "1" turns it back on.
			hold.lijizhifu.setVisibility(View.GONE);
			// Statuses "1" to "7" each set a label and background; any other value leaves whatever
			// label and background the reused row already had.
			if (dataEntity.status.equals("1")) {
				hold.lijizhifu.setVisibility(View.VISIBLE);
				hold.iszhifu.setText("未支付");
				hold.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
			} else if (dataEntity.status.equals("2")) {
				hold.iszhifu.setText("已支付");
				hold.iszhifu.setBackgroundResource(R.drawable.state_yizhifu_bg);
			} else if (dataEntity.status.equals("3")) {
				hold.iszhifu.setBackgroundResource(R.drawable.state_tuikuanzhong_bg);
				hold.iszhifu.setText("退款中");
			} else if (dataEntity.status.equals("4")) {
				hold.iszhifu.setBackgroundResource(R.drawable.state_tuikuanchenggong_bg);
				hold.iszhifu.setText("退款成功");
			} else if (dataEntity.status.equals("5")) {
				hold.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
				hold.iszhifu.setText("退款失败");
			} else if (dataEntity.status.equals("6")) {
				hold.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
				hold.iszhifu.setText("支付失败");
			} else if (dataEntity.status.equals("7")) {
				hold.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
				hold.iszhifu.setText("成功入住");
			}

			// With an empty thumbnail URL the image is not touched, so a recycled row keeps its
			// previous picture.
			if (!TextUtils.isEmpty(dataEntity.getThumburl())) {
				hold.bg.setImageURI(Uri.parse(dataEntity.getThumburl()));
			}
			hold.address.setText(dataEntity.school + "附近");
			hold.address1.setText(dataEntity.housename);
			hold.dingdannum.setText("订单号:" + dataEntity.payid);
			hold.des.setText(dataEntity.roomtitle);
			hold.needmoney.setText("订金:￥" + dataEntity.amount + "元");
			// Built fresh for each row and held in a final local so the pay button's listener
			// sends this row's order id, payment id and amount, with the order type fixed to
			// LIUXUE_APARTMENT.
			final DingDan mDan = new DingDan();
			mDan.orderId = dataEntity.orderid;
			mDan.payid = dataEntity.payid;
			mDan.orderType = "LIUXUE_APARTMENT";
			mDan.amount = dataEntity.amount;
			// Listeners are replaced on every bind, so a recycled row never acts on the order it
			// showed before.
			hold.dingdanxq.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mActivity, MeDingDanXQActivity.class);
					// The detail screen receives only the order id under the key object, whereas
					// the pay screen receives a whole DingDan under the same key.
					intent.putExtra("object", dataEntity.orderid);
					// 清除任务栈中目标Activity之上的页面
					intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
					startActivity(intent);

				}
			});
			hold.lijizhifu.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					// mContext here is the adapter's own field, which was given the fragment's
					// mContext at construction.
					Intent mIntent = new Intent(mContext, ZhiFuDingJinActivity.class);
					// Putting a DingDan into an intent extra compiles only because DingDan is
					// Serializable or Parcelable.
					mIntent.putExtra("object", mDan);
					startActivity(mIntent);

				}
			});
			return convertView;
		}

		public List<LiuXueOrderResult.DataEntity> getmList() {
			return mList;
		}

		/**
		 * The given list is stored by reference, not copied, and the adapter refreshes itself, so
		 * callers need not notify again.
		 */
		public void setmList(List<LiuXueOrderResult.DataEntity> mList) {
			this.mList = mList;
			notifyDataSetChanged();
		}

		/**
		 * Caches the row's child views once so binding a recycled row skips repeated lookups.
		 */
		public class ViewHolder {
			public final View root;
			public final TextView iszhifu;
			public final TextView address1;
			public final TextView address;
			public final TextView dingdannum;
			public final TextView des;
			public final TextView needmoney;
			public final SimpleDraweeView bg;
			public final Button lijizhifu;
			public final Button dingdanxq;

			public ViewHolder(View root) {
				iszhifu = (TextView) root.findViewById(R.id.iszhifu);
				bg = (SimpleDraweeView) root.findViewById(R.id.bg);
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

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// After this, listView1 and zzFrameLayout are null until onCreateView binds a new view.
		ButterKnife.unbind(this);
	}
}
