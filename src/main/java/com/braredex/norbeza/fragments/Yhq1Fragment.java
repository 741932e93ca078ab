/*
 * Shows a scrolling list of type-1 coupons, fetched page by page from the coupon index endpoint,
 * with a claim button and a comment preview on each row. onCreateView binds the views, installs
 * MyAdapter and starts a load with state 0. firstRequest builds the paged query, parses the JSON
 * reply with Gson, and then either replaces the adapter's list (any state but 2) or appends to it
 * (state 2). The cursor field carries the offset between calls and advances only when a reply
 * arrives. Success ends in the inherited showData and failure in showNetError.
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
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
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
import com.braredex.norbeza.activitys.WYPingLunListActivity;
import com.braredex.norbeza.activitys.Yhq1GetActivity;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.DJQ_KCBM_Result;
import com.braredex.norbeza.model.bean.DJQ_kcbm_item;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class Yhq1Fragment extends BaseFragment {

    /**
     * The position argument is never read, so every instance starts out the same.
     */
    public static Yhq1Fragment newInstance(int position) {
        Yhq1Fragment f = new Yhq1Fragment();
        return f;
    }

    @Bind(R.id.listView1)
    ListView listView1;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    private MyAdapter adapter;
    /**
     * Offset sent as the cursor parameter: set to 0 for any state other than 2, and otherwise
     * advanced by the number of items each reply adds.
     */
    private int cursor;
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.yhq1, null);
        ButterKnife.bind(this, mView);
        adapter = new MyAdapter(getActivity());
        listView1.setAdapter(adapter);
        // Clicks on a row itself do nothing; the claim view and comment view inside each row get
        // their own listeners in getView.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        // Passes state 0 to the inherited CheckFirstRequest; in firstRequest, any state other than
        // 2 means a fresh load from cursor 0.
        CheckFirstRequest(0, zzFrameLayout);
        return mView;
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String,String> params = new HashMap<String,String>();
        // State 2 is load-more: the current cursor is kept so the server continues after the items
        // already shown.
        if(mState!=2){
            cursor = 0;
        }
        params.put("type", "1");
        params.put("cursor", String.valueOf(cursor));
        // Up to 100 items per page; the cursor counts items already held rather than pages.
        params.put("pageSize", "100");
        // The request is queued here and the callbacks run later, so cursor and the list change
        // only when the reply comes back.
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Coupon/index", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                MMLog.v(jsonObject.toString());
                // Gson maps the whole reply onto DJQ_KCBM_Result, and only its data list is used.
                DJQ_KCBM_Result mResult = new Gson().fromJson(jsonObject.toString(), DJQ_KCBM_Result.class);
                List<DJQ_kcbm_item> mData = mResult.data;
                if (mState != 2) {
                    // Fresh load: the list is replaced and cursor becomes its size. For example, a
                    // first reply of 100 items leaves cursor at 100 for the next state-2 call.
                    adapter.mData.clear();
                    adapter.mData.addAll(mData);
                    adapter.notifyDataSetChanged();
                    cursor = adapter.mData.size();
                } else {
                    // A non-empty page is appended; an empty page shows the no-more-data toast
                    // instead, since nothing lies past the cursor.
                    if (mData.size() > 0) {
                        adapter.mData.addAll(mData);
                        adapter.notifyDataSetChanged();
                    } else if (mState == 2) {
                        ToastFactory.showToast(mContext, mResources.getString(R.string.no_more_data));
                    }
                    // Advances by the page length: cursor 100 plus a 30-item page gives 130, while
                    // an empty page leaves it at 100.
                    cursor = mData.size() + cursor;
                }

                // The content view is shown with 1, whatever state started the request.
                showData(1, zzFrameLayout);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
                // Unlike showData, the error display receives the request's own state.
                showNetError(mState, zzFrameLayout);
            }
        }));
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields once the view tree is gone; the adapter and cursor remain
        // on the fragment.
        ButterKnife.unbind(this);
    }

    /**
     * getView inside MyAdapter resolves ViewHolder to MyAdapter's nested class of the same name,
     * which shadows this one.
     */
    private class ViewHolder {
        public View comment;
        public TextView fanli;
        public SimpleDraweeView image;
        public TextView lijilinqu;
        public TextView linqu_count;
        public TextView name;
        public TextView people_des;
        public TextView people_name;
        public SimpleDraweeView people_pic;
        public TextView price;
        public RatingBar ratingBar;
        public TextView youxiaoqi;
    }

    /**
     * Backed by the public mData list, which firstRequest clears and appends to directly before
     * calling notifyDataSetChanged; getCount and getItem read straight from it.
     */
    private class MyAdapter extends BaseAdapter {
        private Context mContext;
        private LayoutInflater mInflater;
        public List<DJQ_kcbm_item> mData = new ArrayList<>();

        public MyAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mData.size();
        }

        @Override
        public DJQ_kcbm_item getItem(int i) {
            return mData.get(i);
        }

        @Override
        public long getItemId(int i) {
            // Every row reports id 0.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // Rows are recycled: a row is inflated and its holder stored as the tag only when no
            // old view is passed in; otherwise the holder saved on that view is reused.
            if (view == null) {
                view = mInflater.inflate(R.layout.yhq1_list_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final DJQ_kcbm_item item = getItem(i);
            // Every field is rewritten on each call, blank cases included, so a recycled row never
            // keeps the previous coupon's image or text. A blank URL clears the image.
            if (!TextUtils.isEmpty(item.imgurl)) {
                holder.image.setImageURI(Uri.parse(item.imgurl));
            } else {
                holder.image.setImageURI((Uri) null);
            }
            holder.name.setText(item.title);
            holder.price.setText("￥" + item.price);

            // Keeps only the text before the first space, so a value of the form "A B" shows A;
            // without a space the whole string is kept.
            holder.youxiaoqi.setText("有效期至" + item.expiredate.split(" ")[0]);
            holder.fanli.setText("返" + item.discount + "元");


            // A fresh listener is attached on each bind and captures this row's item. A logged-in
            // user goes to Yhq1GetActivity with the item as the "object" extra; anyone else is
            // sent to the login view.
            holder.lijilinqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mApplication.isLogin()) {
                        Intent intent = new Intent(mActivity, Yhq1GetActivity.class);
                        intent.putExtra("object", item);
                        startActivity(intent);
                    } else {
                        mApplication.toLoginView(mActivity);
                    }
                }
            });

            holder.linqucount.setText(item.applynum + "人已领取");
            // A placeholder name and an empty description are set first, and are replaced below
            // only when the item's comment supplies them; this also resets recycled rows.
            holder.peoplename.setText("快来评论");
            holder.peopledes.setText("");
            int bizhong = 0;
            // commentcount and rank must parse as integers, or parseInt throws. The zero check
            // avoids division by zero, and the quotient truncates: rank 9 over 2 comments gives 4.
            // The rating bar uses star, not this value.
            if(Integer.parseInt(item.commentcount)!=0)
            bizhong = Integer.parseInt(item.rank) / Integer.parseInt(item.commentcount);
            holder.ratingBar.setRating((float) item.star);

            // Opens the comment list for this coupon, passing couponid as the "object" extra; no
            // login check is made here.
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, WYPingLunListActivity.class);
                    intent.putExtra("object", item.couponid);
                    startActivity(intent);
                }
            });

            // A null comment or a blank avatar URL clears the avatar, so another user's picture
            // never lingers on a reused row.
            if (item.comment!=null&&!TextUtils.isEmpty(item.comment.profileimgurl)) {
                holder.peoplepic.setImageURI(Uri.parse(item.comment.profileimgurl));
            } else {
                holder.peoplepic.setImageURI((Uri) null);
            }
            if (item.comment!=null&&!TextUtils.isEmpty(item.comment.username)) {
                holder.peoplename.setText(item.comment.username);
            }
            if (item.comment!=null&&!TextUtils.isEmpty(item.comment.comments)) {
                holder.peopledes.setText(item.comment.comments);
            }
            return view;
        }

        /**
         * Finds each child once per inflated row; an id missing from the layout leaves its field
         * null, and a cast that doesn't match the layout's view type throws.
         */
        public class ViewHolder {
            public final View root;
            public final TextView fanli;
            public final SimpleDraweeView image;
            public final TextView name;
            public final RatingBar ratingBar;
            public final TextView youxiaoqi;
            public final TextView price;
            public final TextView lijilinqu;
            public final TextView peopledes;
            public final TextView linqucount;
            public final TextView peoplename;
            public final RelativeLayout linearLayout1;
            public final LinearLayout relativeLayout1;
            public final RelativeLayout linearLayout2;

            public final RelativeLayout comment;
            public final SimpleDraweeView peoplepic;

            public ViewHolder(View view) {
                ratingBar = (RatingBar) view.findViewById(R.id.ratingBar);
                image = (SimpleDraweeView) view.findViewById(R.id.image);
                linearLayout1 = (RelativeLayout) view.findViewById(R.id.linearLayout1);
                youxiaoqi = (TextView) view.findViewById(R.id.youxiaoqi);
                price = (TextView) view.findViewById(R.id.price);
                name = (TextView) view.findViewById(R.id.name);
                linearLayout2 = (RelativeLayout) view.findViewById(R.id.linearLayout2);
                fanli = (TextView) view.findViewById(R.id.fanli);
                lijilinqu = (TextView) view.findViewById(R.id.lijilinqu);
                relativeLayout1 = (LinearLayout) view.findViewById(R.id.relativeLayout1);
                linqucount = (TextView) view.findViewById(R.id.linqu_count);
                peoplepic = (SimpleDraweeView) view.findViewById(R.id.people_pic);
                peoplename = (TextView) view.findViewById(R.id.people_name);
                peopledes = (TextView) view.findViewById(R.id.people_des);
                comment = (RelativeLayout) view.findViewById(R.id.comment);
                root = view;
            }
        }
    }
}
