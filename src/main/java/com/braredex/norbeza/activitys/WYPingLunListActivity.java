/*
 * Lists the comments for the id passed in the intent's "object" extra, paging them in from a
 * server endpoint into a pull-to-refresh list. firstRequest builds the cursor and page parameters,
 * and the Volley callback parses the reply with Gson into MyAdapter's list, either replacing it or
 * appending to it. MyAdapter's isEnd flag records whether the last page came back short, which
 * stops further load-more requests. Each row can hold a nested grid of up to four image cells;
 * tapping any cell opens ViewPicActivity with the full image list. The header text view opens
 * Yhq1DianPingActivity for the same id.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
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

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.view.SimpleDraweeView;
import com.google.gson.Gson;
import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshListView;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.Yhq1CommentResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class WYPingLunListActivity extends BaseActivity implements View.OnClickListener{
	private PullToRefreshListView mPullRefreshListView;
	private ListView mListView;
	private MyAdapter adapter;
	private TextView mText;
	/**
	 * This value comes from the intent extra and is sent as couponId in every request; onClick
	 * passes it on when the header view is tapped.
	 */
	private String id;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wy_comment);
		CheckFirstRequest(0);
	}
	@Override
	public void initData() {
		mMiddleView.setText("网友评论");
		
		// If there is no intent, id stays null and that null is what goes into the couponId
		// parameter.
		if(getIntent()!=null){
			id=getIntent().getStringExtra("object");
		}
	}

	@Override
	public void firstRequest(final int mState) {
		// This method reads adapter, which initView creates, so it must not run before initView.
		final Map<String, String> params = new HashMap<String, String>();
		params.put("couponId", id);
		// mState 2 means load more from the list footer. Any other value reloads the first page
		// with cursor 0.
		if (mState == 2) {
			// Once a short page has been seen, no request is sent. The refresh indicator is closed
			// after 200 ms and a no-more-data toast is shown instead.
			if (adapter.isEnd) {
				handler.postDelayed(new Runnable() {
					@Override
					public void run() {
						mPullRefreshListView.onRefreshComplete();
					}
				}, 200L);
				ToastFactory.showToast(getResources().getString(
						R.string.no_more_data));
				return;
			}
			// The cursor is the number of comments already held. With 10 loaded, the next page is
			// requested from cursor "10".
			params.put("cursor", String.valueOf(adapter.getCount()));
		} else {
			params.put("cursor", "0");
		}
		// Page size is fixed at 10. The response handler reads it back from params to decide
		// isEnd.
		params.put("pageSize", "10");

		MyJsonObjectRequest jsonRequest = new MyJsonObjectRequest(
				MyConstants.BASE_URL + "/wechatapp/Coupon/couponComments", params,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						MMLog.v(response.toString());
						try {
							Yhq1CommentResult mResult = new Gson().fromJson(
									response.toString(), Yhq1CommentResult.class);

							// A code of 0 marks success. Any other code shows the server's message
							// and leaves the list as it is.
							if (mResult.code == 0) {
								
								final List<Yhq1CommentResult.DataEntity> data = mResult.data;

								// A load-more page is appended. Returning 7 items, which is fewer
								// than 10, sets isEnd, so the next footer pull stops locally.
								if (mState == 2) {
									adapter.mList.addAll(data);
									adapter.notifyDataSetChanged();

									if (data.size() < Integer.valueOf(params
											.get("pageSize"))) {
										adapter.isEnd = true;
									} else {
										adapter.isEnd = false;
									}
								} else {
									// A refresh replaces the list and scrolls back to the top.
									// isEnd is recomputed the same way, so a full page of 10
									// re-enables loading more.
									adapter.mList.clear();
									adapter.mList.addAll(data);
									adapter.notifyDataSetChanged();
									mListView.setSelection(0);

									if (data.size() < Integer.valueOf(params
											.get("pageSize"))) {
										adapter.isEnd = true;
									} else {
										adapter.isEnd = false;
									}
								}

								showData(adapter.getCount(), "");

								mPullRefreshListView.onRefreshComplete();
								// An empty page still completes normally but also shows the
								// no-more-data toast.
								if (data.size() == 0) {
									ToastFactory.showToast(mContext,
											getString(R.string.no_more_data));
								}
							} else {
								mPullRefreshListView.onRefreshComplete();
								ToastFactory.showToast(mContext,
										mResult.message);
							}
						} catch (Exception e) {
							// Any exception while parsing or applying the result lands here,
							// including one thrown from the adapter update, and still closes the
							// refresh indicator.
							ToastFactory.showToast(mContext,
									"json解析错误");
							mPullRefreshListView.onRefreshComplete();
						}
					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						ToastFactory.showToast(mContext, "网络异常");
						mPullRefreshListView.onRefreshComplete();
						showNetError(mState);
					}
				});

		mApplication.addToRequestQueue(jsonRequest);
		
	}
	@Override
	public void onClick(View v) {
		if(v==mText){
			Intent intent = new Intent(mActivity, Yhq1DianPingActivity.class);
			intent.putExtra("object", id);
			startActivity(intent );
		}
		
	}
	@Override
	public void initView() {
		mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
		// BOTH enables pull-down refresh at the header and pull-up loading at the footer;
		// onRefresh tells them apart with isHeaderShown.
		mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);

		mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {

			@Override
			public void onRefresh(PullToRefreshBase<ListView> refreshView) {
				if (refreshView.isHeaderShown()) {
					MMLog.v("REFRESH");
					CheckFirstRequest(1);
				} else {
					MMLog.v("MORE");
					CheckFirstRequest(2);
				}
			}
		});

		// The inner ListView is the view that actually hosts the adapter and receives
		// setSelection(0) after a refresh.
		mListView = mPullRefreshListView.getRefreshableView();
		
		adapter = new MyAdapter(mActivity);
		mListView.setAdapter(adapter);
		mText=(TextView) findViewById(R.id.editText);
		mText.setOnClickListener(this);
		
		
	}
	public class MyAdapter extends BaseAdapter{
		public LayoutInflater mInflater;
		public Activity mActivity;
		/**
		 * This flag is true when the most recent page held fewer than pageSize items; firstRequest
		 * checks it before sending a load-more request.
		 */
		public boolean isEnd = false;		
		public List<Yhq1CommentResult.DataEntity> mList = new ArrayList<Yhq1CommentResult.DataEntity>();
		
		public MyAdapter(Activity paramActivity) {
			mActivity=paramActivity;
			mInflater=LayoutInflater.from(paramActivity);
		}
		@Override
		public int getCount() {
			return mList.size();
		}
		@Override
		public Yhq1CommentResult.DataEntity getItem(int position) {
			return mList.get(position);
		}
		@Override
		public long getItemId(int position) {
			// Every row reports id 0; nothing here reads item ids.
			return 0;
		}
		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final ViewHolder holder;
			if (null == convertView) {
				convertView=mInflater.inflate(R.layout.wy_comment_list_item, null);
				holder = new ViewHolder(convertView);
	            convertView.setTag(holder);
			}else{
				holder=(ViewHolder) convertView.getTag();
			}
			final Yhq1CommentResult.DataEntity mDataEntity=getItem(position);
			
			holder.name.setText(mDataEntity.username);
			// Only the text before the first space of createtime is shown, so "a b" displays as
			// "a".
			holder.time.setText(mDataEntity.createtime.split(" ")[0]);
			holder.content.setText(mDataEntity.comments);
			// An empty URL clears the avatar view.
			if(!TextUtils.isEmpty(mDataEntity.profileimgurl)){
				holder.pic.setImageURI(Uri.parse(mDataEntity.profileimgurl));
			}else{
				holder.pic.setImageURI((Uri) null);
			}
			
			holder.ratingBar.setRating(Float.valueOf(mDataEntity.star));
			
			// The grid is shown only when the comment has at least one image; otherwise it is
			// hidden so a recycled row does not show another comment's grid.
			if(mDataEntity.imgurllist!=null&&mDataEntity.imgurllist.size()>0){
				// Whichever cell is tapped, the whole image list is passed, not just the tapped
				// image.
				holder.gridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
					@Override
					public void onItemClick(AdapterView<?> parent, View view,
							int position, long id) {
						Intent intent = new Intent(mActivity,ViewPicActivity.class);
						intent.putStringArrayListExtra("object", (ArrayList<String>) mDataEntity.imgurllist);
						startActivity(intent );
					}
				});
				holder.gridView.setVisibility(View.VISIBLE);
				// A new grid adapter is attached on every bind, capturing this row's mDataEntity,
				// so recycled rows show the current comment's images.
				holder.gridView.setAdapter(new BaseAdapter() {
					int maxSize=4;
					@Override
					public int getCount() {
						// At most four cells are used. Lists of 1 to 4 images give that many
						// cells, and any longer list gives 4.
						if(mDataEntity.imgurllist.size()>0&&mDataEntity.imgurllist.size() <= maxSize){
							return mDataEntity.imgurllist.size();
						}else{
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
		    		public View getView(int position, View convertView, ViewGroup parent) {
		    			final ViewHolder holder;
		    			if (null == convertView) {
		    				convertView=mInflater.inflate(R.layout.wy_comment_gridview_item, null);
		    				holder = new ViewHolder(convertView);
		    	            convertView.setTag(holder);
		    			}else{
		    				holder=(ViewHolder) convertView.getTag();
		    			}
		    			// Cells 0 to 2 always show an image. They clear the count label, which a
		    			// recycled cell 3 may have made visible.
		    			if(position>=0&&position<=2){
		    				String imageurl = getItem(position);
		    				if(!TextUtils.isEmpty(imageurl)){
		    					holder.image.setImageURI(Uri.parse(imageurl));
		    				}
		    				holder.image.setVisibility(View.VISIBLE);
		    				holder.chankanmore.setVisibility(View.GONE);
		    			}else if(position==3){
		    				// With exactly four images, cell 3 shows the fourth image like the
		    				// others.
		    				if(mDataEntity.imgurllist.size()==4){
		    					String imageurl = getItem(position);
		    					if(!TextUtils.isEmpty(imageurl)){
		    						holder.image.setImageURI(Uri.parse(imageurl));
		    					}
		    					holder.image.setVisibility(View.VISIBLE);
			    				holder.chankanmore.setVisibility(View.GONE);
		    				}else if(mDataEntity.imgurllist.size()>4){
		    					holder.chankanmore.setText("共"+mDataEntity.imgurllist.size()+"张图片");
		    					holder.image.setVisibility(View.GONE);
			    				holder.chankanmore.setVisibility(View.VISIBLE);
		    				}
		    			}
						return convertView;
					}
					
					class ViewHolder{
						public final SimpleDraweeView image;
						public final TextView chankanmore;
						public final View root;
						public ViewHolder(View root) {
							image=(SimpleDraweeView) root.findViewById(R.id.image);
							chankanmore=(TextView) root.findViewById(R.id.chankan_more);
							this.root=root;
						}
					}
				});
			}else{
				holder.gridView.setVisibility(View.GONE);
			}
			return convertView;
		}
		
		public class ViewHolder {
			public final SimpleDraweeView pic;
			public final TextView name,time,content;
			public final RatingBar ratingBar;
			public final GridView gridView;
			public final View root;
			public ViewHolder(View root) {
				pic=(SimpleDraweeView) root.findViewById(R.id.pic);
				name=(TextView) root.findViewById(R.id.name);
				ratingBar=(RatingBar) root.findViewById(R.id.ratingBar);
				time=(TextView) root.findViewById(R.id.time);
				content=(TextView) root.findViewById(R.id.content);
				gridView=(GridView) root.findViewById(R.id.gridView);
				this.root=root;
			}
		}
	}

	
}
