/*
 * Shows the user's room orders in a list and lets the user open, pay for or delete one.
 * onCreateView binds the views, attaches MyAdapter and calls the base class's
 * CheckFirstRequest(0). firstRequest sends orderType 2 to myRoomOrder, parses the reply with Gson
 * and hands its data to the adapter; on failure it shows a toast. getView maps each order's status
 * to a label and to which buttons show. The delete button goes through showDialog, which confirms,
 * calls delOrder and on success removes the row by position.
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
import com.braredex.norbeza.activitys.MeDingDanXQActivity;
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

public class DingDan_RentFragment extends BaseFragment {


    @Bind(R.id.listView1)
    ListView listView1;

    /**
     * Created in onCreateView and used by the callbacks in firstRequest and showDialog, which both
     * change its list.
     */
    private MyAdapter mAdapter;

    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    public static DingDan_RentFragment newInstance(int position) {
        DingDan_RentFragment mDingDan_RentFragment = new DingDan_RentFragment();

        return mDingDan_RentFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View mView = inflater.inflate(R.layout.fragment_chusou, null);
        // This must run before listView1 is used on the next lines, because the binder is what
        // assigns listView1 and zzFrameLayout.
        ButterKnife.bind(this, mView);

        mAdapter = new MyAdapter(mContext);

        // The adapter is attached empty, so rows appear only after firstRequest's reply fills it.
        listView1.setAdapter(mAdapter);

        // 首次request开始
        CheckFirstRequest(0);


        return mView;
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
    }

    @Override
    public void firstRequest(final int mState) {

        // 异步请求
        Map<String, String> params = new HashMap<String, String>();
        params.put("orderType", "2");
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.lodging.example/app3.0/index.php/wechatapp/House/myRoomOrder", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                LiuXueOrderResult mData = new Gson().fromJson(response.toString(), LiuXueOrderResult.class);
                // code 0 means success. Any other code shows the server's message and leaves the
                // list and the data view unchanged.
                if (mData.code == 0) {
                    // 获取到了数据
                    // 显示出来即可
                    List<LiuXueOrderResult.DataEntity> entities = mData.data;
                    // setmList replaces the adapter's list reference and notifies the ListView.
                    // showData then gets the new row count, so an empty data array passes 0.
                    mAdapter.setmList(entities);
                    mAdapter.notifyDataSetChanged();

                    //有数据或没数据都要显示
                    showData(mAdapter.getCount());
                } else {
                    // 没获取到数据
                    ToastFactory.showToast(mData.message);
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A transport failure shows a generic network toast and hands mState to
                // showNetError. A server error code goes through the else branch above instead.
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
        ButterKnife.unbind(this);
    }

    private class MyAdapter extends BaseAdapter {

        /**
         * Starts empty, so getCount returns 0 before the first reply. getmList returns this same
         * object, so a caller that mutates it changes the rows directly.
         */
        public List<LiuXueOrderResult.DataEntity> mList = new ArrayList<>();
        private Context mContext;
        private LayoutInflater mInflater;

        public MyAdapter(Context context) {
            mContext = context;
            mInflater = LayoutInflater.from(context);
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

            ViewHolder mViewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.activity_me_dingdan_list_item, null);
                mViewHolder = new ViewHolder(convertView);
                convertView.setTag(mViewHolder);

            } else {
                mViewHolder = (ViewHolder) convertView.getTag();
            }

            // Both action controls are reset to GONE before the status check because a recycled
            // row may still show them. Only status 1 turns lijizhifu back on, and only statuses 4
            // and 7 turn delete back on.
            final LiuXueOrderResult.DataEntity dataEntity = getItem(position);

            // 控件的各种赋值操作

            mViewHolder.lijizhifu.setVisibility(View.GONE);
            mViewHolder.delete.setVisibility(View.GONE);

            // Status picks the iszhifu text and background. For example, "1" gives the
            // constant_type1 text on state_weizhifu_bg and shows lijizhifu, while "4" gives
            // tuikuan_success on state_tuikuanchenggong_bg and shows delete. Statuses 5, 6 and 7
            // share state_weizhifu_bg. Any value outside 1 to 7 leaves iszhifu with whatever a
            // recycled view last held.
            if(dataEntity.status.equals("1")) {
                mViewHolder.lijizhifu.setVisibility(View.VISIBLE);
                mViewHolder.iszhifu.setText(getString(R.string.constant_type1_house_pay_result));
                mViewHolder.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);

            } else if(dataEntity.status.equals("2")) {
                mViewHolder.iszhifu.setText(getString(R.string.constant_type2_house_pay_result));
                mViewHolder.iszhifu.setBackgroundResource(R.drawable.state_yizhifu_bg);

            } else if(dataEntity.status.equals("3")) {
                mViewHolder.iszhifu.setBackgroundResource(R.drawable.state_tuikuanzhong_bg);
                mViewHolder.iszhifu.setText(getString(R.string.constant_type3_house_pay_result));

            } else if(dataEntity.status.equals("4")) {
                mViewHolder.iszhifu.setBackgroundResource(R.drawable.state_tuikuanchenggong_bg);
                mViewHolder.iszhifu.setText(getString(R.string.tuikuan_success));
                mViewHolder.delete.setVisibility(View.VISIBLE);

            } else if(dataEntity.status.equals("5")) {
                mViewHolder.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
                mViewHolder.iszhifu.setText(getString(R.string.tuikuan_fail));

            } else if(dataEntity.status.equals("6")) {
                mViewHolder.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
                mViewHolder.iszhifu.setText(getString(R.string.constant_type6_house_pay_result));

            }else if(dataEntity.status.equals("7")) {
                mViewHolder.iszhifu.setBackgroundResource(R.drawable.state_weizhifu_bg);
                mViewHolder.iszhifu.setText(getString(R.string.constant_type7_house_pay_result));
                mViewHolder.delete.setVisibility(View.VISIBLE);

            }


            if( !TextUtils.isEmpty(dataEntity.thumburl)) {
                mViewHolder.bg.setImageURI(Uri.parse(dataEntity.thumburl));
            }


            // The listener captures this row's position and orderid at bind time. showDialog uses
            // that position to remove the row once the server confirms the delete.
            mViewHolder.delete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // 确认后删除该订单
                    showDialog(position, dataEntity.orderid);
                }
            });

            // Builds the distance line as a fixed prefix, then the school, the distance and a
            // fixed unit suffix. For example, school "X" and distance "2.5" give prefix + "X2.5" +
            // suffix.
            mViewHolder.address.setText("距离"+dataEntity.school+dataEntity.distance+"公里");
            mViewHolder.address1.setText(dataEntity.housename);

            // houseType is made visible when roomtitle has text. Its text is set either way, so an
            // empty roomtitle still writes the label prefix.
            if(!TextUtils.isEmpty(dataEntity.roomtitle)) {
                mViewHolder.houseType .setVisibility(View.VISIBLE);
            }
            mViewHolder.houseType.setText("房间类型:"+dataEntity.roomtitle);
            mViewHolder.dingdannum.setText(getString(R.string.constant2_house_dingdan) + dataEntity.payid);
            mViewHolder.des.setVisibility(View.GONE);

            // The amount sits between two string resources; for example, amount "1500" gives
            // constant3 + "1500" + constant4.
            mViewHolder.needmoney.setText(getString(R.string.constant3_house_dingdan) + dataEntity.amount + getString(R.string.constant4_house_dingdan));

            // A new DingDan is built on each getView call and captured by both button listeners,
            // so each click uses a snapshot of this row's order fields.
            final DingDan mDan = new DingDan();

            mDan.orderId = dataEntity.orderid;
            mDan.payid = dataEntity.payid;

            // An ordertype of "4" is kept as is; any other value, such as "1" or "3", is passed on
            // as "2".
            if(dataEntity.ordertype.equals("4")) {
                mDan.orderType="4";
            } else {
                mDan.orderType="2";
            }

            mDan.amount = dataEntity.amount;
            mDan.ratio = dataEntity.ratio;
            mDan.currency_amount = dataEntity.currency_amount;
            mDan.currency_fee = dataEntity.currency_fee;
            mDan.currency_code = dataEntity.currency_code;
            mDan.currency_sign = dataEntity.currency_sign;
            mDan.currency_desc = dataEntity.currency_desc;

            // Opens MeDingDanXQActivity with the order id under "object" and the normalised order
            // type under "object1". FLAG_ACTIVITY_CLEAR_TOP finishes any activities above an
            // existing instance in the task instead of stacking a second one.
            mViewHolder.dingdanxq.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity,  MeDingDanXQActivity.class);
                    intent.putExtra("object", dataEntity.orderid);
                    intent.putExtra("object1", mDan.orderType);
                    intent.setFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                    startActivity(intent);
                }
            });

            // Passes the whole DingDan under "object", which Intent.putExtra accepts only because
            // DingDan is Serializable or Parcelable.
            mViewHolder.lijizhifu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mContext ,  ZhiFuDingJinActivity.class);
                    intent.putExtra("object", mDan);
                    startActivity(intent);

                }
            });

            return convertView;
        }

        public List<LiuXueOrderResult.DataEntity> getmList() {
            return mList;
        }

        public void setmList(List<LiuXueOrderResult.DataEntity> mList) {
            this.mList = mList;

            notifyDataSetChanged();
        }


        /**
         * Looks up the row's child views once per inflated row, so getView can skip findViewById
         * when a row is reused.
         */
        public class ViewHolder {
            public final TextView iszhifu;
            public final MySimpleDraweeView bg;
            public final ImageView delete;
            public final TextView address;
            public final TextView address1;
            public final TextView houseType;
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
                houseType = (TextView) root.findViewById(R.id.houseType);
                dingdannum = (TextView) root.findViewById(R.id.dingdan_num);
                des = (TextView) root.findViewById(R.id.des);
                needmoney = (TextView) root.findViewById(R.id.need_money);
                dingdanxq = (Button) root.findViewById(R.id.dingdan_xq);
                lijizhifu = (Button) root.findViewById(R.id.liji_zhifu);
                this.root = root;
            }
        }
    }


    /**
     * Asks for confirmation with the constant5 message. Only queding sends delOrder; cancel does
     * nothing, so nothing changes when the user backs out.
     */
    private void showDialog(final int position, final String orderid) {

        new QueDingDialog(mActivity, getString(R.string.constant5_house_dingdan), new QueDingDialog.OnClickListener() {
            @Override
            public void queding() {
                // 发起网络请求
                // 服务器端就将该订单删除了
                // 客户端也将本地数据移除，然后刷新listview即可

                Map<String, String> params = new HashMap<String, String>();
                params.put("orderId", orderid);

                // The request carries only orderId, and the list is changed only after the reply
                // arrives.
                mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.lodging.example/app3.0/index.php/wechatapp/House/delOrder", params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {

                        try {
                            int responseCode = response.getInt("code");
                            // On code 0 the row is removed from the adapter's own list at the
                            // captured position. For example, deleting position 1 of three rows
                            // leaves two rows, with the last one shifted to position 1. Setting
                            // the same list again triggers the redraw.
                            if (responseCode == 0) {
                                List<LiuXueOrderResult.DataEntity> dataEntities = mAdapter.getmList();
                                dataEntities.remove(position);
                                mAdapter.setmList(dataEntities);
                                mAdapter.notifyDataSetChanged();
                                ToastFactory.showToast( mContext.getString(R.string.constant6_house_dingdan));
                            } else {
                                // A non-zero code shows constant7 and keeps the row. A reply
                                // without an int code throws JSONException, whose stack trace is
                                // only printed.
                                Toast.makeText(mContext, mContext.getString(R.string.constant7_house_dingdan), Toast.LENGTH_LONG).show();
                            }

                        } catch (JSONException e) {
                            e.printStackTrace();
                        }
                    }
                }, new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // A network failure shows constant8 and leaves the list unchanged.
                        Toast.makeText(mContext, mContext.getString(R.string.constant8_house_dingdan), Toast.LENGTH_LONG).show();
                    }
                }));
            }

            @Override
            public void cancel() {

            }
        }).show();
    }

}
