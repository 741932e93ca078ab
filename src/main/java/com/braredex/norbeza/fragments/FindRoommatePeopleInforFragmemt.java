/*
 * Collects the wanted roommate's sex from a tag row and one or more age bands from a list, writing
 * the choices into the shared mApp.rmBean before moving on. Starting selections come from edit
 * arguments, from values already held in rmBean when its type is "2", or default to the no-limit
 * entry. Sex is stored as soon as a tag is picked, while age bands live in selectMap, keyed by row
 * index, until the next-step tap turns them into a comma list of the codes 1, 2, 4 and 8. That tap
 * then posts an event or opens the submit screen, depending on rmBean.type and whether a review
 * event has arrived.
 */
package com.braredex.norbeza.fragments;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.flexbox.adapter.OnFlexboxSubscribeListener;
import com.flexbox.adapter.RegisterFlowLayout;
import com.flexbox.adapter.StringTagView;
import com.flexbox.adapter.Tag2Adapter;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.FindRoomMateSubmitActivity;
import com.braredex.norbeza.events.FindRoomMateNoHouseStepNextEvent;
import com.braredex.norbeza.events.FindRoommateNextStepEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ReViewFindRoomMateEvent;
import com.braredex.norbeza.model.EditFindRoommateResult;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ViewHeight;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

/**
 * 填写室友信息（性别、年龄）
 */

public class FindRoommatePeopleInforFragmemt extends BaseFragment implements View.OnClickListener {

    @BindView(R.id.flow_sex)
    RegisterFlowLayout flowSex;
    @BindView(R.id.tv_next_step)
    TextView tvNextStep;

    @BindView(R.id.lv_age)
    ListView lvAge;

    private View rootView;
    private RoommateAgeAdapter ageAdapter;
    private StringTagAdapter tagAdapter;
    /**
     * Selection state of the age rows, keyed by row index 0 to 4 with row 0 meaning no limit;
     * filled by RoommateAgeAdapter's constructor, changed by row taps and read by onClick, so it
     * must be populated before getView unboxes its values.
     */
    private HashMap<Integer, Boolean> selectMap = new HashMap<>(10);
    private Unbinder unbinder;
    private List<String> listSxe = new ArrayList<>();
    private List<String> agelist = new ArrayList<>();
    /**
     * Set by a ReViewFindRoomMateEvent; when true and rmBean.type is "2", next step opens the
     * submit screen instead of posting the next-step event.
     */
    private boolean isReview = false;
    /**
     * Read from the arguments in onCreateView; when true, the starting sex and age selections are
     * decoded from editeDataBean instead of using defaults.
     */
    private boolean isEdit = false;
    private EditFindRoommateResult.DataBean editeDataBean;

    /**
     * Sets no arguments, so a fragment made here starts with isEdit false and editeDataBean null.
     */
    public static FindRoommatePeopleInforFragmemt newInstance() {
        FindRoommatePeopleInforFragmemt fragment = new FindRoommatePeopleInforFragmemt();
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        rootView = inflater.inflate(R.layout.fragment_findroomate_people_infor, null);
        unbinder = ButterKnife.bind(this, rootView);
        // Arguments are read before initView because initTag and the age adapter both branch on
        // isEdit and editeDataBean.
        Bundle bundle = getArguments();
        if (bundle != null) {
            if (bundle.containsKey("isEdit")) {
                isEdit = bundle.getBoolean("isEdit");
            }
            if (bundle.containsKey("editFindroommateBean")) {
                editeDataBean = bundle.getParcelable("editFindroommateBean");
            }
        }
        initView();
        return rootView;
    }

    private void initView() {
        initOldData();
        tvNextStep.setOnClickListener(this);
    }

    private void initOldData() {
        // Both lists are cleared first so a recreated view does not append the entries twice; the
        // index of each entry is what the sex positions and age codes below depend on.
        listSxe.clear();
        agelist.clear();
        listSxe.add(getString(R.string.whitout_limit));
        listSxe.add(getString(R.string.man));
        listSxe.add(getString(R.string.woman));
        initTag(listSxe);
        // Row order fixes the codes: row 1 is 1, row 2 is 2, row 3 is 4, row 4 is 8, and row 0
        // stands for all four.
        agelist.add(getString(R.string.whitout_limit));
        agelist.add("18-22");
        agelist.add("23-26");
        agelist.add("27-35");
        agelist.add("35+");
        // Creating the adapter also fills selectMap, before the list asks for any row.
        ageAdapter = new RoommateAgeAdapter(agelist, LayoutInflater.from(mActivity));
        lvAge.setAdapter(ageAdapter);
        lvAge.setDividerHeight(0);
        ViewHeight.setListViewHeightBasedOnChildren(lvAge);

    }

    private void initTag(List<String> listSxe) {
        // With type "2" the tag shown as chosen is the sexPosition already held in rmBean, so
        // coming back to this step keeps the earlier pick.
        if (mApp.rmBean.type.equals("2")) {
            // 回显已选的性别
            tagAdapter = new StringTagAdapter(mContext
                    , listSxe
                    , null
                    , mApp.rmBean.sexPosition
            );
        } else {
            if (isEdit) {
                // Maps the stored sex code to a tag index: "" or "0" gives 0, "1" gives 1, "2"
                // gives 2; any other value, or a null bean, leaves 0, the no-limit tag.
                int sex = 0;
                if (editeDataBean != null) {
                    if ("".equals(editeDataBean.sex) || "0".equals(editeDataBean.sex)) {
                        sex = 0;
                    } else if ("1".equals(editeDataBean.sex)) {
                        sex = 1;
                    } else if ("2".equals(editeDataBean.sex)) {
                        sex = 2;
                    }
                }
                tagAdapter = new StringTagAdapter(mContext
                        , listSxe
                        , null
                        , sex);
            } else {
                tagAdapter = new StringTagAdapter(mContext
                        , listSxe
                        , null
                        , 0);
            }
        }
        flowSex.setAdapter(tagAdapter);
        // Each selection change rewrites rmBean.sex and sexPosition at once, so the value is
        // stored even if next step is never tapped.
        tagAdapter.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
            @Override
            public void onSubscribe(List<String> listSelectData) {
                // Only the first selected tag is looked at, matched by its displayed text: no
                // limit stores "" with position 0, the man tag "1" with 1, and any other text "2"
                // with 2.
                if (listSelectData.get(0).equals(getString(R.string.whitout_limit))) {
                    mApp.rmBean.sex = "";
                    mApp.rmBean.sexPosition = 0;
                } else if (listSelectData.get(0).equals(getString(R.string.man))) {
                    mApp.rmBean.sex = "1";
                    mApp.rmBean.sexPosition = 1;
                } else {
                    mApp.rmBean.sex = "2";
                    mApp.rmBean.sexPosition = 2;
                }

            }
        });
    }

    @Override
    public void firstRequest(int showFirst) {

    }

    /**
     * Tag adapter for the sex row; the position passed in is the tag index worked out in initTag.
     */
    class StringTagAdapter extends Tag2Adapter<StringTagView, String> {
        Context mContext;

        StringTagAdapter(Context context, List<String> list, List<String> select_tip, int position) {
            super(context, list, select_tip, position);
            mContext = context;
        }

        @Override
        protected boolean checkIsItemSame(StringTagView stringTagView, String s) {
            // Tags count as the same item when their texts match, so the three sex labels need to
            // differ.
            return TextUtils.equals(stringTagView.getItem(), s);
        }

        @Override
        protected boolean checkIsItemNull(String s) {
            return TextUtils.isEmpty(s);
        }

        @Override
        protected StringTagView addTag(String s) {
            StringTagView stringTagView = new StringTagView(getContext());
            // The vertical padding of 20 is in raw pixels, whereas the width of 100 is converted
            // from dp through dp2px.
            stringTagView.setPadding(0, 20, 0, 20);
            TextView textView = stringTagView.getTextView();
            textView.setWidth(ScreenUtils.dp2px(mContext, 100));
            textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            textView.setGravity(Gravity.CENTER);
            // The drawables and text colors are fields of the base adapter, applied to every new
            // tag so all tags share the same selected and unselected look.
            stringTagView.setItemDefaultDrawable(itemDefaultDrawable);
            stringTagView.setItemSelectDrawable(itemSelectDrawable);
            stringTagView.setItemDefaultTextColor(itemDefaultTextColor);
            stringTagView.setItemSelectTextColor(itemSelectTextColor);
            stringTagView.setItem(s);
            return stringTagView;
        }
    }


    @Override
    public void onClick(View v) {
        if (v == tvNextStep) {
            StringBuilder sb = new StringBuilder();
            // Walks selectMap by index and appends each selected row's codes with a trailing
            // comma; for example rows 1 and 3 selected give "1,4,", and row 0 selected gives
            // "1,2,4,8,".
            for (int i = 0; i < selectMap.size(); i++) {
                if (selectMap.get(i)) {
                    // 选中
                    if (i == 0) {
                        sb.append("1,2,4,8,");
                    } else if (i == 1) {
                        sb.append("1,");
                    } else if (i == 2) {
                        sb.append("2,");
                    } else if (i == 3) {
                        sb.append("4,");
                    } else if (i == 4) {
                        sb.append("8,");
                    }
                }
            }
            String stringSe = sb.toString();
            if (!StringUtils.isKong(stringSe)) {
                // Drops the trailing comma, turning "1,4," into "1,4", and keeps a copy of the map
                // in rmBean so a later visit with type "2" can restore the same rows.
                mApp.rmBean.ageRange = stringSe.substring(0, stringSe.length() - 1);
                mApp.rmBean.selectAgeMap = new HashMap<>(10);
                mApp.rmBean.selectAgeMap.putAll(selectMap);
                LogUtils.v("年龄：" + mApp.rmBean.selectAgeMap);
            } else {
                // No row selected: the range is cleared and the empty selection is kept.
                mApp.rmBean.ageRange = "";
                mApp.rmBean.selectAgeMap = new HashMap<>(selectMap);
            }
            // Type "2" goes on by posting the next-step event, or to the submit screen once a
            // review event has set isReview; any other type posts the no-house event carrying the
            // sex and age values just stored.
            if (mApp.rmBean.type.equals("2")) {
                StatisticsManager.onEvent(mActivity, "roommate_house_next_third");
                if (isReview) {
                    startActivity(new Intent(getContext(), FindRoomMateSubmitActivity.class));
                } else {
                    FindRoommateNextStepEvent event = new FindRoommateNextStepEvent();
                    mEventBus.post(event);
                }
            } else {
                StatisticsManager.onEvent(mActivity, "roommate_next_third");
                FindRoomMateNoHouseStepNextEvent event = new FindRoomMateNoHouseStepNextEvent();
                event.sex = mApp.rmBean.sex;
                event.ageRange = mApp.rmBean.ageRange;
                event.position = 1;
                event.isEdit = isEdit;
                mEventBus.post(event);
            }

        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        // Only the review event matters here; it is remembered for the next tap on next step
        // rather than acted on at once.
        if (event instanceof ReViewFindRoomMateEvent) {
            isReview = true;
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the bound views; the fragment's view fields stay null until onCreateView binds
        // again.
        unbinder.unbind();
    }

    /**
     * List adapter for the age rows; it reads and writes the enclosing fragment's selectMap
     * directly rather than keeping its own selection.
     */
    class RoommateAgeAdapter extends BaseAdapter {
        private List<String> list;
        private LayoutInflater layoutInflater;

        /**
         * 1：18-22，2：23-26，4：27-35，8：35+
         */
        public RoommateAgeAdapter(List<String> list, LayoutInflater layoutInflater) {
            this.list = list;
            this.layoutInflater = layoutInflater;
            initSelectList();
        }

        /**
         * Chooses the starting selection: edit mode decodes editeDataBean.age_range, a type "2"
         * form with a non-empty stored map restores that map, and anything else selects only row
         * 0.
         */
        private void initSelectList() {
            if (isEdit) {
                // An age_range of "0" selects only row 0 and marks every other row false.
                if ("0".equals(editeDataBean.age_range)) {
                    for (int i = 0; i < list.size(); i++) {
                        if (i == 0) {
                            selectMap.put(0, true);
                        } else {
                            selectMap.put(i, false);
                        }
                    }
                } else {
                    // The comma list is split and each code marks its row, so "2,8" selects rows 2
                    // and 4 while row 0 stays off.
                    List<String> age = Arrays.asList(editeDataBean.age_range.split(","));
                    selectMap.put(0, false);
                    if (age.contains("1")) {
                        selectMap.put(1, true);
                    } else {
                        selectMap.put(1, false);
                    }
                    if (age.contains("2")) {
                        selectMap.put(2, true);
                    } else {
                        selectMap.put(2, false);
                    }
                    if (age.contains("4")) {
                        selectMap.put(3, true);
                    } else {
                        selectMap.put(3, false);
                    }
                    if (age.contains("8")) {
                        selectMap.put(4, true);
                    } else {
                        selectMap.put(4, false);
                    }
                }
            } else if (mApp.rmBean.selectAgeMap == null || mApp.rmBean.selectAgeMap.size() == 0 || !mApp.rmBean.type.equals("2")) {
                // 默认只选中“不限”
                for (int i = 0; i < list.size(); i++) {
                    if (i == 0) {
                        selectMap.put(0, true);
                    } else {
                        selectMap.put(i, false);
                    }
                }
            } else {
                // 回显已选的年龄段
                selectMap.putAll(mApp.rmBean.selectAgeMap);
            }
        }

        @Override
        public int getCount() {
            return list.size();
        }

        @Override
        public Object getItem(int position) {
            return list.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            final ViewHolder holder;
            // Row views are reused through the tag, and the holder avoids repeated lookups; every
            // view is reset below because a recycled row still shows the previous row's state.
            if (convertView == null) {
                convertView = layoutInflater.inflate(R.layout.item_find_roommate_people_age, null);
                holder = new ViewHolder(convertView);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();
            }
            holder.tvAge.setText(list.get(position));
            // selectMap.get is unboxed here, so each shown position needs an entry in selectMap.
            if (selectMap.get(position)) {
                holder.tvAge.setTextColor(mResources.getColor(R.color.uz_step_color));
                holder.ivAge.setImageResource(R.drawable.icon_find_roommate_condition_select);
            } else {
                holder.tvAge.setTextColor(mResources.getColor(R.color.uz_txt_light));
                holder.ivAge.setImageResource(R.drawable.icon_find_roommate_condition_unselect);
            }

            // A new listener is set on every bind so the captured position and holder match the
            // row now shown.
            holder.rlAge.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Tapping row 0 when it is already selected does nothing, so the no-limit row
                    // can only be turned off by picking an age band.
                    if (position == 0) {
                        if (!selectMap.get(position)) {
                            holder.tvAge.setTextColor(mResources.getColor(R.color.uz_step_color));
                            holder.ivAge.setImageResource(R.drawable.icon_find_roommate_condition_select);
                            // Selecting row 0 clears every band, and notifyDataSetChanged redraws
                            // the other rows whose state changed.
                            for (int i = 0; i < list.size(); i++) {
                                if (i == 0) {
                                    selectMap.put(0, true);
                                } else {
                                    selectMap.put(i, false);
                                }
                            }
                            notifyDataSetChanged();
                        }
                    } else {
                        // Unselecting a band only changes this row, so its views are updated
                        // directly without a refresh; if it was the last selected band, no row
                        // stays selected.
                        if (selectMap.get(position)) {
                            holder.tvAge.setTextColor(mResources.getColor(R.color.uz_txt_light));
                            holder.ivAge.setImageResource(R.drawable.icon_find_roommate_condition_unselect);
                            selectMap.put(position, false);
                        } else {
                            holder.tvAge.setTextColor(mResources.getColor(R.color.uz_step_color));
                            holder.ivAge.setImageResource(R.drawable.icon_find_roommate_condition_select);
                            selectMap.put(position, true);
                            // Selecting a band also clears row 0, which is why the whole list is
                            // refreshed.
                            selectMap.put(0, false);
                            notifyDataSetChanged();
                        }
                    }
                }
            });
            return convertView;
        }

        class ViewHolder {
            @BindView(R.id.tv_age)
            TextView tvAge;
            @BindView(R.id.iv_age)
            ImageView ivAge;
            @BindView(R.id.rl_age)
            RelativeLayout rlAge;

            ViewHolder(View view) {
                // ButterKnife fills these fields through the ViewHolder binding class, which
                // throws if the row layout lacks any of the three ids.
                ButterKnife.bind(this, view);
            }
        }
    }

}
