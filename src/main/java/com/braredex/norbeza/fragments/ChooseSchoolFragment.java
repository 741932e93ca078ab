/*
 * Shows a two-pane school picker: the left list holds a history/hot label followed by countries,
 * and the right list holds schools grouped under headers by the first character of first_zh, with
 * a side bar for jumping between them. When the view is created, firstRequest fetches the school
 * and hot-school data together, attaches each hot-school group to its country, and fills the left
 * list. Taps in the left list post ShowSchoolHistoryHotEvent or ShowSchoolEvent through EventBus,
 * and onEventMainThread rebuilds the right list from those events. Tapping a school stores a clone
 * in mApp.hisSchools and posts HotCitOrSchoolMoreEvent or CityOrSchoolEvent depending on srcType.
 */
package com.braredex.norbeza.fragments;

import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.events.CityOrSchoolEvent;
import com.braredex.norbeza.events.HotCitOrSchoolMoreEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ShowSchoolEvent;
import com.braredex.norbeza.events.ShowSchoolHistoryHotEvent;
import com.braredex.norbeza.model.HotSchoolResult;
import com.braredex.norbeza.model.SchoolResult;
import com.braredex.norbeza.model.bean.CityOrSchoolParams;
import com.braredex.norbeza.model.bean.Country;
import com.braredex.norbeza.model.bean.School;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MyScrollView;
import com.braredex.norbeza.views.SideBar;
import com.braredex.norbeza.views.ZZFrameLayout;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

/**
 * @function:选择学校，左侧为国家列表，右侧为学校列表
 */

public class ChooseSchoolFragment extends BaseFragment implements View.OnClickListener,
        MyScrollView.StopCall {

    //=====控件=====//
    @BindView(R.id.imageView2) ImageView imageView2;
    @BindView(R.id.location_school_name) TextView locationSchoolName;
    @BindView(R.id.location_school_des) TextView locationSchoolDes;
    @BindView(R.id.imageView6) ImageView imageView6;
    @BindView(R.id.location_school_item) RelativeLayout locationSchoolItem;
    @BindView(R.id.school_list1) ListView schoolList1;
    @BindView(R.id.school_list2) ListView schoolList2;
    @BindView(R.id.school_list2_box) TextView schoolList2Box;
    @BindView(R.id.school_list2_bar) SideBar schoolList2Bar;


    //=====变量=====//
    @BindView(R.id.zzFrameLayout) ZZFrameLayout zzFrameLayout;
    private CountryAdapter countryAdapter;
    private SchoolAdapter schoolAdapter;
    private View rootView, view;
    private Unbinder unbinder;

    /**
     * Stays null when the arguments carry no "srcType"; clickEvent checks it against 1 and
     * firstRequest checks it against 3.
     */
    private Integer srcType = null;//来源类型：1 发送更多事件；3 请求时sourceType为1
    private CityOrSchoolParams mCityOrSchoolParams;//进入到选择学校页面所携带的参数
    /**
     * Set in firstRequest's success callback, and read by onEventMainThread for the hot-school
     * list when history/hot is shown.
     */
    private SchoolResult schoolResult;//保存返回的学校

    public ChooseSchoolFragment() {
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    //-----iniLayout-----//
    public static ChooseSchoolFragment newInstance(int param1, CityOrSchoolParams mCityOrSchoolParams) {
        // Stores the source type and the parameters as fragment arguments so they are still there
        // after the fragment is re-created; onCreate reads them back under the same two keys.
        ChooseSchoolFragment fragment = new ChooseSchoolFragment();
        Bundle args = new Bundle();
        args.putInt("srcType", param1);
        args.putParcelable("srcTypeParams", mCityOrSchoolParams);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // The containsKey checks leave srcType null and mCityOrSchoolParams unset when the
            // caller did not supply that value.
            if (args.containsKey("srcType")) srcType = args.getInt("srcType", 0);
            if (args.containsKey("srcTypeParams")) mCityOrSchoolParams = args.getParcelable("srcTypeParams");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Because no parent is passed to inflate, the layout attributes on the layout's root are
        // not applied.
        rootView = inflater.inflate(R.layout.choose_school_fragment, null);
        // Binding fills every @BindView field from rootView; the Unbinder is kept so onDestroyView
        // can clear those fields again.
        unbinder = ButterKnife.bind(this, rootView);
        initView();
        return rootView;
    }

    //=====事件=====//
    public void initView() {
        // The located-school row is hidden, and nothing in this class makes it visible again.
        locationSchoolItem.setVisibility(View.GONE);
        //国家列表
        List<Object> list_c = new LinkedList<>();

        // Starts empty; firstRequest replaces the list once both network responses have arrived.
        countryAdapter = new CountryAdapter(mContext, list_c);
        schoolList1.setAdapter(countryAdapter);


        //学校列表
        schoolAdapter = new SchoolAdapter(mContext, new ArrayList<>());
        // Starts empty; onEventMainThread replaces its contents whenever a history/hot or country
        // event arrives.
        schoolList2.setAdapter(schoolAdapter);
        //设置右边的滑动bar
        schoolList2Bar.setTextView(schoolList2Box);
        //---------------listView与sildBar的事件监听---------------//
        schoolList2Bar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {

            @Override
            public void onTouchingLetterChanged(String s) {
                // Touching the hot label jumps to the top, because hot schools are placed first in
                // the country view; the lookup below then also runs with the first character of
                // that label.
                if (s.equals(ZZApplication.getInstance().getResources().getString(R.string.hot))) schoolList2.setSelection(0);
                // getPositionForSection compares the touched character with the uppercased first
                // character of each first_zh, so touching "B" finds the first school whose
                // first_zh begins with "b" or "B".
                int position = schoolAdapter.getPositionForSection(s.charAt(0));
                // A result of -1 means no school starts with that character, so the list stays
                // where it is.
                if (position != -1) schoolList2.setSelection(position);
            }
        });

        //获取学校列表
        firstRequest(0);
    }


    //-----clickEvent-----//
    @Override
    public void onClick(View v) {

    }

    //-----点击后弹出接口-----//
    private void clickEvent(School cityOrmSchool) {
        // Both branches add the same clone to mApp.hisSchools; the only difference is which event
        // type carries the chosen school.
        if (srcType == 1) {
            //点击了更多
            HotCitOrSchoolMoreEvent event = new HotCitOrSchoolMoreEvent();
            event.mCityOrmSchool = cityOrmSchool;//保存的是学校对象
            mApp.hisSchools.add((School) cityOrmSchool.clone());
            mEventBus.post(event);
        } else {
            //弹出
            CityOrSchoolEvent event = new CityOrSchoolEvent();
            event.mCityOrmSchool = cityOrmSchool;//保存的是学校对象
            mApp.hisSchools.add((School) cityOrmSchool.clone());
            mEventBus.post(event);
        }
    }

    @Override
    public void stopSlide(boolean isBottom) {

    }

    //----------网络请求----------//
    @Override
    public void firstRequest(int position) {
        // Both endpoints receive this same map, so the history and hot data are filtered alike.
        // sourceType is "1" when srcType is 3 and "0" otherwise, and typeId is added only when
        // StringUtils.isKong is false for it.
        Map<String, String> map = new HashMap<>(10);


        if (srcType == 3) {
            if (!StringUtils.isKong(mCityOrSchoolParams.typeId)) map.put("typeId", mCityOrSchoolParams.typeId);
            map.put("sourceType", "1");

        } else {
            if (!StringUtils.isKong(mCityOrSchoolParams.typeId)) map.put("typeId", mCityOrSchoolParams.typeId);
            map.put("sourceType", "0");
        }

        // The progress dialog appears only while the fragment is visible to the user; both the
        // success callback and the error callback cancel it.
        if (getUserVisibleHint()) showDialog();

        Observable<SchoolResult> obResult = RetrofitApi.getInstance().rqSchool("https://api.housing.example/v6.5/index.php/wechatapp/region/school", map);
        Observable<HotSchoolResult> obHotResult = RetrofitApi.getInstance().rqHotSchool("https://api.housing.example/v6.5/index.php/wechatapp/region/hotSchool", map);
        // zip waits for both responses and pairs them into one result. If either request fails,
        // only the error callback runs and both lists keep their contents. Network work runs on
        // the io scheduler, and results are delivered on the main thread.
        Observable.zip(obResult, obHotResult, (res, hotResult) -> {
            // Any exception during merging is swallowed, so res is still emitted with whatever was
            // merged before the failure.
            try {
                // Each hot group is appended to res.data.hotschool and also set as hotschool on
                // the first country with a matching countryid. For example, a group with countryid
                // 5 becomes the hotschool of the first country whose countryid is 5.
                for (HotSchoolResult.DataBean dataBean : hotResult.data) {
                    if (dataBean.hotschool != null && dataBean.hotschool.size() > 0)
                        res.data.hotschool.addAll(dataBean.hotschool);
                    for (Country country : res.data.list) {
                        if (dataBean.countryid == country.countryid) {
                            country.hotschool = dataBean.hotschool;
                            break;
                        }
                    }
                }
            } catch (Exception e) {
                //数据解析异常
            }
            return res;
        }).compose(this.compose(bindToLifecycle())).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    schoolResult = res;
                    // Position 0 must be the history/hot label String, because CountryAdapter
                    // casts position 0 to String and every later position to Country. After this
                    // list is built, posting ShowSchoolHistoryHotEvent puts the right pane into
                    // its history/hot state.
                    List<Object> list_c = new LinkedList<>();
                    list_c.add(getString(R.string.history_or_hot_string));
                    list_c.addAll(res.data.list);
                    countryAdapter.updateListView(list_c);

                    //显示历史记录/热门学校
                    EventBus.getDefault().post(new ShowSchoolHistoryHotEvent());
                    showData(1);
                    cancelDialog();
                }, t -> {
                    cancelDialog();
                });
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields; a later onCreateView binds them again.
        unbinder.unbind();
    }

    @Override
    public void onEventMainThread(IEvent message) {
        if (message instanceof ShowSchoolHistoryHotEvent) {
            //显示历史记录/热门学校
            schoolList2Bar.setVisibility(View.GONE);
            // Inserting each entry at index 0 reverses the history so the most recently added
            // school comes first; for example, history A,B,C becomes C,B,A. Each entry is
            // relabelled with the history string first, so all history rows share one header.
            List<School> his = new LinkedList<>();
            for (School h : mApp.hisSchools) {
                h.first_zh = getString(R.string.history);
                his.add(0, h);
            }
            List<School> list = new LinkedList<>();
            // At most six history entries are kept. They are followed by every hot school, each
            // relabelled with the hot string so the hot rows form a second header group.
            for (int i = 0; i < his.size() && i < 6; i++) {
                list.add(his.get(i));
            }
            for (int i = 0; i < schoolResult.data.hotschool.size(); i++) {
                School hotS = schoolResult.data.hotschool.get(i);
                hotS.first_zh = getString(R.string.hot);
                list.add(hotS);
            }
            // updateListView ignores an empty list, so if there is no history and no hot school,
            // the previous rows stay on screen.
            schoolAdapter.updateListView(list);
        } else if (message instanceof ShowSchoolEvent) {
            // The side bar is shown only in the country view, where the country's own schools keep
            // their own first_zh letters after the hot group.
            schoolList2Bar.setVisibility(View.VISIBLE);

            ShowSchoolEvent showSchoolEvent = (ShowSchoolEvent) message;
            List<School> list = new LinkedList<>();
            for (School hotS : showSchoolEvent.hotSchools) {
                hotS.first_zh = getString(R.string.hot);
                list.add(hotS);
            }
            for (School s : showSchoolEvent.schoolList) {
                list.add(s);
            }
            schoolAdapter.updateListView(list);
        }
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);

    }


    //--------------数据适配器--------------//

    public class SchoolAdapter extends BaseAdapter implements SectionIndexer {

        public List<School> list = new ArrayList<School>();
        public Context mContext;


        /**
         * Entries for which StringUtils.isKong(first_zh) is true are removed in place from the
         * caller's list, and that same list object is kept. A null or empty input leaves the
         * adapter's own empty ArrayList.
         */
        public SchoolAdapter(Context mContext, List<School> list) {
            this.mContext = mContext;
            if (list != null && list.size() > 0) {
                Iterator<School> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (StringUtils.isKong(iterator.next().first_zh)) {
                        iterator.remove();
                    }
                }
                this.list = list;
            }
        }


        /**
         * Applies the same in-place filtering as the constructor. A null or empty list is ignored
         * without notifying, so the rows already shown remain.
         */
        public void updateListView(List<School> list) {
            if (list != null && list.size() > 0) {
                Iterator<School> iterator = list.iterator();
                while (iterator.hasNext()) {
                    if (StringUtils.isKong(iterator.next().first_zh)) {
                        iterator.remove();
                    }
                }
                this.list = list;
                notifyDataSetChanged();
            }
        }

        public int getCount() {
            return this.list.size();
        }

        public Object getItem(int position) {
            return list.get(position);
        }

        public long getItemId(int position) {
            return position;
        }

        public View getView(final int position, View convertView, ViewGroup parent) {
            final School school = list.get(position);
            ViewHolder viewHolder = null;
            if (convertView == null) {
                convertView = LayoutInflater.from(mContext).inflate(
                        R.layout.item_city_or_school_selecter, null);
                viewHolder = new ViewHolder();
                viewHolder.name_zh = (TextView) convertView.findViewById(R.id.name_zh);
                viewHolder.name_en = (TextView) convertView.findViewById(R.id.name_en);
                viewHolder.item = (LinearLayout) convertView.findViewById(R.id.item);
                viewHolder.line = (TextView) convertView.findViewById(R.id.line);
                viewHolder.catalog = (TextView) convertView.findViewById(R.id.catalog);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            // A header is shown on the first row of each first-character group and a separator
            // line on the others. For example, first_zh values "Hot", "Hot", "A" give headers at
            // rows 0 and 2 and a line at row 1.
            int section = getSectionForPosition(position);
            if (position == getPositionForSection(section)) {
                viewHolder.catalog.setVisibility(View.VISIBLE);
                viewHolder.line.setVisibility(View.GONE);
                viewHolder.catalog.setText(school.first_zh);
            } else {
                viewHolder.catalog.setVisibility(View.GONE);
                viewHolder.line.setVisibility(View.VISIBLE);
            }
            // In Chinese mode the Chinese name is the main text and the English name appears below
            // it; otherwise only the English name is shown.
            viewHolder.name_zh.setText(MyConstants.isZh ? school.chinesename : school.englishname);
            if (MyConstants.isZh) {
                viewHolder.name_en.setVisibility(View.VISIBLE);
                viewHolder.name_en.setText(school.englishname);
            } else {
                viewHolder.name_en.setVisibility(View.GONE);
            }

            // The listener is set again on every bind, so a recycled row reports the school now at
            // its position rather than an earlier one.
            viewHolder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    clickEvent(school);
                }
            });
            return convertView;
        }


        /**
         * Takes the first non-space character and returns it uppercased if it is a letter A–Z,
         * otherwise "#". For example, " beta" gives "B" and "1x" gives "#".
         */
        private String getAlpha(String str) {
            String sortStr = str.trim().substring(0, 1).toUpperCase();
            if (sortStr.matches("[A-Z]")) {
                return sortStr;
            } else {
                return "#";
            }
        }

        @Override
        public Object[] getSections() {
            // No section array is supplied; the side bar and getView find positions through
            // getPositionForSection instead.
            return null;
        }

        @Override
        public int getPositionForSection(int section) {
            // Returns -1 when no item starts with the given section character
            for (int i = 0; i < getCount(); i++) {
                String sortStr = list.get(i).first_zh;
                // Only the item side is uppercased before the comparison. For example, section 'B'
                // matches first_zh "beta" and "Beta", and the scan returns the first match from
                // the top.
                char firstChar = sortStr.toUpperCase().charAt(0);
                if (firstChar == section) {
                    return i;
                }
            }
            return -1;
        }

        @Override
        public int getSectionForPosition(int position) {
            // Returns the raw first character of first_zh, not uppercased; getView passes it back
            // into getPositionForSection.
            return list.get(position).first_zh.charAt(0);
        }

        class ViewHolder {
            TextView name_zh;// 学校名-中文
            TextView name_en;// 学校名-英文
            TextView catalog;// 首字母
            TextView line;
            LinearLayout item;
        }
    }


    /**
     * Both row types use the same layout and ViewHolder: position 0 is the history/hot String and
     * every later position is a Country.
     */
    private class CountryAdapter extends BaseAdapter {
        public static final int history = 0;
        public static final int country = 1;
        public LayoutInflater mInflater;
        public Context mContext;
        public List<Object> mList = new LinkedList<>();
        /**
         * Only the row at this position is drawn selected; the initial value 0 selects the
         * history/hot row before any tap.
         */
        public int click_position = 0;//点击了第几个地区,地区进行了选中的标记显示，定义变量来判断
        public CountryAdapter(Context mContext, List<Object> mList) {
            this.mContext = mContext;
            mInflater = LayoutInflater.from(mContext);
            this.mList = mList;
        }

        /**
         * Keeps the caller's list object itself rather than a copy of it.
         */
        public void updateListView(List<Object> mList) {
            this.mList = mList;
            notifyDataSetChanged();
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
        public int getViewTypeCount() {
            return 2;
        }

        @Override
        public int getItemViewType(int position) {
            if (position == 0) {
                return history;
            } else {
                return country;
            }
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.new_country_list_item, parent, false);
                viewHolder = new ViewHolder();
                viewHolder.countryName = (TextView) convertView.findViewById(R.id.countryName);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            if (getItemViewType(position) == history) {
                final String c = (String) getItem(position);
                viewHolder.countryName.setText(c);
                // Posts the same event that firstRequest sends, switching the right pane back to
                // history and hot schools.
                viewHolder.countryName.setOnClickListener((View v) -> {
                        //显示历史记录/热门学校
                        EventBus.getDefault().post(new ShowSchoolHistoryHotEvent());
                        click_position = position;
                        notifyDataSetChanged();
                });
            } else {
                final Country c = (Country) getItem(position);
                viewHolder.countryName.setText(MyConstants.isZh ? c.chineseCountry : c.englishCountry);
                viewHolder.countryName.setOnClickListener((View v) -> {
                    ShowSchoolEvent showSchoolEvent = new ShowSchoolEvent();
                    // Null school lists are skipped. A country with neither list yields an empty
                    // event, which updateListView ignores, so the previous schools remain.
                    if (c.schoollist != null)
                        showSchoolEvent.schoolList.addAll(c.schoollist);
                    if (c.hotschool != null)
                        showSchoolEvent.hotSchools.addAll(c.hotschool);
                    EventBus.getDefault().post(showSchoolEvent);
                    // Redrawing every row moves the selected state from the old row to the tapped
                    // one.
                    click_position = position;
                    notifyDataSetChanged();
                });
            }
            if (click_position == position)//选中

                viewHolder.countryName.setSelected(true);
            else
                viewHolder.countryName.setSelected(false);
            return convertView;
        }

        class ViewHolder {
            public TextView countryName;
        }
    }

}
