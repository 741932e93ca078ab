/*
 * Shows a flight-ticket filter screen with four tabs; their options come partly from fixed lists
 * and partly from a carrier list fetched from the server. initData reads the search conditions,
 * the filter kind and a ShaiXuanBean from the launching intent. firstRequest posts the route and
 * dates, fills the option lists data1 to data4 (data3_id holds the carrier codes), then opens the
 * first tab. Tapping a tab calls clickMenu to highlight it and initList to point the shared
 * ListAdapter at that tab's list. Row taps edit the five maps of the ShaiXuanBean in place, and
 * the search button posts that same bean in a ShaiXuanEvent and closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.ShaiXuanEvent;
import com.braredex.norbeza.https.CustomRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.JPCarrierListResult;
import com.braredex.norbeza.model.bean.ShaiXuanBean;
import com.braredex.norbeza.model.bean.TiaoJian;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

public class JiPiaoShaiXuanActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Carrier entries from the last successful response; data3 and data3_id are built from this
	 * list in the same order.
	 */
	private List<JPCarrierListResult.DataEntity> data;

	@Bind(R.id.leftBtn1)
	Button leftBtn1;
	@Bind(R.id.bar)
	RelativeLayout bar;
	@Bind(R.id.clear_btn)
	Button clearBtn;
	@Bind(R.id.sousuo)
	Button sousuo;
	@Bind(R.id.relativeLayout4)
	LinearLayout relativeLayout4;
	@Bind(R.id.imageView11)
	ImageView imageView11;
	@Bind(R.id.textView11)
	TextView textView11;
	@Bind(R.id.jimenu1)
	RelativeLayout jimenu1;
	@Bind(R.id.imageView22)
	ImageView imageView22;
	@Bind(R.id.textView22)
	TextView textView22;
	@Bind(R.id.jimenu2)
	RelativeLayout jimenu2;
	@Bind(R.id.imageView33)
	ImageView imageView33;
	@Bind(R.id.textView33)
	TextView textView33;
	@Bind(R.id.jimenu3)
	RelativeLayout jimenu3;
	@Bind(R.id.imageView44)
	ImageView imageView44;
	@Bind(R.id.textView44)
	TextView textView44;
	@Bind(R.id.jimenu4)
	RelativeLayout jimenu4;
	@Bind(R.id.textView51)
	TextView textView51;
	@Bind(R.id.mList3)
	ListView mList;

	/**
	 * Static, so the last filter kind outlives this activity; initData compares the incoming kind
	 * against it to decide whether the saved selections still apply.
	 */
	private static String type = "";// 0:单程，1：往返

	private ListAdapter adapter;

	/**
	 * Option lists per tab: data1 for MENU1, data2 for MENU2, data3 for MENU3 and data4 for MENU4.
	 * They stay null until firstRequest succeeds, and getCount treats a null list as empty, so a
	 * tab tapped before the response arrives shows no rows.
	 */
	private List<String> data1;
	private List<String> data2;
	private List<String> data3;
	/**
	 * Carrier codes parallel to data3: index i in both lists refers to the same carrier, and index
	 * 0 holds the placeholder for the 'no limit' row.
	 */
	private List<String> data3_id;
	private List<String> data4;

	private TiaoJian tiaoJian;
	private JPCarrierListResult mJPCarrierListResult;
	/**
	 * Holds the selected options as five maps keyed by row position; it arrives from the intent,
	 * is edited in place, and is sent back in the event.
	 */
	private ShaiXuanBean mShaiXuanBean;

	/**
	 * 0-based menu ids that ListAdapter.menu_type is compared against. clickMenu takes 1-based tab
	 * numbers instead, so tab 1 pairs with MENU1 (0).
	 */
	private static final int MENU1 = 0;
	private static final int MENU2 = 1;
	private static final int MENU3 = 2;
	private static final int MENU4 = 3;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_jipiao_shaixuan);
		ButterKnife.bind(this);

		// All tabs and buttons share onClick, which tells them apart by object identity.
		jimenu1.setOnClickListener(this);
		jimenu2.setOnClickListener(this);
		jimenu3.setOnClickListener(this);
		jimenu4.setOnClickListener(this);
		leftBtn1.setOnClickListener(this);
		clearBtn.setOnClickListener(this);
		sousuo.setOnClickListener(this);

		leftBtn1.setText("筛选");

		adapter = new ListAdapter(mContext);
		mList.setAdapter(adapter);
		mList.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position,
					long id) {
			}
		});

		CheckFirstRequest(FIRST);
	}

	@Override
	public void initData() {
		// The launching intent must carry all three extras: mType is dereferenced just below, and
		// tiaoJian and mShaiXuanBean are used by firstRequest and getView.
		String mType = getIntent().getStringExtra("object");
		tiaoJian = getIntent().getParcelableExtra(
				"object1");
		mShaiXuanBean = getIntent().getParcelableExtra(
				"object2");

		// Switching between the two filter kinds empties every saved selection, since row
		// positions in the time tab map to different maps for each kind (5 rows versus 10).
		// Staying on the same kind keeps the bean's selections.
		if (!mType.equals(type)) {
			clearHashMap();
		}
		type = mType;
	}

	@Override
	public void initView() {
	}

	@Override
	public void firstRequest(final int mState) {
		// Relies on tiaoJian from initData. The city codes are always sent and each date only when
		// present, with dashes stripped, so a yyyy-MM-dd value goes out as yyyyMMdd.
		Map<String, String> params = new HashMap<String, String>();

		String urlString = MyConstants.kAirTicketAirCompanyListUrl;
		params.put("fromCity", tiaoJian.startCityCode);
		params.put("toCity", tiaoJian.endCityCode);

		if (!TextUtils.isEmpty(tiaoJian.goTime)) {
			String fromDate = tiaoJian.goTime.replace("-", "");
			params.put("fromDate", fromDate);
		}
		// The return date is sent only when jpType is "1"; for any other jpType it is left out
		// even when comeTime is set.
		if (!TextUtils.isEmpty(tiaoJian.comeTime)
				&& tiaoJian.jpType.equals("1")) {
			String retDate = tiaoJian.comeTime.replace("-", "");
			params.put("retDate", retDate);
		}
		mApplication.addToRequestQueue(new CustomRequest(Request.Method.POST,
				urlString, params, new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {
						MMLog.v(response.toString());
						try {
							mJPCarrierListResult = JPCarrierListResult
									.objectFromData(response.toString());
							// A code of 0 means success; any other code shows the server message
							// and the error state.
							if (mJPCarrierListResult.code == 0) {
								data = mJPCarrierListResult.data;
								data1 = new ArrayList<String>();
								data1.add("不限");
								data1.add("只看直飞");
								data2 = new ArrayList<String>();
								data2.add("不限");
								data2.add("只看留学生票");
								data3 = new ArrayList<String>();
								data3_id = new ArrayList<String>();
								// Both lists start with the same placeholder so one row position
								// indexes data3 and data3_id alike; with two carriers, position 2
								// maps to the second carrier's code.
								data3.add("不限");
								data3_id.add("不限");
								for (JPCarrierListResult.DataEntity entity : data) {
									data3.add(entity.carrierZh);
									data3_id.add(entity.carrier);
								}

								// Type "0" gets one block of five time ranges; any other type gets
								// two identical blocks of five. getView splits the two blocks,
								// rows 0-4 and rows 5-9, between mHashMap4 and mHashMap5 only when
								// type is "1".
								if (type.equals("0")) {
									data4 = new ArrayList<String>();
									data4.add("不限");
									data4.add("上午  (06:00-11:59)");
									data4.add("中午  (12:00-12:59)");
									data4.add("下午  (13:00-17:59)");
									data4.add("晚午  (18:00-05:59)");
								} else {
									data4 = new ArrayList<String>();
									data4.add("不限");
									data4.add("上午  (06:00-11:59)");
									data4.add("中午  (12:00-12:59)");
									data4.add("下午  (13:00-17:59)");
									data4.add("晚午  (18:00-05:59)");
									data4.add("不限");
									data4.add("上午  (06:00-11:59)");
									data4.add("中午  (12:00-12:59)");
									data4.add("下午  (13:00-17:59)");
									data4.add("晚午  (18:00-05:59)");
								}

								// Tab highlight and list contents are set together here and in
								// onClick, so the highlighted tab matches the adapter's menu_type.
								clickMenu(1);
								initList(data1, MENU1);
								showData(1);
							} else {
								ToastFactory.showToast(mContext,
										mJPCarrierListResult.message);
								showNetError(mState);
							}
						} catch (Exception e) {
							ToastFactory.showToast(mContext, urlString
									+ "json解析错误");
							showNetError(mState);
						}
					}
				}, new Response.ErrorListener() {
					@Override
					public void onErrorResponse(VolleyError error) {
						// Network failures skip parsing and leave the option lists as they were.
						ToastFactory.showToast(mContext, "网络异常");
						showNetError(mState);
					}
				}));
	}

	@Override
	public void onClick(View v) {
		if (v == leftBtn1) {
			finish();
		} else if (v == jimenu1) {
			clickMenu(1);
			initList(data1, MENU1);
		} else if (v == jimenu2) {
			clickMenu(2);
			initList(data2, MENU2);
		} else if (v == jimenu3) {
			clickMenu(3);
			initList(data3, MENU3);
		} else if (v == jimenu4) {
			clickMenu(4);
			initList(data4, MENU4);
		} else if (v == clearBtn) {
			// Empties all five maps and redraws the current tab, so its 'no limit' row shows as
			// checked again (rows 0 and 5 in the two-block time list).
			clearHashMap();
			adapter.notifyDataSetChanged();
		} else if (v == sousuo) {
			// The bean is the same object the rows edited, so the event carries every selection
			// made on this screen; finish follows, so the screen closes right after posting.
			ShaiXuanEvent event = new ShaiXuanEvent();
			event.mShaiXuanBean = mShaiXuanBean;
			mEventBus.post(event);
			finish();
		}
	}

	private void clearHashMap() {
		mShaiXuanBean.mHashMap1.clear();
		mShaiXuanBean.mHashMap2.clear();
		mShaiXuanBean.mHashMap3.clear();
		mShaiXuanBean.mHashMap4.clear();
		mShaiXuanBean.mHashMap5.clear();
	}

	/**
	 * Joins the map's values with commas, casting each to String, then drops the trailing comma.
	 * Values "1" and "3" give "1,3" in the map's iteration order, and an empty map gives an empty
	 * string.
	 */
	private String getStringBuffer(Map map) {
		StringBuffer flightType = new StringBuffer();
		Iterator iter = map.entrySet().iterator();
		while (iter.hasNext()) {
			Map.Entry entry = (Map.Entry) iter.next();
			entry.getKey();
			Object val = entry.getValue();
			flightType.append((String) val + ",");
		}
		if (flightType.length() > 0) {
			flightType.deleteCharAt(flightType.length() - 1);
		}
		return flightType.toString();
	}

	/**
	 * Swaps the adapter's list and menu type and redraws. Every row tap calls this with the
	 * current tab's list, so all check marks are recomputed from the maps.
	 */
	private void initList(List data, int menu_type) {
		adapter.data = data;
		adapter.menu_type = menu_type;
		adapter.notifyDataSetChanged();
	}

	/**
	 * Clears the highlight on all four tabs, then sets it on the tab numbered 1 to 4; any other
	 * number leaves no tab highlighted.
	 */
	private void clickMenu(int postion) {
		textView11.setSelected(false);
		imageView11.setSelected(false);
		textView22.setSelected(false);
		imageView22.setSelected(false);
		textView33.setSelected(false);
		imageView33.setSelected(false);
		textView44.setSelected(false);
		imageView44.setSelected(false);

		if (postion == 1) {
			textView11.setSelected(true);
			imageView11.setSelected(true);
		} else if (postion == 2) {
			textView22.setSelected(true);
			imageView22.setSelected(true);
		} else if (postion == 3) {
			textView33.setSelected(true);
			imageView33.setSelected(true);
		} else if (postion == 4) {
			textView44.setSelected(true);
			imageView44.setSelected(true);
		}
	}

	/**
	 * One adapter instance serves every tab; initList replaces its list and menu_type instead of
	 * creating a new adapter.
	 */
	class ListAdapter extends BaseAdapter {
		public List<String> data = new ArrayList<String>();
		/**
		 * Starts at 1 (MENU2) with an empty list, so no rows show until initList sets a real tab.
		 */
		public int menu_type = 1;
		public Context context;
		public LayoutInflater inflater;

		public ListAdapter(Context context) {
			this.context = context;
			this.inflater = LayoutInflater.from(context);
		}

		@Override
		public int getCount() {
			return data == null ? 0 : data.size();
		}

		@Override
		public String getItem(int i) {
			return data.get(i);
		}

		@Override
		public long getItemId(int i) {
			return 0;
		}

		/**
		 * Check marks are derived from the bean's maps on every call instead of being kept in the
		 * recycled views. A fresh click listener is attached each time because a reused row may
		 * now stand for a different position.
		 */
		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {

			final ViewHolder holder;
			if (convertView == null) {
				convertView = inflater.inflate(
						R.layout.jipiao_shaixuan_list_item, null);
				holder = new ViewHolder(convertView);
				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final String xinxi = getItem(position);
			// The header is hidden by default and shown only for rows 0 and 5 in the two-block
			// time list, because a recycled row may still carry a header from an earlier position.
			holder.tag.setVisibility(View.GONE);

			if (menu_type == MENU1) {
				// Row 0 is the 'no limit' row: it is checked while the map is empty, and tapping
				// it while unchecked clears the map. Tapping it while already checked does
				// nothing.
				if (position == 0) {
					if (mShaiXuanBean.mHashMap1.isEmpty()) {
						holder.check.setSelected(true);
					} else {
						holder.check.setSelected(false);
					}

					holder.item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (!holder.check.isSelected()) {
								mShaiXuanBean.mHashMap1.clear();
								initList(data1, MENU1);
							}
						}
					});
				} else {
					// Other rows are keyed by their position, and a tap toggles that key; in this
					// tab the stored value is always "0".
					if (mShaiXuanBean.mHashMap1.containsKey(position)) {
						holder.check.setSelected(true);
					} else {
						holder.check.setSelected(false);
					}

					holder.item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (holder.check.isSelected()) {
								mShaiXuanBean.mHashMap1.remove(position);
								initList(data1, MENU1);
							} else {
								mShaiXuanBean.mHashMap1.put(position, "0");
								initList(data1, MENU1);
							}
						}
					});
				}

			} else if (menu_type == MENU2) {
				if (position == 0) {
					if (mShaiXuanBean.mHashMap2.isEmpty()) {
						holder.check.setSelected(true);
					} else {
						holder.check.setSelected(false);
					}

					holder.item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (!holder.check.isSelected()) {
								mShaiXuanBean.mHashMap2.clear();
								initList(data2, MENU2);
							}
						}
					});
				} else {
					if (mShaiXuanBean.mHashMap2.containsKey(position)) {
						holder.check.setSelected(true);
					} else {
						holder.check.setSelected(false);
					}

					holder.item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (holder.check.isSelected()) {
								mShaiXuanBean.mHashMap2.remove(position);
								initList(data2, MENU2);
							} else {
								mShaiXuanBean.mHashMap2.put(position, "1");
								initList(data2, MENU2);
							}
						}
					});
				}

			} else if (menu_type == MENU3) {
				// The carrier code for this row is looked up before the branch and stored as the
				// value, so mHashMap3 maps position 1 to data3_id.get(1). Row 0's placeholder code
				// is never stored.
				final String id = data3_id.get(position);
				if (position == 0) {
					if (mShaiXuanBean.mHashMap3.isEmpty()) {
						holder.check.setSelected(true);
					} else {
						holder.check.setSelected(false);
					}

					holder.item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (!holder.check.isSelected()) {
								mShaiXuanBean.mHashMap3.clear();
								initList(data3, MENU3);
							}
						}
					});
				} else {
					if (mShaiXuanBean.mHashMap3.containsKey(position)) {
						holder.check.setSelected(true);
					} else {
						holder.check.setSelected(false);
					}

					holder.item.setOnClickListener(new View.OnClickListener() {
						@Override
						public void onClick(View view) {
							if (holder.check.isSelected()) {
								mShaiXuanBean.mHashMap3.remove(position);
								initList(data3, MENU3);
							} else {
								mShaiXuanBean.mHashMap3.put(position, id);
								initList(data3, MENU3);
							}
						}
					});
				}
			} else {
				// For type "1" the ten rows split into an outbound block (rows 0-4, mHashMap4) and
				// a return block (rows 5-9, mHashMap5). Each block has its own 'no limit' row and
				// its own header.
				if (type.equals("1")) {
					if (position == 0) {
						holder.tag.setVisibility(View.VISIBLE);
						holder.tag.setText("去程起飞时段");

						if (mShaiXuanBean.mHashMap4.isEmpty()) {
							holder.check.setSelected(true);
						} else {
							holder.check.setSelected(false);
						}

						holder.item
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (!holder.check.isSelected()) {
											mShaiXuanBean.mHashMap4.clear();
											initList(data4, MENU4);
										}
									}
								});
					} else if (position > 0 && position < 5) {
						if (mShaiXuanBean.mHashMap4.containsKey(position)) {
							holder.check.setSelected(true);
						} else {
							holder.check.setSelected(false);
						}

						holder.tag.setVisibility(View.GONE);
						holder.tag.setText("");
						holder.item
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (holder.check.isSelected()) {
											mShaiXuanBean.mHashMap4
													.remove(position);
											initList(data4, MENU4);
										} else {
											// Outbound rows store their own position as the value,
											// so row 3 is saved as key 3 with value "3".
											mShaiXuanBean.mHashMap4.put(
													position,
													String.valueOf(position));
											initList(data4, MENU4);
										}
									}
								});

					} else if (position == 5) {
						holder.tag.setVisibility(View.VISIBLE);
						holder.tag.setText("回程起飞时段");

						if (mShaiXuanBean.mHashMap5.isEmpty()) {
							holder.check.setSelected(true);
						} else {
							holder.check.setSelected(false);
						}

						holder.item
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (!holder.check.isSelected()) {
											mShaiXuanBean.mHashMap5.clear();
											initList(data4, MENU4);
										}
									}
								});

					} else if (position > 5 && position < 10) {
						if (mShaiXuanBean.mHashMap5.containsKey(position)) {
							holder.check.setSelected(true);
						} else {
							holder.check.setSelected(false);
						}

						holder.tag.setVisibility(View.GONE);
						holder.tag.setText("");
						holder.item
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (holder.check.isSelected()) {
											mShaiXuanBean.mHashMap5
													.remove(position);
											initList(data4, MENU4);
										} else {
											// Return rows keep the position as the key but store
											// the position minus one as the value, so row 7 is
											// saved as key 7 with value "6".
											mShaiXuanBean.mHashMap5.put(
													position, String
															.valueOf(position - 1));
											initList(data4, MENU4);
										}
									}
								});

					}
				} else {
					// In the single-block time list, rows 1-4 store their position as both key and
					// value in mHashMap4.
					if (position == 0) {
						if (mShaiXuanBean.mHashMap4.isEmpty()) {
							holder.check.setSelected(true);
						} else {
							holder.check.setSelected(false);
						}

						holder.item
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (!holder.check.isSelected()) {
											mShaiXuanBean.mHashMap4.clear();
											initList(data4, MENU4);
										}
									}
								});
					} else {
						if (mShaiXuanBean.mHashMap4.containsKey(position)) {
							holder.check.setSelected(true);
						} else {
							holder.check.setSelected(false);
						}

						holder.item
								.setOnClickListener(new View.OnClickListener() {
									@Override
									public void onClick(View view) {
										if (holder.check.isSelected()) {
											mShaiXuanBean.mHashMap4
													.remove(position);
											initList(data4, MENU4);
										} else {
											mShaiXuanBean.mHashMap4.put(
													position,
													String.valueOf(position));
											initList(data4, MENU4);
										}
									}
								});

					}
				}
			}

			// The title is set on every branch, after the check mark and header state.
			holder.title.setText(xinxi);
			return convertView;
		}

		/**
		 * Holds the row views, found once per inflated row by its generated ViewBinder and reused
		 * through the row's tag.
		 */
		class ViewHolder {
			@Bind(R.id.tag)
			TextView tag;
			@Bind(R.id.title)
			TextView title;
			@Bind(R.id.check)
			ImageView check;
			@Bind(R.id.item)
			RelativeLayout item;

			ViewHolder(View view) {
				ButterKnife.bind(this, view);
			}
		}
	}
}
