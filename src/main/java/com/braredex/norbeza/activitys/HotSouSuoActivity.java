/*
 * Shows popular cities and schools for the current country in two lists, and lets the user search
 * both by keyword. firstRequest loads the popular items into both adapters and keeps the result in
 * mResult. Typing in the edit box queries the search endpoint and swaps the adapters' lists, and
 * emptying the box puts the popular lists back from mResult. What a tap on an entry does depends
 * on the "type" extra: with "3" it stores a listing query in the application's find_params and
 * opens the listing screen, otherwise it posts a city or school event on the event bus and closes.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.HotCityEvent;
import com.braredex.norbeza.events.HotSchoolEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.PopBuyEvent;
import com.braredex.norbeza.events.SelectCityEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.HotCitySchoolResult;
import com.braredex.norbeza.model.HotCitySchoolSearchResult;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.HotSchool;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class HotSouSuoActivity extends BaseActivity implements View.OnClickListener {

	private TextView more;
	private EditText mClearEditText;
	private TextView cancel;
	private ListView hot_city_list;
	private ListView hot_school_list;

	/**
	 * Read from the "type" intent extra in initData. The value "3" sends item taps and the more
	 * button down the apartment-listing path; any other value uses the event and selection path.
	 */
	private String type;

	private MyCityAdapter city_adapter;
	private MySchoolAdapter school_adapter;

	private ZZFrameLayout mZZFrameLayout;

	/**
	 * Last successful popular-items result, loaded back into the adapters whenever the search box
	 * becomes empty.
	 */
	private HotCitySchoolResult mResult;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_buy_sousuo);
		// The adapters that the popular-items response fills are created in initView, so they must
		// exist before that response arrives.
		CheckFirstRequest(FIRST);
	}
	

	/**
	 * Formats a date to minute precision with the pattern yyyy-MM-dd HH:mm. A new formatter is
	 * built on each call, so no formatter instance is shared between callers.
	 */
	public static String getTime(Date date) {
		SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd HH:mm");
		return format.format(date);
	}

	@Override
	public void initData() {
		Intent mIntent = getIntent();
		if (mIntent != null) {
			type = mIntent.getStringExtra("type");
		}
		mMiddleView.setText("热门搜索");
	}

	@Override
	public void firstRequest(final int mState) {
		
		Map<String, String> params = new HashMap<String, String>();
		// Popular items are scoped to the country id held on the application object, with a page
		// size of 10.
		params.put("cid", mApplication.country_id);
		params.put("pageSize", "10");

		MyJsonObjectRequest jsonObjectRequest = new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Region/popularItem", params, new Response.Listener<JSONObject>() {

			@Override
			public void onResponse(JSONObject response) {
				String json = response.toString();
				MMLog.v(json);
				try {
					// Stored in the field only after the code check, so only a successful result
					// feeds the empty-text restore path.
					HotCitySchoolResult result = new Gson().fromJson(response.toString(), HotCitySchoolResult.class);
					// A non-zero code only dismisses the dialog: the lists keep what they already
					// showed, and mResult keeps any earlier value.
					if (result.code == 0) {
						mResult = result;
						initAdapter(mResult);
						cancelDialog();
					} else {
						cancelDialog();
					}
				} catch (Exception e) {
					ToastFactory.showToast(mContext, "json解析错误");
					cancelDialog();
				}
			}
		}, new Response.ErrorListener() {

			@Override
			public void onErrorResponse(VolleyError error) {
				// A network failure goes to showNetError with the same state this request was
				// started with, instead of cancelDialog.
				showNetError(mState);
			}
		});
		mApplication.addToRequestQueue(jsonObjectRequest);
	}

	private void initAdapter(HotCitySchoolResult mResult) {
		// Cities are assigned by reference. Schools become a new List<HotSchool> by writing
		// hotSchools to JSON and reading it back with a TypeToken.
		city_adapter.mCities = mResult.data.hotCities;
		school_adapter.mSchools = new Gson().fromJson(new Gson().toJson(mResult.data.hotSchools), new com.google.gson.reflect.TypeToken<List<HotSchool>>() {}.getType());
		city_adapter.notifyDataSetChanged();
		school_adapter.notifyDataSetChanged();
		// Each list hides itself when it has no rows. For example, a result with 3 cities and 0
		// schools shows only the city list.
		hot_city_list.setVisibility(hot_city_list.getCount() > 0 ? View.VISIBLE : View.GONE);
		hot_school_list.setVisibility(hot_school_list.getCount() > 0 ? View.VISIBLE : View.GONE);
		showData(1);
	}

	@Override
	public void initView() {
		mZZFrameLayout = (ZZFrameLayout) findViewById(R.id.zzFrameLayout);
		more = (TextView) findViewById(R.id.more);
		more.setOnClickListener(this);

		cancel = (TextView) findViewById(R.id.cancel);
		cancel.setOnClickListener(this);

		mClearEditText = (EditText) findViewById(R.id.city_in);
		mClearEditText.setOnClickListener(this);

		hot_city_list = (ListView) findViewById(R.id.hot_city_list);
		city_adapter = new MyCityAdapter(this);
		hot_city_list.setAdapter(city_adapter);
		hot_city_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {

				// With type "3", this builds a listing query for the tapped city's rid (typeId 3,
				// sortType 0, cursor 0, pageSize 12). It hands the query over through the
				// application's find_params field and opens the listing screen, and this screen
				// stays open. Otherwise the city goes to subscribers as a HotCityEvent and this
				// screen closes.
				if (type.equals("3")) {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("typeId", "3");
					params.put("sortType", "0");
					params.put("rid", city_adapter.getItem(position).rid);
					params.put("cursor", "0");
					params.put("pageSize", "12");
					mApplication.find_params=params;
					Intent intent = new Intent(mContext, Buy_Rent_LiuXueListActivity.class);
					intent.putExtra("type", type);
					startActivity(intent);
				} else {
					HotCityEvent mEvent = new HotCityEvent();
					mEvent.mHotCity = city_adapter.getItem(position);
					mEventBus.post(mEvent);
					HotSouSuoActivity.this.finish();
				}
				
			}
		});

		hot_school_list = (ListView) findViewById(R.id.hot_school_list);
		school_adapter = new MySchoolAdapter(this);
		hot_school_list.setAdapter(school_adapter);
		hot_school_list.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				if (type.equals("3")) {
					HashMap<String, String> params = new HashMap<String, String>();
					params.put("typeId", "3");
					params.put("sortType", "0");
					// Same flow as the city list, but the query filters on the school's id under
					// the key schoolId instead of rid.
					params.put("schoolId", school_adapter.getItem(position).id);
					params.put("cursor", "0");
					params.put("pageSize", "12");
					mApplication.find_params=params;
					Intent intent = new Intent(mContext, Buy_Rent_LiuXueListActivity.class);
					intent.putExtra("type", type);
					startActivity(intent);
				} else {
					HotSchoolEvent mEvent = new HotSchoolEvent();
					mEvent.mSchool = school_adapter.getItem(position);
					mEventBus.post(mEvent);
					HotSouSuoActivity.this.finish();
				}
				
			}
		});

		mClearEditText.addTextChangedListener(new TextWatcher() {

			@Override
			public void onTextChanged(CharSequence s, int start, int before, int count) {

				// Runs on every edit, so each change that leaves non-empty text queues its own
				// search request; earlier requests are not cancelled.
				final String keyword = s.toString();

				if (!TextUtils.isEmpty(keyword)) {
					Map<String, String> params = new HashMap<String, String>();
					params.put("keyword", keyword);

					mApplication.addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Region/search", params, new Response.Listener<JSONObject>() {

						@Override
						public void onResponse(JSONObject response) {
							// Drops replies for outdated text. Typing "a" and then "ab" queues two
							// searches; if the "a" reply lands while the box reads "ab", it is
							// ignored, so a late reply cannot overwrite results for the current
							// text.
							if (!keyword.equals(mClearEditText.getText().toString())) {
								return;
							}
							MMLog.v(response.toString());
							try {
								HotCitySchoolSearchResult mResult = new Gson().fromJson(response.toString(), HotCitySchoolSearchResult.class);
								if (mResult.code == 0) {
									// Search results replace the adapters' lists without touching
									// mResult, so emptying the box can still restore the popular
									// lists.
									city_adapter.mCities = mResult.data.city;
									school_adapter.mSchools = mResult.data.school;
									city_adapter.notifyDataSetChanged();
									school_adapter.notifyDataSetChanged();
									hot_city_list.setVisibility(hot_city_list.getCount() > 0 ? View.VISIBLE : View.GONE);
									hot_school_list.setVisibility(hot_school_list.getCount() > 0 ? View.VISIBLE : View.GONE);
								} else {
									ToastFactory.showToast(mContext, "失败");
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
				} else {
					// Stays null until the first successful popular-items response, so the
					// lists stay as they are.
					if (mResult != null) {
						initAdapter(mResult);
					}
				}
			}

			@Override
			public void beforeTextChanged(CharSequence s, int start, int count, int after) {

			}

			@Override
			public void afterTextChanged(Editable s) {

			}
		});
	}

	private class MyCityAdapter extends BaseAdapter {

		public List<City> mCities = new ArrayList<City>();

		private LayoutInflater mInflater;
		private Context mContext;

		public MyCityAdapter(Context mContext) {
			this.mContext = mContext;
			mInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			// The row count comes straight from mCities, so replacing that list must be followed
			// by notifyDataSetChanged, as both update paths do.
			return mCities.size();
		}

		@Override
		public City getItem(int position) {
			return mCities.get(position);
		}

		@Override
		public long getItemId(int position) {
			return 0;
		}

		@Override
		public View getView(int position, View convertView, ViewGroup parent) {
			ViewHolder holder;
			// A row is inflated only when no recycled view is offered, and its two TextViews are
			// cached in a ViewHolder stored as the view's tag. Recycled rows reuse that holder.
			if (convertView == null) {
				holder = new ViewHolder();
				convertView = mInflater.inflate(R.layout.buy_hotfind_item, null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.tag = (TextView) convertView.findViewById(R.id.tag);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			City mHotCity = getItem(position);
			{
				StringBuffer name = new StringBuffer();
				// The name line joins the Chinese city, state and country with commas.
				name.append(mHotCity.chinesecity).append(",");
				name.append(mHotCity.chinesestate).append(",");
				name.append(mHotCity.chinesecountry);
				if (!TextUtils.isEmpty(name.toString())) {
					holder.name.setText(name.toString());
				}
			}
			{
				StringBuffer content = new StringBuffer();
				content.append(mHotCity.englishcity).append(",");
				content.append(mHotCity.englishstate).append(",");
				content.append(mHotCity.englishcountry);
				// The English line is shown only when all three English parts are non-empty. If
				// any part is missing the tag view is hidden, so a recycled row does not show the
				// previous row's English text.
				if (TextUtils.isEmpty(mHotCity.englishcity) || TextUtils.isEmpty(mHotCity.englishstate) || TextUtils.isEmpty(mHotCity.englishcountry)) {
					holder.tag.setVisibility(View.GONE);
				} else {
					holder.tag.setVisibility(View.VISIBLE);
					holder.tag.setText(content.toString());
				}
			}
			return convertView;
		}

	}

	private class MySchoolAdapter extends BaseAdapter {

		public List<HotSchool> mSchools = new ArrayList<HotSchool>();

		private LayoutInflater mInflater;
		private Context mContext;

		public MySchoolAdapter(Context mContext) {
			this.mContext = mContext;
			mInflater = LayoutInflater.from(mContext);
		}

		@Override
		public int getCount() {
			return mSchools.size();
		}

		@Override
		public HotSchool getItem(int position) {
			return mSchools.get(position);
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
				convertView = mInflater.inflate(R.layout.buy_hotfind_item, null);
				holder.name = (TextView) convertView.findViewById(R.id.name);
				holder.tag = (TextView) convertView.findViewById(R.id.tag);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}
			HotSchool mHotSchool = getItem(position);

			if (!TextUtils.isEmpty(mHotSchool.chinesename)) {
				holder.name.setText(mHotSchool.chinesename);
			}
			// The English name is hidden when it equals the literal text "null" and shown
			// otherwise.
			if (mHotSchool.englishname.equals("null")) {
				holder.tag.setVisibility(View.GONE);
			} else {
				holder.tag.setVisibility(View.VISIBLE);
				holder.tag.setText(mHotSchool.englishname);
			}
			return convertView;
		}

	}

	/**
	 * Shared by both adapters, since both inflate buy_hotfind_item with the same name and tag
	 * views.
	 */
	private class ViewHolder {
		public TextView name;
		public TextView tag;
	}

	@Override
	public void onEventMainThread(IEvent mEvent) {
		super.onEventMainThread(mEvent);
		if (mEvent instanceof PopBuyEvent) {

		} else if (mEvent instanceof SelectCityEvent) {
			// A SelectCityEvent arriving on the bus closes this screen.
			HotSouSuoActivity.this.finish();
		}
	}

	@Override
	public void onClick(View v) {
		if (more == v) {
			// Both branches open SelectCityAndSchoolActivity for the current country with type
			// "5"; type "3" also passes to="3".
			if (type.equals("3")) {
				Intent mIntent = new Intent(mContext, SelectCityAndSchoolActivity.class);
				mIntent.putExtra("rid", mApplication.country_id);
				mIntent.putExtra("type", "5");
				mIntent.putExtra("to", "3");
				startActivity(mIntent);
			} else {
				Intent mIntent = new Intent(mContext, SelectCityAndSchoolActivity.class);
				mIntent.putExtra("rid", mApplication.country_id);
				mIntent.putExtra("type", "5");
				startActivity(mIntent);
			}
		} else if (cancel == v) {
			// Clearing the text triggers the watcher's empty branch, which restores the popular
			// lists from mResult when one has loaded.
			mClearEditText.setText("");
		}
	}
}
