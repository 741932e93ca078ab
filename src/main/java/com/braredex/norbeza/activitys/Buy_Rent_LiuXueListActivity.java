/*
 * Shows a pull-to-refresh list of houses for buying or renting, or of study-abroad apartments,
 * picked by the "type" extra from the starting Intent. initData reads the type and sets the title
 * bar, initView builds the list with the adapter that fits that type, and firstRequest posts the
 * search to the houseList endpoint and fills that adapter from the JSON reply. It sends the shared
 * search map held by mApplication with the sort order, a cursor and a page size added. The
 * title-bar filter button opens a popup whose sort choices change sortType and reload from the
 * first page.
 */
package com.braredex.norbeza.activitys;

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
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.PopupWindow;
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
import com.braredex.norbeza.model.ApartmentListResult;
import com.braredex.norbeza.model.BuyRentListResult;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 买房/租房/留学房源
 *
 * */
public class Buy_Rent_LiuXueListActivity extends BaseActivity implements View.OnClickListener {
    private ZZFrameLayout mZZFrameLayout;
    public ImageButton mLeftView_z;
    public TextView mMiddleView_z;
    public ImageView mRightView_z;
    /**
     * Only one of the two adapters is ever created, in initView, depending on type; code that
     * branches on type later relies on the same value to pick the non-null one.
     */
    private RentBuyAdapter rentBuyAdapter;
    private ApartmentAdapter apartmentAdapter;
    /**
     * The pull-to-refresh wrapper; mListView below is the ListView it holds and is where the
     * adapter is set.
     */
    private PullToRefreshListView mPullRefreshListView;
    private ListView mListView;
    private int cursor = 0;
    /**
     * 1：租房，2：买房，3：留学公寓
     */
    private String type = "2";
    /**
     * Refers to the same map object as mApplication.find_params, so the sortType, cursor and
     * pageSize written here stay in that map after this screen changes them.
     */
    private Map<String, String> params;
    /**
     * Sort order sent to the server; "0" is the start value and leaves every sort option in the
     * popup unselected.
     */
    private String sortType = "0";

    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_list);
        // State 0 is a fresh load from the first page, the same state the popup's sort choices
        // use.
        CheckFirstRequest(0);
    }

    public void initData() {
        Intent mIntent = getIntent();// 获取启动当前Activity的Intent。
        // type is replaced only when an Intent exists, so the default "2" applies otherwise.
        if (mIntent != null) {
            // getStringExtra小写s开头，返回的是String类型
            type = mIntent.getStringExtra("type");
        }
        mLeftView_z = (ImageButton) findViewById(R.id.leftBtn_z);
        mMiddleView_z = (TextView) findViewById(R.id.midBtn_z);
        mRightView_z = (ImageView) findViewById(R.id.rightBtn_z);
        // The title follows the type codes listed on the field: "2" buy, "1" rent, and anything
        // else falls to the study-apartment title.
        if (type.equals("2")) {
            mMiddleView_z.setText("买 房");
        } else if (type.equals("1")) {
            mMiddleView_z.setText("租 房");
        } else {
            mMiddleView_z.setText("留学公寓");
        }
        mLeftView_z.setOnClickListener(this);
        mRightView_z.setOnClickListener(this);
    }

    /**
     * mState says what the request is for: 2 appends a further page (footer pull), while any other
     * value, 0 from start-up and sorting or 1 from a header pull, replaces the list. The same
     * mState is captured by the callbacks below to decide between appending and replacing.
     */
    public void firstRequest(final int mState) {
        params = mApplication.find_params;
        params.put("sortType", sortType);
        // For a further page, the cursor is the number of rows already shown, so with 10 rows
        // loaded the request asks from offset "10" for the next 10.
        if (mState == 2) { //表示加载更多
            if (!type.equals("3")) {
                params.put("cursor", String.valueOf(rentBuyAdapter.getCount()));

            }
            else {
                params.put("cursor", String.valueOf(apartmentAdapter.getCount()));
            }
        }
        else {
            // Any non-append request starts over at offset 0, which pairs with the list being
            // cleared in the reply handler.
            params.put("cursor", "0");
        }
        params.put("pageSize", "10");

        // The request is queued through the application object; both listeners run later, one for
        // a reply and one for a network failure.
        mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/House/houseList", params,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        String json = response.toString();
                        MMLog.v(json);
                        try {
                            // The reply is parsed into a different result class for apartments
                            // ("3") than for buy/rent, matching the adapter made in initView.
                            if (!type.equals("3")) {
                                BuyRentListResult mResult = new Gson().fromJson(json, BuyRentListResult.class);
                                // A code of 0 is taken as success; any other code shows the
                                // server's message and leaves the list as it was.
                                if (mResult.code == 0) {
                                    List<BuyRentListResult.DataEntity> mData = mResult.data;
                                    // Appending keeps earlier pages and adds the new rows at the
                                    // end, so the next cursor grows by the size of this page.
                                    if (mState == 2) { //表示加载更多
                                        rentBuyAdapter.mList.addAll(mData);
                                        rentBuyAdapter.notifyDataSetChanged();
                                    } else {
                                        // A replace clears old rows before adding, so a new sort
                                        // order never mixes with the previous results.
                                        rentBuyAdapter.mList.clear();
                                        rentBuyAdapter.mList.addAll(mData);
                                        rentBuyAdapter.notifyDataSetChanged();
                                        // Jumps back to the first row so a new result set is shown
                                        // from the top.
                                        mListView.setSelection(0);
                                    }
                                    // showData gets the total row count after the update, not just
                                    // the size of this page.
                                    showData(rentBuyAdapter.getCount(), "");
                                    // onRefreshComplete runs on every path, success, server error,
                                    // parse failure or network error, so the pull indicator is
                                    // always released.
                                    mPullRefreshListView.onRefreshComplete();
                                    // An empty page shows the no-more-data toast, on a first load
                                    // as well as on a further page.
                                    if (mData.size() == 0)
                                        ToastFactory.showToast(mContext, getString(R.string.no_more_data));
                                } else {
                                    mPullRefreshListView.onRefreshComplete();
                                    ToastFactory.showToast(mContext, mResult.message);
                                }


                            } else {
                                ApartmentListResult mResult = new Gson().fromJson(json, ApartmentListResult.class);
                                if (mResult.code == 0) {
                                    List<ApartmentListResult.DataEntity> mData = mResult.data;
                                    if (mState == 2) { //表示加载更多
                                        apartmentAdapter.mList.addAll(mData);
                                        apartmentAdapter.notifyDataSetChanged();
                                    } else {
                                        apartmentAdapter.mList.clear();
                                        apartmentAdapter.mList.addAll(mData);
                                        apartmentAdapter.notifyDataSetChanged();
                                        mListView.setSelection(0);
                                    }
                                    showData(apartmentAdapter.getCount(), "");
                                    mPullRefreshListView.onRefreshComplete();
                                    if (mData.size() == 0)
                                        ToastFactory.showToast(mContext, getString(R.string.no_more_data));
                                } else {
                                    mPullRefreshListView.onRefreshComplete();
                                    ToastFactory.showToast(mContext, mResult.message);
                                }
                            }

                        } catch (Exception e) {
                            // Any exception thrown while parsing or filling the list lands here,
                            // not only a malformed JSON reply.
                            mPullRefreshListView.onRefreshComplete();
                            ToastFactory.showToast(mContext, "json解析错误");
                        }


                    }
                }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                mPullRefreshListView.onRefreshComplete();
                // The state is passed on so the failure is handled for the kind of request that
                // failed.
                showNetError(mState);
                ToastFactory.showNetToast(mContext);
            }
        }));
    }

    /**
     * Reads type, so it must run after initData has set it; the adapter chosen here stays for the
     * life of the screen.
     */
    public void initView() {
        mZZFrameLayout = (ZZFrameLayout) findViewById(R.id.zzFrameLayout);
        mPullRefreshListView = (PullToRefreshListView) findViewById(R.id.pull_refresh_list);
        // BOTH lets the user pull from the top to reload and from the bottom to load a further
        // page.
        mPullRefreshListView.setMode(PullToRefreshBase.Mode.BOTH);
        mPullRefreshListView.setOnRefreshListener(new PullToRefreshBase.OnRefreshListener<ListView>() {
            @Override
            public void onRefresh(PullToRefreshBase<ListView> refreshView) {
                // A shown header means a top pull, which reloads (state 1); otherwise the footer
                // was pulled, which appends (state 2).
                if (refreshView.isHeaderShown())
                    CheckFirstRequest(1);
                else
                    CheckFirstRequest(2);
            }
        });
        mListView = mPullRefreshListView.getRefreshableView();
        if (!type.equals("3")) {
            rentBuyAdapter = new RentBuyAdapter(this);
            mListView.setAdapter(rentBuyAdapter);
        } else {
            apartmentAdapter = new ApartmentAdapter(this);
            mListView.setAdapter(apartmentAdapter);
        }
        mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

            }
        });
    }

    @Override
    public void onClick(View view) {
        // The left title button closes the screen; the right one opens the sort popup.
        if (view == mLeftView_z) {
            finish();
        } else if (view == mRightView_z) {//筛选
            // The popup is built from its layout and anchored at the right title button, and init
            // wires its views each time it opens.
            MyPopupWindow.showBottomRight(this, R.layout.pop_buyrent_list_tiaojian, new MyPopupWindow.InitView() {
                @Override
                public void init(View layout, final PopupWindow window) {
                    View sousuo = layout.findViewById(R.id.sousuo);
                    View pop_id = layout.findViewById(R.id.pop_id);
                    TextView paixu1 = (TextView) layout.findViewById(R.id.paixu1);
                    TextView paixu2 = (TextView) layout.findViewById(R.id.paixu2);
                    TextView paixu3 = (TextView) layout.findViewById(R.id.paixu3);
                    TextView paixu4 = (TextView) layout.findViewById(R.id.paixu4);
                    // Apartments never offer the third sort option; the fourth option, for both
                    // kinds of list, shows only when the search map holds a non-empty schoolId, so
                    // the first GONE on paixu4 is always replaced by that check.
                    if (type.equals("3")) {
                        paixu3.setVisibility(View.GONE);
                        paixu4.setVisibility(View.GONE);
                        if (params.containsKey("schoolId") && !TextUtils.isEmpty(params.get("schoolId"))) {
                            paixu4.setVisibility(View.VISIBLE);
                        } else {
                            paixu4.setVisibility(View.GONE);
                        }

                    } else {
                        paixu3.setVisibility(View.VISIBLE);
                        paixu4.setVisibility(View.VISIBLE);
                        if (params.containsKey("schoolId") && !TextUtils.isEmpty(params.get("schoolId"))) {
                            paixu4.setVisibility(View.VISIBLE);
                        } else {
                            paixu4.setVisibility(View.GONE);
                        }
                    }
                    // Marks as selected the option that matches the current sortType, so reopening
                    // the popup shows the active sort; an unknown value selects none.
                    if (sortType.equals("1")) {
                        paixu1.setSelected(true);
                        paixu2.setSelected(false);
                        paixu3.setSelected(false);
                        paixu4.setSelected(false);
                    } else if (sortType.equals("2")) {
                        paixu1.setSelected(false);
                        paixu2.setSelected(true);
                        paixu3.setSelected(false);
                        paixu4.setSelected(false);
                    } else if (sortType.equals("3")) {
                        paixu1.setSelected(false);
                        paixu2.setSelected(false);
                        paixu3.setSelected(true);
                        paixu4.setSelected(false);
                    } else if (sortType.equals("4")) {
                        paixu1.setSelected(false);
                        paixu2.setSelected(false);
                        paixu3.setSelected(false);
                        paixu4.setSelected(true);
                    } else {
                        paixu1.setSelected(false);
                        paixu2.setSelected(false);
                        paixu3.setSelected(false);
                        paixu4.setSelected(false);
                    }


                    // One listener serves every clickable view in the popup and always dismisses
                    // it first.
                    View.OnClickListener listener = new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            window.dismiss();
                            if (view.getId() == R.id.paixu1) {
                                // Each sort choice stores its code and reloads from the first
                                // page, because a new order makes the rows already loaded stale.
                                sortType = "1";
                                CheckFirstRequest(0);
                            } else if (view.getId() == R.id.paixu2) {
                                sortType = "2";
                                CheckFirstRequest(0);
                            } else if (view.getId() == R.id.paixu3) {
                                sortType = "3";
                                CheckFirstRequest(0);
                            } else if (view.getId() == R.id.paixu4) {
                                sortType = "4";
                                CheckFirstRequest(0);
                            } else if (view.getId() == R.id.sousuo) {
                                // The search view closes this list screen itself, not just the
                                // popup.
                                mActivity.finish();
                            }

                        }
                    };
                    paixu1.setOnClickListener(listener);
                    paixu2.setOnClickListener(listener);
                    paixu3.setOnClickListener(listener);
                    paixu4.setOnClickListener(listener);
                    sousuo.setOnClickListener(listener);
                    // pop_id matches none of the branches above, so clicking it only dismisses the
                    // popup.
                    pop_id.setOnClickListener(listener);
                }
            }, mRightView_z, 0, 0, 0, 0);
        }

    }


    /**
     * Adapter for buy and rent listings; its public mList is filled and cleared directly by the
     * reply handler in firstRequest, which then calls notifyDataSetChanged.
     */
    private class RentBuyAdapter extends BaseAdapter {
        public List<BuyRentListResult.DataEntity> mList = new ArrayList<>();
        private Context mContext;
        private LayoutInflater mInflater;

        public RentBuyAdapter(Context mContext) {
            super();
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public BuyRentListResult.DataEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports the id 0; the item click listener set in initView does not use it.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            // Views are inflated and looked up once per row view; a recycled view reuses the
            // ViewHolder stored in its tag.
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.buy_list_item, null);
                holder.image = (SimpleDraweeView) convertView.findViewById(R.id.bg);
                holder.price = (TextView) convertView.findViewById(R.id.price);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.type = (TextView) convertView.findViewById(R.id.type);
                holder.des = (TextView) convertView.findViewById(R.id.des);
                holder.icon = (SimpleDraweeView) convertView.findViewById(R.id.icon);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            // mItem is final so the click listeners below open the item bound in this call, even
            // after the row view is reused for another position.
            final BuyRentListResult.DataEntity mItem = getItem(position);
            // The sign and price are joined with no space between them.
            holder.price.setText(mItem.sign + mItem.price);
            holder.name.setText(mItem.title);
            holder.type.setText(mItem.housetype);
            holder.des.setText(mItem.abstractX);
            // An image URL is loaded only when it is non-empty.
            if (!TextUtils.isEmpty(mItem.thumburl)) {
                holder.image.setImageURI(Uri.parse(mItem.thumburl));
            }
            if (!TextUtils.isEmpty(mItem.brokeravatar)) {
                holder.icon.setImageURI(Uri.parse(mItem.brokeravatar));
            }
            // Listeners are set again on every bind so a recycled row never opens the item it
            // showed before.
            holder.icon.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, JingJiRenActivity.class);
                    intent.putExtra("bid", mItem.brokerid);
                    mContext.startActivity(intent);
                }
            });
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {

                    // The detail screen gets the item id and this screen's type, so it knows
                    // whether the house is for sale or for rent.
                    Intent intent = new Intent(mContext, XQBuyAndRentActivity.class);
                    intent.putExtra("id", mItem.id);
                    intent.putExtra("type", type);
                    mContext.startActivity(intent);
                }
            });

            return convertView;
        }


    }

    /**
     * Adapter for study-abroad apartments, used only when type is "3"; it shares the ViewHolder
     * class but fills only the fields its own layout has.
     */
    private class ApartmentAdapter extends BaseAdapter {
        public List<ApartmentListResult.DataEntity> mList = new ArrayList<>();
        private Context mContext;
        private LayoutInflater mInflater;

        public ApartmentAdapter(Context mContext) {
            super();
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public ApartmentListResult.DataEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.liuxue_list_item, null);
                holder.image = (SimpleDraweeView) convertView.findViewById(R.id.bg);
                holder.price = (TextView) convertView.findViewById(R.id.price);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.juli = (TextView) convertView.findViewById(R.id.juli);
                holder.state = (TextView) convertView.findViewById(R.id.state);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            final ApartmentListResult.DataEntity mItem = getItem(position);

            // Shows the lowest price followed by "起", a "from" label, since an apartment has more
            // than one price.
            holder.price.setText(mItem.sign + mItem.minprice + "起");
            holder.name.setText(mItem.title);
            // Builds the distance text from the school name and distance, with the fixed words
            // before and after them.
            holder.juli.setText("距离" + mItem.schoolname + mItem.distance + "公里");
            // Only "1" counts as rooms still free (blue marker); any other status shows the nearly
            // full text with the red marker.
            if (mItem.roomstatus.equals("1")) {
                holder.state.setText("尚有空房");
                holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_blue, 0, 0, 0);
            }
            else {
                holder.state.setCompoundDrawablesWithIntrinsicBounds(R.drawable.lx_list_red, 0, 0, 0);
                holder.state.setText("即将住满");
            }
            MMLog.v(mItem.thumburl);
            if (!TextUtils.isEmpty(mItem.thumburl)) {
                holder.image.setImageURI(Uri.parse(mItem.thumburl));
            }
            // The apartment detail screen gets only the id, with no type extra.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    Intent intent = new Intent(mContext, XQLiuXueApartmentActivity.class);
                    intent.putExtra("id", mItem.id);
                    mContext.startActivity(intent);
                }
            });
            return convertView;
        }
    }

    /**
     * Holds the row views for both adapters, so each adapter sets only the fields that exist in
     * its own row layout.
     */
    private class ViewHolder {
        public TextView price;
        public TextView name;
        public TextView juli;
        public TextView state;
        public SimpleDraweeView image;
        public TextView type;
        public TextView des;
        public SimpleDraweeView icon;
        public TextView chewei;
        public TextView toilet;
    }
}
