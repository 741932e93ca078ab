/*
 * Lists housing entries held by the hosting MeShouChangActivity and makes no network request of
 * its own. onCreate takes the activity's buy_data list; onCreateView attaches an adapter that
 * reads that list directly and passes its size to showData. Tapping a row opens a detail screen,
 * and tapping the broker avatar opens the broker screen. A CourseLiJiLinQuEvent received on the
 * main thread opens Yhq1GetActivity.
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
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.facebook.drawee.view.SimpleDraweeView;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.JingJiRenActivity;
import com.braredex.norbeza.activitys.MeShouChangActivity;
import com.braredex.norbeza.activitys.XQBuyAndRentActivity;
import com.braredex.norbeza.activitys.Yhq1GetActivity;
import com.braredex.norbeza.events.CourseLiJiLinQuEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.model.ShouChangResult;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.List;

public class SCBuyFragment extends BaseFragment {

	/**
	 * This is the same list object as the activity's buy_data, and the adapter reads it on every
	 * call instead of keeping its own copy.
	 */
	private List<ShouChangResult.DataEntity> buy_data;

	@Bind(R.id.listView1)
	ListView listView1;
	@Bind(R.id.zzFrameLayout)
	ZZFrameLayout zzFrameLayout;
	private MyAdapter adapter;

	public static SCBuyFragment newInstance(int position) {
		SCBuyFragment f = new SCBuyFragment();
		return f;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// The cast requires the host to be MeShouChangActivity; any other host throws
		// ClassCastException. buy_data must be non-null by then, because getCount calls size() on
		// it.
		MeShouChangActivity meShouChangActivity = (MeShouChangActivity) getActivity();
		buy_data = meShouChangActivity.buy_data;
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {

		View mView = inflater.inflate(R.layout.fragment_chusou, null);
		ButterKnife.bind(this, mView);
		adapter = new MyAdapter(getActivity());
		listView1 = (ListView) mView.findViewById(R.id.listView1);
		listView1.setAdapter(adapter);
		listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {

			}
		});

		// The data is already in memory, so the row count is reported as soon as the adapter is
		// attached.
		showData(adapter.getCount(), zzFrameLayout);

		return mView;
	}

	@Override
	public void onEventMainThread(IEvent event) {
		super.onEventMainThread(event);
		if (event instanceof CourseLiJiLinQuEvent) {
			startActivity(new Intent(getActivity(), Yhq1GetActivity.class));
		}
	}

	/**
	 * Nothing is requested here, because the rows come from the activity in onCreate.
	 */
	@Override
	public void firstRequest(final int mState) {

	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Unbinding sets listView1 and zzFrameLayout to null.
		ButterKnife.unbind(this);
	}

	private class MyAdapter extends BaseAdapter {

		private Context mContext;
		private LayoutInflater mInflater;

		public MyAdapter(Context context) {
			mContext = context;
			mInflater = LayoutInflater.from(mContext);

		}

		@Override
		public int getCount() {
			return buy_data.size();
		}

		@Override
		public ShouChangResult.DataEntity getItem(int position) {
			return buy_data.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.buy_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			final ShouChangResult.DataEntity mItem = getItem(position);
			// The listener is recreated on each bind, so a recycled row opens its current item,
			// passing id under "id" and typeid under "type".
			convertView.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext,
							XQBuyAndRentActivity.class);
					intent.putExtra("id", mItem.id);
					intent.putExtra("type", mItem.typeid);
					mContext.startActivity(intent);
				}
			});
			if (!TextUtils.isEmpty(mItem.thumburl)) {
				holder.bg.setImageURI(Uri.parse(mItem.thumburl));
			}
			if (!TextUtils.isEmpty(mItem.brokeravatar)) {
				holder.icon.setImageURI(Uri.parse(mItem.brokeravatar));
			}
			// Setting a listener makes the avatar clickable, so taps on it open JingJiRenActivity
			// with brokerid under "bid" instead of the row's detail screen.
			holder.icon.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					Intent intent = new Intent(mContext, JingJiRenActivity.class);
					intent.putExtra("bid", mItem.brokerid);
					mContext.startActivity(intent);
				}
			});
			// sign is placed in front of price in one string.
			holder.price.setText(mItem.sign + mItem.price);
			holder.name.setText(mItem.title);
			holder.type.setText(mItem.housetype);
			holder.des.setText(mItem.abstractX);
			return convertView;
		}

		/**
		 * Row views are looked up once per inflated row and reused through the view tag.
		 */
		public class ViewHolder {
			public final SimpleDraweeView bg;
			public final TextView price;
			public final RelativeLayout relativeLayout1;
			public final TextView name;
			public final TextView type;
			public final TextView des;
			public final SimpleDraweeView icon;
			public final View root;

			public ViewHolder(View rootView) {
				bg = (SimpleDraweeView) rootView.findViewById(R.id.bg);
				price = (TextView) rootView.findViewById(R.id.price);
				relativeLayout1 = (RelativeLayout) rootView
						.findViewById(R.id.relativeLayout1);
				name = (TextView) rootView.findViewById(R.id.name);
				type = (TextView) rootView.findViewById(R.id.type);
				des = (TextView) rootView.findViewById(R.id.des);
				icon = (SimpleDraweeView) rootView.findViewById(R.id.icon);
				root = rootView;
			}
		}
	}

	private static class ViewHolder {
		public static TextView title;
		public static TextView des;
		public static ImageView tag_icon;
	}
}
