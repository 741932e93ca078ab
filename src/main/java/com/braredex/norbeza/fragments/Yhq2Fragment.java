/*
 * Shows a paged list of coupons of the type that couponType returns, loaded from the coupon index
 * endpoint into MyAdapter, with claim and comment actions on each row. onCreateView binds the
 * views and starts a load with state 0. firstRequest replaces the list for any state but 2 and
 * appends for state 2, keeping the offset in cursor between replies. couponType and claimScreen
 * are protected and overridable, so a subclass can change the requested type and the claim target
 * while the loading and row code stay shared; the row and page layouts are the yhq1 ones.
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

public class Yhq2Fragment extends BaseFragment {

    /**
     * position is ignored; all instances start identically.
     */
    public static Yhq2Fragment newInstance(int position) {
        Yhq2Fragment f = new Yhq2Fragment();
        return f;
    }

    /** Coupon type asked for; Yhq3Fragment asks for type 3. */
    protected String couponType() {
        // Sent as the type parameter on every request, so an override affects both fresh and
        // load-more queries.
        return "2";
    }

    /** Screen a coupon is claimed on; Yhq3Fragment's is Yhq3GetActivity. */
    protected Class<?> claimScreen() {
        // Used as the Intent target when a logged-in user taps a row's claim view; it must be an
        // activity the app declares, or startActivity throws.
        return Yhq1GetActivity.class;
    }

    @Bind(R.id.listView1)
    ListView listView1;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    private MyAdapter adapter;
    /**
     * Item offset for the next request: reset to 0 on any state but 2, then raised by each reply's
     * item count.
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
        // The row itself ignores clicks; only the claim and comment views inside it respond.
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> adapterView, View view, int i, long l) {

            }
        });
        CheckFirstRequest(0, zzFrameLayout);
        return mView;
    }

    @Override
    public void firstRequest(final int mState) {
        Map<String,String> params = new HashMap<String,String>();
        // State 2 continues after the items already shown; any other state restarts from the first
        // item.
        if(mState!=2){
            cursor = 0;
        }
        params.put("type", couponType());
        params.put("cursor", String.valueOf(cursor));
        // The page holds at most 100 items; the cursor is an item count, not a page number.
        params.put("pageSize", "100");
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Coupon/index", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject jsonObject) {
                MMLog.v(jsonObject.toString());
                DJQ_KCBM_Result mResult = new Gson().fromJson(jsonObject.toString(), DJQ_KCBM_Result.class);
                List<DJQ_kcbm_item> mData = mResult.data;
                // Fresh load: the old items are dropped, and cursor becomes the new list size,
                // e.g. 100 after a full first page.
                if (mState != 2) {
                    adapter.mData.clear();
                    adapter.mData.addAll(mData);
                    adapter.notifyDataSetChanged();
                    cursor = adapter.mData.size();
                } else {
                    // Load-more: items are appended only if the page has some; an empty page
                    // triggers the no-more-data toast.
                    if (mData.size() > 0) {
                        adapter.mData.addAll(mData);
                        adapter.notifyDataSetChanged();
                    } else if (mState == 2) {
                        ToastFactory.showToast(mContext, mResources.getString(R.string.no_more_data));
                    }
                    // E.g. cursor 100 with a 25-item page becomes 125, and an empty page keeps it
                    // at 100.
                    cursor = mData.size() + cursor;
                }

                // The content view is always shown with 1, while a failure below passes the
                // original state.
                showData(1, zzFrameLayout);
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError volleyError) {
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
        // Nulls the bound views after the view tree is destroyed; adapter and cursor survive on
        // the fragment.
        ButterKnife.unbind(this);
    }

    /**
     * Reads its rows from the public mData list that firstRequest fills directly and then
     * refreshes with notifyDataSetChanged.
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
            // Every row has id 0.
            return 0;
        }

        @Override
        public View getView(int i, View view, ViewGroup viewGroup) {
            ViewHolder holder;
            // A new row and holder are made only when no view is passed in for reuse; otherwise
            // the holder stored in the view's tag is taken back.
            if (view == null) {
                view = mInflater.inflate(R.layout.yhq1_list_item, null);
                holder = new ViewHolder(view);
                view.setTag(holder);
            } else {
                holder = (ViewHolder) view.getTag();
            }
            final DJQ_kcbm_item item = getItem(i);
            // Each bind overwrites every field, blank cases included, so a reused row shows
            // nothing from its previous coupon; a blank URL clears the image.
            if (!TextUtils.isEmpty(item.imgurl)) {
                holder.image.setImageURI(Uri.parse(item.imgurl));
            } else {
                holder.image.setImageURI((Uri) null);
            }
            holder.name.setText(item.title);
            holder.price.setText("￥" + item.price);

            // Only the part of expiredate before the first space is shown: "A B" gives A, and a
            // value with no space is kept whole.
            holder.youxiaoqi.setText("有效期至" + item.expiredate.split(" ")[0]);
            holder.fanli.setText("返" + item.discount + "元");


            // Captures this row's item. Logged-in users are taken to claimScreen() with the item
            // under "object"; others are sent to the login view.
            holder.lijilinqu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (mApplication.isLogin()) {
                        Intent intent = new Intent(mActivity, claimScreen());
                        intent.putExtra("object", item);
                        startActivity(intent);
                    } else {
                        mApplication.toLoginView(mActivity);
                    }
                }
            });

            holder.linqucount.setText(item.applynum + "人已领取");
            int bizhong = 0;
            // rank and commentcount must be integer strings, or parseInt throws. The zero guard
            // prevents division by zero, and the result truncates: 7 over 2 gives 3. The bar
            // itself shows star.
            if(Integer.parseInt(item.commentcount)!=0)
            bizhong = Integer.parseInt(item.rank) / Integer.parseInt(item.commentcount);
            holder.ratingBar.setRating((float) item.star);

            // Opens this coupon's comment list with couponid as the "object" extra, whether or not
            // the user is logged in.
            holder.comment.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mActivity, WYPingLunListActivity.class);
                    intent.putExtra("object", item.couponid);
                    startActivity(intent);
                }
            });

            // Defaults are written before the comment checks, so rows without a comment, or with
            // blank fields, never keep a reused row's text.
            holder.peoplename.setText("快来评论");
            holder.peopledes.setText("");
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
         * Finds each child once when a row is inflated; an absent id leaves its field null, and a
         * mismatched cast throws.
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
