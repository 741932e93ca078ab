/*
 * Shows one screen of filter options for a house list, built from a
 * FilterConditionResult.DataBeanX passed in the intent. Each option group becomes a block of check
 * rows. A group is either single-choice or multiple-choice. Current choices are restored from, and
 * written back to, the shared maps mApp.singlemap and mApp.moremap. A single-choice tap stores the
 * pick, posts an UpdateExpandParamsEvent and finishes at once. Multiple-choice picks are only
 * saved when the search button is pressed. initData must run before initView, because initView
 * reads dataBeanX and titleContent.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.UpdateExpandParamsEvent;
import com.braredex.norbeza.model.FilterConditionResult;
import com.braredex.norbeza.model.bean.HouseListFilterBean;

import java.util.ArrayList;
import java.util.List;

public class FilterConditionsFurtherActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tag)
    TextView tag;
    @BindView(R.id.filterLayout)
    LinearLayout filterLayout;
    @BindView(R.id.backBtn)
    ImageButton backBtn;
    @BindView(R.id.title)
    TextView title;
    @BindView(R.id.searchBtn)
    Button searchBtn;
    @BindView(R.id.confirmLayout)
    LinearLayout confirmLayout;
    /**
     * Row being built. initView assigns it before each updateSingleItem call, and that method
     * finds its views inside it.
     */
    private View singleItem;
    private FilterConditionResult.DataBeanX dataBeanX;
    /**
     * Key into mApp.singlemap taken from the intent, 0 when the extra is absent. This differs from
     * the updateSingleItem parameter of the same name, which is a group index.
     */
    private int position;
    private String titleContent;
    /**
     * Check images of all groups in build order, kept parallel to listbean so entry k of both
     * lists is the same option. Each image's tag holds its group index.
     */
    private ArrayList<ImageView> checBoxList;
    private List<HouseListFilterBean> listbean, moreselectList0, moreselectList1;

    @Override
    public void initData() {
        Intent intent = getIntent();
        // May be null, and then initView adds no rows.
        dataBeanX = intent.getParcelableExtra("object");
        if (intent.hasExtra("title")) {
            titleContent = intent.getStringExtra("title");
        }
        if (intent.hasExtra("position")) {
            position = intent.getIntExtra("position", 0);
        }
    }

    @Override
    public void initView() {
        moreselectList1 = new ArrayList<HouseListFilterBean>();
        backBtn.setOnClickListener(this);
        title.setText(titleContent);
        searchBtn.setOnClickListener(this);
        if (null != dataBeanX) {

            List<FilterConditionResult.DataBeanX.DataBean> data = dataBeanX.data;
            checBoxList = new ArrayList<>();
            listbean = new ArrayList<>();
            // Visibility is reset on every pass, so the last group decides it. For data [multiple,
            // single], tag ends visible and confirmLayout hidden.
            for (int i = 0; i < data.size(); i++) {
                FilterConditionResult.DataBeanX.DataBean bean = data.get(i);
                if (bean.is_multiple) {
                    tag.setVisibility(View.GONE);
                    confirmLayout.setVisibility(View.VISIBLE);
                } else {
                    tag.setVisibility(View.VISIBLE);
                    confirmLayout.setVisibility(View.GONE);
                }

                // Assigned before updateSingleItem, which reads the field rather than a parameter.
                singleItem = mInflater.inflate(R.layout.item_filter_condition_further, filterLayout, false);
                updateSingleItem(bean, i);
                filterLayout.addView(singleItem);
            }
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_filtercondition_further;
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void firstRequest(int requestCode) {

    }

    @Override
    public void onClick(View v) {
        if (v == backBtn) {
            finish();
        }
        if (v == searchBtn) {
            // For each group y, collects the listbean entries whose check image has tag y and is
            // selected. Example: groups of 3 and 2 options give tags 0,0,0,1,1. Selecting entries
            // 1 and 4 stores {0:[listbean[1]], 1:[listbean[4]]}. Selected rows of single-choice
            // groups are collected too.
            for (int y = 0; y < dataBeanX.data.size(); y++) {
                // A new list per group keeps the lists stored in moremap separate from each other.
                moreselectList1 = new ArrayList<HouseListFilterBean>();
                for (int x = 0; x < checBoxList.size(); x++) {
                    // The tag is the Integer set in updateSingleItem. The cast unboxes it for the
                    // comparison with y.
                    if ((int) checBoxList.get(x).getTag() == y && checBoxList.get(x).isSelected()) {
                        moreselectList1.add(listbean.get(x));
                    }
                }
                // Replaces any earlier list for y, so a group with nothing selected now stores an
                // empty list.
                mApp.moremap.put(y, moreselectList1);
            }
            UpdateExpandParamsEvent event = new UpdateExpandParamsEvent();
            mEventBus.post(event);
            finish();
        }
    }

    /**
     * 该方法是用来更新单个条目的
     *
     * @param dataBean
     */
    private void updateSingleItem(final FilterConditionResult.DataBeanX.DataBean dataBean, final int position) {
        // Options are added to this container inside singleItem, not to filterLayout.
        LinearLayout layoutItem = (LinearLayout) singleItem.findViewById(R.id.layoutItem);

        TextView title = (TextView) singleItem.findViewById(R.id.title);
        if (dataBean.is_multiple) {
            title.setVisibility(View.VISIBLE);
            if (MyConstants.isZh) {
                title.setText(dataBean.name_lang);
            } else {
                title.setText(dataBean.name_en);
            }
        } else {
            title.setVisibility(View.GONE);
        }

        if (null != dataBean.filters && dataBean.filters.size() != 0) {
            final List<FilterConditionResult.DataBeanX.DataBean.FiltersBean> filters = dataBean.filters;
            View view;
            final List<TextView> checkTitleList = new ArrayList<>();
            // Offset of this group's first row in the shared checBoxList. checBoxList.get(firstBox
            // + i) is then the same row as checkTitleList.get(i). Example: if earlier groups added
            // 3 rows, this group's second row sits at index 4.
            final int firstBox = checBoxList.size();
            for (int j = 0; j < filters.size(); j++) {
                final FilterConditionResult.DataBeanX.DataBean.FiltersBean filtersBean = filters.get(j);
                final HouseListFilterBean bean = new HouseListFilterBean();
                if (MyConstants.isZh) {
                    bean.name = filtersBean.label_lang;
                } else {
                    bean.name = filtersBean.label_en;
                }
                bean.config_id = dataBean.config_id;
                bean.index = filtersBean.index;
                bean.position = position;
                view = mInflater.inflate(R.layout.item_filter_further_check, layoutItem, false);
                final TextView checkTitle;
                final ImageView checkBox;
                checkTitle = (TextView) view.findViewById(R.id.checkTitle);
                checkBox = (ImageView) view.findViewById(R.id.checkBox);
                // Group index, read back by the search button handler.
                checkBox.setTag(position);

                if (!dataBean.is_multiple) {
                    // Single-choice rows look up the saved pick under the activity's position, not
                    // the group index, and match it by option index. With no saved pick, the first
                    // option (j == 0) starts selected.
                    if (mApp.singlemap.size() != 0 && null != mApp.singlemap.get(this.position)) {
                        if (mApp.singlemap.get(this.position).index == filtersBean.index) {
                            checkBox.setSelected(true);
                            checkTitle.setSelected(true);
                        } else {
                            checkBox.setSelected(false);
                            checkTitle.setSelected(false);
                        }
                    } else {
                        if (j == 0) {
                            checkBox.setSelected(true);
                            checkTitle.setSelected(true);
                        } else {
                            checkBox.setSelected(false);
                            checkTitle.setSelected(false);
                        }
                    }
                } else {
                    // A multiple-choice row starts selected when any stored list under any key
                    // holds a bean with the same config_id and index. Otherwise it keeps the
                    // default unselected state.
                    if (mApp.moremap.size() != 0) {
                        for (List<HouseListFilterBean> temlist : mApp.moremap.values()) {
                            if (null != temlist && temlist.size() != 0) {
                                for (int x = 0; x < temlist.size(); x++) {
                                    HouseListFilterBean filterBean = temlist.get(x);
                                    if (filterBean.config_id == dataBean.config_id && filterBean.index == filtersBean.index) {
                                        checkBox.setSelected(true);
                                        checkTitle.setSelected(true);
                                    }
                                }
                            }
                        }
                    }
                }

                // Copied into a final local so the click listener can use it. It is compared with
                // indexes in checkTitleList.
                final int finalJ = j;
                // All three lists grow together, which keeps their indexes aligned for the search
                // handler.
                checBoxList.add(checkBox);
                checkTitleList.add(checkTitle);
                listbean.add(bean);
                if (MyConstants.isZh) {
                    checkTitle.setText(filtersBean.label_lang);
                } else {
                    checkTitle.setText(filtersBean.label_en);
                }
                view.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Multiple choice only flips this row's state. Nothing is stored until
                        // search is pressed.
                        if (dataBean.is_multiple) {
                            if (checkBox.isSelected()) {
                                checkBox.setSelected(false);
                                checkTitle.setSelected(false);
                            } else {
                                checkBox.setSelected(true);
                                checkTitle.setSelected(true);
                            }
                        } else {
                            // Single choice selects the tapped row and clears the others in this
                            // group. The loop keeps running after finish() so that later rows are
                            // still cleared.
                            for (int i = 0; i < checkTitleList.size(); i++) {
                                if (i == finalJ) {
                                    checBoxList.get(firstBox + i).setSelected(true);
                                    checkTitleList.get(i).setSelected(true);
                                    HouseListFilterBean bean = new HouseListFilterBean();
                                    bean.index = filtersBean.index;
                                    bean.config_id = dataBean.config_id;
                                    if (MyConstants.isZh) {
                                        bean.name = filtersBean.label_lang;
                                    } else {
                                        bean.name = filtersBean.label_en;
                                    }
                                    mApp.singlemap.put(FilterConditionsFurtherActivity.this.position, bean);
                                    UpdateExpandParamsEvent event = new UpdateExpandParamsEvent();
                                    mEventBus.post(event);
                                    finish();
                                } else {
                                    checBoxList.get(firstBox + i).setSelected(false);
                                    checkTitleList.get(i).setSelected(false);
                                }
                            }
                        }
                    }
                });
                layoutItem.addView(view);
            }
        }
    }
}
