/*
 * Shows the videos for one rid passed in the intent. firstRequest posts rid to the video list
 * endpoint and parses the JSON reply with Gson. A non-empty data list goes to an inner
 * BaseAdapter, which binds each row through its ViewHolder. Each row shows a thumbnail, a bold
 * title, the duration, an optional price and a flow of tags. Tapping the thumbnail opens
 * VideoPlayDetailActivity with that item's hid and videoid.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.NorbezaVideoListResult;
import com.braredex.norbeza.model.bean.HouseLable;
import com.braredex.norbeza.utils.ImageUrlUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class NorbezaTvListActivity extends BaseActivity {


    @BindView(R.id.listView_norbeza_tv)
    ListView listViewNorbezaTv;
    private List<NorbezaVideoListResult.DataBean> list;
    private NorbezaVideoListResult norbezaVideoListResult;
    private NorbezaTvListAdapter adapter;
    /**
     * The request map reads this field, so initData has to store it before the request is built.
     */
    private String rid;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //进入页面发送请求
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        //获取传值
        rid = getIntent().getStringExtra("rid");
    }


    @Override
    public void initView() {


    }

    @Override
    public void firstRequest(final int pType) {
        Map<String, String> map = new HashMap<>(10);
        map.put("rid", rid);
        // Anything thrown while parsing or binding the reply is caught and printed, which also
        // skips the showData(1) call at the end of the try block.
        mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.homestay.example/api6.5/index.php/wechatapp/video/videoList", map, (JSONObject response) -> {
            LogUtils.v(response.toString());
            try {
                norbezaVideoListResult = new Gson().fromJson(response.toString(), NorbezaVideoListResult.class);
                if (norbezaVideoListResult.code == 0) {

                    // A null or empty data list sets no adapter, so the list view stays empty, but
                    // showData(1) still runs.
                    if (norbezaVideoListResult.data != null && norbezaVideoListResult.data.size() != 0) {
                        list = norbezaVideoListResult.data;
                        adapter = new NorbezaTvListAdapter(list);
                        listViewNorbezaTv.setAdapter(adapter);
                        // The footer is inflated without a parent and is added only when there are
                        // rows.
                        View view = mInflater.inflate(R.layout.activity_uhouzztv_list_foot,
                                null);
                        listViewNorbezaTv.addFooterView(view);

                    }
                } else {
                    // A non-zero code shows the server's message; showData(1) runs after either
                    // branch.
                    ToastUtils.showShort(norbezaVideoListResult.message);

                }
                showData(1);
            } catch (Exception e) {
                e.printStackTrace();

            }
        }, new Response.ErrorListener() {
            // Network errors show a short message and the error view with its reload button.
            @Override
            public void onErrorResponse(VolleyError error) {
                ToastUtils.showShort(R.string.network_error);
                showNetError(pType);
            }
        }));
    }


    @Override
    protected int getLayoudId() {
        return R.layout.activity_uhouzztv_list;
    }

    @Override
    public String getTitleString() {
        return "VELNENIA TV";
    }

    class NorbezaTvListAdapter extends BaseAdapter {

        /**
         * Starts as an empty list, so getCount returns 0 when the constructor is given null or an
         * empty list.
         */
        private List<NorbezaVideoListResult.DataBean> mList = new ArrayList<>();

        public NorbezaTvListAdapter(List<NorbezaVideoListResult.DataBean> List) {
            super();
            if (List != null && List.size() > 0) {
                // A non-empty list is held as is, not copied, so the adapter reads the same list
                // the activity keeps in its field.
                this.mList = List;
            }
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public Object getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // Rows are recycled: a new row is inflated, and its holder kept in the tag, only when
            // no view is offered for reuse.
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_home_norbeza_tv_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final NorbezaVideoListResult.DataBean mData = mList.get(position);

            ImageLoader.getInstance().displayImage(ImageUrlUtils.getInstance().getPicUrlString(mData.logo, 5), holder.ivVideoIamge, ImageloaderUtil.options_normal_yuanjiao);
            holder.videoTitle.setText(mData.title);
            holder.videoTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.videoTime.setText(mData.duration);
            // The price views are hidden before the check on every bind, because a reused row
            // could still show the price of the item it held before.
            holder.priceTxt.setVisibility(View.GONE);
            holder.priceLayout.setVisibility(View.GONE);
            if(!StringUtils.isKong(mData.price)){
                PriceUtils.setPriceText(holder.priceTxt, mData.typeid, mData.sign, mData.price, R.color.uz_txt_red, mActivity);
                holder.priceTxt.setVisibility(View.VISIBLE);
                holder.priceLayout.setVisibility(View.VISIBLE);
            }
            try {
                // Each tag becomes a HouseLable with its name and colour; setLabel is still called
                // with an empty list when the item has no tags.
                List<HouseLable> labelList = new ArrayList<>();
                if (mData.tags != null && mData.tags.size() > 0) {
                    for (NorbezaVideoListResult.DataBean.TagsBean tagBean : mData.tags) {
                        HouseLable lable = new HouseLable();
                        lable.tagname = tagBean.tagname;
                        lable.color = tagBean.tag_color;
                        labelList.add(lable);
                    }
                }
                ZZApplication.getInstance().setLabel(holder.containerLabel, labelList, mInflater);
            } catch (Exception e) {
                e.printStackTrace();
                // If building or applying the tags throws, the tag container is hidden for this
                // row.
                holder.containerLabel.setVisibility(View.GONE);
            }
            // A new listener is set on every bind and captures this position's item, so a recycled
            // row opens the video it now shows rather than the one it showed before.
            holder.ivVideoIamge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, VideoPlayDetailActivity.class);
                    intent.putExtra("hid", mData.hid);
                    intent.putExtra("videoId", mData.videoid);
                    mActivity.startActivity(intent);
                }
            });
            return convertView;
        }
        class ViewHolder {
            @BindView(R.id.iv_video_iamge)
            ImageView ivVideoIamge;
            @BindView(R.id.video_time)
            TextView videoTime;
            @BindView(R.id.video_title)
            TextView videoTitle;
            @BindView(R.id.container_label)
            TagFlowLayout containerLabel;
            @BindView(R.id.priceTxt)
            TextView priceTxt;
            @BindView(R.id.priceDiscountTxt)
            TextView priceDiscountTxt;
            @BindView(R.id.priceLayout)
            LinearLayout priceLayout;

            ViewHolder(View view) {
                // Fills the annotated fields from the row view by id, so the holder must be built
                // from a row of the item_home_norbeza_tv_list_item layout.
                ButterKnife.bind(this, view);
            }
        }

    }

}
