/*
 * Builds the search form for buying or renting housing: it loads the filter conditions for the
 * current country, shows them in a list topped by a "choose school" row, and collects the user's
 * choices into mHashMap. The list rows use an options picker. City and school choices come back
 * from other screens as events, and a confirmed reset also arrives as an event. getView writes
 * each row's selected value into mHashMap, so the map only reflects a picker choice after the list
 * has been redrawn. Tapping search hands that same map to the result list screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pickerview.OptionsPopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.HotCityEvent;
import com.braredex.norbeza.events.HotSchoolEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PopBuyEvent;
import com.braredex.norbeza.events.QueDingEvent;
import com.braredex.norbeza.events.SelectCityEvent;
import com.braredex.norbeza.events.SelectSchoolEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BuyConditionResult;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ClearEditText;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class BuyAndRentTiaoJianActivity extends BaseActivity implements View.OnClickListener {

    private ListView listView1;
    private MyAdapter adapter;
    /**
     * Search parameters built up on this screen: cursor, pageSize, typeId, rid, schoolId, plus one
     * entry per condition row keyed by its filterkey.
     */
    private HashMap<String, String> mHashMap = new HashMap<String, String>();
    private Button sousuo;
    private ZZFrameLayout mZZFrameLayout;
    private ClearEditText mClearEditText;
    private Button clear_btn;
    /**
     * Region id of the chosen city. It is passed to the city/school picker and is emptied again
     * when the text field loses characters.
     */
    private String rid = "";
    /**
     * After a successful load this holds the row count, including the inserted school row. For
     * example, 3 server conditions give 4.
     */
    private int cursor;
    /**
     * "2" means buy and any other value means rent. It is read by initView and firstRequest to
     * pick the request and search type.
     */
    private String type = "2";


    /**
     * Formats to minute precision as year-month-day hour:minute. A new formatter is made on each
     * call, so no formatter instance is shared between calls.
     */
    public static String getTime(Date date) {
        SimpleDateFormat format = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm");
        return format.format(date);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        Intent mIntent = getIntent();
        if (mIntent != null) {
            type = mIntent.getStringExtra("type");
        }
        if (type.equals("2")) {
            mMiddleView.setText("买 房");
        } else {
            mMiddleView.setText("租 房");
        }
    }

    private boolean isLoading;

    @Override
    public void firstRequest(final int mState) {

        // 传参
        Map<String, String> params = new HashMap<String, String>();
        // 查找购房或租房
        if (type.equals("2")) {
            // The condition request sends "type" as 2 for buy or 1 for rent. The search map built
            // in initView uses the key "typeId" for the same choice.
            params.put("type", "2");
        } else {
            params.put("type", "1");
        }
        // Conditions are always fetched for mApplication.country_id, not for the city chosen
        // later.
        params.put("rid", mApplication.country_id);

        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                MyConstants.BASE_URL + "/wechatapp/Region/searchItem",
                params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {

                String json = response.toString();
                MMLog.v(json);
                try {
                    BuyConditionResult mResult = new Gson().fromJson(response.toString(), BuyConditionResult.class);
                    // Only code 0 updates the list. Any other code leaves the old rows in place,
                    // and a parse failure shows a toast.
                    if (mResult.code == 0) {
                        adapter.mList.clear();
                        cursor = 0;
                        // setmData inserts the school row at index 0 of the server's list and then
                        // adopts that list as mList. This is why the clear above only empties the
                        // previous list.
                        adapter.setmData(mResult.data);
                        adapter.notifyDataSetChanged();

                        cursor = cursor + adapter.mList.size();

                        showData(adapter.getCount());
                    }
                } catch (Exception e) {
                    ToastFactory.showToast(mContext, "json解析错误");
                }
            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                showNetError(mState);
            }
        }));

    }

    @Override
    public void initView() {

        mZZFrameLayout = (ZZFrameLayout) findViewById(R.id.zzFrameLayout);

        sousuo = (Button) findViewById(R.id.sousuo);
        sousuo.setOnClickListener(this);

        clear_btn = (Button) findViewById(R.id.clear_btn);
        clear_btn.setOnClickListener(this);

        listView1 = (ListView) findViewById(R.id.listView1);

        adapter = new MyAdapter(this);
        listView1.setAdapter(adapter);
        listView1.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view,
                                    int position, long id) {

                // Row 0 is the school row added by setmData. It opens a separate picker screen,
                // and the choice made there comes back through onEventMainThread.
                if (position == 0) {

                    Intent intent = new Intent();
                    intent.putExtra("rid", rid);
                    intent.putExtra("type", "4");
                    intent.setClass(mContext, SelectCityAndSchoolActivity.class);
                    startActivity(intent);
                } else {


                    final ArrayList<String> options1Items = new ArrayList<String>();
                    final BuyConditionResult.DataEntity mCondition = adapter.getItem(position);

                    // valuename and value are parallel semicolon-separated lists. For example,
                    // with names "Any;One;Two" and values ";1;2", picking index 2 shows "Two" and
                    // later stores "2" under the row's filterkey.
                    String[] valuenames = mCondition.valuename.split(";");
                    String[] values = mCondition.value.split(";");

                    for (String string : valuenames) {
                        options1Items.add(string);
                    }
                    final OptionsPopupWindow pwOptions = new OptionsPopupWindow(mContext);
                    pwOptions.setPicker(options1Items);

                    // The picker always opens on the first option, not on the row's current
                    // selection.
                    pwOptions.setSelectOptions(0);

                    pwOptions.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
                        @Override
                        public void onOptionsSelect(int options1, int option2, int options3) {
                            //返回的分别是三个级别的选中位置
                            String tx = options1Items.get(options1);
                            // Only the index is stored here. The redraw triggered next makes
                            // getView copy the matching value into mHashMap.
                            mCondition.select_postion = options1;
                            adapter.notifyDataSetChanged();
                        }
                    });

                    pwOptions.showAtLocation(mRightView, Gravity.BOTTOM, 0, 0);


                }
            }
        });

        mClearEditText = (ClearEditText) findViewById(R.id.city_in);
        mClearEditText.setOnClickListener(this);

        mClearEditText.addTextChangedListener(new TextWatcher() {

            @Override
            public void onTextChanged(CharSequence s, int start, int before,
                                      int count) {
                // A count of 0 means the change inserted no characters. That includes deleting a
                // single character, not only clearing the field, and each such edit falls back to
                // the country-wide rid.
                if (count == 0) {
                    mHashMap.put("rid", mApplication.country_id);
                    rid = "";
                }

            }

            @Override
            public void beforeTextChanged(CharSequence s, int start,
                                          int count, int after) {

            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });

        // These are the initial paging values for the result list: start at 0 with 12 items per
        // page.
        mHashMap.put("cursor", "0");
        mHashMap.put("pageSize", "12");

        /**
         * 查找购房或租房
         */
        if (type.equals("2")) {
            mHashMap.put("typeId", "2");
        } else {
            mHashMap.put("typeId", "1");
        }
        mHashMap.put("rid", mApplication.country_id);
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        if (mEvent instanceof PopBuyEvent) {


        } else if (mEvent instanceof SelectSchoolEvent) {
            // 单选学校的返回的主键
            SelectSchoolEvent event = (SelectSchoolEvent) mEvent;
            // The school row gets select_postion 0, so getView's split shows the whole school
            // name. schoolId is set directly because the inserted row has no filterkey.
            adapter.mList.get(0).valuename = event.mSchoolsEntity.chinesename;
            mHashMap.put("schoolId", event.mSchoolsEntity.id);
            adapter.mList.get(0).select_postion = 0;
            adapter.mList.get(0).value = event.mSchoolsEntity.id;
            adapter.notifyDataSetChanged();
        } else if (mEvent instanceof SelectCityEvent) {
            SelectCityEvent event = (SelectCityEvent) mEvent;
            // A new city replaces rid and shows "city,state,country" in the text field. It then
            // clears any school choice, both in row 0 and in the map.
            mHashMap.put("rid", event.mCity.rid);
            rid = event.mCity.rid;
            mClearEditText.setText(event.mCity.chinesecity + "," + event.mCity.chinesestate + "," + event.mCity.chinesecountry);

            // 重置学校筛选条件
            if (!adapter.mList.isEmpty()) {
                adapter.mList.get(0).valuename = "不限";
                adapter.mList.get(0).select_postion = 0;
                adapter.mList.get(0).value = "";
            }
            mHashMap.remove("schoolId");
            adapter.notifyDataSetChanged();
        } else if (mEvent instanceof HotCityEvent) {
            HotCityEvent event = (HotCityEvent) mEvent;
            mHashMap.put("rid", event.mHotCity.rid);
            rid = event.mHotCity.rid;
            mClearEditText.setText(event.mHotCity.chinesecity + "," + event.mHotCity.chinesestate + "," + event.mHotCity.chinesecountry);

            // 重置学校筛选条件
            if (!adapter.mList.isEmpty()) {
                adapter.mList.get(0).valuename = "不限";
                adapter.mList.get(0).select_postion = 0;
                adapter.mList.get(0).value = "";
            }
            mHashMap.remove("schoolId");
            adapter.notifyDataSetChanged();


        } else if (mEvent instanceof HotSchoolEvent) {
            HotSchoolEvent event = (HotSchoolEvent) mEvent;

            // Putting the school name in the text field also satisfies the empty-text check that
            // onClick applies before searching.
            mClearEditText.setText(event.mSchool.chinesename);

            //筛选列表自身动而已
            adapter.mList.get(0).valuename = event.mSchool.chinesename;
            adapter.mList.get(0).select_postion = 0;
            adapter.mList.get(0).value = event.mSchool.id;

            //查找条件的表集合的值改变
            mHashMap.put("schoolId", event.mSchool.id);
            adapter.notifyDataSetChanged();
        } else if (mEvent instanceof QueDingEvent) {
            // The reset puts every row back on index 0, and the school row back on "不限" with an
            // empty value. Clearing the text fires onTextChanged with count 0, which resets rid to
            // the country id. Unlike a city change, schoolId is kept in the map as an empty string
            // rather than removed.
            for (int i = 0; i < adapter.mList.size(); i++) {
                if (i == 0) {
                    adapter.mList.get(i).valuename = "不限";
                    adapter.mList.get(i).select_postion = 0;
                    adapter.mList.get(i).value = "";

                    mHashMap.put("schoolId", "");
                    mClearEditText.setText("");
                } else {
                    adapter.mList.get(i).select_postion = 0;
                }
            }
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View view) {

        if (view == sousuo) {


            // Searching is blocked only when both the text field and schoolId are empty. A city
            // alone or a school alone is enough to search.
            if (TextUtils.isEmpty(mClearEditText.getText().toString()) && TextUtils.isEmpty(mHashMap.get("schoolId"))) {
                WarnDialog mDialog = new WarnDialog(mActivity, "请输入城市和学校");
                mDialog.show();
            } else {
                Intent mIntent = new Intent(this, Buy_Rent_LiuXueListActivity.class).putExtra("type", type);
                // The map is assigned by reference, so later edits on this screen still change
                // what the list screen reads.
                mApplication.find_params = mHashMap;
                startActivity(mIntent);
            }

        } else if (view == mClearEditText) {
            // Tapping the text field opens a separate search screen instead of accepting typed
            // input here.
            startActivity(new Intent(this, HotSouSuoActivity.class).putExtra("type", "4"));

        } else if (view == clear_btn) {
            QueDingDialog queDingDialog = new QueDingDialog(mActivity,
                    "您确定要重置搜索条件吗?", new QueDingDialog.OnClickListener() {

                @Override
                public void queding() {
                    // Confirming does not reset anything directly. It posts QueDingEvent, which
                    // onEventMainThread handles by resetting the rows and the text field.
                    mEventBus.post(new QueDingEvent());
                }

                @Override
                public void cancel() {

                }
            });
            queDingDialog.show();

        }
    }

    /**
     * Caches a row's two text views in the recycled view's tag, so findViewById runs only when a
     * row is inflated.
     */
    private class ViewHolder {
        public TextView name;
        public TextView content;
    }

    /**
     * mList is public because the activity edits rows in it directly before calling
     * notifyDataSetChanged.
     */
    private class MyAdapter extends BaseAdapter {

        public List<BuyConditionResult.DataEntity> mList = new LinkedList<BuyConditionResult.DataEntity>();
        private LayoutInflater mInflater;
        private Context mContext;

        public MyAdapter(Context mContext) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
        }

        @Override
        public int getCount() {
            return mList.size();
        }

        @Override
        public BuyConditionResult.DataEntity getItem(int position) {
            return mList.get(position);
        }

        @Override
        public long getItemId(int position) {
            // Every row reports id 0. Clicks are handled by position instead.
            return 0;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder holder;
            if (convertView == null) {
                holder = new ViewHolder();
                convertView = mInflater.inflate(R.layout.buy_item, null);
                holder.name = (TextView) convertView.findViewById(R.id.name);
                holder.content = (TextView) convertView.findViewById(R.id.content);

                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }

            final BuyConditionResult.DataEntity mItem = getItem(position);
            holder.name.setText(mItem.filtername);

            // Only the school row gets a forward arrow with 8dp padding, marking it as a link to
            // another screen.
            if (position == 0) {
                holder.content.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.forward_jiantou, 0);
                holder.content.setCompoundDrawablePadding((int) ScreenUtils.dpToPx(mActivity, 8));
            }

            if (!TextUtils.isEmpty(mItem.valuename)) {
                // The shown text is the name at the row's select_postion. The school row always
                // stays at index 0, so its whole name is shown.
                holder.content.setText(mItem.valuename.split(";")[mItem.select_postion]);
            } else {
                if (position == 0) {
                    // On the school row, an empty name clears a leftover "不限" so the row shows
                    // blank text.
                    if (holder.content.getText().equals("不限")) {
                        holder.content.setText("");
                    }
                }
            }

            // Each redraw writes the row's selected value into mHashMap under its filterkey, so
            // the search map follows what the rows show. The school row carries no filterkey, so
            // its entry goes under a null key.
            mHashMap.put(mItem.filterkey, mItem.value.split(";")[mItem.select_postion]);
            return convertView;
        }

        /**
         * 设置数据
         *
         * @param mData
         */
        public void setmData(List<BuyConditionResult.DataEntity> mData) {

            // This prepends the school row to the caller's list, changing that list: its display
            // text is "不限", its value is empty and it has no filterkey. The list is then used as
            // mList without copying it.
            BuyConditionResult.DataEntity mCondition = new BuyConditionResult.DataEntity();
            mCondition.filtername = "选择学校";
            mCondition.valuename = "不限";
            mCondition.value = "";
            mData.add(0, mCondition);

            this.mList = mData;
        }
    }
}
