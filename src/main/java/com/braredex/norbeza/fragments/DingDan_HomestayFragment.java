/*
 * Shows the user's homestay orders in a list and lets them delete some orders or open the detail
 * or payment screens for them. When the view is created, the layout is inflated and bound by
 * ButterKnife, and a MyAdapter is attached before CheckFirstRequest(0) runs. firstRequest posts
 * orderType 1, parses the reply with Gson into LiuXueOrderResult and hands its data list to the
 * adapter. The adapter draws each DataEntity, and its status string chooses the label, the
 * background and which of the pay and delete buttons appear. Deleting goes through a confirmation
 * dialog that posts the order id and, on code 0, removes that row from the adapter's list.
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

public class DingDan_HomestayFragment extends BaseFragment {

    /**
     * Assigned by the generated ViewBinder during ButterKnife.bind in onCreateView and nulled by
     * unbind in onDestroyView, so it is only usable between those two calls.
     */
    @Bind(R.id.listView1)
    ListView listView1;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    /**
     * Created anew in each onCreateView; the order response and the delete callback both read and
     * replace its list.
     */
    private MyAdapter mAdapter;

    /**
     * Returns a fresh fragment with no arguments bundle set.
     */
    public static DingDan_HomestayFragment newInstance(int position) {
        DingDan_HomestayFragment f = new DingDan_HomestayFragment();
        return f;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // With a null parent, the layout params of the XML root are not resolved against
        // container; the fragment manager attaches the view later.
        View mView = inflater.inflate(R.layout.fragment_chusou, null);
        // Must come before setAdapter, because listView1 stays null until ButterKnife assigns it
        // here.
        ButterKnife.bind(this, mView);
        mAdapter = new MyAdapter(mContext);
        listView1.setAdapter(mAdapter);
        // Runs after mAdapter is assigned; firstRequest's success callback dereferences mAdapter,
        // so any request started from here needs the adapter already in place.
        CheckFirstRequest(0);

        return mView;
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
    }

    /**
     * mState is read only on failure, where it goes to showNetError; the success path does not use
     * it.
     */
    @Override
    public void firstRequest(final int mState) {
        Map<String, String> params = new HashMap<>();
        // Type 1 picks this fragment's orders, and the same value is written into each DingDan
        // built in getView.
        params.put("orderType", "1");
        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                "https://api.lodging.example/app3.0/index.php/wechatapp/House/myRoomOrder", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        // The JSON is parsed again from its string form; code 0 means success, and
                        // any other code shows the server's message instead.
                        LiuXueOrderResult mData = new Gson().fromJson(response.toString(), LiuXueOrderResult.class);
                        if (mData.code == 0) {
                            // The adapter keeps this parsed list itself rather than a copy, so
                            // later removals in the delete callback edit this same list.
                            mAdapter.setmList(mData.data);
                            mAdapter.notifyDataSetChanged();

                            //检查状态
                            showData(mAdapter.getCount());

                        } else {
                            // On a non-zero code the list keeps whatever rows it held before.
                            ToastFactory.showToast(mData.message);
                        }
                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // Network and HTTP failures show a generic toast, then showNetError gets the state
                // passed to firstRequest.
                ToastFactory.showToast(mContext.getString(R.string.toast_info2_network_request));
                showNetError(mState);
            }
        }));
    }


    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // After this the bound views are null, so nothing running after the view is destroyed may
        // touch listView1 or zzFrameLayout.
        ButterKnife.unbind(this);
    }

    /**
     * position is the row index when the item was last drawn and orderid is that row's order;
     * position is used to drop the row once the reply reports success.
     */
    private void showDialog(final int position, final String orderid) {
        QueDingDialog mDialog = new QueDingDialog(mActivity,
                getString(R.string.constant5_house_dingdan), new QueDingDialog.OnClickListener() {
            @Override
            public void queding() {
                Map<String, String> params = new HashMap<>();
                // Only the order id goes into the request body.
                params.put("orderId", orderid);

                mApplication.addToRequestQueue(new MyJsonObjectRequest(
                        "https://api.lodging.example/app3.0/index.php/wechatapp/House/delOrder", params,
                        new Response.Listener<JSONObject>() {
                            @Override
                            public void onResponse(JSONObject response) {
                                try {
                                    // getInt throws JSONException when code is missing or not
                                    // numeric; the catch below then leaves the list unchanged.
                                    int responseCode = response.getInt("code");
                                    if (responseCode == 0) {
                                        // getmList returns the adapter's own list, so remove edits
                                        // it in place, and setmList reassigns it and refreshes the
                                        // view. Example: with three orders and position 1, the
                                        // second row goes and two remain.
                                        List<LiuXueOrderResult.DataEntity> dataEntities = mAdapter.getmList();
                                        dataEntities.remove(position);
                                        mAdapter.setmList(dataEntities);
                                        mAdapter.notifyDataSetChanged();

                                        ToastFactory.showToast(mContext.getString(R.string.constant6_house_dingdan));

                                    } else {
                                        // A non-zero code keeps the row and only shows a long
                                        // toast.
                                        Toast.makeText(mContext, mContext.getString(R.string.constant7_house_dingdan), Toast.LENGTH_LONG).show();
                                    }
                                } catch (JSONException e) {
                                    e.printStackTrace();
                                }
                            }
                        }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A failed request also leaves the row in place.
                        Toast.makeText(mContext, mContext.getString(R.string.constant8_house_dingdan), Toast.LENGTH_LONG).show();

                    }
                }));
            }

            @Override
            public void cancel() {

            }
        });
        mDialog.show();
    }

    /**
     * Adapter over DataEntity rows that reuses row views through ViewHolder tags and wires each
     * row's buttons to the fragment's dialog and activities.
     */
    private class MyAdapter extends BaseAdapter {

        /**
         * Shadows the fragment's mContext; inside this class the name means the constructor
         * argument.
         */
        private Context mContext;
        private LayoutInflater mInflater;

        /**
         * Starts empty, so getCount returns 0 before the first response arrives.
         */
        public List<LiuXueOrderResult.DataEntity> mList = new ArrayList<>();


        public MyAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }


        public List<LiuXueOrderResult.DataEntity> getmList() {
            return mList;
        }

        /**
         * Replaces the reference rather than copying, then refreshes the list.
         */
        public void setmList(List<LiuXueOrderResult.DataEntity> mList) {
            this.mList = mList;
            notifyDataSetChanged();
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
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // A null convertView means there is no recycled row: one is inflated and its holder
            // stored as the tag; otherwise the holder from the earlier inflation is reused.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.activity_me_dingdan_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final LiuXueOrderResult.DataEntity dataEntity = getItem(position);

            // Both buttons are hidden first because a recycled row may still carry visibility from
            // another status. Example: a view last used for status 4 would otherwise keep its
            // delete button while showing status 2.
            holder.lijizhifu.setVisibility(View.GONE);
            holder.delete.setVisibility(View.GONE);

            // Only status 1 shows the pay button, and only 4 and 7 show delete. A status outside
            // 1–7 matches no branch, so iszhifu keeps the text and background from the view's
            // previous bind.
            if (dataEntity.status.equals("1")) {//1 ：未支付
                holder.lijizhifu.setVisibility(View.VISIBLE);
                holder.iszhifu.setText(getString(R.string.constant_type1_house_pay_result));
                holder.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
            } else if (dataEntity.status.equals("2")) {// 2:已支付
                holder.iszhifu.setText(getString(R.string.constant_type2_house_pay_result));
                holder.iszhifu.setBackgroundResource(R.drawable.state_yizhifu_bg);
            } else if (dataEntity.status.equals("3")) { //3：退款中
                holder.iszhifu.setBackgroundResource(R.drawable.state_tuikuanzhong_bg);
                holder.iszhifu.setText(getString(R.string.constant_type3_house_pay_result));
            } else if (dataEntity.status.equals("4")) { // 4:退款成功
                holder.iszhifu.setBackgroundResource(R.drawable.state_tuikuanchenggong_bg);
                holder.iszhifu.setText(getString(R.string.tuikuan_success));
                holder.delete.setVisibility(View.VISIBLE);
            } else if (dataEntity.status.equals("5")) {     //5:退款失败
                holder.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
                holder.iszhifu.setText(getString(R.string.tuikuan_fail));
            } else if (dataEntity.status.equals("6")) {         //6：已取消
                holder.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
                holder.iszhifu.setText(getString(R.string.constant_type6_house_pay_result));
            } else if (dataEntity.status.equals("7")) {
                holder.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
                holder.iszhifu.setText(getString(R.string.constant_type7_house_pay_result));
                holder.delete.setVisibility(View.VISIBLE);
            }

            // An empty or null thumburl leaves whatever image the recycled view showed before.
            if (!TextUtils.isEmpty(dataEntity.thumburl)) {
                holder.bg.setImageURI(Uri.parse(dataEntity.thumburl));
            }

            // A new listener is set on every bind, so the captured position and order id match the
            // row now shown.
            holder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    showDialog(position, dataEntity.orderid);
                }
            });
            holder.address.setText(dataEntity.school + getString(R.string.constant1_house_dingdan));
            holder.address1.setText("Homestay");
            holder.dingdannum.setText(getString(R.string.constant2_house_dingdan) + dataEntity.payid);
            // is_guarder values 0 and 1 pick fixed strings; any other value falls back to the room
            // title.
            if (dataEntity.is_guarder.equals("0")) {
                holder.des.setText(getString(R.string.constant9_DingDan_HomestayFragment));
            } else if (dataEntity.is_guarder.equals("1")) {
                holder.des.setText(getString(R.string.constant10_DingDan_HomestayFragment));
            } else {
                holder.des.setText(dataEntity.roomtitle);
            }
            // The amount is placed between a prefix and a suffix string resource, e.g. prefix +
            // "120" + suffix.
            holder.needmoney.setText(getString(R.string.constant3_house_dingdan) + dataEntity.amount + getString(R.string.constant4_house_dingdan));
            // Payment fields are copied from the row into a new DingDan on each bind and captured
            // by the pay listener; orderType "1" matches the list request.
            final DingDan mDan = new DingDan();
            mDan.orderId = dataEntity.orderid;
            mDan.payid = dataEntity.payid;
            mDan.orderType = "1";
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
                    // The detail screen gets only the order id under "object" and the type under
                    // "object1".
                    Intent intent = new Intent(mActivity, MeHStayCustomOrderXQActivity.class);
                    intent.putExtra("object", dataEntity.orderid);
                    intent.putExtra("object1", "1");
                    // FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an existing instance
                    // of the detail screen in the task instead of stacking another one.
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });
            holder.lijizhifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext, ZhiFuDingJinActivity.class);
                    // The whole DingDan goes in as an extra, so its type must be Serializable or
                    // Parcelable.
                    intent.putExtra("object", mDan);
                    startActivity(intent);
                }
            });

            return convertView;
        }

        /**
         * Looks up the row's child views once per inflated row so getView avoids repeated
         * findViewById calls; root keeps the row view itself.
         */
        public class ViewHolder {
            public final TextView iszhifu;
            public final MySimpleDraweeView bg;
            public final ImageView delete;
            public final TextView address;
            public final TextView address1;
            public final TextView dingdannum;
            public final TextView des;
            public final TextView needmoney;
            public final Button dingdanxq;
            public final Button lijizhifu;
            public final View root;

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
