/*
 * Shows a two-pane picker: a left list with a history/hot header followed by countries, and a
 * right, letter-grouped list of cities with a grid of hot cities in its header. firstRequest
 * fetches the city list and the hot cities in parallel and merges them by attaching each hot-city
 * group to the country with the same countryid. It then fills the left list and posts
 * ShowCityHistoryHotEvent. Taps on the left list post events that onEventMainThread turns into
 * right-list contents: either recent history plus all hot cities, or one country's cities. Tapping
 * a city records a clone of it in the app history and posts a selection event whose type depends
 * on srcType.
 */
package com.braredex.norbeza.fragments;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.FrameLayout;
import android.widget.GridView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.SectionIndexer;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseFragment;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.CityOrSchoolEvent;
import com.braredex.norbeza.events.HotCitOrSchoolMoreEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ShowCityEvent;
import com.braredex.norbeza.events.ShowCityHistoryHotEvent;
import com.braredex.norbeza.model.CityResult;
import com.braredex.norbeza.model.HotCityResult;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.CityOrSchoolParams;
import com.braredex.norbeza.model.bean.Country;
import com.braredex.norbeza.retrofit.RetrofitApi;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MyScrollView;
import com.braredex.norbeza.views.SideBar;

import de.greenrobot.event.EventBus;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import com.braredex.norbeza.AppConfig2;

/**
 * 得到城市列表
 */
public class ChooseCityFragment extends BaseFragment implements View.OnClickListener , MyScrollView.StopCall {

	@BindView(R.id.imageView2)
	ImageView imageView2;
	@BindView(R.id.location_city_name)
	TextView locationCityName;
	@BindView(R.id.location_city_des)
	TextView locationCityDes;
	@BindView(R.id.imageView6)
	ImageView imageView6;
	@BindView(R.id.location_city_item)
	RelativeLayout locationCityItem;
	@BindView(R.id.city_list1)
	ListView cityList1;
	@BindView(R.id.city_list2)
	ListView cityList2;
	@BindView(R.id.city_list2_bar)
	SideBar cityList2Bar;
	@BindView(R.id.city_list2_box)
	TextView cityList2Box;
	@BindView(R.id.zzFrameLayout)
	FrameLayout zzFrameLayout;

	/**
	 * Returned by ButterKnife.bind in onCreateView and released in onDestroyView; the bound view
	 * fields must not be used after unbind.
	 */
	private Unbinder unbinder;
	public View rootView;
	/**
	 * Last merged response from firstRequest; it stays null until the first load succeeds, and
	 * until then the history branch of onEventMainThread adds no hot cities.
	 */
	private CityResult cityResult;
	public CityAdapter cityList2Adapter;
	public CountryListAdapter countryListAdapter;

	public View headView;
	public TextView headTitle;
	public View headLayout;
	public GridView headGridView;
	public CityGridViewAdapter hotCityGridViewAdapter;

	/**
	 * Request parameters taken from the arguments; firstRequest dereferences them, so the fragment
	 * must be created with them.
	 */
	private CityOrSchoolParams mCityOrSchoolParams;
	/**
	 * Mode read in onCreate: 1 makes city taps post HotCitOrSchoolMoreEvent, 3 makes firstRequest
	 * send sourceType 1, and any other value uses the defaults.
	 */
	private Integer srcType = Integer.valueOf(0);

	/**
	 * Stores srcType and the params under the keys that onCreate reads back, so both values reach
	 * the request.
	 */
	public static ChooseCityFragment newInstance(int srcType, CityOrSchoolParams mCityOrSchoolParams) {
		Bundle mBundle = new Bundle();
		mBundle.putInt("srcType", srcType);
		mBundle.putParcelable("srcTypeParams", mCityOrSchoolParams);
		ChooseCityFragment mFragment = new ChooseCityFragment();
		mFragment.setArguments(mBundle);
		return mFragment;
	}

	@Override
	public void onResume() {
		super.onResume();
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Keys are checked before they are read, so a fragment without arguments keeps srcType 0
		// and null params.
		Bundle mBundle = getArguments();
		if (mBundle != null) {
			if (mBundle.containsKey("srcType")) {
				srcType = mBundle.getInt("srcType", 0);
			}
			if (mBundle.containsKey("srcTypeParams")) {
				mCityOrSchoolParams = mBundle.getParcelable("srcTypeParams");
			}
		}
	}

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
		rootView = inflater.inflate(R.layout.choose_city_fragment, null);
		// Binding must follow inflation and come before initView, which uses the bound views.
		unbinder = ButterKnife.bind(this, rootView);
		initView();
		return rootView;
	}

	public void initView() {
		locationCityName.setText(AppConfig2.myAddress.current_cityName);
		locationCityDes.setText("(附件房源200套)");
		locationCityItem.setOnClickListener(this);

		// Header that holds the hot-city grid; headLayout inside it is what onEventMainThread
		// shows or hides.
		headView = View.inflate(mContext, R.layout.choose_city_or_school_head, null);
		headLayout = headView.findViewById(R.id.headLayout);
		headTitle = headView.findViewById(R.id.headTitle);
		headGridView = headView.findViewById(R.id.headGridView);
		hotCityGridViewAdapter = new CityGridViewAdapter(mContext, new ArrayList<City>());
		headGridView.setAdapter(hotCityGridViewAdapter);
		// A transparent selector removes the grid's default press highlight.
		headGridView.setSelector(new ColorDrawable(0));

		// The left list starts with only the history/hot header string at index 0; countries are
		// appended once firstRequest succeeds.
		List<Object> new_mList = new LinkedList<Object>();
		new_mList.add(getString(R.string.history_or_hot_string));
		countryListAdapter = new CountryListAdapter(mContext, new_mList);

		cityList1.setAdapter(countryListAdapter);
		cityList2.addHeaderView(headView);
		cityList2Adapter = new CityAdapter(mContext, new ArrayList<City>());
		cityList2.setAdapter(cityList2Adapter);
		cityList2.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
			}
		});
		cityList2Bar.setTextView(cityList2Box);
		//设置右侧触摸监听
		cityList2Bar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
			@Override
			public void onTouchingLetterChanged(String s) {
				if ("热门".equals(s)) {
					cityList2.setSelection(0);
				}

				//该字母首次出现的位置
				int position = cityList2Adapter.getPositionForSection(s.charAt(0));
				// -1 means no city starts with that letter, so the scroll position is left
				// unchanged.
				if (position != -1) {
					cityList2.setSelection(position);
				}
			}
		});

		CheckFirstRequest(0);
	}

	/**
	 * A clone, not the city itself, goes into the app history: the history view later overwrites
	 * first_zh on history entries, and the clone keeps that from changing the city carried by the
	 * posted event. srcType 1 posts HotCitOrSchoolMoreEvent; every other value posts
	 * CityOrSchoolEvent.
	 */
	private void clickEvent(City mCity) {
		if (srcType == 1) {
			HotCitOrSchoolMoreEvent mEvent = new HotCitOrSchoolMoreEvent();
			mEvent.mCityOrmSchool = mCity;
			mApp.hisCitys.add((City) mCity.clone());
			mEventBus.post(mEvent);
		} else {
			CityOrSchoolEvent mEvent = new CityOrSchoolEvent();
			mEvent.mCityOrmSchool = mCity;
			mApp.hisCitys.add((City) mCity.clone());
			mEventBus.post(mEvent);
		}
	}

	@Override
	public void onClick(View v) {
		// Tapping the current-location row posts a CityOrSchoolEvent without assigning
		// mCityOrmSchool.
		if (v == locationCityItem) {
			EventBus.getDefault().post(new CityOrSchoolEvent());
		}
	}

	/**
	 * History/hot mode hides the letter bar and the hot grid, then fills the right list with
	 * history followed by every hot city from cityResult. Country mode shows the bar, shows the
	 * grid only when the country has hot cities, and lists that country's cities.
	 */
	@Override
	public void onEventMainThread(IEvent event) {
		if (event instanceof ShowCityHistoryHotEvent) {
			cityList2Bar.setVisibility(View.GONE);
			headLayout.setVisibility(View.GONE);

			// Inserting each history city at index 0 reverses the stored order, so the city added
			// last comes first. Its first_zh is overwritten with the history label so the adapter
			// groups all history entries under one catalog header.
			List<City> startllist = new LinkedList<City>();
			for (City city : mApp.hisCitys) {
				city.first_zh = getString(R.string.history);
				startllist.add(0, city);
			}
			List<City> newcitys = new LinkedList<City>();
			// At most six history entries are kept; for example, with nine stored, only the six
			// added most recently remain.
			for (int index = 0; index < startllist.size() && index < 6; index++) {
				newcitys.add(startllist.get(index));
			}
			// Hot cities are relabelled with the hot label and appended after history; the
			// cityResult null check skips them before the first successful load.
			for (int index = 0; cityResult != null && index < cityResult.data.hotcity.size(); index++) {
				City hotcity = cityResult.data.hotcity.get(index);
				hotcity.first_zh = getString(R.string.hot);
				newcitys.add(hotcity);
			}
			cityList2Adapter.updateListView(newcitys);
		} else if (event instanceof ShowCityEvent) {
			ShowCityEvent mEvent = (ShowCityEvent) event;
			hotCityGridViewAdapter.list = mEvent.hotCitys;
			hotCityGridViewAdapter.notifyDataSetChanged();
			cityList2Bar.setVisibility(View.VISIBLE);
			headLayout.setVisibility(hotCityGridViewAdapter.list.size() > 0 ? View.VISIBLE : View.GONE);
			// updateListView ignores an empty list, so an empty country's city list is assigned
			// directly here to clear the previous rows.
			if (mEvent.cityList.isEmpty()) {
				cityList2Adapter.list = mEvent.cityList;
				cityList2Adapter.notifyDataSetChanged();
			}
			cityList2Adapter.updateListView(mEvent.cityList);
		}
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		// Releases the ButterKnife bindings created in onCreateView.
		unbinder.unbind();
	}


	@Override
	public void firstRequest(int i) {
		// Both requests get the same map: typeId only when StringUtils.isKong reports it
		// non-empty, and sourceType 1 for srcType 3 or 0 otherwise.
		Map<String, String> mmap = new HashMap<>(10);
		if (srcType == 3) {
			if (!StringUtils.isKong(mCityOrSchoolParams.typeId)) {
				mmap.put("typeId", mCityOrSchoolParams.typeId);
			}
			mmap.put("sourceType", "1");
		} else {
			if (!StringUtils.isKong(mCityOrSchoolParams.typeId)) {
				mmap.put("typeId", mCityOrSchoolParams.typeId);
			}
			mmap.put("sourceType", "0");
		}

		// The loading dialog is shown only while the fragment is visible to the user, but both
		// subscribe callbacks cancel it.
		if (getUserVisibleHint()) {
			showDialog();
		}
		Observable<CityResult> cityResultObservable = RetrofitApi.getInstance()
				.rqCity("https://api.lodging.example/app6.5/index.php/wechatapp/region/city", mmap);
		Observable<HotCityResult> hotCityResultObservable = RetrofitApi.getInstance()
				.rqHotCity("https://api.lodging.example/app6.5/index.php/wechatapp/region/hotCity", mmap);

		// zip waits for both responses and emits one merged CityResult, with the work done on the
		// IO scheduler and the consumers run on the main thread where adapters and the dialog can
		// be touched. If either request fails, the error consumer runs instead.
		Observable.zip(
				cityResultObservable,
				hotCityResultObservable,
				new BiFunction<CityResult, HotCityResult, CityResult>() {
					@Override
					public CityResult apply(CityResult result1, HotCityResult result2) {
						LogUtils.v(new Gson().toJson(result2));
						try {
							// For each hot-city group, its cities are added to the overall hot
							// list, and the group's list is attached to the first country with a
							// matching countryid. Groups with no matching country only feed the
							// overall list. An exception stops the merge, and result1 is returned
							// with whatever was merged so far.
							for (HotCityResult.DataBean bean : result2.data) {
								if (bean.hotcity != null && bean.hotcity.size() > 0) {
									result1.data.hotcity.addAll(bean.hotcity);
								}
								for (Country country : result1.data.list) {
									if (bean.countryid == country.countryid) {
										country.hotcity = bean.hotcity;
										break;
									}
								}
							}
						} catch (Exception e) {
						}
						return result1;
					}
				}).compose(compose(bindToLifecycle()))
				.subscribeOn(Schedulers.io())
				.observeOn(AndroidSchedulers.mainThread())
				.subscribe(new Consumer<CityResult>() {
					@Override
					public void accept(CityResult result) throws Exception {
						// Kept for later history/hot views. The left list is rebuilt with the
						// header string at index 0 followed by all countries, and the posted
						// ShowCityHistoryHotEvent fills the right list from this new data.
						cityResult = result;
						List<Object> new_mList = new LinkedList<Object>();
						new_mList.add(getString(R.string.history_or_hot_string));
						new_mList.addAll(cityResult.data.list);
						countryListAdapter.updateListView(new_mList);
						EventBus.getDefault().post(new ShowCityHistoryHotEvent());
						cancelDialog();
					}
				}, new Consumer<Throwable>() {
					@Override
					public void accept(Throwable result) throws Exception {
						// On failure only the dialog is cancelled; both lists keep their current
						// contents.
						cancelDialog();
					}
				});
	}

	@Override
	public void setUserVisibleHint(boolean isVisibleToUser) {
		super.setUserVisibleHint(isVisibleToUser);
	}

	/**
	 * Left-pane adapter: index 0 is the history/hot header string and every later index is a
	 * Country, matching its two view types. click_position marks the selected row and starts on
	 * the header.
	 */
	public class CountryListAdapter extends BaseAdapter {
		public Context mContext;
		public List<Object> mList = new LinkedList<Object>();
		public LayoutInflater mInflater;
		public int click_position = 0;
		public static final int history = 0;
		public static final int country = 1;

		public CountryListAdapter(Context context, List<Object> list) {
			mContext = context;
			mInflater = LayoutInflater.from(context);
			mList = list;
		}

		public void updateListView(List<Object> list) {
			mList = list;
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
		public int getItemViewType(int position) {
			if (position == 0) {
				return history;
			} else {
				return country;
			}
		}

		@Override
		public int getViewTypeCount() {
			return 2;
		}

		@Override
		public View getView(final int position, View view, ViewGroup parent) {
			ViewHolder mHolder;
			if (view == null) {
				view = mInflater.inflate(R.layout.new_country_list_item, parent, false);
				mHolder = new ViewHolder();
				mHolder.countryName = (TextView) view.findViewById(R.id.countryName);
				view.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) view.getTag();
			}

			if (getItemViewType(position) == history) {
				String str = (String) getItem(position);
				mHolder.countryName.setText(str);
				// Listeners are reattached on every bind because a recycled row may now show a
				// different position.
				mHolder.countryName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						EventBus.getDefault().post(new ShowCityHistoryHotEvent());
						click_position = position;
						notifyDataSetChanged();
					}
				});
			} else {
				final Country mCountry = (Country) getItem(position);
				mHolder.countryName.setText(MyConstants.isZh ? mCountry.chineseCountry : mCountry.englishCountry);
				mHolder.countryName.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						// The country's cities and hot cities are copied into the event's lists,
						// and either one is skipped when null.
						ShowCityEvent mEvent = new ShowCityEvent();
						if (mCountry.citylist != null) {
							mEvent.cityList.addAll(mCountry.citylist);
						}
						if (mCountry.hotcity != null) {
							mEvent.hotCitys.addAll(mCountry.hotcity);
						}
						EventBus.getDefault().post(mEvent);
						click_position = position;
						notifyDataSetChanged();
					}
				});
			}


			// Selection is reset on every bind, so after notifyDataSetChanged only the row at
			// click_position is highlighted.
			if (click_position == position) {
				mHolder.countryName.setSelected(true);
			} else {
				mHolder.countryName.setSelected(false);
			}
			return view;
		}


		class ViewHolder {
			public TextView countryName;
		}

	}

	/**
	 * Right-pane adapter; rows are grouped by the first character of first_zh, and a catalog
	 * header appears on the first row of each group.
	 */
	public class CityAdapter extends BaseAdapter implements SectionIndexer {

		public Context mContext;
		public List<City> list = new ArrayList<City>();

		/**
		 * Cities with an empty first_zh are removed from the passed list itself before it is kept;
		 * a null or empty list leaves the initial empty list in place.
		 */
		public CityAdapter(Context context, List<City> list) {
			mContext = context;
			if (list != null && list.size() > 0) {
				for (Iterator<City> mIterator = list.iterator(); mIterator.hasNext(); ) {
					if (StringUtils.isKong(mIterator.next().first_zh)) {
						mIterator.remove();
					}
				}
				this.list = list;
			}
		}

		/**
		 * Filters the same way as the constructor; a null or empty list is ignored and nothing is
		 * refreshed.
		 */
		public void updateListView(List<City> list) {
			if (list != null && list.size() > 0) {
				for (Iterator<City> mIterator = list.iterator(); mIterator.hasNext(); ) {
					if (StringUtils.isKong(mIterator.next().first_zh)) {
						mIterator.remove();
					}
				}
				this.list = list;
				notifyDataSetChanged();
			}
		}

		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public Object getItem(int i) {
			return list.get(i);
		}

		@Override
		public long getItemId(int i) {
			return i;
		}

		@Override
		public View getView(final int position, View view, ViewGroup viewGroup) {

			final City city = list.get(position);
			ViewHolder mHolder = null;
			if (view == null) {
				view = LayoutInflater.from(mContext).inflate(R.layout.item_city_or_school_selecter, null);
				mHolder = new ViewHolder();
				mHolder.name_zh = (TextView) view.findViewById(R.id.name_zh);
				mHolder.name_en = (TextView) view.findViewById(R.id.name_en);
				mHolder.item = (LinearLayout) view.findViewById(R.id.item);
				mHolder.line = (TextView) view.findViewById(R.id.line);
				mHolder.catalog = (TextView) view.findViewById(R.id.catalog);
				view.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) view.getTag();
			}

			//根据position获取首字母的Char asc码
			int section = getSectionForPosition(position);

			//如果当前位置等于该分类首字母的Char的位置,则认为可以显示当前分类,否则直接隐藏
			if (position == getPositionForSection(section)) {
				mHolder.catalog.setVisibility(View.VISIBLE);
				mHolder.line.setVisibility(View.GONE);
				mHolder.catalog.setText(city.first_zh);
			} else {
				mHolder.catalog.setVisibility(View.GONE);
				mHolder.line.setVisibility(View.VISIBLE);
			}
			// In Chinese mode the main text is the Chinese name with the English name shown below
			// it; otherwise only the English name is shown.
			mHolder.name_zh.setText(MyConstants.isZh ? city.chinesecity : city.englishcity);
			if (MyConstants.isZh) {
				mHolder.name_en.setVisibility(View.VISIBLE);
				mHolder.name_en.setText(city.englishcity);
			} else {
				mHolder.name_en.setVisibility(View.GONE);
			}
			mHolder.item.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickEvent(city);
				}
			});
			return view;
		}

		class ViewHolder {
			TextView name_zh;
			TextView name_en;
			LinearLayout item;
			TextView line;
			TextView catalog;//尊定数据的首字母
		}

		/**
		 * 提取英文的首字母，非英文字母用#代替。
		 */
		private String getAlpha(String str) {
			// Uses the first character after trimming, upper-cased; for example, " rome" gives R
			// and "3rd" gives #.
			String sortStr = str.trim().substring(0, 1).toUpperCase();
			// 正则表达式，判断首字母是否是英文字母
			if (sortStr.matches("[A-Z]")) {
				return sortStr;
			} else {
				return "#";
			}
		}


		@Override
		public Object[] getSections() {
			return null;
		}

		@Override
		public int getPositionForSection(int i) {
			// Linear scan for the first row whose upper-cased first_zh starts with the given
			// character code; returns -1 when none matches.
			for (int index = 0; index < getCount(); index++) {
				char firstChar = list.get(index).first_zh.toUpperCase().charAt(0);
				if (firstChar == i) {
					return index;
				}
			}

			return -1;
		}

		@Override
		public int getSectionForPosition(int i) {
			// Returns the raw character code of the first character of first_zh, without
			// upper-casing.
			return list.get(i).first_zh.charAt(0);
		}

	}

	/**
	 * Adapter for the hot-city grid in the list header; onEventMainThread replaces its list
	 * directly and then calls notifyDataSetChanged.
	 */
	public class CityGridViewAdapter extends BaseAdapter {
		public List<City> list = new ArrayList<City>();
		public LayoutInflater inflater;

		public CityGridViewAdapter(Context context, List<City> list) {
			inflater = LayoutInflater.from(context);
			if (list != null && list.size() > 0) {
				for (Iterator<City> mIterator = list.iterator(); mIterator.hasNext(); ) {
					if (StringUtils.isKong(mIterator.next().first_zh)) {
						mIterator.remove();
					}
				}
				this.list = list;
			}
		}

		/**
		 * Unlike CityAdapter, it refreshes even when the given list is null or empty, keeping the
		 * previous list.
		 */
		public void updateListView(List<City> list) {
			if (list != null && list.size() > 0) {
				for (Iterator<City> mIterator = list.iterator(); mIterator.hasNext(); ) {
					if (StringUtils.isKong(mIterator.next().first_zh)) {
						mIterator.remove();
					}
				}
				this.list = list;
			}
			notifyDataSetChanged();
		}


		@Override
		public int getCount() {
			return list.size();
		}

		@Override
		public City getItem(int position) {
			return list.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			final City city = getItem(position);
			ViewHolder mHolder = null;
			if (convertView == null) {
				mHolder = new ViewHolder();
				convertView = inflater.inflate(R.layout.item_hots_city_or_school, parent, false);
				mHolder.item_hot_city_name = (TextView) convertView.findViewById(R.id.item_hot_name);
				mHolder.item_hot_city_image = (ImageView) convertView.findViewById(R.id.item_hot_image);
				mHolder.item_hot_city_layout = (FrameLayout) convertView.findViewById(R.id.item_hot_layout);
				convertView.setTag(mHolder);
			} else {
				mHolder = (ViewHolder) convertView.getTag();
			}

			// The image and the name are set only when logo and chinesecity are non-empty.
			if (!StringUtils.isKong(city.logo)) {
				ImageLoader.getInstance().displayImage(city.logo, mHolder.item_hot_city_image, ImageloaderUtil.options_gray_background);
			}
			if (!StringUtils.isKong(city.chinesecity)) {
				mHolder.item_hot_city_name.setText(MyConstants.isZh ? city.chinesecity : city.englishcity);
			}
			mHolder.item_hot_city_layout.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					clickEvent(city);
				}
			});
			return convertView;
		}

		class ViewHolder {
			public TextView item_hot_city_name;
			public ImageView item_hot_city_image;
			public FrameLayout item_hot_city_layout;
		}

	}

	@Override
	public void stopSlide(boolean hidePlaceholder) {
	}
}
