/*
 * Lists the user's own comments and opens LiuXuePingJiaActivity for the one tapped. onCreateView
 * binds the views, attaches MyAdapter and calls the base class's CheckFirstRequest(0).
 * firstRequest sends an empty parameter map to myComments and parses the reply with Gson into
 * mData. On code 0 it puts the data into the adapter and reports the count to showData. Parse
 * failures and non-zero codes end in a toast; transport failures end in a toast plus showNetError
 * with the given state.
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
import android.widget.GridView;
import android.widget.ListView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.LiuXuePingJiaActivity;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.HouseMyCommentsResult;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class LiuXueCommentFragment extends BaseFragment {

    @Bind(R.id.listView1)
    ListView listView1;

    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    private MyAdapter adapter;
    /**
     * Holds the last parsed reply; it is written only in firstRequest's success callback.
     */
    private HouseMyCommentsResult mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_liuxue, null);

        ButterKnife.bind(this, mView);

        adapter = new MyAdapter(getActivity());
        listView1.setAdapter(adapter);

        CheckFirstRequest(0);
        return mView;
    }

    @Override
    public void firstRequest(final int mState) {

        Map<String, String> params = new HashMap<String, String>();

        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.lodging.example/app3.0/index.php/wechatapp/House/myComments", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                MMLog.v(response.toString());

                // The try covers both parsing and the adapter update. Any exception there,
                // including one from a reply Gson cannot map, ends in the toast_info1 message
                // rather than showNetError.
                try {
                    mData = new Gson().fromJson(response.toString(), HouseMyCommentsResult.class);

                    if (mData.code == 0) {
                        // 获取到了数据
                        // 显示出来即可
                        adapter.mList = mData.getData();
                        adapter.notifyDataSetChanged();
                        showData(adapter.mList.size());
                    } else {
                        // 没获取到数据
                        ToastFactory.showToast(mContext, mData.message);
                    }
                } catch (Exception e) {
                    // 没获取到数据
                    ToastFactory.showToast(mContext, getString(R.string.toast_info1_network_request));
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastFactory.showToast(mContext, getString(R.string.toast_info2_network_request));

                showNetError(mState);
            }
        }));

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        ButterKnife.unbind(this);
    }

    /**
     * Holds a comment row's child views; it is built once per inflated row and reused through the
     * view's tag.
     */
    public class ViewHolder {
        public final MySimpleDraweeView pic;
        public final TextView name;
        public final RatingBar ratingBar;
        public final TextView content;
        public final TextView time;
        public final GridView gridView;
        public final View root;

        public ViewHolder(View root) {
            pic = (MySimpleDraweeView) root.findViewById(R.id.pic);
            name = (TextView) root.findViewById(R.id.name);
            ratingBar = (RatingBar) root.findViewById(R.id.ratingBar);
            content = (TextView) root.findViewById(R.id.content);
            time = (TextView) root.findViewById(R.id.time);
            gridView = (GridView) root.findViewById(R.id.gridView);
            this.root = root;
        }
    }

    /**
     * Adapter over mList, which starts empty, so no rows show before the first reply.
     */
    private class MyAdapter extends BaseAdapter {

        private LayoutInflater mInflater;

        public List<HouseMyCommentsResult.DataEntity> mList = new ArrayList<HouseMyCommentsResult.DataEntity>();
        private Context mContext;


        public MyAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
        }


        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public HouseMyCommentsResult.DataEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Rows are recycled through convertView's tag, and each call rewrites the text, rating,
         * date, click target and grid visibility for the current item.
         */
        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder mViewHolder;
            if(convertView == null) {
                convertView = mInflater.inflate(R.layout.activity_me_dianping_list_item, null);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);
            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            final HouseMyCommentsResult.DataEntity mDataEntity = getItem(position);
            mViewHolder.content.setText(mDataEntity.comments);
            // The star value is converted with Float.valueOf before it is set on the rating bar.
            mViewHolder.ratingBar.setRating(Float.valueOf(mDataEntity.star));
            mViewHolder.name.setText(mDataEntity.title);
            // Keeps only the part of inserttime before the first space; for example, "a b" becomes
            // "a", and a value with no space is shown whole.
            mViewHolder.time.setText(mDataEntity.inserttime.split(" ")[0]);

            // A new listener is set on each bind, so a recycled row opens LiuXuePingJiaActivity
            // with its current item's hid.
            convertView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 跳转到评价界面
                    Intent intent = new Intent(mContext, LiuXuePingJiaActivity.class);
                    intent.putExtra("hid", mDataEntity.hid);
                    startActivity(intent);
                }
            });

            // The picture is set only when profileimgurl is non-empty; otherwise the reused view
            // is left as it was.
            if (!TextUtils.isEmpty(mDataEntity.profileimgurl)) {
                mViewHolder.pic.setImageURI(Uri.parse(mDataEntity.profileimgurl));
            }

            // gridView is set to GONE on every row, and nothing in this adapter fills it.
            mViewHolder.gridView.setVisibility(View.GONE);

            return convertView;
        }
    }
}
