/*
 * Builds a filter screen from a remote configuration and turns the user's choices into one filter
 * parameter string. initData reads the launch Intent, and firstRequest picks one of two endpoints
 * based on isFromWeex. It sends the available ids, parses the JSON reply into mResult, and
 * updateUI inflates one row per group. Collapsed groups get stepper or check rows inline, while
 * expanded groups get a summary row that opens FilterConditionsFurtherActivity. Choices live in
 * the application-wide maps mApp.singlemap and mApp.moremap, which every row reads and writes.
 * Search serialises those maps with spliceParams and posts them on the event bus, and onDestroy
 * clears them unless isSave is true.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.UpdateExpandParamsEvent;
import com.braredex.norbeza.events.UpdateFilterParamsEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.FilterConditionResult;
import com.braredex.norbeza.model.bean.FilterParam;
import com.braredex.norbeza.model.bean.HouseListFilterBean;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ObservableScrollView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/***
 * 筛选条件
 */
public class FilterConditionsActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.reset)
    TextView reset;
    @BindView(R.id.scrollView1)
    ObservableScrollView scrollView1;
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.filterLayout)
    LinearLayout filterLayout;
    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.cancel)
    TextView cancel;


    /**
     * Decides in onDestroy whether the shared selection maps survive this screen. initView sets it
     * from the current map contents, search sets it to true, and reset in non-weex mode sets it to
     * false.
     */
    private boolean isSave = false;//保存筛选结果
    /**
     * The result count passed in by the caller; updateUI shows it in the tag view only when it is
     * non-empty and not "0".
     */
    private String houseNum;
    /**
     * The last parsed configuration reply. updateUI rebuilds every row from it, and stepper rows
     * use its group count to derive their map keys.
     */
    private FilterConditionResult mResult;
    /**
     * Used only outside weex mode, where initView, firstRequest, search and reset dereference it
     * without a null check, so the Intent must carry it in that mode.
     */
    private FilterParam filterParam;
    /**
     * The collapsed row being filled; updateUI assigns it just before calling updateUnExpandItem,
     * which reads it instead of taking it as a parameter.
     */
    private View unexpandItem;
    /**
     * The expanded row being filled; updateUI assigns it just before updateExpandItem reads it, so
     * the assignment must stay ahead of that call.
     */
    private View expandItem;
    /**
     * Selects the endpoint, the source of request ids and the fields filled in the search event.
     */
    private boolean isFromWeex = false;
    /**
     * Sent to the server in weex mode and put in the search event. A tap on a config_id 121 option
     * can replace it, and reset restores it from sourceTypeId.
     */
    private String weexTypeId;
    private String weexCountryId;
    private String weexRid;
    private String weexSchoolId;
    /**
     * The type id captured when the screen is set up, so reset can restore it after choices have
     * changed weexTypeId or filterParam.typeId.
     */
    private String sourceTypeId;


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Starts the first configuration load with state 0; later reloads from a type tap or a
        // reset pass 1.
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        // Each extra is read only when present, so a missing one leaves its field at null or
        // false. A missing isFromWeex therefore means non-weex mode, which then needs filterParam.
        Intent intent = getIntent();
        if (intent.hasExtra("filterParam")) {
            filterParam = intent.getParcelableExtra("filterParam");
        }
        if (intent.hasExtra("houseNum")) {
            houseNum = intent.getStringExtra("houseNum");
        }

        if (intent.hasExtra("isFromWeex")) {
            isFromWeex = intent.getBooleanExtra("isFromWeex", false);
        }

        if (intent.hasExtra("weexTypeId")) {
            weexTypeId = intent.getStringExtra("weexTypeId");
        }

        if (intent.hasExtra("weexCountryId")) {
            weexCountryId = intent.getStringExtra("weexCountryId");
        }

        if (intent.hasExtra("weexRid")) {
            weexRid = intent.getStringExtra("weexRid");
        }

        if (intent.hasExtra("weexSchoolId")) {
            weexSchoolId = intent.getStringExtra("weexSchoolId");
        }

        // Logs the weex ids to help trace which values reach the request.
        LogUtils.v("weex页面传的参数：weexTypeId=" + weexTypeId + "，weexCountryId=" + weexCountryId + "，weexRid=" + weexRid + "，weexSchoolId=" + weexSchoolId);
    }

    @Override
    public void initView() {

        // initView reads filterParam in non-weex mode, so it depends on initData having already
        // run.
        if (isFromWeex) {
            sourceTypeId = "24";
        } else {
            sourceTypeId = filterParam.typeId;
        }
        //存在多选或者单选筛选条件时，保留筛选结果
        isSave = (mApp.singlemap != null && mApp.moremap.size() != 0) || (mApp.moremap != null && mApp.singlemap.size() != 0);

        // All three buttons share this activity's onClick, which tells them apart by comparing the
        // view.
        searchBtn.setOnClickListener(this);
        cancel.setOnClickListener(this);
        reset.setOnClickListener(this);
    }

    @Override
    protected int getLayoudId() {
        // Supplies the layout that holds the views bound above.
        return R.layout.activity_house_filter;
    }

    @Override
    public String getTitleString() {
        // Returns no title; the screen uses its own title view from the layout.
        return null;
    }

    @Override
    public void firstRequest(final int mState) {

        // Only ids for which StringUtils.isKong is false are added, so the server sees just the
        // keys that have values.
        String url;
        // There are at most four entries, so the initial capacity of 10 never needs to grow.
        Map<String, String> params = new HashMap<>(10);

        if (isFromWeex) {
            // In weex mode the request uses the sale filter endpoint and the weex ids read from
            // the Intent.
            url = "https://api.listings.example/index.php/bservice/HouseSaleSearchFilter/getFilterConfigs";

            if (!StringUtils.isKong(weexCountryId)) {
                params.put("country_id", weexCountryId);
            }
            if (!StringUtils.isKong(weexTypeId)) {
                params.put("type_id", weexTypeId);
            }
            if (!StringUtils.isKong(weexRid)) {
                params.put("rid", weexRid);
            }
            if (!StringUtils.isKong(weexSchoolId)) {
                params.put("school_id", weexSchoolId);
            }

        } else {
            // In non-weex mode the ids come from filterParam, and its cityId is sent under the
            // same "rid" key the weex path uses for weexRid.
            url = "https://api.listings.example/index.php/bservice/HouseSearchFilter/getFilterConfigs";

            if (!StringUtils.isKong(filterParam.countryId)) {
                params.put("country_id", filterParam.countryId);
            }
            if (!StringUtils.isKong(filterParam.typeId)) {
                params.put("type_id", filterParam.typeId);
            }
            if (!StringUtils.isKong(filterParam.cityId)) {
                params.put("rid", filterParam.cityId);
            }
            if (!StringUtils.isKong(filterParam.schoolId)) {
                params.put("school_id", filterParam.schoolId);
            }
        }

        // The dialog opened here is closed by both callbacks: in finally on success and after
        // showNetError on failure.
        showDialog();

        mApp.addToRequestQueue(new MyJsonObjectRequest(url, params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                // When the reply parses but code is not 0, the UI stays as it was and no error is
                // shown.
                LogUtils.v(response.toString());
                try {
                    // A parse failure or any exception thrown while updateUI builds rows goes to
                    // showNetError(1), whatever state the caller passed.
                    mResult = new Gson().fromJson(response.toString(), FilterConditionResult.class);

                    if (mResult.code==0){
                        updateUI();
                    }

                } catch (Exception e) {
                    showNetError(1);
                } finally {
                    cancelDialog();
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                // A network failure reports the caller's state: 0 for the first load, 1 for
                // reloads.
                showNetError(mState);
                cancelDialog();
            }
        }));
    }

    private void updateUI() {
        // Returns quietly when there is no reply or no data, leaving the existing rows in place.
        if (mResult == null || mResult.data == null) {
            return;
        }


        // For example, houseNum "12" shows the tag with 12 in the filter_tag string, while "0",
        // null or empty hides it.
        if (!StringUtils.isKong(houseNum) && !"0".equals(houseNum)) {
            tag.setVisibility(View.VISIBLE);
            tag.setText(getString(R.string.filter_tag, houseNum));
        } else {
            tag.setVisibility(View.GONE);
        }


        if (mResult.data != null && mResult.data.size() != 0) {
            List<FilterConditionResult.DataBeanX> data = mResult.data;
            // Clears all rows and rebuilds them from mResult and the shared maps, so an
            // UpdateExpandParamsEvent can refresh the summaries by calling this again.
            filterLayout.removeAllViews();

            for (int i = 0; i < data.size(); i++) {
                FilterConditionResult.DataBeanX dataBeanX = data.get(i);

                // group_is_expand false puts the group's options inline; true shows a summary row
                // that opens a further screen. The loop index i is the group position used as a
                // map key.
                if (!dataBeanX.group_is_expand) {
                    unexpandItem = mInflater.inflate(R.layout.public_filter_unexpand_item, filterLayout, false);

                    updateUnExpandItem(dataBeanX, i);

                    filterLayout.addView(unexpandItem);
                } else {
                    LogUtils.v("i=" + i);
                    expandItem = mInflater.inflate(R.layout.public_filter_expand_item, filterLayout, false);

                    updateExpandItem(dataBeanX, i);
                    filterLayout.addView(expandItem);
                }
            }
        }
    }

    private void updateExpandItem(final FilterConditionResult.DataBeanX dataBeanX, final int position) {
        // The title text, including any description in brackets, is later passed to the further
        // screen.
        final TextView title = expandItem.findViewById(R.id.title);
        TextView hintView = expandItem.findViewById(R.id.title_hint);

        //是一个组的标题
        if (MyConstants.isZh) {
            if (!StringUtils.isKong(dataBeanX.group_description)) {
                // Chinese mode wraps the description in full-width brackets, and other languages
                // use ASCII brackets with a leading space.
                title.setText(dataBeanX.group_lang + "（" + dataBeanX.group_description + "）");
            } else {
                title.setText(dataBeanX.group_lang);
            }

        } else {
            if (!StringUtils.isKong(dataBeanX.group_description)) {
                title.setText(dataBeanX.group_lang + " (" + dataBeanX.group_description + ")");
            } else {
                title.setText(dataBeanX.group_lang);
            }

        }

        // A null or empty data list falls through to the multi-choice branch. Otherwise only its
        // first entry's is_multiple decides the mode.
        if ((dataBeanX.data != null && !dataBeanX.data.isEmpty() && !dataBeanX.data.get(0).is_multiple)) {
            //单选

            if (mApp.singlemap.size() != 0 && mApp.singlemap.get(position) != null) {
                // A saved single choice under this group's position shows the red dot drawable at
                // the right, and the hint combines the saved name with group_lang.
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.red_dian, 0);
                hintView.setText(mApp.singlemap.get(position).name + " " + dataBeanX.group_lang);

            } else {

                // With no saved choice the dot is removed and the hint shows the first option's
                // label with the group name. If there are no filters, the hint shows the group
                // name alone.
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (dataBeanX.data.get(0).filters == null || dataBeanX.data.get(0).filters.isEmpty()) {
                    hintView.setText(MyConstants.isZh ? dataBeanX.group_lang : dataBeanX.group_en);
                } else if (MyConstants.isZh) {
                    hintView.setText(dataBeanX.data.get(0).filters.get(0).label_lang + " " + dataBeanX.group_lang);
                } else {
                    hintView.setText(dataBeanX.data.get(0).filters.get(0).label_en + " " + dataBeanX.group_en);
                }


            }
        } else {
            //多选
            if (mApp.moremap.size() != 0) {

                // Counts every entry across all lists in moremap, not just this group's. For
                // example, {3:[a,b], 7:[c]} gives 3 on every expanded multi-choice row.
                int totalSize = 0;

                for (List<HouseListFilterBean> houseListFilterBeanList : mApp.moremap.values()) {
                    if (houseListFilterBeanList != null && houseListFilterBeanList.size() != 0) {
                        totalSize += houseListFilterBeanList.size();
                    }
                }

                // A total of 0 (all lists empty) shows the buxian string with the group name and
                // no dot, the same as an empty map.
                if (totalSize != 0) {
                    title.setCompoundDrawablesWithIntrinsicBounds(0, 0, R.drawable.red_dian, 0);
                    if (MyConstants.isZh) {
                        hintView.setText(totalSize + " " + dataBeanX.group_lang);
                    } else {
                        hintView.setText(totalSize + " " + dataBeanX.group_en);
                    }

                } else {
                    title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                    if (MyConstants.isZh) {
                        hintView.setText(getString(R.string.buxian) + " " + dataBeanX.group_lang);
                    } else {
                        hintView.setText(getString(R.string.buxian) + " " + dataBeanX.group_en);
                    }

                }


            } else {
                title.setCompoundDrawablesWithIntrinsicBounds(0, 0, 0, 0);
                if (MyConstants.isZh) {
                    hintView.setText(getString(R.string.buxian) + " " + dataBeanX.group_lang);
                } else {
                    hintView.setText(getString(R.string.buxian) + " " + dataBeanX.group_en);
                }

            }

        }

        // Opens the further screen with the group object, the title shown and the group position,
        // which the caller can use as its map key.
        expandItem.findViewById(R.id.item).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mActivity, FilterConditionsFurtherActivity.class);
                intent.putExtra("object", dataBeanX);
                intent.putExtra("title", title.getText().toString().trim());
                intent.putExtra("position", position);
                startActivity(intent);
            }
        });
    }

    private void updateUnExpandItem(final FilterConditionResult.DataBeanX dataBeanX, final int position) {
        // A group with no rows adds the inflated but empty collapsed item.
        if (dataBeanX.data == null || dataBeanX.data.size() == 0) {
            return;
        }
        List<FilterConditionResult.DataBeanX.DataBean> topData = dataBeanX.data;

        for (int m = 0; m < topData.size(); m++) {
            final FilterConditionResult.DataBeanX.DataBean dataBean = topData.get(m);

            // typeItem and typeTitle come from the same collapsed item on every pass, so all rows
            // of the group go into one container and the title is set to the same group name each
            // time.
            LinearLayout typeItem = unexpandItem.findViewById(R.id.typeItem);
            TextView typeTitle = unexpandItem.findViewById(R.id.typeTitle);

            if (MyConstants.isZh) {
                typeTitle.setText(dataBeanX.group_lang);
            } else {
                typeTitle.setText(dataBeanX.group_en);
            }


            // A tagset of "SELECT" builds a plus/minus stepper over the filters; any other value
            // builds a list of check rows. Rows with no filters are skipped with continue.
            if ("SELECT".equals(dataBean.tagset)) {

                if (dataBean.filters == null || dataBean.filters.size() == 0) {
                    continue;
                }

                final List<FilterConditionResult.DataBeanX.DataBean.FiltersBean> filtersBeanList = dataBean.filters;
                // Each stepper row is inflated into typeItem and added after its listeners are
                // set.
                View selectItem = mInflater.inflate(R.layout.public_filter_select_num_item, typeItem, false);
                TextView title = selectItem.findViewById(R.id.title);
                TextView tvReduce = selectItem.findViewById(R.id.tvReduce);
                final TextView num = selectItem.findViewById(R.id.num);
                TextView tvPlus = selectItem.findViewById(R.id.tvPlus);

                if (MyConstants.isZh) {
                    title.setText(dataBean.name_lang);
                } else {
                    title.setText(dataBean.name_en);
                }

                // Row m stores its choice under position + m * group count: the first row under the
                // group position, later rows beyond every group position, so no other group's key.
                final int key = position + m * mResult.data.size();

                // The num view's tag holds the current position in filtersBeanList, not a filter's
                // index field. Both buttons read it, so it must be set on every path. An empty map
                // starts at the first label.
                if (mApp.singlemap.size() == 0) {
                    if (MyConstants.isZh) {
                        num.setText(filtersBeanList.get(0).label_lang);
                    } else {
                        num.setText(filtersBeanList.get(0).label_en);
                    }
                    num.setTag(0);
                } else {
                    //有可能设置了不是索引为0 的值
                    if (mApp.singlemap.get(key) != null) {

                        // Starts at the first label, then scans for the filter whose index and
                        // config_id match the saved bean. The last match sets the text and tag,
                        // and with no match the first label stays.
                        num.setText(MyConstants.isZh ? filtersBeanList.get(0).label_lang : filtersBeanList.get(0).label_en);
                        num.setTag(0);
                        for (int i = 0; i < filtersBeanList.size(); i++) {
                            if (mApp.singlemap.get(key).index == filtersBeanList.get(i).index && mApp.singlemap.get(key).config_id == dataBean.config_id) {
                                num.setText(mApp.singlemap.get(key).name);
                                num.setTag(i);
                            }
                        }

                    } else {

                        //有可能从上个页面带过来的
                        if (MyConstants.isZh) {
                            // No saved value under this row's key shows the first label at
                            // position 0.
                            num.setText(filtersBeanList.get(0).label_lang);
                        } else {
                            num.setText(filtersBeanList.get(0).label_en);
                        }
                        num.setTag(0);

                    }
                }

                tvPlus.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Plus moves one position forward and is a no-op on the last one. With 3
                        // filters, tag 2 stays at 2, while tag 1 moves to 2 and saves that filter.
                        int index = (int) num.getTag();

                        if (index < filtersBeanList.size() - 1) {
                            //当前不是最后一项时才允许加号点击
                            if (MyConstants.isZh) {
                                num.setText(filtersBeanList.get(index + 1).label_lang);
                            } else {
                                num.setText(filtersBeanList.get(index + 1).label_en);
                            }
                            num.setTag(index + 1);

                            //修改后，单选的add到总的单选的hashmap中
                            HouseListFilterBean selectBean = new HouseListFilterBean();
                            // The saved bean holds the filter's own index field and config_id,
                            // which spliceParams later writes as "u<config_id>a<index>", plus the
                            // localised label for display.
                            selectBean.index = filtersBeanList.get(index + 1).index;
                            selectBean.config_id = dataBean.config_id;
                            if (MyConstants.isZh) {
                                selectBean.name = filtersBeanList.get(index + 1).label_lang;
                            } else {
                                selectBean.name = filtersBeanList.get(index + 1).label_en;
                            }


                            // Overwrites any earlier choice under the same key, so each stepper
                            // row keeps only one entry.
                            mApp.singlemap.put(key, selectBean);
                            LogUtils.v("singlemap=" + mApp.singlemap.toString());
                        }
                    }
                });

                tvReduce.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Minus mirrors plus: at position 0 it does nothing, otherwise it steps
                        // back and saves that filter under the same key.
                        int index = (int) num.getTag();

                        if (index > 0) {
                            //当前不是第一项才允许减号点击
                            if (MyConstants.isZh) {
                                num.setText(filtersBeanList.get(index - 1).label_lang);
                            } else {
                                num.setText(filtersBeanList.get(index - 1).label_en);
                            }
                            num.setTag(index - 1);

                            //修改后，单选的add到总的单选的hashmap中
                            HouseListFilterBean selectBean = new HouseListFilterBean();
                            selectBean.index = filtersBeanList.get(index - 1).index;
                            selectBean.config_id = dataBean.config_id;
                            if (MyConstants.isZh) {
                                selectBean.name = filtersBeanList.get(index - 1).label_lang;
                            } else {
                                selectBean.name = filtersBeanList.get(index - 1).label_en;
                            }
                            mApp.singlemap.put(key, selectBean);
                        }
                    }
                });


                typeItem.addView(selectItem);


            } else {

                if (dataBean.filters == null || dataBean.filters.size() == 0) {
                    continue;
                }
                List<FilterConditionResult.DataBeanX.DataBean.FiltersBean> filters = dataBean.filters;

                // The row's checkboxes and titles are collected so a click can mark exactly one of
                // them selected and clear the rest.
                final List<ImageView> imageViews = new ArrayList<>();
                final List<TextView> textViews = new ArrayList<>();

                for (int j = 0; j < filters.size(); j++) {
                    final FilterConditionResult.DataBeanX.DataBean.FiltersBean filtersBean = filters.get(j);
                    View checkItem = mInflater.inflate(R.layout.public_filter_check_item, typeItem, false);
                    final TextView checkTitle = checkItem.findViewById(R.id.checkTitle);
                    final ImageView checkBox = checkItem.findViewById(R.id.checkBox);

                    //单选初始值处理
                    if (mApp.singlemap.size() != 0 && mApp.singlemap.get(position) != null) {
                        //单选的index
                        int filterIndex = mApp.singlemap.get(position).index;
                        // A saved choice is looked up by group position rather than by row. It
                        // selects the option whose index field equals the saved index, and clears
                        // all others.
                        if (filterIndex == filtersBean.index) {
                            checkBox.setSelected(true);
                            checkTitle.setSelected(true);
                        } else {
                            checkBox.setSelected(false);
                            checkTitle.setSelected(false);
                        }

                    } else {

                        //长短租的初始值
                        if (dataBean.config_id == 25) {

                            //需要初始值从上个页面带过来

                            if ("1".equals(filterParam.rent_type)) {
                                //短租
                                if (j == 1) {
                                    // With config_id 25 and no saved choice, rent_type "1"
                                    // preselects the second option (j == 1). Any other value,
                                    // including null, preselects the third (j == 2), so with two
                                    // options none starts selected.
                                    checkBox.setSelected(true);
                                    checkTitle.setSelected(true);
                                } else {
                                    checkBox.setSelected(false);
                                    checkTitle.setSelected(false);
                                }
                            } else {
                                //包含长租短租。或者长租
                                if (j == 2) {
                                    checkBox.setSelected(true);
                                    checkTitle.setSelected(true);
                                } else {
                                    checkBox.setSelected(false);
                                    checkTitle.setSelected(false);
                                }
                            }


                        } else if (j == 0) {
                            // Every other config_id with no saved choice preselects the first
                            // option. This is only visual; nothing goes into the map until a tap.
                            checkBox.setSelected(true);
                            checkTitle.setSelected(true);
                        } else {
                            checkBox.setSelected(false);
                            checkTitle.setSelected(false);
                        }
                    }


                    imageViews.add(checkBox);
                    textViews.add(checkTitle);

                    // The option label follows the app language: label_lang in Chinese, label_en
                    // otherwise.
                    if (MyConstants.isZh) {
                        checkTitle.setText(filtersBean.label_lang);
                    } else {
                        checkTitle.setText(filtersBean.label_en);
                    }
                    // A final copy of the loop position, so the click handler knows which option
                    // was tapped.
                    final int finalJ = j;
                    checkItem.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                            //存储weex页面的 房屋类型
                            if (dataBean.config_id == 121) {
                                // For config_id 121, positions 0, 1 and 2 set weexTypeId to "24",
                                // "4" and "2", and any later position leaves it unchanged. The
                                // reload is asynchronous, so the loop below still runs and saves
                                // the choice first. Outside weex mode firstRequest does not read
                                // weexTypeId.
                                if (finalJ == 0) {
                                    weexTypeId = "24";
                                } else if (finalJ == 1) {
                                    weexTypeId = "4";
                                } else if (finalJ == 2) {
                                    weexTypeId = "2";
                                }

                                //请求接口
                                CheckFirstRequest(1);
                            }


                            // Marks only the tapped option selected and stores it under the group
                            // position, replacing any earlier choice for this group.
                            for (int n = 0; n < imageViews.size(); n++) {
                                if (n == finalJ) {
                                    imageViews.get(n).setSelected(true);
                                    textViews.get(n).setSelected(true);
                                    //保存
                                    HouseListFilterBean selectBean = new HouseListFilterBean();
                                    selectBean.index = filtersBean.index;
                                    selectBean.config_id = dataBean.config_id;
                                    if (MyConstants.isZh) {
                                        selectBean.name = filtersBean.label_lang;
                                    } else {
                                        selectBean.name = filtersBean.label_en;
                                    }

                                    mApp.singlemap.put(position, selectBean);


                                } else {
                                    imageViews.get(n).setSelected(false);
                                    textViews.get(n).setSelected(false);
                                }
                            }

                        }
                    });


                    typeItem.addView(checkItem);
                }
            }

        }
    }


    @Override
    public void onClick(View v) {

        // Search sets isSave so onDestroy keeps the maps. In weex mode the event carries the
        // parameter string and type id; otherwise the string goes into filterParam.mParams, and
        // the event carries filterParam. The screen then closes.
        if (v == searchBtn) {

            isSave = true;
            UpdateFilterParamsEvent updateFilterParamsEvent = new UpdateFilterParamsEvent();

            if (isFromWeex) {
                updateFilterParamsEvent.weexFilterParam = spliceParams(mApp.singlemap, mApp.moremap);
                updateFilterParamsEvent.weexTypeId = weexTypeId;
                updateFilterParamsEvent.isFromWeex = true;
            } else {
                filterParam.mParams = spliceParams(mApp.singlemap, mApp.moremap);
                updateFilterParamsEvent.filterParam = filterParam;
            }

            // spliceParams is called again just for this log line and has no effect on state.
            LogUtils.v("参数=" + spliceParams(mApp.singlemap, mApp.moremap));
            mEventBus.post(updateFilterParamsEvent);
            finish();
        } else if (v == cancel) {
            // Cancel closes without changing isSave, so the maps survive only if isSave was
            // already true from initView or an earlier search.
            finish();
        } else if (v == reset) {
            // Reset asks for confirmation first; declining leaves everything as it was.
            new MaterialDialog.Builder(mActivity)
                    .content(R.string.reset_content)
                    .positiveText(R.string.confirm)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {

                            if (isFromWeex) {
                                // Weex mode only restores the type id and leaves isSave unchanged.
                                // Non-weex mode resets filterParam, clears isSave and puts back
                                // the original typeId.
                                weexTypeId = sourceTypeId;
                            } else {
                                filterParam.reset();
                                isSave = false;
                                filterParam.typeId = sourceTypeId;
                            }

                            // Both maps are cleared before the reload so the rebuilt rows start
                            // from defaults.
                            mApp.moremap.clear();
                            mApp.singlemap.clear();

                            // Reloads the configuration with state 1, since a restored type id can
                            // change which groups the server returns.
                            CheckFirstRequest(1);
                        }
                    })
                    .show();
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // Rebuilds the rows from the existing mResult without a new request, so summary rows pick
        // up the maps' new contents.
        if (event instanceof UpdateExpandParamsEvent) {
            LogUtils.v("moremap=" + mApp.moremap.toString());
            updateUI();
        }
    }


    @Override
    public void onDestroy() {
        // Without a completed search, and with isSave not already set from initView, closing the
        // screen discards every choice made here.
        super.onDestroy();

        if (!isSave) {
            mApp.singlemap.clear();
            mApp.moremap.clear();
        }

    }

    /***
     * 在点击搜索的时候拼接筛选参数
     */
    private String spliceParams(HashMap<Integer, HouseListFilterBean> singlemap, HashMap<Integer, List<HouseListFilterBean>> moremap) {
        // Joins single and multi choices into one string. For example, singlemap {0:(5,2),
        // 1:(8,0)} and moremap {3:[(12,1),(12,4)]} give "u5a2-u12a1e4-", which is trimmed to
        // "u5a2-u12a1e4". Segment order follows HashMap iteration.
        StringBuilder sb = new StringBuilder();

        // Both maps null or empty give an empty string.
        if (((singlemap == null || singlemap.size() == 0) && (moremap == null || moremap.size() == 0))) {
            return "";
        }


        //单选处理
        if (singlemap != null && singlemap.size() != 0) {
            Iterator iterator = singlemap.values().iterator();

            while (iterator.hasNext()) {
                HouseListFilterBean houseListFilterBean = (HouseListFilterBean) iterator.next();
                // Index 0 is treated as the default choice and left out of the string.
                if (houseListFilterBean.index != 0) {
                    sb.append("u" + houseListFilterBean.config_id + "a" + houseListFilterBean.index);
                    sb.append("-");
                }
            }
        }


        //多选处理
        if (moremap != null && moremap.size() != 0) {

            Iterator iterator = moremap.values().iterator();
            while (iterator.hasNext()) {
                List<HouseListFilterBean> houseListFilterBeanList = (List<HouseListFilterBean>) iterator.next();
                if (houseListFilterBeanList == null || houseListFilterBeanList.size() == 0) {
                    continue;
                }
                for (int j = 0; j < houseListFilterBeanList.size(); j++) {
                    //同一个config_id 下的多选拼接
                    if (j == 0) {
                        // The first item of a list opens the segment with its config_id; later
                        // items add only "e<index>", so the whole segment uses the first item's
                        // config_id.
                        sb.append("u" + houseListFilterBeanList.get(j).config_id + "a" + houseListFilterBeanList.get(j).index);
                    } else {
                        sb.append("e" + houseListFilterBeanList.get(j).index);
                    }
                }
                // Each non-empty list ends with a dash, the same separator single choices use.
                sb.append("-");
            }

        }

        // An empty or one-character builder gives an empty string; otherwise the trailing dash is
        // removed.
        if (StringUtils.isKong(sb.toString()) || sb.toString().length() <= 1) {
            return "";
        }
        return sb.toString().substring(0, sb.toString().length() - 1);
    }
}
