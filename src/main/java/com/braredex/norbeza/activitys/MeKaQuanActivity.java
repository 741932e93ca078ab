/*
 * Shows the user's coupons in two swipe-to-delete lists behind two tab buttons. On every resume
 * CheckFirstRequest(0) runs, and firstRequest fetches all coupons in one call, refills both
 * adapters from scratch and reports the visible tab's count through showData. Swiping a row and
 * tapping its delete icon posts that coupon's applyid to the remove endpoint; on code 0
 * firstRequest runs again, so both lists are rebuilt from the server. Tapping a row opens a detail
 * screen chosen by its tab and passes the applyid as the "object" extra. initView must build the
 * adapters before any response arrives, because both listeners write into them.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.baoyz.swipemenulistview.SwipeMenu;
import com.baoyz.swipemenulistview.SwipeMenuCreator;
import com.baoyz.swipemenulistview.SwipeMenuItem;
import com.baoyz.swipemenulistview.SwipeMenuListView;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.model.bean.DaiJinQuan;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * Description:我的卡券
 */
public class MeKaQuanActivity extends BaseActivity implements View.OnClickListener {
    /**
     * First tab button. Its selected state decides which adapter's count firstRequest passes to
     * showData.
     */
    private Button tab1;
    /**
     * List for every coupon whose coupontype is not "3". Tapping one of its rows opens
     * Yhq1XQActivity.
     */
    private SwipeMenuListView mListView1;
    private DaiJinQuanAdapter mAdapter1;

    private Button tab2;
    /**
     * List for coupons of type "3". Tapping one of its rows opens Yhq3XQActivity.
     */
    private SwipeMenuListView mListView2;
    private ShiTingKeAdapter mAdapter2;

    /**
     * The server's full list from the latest reply. Each response replaces it, and the adapters
     * hold the entries split out of it.
     */
    private List<DaiJinQuan.DataEntity> mDataEntities;

    private static final int LEFT = 0;
    private static final int RIGHT = 1;

    private int cursor;

    /**
     * Paths appended to MyConstants.BASE_URL. The first lists the user's coupons and the second
     * removes one coupon by applyId.
     */
    private static final String myCoupon = "/wechatapp/Coupon/myCoupon";
    private static final String removeCoupon = "/wechatapp/Coupon/removeCoupon";

    protected ZZFrameLayout mZZFrameLayout;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_kaquan);
    }

    @Override
    public void initData() {
        mMiddleView.setText("我的卡券");
    }

    @Override
    protected void onResume() {
        super.onResume();

        // This runs each time the screen comes back to the front, so both lists are fetched again
        // on every return.
        CheckFirstRequest(0);
    }

    @Override
    public void firstRequest(final int mState) {

        // The list call sends no parameters.
        Map<String, String> params = new HashMap<String, String>();
        mApplication
                .addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + myCoupon, params,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());

                                // Gson maps the whole reply onto DaiJinQuan, and only its data
                                // list is used here.
                                DaiJinQuan mData = new Gson().fromJson(response.toString(), DaiJinQuan.class);

                                mDataEntities = mData.data;
                                int lenght = mDataEntities.size();


                                // Clearing before refilling stops repeated loads from stacking
                                // duplicates. For example, three coupons loaded twice stay three
                                // rows, not six.
                                mAdapter1.mList.clear();
                                mAdapter2.mList.clear();


                                // coupon type "3" goes to the second tab, everything else to the first
                                for (int i = 0; i < lenght; i++) {
                                    DaiJinQuan.DataEntity data=mDataEntities.get(i);
                                    if (data.coupontype.equals("3")){
                                        mAdapter2.mList.add(data);
                                    }else {
                                        mAdapter1.mList.add(data);
                                    }
                                }
                                // Both lists changed, the hidden one as well.
                                mAdapter1.notifyDataSetChanged();
                                mAdapter2.notifyDataSetChanged();
                                // Only the visible tab's count is reported here. The hidden list's
                                // count reaches showData only when the user switches tabs and
                                // selectTab runs.
                                if (tab1.isSelected()){
                                    showData(mAdapter1.getCount(),"");
                                }else{
                                    showData(mAdapter2.getCount(),"");
                                }



                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // mState is passed through unchanged: 0 when the call comes from onResume,
                        // 1 when it follows a delete.
                        showNetError(mState);
                    }
                }));

    }

    @Override
    public void initView() {
        mZZFrameLayout = (ZZFrameLayout) findViewById(R.id.zzFrameLayout);
        tab1 = (Button) findViewById(R.id.tab1);
        tab2 = (Button) findViewById(R.id.tab2);
        tab1.setOnClickListener(this);
        tab2.setOnClickListener(this);

        mListView1 = (SwipeMenuListView) findViewById(R.id.listView1);
        mListView2 = (SwipeMenuListView) findViewById(R.id.listView2);
        // Both adapters must exist before firstRequest's response lands, since its listener clears
        // and fills them.
        mAdapter1 = new DaiJinQuanAdapter(mContext);
        mAdapter2 = new ShiTingKeAdapter(mContext);
        mListView1.setAdapter(mAdapter1);
        mListView2.setAdapter(mAdapter2);
        // create a MenuCreator
        SwipeMenuCreator creator = new SwipeMenuCreator() {
            @Override
            public void create(SwipeMenu menu) {
                SwipeMenuItem deleteItem = new SwipeMenuItem(
                        getApplicationContext());
                deleteItem.setBackground(R.color.list_bg);
                // The menu item is 90 dp wide, converted to pixels by dp2px.
                deleteItem.setWidth(dp2px(90));
                deleteItem.setIcon(R.drawable.ic_delete);
                menu.addMenuItem(deleteItem);
            }
        };
        mListView1.setMenuCreator(creator);
        mListView2.setMenuCreator(creator);

        mListView1.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                // position indexes the list that was swiped, so each listener reads from its own
                // adapter.
                DaiJinQuan.DataEntity deleteItem=mAdapter1.getItem(position);
                deleteItem(deleteItem);
                // Returning false lets the swipe menu close after the tap. The row itself stays
                // until the reload started by deleteItem rebuilds the list.
                return false;
            }
        });
        mListView2.setOnMenuItemClickListener(new SwipeMenuListView.OnMenuItemClickListener() {

            @Override
            public boolean onMenuItemClick(int position, SwipeMenu menu, int index) {
                DaiJinQuan.DataEntity deleteItem=mAdapter2.getItem(position);
                deleteItem(deleteItem);
                return false;
            }
        });

        mListView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only the applyid is handed over, under "object"; the detail screen gets nothing
                // else about the coupon.
                Intent intent = new Intent(mActivity, Yhq1XQActivity.class);
                intent.putExtra("object", mAdapter1.getItem(position).applyid);
                startActivity(intent);
            }
        });
        mListView2.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                Intent intent = new Intent(mActivity, Yhq3XQActivity.class);
                intent.putExtra("object", mAdapter2.getItem(position).applyid);
                startActivity(intent);
            }
        });

        // The screen starts on the first tab. Both adapters are still empty here, so showData
        // receives 0 until the first response arrives.
        selectTab(LEFT);


    }

    /**
     * Posts one coupon's applyid to the remove endpoint. On code 0 it calls firstRequest(1) to
     * rebuild both lists, and on any other code it shows the server's message. A reply Gson cannot
     * parse, or a network failure, each shows a fixed toast.
     */
    private void deleteItem(DaiJinQuan.DataEntity deleteItem) {
        Map<String, String> params = new HashMap<String, String>();
        params.put("applyId", deleteItem.applyid);


        mApplication
                .addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + removeCoupon, params,
                        new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                try {

                                    NoDataResult mData = new Gson().fromJson(response.toString(), NoDataResult.class);
                                    // The entry is not removed locally, so the screen changes only
                                    // when the reload's reply arrives.
                                    if (mData.code == 0) {
                                        firstRequest(1);
                                    } else {
                                        ToastFactory.showToast(mContext, mData.message);
                                    }

                                } catch (Exception e) {
                                    ToastFactory.showToast(mContext, "json解析错误");
                                }

                            }
                        }, new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        ToastFactory.showToast(mContext, "网络异常");
                    }
                }));
    }

    private void refreshList() {

    }

    @Override
    public void onClick(View v) {
        // Clicks are matched by view identity, and a click from any other view is ignored.
        if (v == tab1) {
            selectTab(LEFT);
        } else if (v == tab2) {
            selectTab(RIGHT);
        }


    }


    /**
     * Adapter for the first tab. It stores entries as Object and casts them back in getItem, so
     * anything other than DaiJinQuan.DataEntity in mList fails with ClassCastException when drawn.
     */
    class DaiJinQuanAdapter extends BaseAdapter {

        /**
         * firstRequest writes to this list directly, clearing and refilling it. Every change must
         * be followed by notifyDataSetChanged.
         */
        public LinkedList<Object> mList = new LinkedList<Object>();

        public Context mContext;
        public LayoutInflater mInflater;

        public DaiJinQuanAdapter(Context ctx) {
            this.mContext = ctx;
            mInflater = LayoutInflater.from(this.mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public DaiJinQuan.DataEntity getItem(int position) {
            return (DaiJinQuan.DataEntity) mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // The row position doubles as the id, so ids do not stay with an entry across reloads.
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            // A recycled row already carries its ViewHolder in its tag, so findViewById runs only
            // when a row is first inflated.
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.activity_me_kaquan_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DaiJinQuan.DataEntity mdata = getItem(position);
            holder.name.setText("机构:" + mdata.name);
            holder.des.setText("名称:" + mdata.title);
            // Keeps only the text before the first space of expiredate. A value with no space is
            // shown whole.
            holder.qixian.setText(mdata.expiredate.split(" ")[0]+"  过期");
            // Status "0" gets the shiyong_no background, and every other value, including any
            // unknown one, gets shiyong_yes.
            if (mdata.status.equals("0")){
                holder.bg.setBackgroundResource(R.drawable.shiyong_no);
            }else{
                holder.bg.setBackgroundResource(R.drawable.shiyong_yes);
            }




            return convertView;
        }

        /**
         * Holds the four child views of one row, so rebinding a recycled row skips the view
         * lookups.
         */
        public class ViewHolder {
            public final View root;
            public final TextView name;
            public final TextView des;
            public final TextView qixian;
            public final RelativeLayout bg;

            public ViewHolder(View root) {
                this.name = (TextView) root.findViewById(R.id.name);
                this.des = (TextView) root.findViewById(R.id.des);
                this.qixian = (TextView) root.findViewById(R.id.qixian);
                this.bg = (RelativeLayout) root.findViewById(R.id.bg);
                this.root = root;
            }
        }
    }

    /**
     * Uses the same row layout and binding as DaiJinQuanAdapter, for the type "3" list. Its fields
     * are private, but firstRequest can still reach mList because the enclosing class can see an
     * inner class's private members.
     */
    class ShiTingKeAdapter extends BaseAdapter {

        private LinkedList<Object> mList = new LinkedList<Object>();
        private Context mContext;
        private LayoutInflater mInflater;

        public ShiTingKeAdapter(Context ctx) {
            this.mContext = ctx;
            mInflater = LayoutInflater.from(this.mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public DaiJinQuan.DataEntity getItem(int position) {
            return (DaiJinQuan.DataEntity) mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder = null;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.activity_me_kaquan_list_item, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            DaiJinQuan.DataEntity mdata = getItem(position);
            holder.name.setText("机构:" + mdata.name);
            holder.des.setText("名称:" + mdata.title);
            holder.qixian.setText(mdata.expiredate.split(" ")[0]+"  过期");
            if (mdata.status.equals("0")){
                holder.bg.setBackgroundResource(R.drawable.shiyong_no);
            }else{
                holder.bg.setBackgroundResource(R.drawable.shiyong_yes);
            }


            return convertView;
        }

        public class ViewHolder {
            public final View root;
            public final TextView name;
            public final TextView des;
            public final TextView qixian;
            public final RelativeLayout bg;

            public ViewHolder(View root) {
                this.name = (TextView) root.findViewById(R.id.name);
                this.des = (TextView) root.findViewById(R.id.des);
                this.qixian = (TextView) root.findViewById(R.id.qixian);
                this.bg = (RelativeLayout) root.findViewById(R.id.bg);
                this.root = root;
            }
        }
    }

    /**
     * LEFT shows the first tab. Any other value shows the second, so RIGHT and every other
     * value behave the same.
     */
    public void selectTab(int pos) {


        if (pos == LEFT) {
            tab1.setSelected(true);
            tab2.setSelected(false);

            mListView1.setVisibility(View.VISIBLE);
            mListView2.setVisibility(View.GONE);
            showData(mAdapter1.getCount(),"");
        } else {
            tab2.setSelected(true);
            tab1.setSelected(false);

            mListView2.setVisibility(View.VISIBLE);
            mListView1.setVisibility(View.GONE);
            showData(mAdapter2.getCount(),"");

        }
    }

    /**
     * applyDimension multiplies by the display density and the cast drops any fraction. For
     * example, 90 dp at density 1.5 gives 135 px.
     */
    private int dp2px(int dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp,
                getResources().getDisplayMetrics());
    }
}
