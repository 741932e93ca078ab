/*
 * Shows the invite screen: it loads the invite list and reward amount from a server, fills a
 * collapsible list of invited contacts and sets up share actions. onCreate sets the layout and
 * starts the load, and initView binds the views and creates the adapter. firstRequest's response
 * listener writes into that adapter and the bound views, so it depends on initView having run. A
 * successful response also builds the ShareManager kept in shareManager, which onActivityResult
 * then feeds, and it turns on the tap that shows or hides the list. Every failure path calls
 * showNetError with the state firstRequest received.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.view.inputmethod.InputMethodManager;
import android.widget.BaseAdapter;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.YqylListResult;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class YqylActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.wechat)
    TextView wechat;
    @Bind(R.id.qq)
    TextView qq;
    @Bind(R.id.qzone)
    TextView qzone;
    @Bind(R.id.sina_weibo)
    TextView sinaWeibo;
    @Bind(R.id.wechat_friend)
    TextView wechatFriend;
    @Bind(R.id.sms)
    TextView sms;
    @Bind(R.id.money_invite)
    TextView moneyInvite;
    @Bind(R.id.email)
    TextView email;
    @Bind(R.id.copy)
    TextView copy;
    @Bind(R.id.tuijianJiantou)
    ImageView tuijianJiantou;
    @Bind(R.id.tuijianLayout)
    LinearLayout tuijianLayout;
    @Bind(R.id.tuijianList)
    ListView tuijianList;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.tuijianBuju)
    LinearLayout tuijianBuju;
    @Bind(R.id.share_layout)
    LinearLayout shareLayout;
    MyAdapter adapter;

    private TranslateAnimation mShowAction;
    private TranslateAnimation mHiddenAction;
    /**
     * Null until the first successful response builds it; each later success replaces it.
     */
    private ShareManager shareManager;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_yqyl);
        CheckFirstRequest(0);
    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {

        // Binding comes first because the adapter step below dereferences tuijianList.
        ButterKnife.bind(this);
        //强制关闭输入法
        View view = mActivity.getWindow().peekDecorView();
        if (view != null) {
            InputMethodManager inputmanger = (InputMethodManager) mActivity.getSystemService(Context.INPUT_METHOD_SERVICE);
            inputmanger.hideSoftInputFromWindow(view.getWindowToken(), 0);
        }


        // The response listener in firstRequest swaps this adapter's list, so the adapter must
        // exist before a response arrives.
        adapter = new MyAdapter(mActivity);
        tuijianList.setAdapter(adapter);

    }

    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.app.example/index.php/market/yqyl/getInviteList", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            YqylListResult mResult = new Gson().fromJson(response.toString(), YqylListResult.class);
                            // Only code 0 counts as success; any other code shows the error view
                            // without touching the screen.
                            if (mResult.code == 0) {

                                // A null or empty result hides tuijianBuju, and one or more
                                // entries show it.
                                if (mResult.data.result == null || mResult.data.result.size() == 0) {
                                    tuijianBuju.setVisibility(View.GONE);
                                } else {
                                    tuijianBuju.setVisibility(View.VISIBLE);
                                }

                                // Any non-null list, an empty one included, replaces the adapter's
                                // list; a null one leaves the previous list in place.
                                if (mResult.data.result != null && mResult.data.result.size() >= 0) {

                                    adapter.mList = mResult.data.result;
                                    adapter.notifyDataSetChanged();
                                }


                                moneyInvite.setText(mResult.data.invite_money + "");

                                ShareItem shareItem = new ShareItem();
                                shareItem.title = mResult.data.invite_title;
                                // The shared text is the description followed directly by the URL
                                // with nothing between them, so a description "Join" and a URL
                                // "ABC" give "JoinABC".
                                shareItem.shareContent = mResult.data.invite_desc + mResult.data.invite_url;
                                shareItem.targetUrl = mResult.data.invite_url;
                                shareItem.umImage = new UMImage(mActivity, R.drawable.icon_share);
                                // A fresh ShareManager is built for each successful response and
                                // attaches its share actions to shareLayout. onActivityResult
                                // forwards to whichever instance is current.
                                shareManager = new ShareManager(mActivity, shareItem);
                                shareManager.yqylShare(shareLayout);
                                // The list toggle is attached only here, so tapping tuijianLayout
                                // before a successful load does nothing.
                                tuijianLayout.setOnClickListener(YqylActivity.this);


                                // Passes a fixed 1 rather than the list size, so the call is the
                                // same whether the invite list is empty or not.
                                showData(1);
                            } else {
                                showNetError(mState);
                            }
                        } catch (Exception e) {

                            ToastFactory.showToast(mContext, getString(R.string.json_error));
                            showNetError(mState);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A failed request shows the network error toast and the error view.
                ToastFactory.showToast(mContext, getString(R.string.network_error));
                showNetError(mState);
            }
        }));
    }

    @Override
    public String getTitleString() {
        return getString(R.string.title_YqylActivity);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A result can arrive before any successful load has created shareManager, hence the null
        // check.
        if (shareManager != null) {
            shareManager.onActivityResult(requestCode, resultCode, data);
        }
    }

    @Override
    public void onClick(View v) {
        if (tuijianLayout == v) {
            // isShown is true only when the list and all its ancestors are visible, so a hidden
            // ancestor sends control to the expand branch.
            if (tuijianList.isShown()) {
                tuijianJiantou.setImageResource(R.drawable.shang_jiantou);
                tuijianList.setVisibility(View.GONE);

            } else {

                tuijianJiantou.setImageResource(R.drawable.xia_jiantou);
                tuijianList.setVisibility(View.VISIBLE);
            }

        }
    }

    /**
     * Holds the invite rows; firstRequest replaces mList wholesale and then calls
     * notifyDataSetChanged. Because this is an inner class, its getString calls go to the
     * activity.
     */
    public class MyAdapter extends BaseAdapter {
        public List<YqylListResult.DataEntity.ResultEntity> mList = new ArrayList<>();
        public Activity mActivity;
        public LayoutInflater mInflater;

        public MyAdapter(Activity activity) {
            mActivity = activity;
            mInflater = LayoutInflater.from(mActivity);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public YqylListResult.DataEntity.ResultEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder vh;
            if (convertView == null) {
                // Inflating with a null parent ignores the layout root's own layout parameters.
                // The holder is stored as the tag so that recycled rows skip the view lookups.
                convertView = mInflater.inflate(R.layout.yqyl_list_item, null);
                vh = new ViewHolder(convertView);
                convertView.setTag(vh);
            } else {
                vh = (ViewHolder) convertView.getTag();
            }

            YqylListResult.DataEntity.ResultEntity item = getItem(position);
            if (!StringUtils.isKong(item.invited_phone)) {

                // Keeps the first three characters and everything from index seven on, and masks
                // the middle, so 13812345678 becomes 138****5678. The number needs at least seven
                // characters or substring throws.
                vh.phone.setText(item.invited_phone.substring(0, 3) + "****" + item.invited_phone.substring(7));
            }

            // A value of "0" picks the first status text; every other value picks the second.
            if (item.is_register.equals("0")) {
                vh.des.setText(getString(R.string.constant_YqylActivity));
            } else {
                vh.des.setText(getString(R.string.constant1_YqylActivity));
            }

            return convertView;
        }
    }

    class ViewHolder {
        @Bind(R.id.phone)
        TextView phone;
        @Bind(R.id.des)
        TextView des;

        public ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
