/*
 * Shows a city picker for a departure or arrival city, with a domestic and an overseas tab, a
 * keyword search and a letter index bar. initData reads the mode and the current city from the
 * intent and loads the saved start and arrival histories. initView wires the listeners and loads
 * one tab, whose list requestCity builds into a static list that ListAdapter then shows. Each
 * change of the search text queries the server, and FindAdapter shows the hits. A pick from
 * search, buttons or list rows passes yanzhengCity, goes into the history, is posted as a
 * JpSelectCityEvent and closes the screen; onStop writes both histories back to preferences.
 */
package com.braredex.norbeza.activitys;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.AbsListView;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.JpSelectCityEvent;
import com.braredex.norbeza.events.SelectZHCityEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.JPCityResult;
import com.braredex.norbeza.model.JPSearchCityResult;
import com.braredex.norbeza.model.LocationMapInfoResult;
import com.braredex.norbeza.model.bean.CityModel;
import com.braredex.norbeza.model.bean.JPCity;
import com.braredex.norbeza.utils.NetUtil;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.views.MyHotLetterListView;
import com.braredex.norbeza.views.OnTouchingLetterChangedListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;
import com.braredex.norbeza.AppConfig2;

/**
 * 城市选择页面
 */
public class MyCitySelectActivity extends BaseActivity implements View.OnClickListener {

	/**
	 * Main list of location, history, hot-city and lettered city rows, fed by ListAdapter.
	 */
	@BindView(R.id.city_list)
	ListView cityList;
	/**
	 * Search-result list, shown only while the search box has text and fed by FindAdapter.
	 */
	@BindView(R.id.ch_city_list)
	ListView chCityList;

	/**
	 * Side index bar; initListView sets its letters, and a touch jumps cityList to the position
	 * that alphaIndexer holds for that letter.
	 */
	@BindView(R.id.cityLetterListView)
	MyHotLetterListView cityLetterListView;

	@BindView(R.id.guonei_btn)
	Button guoneiBtn;
	@BindView(R.id.guowai_btn)
	Button guowaiBtn;

	/**
	 * Search box; each non-empty text change sends a search request.
	 */
	@BindView(R.id.sousuo)
	EditText sousuo;
	/**
	 * Empty-result panel, shown when a successful search returns no cities.
	 */
	@BindView(R.id.ch_city_list_non)
	RelativeLayout chCityListNon;

	@BindView(R.id.textView20)
	TextView textView20;
	/**
	 * Large letter popup, shown while the index bar is touched and hidden 1.5 s later by
	 * overlayThread.
	 */
	@BindView(R.id.overlay)
	View overlay;
	/**
	 * A single Runnable that hides the overlay; reusing one instance lets removeCallbacks cancel a
	 * pending hide.
	 */
	private OverlayThread overlayThread;
	@BindView(R.id.zimuType)
	TextView zimuType;

	@BindView(R.id.ch_city_base)
	RelativeLayout chCityBase;
	@BindView(R.id.cancel)
	TextView cancel;
	private LayoutInflater inflater;
	/**
	 * Maps a section label to the first list position of that section; each ListAdapter
	 * constructor rebuilds it, and LetterListViewListener reads it.
	 */
	private HashMap<String, Integer> alphaIndexer;
	/**
	 * Indexed by list position; it holds a label only where a new section starts, and other
	 * entries stay null.
	 */
	private String[] sections;

	/**
	 * Static caches shared by every instance. loadGuoNeiCitys and loadGuoWaiCitys reuse a list
	 * only while it is non-empty; requestCity clears and refills it in place.
	 */
	public static List<CityModel> mGuoWaiCitys = new ArrayList<CityModel>();
	public static List<CityModel> mGuoNeiCitys = new ArrayList<CityModel>();

	/**
	 * Preference keys under which the departure and arrival histories are stored as JSON.
	 */
	public static final String STRATCITYHISTORY = "STRATCITYHISTORY";
	public static final String ARRIVECITYHISTORY = "ARRIVECITYHISTORY";

	/**
	 * Current adapter of cityList; each tab load replaces it, and getCurrentCity and
	 * MyOnClickListener read it.
	 */
	private ListAdapter adapter;

	// 城市选择出发地或者目的地
	private static LinkedList<JPCity> jPCitySearchHistory;
	/**
	 * Up to three recent departure picks, newest first; restored in initData and saved in onStop.
	 * jPCitySearchHistory above is the copy shown in the history row.
	 */
	private static LinkedList<JPCity> jPStartCitySearchHistory;
	/**
	 * Up to three recent arrival picks, newest first, handled the same way as the departure list.
	 */
	private static LinkedList<JPCity> jPArriveCitySearchHistory;

	private String typeConfirm;
	/**
	 * City passed in by the caller; hot-city buttons and city rows whose text equals it are drawn
	 * selected, and both checks call mcity.equals.
	 */
	private String mcity;
	// 0出发地，1目的地
	private String type = "0";

	/**
	 * State of the location row: 0 loading, 1 failed with tap to retry, 2 resolved; getCurrentCity
	 * sets it and ListAdapter.getView reads it.
	 */
	private int locationState;

	/**
	 * Button of the resolved location row, reassigned each time that row is drawn.
	 */
	private Button buttonLoction;

	/**
	 * Holds the located city; requestCity wraps this list in the location row, and getCurrentCity
	 * refills the list of row 0.
	 */
	private ArrayList<JPCity> arrayListLocation;

	/**
	 * Latest search hits, replaced on each successful search response and read by the result-row
	 * click handler.
	 */
	private ArrayList<JPCity> rearshCitys;

	/**
	 * Caller tag from the intent; when it is "me_ziliao", a pick also posts SelectZHCityEvent and
	 * refreshes user info.
	 */
	private String from;

	/**
	 * Row holder for search results; ButterKnife binds its flag, text and country-name views.
	 */
	class ViewHolder {
		@BindView(R.id.flag)
		ImageView flag;
		@BindView(R.id.text)
		TextView text;
		@BindView(R.id.countrynameZh)
		TextView countrynameZh;

		ViewHolder(View view) {
			ButterKnife.bind(this, view);
		}
	}

	@Override
	protected int getLayoudId() {
		return R.layout.activity_me_city_select;
	}

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	/**
	 * type comes from the "object" extra and is compared with equals here and in initView, so that
	 * extra must be present.
	 */
	@Override
	public void initData() {
		type = getIntent().getStringExtra("object");
		mcity = getIntent().getStringExtra("object1");
		from = getIntent().getStringExtra("from");

		// Clearing rather than replacing keeps the same list object that cached history rows were
		// built with, so a reused static city list shows the history loaded here.
		if (jPCitySearchHistory == null) {
			jPCitySearchHistory = new LinkedList<JPCity>();
		} else {
			jPCitySearchHistory.clear();
		}
		// An empty adapter is created up front, so initListView and getCurrentCity have an adapter
		// before any city list arrives.
		adapter = new ListAdapter(mActivity, new ArrayList<CityModel>());
		String startHistoryJsonString = SPUtils.getInstance().getString(STRATCITYHISTORY, "");
		String arriveHistoryJsonString = SPUtils.getInstance().getString(ARRIVECITYHISTORY, "");
		// A missing or empty stored value can give null here; the checks below handle that.
		jPStartCitySearchHistory = new Gson().fromJson(startHistoryJsonString, new TypeToken<LinkedList<JPCity>>() {
		}.getType());
		jPArriveCitySearchHistory = new Gson().fromJson(arriveHistoryJsonString, new TypeToken<LinkedList<JPCity>>() {
		}.getType());
		// Only the current mode's history is copied into the shown list: type "0" uses departures,
		// "1" arrivals, and any other value shows no history.
		if (type.equals("0")) {
			// 出发地
			if (jPStartCitySearchHistory != null) {
				jPCitySearchHistory.addAll(jPStartCitySearchHistory);
			}
		} else if (type.equals("1")) {
			// 到达地
			if (jPArriveCitySearchHistory != null) {
				jPCitySearchHistory.addAll(jPArriveCitySearchHistory);
			}
		}
		// Both lists are made non-null here because addHistory and onStop use them without checks.
		if (jPStartCitySearchHistory == null) {
			jPStartCitySearchHistory = new LinkedList<JPCity>();
		}
		if (jPArriveCitySearchHistory == null) {
			jPArriveCitySearchHistory = new LinkedList<JPCity>();
		}

		LogUtils.v(jPCitySearchHistory.toString());
		// Fresh holder for the located city; locationState 0 makes the location row show its
		// loading spinner.
		arrayListLocation = new ArrayList<JPCity>();
		locationState = 0;
	}

	/**
	 * The first tab follows type: departure mode "0" opens the domestic tab, any other value the
	 * overseas tab.
	 */
	@Override
	public void initView() {
		cancel.setOnClickListener(this);
		sousuo.setOnClickListener(this);
		guoneiBtn.setOnClickListener(this);
		guowaiBtn.setOnClickListener(this);
		initListView();
		if (type.equals("0")) {
			loadGuoNeiCitys();
		} else {
			loadGuoWaiCitys();
		}
		chCityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				JpSelectCityEvent event = new JpSelectCityEvent();
				// City hits use the Chinese display name. Other hits take the text between the
				// first full-width comma and the last space of dispNameAll; for "A，B C" that is
				// indexOf 1 plus 1 = 2 to lastIndexOf 3, giving "B". The result is written back to
				// citynameZh so the history shows it.
				if ("city".equals(rearshCitys.get(position).flag)) {
					event.mCity = rearshCitys.get(position).dispNameZn;
				} else {
					String dispNameAll = rearshCitys.get(position).dispNameAll;
					event.mCity = dispNameAll.substring(dispNameAll.indexOf("，") + 1, dispNameAll.lastIndexOf(" "));
					rearshCitys.get(position).citynameZh = event.mCity;
				}

				event.mCityCode = rearshCitys.get(position).citycode;

				// regionType "1" (the domestic list's value) maps to city type "0", and anything
				// else maps to "1"; yanzhengCity checks these values.
				if ("1".equals(rearshCitys.get(position).regionType)) {
					event.mCityType = "0";
				} else {
					event.mCityType = "1";
				}

				event.type = type;
				// A rejected pick shows a warning inside yanzhengCity and keeps the screen open,
				// with no history entry and no event.
				if (yanzhengCity(event)) {
					return;
				}

				// History is updated before finishing, so the onStop that follows saves it.
				addHistory(rearshCitys.get(position));
				mEventBus.post(event);

				// 个人中心选择城市回调
				if (!TextUtils.isEmpty(from) && "me_ziliao".equals(from)) {
					SelectZHCityEvent event1 = new SelectZHCityEvent();
					event1.mCity = event.mCity;
					event1.mCountry = rearshCitys.get(position).countrynameZh;
					mEventBus.post(event1);
					mApp.refreshUserInfo();
				}
				mActivity.finish();
			}
		});

		// Each non-empty change sends a request with the whole text as searchKey; clearing the
		// text hides the results, the cancel button and the empty panel.
		sousuo.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence keyword, int arg1, int arg2, int arg3) {
				final String s = keyword.toString();
				if (!TextUtils.isEmpty(s)) {
					cancel.setVisibility(View.VISIBLE);
					chCityList.setVisibility(View.VISIBLE);
					Map<String, String> params = new HashMap<String, String>(10);
					params.put("searchKey", s);
					mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.cityservice.example/airticket3.5/AirTicket/city/searchCity",
							params, new Response.Listener<JSONObject>() {
								@Override
								public void onResponse(JSONObject object) {
									LogUtils.v(object.toString());
									try {
										JPSearchCityResult result = new Gson().fromJson(object.toString(),
												JPSearchCityResult.class);
										// Code 0 means success; any other code only shows the
										// no-result toast and leaves the previous results on
										// screen.
										if (result.code == 0) {
											rearshCitys = new ArrayList<JPCity>();
											for (JPSearchCityResult.DataEntity.CityListEntity cityListEntity : result.getData().getCityList()) {
												JPCity jPCity = new JPCity();
												jPCity.citynameZh = cityListEntity.getDispNameZn();
												jPCity.citynameEn = cityListEntity.getDispNameEn();
												jPCity.citycode = cityListEntity.getCitycode();
												jPCity.regionType = cityListEntity.getRegionType();
												jPCity.flag = cityListEntity.getFlag();
												jPCity.dispNameAll = cityListEntity.getDispNameAll();
												jPCity.countrynameZh = cityListEntity.getCountrynameZh();
												jPCity.dispNameZn = cityListEntity.getDispNameZn();

												rearshCitys.add(jPCity);
											}

											// An empty hit list shows the toast and the empty
											// panel, and an empty adapter is still set below, so
											// older hits disappear.
											if (rearshCitys == null || rearshCitys.size() == 0) {
												ToastUtils.showShort(R.string.non_result_with_keyword);
												chCityListNon.setVisibility(View.VISIBLE);
											} else {
												chCityListNon.setVisibility(View.GONE);
											}
											// A new FindAdapter per response; this local name
											// hides the activity's adapter field, which stays with
											// cityList.
											FindAdapter adapter = new FindAdapter(mActivity);
											adapter.mList = rearshCitys;
											chCityList.setAdapter(adapter);
										} else {
											ToastUtils.showShort(R.string.non_result_with_keyword);
										}

									} catch (Exception e) {
										// Any parse or mapping failure only shows a JSON error
										// toast.
										e.printStackTrace();
										ToastUtils.showShort(R.string.json_error);
									}
								}
							}, new Response.ErrorListener() {
								// Network errors leave the screen unchanged.
								@Override
								public void onErrorResponse(VolleyError arg0) {

								}
							}));

				} else {
					chCityList.setVisibility(View.GONE);
					cancel.setVisibility(View.INVISIBLE);
					chCityListNon.setVisibility(View.GONE);
				}
			}

			@Override
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2, int arg3) {

			}

			@Override
			public void afterTextChanged(Editable arg0) {

			}
		});

	}

	/**
	 * Adapter for search hits; the search response assigns mList directly, and rows reuse
	 * convertView through the ButterKnife-bound ViewHolder.
	 */
	private class FindAdapter extends BaseAdapter {
		public List<JPCity> mList = new ArrayList<JPCity>();
		public Activity mActivity;
		public LayoutInflater mInflater;

		public FindAdapter(Activity activity) {
			mActivity = activity;
			mInflater = LayoutInflater.from(activity);

		}

		@Override
		public int getCount() {
			return mList.size();
		}

		@Override
		public JPCity getItem(int index) {
			return mList.get(index);
		}

		@Override
		public long getItemId(int arg0) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			if (convertView == null) {
				convertView = mInflater.inflate(R.layout.select_ch_city_sraech_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			JPCity jpCity = getItem(position);
			// Only the values "city" and "airport" set an icon here.
			if ("city".equals(jpCity.flag)) {
				holder.flag.setImageResource(R.drawable.city_icon);
			} else if ("airport".equals(jpCity.flag)) {
				holder.flag.setImageResource(R.drawable.airport_icon);
			}
			holder.text.setText(jpCity.dispNameAll);
			holder.countrynameZh.setText(jpCity.countrynameZh);

			return convertView;
		}
	}

	/**
	 * Cancel empties the search box, and the text watcher then hides the results; the tab buttons
	 * reload their tab.
	 */
	@Override
	public void onClick(View arg0) {
		if (cancel == arg0) {
			sousuo.setText("");
		} else if (sousuo == arg0) {
			return;
		} else if (guoneiBtn == arg0) {
			loadGuoNeiCitys();
		} else if (guowaiBtn == arg0) {
			loadGuoWaiCitys();
		}
	}

	/**
	 * Domestic tab, regionType "1". The tab is marked selected before loading, so requestCity can
	 * tell whether its response still matches the visible tab. When offline it shows the network
	 * error state; a non-empty cache is shown at once and the location is looked up again,
	 * otherwise the list is requested.
	 */
	private void loadGuoNeiCitys() {
		guoneiBtn.setSelected(true);
		guowaiBtn.setSelected(false);
		showLoading(0);
		if (NetUtil.isNetworkConnected(mActivity)) {
			if (null != mGuoNeiCitys && mGuoNeiCitys.size() > 0) {
				adapter = new ListAdapter(mActivity, mGuoNeiCitys);
				cityList.setAdapter(adapter);
				showData(1);
				getCurrentCity();
			} else {
				requestCity(0, "1", mGuoNeiCitys);
			}
		} else {
			showNetError(0);
		}
	}

	/**
	 * Overseas tab, regionType "2", with the same caching rules as loadGuoNeiCitys.
	 */
	private void loadGuoWaiCitys() {
		guoneiBtn.setSelected(false);
		guowaiBtn.setSelected(true);
		showLoading(0);
		if (NetUtil.isNetworkConnected(mActivity)) {
			if (null != mGuoWaiCitys && mGuoWaiCitys.size() > 0) {
				adapter = new ListAdapter(mActivity, mGuoWaiCitys);
				cityList.setAdapter(adapter);
				showData(1);
				getCurrentCity();
			} else {
				requestCity(0, "2", mGuoWaiCitys);
			}
		} else {
			showNetError(0);
		}
	}

	@Override
	public void firstRequest(final int state) {

	}

	/**
	 * Fetches hot cities and the lettered cities for regionType and rebuilds citys in place: row 0
	 * location, row 1 history, row 2 hot cities, then one row per city in letter order A to Z.
	 * ListAdapter depends on this order because its view types are fixed by position. A bad code,
	 * a parse failure or a network error shows the error state with a retry that repeats the same
	 * call.
	 */
	private void requestCity(final int state, final String regionType, final List<CityModel> citys) {
		Map<String, String> params = new HashMap<String, String>(10);
		params.put("regionType", regionType);
		mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.cityservice.example/airticket3.5/AirTicket/city/getHotCityList",
				params, new Response.Listener<JSONObject>() {
			@Override
			public void onResponse(JSONObject object) {
				LogUtils.v(object.toString());
				try {
					JPCityResult result = new Gson().fromJson(object.toString(), JPCityResult.class);
					if (result.code == 0) {
						// Filled in place, so the static cache passed by loadGuoNeiCitys or
						// loadGuoWaiCitys holds the result for later visits.
						citys.clear();
						// The location and history rows wrap the activity's own lists, so later
						// changes to those lists show up in the cached rows too.
						citys.add(new CityModel(arrayListLocation, getString(R.string.location_city)));
						citys.add(new CityModel(jPCitySearchHistory, getString(R.string.history_city)));
						ArrayList<JPCity> jpCitys = new ArrayList<JPCity>();
						for (JPCityResult.DataEntity.Entity entity : result.data.hotcityList) {
							JPCity jpCity1 = new JPCity();
							jpCity1.citycode = entity.citycode;
							jpCity1.citynameZh = entity.citynameZh;
							jpCity1.regionType = entity.regionType;
							jpCity1.countrynameZh = entity.countrynameZh;
							jpCitys.add(jpCity1);
						}
						LogUtils.v(jpCitys.toString());
						CityModel cityModel2 = new CityModel(jpCitys, getString(R.string.hot_city));
						citys.add(cityModel2);
						// Each letter's cities become rows whose nameSort is that letter;
						// ListAdapter uses it to start sections and fill alphaIndexer.
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.A) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "A");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}

						for (JPCityResult.DataEntity.Entity entity : result.data.citys.B) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "B");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.C) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "C");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.D) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "D");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.E) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "E");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.F) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "F");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.G) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "G");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.H) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "H");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.I) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "I");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.J) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "J");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.K) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "K");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.L) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "L");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.M) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "M");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.N) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "N");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.O) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "O");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.P) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "P");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.Q) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "Q");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.R) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "R");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.S) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "S");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.T) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "T");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.U) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "U");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.V) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "V");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.W) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "W");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.X) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "X");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.Y) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "Y");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						for (JPCityResult.DataEntity.Entity entity : result.data.citys.Z) {
							CityModel cityModel1 = new CityModel(entity.citynameZh, "Z");
							cityModel1.citycode = entity.citycode;
							cityModel1.countrynameZh = entity.countrynameZh;
							citys.add(cityModel1);
						}
						// If the user switched tabs while this request ran, the list is still
						// filled but the visible list stays as it is; for example, a regionType
						// "2" response while guoneiBtn is selected returns here.
						if (guoneiBtn.isSelected() != "1".equals(regionType)) {
							return;
						}
						// Starts a new location lookup; its response arrives after the adapter
						// below is set, and fills row 0 of that adapter.
						getCurrentCity();
						// 国内/国外改变
						adapter = new ListAdapter(mActivity, citys);
						cityList.setAdapter(adapter);
						showData(1);
					} else {
						ToastUtils.showShort(result.message);
						// The retry reuses the same state, regionType and target list, so a
						// retried load fills the same cache.
						showNetError(state, new View.OnClickListener() {
							@Override
							public void onClick(View v) {
								requestCity(state, regionType, citys);
							}
						});
					}
				} catch (Exception e) {
					e.printStackTrace();
					ToastUtils.showShort(R.string.json_error);
					showNetError(state, new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							requestCity(state, regionType, citys);
						}
					});
				}
			}
		}, new Response.ErrorListener() {
			@Override
			public void onErrorResponse(VolleyError arg0) {
				showNetError(state, new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						requestCity(state, regionType, citys);
					}
				});
			}
		}));

	}

	/**
	 * Adapter for cityList with three row kinds fixed by position. The constructor also rebuilds
	 * the activity-wide alphaIndexer and sections, so each new ListAdapter changes where the index
	 * bar jumps.
	 */
	private class ListAdapter extends BaseAdapter {

		public LayoutInflater inflater;

		public List<CityModel> list;

		public ListAdapter(Context context, List<CityModel> list) {
			inflater = LayoutInflater.from(context);
			this.list = list;

			alphaIndexer = new HashMap<String, Integer>(10);
			sections = new String[list.size()];

			// A position opens a section when its nameSort differs from the previous row's, with "
			// " standing in before row 0; rows A, A, B mark positions 0 and 2. The three special
			// rows get the short labels used on the index bar, so alphaIndexer keys match its
			// letters.
			for (int i = 0; i < list.size(); i++) {
				// 当前汉语拼音首字母
				String currentStr = list.get(i).nameSort;
				// 上一个汉语拼音首字母，如果不存在为" "
				String previewStr = (i - 1) >= 0 ? list.get(i - 1).nameSort : " ";
				if (!previewStr.equals(currentStr)) {
					String name = list.get(i).nameSort;
					if (name.equals(getString(R.string.location_city))) {
						name = getString(R.string.present);
					} else if (name.equals(getString(R.string.history_city))) {
						name = getString(R.string.history);
					} else if (name.equals(getString(R.string.hot_city))) {
						name = getString(R.string.hot);
					}
					alphaIndexer.put(name, i);
					sections[i] = name;
				}
			}
		}

		public void setList(List<CityModel> list) {
			this.list = list;
			this.notifyDataSetChanged();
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

		/**
		 * Type 0 is the location row, type 1 the history and hot-city button grids, and type 2 the
		 * plain city rows.
		 */
		@Override
		public int getViewTypeCount() {
			return 3;
		}

		@Override
		public int getItemViewType(int position) { // 区别VIEw_Type
			if (position == 0) {
				return 0;
			}
			// Positions 1 and 2 are the history and hot rows only because requestCity adds the
			// rows in that order.
			if (position <= 2) {
				return 1;
			}
			return 2;
		}

		@SuppressWarnings("unchecked")
		@Override
		public View getView(final int position, View convertView, ViewGroup parent) {
			ViewHolder holder = null;
			// The location row is inflated fresh on every call and shows one of three panels
			// according to locationState.
			if (getItemViewType(position) == 0) { // 当前位置
				convertView = inflater.inflate(R.layout.jipiao_city_list_item_location, null);
				TextView alpha = (TextView) convertView.findViewById(R.id.alpha);
				RelativeLayout locationCity = (RelativeLayout) convertView.findViewById(R.id.location_city_layout);
				RelativeLayout locationLoading = (RelativeLayout) convertView.findViewById(R.id.location_loading_layout);
				RelativeLayout locationFailled = (RelativeLayout) convertView.findViewById(R.id.location_failed_layout);
				alpha.setText(list.get(position).nameSort);
				List<JPCity> jpList = (List<JPCity>) list.get(position).mObject;

				if (locationState == 0) {
					locationLoading.setVisibility(View.VISIBLE);
					ImageView loading = (ImageView) convertView.findViewById(R.id.loading_anim); // 那种转圈圈动画
					Animation rotate = AnimationUtils.loadAnimation(MyCitySelectActivity.this, R.anim.location_city_circle);
					loading.startAnimation(rotate);
				} else if (locationState == 1) {
					// On failure the whole row becomes a retry: it goes back to loading and asks
					// for the location again.
					convertView.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View v) {
							locationState = 0;
							getCurrentCity();
							adapter.notifyDataSetChanged();
						}
					});
					locationCity.setVisibility(View.GONE);
					locationLoading.setVisibility(View.GONE);
					locationFailled.setVisibility(View.VISIBLE);
				} else {
					locationCity.setVisibility(View.VISIBLE);
					locationLoading.setVisibility(View.GONE);
					locationFailled.setVisibility(View.GONE);
					buttonLoction = (Button) convertView.findViewById(R.id.location_city);
					// The button shows the first located city; tapping it picks index 0 of this
					// row's list through MyOnClickListener.
					if (jpList != null && jpList.size() > 0) {
						buttonLoction.setText(jpList.get(0).citynameZh);
					}
					buttonLoction.setOnClickListener(new MyOnClickListener(0, position));
				}

				return convertView;
			} else if (getItemViewType(position) == 1) {
				// Button-grid rows are inflated fresh on every call, since buttons are added to
				// the new layout each time.
				convertView = inflater.inflate(R.layout.jipiao_city_list_item_hot, null);

				TextView alpha = (TextView) convertView.findViewById(R.id.alpha);
				String currentStr = list.get(position).nameSort;

				String previewStr = (position - 1) >= 0 ? list.get(position - 1).nameSort : " ";
				if (!previewStr.equals(currentStr)) {
					alpha.setVisibility(View.VISIBLE);
					alpha.setText(currentStr);
				} else {
					alpha.setVisibility(View.GONE);
				}
				final List<JPCity> jpList = (List<JPCity>) list.get(position).mObject;

				// An empty history or hot list collapses the row to a hidden 1 by 1 view instead
				// of removing it, so positions stay fixed.
				if (jpList.size() == 0) {
					convertView.setVisibility(View.GONE);
					convertView.setLayoutParams(new AbsListView.LayoutParams(1, 1));
					return convertView;
				}

				// Buttons are laid out three per line and the count rounds up: 7 cities give 7 / 3
				// = 2 plus 1 = 3 lines, and the last line has one filled button.
				int count = jpList.size() / 3 + (jpList.size() % 3 == 0 ? 0 : 1);

				for (int i = 0; i < count; i++) {

					View hotCityItem = View.inflate(parent.getContext(), R.layout.item_jipiao_hot_city, null);
					Button[] hotCityBtns = new Button[] { (Button) hotCityItem.findViewById(R.id.hotCity0),
							(Button) hotCityItem.findViewById(R.id.hotCity1), (Button) hotCityItem.findViewById(R.id.hotCity2) };

					for (int j = 0; j < hotCityBtns.length; j++) {

						int index = (3 * i) + j;
						// Slots past the end of the list in the last line are left as inflated.
						if (index >= jpList.size()) {
							break;
						}
						hotCityBtns[j].setText(jpList.get(index).citynameZh);
						if (mcity.equals(hotCityBtns[j].getText().toString())) {
							hotCityBtns[j].setSelected(true);
						} else {
							hotCityBtns[j].setSelected(false);
						}
						// The listener gets the index in this row's city list and the row
						// position, so it can find the city again through adapter.list.
						hotCityBtns[j].setOnClickListener(new MyOnClickListener(index, position));
						hotCityBtns[j].setVisibility(View.VISIBLE);
					}
					((LinearLayout) convertView).addView(hotCityItem);
					((LinearLayout.LayoutParams) hotCityItem.getLayoutParams()).setMargins(0, 0, ScreenUtils.dpToPxInt(mActivity, 16.0F), 0);
				}

				return convertView;
			} else {
				// Plain city rows reuse convertView with the adapter's inner ViewHolder; view type
				// 2 keeps recycled views to this layout.
				if (convertView == null) {
					holder = new ViewHolder();
					convertView = inflater.inflate(R.layout.me_city_list_item, null);
					holder.alpha = (TextView) convertView.findViewById(R.id.alpha);
					holder.name = (TextView) convertView.findViewById(R.id.name);
					holder.dingwei_txt = (TextView) convertView.findViewById(R.id.dingwei_txt);
					convertView.setTag(holder);
				} else {
					holder = (ViewHolder) convertView.getTag();
				}
				// For these rows mObject is read as the city name string that requestCity stored.
				holder.name.setText((String) list.get(position).mObject);
				holder.dingwei_txt.setVisibility(View.GONE);
				if (mcity.equals(holder.name.getText().toString())) {
					holder.name.setSelected(true);
				} else {
					holder.name.setSelected(false);
				}
				String currentStr = list.get(position).nameSort;

				String previewStr = (position - 1) >= 0 ? list.get(position - 1).nameSort : " ";
				// A letter header shows only on the first row of a section, and position 0 never
				// shows one here.
				if (!previewStr.equals(currentStr) && position != 0) {
					holder.alpha.setVisibility(View.VISIBLE);
					holder.alpha.setText(currentStr);
				} else {
					holder.alpha.setVisibility(View.GONE);
				}

				convertView.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						try {
							JpSelectCityEvent event = new JpSelectCityEvent();
							event.mCity = (String) list.get(position).mObject;
							event.type = type;

							event.mCityCode = list.get(position).citycode;
							// The city type comes from the selected tab, not from the row: the
							// domestic tab gives "0" and the overseas tab "1".
							if (guoneiBtn.isSelected()) {
								event.mCityType = "0";
							} else {
								event.mCityType = "1";
							}
							if (yanzhengCity(event)) {
								return;
							}

							// History stores the code and name from the list row, with the city type.
							JPCity historyCity = new JPCity(event.mCityCode, event.mCity);
							historyCity.cityType = event.mCityType;
							addHistory(historyCity);
							mEventBus.post(event);

							// 个人中心选择城市回调
							if (!TextUtils.isEmpty(from) && "me_ziliao".equals(from)) {
								SelectZHCityEvent event1 = new SelectZHCityEvent();
								event1.mCity = event.mCity;
								event1.mCountry = list.get(position).countrynameZh;
								mApp.refreshUserInfo();
								mEventBus.post(event1);
							}
							mActivity.finish();
						} catch (Exception e) {
							e.printStackTrace();
						}
					}
				});
			}

			return convertView;
		}

		class ViewHolder {
			TextView alpha;
			TextView name;
			TextView dingwei_txt;
		}
	}

	/**
	 * Sets the index bar letters, whose special labels must equal the names ListAdapter puts into
	 * alphaIndexer, and attaches the current adapter.
	 */
	private void initListView() {
		alphaIndexer = new HashMap<String, Integer>(10);
		inflater = LayoutInflater.from(mActivity);
		String[] b = { "#", getString(R.string.present), getString(R.string.history), getString(R.string.hot), "A", "B", "C", "D", "E", "F", "G",
				"H", "I", "J", "K", "L", "M", "N", "O", "P", "Q", "R", "S", "T", "U", "V", "W", "X", "Y", "Z" };
		cityLetterListView.setLetters(b);
		cityLetterListView.setOnTouchingLetterChangedListener(new LetterListViewListener());
		overlayThread = new OverlayThread();
		overlay.setVisibility(View.GONE);
		cityList.setAdapter(adapter);
	}

	/**
	 * Touching a letter that has no section in the list, such as "#", does nothing.
	 */
	private class LetterListViewListener implements OnTouchingLetterChangedListener {

		@Override
		public void onTouchingLetterChanged(final String s) {
			if (alphaIndexer.get(s) != null) {
				int position = alphaIndexer.get(s);
				cityList.setSelection(position);
				zimuType.setText(sections[position]);
				overlay.setVisibility(View.VISIBLE);
				// Removing the pending hide first restarts the timer each time a new letter is
				// touched.
				handler.removeCallbacks(overlayThread);
				// 延迟1.5秒后执行，让overlay为不可见
				handler.postDelayed(overlayThread, 1500);
			}

		}

	}

	/** 设置overlay不可见 */
	private class OverlayThread implements Runnable {

		@Override
		public void run() {
			overlay.setVisibility(View.GONE);
		}

	}

	/**
	 * Both histories are saved on every stop, so a pick made just before finish is kept.
	 */
	@Override
	public void onStop() {
		String jPStartCitySearchHistoryString = new Gson().toJson(jPStartCitySearchHistory);
		String jPArriveCitySearchHistoryString = new Gson().toJson(jPArriveCitySearchHistory);
		LogUtils.v(jPArriveCitySearchHistoryString);
		SPUtils.getInstance().put(STRATCITYHISTORY, jPStartCitySearchHistoryString);
		SPUtils.getInstance().put(ARRIVECITYHISTORY, jPArriveCitySearchHistoryString);
		super.onStop();
	}

	// 加入历史城市
	public void addHistory(JPCity jPCity) {

		// Moves the city to the front of the current mode's history, drops an older entry with the
		// same citycode and trims the list to three. For example, [A,B,C] plus B gives [B,A,C],
		// and plus D gives [D,A,B,C], trimmed to [D,A,B].
		if (type.equals("0")) {
			for (int i = 0; i < jPStartCitySearchHistory.size(); i++) {
				if (jPStartCitySearchHistory.get(i).citycode.equals(jPCity.citycode)) {
					jPStartCitySearchHistory.remove(i);
					break;
				}
			}
			jPStartCitySearchHistory.addFirst(jPCity);
			if (jPStartCitySearchHistory.size() > 3) {
				jPStartCitySearchHistory.removeLast();
			}
		} else {
			for (int i = 0; i < jPArriveCitySearchHistory.size(); i++) {
				if (jPArriveCitySearchHistory.get(i).citycode.equals(jPCity.citycode)) {
					jPArriveCitySearchHistory.remove(i);
					break;
				}
			}
			jPArriveCitySearchHistory.addFirst(jPCity);
			if (jPArriveCitySearchHistory.size() > 3) {
				jPArriveCitySearchHistory.removeLast();
			}
		}
	}

	/**
	 * Click handler for the location and history/hot-city buttons: postion is the index in the
	 * row's city list, and position is the row in adapter.list.
	 */
	class MyOnClickListener implements View.OnClickListener {

		int postion;
		int position;

		public MyOnClickListener(int Postion, int Position) {
			this.postion = Postion;
			this.position = Position;
		}

		@SuppressWarnings("unchecked")
		@Override
		public void onClick(View arg0) {
			try {
				JpSelectCityEvent event = new JpSelectCityEvent();
				List<JPCity> jpList = (List<JPCity>) adapter.list.get(position).mObject;
				LogUtils.v(jpList.toString());
				event.type = type;

				event.mCity = jpList.get(postion).citynameZh;
				event.mCityCode = jpList.get(postion).citycode;
				// Cities from the server carry regionType and map as search hits do; history
				// entries saved from plain rows have no regionType and carry cityType instead.
				if (!TextUtils.isEmpty(jpList.get(postion).regionType)) {
					if ("1".equals(jpList.get(postion).regionType)) {
						event.mCityType = "0";
					} else {
						event.mCityType = "1";
					}
				} else if (!TextUtils.isEmpty(jpList.get(postion).cityType)) {
					event.mCityType = jpList.get(postion).cityType;
				}

				if (yanzhengCity(event)) {
					return;
				}

				addHistory(jpList.get(postion));
				mEventBus.post(event);

				// 个人中心选择城市回调
				if (!TextUtils.isEmpty(from) && "me_ziliao".equals(from)) {
					SelectZHCityEvent event1 = new SelectZHCityEvent();
					event1.mCity = event.mCity;
					event1.mCountry = jpList.get(postion).countrynameZh;
					mEventBus.post(event1);
					mApp.refreshUserInfo();
				}

				mActivity.finish();
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	}

	/**
	 * Returns true and shows a warning when the pick would make both ends type "0": a departure
	 * pick of type "0" while endCityType is "0", or an arrival pick of type "0" while
	 * startCityType is "0". The stored values default to "0" for start and "1" for end, and any
	 * exception counts as allowed.
	 */
	private boolean yanzhengCity(JpSelectCityEvent event) {
		try {
			String startJson = SPUtils.getInstance().getString("startCityType", "0");
			String arriveJson = SPUtils.getInstance().getString("endCityType", "1");
			LogUtils.v("mEvent.mCityType=" + event.mCityType + " startCityType=" + startJson
					+ " endCityType=" + arriveJson + "  mEvent.type" + event.type);
			if ((event.mCityType.equals("0") && arriveJson.equals("0") && event.type.equals("0"))
					|| (event.mCityType.equals("0") && startJson.equals("0") && event.type.equals("1"))) {
				new WarnDialog(mActivity, getString(R.string.jpcity_select_hint)).show();
				return true;
			}
		} catch (Exception e) {
			e.printStackTrace();
		}

		return false;

	}

	@Override
	public void onPause() {
		super.onPause();

	}

	@Override
	public String getTitleString() {
		return null;
	}

	@Override
	public void onEventMainThread(IEvent event) {
		super.onEventMainThread(event);

	}

	/**
	 * Marks the location row as loading, then asks the server for the city at AppConfig2.latLng.
	 * On success the located city replaces the contents of row 0's list, and locationState becomes
	 * 2, or 1 if the name is empty. Any failure sets 1, so the row offers a retry. Row 0 of the
	 * current adapter must be the location row.
	 */
	public void getCurrentCity() {
		locationState = 0;
		adapter.notifyDataSetChanged();
		Map<String, String> params = new HashMap<String, String>(10);
		params.put("latlng", AppConfig2.latLng);
		mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.cityservice.example/airticket3.5/AirTicket/city/locationMapInfo", params,
				new Response.Listener<JSONObject>() {
					@Override
					public void onResponse(JSONObject object) {
						LogUtils.v(object.toString());
						try {
							LocationMapInfoResult result = new Gson().fromJson(object.toString(), LocationMapInfoResult.class);
							if (result.code == 0) {
								LocationMapInfoResult.DataEntity dataEntity = result.data;
								JPCity jPCity = new JPCity();

								jPCity.citycode = dataEntity.citycode;
								// The English name is stored in citynameZh when MyConstants.isZh
								// is false, because the rows only read that field.
								if (MyConstants.isZh) {
									jPCity.citynameZh = dataEntity.citynameZh;
								} else {
									jPCity.citynameZh = dataEntity.citynameEn;
								}
								jPCity.regionType = dataEntity.regionType;

								// Refilling the existing list in place also updates any cached
								// city list that wraps the same object.
								List<JPCity> jpList = (List<JPCity>) adapter.list.get(0).mObject;
								jpList.clear();
								jpList.add(jPCity);
								locationState = 2;
								if (TextUtils.isEmpty(jPCity.citynameZh)) {
									locationState = 1;
								}
								adapter.notifyDataSetChanged();

							} else {
								locationState = 1;
								adapter.notifyDataSetChanged();
							}
						} catch (Exception e) {
							e.printStackTrace();
							locationState = 1;
							adapter.notifyDataSetChanged();
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError arg0) {
						locationState = 1;
						adapter.notifyDataSetChanged();
					}
				}));

	}
}
