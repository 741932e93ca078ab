/*
 * Edits the roommate recommendation filter held in tiaoJian and hands it back to whoever listens
 * for it. initData restores the filter from the JSON stored under "FIND_SHIYOU", or uses defaults.
 * initView then runs updateUi to turn the filter's values into tag positions and checkbox states,
 * and builds the identity, age and sex tag rows, whose listeners write each selection straight
 * back into tiaoJian. The city or school is chosen in ChooseCityOrSchoolActivity and arrives
 * through onEventMainThread as a CityOrSchoolEvent. Confirm stores the filter as JSON, posts it in
 * a FindShiYouFilterEvent and closes; reset swaps in a fresh default filter after a dialog and
 * rebuilds the view. updateUi reads tiaoJian's fields, so initData must have set tiaoJian before
 * initView runs.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Parcel;
import android.os.Parcelable;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.SPUtils;
import com.flexbox.adapter.OnFlexboxSubscribeListener;
import com.flexbox.adapter.RegisterFlowLayout;
import com.flexbox.adapter.StringTagView;
import com.flexbox.adapter.Tag2Adapter;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.CityOrSchoolEvent;
import com.braredex.norbeza.events.FindShiYouFilterEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.model.bean.City;
import com.braredex.norbeza.model.bean.CityOrSchoolParams;
import com.braredex.norbeza.model.bean.School;
import com.braredex.norbeza.utils.StringUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 推荐室友的删选项
 */

public class RecommendFilterActivity extends BaseActivity implements
		View.OnClickListener {

	/**
	 * Stored in a filter field to mean no restriction; every ShiYouTiaoJian string field starts
	 * with it, and updateUi maps it to position 0 of a tag row.
	 */
	public static final String ALL = "";

	/**
	 * Sex codes kept in tiaoJian.sex: the sex row's listener turns the man and woman labels into
	 * MAN and WOMAN, and updateUi turns them back into positions 1 and 2.
	 */
	public static final String MAN = "0";

	public static final String WOMAN = "1";

	@BindView(R.id.resetBtn)
	TextView mResetBtn;

	@BindView(R.id.flow_layout_source)
	RegisterFlowLayout flowLayoutSource;

	@BindView(R.id.flow_layout_age)
	RegisterFlowLayout flowLayoutAge;

	@BindView(R.id.flow_layout_sex)
	RegisterFlowLayout flowLayoutSex;

	@BindView(R.id.tv_city_or_school)
	TextView tvCityOrSchool;

	@BindView(R.id.tv_confirm)
	TextView tvConfirm;

	@BindView(R.id.noSmoke)
	CheckBox noSmoke;

	@BindView(R.id.noSmokeLayout)
	RelativeLayout noSmokeLayout;

	@BindView(R.id.noAnimal)
	CheckBox noAnimal;

	@BindView(R.id.noAnimalLayout)
	RelativeLayout noAnimalLayout;

	private List<String> selectItems;

	/**
	 * Preselected index for each tag row, matching the order of the lists built in initView;
	 * updateUi sets them and initTag hands them to the adapters, so updateUi must run first.
	 */
	private int identityTypePosition = 0, agePosition = 0, sexPosition = 0;

	private StringTagAdapter adapter1, adapter2, adapter3;

	/**
	 * Filter being edited; the tag, checkbox and event handlers all write into whatever object
	 * this field holds at that moment, so replacing it on reset points them at the new object.
	 */
	public ShiYouTiaoJian tiaoJian;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Override
	public void initData() {
		// Same key that the confirm branch of onClick writes, so the last confirmed filter is
		// restored here.
		String param = SPUtils.getInstance().getString("FIND_SHIYOU", "");
		if (!StringUtils.isKong(param)) {
			// Parsed only when the stored string passes the isKong check; otherwise tiaoJian stays
			// null and is filled below.
			tiaoJian = mGson.fromJson(param, ShiYouTiaoJian.class);
		}
		// no saved filter yet: start with the default conditions
		if (tiaoJian == null) {
			tiaoJian = new ShiYouTiaoJian();
		}
	}

	@Override
	public void initView() {

		// Runs before initTag because it computes the three positions the adapters use for their
		// initial selection.
		updateUi();

		// The order of each list fixes the positions updateUi assigns, e.g. "23-26" is index 2 of
		// the age row; adding or reordering an item means changing updateUi to match.
		List<String> list1 = new ArrayList<>();
		list1.add(getString(R.string.whitout_limit));
		list1.add(getString(R.string.oversea_student));
		list1.add(getString(R.string.scholar));
		list1.add(getString(R.string.tourist));
		list1.add(getString(R.string.landlord));
		list1.add(getString(R.string.norbeza));

		List<String> list2 = new ArrayList<>();
		list2.add(getString(R.string.whitout_limit));
		list2.add("18-22");
		list2.add("23-26");
		list2.add("27-35");
		list2.add("35+");

		List<String> list3 = new ArrayList<>();
		list3.add(getString(R.string.whitout_limit));
		list3.add(getString(R.string.man));
		list3.add(getString(R.string.woman));

		initTag(list1, list2, list3);

		// Registered here, so the reset handler's call to initView registers them again on the
		// same views.
		tvCityOrSchool.setOnClickListener(this);

		mResetBtn.setOnClickListener(this);

		tvConfirm.setOnClickListener(this);
	}

	@Override
	public void firstRequest(int fenyeNum) {

	}

	private void initTag(List<String> list1, List<String> list2,
			List<String> list3) {

		// The last argument is passed to every StringTagView the adapter creates: 6 for the
		// identity row, 10 for the age and sex rows.
		adapter1 = new StringTagAdapter(this, list1, selectItems,
				identityTypePosition, 6);
		flowLayoutSource.setAdapter(adapter1);
		adapter1.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
			@Override
			public void onSubscribe(List<String> datas) {
				// Only the first selected item is read. The no-limit label is saved as ALL; any
				// other identity is saved as its displayed label text, which updateUi later
				// matches against the same string resources.
				if (datas.get(0).equals(getString(R.string.whitout_limit))) {
					tiaoJian.identity = ALL;
				} else {
					tiaoJian.identity = datas.get(0);
				}
			}
		});

		adapter2 = new StringTagAdapter(this, list2, selectItems,
				agePosition, 10);
		flowLayoutAge.setAdapter(adapter2);
		adapter2.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
			@Override
			public void onSubscribe(List<String> datas) {
				// Age is saved as the label itself, so choosing no limit stores the no-limit label
				// rather than ALL; updateUi accepts both forms as position 0.
				tiaoJian.age = datas.get(0);
			}
		});

		adapter3 = new StringTagAdapter(this, list3, selectItems,
				sexPosition, 10);
		flowLayoutSex.setAdapter(adapter3);
		adapter3.setOnSubscribeListener(new OnFlexboxSubscribeListener<String>() {
			@Override
			public void onSubscribe(List<String> datas) {
				// A label that matches none of the three branches leaves tiaoJian.sex unchanged.
				if (datas.get(0).equals(getString(R.string.whitout_limit))) {
					tiaoJian.sex = ALL;
				} else if (datas.get(0).equals(getString(R.string.man))) {
					tiaoJian.sex = MAN;
				} else if (datas.get(0).equals(getString(R.string.woman))) {
					tiaoJian.sex = WOMAN;
				}
			}
		});

	}

	/**
	 * Maps the stored filter back to UI state. Each chain leaves its position untouched when no
	 * branch matches, so an unmatched stored value keeps the previous index, which is 0 on first
	 * load. Example: sex "1" gives sexPosition 2, the woman tag.
	 */
	private void updateUi() {
		if (tiaoJian.sex.equals(ALL)) {
			sexPosition = 0;
		} else if (tiaoJian.sex.equals(MAN)) {
			sexPosition = 1;
		} else if (tiaoJian.sex.equals(WOMAN)) {
			sexPosition = 2;
		}

		/** 身份 */
		if (ALL.equals(tiaoJian.identity)) {
			identityTypePosition = 0;
		} else if (tiaoJian.identity.equals(getString(R.string.oversea_student))) {
			identityTypePosition = 1;
		} else if (tiaoJian.identity.equals(getString(R.string.scholar))) {
			identityTypePosition = 2;
		} else if (tiaoJian.identity.equals(getString(R.string.tourist))) {
			identityTypePosition = 3;
		} else if (tiaoJian.identity.equals(getString(R.string.landlord))) {
			identityTypePosition = 4;
		} else if (tiaoJian.identity.equals(getString(R.string.norbeza))) {
			identityTypePosition = 5;
		}

		// No limit (ALL or its label) is compared first, then the literal ranges used in initView.
		if (ALL.equals(tiaoJian.age) || tiaoJian.age.equals(getString(R.string.whitout_limit))) {
			agePosition = 0;
		} else if ("18-22".equals(tiaoJian.age)) {
			agePosition = 1;
		} else if ("23-26".equals(tiaoJian.age)) {
			agePosition = 2;
		} else if ("27-35".equals(tiaoJian.age)) {
			agePosition = 3;
		} else if ("35+".equals(tiaoJian.age)) {
			agePosition = 4;
		}

		// A chosen school takes precedence over a city; with neither id set, the label falls back
		// to the filter_all_str text.
		if (!StringUtils.isKong(tiaoJian.schoolid)) {
			tvCityOrSchool.setText(tiaoJian.schoolName);
		} else if (!StringUtils.isKong(tiaoJian.cityId)) {
			tvCityOrSchool.setText(tiaoJian.cityName);
		} else {
			tvCityOrSchool.setText(getString(R.string.filter_all_str));
		}

		// Checkbox state mirrors the two booleans; later changes write back through the listeners
		// below into the current tiaoJian.
		noSmoke.setChecked(tiaoJian.isSmoke);
		noAnimal.setChecked(tiaoJian.isAnimal);

		noSmoke.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,
					boolean b) {
				tiaoJian.isSmoke = b;
			}
		});
		noAnimal.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
			@Override
			public void onCheckedChanged(CompoundButton compoundButton,
					boolean b) {
				tiaoJian.isAnimal = b;
			}
		});
	}

	@Override
	protected int getLayoudId() {
		return R.layout.activity_shaixuan;
	}

	@Override
	public String getTitleString() {
		return null;
	}

	@Override
	public void onClick(View v) {
		// Saving comes before posting, so the stored JSON and the event carry the same filter; the
		// event carries this same object.
		if (tvConfirm == v) {
			SPUtils.getInstance().put("FIND_SHIYOU", mGson.toJson(tiaoJian));

			FindShiYouFilterEvent event = new FindShiYouFilterEvent();
			event.tiaoJian = tiaoJian;
			mEventBus.post(event);

			finish();
		} else if (v == tvCityOrSchool) {
			// The choice does not come back as an activity result; it arrives as a
			// CityOrSchoolEvent handled in onEventMainThread.
			Intent it = new Intent(mActivity, ChooseCityOrSchoolActivity.class);
			it.putExtra("srcType", 0);
			it.putExtra("srcTypeParams", new CityOrSchoolParams());
			mActivity.startActivity(it);
		} else if (v == mResetBtn) {
			new MaterialDialog.Builder(mActivity)
					.content(R.string.reset_dialog_str)
					.positiveText(R.string.confirm)
					.negativeText(R.string.cancel)
					.onPositive(new MaterialDialog.SingleButtonCallback() {
						@Override
						public void onClick(@NonNull MaterialDialog dialog,
								@NonNull DialogAction which) {
							dialog.dismiss();
							// A fresh object already holds ALL and false in every field, so the
							// assignments below restate the defaults; sex relies on the
							// constructor default.
							tiaoJian = new ShiYouTiaoJian();
							tiaoJian.age = ALL;
							tiaoJian.identity = ALL;
							tiaoJian.countryId = ALL;
							tiaoJian.cityId = ALL;
							tiaoJian.cityName = ALL;
							tiaoJian.schoolid = ALL;
							tiaoJian.schoolName = ALL;
							tvCityOrSchool.setText(getString(R.string.filter_all_str));
							tiaoJian.isSmoke = false;
							tiaoJian.isAnimal = false;

							// Recomputes the tag positions and checkbox state from the new object
							// and rebuilds the three rows with those positions.
							initView();
							// initView has just replaced the three adapters, so these calls refer
							// to the new ones.
							adapter1.notifyDataSetChanged();
							adapter2.notifyDataSetChanged();
							adapter3.notifyDataSetChanged();
						}
					}).show();
		}
	}

	@Override
	public void onEventMainThread(IEvent event) {
		// Only CityOrSchoolEvent is handled; any other IEvent delivered here is ignored.
		if (event instanceof CityOrSchoolEvent) {
			CityOrSchoolEvent event2 = (CityOrSchoolEvent) event;
			if (event2.mCityOrmSchool instanceof City) {

				// A city choice sets the country and city and clears the school, so updateUi and
				// the label show the city instead.
				City se = (City) event2.mCityOrmSchool;
				if (se != null) {
					tiaoJian.countryId = se.countryid;
					tiaoJian.cityId = se.rid;
					// Names are taken in Chinese or English according to MyConstants.isZh, for
					// both cities and schools.
					if (MyConstants.isZh) {
						tiaoJian.cityName = se.chinesecity;
					} else {
						tiaoJian.cityName = se.englishcity;
					}
					tiaoJian.schoolid = ALL;
					tiaoJian.schoolName = ALL;

					tvCityOrSchool.setText(tiaoJian.cityName);
				}

			} else if (event2.mCityOrmSchool instanceof School) {
				// 选中的是大学

				School se = (School) event2.mCityOrmSchool;
				if (se != null) {
					// A school choice sets the school id and its city id from rid, and leaves
					// countryId as it was.
					tiaoJian.schoolid = se.id;
					tiaoJian.cityId = se.rid;
					if (MyConstants.isZh) {
						tiaoJian.schoolName = se.chinesename;
						tiaoJian.cityName = se.chinesecity;
					} else {
						tiaoJian.schoolName = se.englishname;
						tiaoJian.cityName = se.englishcity;
					}
					tvCityOrSchool.setText(tiaoJian.schoolName);
				} else {
					tiaoJian.schoolid = ALL;
					tiaoJian.schoolName = ALL;
				}
			}
		}
	}

    /**
     * Inner adapter for plain string tags; items are compared, and checked for emptiness, by their
     * text.
     */
    class StringTagAdapter extends Tag2Adapter<StringTagView, String> {

        /**
         * Passed unchanged to the StringTagView constructor for every tag.
         */
        public int number;

        StringTagAdapter(Context context, List<String> datas, List<String> selectItems, int position, int number) {
            super(context, datas, selectItems, position);
            this.number = number;
        }

		@Override
		protected boolean checkIsItemSame(StringTagView tag, String data) {
			return TextUtils.equals(tag.getItem(), data);
		}

        @Override
        protected boolean checkIsItemNull(String s) {
            return TextUtils.isEmpty(s);
        }

        @Override
        protected StringTagView addTag(String data) {
            // Padding is in pixels and text size in dp; the drawables and colors are fields
            // inherited from Tag2Adapter.
            StringTagView view = new StringTagView(getContext(), number);
            view.setPadding(60, 20, 60, 20);
            TextView tv = view.getTextView();
            tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
            tv.setGravity(Gravity.CENTER);

            view.setItemDefaultDrawable(itemDefaultDrawable);
            view.setItemSelectDrawable(itemSelectDrawable);

            view.setItemDefaultTextColor(itemDefaultTextColor);
            view.setItemSelectTextColor(itemSelectTextColor);

            view.setItem(data);
            return view;
        }
    }

	/**
	 * Filter values carried as JSON in SPUtils, inside FindShiYouFilterEvent and through a Parcel;
	 * each string starts as ALL and both flags start as false.
	 */
	public static class ShiYouTiaoJian implements Parcelable {
		public String sex = RecommendFilterActivity.ALL;
		public String age = RecommendFilterActivity.ALL;
		public String identity = RecommendFilterActivity.ALL;
		public String countryId = RecommendFilterActivity.ALL;
		public String cityId = RecommendFilterActivity.ALL;
		public String cityName = RecommendFilterActivity.ALL;
		public String schoolid = RecommendFilterActivity.ALL;
		public String schoolName = RecommendFilterActivity.ALL;
		public boolean isSmoke = false;
		public boolean isAnimal = false;

		public ShiYouTiaoJian() {

		}

		/**
		 * Reads fields in exactly the order writeToParcel writes them; changing one side without
		 * the other assigns values to the wrong fields.
		 */
		protected ShiYouTiaoJian(Parcel in) {
			sex = in.readString();
			age = in.readString();
			identity = in.readString();
			countryId = in.readString();
			cityId = in.readString();
			cityName = in.readString();
			schoolid = in.readString();
			schoolName = in.readString();
			// Booleans travel as one byte each, 1 for true and 0 for false.
			isSmoke = in.readByte() != 0;
			isAnimal = in.readByte() != 0;
		}

		@Override
		public void writeToParcel(Parcel dest, int flags) {
			dest.writeString(sex);
			dest.writeString(age);
			dest.writeString(identity);
			dest.writeString(countryId);
			dest.writeString(cityId);
			dest.writeString(cityName);
			dest.writeString(schoolid);
			dest.writeString(schoolName);
			dest.writeByte((byte) (isSmoke ? 1 : 0));
			dest.writeByte((byte) (isAnimal ? 1 : 0));
		}

		@Override
		public int describeContents() {
			return 0;
		}

		public static final Creator<ShiYouTiaoJian> CREATOR = new Creator<ShiYouTiaoJian>() {
			@Override
			public ShiYouTiaoJian createFromParcel(Parcel in) {
				return new ShiYouTiaoJian(in);
			}

			@Override
			public ShiYouTiaoJian[] newArray(int size) {
				return new ShiYouTiaoJian[size];
			}
		};
	}
}
