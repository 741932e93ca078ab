/*
 * Shows one house listing's completion state as a checklist of rows and lets the user open an
 * editor per row or submit the listing. The listing id hid comes from the launching intent's
 * "object" extra. updataView posts it to the houseDetail endpoint, parses the reply into
 * HouseInfoResult on the shared houseInfo object, fills the photo, title, description,
 * address/school, price and phone rows, and colours six step bars by data.diff. Each row's click
 * hands houseInfo to its editor screen, and a MyHouseEvent or AddressSchoolEvent reaching
 * onEventMainThread reloads the page. submitMyHouse posts hid to the submit endpoint and closes
 * the screen when the reply code is 0.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.facebook.drawee.generic.GenericDraweeHierarchy;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.AddressSchoolEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.MyHouseEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.HouseInfoResult;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Serves as its own click listener for every row and button; onClick dispatches on the clicked
 * view's ID.
 */
public class FySubmitHouseInfoActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * backBtn closes the screen. updataView hides preview and submit on each successful load and
	 * shows them again only in the default branch of the diff switch.
	 */
	@Bind(R.id.backBtn)
	ImageButton backBtn;
	@Bind(R.id.title)
	TextView title;
	@Bind(R.id.previewBtn)
	TextView preview;
	/**
	 * step1 to step6 are progress bars: each successful load greys all six, then paints a leading
	 * run of them red depending on data.diff.
	 */
	@Bind(R.id.step1)
	TextView step1;
	@Bind(R.id.step2)
	TextView step2;
	@Bind(R.id.step3)
	TextView step3;
	@Bind(R.id.step4)
	TextView step4;
	@Bind(R.id.step5)
	TextView step5;
	@Bind(R.id.step6)
	TextView step6;
	/**
	 * layout1 to layout7 are the tappable checklist rows; onClick maps each one to its own editor
	 * activity.
	 */
	@Bind(R.id.layout1)
	FrameLayout layout1;
	/**
	 * Add-photo placeholder shown instead of the pager when the listing has no photos; its
	 * placeholder drawable is picked by app language on each load.
	 */
	@Bind(R.id.addImg)
	MySimpleDraweeView addImg;
	/**
	 * check1 to check6 switch to the checked drawable once their row's data is present; only
	 * check1 is ever set back to unchecked.
	 */
	@Bind(R.id.check1)
	ImageView check1;
	/**
	 * Pages through simpleDraweeViews with MyPagerAdapter; it is visible only when the last load
	 * returned at least one photo URL.
	 */
	@Bind(R.id.vPager)
	ViewPager viewPager;
	@Bind(R.id.layout2)
	RelativeLayout layout2;
	@Bind(R.id.check2)
	ImageView check2;
	@Bind(R.id.uneditor2)
	LinearLayout uneditor2;
	@Bind(R.id.houseTitle)
	TextView houseTitle;
	@Bind(R.id.layout3)
	RelativeLayout layout3;
	@Bind(R.id.check3)
	ImageView check3;
	@Bind(R.id.uneditor3)
	LinearLayout uneditor3;
	@Bind(R.id.houseDes)
	TextView houseDes;
	@Bind(R.id.layout4)
	RelativeLayout layout4;
	@Bind(R.id.check4)
	ImageView check4;
	@Bind(R.id.uneditor4)
	LinearLayout uneditor4;
	/**
	 * address and school are filled together, only when both values are non-empty.
	 */
	@Bind(R.id.address)
	TextView address;
	@Bind(R.id.school)
	TextView school;
	@Bind(R.id.layout5)
	RelativeLayout layout5;
	@Bind(R.id.check5)
	ImageView check5;
	@Bind(R.id.uneditor5)
	LinearLayout uneditor5;
	@Bind(R.id.housePrice)
	TextView housePrice;
	@Bind(R.id.layout6)
	RelativeLayout layout6;
	@Bind(R.id.check6)
	ImageView check6;
	@Bind(R.id.uneditor6)
	LinearLayout uneditor6;
	@Bind(R.id.indetification)
	TextView indetification;
	@Bind(R.id.layout7)
	RelativeLayout layout7;
	@Bind(R.id.submitHouse)
	TextView submit;

	/**
	 * Replaced on each successful load that has photos. It reads simpleDraweeViews through the
	 * field at call time rather than holding its own list.
	 */
	private MyPagerAdapter adpter;
	/**
	 * Rebuilt on each successful load with one view per URL in data.headimglist, kept in list
	 * order; it is null until the first such load.
	 */
	private List<MySimpleDraweeView> simpleDraweeViews;
	/**
	 * Listing id taken from the intent's "object" extra; it is the only request parameter of both
	 * endpoints and is null when the extra is absent.
	 */
	private String hid;
	/**
	 * Shared with every editor screen through the "object" extra. It starts empty, gains
	 * houseInfoResult and hid on each successful load, and is swapped for the event's object on
	 * MyHouseEvent.
	 */
	HouseInfo houseInfo = new HouseInfo();

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The layout must be inflated before any load runs, because the response handler writes
		// straight into the bound views.
		setContentView(R.layout.activity_submit_house_info);

		// Passes state 0, the value used for the first load; firstRequest below ignores its
		// argument and loads with 0 in every case.
		CheckFirstRequest(0);

	};

	@Override
	public void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onEventMainThread(IEvent mEvent) {

		// A MyHouseEvent replaces houseInfo before reloading, so the reload's result is written
		// onto the event's object. AddressSchoolEvent reloads onto the current one. Both use state
		// 1.
		if (mEvent instanceof MyHouseEvent) {
			houseInfo = ((MyHouseEvent) mEvent).houseInfo;
			updataView(1);
		} else if (mEvent instanceof AddressSchoolEvent) {
			updataView(1);
		}

	};

	@Override
	public void initData() {
		if (getIntent() != null) {
			// getStringExtra returns null when the extra is missing, and that null is then sent as
			// hid.
			hid = getIntent().getStringExtra("object");
		}
	}

	@Override
	public void initView() {

		// bind must come first: until it runs every @Bind field is null and the listener calls
		// below would throw.
		ButterKnife.bind(this);
		backBtn.setOnClickListener(this);
		preview.setOnClickListener(this);
		layout1.setOnClickListener(this);
		layout2.setOnClickListener(this);
		layout3.setOnClickListener(this);
		layout4.setOnClickListener(this);
		layout5.setOnClickListener(this);
		layout6.setOnClickListener(this);
		layout7.setOnClickListener(this);
		submit.setOnClickListener(this);
	}

	@Override
	public void onNewIntent(Intent intent) {
		super.onNewIntent(intent);
		// setIntent makes getIntent return the new intent, so hid is re-read from it and the page
		// reloads for that listing.
		setIntent(intent);

		if (getIntent() != null) {
			hid = getIntent().getStringExtra("object");
			CheckFirstRequest(0);
		}

	}

	@Override
	public void firstRequest(int mState) {
        updataView(0);
	}

	/**
	 * mState is 0 for the first load and 1 for event-driven reloads; it is used only when a
	 * failure is passed to showNetError.
	 */
	private void updataView(final int mState) {
		Map<String, String> params = new HashMap<String, String>();
		params.put("hid", hid);

		String url = "http://api.rentals.example/app3.7/index.php/wechatapp/customer/houseDetail";
		mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						MMLog.v(response.toString());

						try {
							// The whole reply is mapped onto HouseInfoResult. Any exception from
							// here to the end of the block (bad JSON, a missing list or a short
							// phone string) goes to the catch below.
							HouseInfoResult houseInfoResult = new Gson()
									.fromJson(response.toString(),
											HouseInfoResult.class);
							houseInfo.houseInfoResult = houseInfoResult;
							houseInfo.hid = hid;
							if (houseInfo.houseInfoResult.code == 0) {
								HouseInfoResult.DataEntity data = houseInfo.houseInfoResult.data;
								Drawable addImgBg = null;
								if (mApplication.isZh()) {
									addImgBg = mResources
											.getDrawable(R.drawable.upload_photo_house);
								} else {
									addImgBg = mResources
											.getDrawable(R.drawable.upload_photo_house_en);
								}
								GenericDraweeHierarchy genericHierarchy = addImg
										.getHierarchy();
								genericHierarchy.setPlaceholderImage(addImgBg);
								addImg.setHierarchy(genericHierarchy);

								simpleDraweeViews = new ArrayList<MySimpleDraweeView>();
								List<String> headimgs = houseInfo.houseInfoResult.data.headimglist;
								// The null check sits in the loop condition, so a missing
								// headimglist gives zero iterations instead of an exception.
								for (int i = 0; headimgs != null
										&& i < headimgs.size(); i++) {
									MySimpleDraweeView picDraweeView = new MySimpleDraweeView(
											mContext);
									picDraweeView.setImageURI(Uri
											.parse(headimgs.get(i)));
									// The listener reads the houseInfo field when tapped, so it
									// sends whichever object is current then, not the one from
									// this load.
									picDraweeView
											.setOnClickListener(new View.OnClickListener() {

												@Override
												public void onClick(View v) {
													Intent starter = new Intent(
															mContext,
															AddHousePicsActivity.class);
													starter.putExtra("object",
															houseInfo);
													mActivity
															.startActivity(starter);
												}
											});
									simpleDraweeViews.add(picDraweeView);
								}
                                // With at least one photo, the pager replaces the placeholder and
                                // row 1 is checked. With none, the placeholder returns, its image
                                // is cleared and row 1 is unchecked.
                                if(simpleDraweeViews != null && simpleDraweeViews.size()>0){
                                    addImg.setVisibility(View.GONE);
                                    viewPager.setVisibility(View.VISIBLE);
                                    adpter = new MyPagerAdapter();
                                    viewPager.setAdapter(adpter);
                                    check1.setImageResource(R.drawable.checked);
                                } else {
                                    addImg.setVisibility(View.VISIBLE);
                                    viewPager.setVisibility(View.GONE);
                                    addImg.setImageURI("");
                                    check1.setImageResource(R.drawable.unchecked);
                                }

								String houseTitle = data.title;
								if (!StringUtils.isKong(houseTitle)) {
									uneditor2.setVisibility(View.GONE);
									FySubmitHouseInfoActivity.this.houseTitle
											.setVisibility(View.VISIBLE);
									FySubmitHouseInfoActivity.this.houseTitle
											.setText(houseTitle);
									check2.setImageResource(R.drawable.checked);
								}

								String houseDes = data.about;
								if (!StringUtils.isKong(houseDes)) {
									uneditor3.setVisibility(View.GONE);
									FySubmitHouseInfoActivity.this.houseDes
											.setVisibility(View.VISIBLE);
									FySubmitHouseInfoActivity.this.houseDes
											.setText(houseDes);
									check3.setImageResource(R.drawable.checked);
								}

								String houseAddress = houseInfo.houseInfoResult.data.address;
								String houseSchool = houseInfo.houseInfoResult.data.chinesename;
								// Row 4 counts as done only if both address and chinesename are
								// non-empty; one alone changes nothing.
								if (!StringUtils.isKong(houseAddress)
										&& !StringUtils.isKong(houseSchool)) {
									uneditor4.setVisibility(View.GONE);
									address.setVisibility(View.VISIBLE);
									address.setText(houseAddress);
									school.setVisibility(View.VISIBLE);
									school.setText(houseSchool);
									check4.setImageResource(R.drawable.checked);
								}

								String housePrice = data.price;
								// A price of "0" is treated like an empty one. Otherwise the text
								// is sign, price, "/" and unit; for example sign "$", price "500"
								// and unit "month" give "$500/month".
								if (!StringUtils.isKong(housePrice)
										&& !"0".equals(housePrice)) {
									uneditor5.setVisibility(View.GONE);
									FySubmitHouseInfoActivity.this.housePrice
											.setVisibility(View.VISIBLE);

									// For countryid 4, the server's sign is overwritten on the
									// shared data with a fixed character before the text is built.
									if (houseInfo.houseInfoResult.data.countryid == 4) {
										houseInfo.houseInfoResult.data.sign = "\u00a3";
									}

									FySubmitHouseInfoActivity.this.housePrice
											.setText(houseInfo.houseInfoResult.data.sign
													+ housePrice
													+ "/"
													+ houseInfo.houseInfoResult.data.unit);
									check5.setImageResource(R.drawable.checked);
								}

								// Unless houseInfo is marked identified, the phone row is shown
								// only if data.complete contains 6. A null complete list throws
								// here and ends in the catch.
								if (!houseInfo.isIdentify) {
									List<Integer> completes = houseInfo.houseInfoResult.data.complete;
									for (int i = 0; i < completes.size(); i++) {
										if (completes.get(i) == 6) {
											uneditor6
													.setVisibility(View.GONE);
											indetification
													.setVisibility(View.VISIBLE);
											// Masks the phone by keeping characters 0–2 and
											// everything from index 7. For example, countrycode
											// "86" and phone "13812345678" give "(86)138****5678";
											// a phone shorter than 7 characters throws and ends in
											// the catch.
											String phone = "("
													+ houseInfo.houseInfoResult.data.countrycode
													+ ")"
													+ houseInfo.houseInfoResult.data.phone
															.substring(
																	0, 3)
													+ "****"
													+ houseInfo.houseInfoResult.data.phone
															.substring(7);
											indetification.setText(phone);
											check6.setImageResource(R.drawable.checked);
											break;
										}
									}
								} else {
									uneditor6.setVisibility(View.GONE);
									indetification
											.setVisibility(View.VISIBLE);
									String phone = "("
											+ houseInfo.houseInfoResult.data.countrycode
											+ ")"
											+ houseInfo.houseInfoResult.data.phone
													.substring(0, 3)
											+ "****"
											+ houseInfo.houseInfoResult.data.phone
													.substring(7);
									indetification.setText(phone);
									check6.setImageResource(R.drawable.checked);
								}

								// All six bars are reset to grey and both buttons hidden first, so
								// the switch only has to paint the red run for this load.
								step1.setBackgroundColor(Color
										.parseColor("#d4d4d4"));
								step2.setBackgroundColor(Color
										.parseColor("#d4d4d4"));
								step3.setBackgroundColor(Color
										.parseColor("#d4d4d4"));
								step4.setBackgroundColor(Color
										.parseColor("#d4d4d4"));
								step5.setBackgroundColor(Color
										.parseColor("#d4d4d4"));
								step6.setBackgroundColor(Color
										.parseColor("#d4d4d4"));
								preview.setVisibility(View.GONE);
								submit.setVisibility(View.GONE);

								// For diff 2 to 6, the number formatted into the title is diff
								// minus one and the red bars are the first 7 minus diff. For
								// example, diff 4 gives "3" and bars 1–3.
								switch (houseInfoResult.data.diff) {
								case 2:
									title.setText(String.format(
											getString(R.string.constant2_text_FySubmitHouseInfoActivity),
											"1"));
									step1.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step2.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step3.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step4.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step5.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									break;
								case 3:
									title.setText(String.format(
											getString(R.string.constant2_text_FySubmitHouseInfoActivity),
											"2"));
									step1.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step2.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step3.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step4.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									break;
								case 4:
									title.setText(String.format(
											getString(R.string.constant2_text_FySubmitHouseInfoActivity),
											"3"));
									step1.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step2.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step3.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									break;
								case 5:
									title.setText(String.format(
											getString(R.string.constant2_text_FySubmitHouseInfoActivity),
											"4"));
									step1.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step2.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									break;
								case 6:
									title.setText(String.format(
											getString(R.string.constant2_text_FySubmitHouseInfoActivity),
											"5"));
									step1.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									break;
								// diff 7 keeps the plain submit title and leaves all six bars
								// grey.
								case 7:
									title.setText(getString(R.string.submitHouse_text_activity_submit_house_info));
									break;
								// Any other diff, 0 or 1 for instance, paints all six bars red and
								// shows preview and submit.
								default:
									title.setText(getString(R.string.constant7_text_FySubmitHouseInfoActivity));
									step1.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step2.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step3.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step4.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step5.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									step6.setBackgroundColor(Color
											.parseColor("#FF5A60"));
									preview.setText(getString(R.string.preview));
									preview.setVisibility(View.VISIBLE);
									submit.setVisibility(View.VISIBLE);
								}

								showData(1);
							} else {
								// A non-zero code only shows the server's message; houseInfoResult
								// has already been replaced, but the views keep their previous
								// content.
								ToastFactory.showToast(mContext,
										houseInfo.houseInfoResult.message);
							}
						} catch (Exception e) {
							e.printStackTrace();
							// Parsing and view-filling failures both end here, then showNetError
							// gets the caller's state.
							ToastFactory.showToast(mContext,
									getString(R.string.json_error));
							showNetError(mState);
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						// Transport failures take the same route as parse failures, with a
						// different toast.
						ToastFactory.showToast(mContext,
								getString(R.string.network_error));
						showNetError(mState);
					}
				}));
	}

	@Override
	public String getTitleString() {
		return getString(R.string.submitHouse_text_activity_submit_house_info);
	}

	@Override
	public void onClick(View v) {
		// Each editor receives the same houseInfo object as the "object" extra; putExtra only
		// compiles because HouseInfo is Serializable or Parcelable.
		Intent starter = null;
		switch (v.getId()) {
		case R.id.backBtn:
			finish();
			break;
		case R.id.layout1:
			// Row 1 and every photo in the pager open the same photo editor.
			starter = new Intent(mContext, AddHousePicsActivity.class);
			starter.putExtra("object", houseInfo);
			startActivity(starter);
			break;
		case R.id.previewBtn:
			starter = new Intent(mContext, YulanFangyuanActivity.class);
			starter.putExtra("object", houseInfo);
			startActivity(starter);
			break;
		case R.id.layout2:
			starter = new Intent(mContext, EditTitleActivity.class);
			starter.putExtra("object", houseInfo);
			startActivity(starter);
			break;
		case R.id.layout3:
			starter = new Intent(mContext, EditAboutActivity.class);
			starter.putExtra("object", houseInfo);
			startActivity(starter);
			break;
		case R.id.layout4:
			starter = new Intent(mContext, SetAddressAndschoolActivity.class);
			starter.putExtra("object", houseInfo);
			startActivity(starter);
			break;
		case R.id.layout5:
			starter = new Intent(mContext, EditPriceActivity.class);
			starter.putExtra("object", houseInfo);
			startActivity(starter);
			break;
		case R.id.layout6:
			starter = new Intent(mContext, IdentityAuthenticationActivity.class);
			starter.putExtra("object", houseInfo);
			startActivity(starter);
			break;
		case R.id.layout7:
			starter = new Intent(mContext, OtherInfoActivity.class);
			starter.putExtra("object", houseInfo);
			startActivity(starter);
			break;
		case R.id.submitHouse:
			submitMyHouse();
			break;
		default:
			break;
		}
	}

	/**
	 * Sends only hid. The loading dialog is cancelled on every path below, and the screen closes
	 * only when code is 0.
	 */
	private void submitMyHouse() {
		Map<String, String> params = new HashMap<String, String>();
		params.put("hid", hid);

		String url = "http://api.rentals.example/app3.7/index.php/wechatapp/customer/submit";
		showDialog(getString(R.string.loading));
		mApplication.addToRequestQueue(new MyJsonObjectRequest(url, params,
				new Response.Listener<JSONObject>() {

					@Override
					public void onResponse(JSONObject response) {

						MMLog.v(response.toString());

						try {
							// getInt and getString throw JSONException when "code" or "message" is
							// missing, which leads to the JSON-error toast.
							int code = response.getInt("code");
							if (code == 0) {
								cancelDialog();
								ToastFactory.showToast(mContext,
										response.getString("message"));
								finish();
							} else {
								cancelDialog();
								ToastFactory.showToast(mContext,
										response.getString("message"));
							}

						} catch (JSONException e) {
							e.printStackTrace();
							cancelDialog();
							ToastFactory.showToast(mContext,
									getString(R.string.json_error));
						}

					}
				}, new Response.ErrorListener() {

					@Override
					public void onErrorResponse(VolleyError error) {
						cancelDialog();
						ToastFactory.showToast(mContext,
								getString(R.string.network_error));
					}
				}));

	}

	/**
	 * Uses the prebuilt drawee views directly as page keys; getCount reads 0 while
	 * simpleDraweeViews is null.
	 */
	public class MyPagerAdapter extends PagerAdapter {

		@Override
		public int getCount() {
			int count = 0;
			if (simpleDraweeViews != null) {
				count = simpleDraweeViews.size();
			}
			return count;
		}

		@Override
		public boolean isViewFromObject(View view, Object object) {
			// Identity comparison is enough because instantiateItem returns the page view itself
			// as its key.
			return view == object;
		}

		@Override
		public void destroyItem(ViewGroup container, int position, Object object) {
			container.removeView((View) object);
		}

		@Override
		public Object instantiateItem(ViewGroup container, int position) {
			// Adds the view for this position to the container and returns that same view;
			// destroyItem removes it again, so each view is attached at most once at a time.
			container.addView(simpleDraweeViews.get(position));
			return simpleDraweeViews.get(position);
		}

	}

}
