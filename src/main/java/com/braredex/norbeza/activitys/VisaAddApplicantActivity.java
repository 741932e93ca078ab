/*
 * Lets the user choose up to nine visa applicants for one country and edit them inline.
 * firstRequest loads the saved person list, then the province list, which is cached in static
 * fields per country, and fills a ListView of rows that can be checked or switched into an edit
 * form. The int editting marks the single row in edit mode. The draft values live in the
 * activity's surname, givenname, custType and provinceId fields, fed by two text watchers and two
 * option pickers, and the row's save button posts them. Any action that would drop an unsaved edit
 * first shows a QueDingDialog whose cancel callback goes ahead. complete_select posts a
 * VisaSelectApplicantEvent holding the checked persons and finishes.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.support.v4.util.ArrayMap;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.pickerview.OptionsPopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.dialog.QueDingDialog;
import com.braredex.norbeza.dialog.WarnDialog;
import com.braredex.norbeza.events.VisaSelectApplicantEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.BaseData;
import com.braredex.norbeza.model.VisaGetPersonListResult;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import org.json.JSONObject;

/**
 * 添加申请人
 */
public class VisaAddApplicantActivity extends BaseActivity {
    @Bind(R.id.applicant_list)
    ListView applicantList;
    @Bind(R.id.complete_select)
    Button completeSelect;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    @Bind(R.id.add_applicant)
    Button addApplicant;

    /**
     * Its dataEntityList is replaced wholesale by each successful person-list response and gains
     * one blank entry at position 0 while a new applicant is being added.
     */
    MyAdapter myAdapter;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    /**
     * The type picker is filled once in initView from applicantTypes. The province picker stays
     * empty until firstRequest has province data to give it.
     */
    OptionsPopupWindow selectApplicantTypePopupWindow;
    OptionsPopupWindow selectApplicantProvincePopupWindow;

    /**
     * Last parsed person-list response. complete_select reads mResult.data to build its result, so
     * it holds nothing useful until the first request succeeds.
     */
    VisaGetPersonListResult mResult;
    /**
     * -1 means no row is in edit mode; any other value is the adapter position whose row shows the
     * edit layout. Only one row can be in edit mode at a time.
     */
    int editting = -1;
    /**
     * Maps the custType codes "1" to "4" stored on persons to display labels. A code with no
     * entry, such as "0", reads as "no type" everywhere it is looked up.
     */
    ArrayMap<String, String> applicantTypes;
    /**
     * Persons passed in through the "applicant" extra; they are only used to pre-check their ids.
     */
    ArrayList<VisaGetPersonListResult.DataEntity> personList;
    /**
     * The blank row inserted by add_applicant. List removal goes by object identity, so the same
     * instance must be kept here for the row to be found and removed later.
     */
    VisaGetPersonListResult.DataEntity newDataEntity;

    /**
     * Draft values for the row in edit mode. The names are written upper-cased by the text
     * watchers, custType and provinceId by the pickers, and all four are reset to "" when a new
     * row starts or a save succeeds.
     */
    String surname;
    String givenname;
    String custType;
    String visaCountry;
    String provinceId;
    /**
     * Ids of the selected persons. Because selection is keyed by id rather than position, it
     * survives list reloads and the insertion of the blank row.
     */
    Set<String> checkedId;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_visa_add_applicant);
        CheckFirstRequest(0);
    }

    /**
     * Seeds checkedId from the incoming list, so previously chosen persons start out checked once
     * the fetched rows are drawn.
     */
    @Override
    public void initData() {
        checkedId = new HashSet<>();
        visaCountry = getIntent().getStringExtra("visaCountry");
        personList = getIntent().getParcelableArrayListExtra("applicant");

        if (!ListUtils.isEmpty(personList)) {
            for (VisaGetPersonListResult.DataEntity dataEntity : personList) {
                checkedId.add(dataEntity.id);
            }
        }

        // A null country becomes "" so the request parameters and the later TextUtils.equals
        // comparison with countryCode always get a string.
        if (visaCountry == null) {
            visaCountry = "";
        }
        // The insertion order here does not decide the picker order. ArrayMap keeps entries
        // ordered by key hash, and "1" to "4" hash in ascending order, so the wheel still lists
        // them in key order.
        applicantTypes = new ArrayMap<>();
        applicantTypes.put("1", getString(R.string.worker));
        applicantTypes.put("2", getString(R.string.student_at_school));
        applicantTypes.put("3", getString(R.string.without_job));
        applicantTypes.put("4", getString(R.string.old_man));
    }

    @Override
    public void onBackPressed() {
        // The dialog's cancel callback closes the screen and loses the draft; the other callback
        // does nothing, leaving the user on the edit form.
        if (editting != -1) {
            new QueDingDialog(mActivity, getString(R.string.input_applicant_info_hint1), getString(R.string.jpdingdan_keyword13), getString(R.string.input_applicant_info_hint3), new QueDingDialog.OnClickListener() {
                @Override
                public void queding() {

                }

                @Override
                public void cancel() {
                    finish();
                }
            }).show();
        } else {
            super.onBackPressed();
        }
    }

    /**
     * Reads applicantTypes, so initData must have filled that map before this runs.
     */
    @Override
    public void initView() {
        ButterKnife.bind(this);
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same guard as onBackPressed, so the toolbar back button and the hardware back
                // key behave alike while a row is being edited.
                if (editting != -1) {
                    new QueDingDialog(mActivity, getString(R.string.input_applicant_info_hint1), getString(R.string.jpdingdan_keyword13), getString(R.string.input_applicant_info_hint3), new QueDingDialog.OnClickListener() {
                        @Override
                        public void queding() {

                        }

                        @Override
                        public void cancel() {
                            finish();
                        }
                    }).show();
                } else {
                    finish();
                }
            }
        });
        myAdapter = new MyAdapter();
        applicantList.setAdapter(myAdapter);
        selectApplicantTypePopupWindow = new OptionsPopupWindow(mActivity);
        // Shows five rows of the wheel at once; the type list has only four entries.
        selectApplicantTypePopupWindow.wheelOptions.setVisibleItems(5);
        selectApplicantTypePopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // options1 is the zero-based wheel index, so picking the first label (index 0)
                // gives custType "1". notifyDataSetChanged redraws the edit row so its type label
                // shows the new choice.
                custType = options1 + 1 + "";
                myAdapter.notifyDataSetChanged();
            }
        });
        // The values come out in key order, which is what lets index i stand for code i+1 in the
        // listener above.
        ArrayList<String> datas = new ArrayList<>(applicantTypes.values());
        selectApplicantTypePopupWindow.setPicker(datas);
        selectApplicantTypePopupWindow.setSelectOptions(0);

        selectApplicantProvincePopupWindow = new OptionsPopupWindow(mActivity);
        selectApplicantProvincePopupWindow.wheelOptions.setVisibleItems(5);
        selectApplicantProvincePopupWindow.setOnoptionsSelectListener(new OptionsPopupWindow.OnOptionsSelectListener() {
            @Override
            public void onOptionsSelect(int options1, int option2, int options3) {
                // Indexes the same getCityData list that getCityDataString used to fill the wheel.
                // Wheel position i therefore maps to cityData entry i and its id.
                provinceId = getCityData().get(options1).id;
                myAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public String getTitleString() {
        return getString(R.string.select_applicant);
    }

    /**
     * Runs two requests in sequence. The person-list response replaces the adapter contents first.
     * If the static cache already holds provinces for this country, the picker is filled at once;
     * otherwise provinceList is requested and cached. showData(1) is reached only once both lists
     * are in place. A nonzero code, a thrown exception or a network error ends in showNetError(0).
     */
    @Override
    public void firstRequest(int mState) {
        String url = "https://api.visa-service.example/airticket3.4/AirTicket/visaPassenger/getPassengerList";
        HashMap<String, String> param = new HashMap<>();
        param.put("country", visaCountry);
        mApplication.addToRequestQueue(new MyJsonObjectRequest(url, param,
                new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        // Parsing and addAll sit inside the try, so malformed JSON or a missing
                        // data list lands in the catch block and shows the network error.
                        try {
                            mResult = new Gson().fromJson(response.toString(), VisaGetPersonListResult.class);
                            if (mResult.code == 0) {
                                myAdapter.dataEntityList.clear();
                                myAdapter.dataEntityList.addAll(mResult.data);
                                myAdapter.notifyDataSetChanged();
                                // Cache hit: if an earlier screen already loaded provinces for
                                // this same country, the second request is skipped. A different
                                // country, or an empty cached list, falls through to a fresh
                                // fetch.
                                if (TextUtils.equals(visaCountry, countryCode) && !ListUtils.isEmpty(cityData)) {
                                    selectApplicantProvincePopupWindow.setPicker(getCityDataString());
                                    showData(1);
                                    return;
                                }

                                String url = "https://api.visa-service.example/airticket3.4/AirTicket/visaPassenger/provinceList";
                                HashMap<String, String> param = new HashMap<>();
                                param.put("country", visaCountry);
                                mApplication.addToRequestQueue(new MyJsonObjectRequest(url, param,
                                        new Response.Listener<JSONObject>() {
                                            @Override
                                            public void onResponse(JSONObject response) {
                                                MMLog.v(response.toString());
                                                try {
                                                    CityData mResult = new Gson().fromJson(response.toString(), CityData.class);
                                                    if (mResult.code == 0) {
                                                        // cityData and countryCode are set together so the
                                                        // cache check above only matches the country these
                                                        // provinces were loaded for. Being static, they
                                                        // outlive this activity instance.
                                                        cityData = mResult.data;
                                                        countryCode = visaCountry;
                                                        selectApplicantProvincePopupWindow.setPicker(getCityDataString());
                                                        showData(1);
                                                    } else {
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
                                                cancelDialog();
                                                showNetError(0);
                                                ToastFactory.showNetToast(mActivity);
                                            }
                                        }
                                ));
                            } else {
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
                }
        ));
    }

    /**
     * Both ids are also wired by the binder through debouncing listeners that call this method.
     */
    @OnClick({R.id.complete_select, R.id.add_applicant})
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.add_applicant: {
                if (editting != -1) {
                    new QueDingDialog(mActivity, getString(R.string.input_applicant_info_hint1), getString(R.string.jpdingdan_keyword13), getString(R.string.input_applicant_info_hint3), new QueDingDialog.OnClickListener() {
                        @Override
                        public void queding() {

                        }

                        @Override
                        public void cancel() {
                            // Drops the previous blank row, if any, and puts a fresh one at the
                            // top. Removing an absent entry leaves the list unchanged, so this
                            // also works when the draft belonged to an existing person. editting
                            // becomes 0 because the new row sits at position 0.
                            myAdapter.dataEntityList.remove(newDataEntity);
                            newDataEntity = new VisaGetPersonListResult.DataEntity();
                            myAdapter.dataEntityList.add(0, newDataEntity);
                            editting = 0;
                            surname = "";
                            givenname = "";
                            custType = "";
                            provinceId = "";
                            myAdapter.notifyDataSetChanged();
                            // The add button stays disabled while a new row is being drafted. It
                            // is re-enabled by a successful save or by switching to edit another
                            // row.
                            addApplicant.setEnabled(false);
                            applicantList.smoothScrollToPosition(0);
                        }
                    }).show();
                } else {
                    addApplicant.setEnabled(false);
                    newDataEntity = new VisaGetPersonListResult.DataEntity();
                    myAdapter.dataEntityList.add(0, newDataEntity);
                    editting = 0;
                    surname = "";
                    givenname = "";
                    custType = "";
                    provinceId = "";
                    myAdapter.notifyDataSetChanged();
                    applicantList.smoothScrollToPosition(0);
                }
                break;
            }
            case R.id.complete_select: {
                // Built from mResult.data in server order and filtered by checkedId. An id
                // pre-checked from the intent that no longer appears in the fetched list is left
                // out. The list is built before the dialog so both paths post the same persons.
                ArrayList<VisaGetPersonListResult.DataEntity> arrayList = new ArrayList<>();
                if (!ListUtils.isEmpty(mResult.data)) {
                    for (int i=0; i<mResult.data.size(); i++){
                        VisaGetPersonListResult.DataEntity dataEntity = mResult.data.get(i);
                        if (checkedId.contains(dataEntity.id)) {
                            arrayList.add(dataEntity);
                        }
                    }
                }
                if (editting != -1) {
                    new QueDingDialog(mActivity, getString(R.string.input_applicant_info_hint1), getString(R.string.jpdingdan_keyword13), getString(R.string.input_applicant_info_hint3), new QueDingDialog.OnClickListener() {
                        @Override
                        public void queding() {

                        }

                        @Override
                        public void cancel() {
                            VisaSelectApplicantEvent selectApplicantEvent = new VisaSelectApplicantEvent();
                            selectApplicantEvent.personList = arrayList;
                            // The event is posted before finish so the receiver gets the selection
                            // even though this screen is closing.
                            mEventBus.post(selectApplicantEvent);
                            finish();
                        }
                    }).show();
                } else {
                    VisaSelectApplicantEvent selectApplicantEvent = new VisaSelectApplicantEvent();
                    selectApplicantEvent.personList = arrayList;
                    mEventBus.post(selectApplicantEvent);
                    finish();
                }
                break;
            }
        }
    }

    private void showSelectApplicantProvincePopupWindow() {
        selectApplicantProvincePopupWindow.showAtLocation(zzFrameLayout, Gravity.BOTTOM, 0, 0);
    }

    /**
     * Shared by every row, but getView attaches it only to the surname field of the row in edit
     * mode. Each change stores the whole text upper-cased, e.g. "li" becomes "LI".
     */
    TextWatcher surnameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            surname = s.toString().toUpperCase();
        }
    };

    /**
     * Same pattern as the surname watcher, but for the given-name field.
     */
    TextWatcher givennameTextWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            givenname = s.toString().toUpperCase();
        }
    };

    /**
     * Renders persons from dataEntityList. Every row is a normal view or an edit form depending on
     * editting, and the adapter reads and writes the activity's draft fields and checkedId
     * directly.
     */
    class MyAdapter extends BaseAdapter {
        public ArrayList<VisaGetPersonListResult.DataEntity> dataEntityList;

        MyAdapter() {
            dataEntityList = new ArrayList<>();
        }

        @Override
        public int getCount() {
            return dataEntityList.size();
        }

        @Override
        public VisaGetPersonListResult.DataEntity getItem(int position) {
            return dataEntityList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return 0;
        }

        /**
         * Reuses the holder stored in the row's tag when one is recycled. Click listeners are set
         * again on every call because they capture this position and item.
         */
        @Override
        public View getView(final int position, View convertView, ViewGroup parent) {
            ViewHolder viewHolder;
            if (convertView == null) {
                convertView = View.inflate(parent.getContext(), R.layout.item_visa_add_applicant, null);
                viewHolder = new ViewHolder(convertView);
                convertView.setTag(viewHolder);
            } else {
                viewHolder = (ViewHolder) convertView.getTag();
            }
            final VisaGetPersonListResult.DataEntity item = getItem(position);
            viewHolder.applicantName.setText(item.surname + "/" + item.givenname);
            if (TextUtils.isEmpty(item.provinceName)) {
                viewHolder.provinceDetail.setVisibility(View.GONE);
            } else {
                viewHolder.provinceDetail.setVisibility(View.VISIBLE);
                // Shown only when the person has a province name, e.g. "<label>：NAME(DISTRICT)"
                // built from provinceName and consularDistrict.
                viewHolder.provinceDetail.setText(getString(R.string.place_province) + "：" + item.provinceName + "(" + item.consularDistrict + ")");
            }
            // An unknown or "0" custType finds no label, and the type text is hidden.
            String type = applicantTypes.get(item.custType);
            if (TextUtils.isEmpty(type)) {
                viewHolder.applicantType.setVisibility(View.GONE);
            } else {
                viewHolder.applicantType.setVisibility(View.VISIBLE);
                viewHolder.applicantType.setText(type);
            }

            viewHolder.applicantCheckState.setSelected(checkedId.contains(item.id));
            final ViewHolder holder = viewHolder;
            viewHolder.applicantStateNormalLayout.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A person with any of the four fields empty, or with province or type "0",
                    // cannot be checked. Tapping the row opens its edit form instead, so only
                    // complete persons end up in checkedId.
                    if (TextUtils.isEmpty(item.surname)
                        || TextUtils.isEmpty(item.givenname)
                        || TextUtils.isEmpty(item.provinceId)
                        || TextUtils.isEmpty(item.custType)
                        || item.provinceId.equals("0")
                        || item.custType.equals("0")) {
                        holder.applicantEdit.performClick();
                    } else {
                        if (checkedId.contains(item.id)) {
                            checkedId.remove(item.id);
                            myAdapter.notifyDataSetChanged();
                        } else {
                            // The limit is nine. With nine ids already checked, a tenth tap only
                            // shows the warning and leaves checkedId unchanged. Unchecking is
                            // always allowed.
                            if (checkedId.size() >= 9) {
                                new WarnDialog(mActivity, getString(R.string.visa_applicant_max_hint), new WarnDialog.OnClickListener() {
                                    @Override
                                    public void OnClick() {

                                    }
                                }).show();
                            } else {
                                checkedId.add(item.id);
                                myAdapter.notifyDataSetChanged();
                            }
                        }
                    }
                }
            });

            viewHolder.applicantEdit.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Switching to another row while a draft is open asks first. Only the dialog's
                    // cancel callback switches rows.
                    if (editting != -1) {
                        new QueDingDialog(mActivity, getString(R.string.input_applicant_info_hint1), getString(R.string.jpdingdan_keyword13), getString(R.string.input_applicant_info_hint3), new QueDingDialog.OnClickListener() {
                            @Override
                            public void queding() {

                            }

                            @Override
                            public void cancel() {
                                // Removing the unsaved blank row shifts every later row up by one,
                                // so the target's position is looked up again instead of using the
                                // captured one. For example, with the blank row at 0, a tap on
                                // position 3 edits position 2. The add button comes back because
                                // no blank row remains.
                                dataEntityList.remove(newDataEntity);
                                addApplicant.setEnabled(true);
                                editting = dataEntityList.indexOf(item);
                                surname = item.surname;
                                givenname = item.givenname;
                                custType = item.custType;
                                provinceId = item.provinceId;
                                notifyDataSetChanged();
                            }
                        }).show();
                    } else {
                        // No draft is pending, so the captured position is still accurate. The
                        // draft fields start from the item's saved values.
                        editting = position;
                        surname = item.surname;
                        givenname = item.givenname;
                        custType = item.custType;
                        provinceId = item.provinceId;
                        notifyDataSetChanged();
                    }
                }
            });

            if (editting == position) {
                viewHolder.applicantStateNormalLayout.setVisibility(View.GONE);
                viewHolder.applicantStateEditLayout.setVisibility(View.VISIBLE);
                // Removing before adding keeps a recycled EditText from carrying the same watcher
                // twice. The watchers are attached before setText, so setText writes the drafts
                // back through them, upper-cased.
                viewHolder.surname.removeTextChangedListener(surnameTextWatcher);
                viewHolder.givenName.removeTextChangedListener(givennameTextWatcher);
                viewHolder.surname.addTextChangedListener(surnameTextWatcher);
                viewHolder.givenName.addTextChangedListener(givennameTextWatcher);
                viewHolder.surname.setText(surname == null ? "" : surname);
                viewHolder.givenName.setText(givenname == null ? "" : givenname);
                // Falls back to "" when custType is unset or has no label.
                viewHolder.selectApplicantTypeText.setText(applicantTypes.get(custType) == null ? "" : applicantTypes.get(custType));
                // getProvinceName yields "" when the id is not in the cached province list, so an
                // unknown province shows a blank label.
                viewHolder.selectApplicantProvinceText.setText(getProvinceName(provinceId));
                viewHolder.surname.requestFocus();
                viewHolder.selectApplicantType.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        selectApplicantTypePopupWindow.showAtLocation(zzFrameLayout, Gravity.BOTTOM, 0, 0);
                    }
                });
                viewHolder.selectApplicantProvince.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        showSelectApplicantProvincePopupWindow();
                    }
                });
                viewHolder.editSave.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The fields are checked in order (surname, given name, type, province).
                        // The first one that fails shows its own toast and returns, and no request
                        // is sent.
                        String url = "https://api.visa-service.example/airticket3.4/AirTicket/visaPassenger/add";
                        HashMap<String, String> param = new HashMap<>();
                        if (TextUtils.isEmpty(surname)) {
                            ToastFactory.showToast(mActivity, R.string.last_name_not_empty);
                            return;
                        }

                        if (TextUtils.isEmpty(givenname)) {
                            ToastFactory.showToast(mActivity, R.string.first_name_not_empty);
                            return;
                        }

                        if (TextUtils.isEmpty(custType) || custType.equals("0")) {
                            ToastFactory.showToast(mActivity, R.string.applicant_type_cant_be_empty);
                            return;
                        }

                        if (TextUtils.isEmpty(provinceId) || provinceId.equals("0")) {
                            ToastFactory.showToast(mActivity, R.string.place_province_cant_be_empty);
                            return;
                        }

                        param.put("surname", surname);
                        param.put("givenname", givenname);
                        param.put("custType", custType);
                        param.put("provinceId", provinceId);
                        param.put("country", visaCountry);

                        // passId is sent only when the item has a non-empty id; without it, the
                        // request carries just the four fields and the country.
                        if (!TextUtils.isEmpty(item.id)) {
                            param.put("passId", item.id);
                        }

                        mApplication.addToRequestQueue(new MyJsonObjectRequest(
                                url, param,
                                new Response.Listener<JSONObject>() {
                                    @Override
                                    public void onResponse(JSONObject response) {
                                        MMLog.v(response.toString());
                                        try {
                                            BaseData mResult = new Gson().fromJson(response.toString(), BaseData.class);
                                            if (mResult.code == 0) {
                                                surname = "";
                                                givenname = "";
                                                custType = "";
                                                provinceId = "";
                                                // On success the draft and edit mode are cleared.
                                                // The saved person is auto-checked only if it has an
                                                // id and fewer than nine are selected. The watchers
                                                // are detached from this row's fields, and the list
                                                // is reloaded through the same CheckFirstRequest
                                                // call that onCreate makes.
                                                editting = -1;
                                                addApplicant.setEnabled(true);
                                                if (checkedId.size() < 9 && !TextUtils.isEmpty(item.id)) {
                                                    checkedId.add(item.id);
                                                }
                                                holder.surname.removeTextChangedListener(surnameTextWatcher);
                                                holder.givenName.removeTextChangedListener(givennameTextWatcher);
                                                CheckFirstRequest(0);
                                                ToastFactory.showToast(mActivity, mResult.message);
                                            } else {
                                                ToastFactory.showToast(mActivity, mResult.message);
                                            }
                                        } catch (Exception e) {
                                            ToastFactory.showNetToast(mActivity);
                                        }
                                    }
                                },
                                new Response.ErrorListener() {
                                    @Override
                                    public void onErrorResponse(VolleyError error) {
                                        ToastFactory.showNetToast(mActivity);
                                    }
                                }
                        ));
                    }
                });
            } else {
                // Rows not in edit mode hide the form. Their EditTexts may still hold watchers
                // from an earlier edit, but the form is not shown.
                viewHolder.applicantStateNormalLayout.setVisibility(View.VISIBLE);
                viewHolder.applicantStateEditLayout.setVisibility(View.GONE);
            }

            return convertView;
        }

        class ViewHolder {
            @Bind(R.id.applicant_check_state)
            ImageView applicantCheckState;
            @Bind(R.id.applicant_edit)
            ImageView applicantEdit;
            @Bind(R.id.applicant_name)
            TextView applicantName;
            @Bind(R.id.province_detail)
            TextView provinceDetail;
            @Bind(R.id.applicant_type)
            TextView applicantType;
            @Bind(R.id.applicant_state_normal_layout)
            RelativeLayout applicantStateNormalLayout;
            @Bind(R.id.applicant_edit_check_state)
            ImageView applicantEditCheckState;
            @Bind(R.id.edit_save)
            TextView editSave;
            @Bind(R.id.surname)
            EditText surname;
            @Bind(R.id.given_name)
            EditText givenName;
            @Bind(R.id.linearLayout1)
            LinearLayout linearLayout1;
            @Bind(R.id.select_applicant_type_text)
            TextView selectApplicantTypeText;
            @Bind(R.id.select_applicant_type)
            LinearLayout selectApplicantType;
            @Bind(R.id.select_applicant_province_text)
            TextView selectApplicantProvinceText;
            @Bind(R.id.select_applicant_province)
            LinearLayout selectApplicantProvince;
            @Bind(R.id.applicant_state_edit_layout)
            RelativeLayout applicantStateEditLayout;

            ViewHolder(View view) {
                ButterKnife.bind(this, view);
            }
        }
    }

    /**
     * 当前签证国家的省份列表
     */
    static List<CityData.DataEntity> cityData;
    /**
     * Country whose provinces are held in the static cityData list. firstRequest reuses that list
     * only when this equals visaCountry and the list is non-empty.
     */
    static String countryCode;

    /**
     * Gson model for the province-list response. code and message come from BaseData, and each
     * entry pairs a province id with its display name.
     */
    class CityData extends BaseData {
        public List<DataEntity> data;

        public class DataEntity {
            public String id;
            public String provinceName;
        }
    }

    /**
     * Returns an empty list when nothing is cached yet, so callers can loop over it without a null
     * check.
     */
    public List<CityData.DataEntity> getCityData() {
        return cityData != null ? cityData : new ArrayList<CityData.DataEntity>();
    }

    /**
     * Keeps the order of getCityData, so a wheel index equals the list index used by the province
     * picker's listener.
     */
    public ArrayList<String> getCityDataString() {
        ArrayList<String> strings = new ArrayList<>();
        List<CityData.DataEntity> cityData = getCityData();
        for (int i = 0, size = cityData.size(); i < size; i++) {
            strings.add(cityData.get(i).provinceName);
        }
        return strings;
    }

    /**
     * Linear scan by id. A null, empty or unknown id matches nothing and returns "".
     */
    public String getProvinceName(String id) {
        List<CityData.DataEntity> cityData = getCityData();
        for (int i = 0, size = cityData.size(); i < size; i++) {
            if (cityData.get(i).id.equals(id)) {
                return cityData.get(i).provinceName;
            }
        }
        return "";
    }
}
