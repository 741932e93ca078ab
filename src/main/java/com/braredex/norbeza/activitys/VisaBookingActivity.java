/*
 * Runs the visa booking screen for one country and visa type, both read from the launching intent.
 * On creation it loads a province, city and county tree from a bundled JSON asset into a
 * three-level picker, then requests the country's visa details and fills the price and description
 * views. Applicants arrive in personList through a VisaSelectApplicantEvent, and
 * initShowApplicants rebuilds the applicant rows and the total from that list. Tapping go_pay
 * checks the list and the contact fields, posts an order, and on success opens the payment screen
 * and closes this one. The arrow_up popup shows the unit price times the applicant count from the
 * same shared state.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jeesoft.widget.pickerview.CharacterPickerWindow;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.VisaSelectApplicantEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.CityData;
import com.braredex.norbeza.model.VisaCountryDetailResult;
import com.braredex.norbeza.model.VisaGenerateOrderResult;
import com.braredex.norbeza.model.VisaGetPersonListResult;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.MyPopupWindow;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.io.IOException;
import java.io.InputStream;
import java.io.Reader;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class VisaBookingActivity extends BaseActivity {

    @Bind(R.id.country_pic)
    ImageView countryPic;
    @Bind(R.id.country_text)
    TextView countryText;
    @Bind(R.id.visa_type_text)
    TextView visaTypeText;
    @Bind(R.id.apply_visa_time)
    TextView applyVisaTime;
    @Bind(R.id.price_per)
    TextView pricePer;
    @Bind(R.id.textView1)
    TextView textView1;
    @Bind(R.id.visa_des_hint1)
    TextView visaDesHint1;
    @Bind(R.id.visa_des_hint2)
    TextView visaDesHint2;
    @Bind(R.id.visa_des_hint3)
    TextView visaDesHint3;
    @Bind(R.id.add_applicant)
    RelativeLayout addApplicant;
    @Bind(R.id.applicant_list)
    LinearLayout applicantList;
    @Bind(R.id.sign)
    TextView sign;
    @Bind(R.id.price)
    TextView price;
    @Bind(R.id.go_pay)
    TextView goPay;
    @Bind(R.id.arrow_up)
    ImageView arrowUp;
    @Bind(R.id.person)
    TextView person;
    @Bind(R.id.person_layout)
    LinearLayout personLayout;
    @Bind(R.id.tijiao_layout)
    RelativeLayout tijiaoLayout;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    @Bind(R.id.select_city_layout)
    LinearLayout selectCityLayout;
    @Bind(R.id.location_text)
    TextView locationText;
    @Bind(R.id.contact_phone)
    EditText contactPhone;
    @Bind(R.id.contact_email)
    EditText contactEmail;
    @Bind(R.id.contact_name)
    EditText contactName;
    @Bind(R.id.address)
    EditText address;

    /**
     * Holds the views of one inflated applicant row; the constructor binds them right away, so the
     * fields are usable as soon as it returns.
     */
    static class ViewHolder {
        @Bind(R.id.delete_applicant)
        ImageView deleteApplicant;
        @Bind(R.id.applicant_name)
        TextView applicantName;
        @Bind(R.id.applicant_type)
        TextView applicantType;
        @Bind(R.id.province_detail)
        TextView provinceDetail;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }

    }

    String visaCountry;
    /**
     * Used as the switch key for the visa type label and for picking the travel, business or
     * relative processing time; values other than "1", "2" and "3" leave those views unset.
     */
    String visaType; // 1是旅游、2是商务、3是探亲
    /**
     * Stays null until an applicant event arrives. Every reader guards it with ListUtils.isEmpty,
     * and the delete dialog removes entries from it by index.
     */
    ArrayList<VisaGetPersonListResult.DataEntity> personList;
    /**
     * Set only by a response to firstRequest; until then code that reads mResult.data either
     * catches the failure or must not run.
     */
    VisaCountryDetailResult mResult;
    /**
     * The picker shows the three parallel lists below; its selection indexes are mapped back to
     * names through the parsed CityData rather than through those lists.
     */
    CharacterPickerWindow mOptions;

    // 存放城市数据的集合
    List<String> provinces;
    /**
     * citys.get(i) holds the city names of provinces.get(i), and countys.get(i).get(j) holds the
     * county names of that city, so the three lists share their outer indexes.
     */
    List<List<String>> citys;
    List<List<List<String>>> countys;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visa_booking);
        // Passes state 0 to the base class; firstRequest takes the same state parameter.
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        // Extras "object" and "object1" carry the country code and the visa type code that every
        // later request and label depends on.
        visaCountry = intent.getStringExtra("object");
        visaType = intent.getStringExtra("object1");
        initOptionsWindows(); // 初始化城市弹窗
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // visaCountry must already be set by initData. Codes other than the five listed leave the
        // flag and country name empty.
        switch (visaCountry) {
            case "US":
                countryPic.setImageResource(R.drawable.country_usa);
                countryText.setText(R.string.constant_SetAddressSchoolDetailActivity);
                break;
            case "GB":
                countryPic.setImageResource(R.drawable.country_uk);
                countryText.setText(R.string.constant2_SetAddressSchoolDetailActivity);
                break;
            case "AU":
                countryPic.setImageResource(R.drawable.country_australia);
                countryText.setText(R.string.constant3_SetAddressSchoolDetailActivity);
                break;
            case "CA":
                countryPic.setImageResource(R.drawable.country_canada);
                countryText.setText(R.string.constant1_SetAddressSchoolDetailActivity);
                break;
            case "NZ":
                countryPic.setImageResource(R.drawable.country_new_zealand);
                countryText.setText(R.string.constant4_SetAddressSchoolDetailActivity);
                break;
            default:
                break;
        }
        // At this point personList and mResult are normally still null, so the rows are cleared
        // and the price shows "- -".
        initShowApplicants();
    }

    void initOptionsWindows() {
        mOptions = new CharacterPickerWindow(mActivity);
        InputStream is = null;
        CityData cityData = new CityData();
        // The whole asset is read into one buffer sized by available() and decoded with the
        // platform default charset before Gson parses it.
        try {
            is = getAssets().open("city_name.json", 0);
            int length = is.available();
            byte[] buffer = new byte[length];
            is.read(buffer);
            String temp = new String(buffer);
            Reader reader = new StringReader(temp);// 读取json数据
            Gson gson = new Gson();
            cityData = gson.fromJson(reader, CityData.class);

        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        provinces = new ArrayList<String>();
        citys = new ArrayList<List<String>>();
        countys = new ArrayList<List<List<String>>>();

        // Each province adds one entry to all three lists at once, which keeps their indexes
        // aligned. For example, if province 0 has two cities, citys.get(0) has two names and
        // countys.get(0) has two county lists.
        if (!ListUtils.isEmpty(cityData.province)) {
            for (CityData.ProvinceEntity p : cityData.province) {
                provinces.add(p.name);
                List<String> city_a = new ArrayList<String>();
                List<List<String>> county_ab = new ArrayList<List<String>>();
                for (CityData.ProvinceEntity.CityEntity c : p.city) {
                    city_a.add(c.name);
                    ArrayList<String> county_a = new ArrayList<String>();
                    for (CityData.ProvinceEntity.CityEntity.CountyEntity q : c.county) {
                        county_a.add(q.name);
                    }
                    county_ab.add(county_a);
                }
                citys.add(city_a);
                countys.add(county_ab);
            }
        }
        // 添加城市数据

        mOptions.setPicker(provinces, citys, countys);
        // The listener needs an effectively final copy, because cityData is reassigned inside the
        // try block.
        final CityData finalCityData = cityData;
        mOptions.setOnoptionsSelectListener(new CharacterPickerWindow.OnOptionsSelectListener() {

            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // The picker indexes are turned back into names by walking the parsed tree, so
                // they have to stay within the lists passed to setPicker.
                CityData.ProvinceEntity p = finalCityData.province.get(options1);
                CityData.ProvinceEntity.CityEntity c = p.city.get(option2);
                CityData.ProvinceEntity.CityEntity.CountyEntity q = c.county.get(options3);

                // The text is stored as "province/city/county", and go_pay later sends it
                // unchanged as the "area" parameter.
                locationText.setText(p.name + "/" + c.name + "/" + q.name);
                // Feeding the chosen indexes back makes the picker open on the same selection next
                // time.
                mOptions.setSelectOptions(options1, option2, options3);
            }
        });
    }

    @Override
    public String getTitleString() {
        return getString(R.string.visa);
    }

    /**
     * Maps the applicant category codes "1" to "4" to string resource ids, and returns 0 for any
     * other code.
     */
    public static int getVisaCustTypeTextId(String custType) {
        int visaCustTypeText = 0;
        switch (custType) {
            case "1":
                visaCustTypeText = R.string.worker;
                break;
            case "2":
                visaCustTypeText = R.string.student_at_school;
                break;
            case "3":
                visaCustTypeText = R.string.without_job;
                break;
            case "4":
                visaCustTypeText = R.string.old_man;
                break;
        }
        return visaCustTypeText;
    }

    /**
     * Maps visa type codes "1" to "3" to string resource ids, and returns 0 for any other code.
     */
    public static int getVisaTypeTextId(String visaType) {
        int visaTypeText = 0;
        switch (visaType) {
            case "1":
                visaTypeText = R.string.tourist_visa;
                break;
            case "2":
                visaTypeText = R.string.business_visa;
                break;
            case "3":
                visaTypeText = R.string.visitor_visa;
                break;
        }
        return visaTypeText;
    }

    @Override
    public void firstRequest(final int mState) {
        // The only request parameter is the country code taken from the intent.
        HashMap<String, String> param = new HashMap<>();
        param.put("country", visaCountry);
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.visa-booking.example/airticket3.4/AirTicket/visa/getCountryVisaInfo", param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            mResult = new Gson().fromJson(response.toString(), VisaCountryDetailResult.class);
                            // A code of 0 means success. Any other code shows the error state and
                            // the server's message, and a parse or binding exception falls to the
                            // catch and shows the generic network toast.
                            if (mResult.code == 0) {
                                showData(1);
                                visaDesHint1.setText(getString(R.string.visa_des_hint1) + mResult.data.enterTimes);
                                visaDesHint2.setText(getString(R.string.visa_des_hint2) + mResult.data.stayDays + getString(R.string.day));
                                visaDesHint3.setText(getString(R.string.visa_des_hint3) + mResult.data.expired);
                                // data.price is shown as received; it is parsed as an integer only
                                // when totals are computed.
                                pricePer.setText("¥" + mResult.data.price);
                                visaTypeText.setText(getVisaTypeTextId(visaType));
                                switch (visaType) {
                                    case "1":
                                        applyVisaTime.setText(mResult.data.travel);
                                        break;
                                    case "2":
                                        applyVisaTime.setText(mResult.data.business);
                                        break;
                                    case "3":
                                        applyVisaTime.setText(mResult.data.relative);
                                        break;
                                }
                            } else {
                                // State 0 is passed to the error display, matching the state given
                                // to CheckFirstRequest.
                                showNetError(0);
                                ToastFactory.showToast(mActivity, mResult.message);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                            showNetError(0);
                            ToastFactory.showNetToast(mActivity);
                        }
                    }
                },
                new Response.ErrorListener() {
                    @Override
                    public void onErrorResponse(VolleyError error) {
                        showNetError(0);
                        ToastFactory.showNetToast(mActivity);
                    }
                }));
    }

    @OnClick({R.id.arrow_up, R.id.go_pay, R.id.select_city_layout})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.select_city_layout:
                mOptions.showAtLocation(view, Gravity.BOTTOM, 0, 0);
                break;
            case R.id.go_pay:
                HashMap<String, String> param = new HashMap<>();
                // At least one applicant is required before any contact field is checked.
                if (ListUtils.isEmpty(personList)) {
                    ToastFactory.showToast(mActivity, R.string.visa_generate_order_hint1);
                } else {
                    String contactPhone1 = contactPhone.getText().toString();
                    String contactEmail1 = contactEmail.getText().toString();
                    String contactName1 = contactName.getText().toString();
                    String location = locationText.getText().toString();
                    String address1 = address.getText().toString();
                    // The fields are checked in a fixed order (phone, email, name, area, address),
                    // and only the first empty one is reported.
                    if (TextUtils.isEmpty(contactPhone1)) {
                        ToastFactory.showToast(mActivity, R.string.jpdingdan_hint8);
                    } else if (TextUtils.isEmpty(contactEmail1)) {
                        ToastFactory.showToast(mActivity, R.string.jpdingdan_hint9);
                    } else if (TextUtils.isEmpty(contactName1)) {
                        ToastFactory.showToast(mActivity, R.string.jpdingdan_hint7);
                    } else if (TextUtils.isEmpty(location)) {
                        ToastFactory.showToast(mActivity, R.string.jpdingdan_hint4);
                    } else if (TextUtils.isEmpty(address1)) {
                        ToastFactory.showToast(mActivity, R.string.jpdingdan_hint5);
                    } else {
                        // A price that cannot be parsed leaves unitPrice at 0, so totalPrice is
                        // sent as "0". With three applicants at price "500" it is sent as "1500".
                        int unitPrice = 0;
                        try {
                            unitPrice = Integer.parseInt(mResult.data.price);
                        } catch (Exception ignored) {
                        }
                        param.put("totalPrice", "" + personList.size() * unitPrice);
                        StringBuilder passengers = new StringBuilder();
                        for (int i = 0; i < personList.size(); i++) {
                            // The ids are joined with commas, and the trailing comma is removed
                            // afterwards. This cannot fail because the list was checked to be
                            // non-empty, so ids 12 and 15 become "12,15".
                            passengers.append(personList.get(i).id + ",");
                        }
                        passengers.deleteCharAt(passengers.length() - 1);
                        param.put("passengers", passengers.toString());
                        param.put("country", visaCountry);
                        param.put("visaType", visaType);
                        param.put("contactMobile", contactPhone1);
                        param.put("contactEmail", contactEmail1);
                        param.put("contactName", contactName1);
                        param.put("area", location);
                        param.put("address", address1);
                        // The dialog opened here is closed first in both the success and the error
                        // callback.
                        showDialog();
                        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.visa-booking.example/airticket3.4/AirTicket/visa/generateOrder",
                                param, new Response.Listener<JSONObject>() {

                            @Override
                            public void onResponse(JSONObject response) {
                                MMLog.v(response.toString());
                                cancelDialog();
                                try {
                                    VisaGenerateOrderResult visaGenerateOrderResult = new Gson()
                                            .fromJson(response.toString(), VisaGenerateOrderResult.class);
                                    // On success the new order id goes to the payment screen with
                                    // order type "13", and finish() removes this screen from the
                                    // back stack.
                                    if (visaGenerateOrderResult.code == 0) {
                                        Intent intent = new Intent(mActivity, JiPiaoAllPayActivity.class);
                                        intent.putExtra("orderId", visaGenerateOrderResult.data.orderId);
                                        intent.putExtra("orderType", "13");
                                        startActivity(intent);
                                        finish();
                                    } else {
                                        ToastFactory.showToast(mActivity, visaGenerateOrderResult.message);
                                    }
                                } catch (Exception e) {
                                    ToastFactory.showNetToast(mActivity);
                                }
                            }
                        }, new Response.ErrorListener() {

                            @Override
                            public void onErrorResponse(VolleyError error) {
                                cancelDialog();
                                ToastFactory.showNetToast(mActivity);
                            }
                        }));
                    }
                }
                break;
            case R.id.arrow_up:
                // The arrow is swapped to the down image while the popup is open, and onDismiss
                // swaps it back.
                arrowUp.setImageResource(R.drawable.xia_jiantou);
                // Sizes are converted from dp to pixels: 48 dp for the two size arguments and 2 dp
                // for the vertical offset, anchored on tijiaoLayout.
                int mw = (int) ScreenUtils.dpToPx(mContext, 48);
                int mh = (int) ScreenUtils.dpToPx(mContext, 48);
                int ph = (int) ScreenUtils.dpToPx(mContext, 2);
                MyPopupWindow.showUp(this, R.layout.pop_visa_price_info, new MyPopupWindow.InitView() {
                    @Override
                    public void init(View layout, PopupWindow window) {
                        TextView pricePer = (TextView) layout.findViewById(R.id.price_per);
                        TextView num = (TextView) layout.findViewById(R.id.num);
                        // This reads mResult.data without a guard, so the popup relies on the
                        // country details having loaded.
                        pricePer.setText("¥" + mResult.data.price);
                        // The count line is left as the layout default when no applicants are
                        // selected.
                        if (!ListUtils.isEmpty(personList)) {
                            num.setText("×" + personList.size());
                        }
                    }
                }, tijiaoLayout, mw, mh, 0, ph, new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        arrowUp.setImageResource(R.drawable.shang_jiantou);
                    }
                });
                break;
        }
    }

    @OnClick(R.id.add_applicant)
    public void onClick() { // 添加申请人
        Intent intent = new Intent(mActivity, VisaAddApplicantActivity.class);
        intent.putExtra("visaCountry", visaCountry);
        // personList may still be null here, in which case the extra is null.
        intent.putParcelableArrayListExtra("applicant", personList);
        // A logged-out user is sent to login with this intent instead of being shown the add
        // screen directly.
        if (mApplication.isLogin()) {
            startActivity(intent);
        } else {
            mApplication.toLoginView(mActivity, intent);
        }

    }

    public void initShowApplicants() {
        // Rows are always rebuilt from scratch, so every change to personList must be followed by
        // a call to this method.
        applicantList.removeAllViews();
        int unitPrice = 0;
        try {
            // Before the country details arrive, mResult is null and the resulting exception is
            // swallowed, so unitPrice stays 0.
            unitPrice = Integer.parseInt(mResult.data.price);
        } catch (Exception ignored) {
        }
        if (!ListUtils.isEmpty(personList)) {
            int i = unitPrice * personList.size();
            // A total of 0 or less shows "- -". For example, 2 applicants at price "300" show
            // "600", while any count at an unparsed price shows "- -".
            price.setText(i > 0 ? (i + "") : "- -");
            personLayout.setVisibility(View.VISIBLE);
            // arrowUp is made invisible in both branches.
            arrowUp.setVisibility(View.INVISIBLE);
            person.setText("×" + personList.size());
        } else {
            price.setText("- -");
            arrowUp.setVisibility(View.INVISIBLE);
            personLayout.setVisibility(View.INVISIBLE);
        }
        // The isEmpty check in the loop condition also covers a null list, so nothing is inflated
        // in that case.
        for (int i = 0; (!ListUtils.isEmpty(personList)) && i < personList.size(); i++) {
            final VisaGetPersonListResult.DataEntity dataEntity = personList.get(i);
            View inflate = View.inflate(mActivity, R.layout.item_visa_show_applicant, null);
            ViewHolder viewHolder = new ViewHolder(inflate);
            viewHolder.applicantName.setText(dataEntity.surname + "/" + dataEntity.givenname);
            viewHolder.provinceDetail.setText(getString(R.string.place_province) + "："
                    + dataEntity.provinceName + "(" + dataEntity.consularDistrict + ")");
            viewHolder.applicantType.setText(getVisaCustTypeTextId(dataEntity.custType));
            // The row index is captured for the delete dialog. It stays valid because each
            // deletion rebuilds all rows and their indexes.
            final int finalI = i;
            viewHolder.deleteApplicant.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    new QueDingDialog(mActivity, getString(R.string.enter_delete_applicant_hint),
                            new QueDingDialog.OnClickListener() {
                                @Override
                                public void queding() {
                                    // Deletion changes the shared list in place, and the rebuild
                                    // that follows updates the rows, the count and the total.
                                    personList.remove(finalI);
                                    initShowApplicants();
                                }

                                @Override
                                public void cancel() {
                                }
                            }).show();
                }
            });
            applicantList.addView(inflate);
        }
    }

    @Override
    public void onEventMainThread(IEvent event) {
        if (event instanceof VisaSelectApplicantEvent) {
            VisaSelectApplicantEvent mEvent = (VisaSelectApplicantEvent) event;
            // The event's list replaces the current one rather than being merged into it, and the
            // rows are rebuilt before the event is passed on to the base class.
            personList = mEvent.personList;
            initShowApplicants();
        }
        super.onEventMainThread(event);
    }
}
