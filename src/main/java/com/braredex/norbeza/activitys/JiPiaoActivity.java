/*
 * Drives a search form built on one TiaoJian object, which holds start and end cities with their
 * codes and types, a go date and weekday, a come date and weekday, and a jpType flag; the bound
 * views mirror it. initData fills TiaoJian from SharedPreferences, with dates one and two months
 * ahead as defaults, initView wires the listeners and renders it, and onPause writes it back under
 * the same keys. Clicks either edit TiaoJian in place or open selection activities, whose choices
 * come back as events handled in onEventMainThread. A search that passes its checks stores the two
 * cities in short recent-city lists and opens the result list.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.avoscloud.leanchatlib.event.CheckFlightOrderEvent;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.adapters.RecyclingPagerAdapter;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.JpSelectCityEvent;
import com.braredex.norbeza.events.JpSelectInfoEvent;
import com.braredex.norbeza.events.JpSelectTimeEvent;
import com.braredex.norbeza.model.bean.JPCity;
import com.braredex.norbeza.model.bean.TiaoJian;
import com.braredex.norbeza.utils.DayUtil;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.utils.WeekUtil;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.LinkedList;

public class JiPiaoActivity extends BaseActivity implements View.OnClickListener {
    @Bind(R.id.dangcheng_btn)
    Button dangchengBtn;
    @Bind(R.id.textView20)
    TextView textView20;
    @Bind(R.id.wangfan_btn)
    Button wangfanBtn;
    @Bind(R.id.jiaohuan)
    ImageButton jiaohuan;
    @Bind(R.id.textView11)
    TextView textView11;
    @Bind(R.id.start_city)
    TextView startCity;
    @Bind(R.id.textView15)
    TextView textView15;
    @Bind(R.id.end_city)
    TextView endCity;
    @Bind(R.id.textView12)
    TextView textView12;
    @Bind(R.id.qu_time)
    TextView quTime;
    @Bind(R.id.qu_xingqi)
    TextView quXingqi;
    @Bind(R.id.qu_layout)
    RelativeLayout quLayout;
    @Bind(R.id.num_days)
    TextView numDays;
    @Bind(R.id.textView13)
    TextView textView13;
    @Bind(R.id.lai_time)
    TextView laiTime;
    @Bind(R.id.lai_xingqi)
    TextView laiXingqi;
    @Bind(R.id.lai_layout)
    RelativeLayout laiLayout;
    @Bind(R.id.sousuo_btn)
    Button sousuoBtn;
    @Bind(R.id.search_history)
    TextView searchHistory;
    @Bind(R.id.zixuan_phone)
    TextView zixuanPhone;
    @Bind(R.id.linearLayout4)
    LinearLayout linearLayout4;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.my_order)
    TextView myOrder;
    /**
     * Default go and come dates as yyyy-MM-dd text, with their weekday strings, computed in
     * initData: today1 is one month after the current date and today2 two months after.
     */
    private String today2;
    private String todayWeek1;
    private String todayWeek2;
    private String today1;

    /**
     * The single search condition that every handler reads and writes. The views display its
     * values but are never read back, except for the city texts during the swap.
     */
    private TiaoJian tiaoJian;

    private SimpleDateFormat simpleFormatter;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_jipiao);
        ButterKnife.bind(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.search_type_txt_7);
    }

    /**
     * Pushes every field of tiaoJian into the views and sets the layout from jpType. "0" selects
     * dangchengBtn and hides the come row and the day count. Any other value selects wangfanBtn,
     * shows both, and rebuilds the count text as DayUtil.getQuot's result for the go and come
     * dates followed by R.string.sky.
     */
    private void upDateUiTxt(TiaoJian tiaoJian) {
        startCity.setText(tiaoJian.startCity);
        endCity.setText(tiaoJian.endCity);
        quTime.setText(tiaoJian.goTime);
        quXingqi.setText(tiaoJian.goWeek);

        laiTime.setText(tiaoJian.comeTime);
        laiXingqi.setText(tiaoJian.comeWeek);

        if (tiaoJian.jpType.equals("0")) {
            dangchengBtn.setSelected(true);
            wangfanBtn.setSelected(false);

            laiLayout.setVisibility(View.GONE);
            numDays.setVisibility(View.GONE);
        } else {
            dangchengBtn.setSelected(false);
            wangfanBtn.setSelected(true);
            numDays.setVisibility(View.VISIBLE);
            numDays.setText(DayUtil.getQuot(tiaoJian.goTime, tiaoJian.comeTime) + getString(R.string.sky));
            laiLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initData() {
        // Calendar.add is applied twice to the same instance, so the second date is two months
        // from now, not one. Adding a month clamps the day, so a current day past the end of the
        // next month lands on that month's last day.
        Calendar cal = Calendar.getInstance();
        cal.add(Calendar.MONTH, 1);
        today1 = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        todayWeek1 = WeekUtil.getWeekString(cal);

        cal.add(Calendar.MONTH, 1);
        today2 = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
        todayWeek2 = WeekUtil.getWeekString(cal);


        tiaoJian = new TiaoJian();
        // These keys match the ones written in onPause, so the form reopens with the last saved
        // state; the third arguments serve as first-run defaults. The default end city code is
        // empty, and the search check rejects it until a city is chosen.
        tiaoJian.jpType = (String) SharedPreferencesUtils.getParam(mContext, "jitype", "0");
        tiaoJian.startCity = (String) SharedPreferencesUtils.getParam(mContext, "startCity", getString(R.string.beijing));
        tiaoJian.startCityCode = (String) SharedPreferencesUtils.getParam(mContext, "startCityCode", "BJS");
        tiaoJian.startCityType = (String) SharedPreferencesUtils.getParam(mContext, "startCityType", "0");

        tiaoJian.goTime = (String) SharedPreferencesUtils.getParam(mContext, "goTime", today1);
        tiaoJian.goWeek = (String) SharedPreferencesUtils.getParam(mContext, "goWeek", todayWeek1);

        tiaoJian.endCity = (String) SharedPreferencesUtils.getParam(mContext, "endCity", "---");
        tiaoJian.endCityCode = (String) SharedPreferencesUtils.getParam(mContext, "endCityCode", "");
        tiaoJian.endCityType = (String) SharedPreferencesUtils.getParam(mContext, "endCityType", "1");

        tiaoJian.comeTime = (String) SharedPreferencesUtils.getParam(mContext, "comeTime", today2);
        tiaoJian.comeWeek = (String) SharedPreferencesUtils.getParam(mContext, "comeWeek", todayWeek2);
    }


    @Override
    public void initView() {
        ButterKnife.bind(this);
        dangchengBtn.setOnClickListener(this);
        wangfanBtn.setOnClickListener(this);
        startCity.setOnClickListener(this);
        jiaohuan.setOnClickListener(this);
        endCity.setOnClickListener(this);
        quLayout.setOnClickListener(this);
        laiLayout.setOnClickListener(this);
        searchHistory.setOnClickListener(this);
        sousuoBtn.setOnClickListener(this);
        myOrder.setOnClickListener(this);
        zixuanPhone.setOnClickListener(this);

        // Runs after initData has built tiaoJian, so the first render already shows the stored or
        // default values.
        upDateUiTxt(tiaoJian);

        new JpAdViewPagerAdapter().setInfiniteLoop(true);
    }

    @Override
    public void firstRequest(int mState) {
    }

    @Override
    public void onClick(View view) {
        // Only hides the come row and sets jpType to "0". comeTime and comeWeek stay in tiaoJian
        // and are still saved in onPause.
        if (view == dangchengBtn) {
            dangchengBtn.setSelected(true);
            wangfanBtn.setSelected(false);
            numDays.setVisibility(View.GONE);
            laiLayout.setVisibility(View.GONE);
            tiaoJian.jpType = "0";
        } else if (view == wangfanBtn) {
            dangchengBtn.setSelected(false);
            wangfanBtn.setSelected(true);

            // Every switch to wangfanBtn resets the come date to one month after the go date,
            // overwriting any earlier choice. If goTime fails to parse, the exception is only
            // printed and cal keeps the current time, so the come date becomes one month from now.
            // When goTime is empty, the come fields are left as they were.
            if (!TextUtils.isEmpty(tiaoJian.goTime)) {
                Calendar cal = Calendar.getInstance();

                try {
                    cal.setTime(new SimpleDateFormat("yyyy-MM-dd").parse(tiaoJian.goTime));
                } catch (ParseException e) {
                    e.printStackTrace();
                }

                cal.add(Calendar.MONTH, 1);
                tiaoJian.comeTime = new SimpleDateFormat("yyyy-MM-dd").format(cal.getTime());
                tiaoJian.comeWeek = WeekUtil.getWeekString(cal);
                laiTime.setText(tiaoJian.comeTime);
                laiXingqi.setText(tiaoJian.comeWeek);
                numDays.setText(DayUtil.getQuot(tiaoJian.goTime, tiaoJian.comeTime) + getString(R.string.sky));
            }
            numDays.setVisibility(View.VISIBLE);
            laiLayout.setVisibility(View.VISIBLE);
            tiaoJian.jpType = "1";
        } else if (view == jiaohuan) {
            // Swaps the shown city names through a temporary string and copies them into tiaoJian,
            // then swaps the codes and types with the same temporary so all three stay paired.
            // Swapping twice restores the original order.
            String zhongjie = startCity.getText().toString();
            startCity.setText(endCity.getText().toString());
            endCity.setText(zhongjie);

            tiaoJian.startCity = startCity.getText().toString();
            tiaoJian.endCity = endCity.getText().toString();


            zhongjie = tiaoJian.startCityCode;
            tiaoJian.startCityCode = tiaoJian.endCityCode;
            tiaoJian.endCityCode = zhongjie;


            zhongjie = tiaoJian.startCityType;
            tiaoJian.startCityType = tiaoJian.endCityType;
            tiaoJian.endCityType = zhongjie;
        } else if (view == startCity) {
            // The extra "object" marks which side is being picked, and onEventMainThread applies a
            // JpSelectCityEvent of type "0" to the start city and "1" to the end city. "object1"
            // carries the name currently shown.
            Intent intent = new Intent(mActivity, JiPiaoCitySelectActivity.class);
            intent.putExtra("object", "0");
            intent.putExtra("object1", startCity.getText().toString());
            startActivity(intent);
        } else if (view == endCity) {
            Intent intent = new Intent(mActivity, JiPiaoCitySelectActivity.class);
            intent.putExtra("object", "1");
            intent.putExtra("object1", endCity.getText().toString());
            startActivity(intent);
        } else if (view == quLayout) {
            // Both date rows open the same selector with the whole tiaoJian, and its answer
            // arrives as a JpSelectTimeEvent.
            Intent intent = new Intent(mActivity, JiPiaoTimeSelectActivity.class);
            intent.putExtra("object", tiaoJian);
            startActivity(intent);
        } else if (view == laiLayout) {
            Intent intent = new Intent(mActivity, JiPiaoTimeSelectActivity.class);
            intent.putExtra("object", tiaoJian);
            startActivity(intent);
        } else if (view == sousuoBtn) {
            // Checks run in order and only the first failure is shown: start code, end code, go
            // date, then the come date only when jpType is "1". An end city that was never chosen
            // keeps its empty default code and stops here.
            if (TextUtils.isEmpty(tiaoJian.startCityCode)) {
                ToastFactory.showToast(this, R.string.start_palce_cant_be_empty);
            } else if (TextUtils.isEmpty(tiaoJian.endCityCode)) {
                ToastFactory.showToast(this, R.string.arrive_palce_cant_be_empty);
            } else if (TextUtils.isEmpty(tiaoJian.goTime)) {
                ToastFactory.showToast(this, R.string.start_date_cant_be_empty);
            } else if (tiaoJian.jpType.equals("1") && TextUtils.isEmpty(tiaoJian.comeTime)) {
                ToastFactory.showToast(this, R.string.return_date_cant_be_empty);
            } else {
                // History is written only for searches that pass every check above.
                recordCityHistory(tiaoJian);
                Intent intent = new Intent(mActivity, JiPiaoListResultActivity.class);
                intent.putExtra("object", tiaoJian);
                startActivity(intent);
            }
        } else if (view == zixuanPhone) {
            mApplication.showPhoneDialog(mActivity, "400-000-0000");
        } else if (view == searchHistory) {
            Intent intent = new Intent(mActivity, JiPiaoSearchHistoryActivity.class);
            startActivity(intent);
        } else if (view == myOrder) {
            // The activity closes itself and posts CheckFlightOrderEvent on mEventBus for its
            // subscribers to handle.
            finish();
            mEventBus.post(new CheckFlightOrderEvent());
        }
    }


    /**
     * Keeps two most-recent-first lists of at most three cities each, stored as JSON under
     * STRATCITYHISTORY and ARRIVECITYHISTORY. An existing entry with the same citycode is removed,
     * the new entry goes to the front, and the oldest is dropped once the list passes three. With
     * a start history of [A, B, C], searching from B gives [B, A, C], while searching from D gives
     * [D, A, B, C] and then [D, A, B].
     */
    private void recordCityHistory(TiaoJian tiaoJian) {
        String STRATCITYHISTORY = "STRATCITYHISTORY";
        String ARRIVECITYHISTORY = "ARRIVECITYHISTORY";
        String jPStartCitySearchHistoryJson = (String) SharedPreferencesUtils.getParam(mContext, STRATCITYHISTORY, "");
        String jPArriveCitySearchHistoryJson = (String) SharedPreferencesUtils.getParam(mContext, ARRIVECITYHISTORY, "");


        // Gson returns null for the empty-string default, so a first search starts from the empty
        // lists created below.
        LinkedList<JPCity> jPStartCitySearchHistory = new Gson().fromJson(jPStartCitySearchHistoryJson, new TypeToken<LinkedList<JPCity>>() {
        }.getType());
        LinkedList<JPCity> jPArriveCitySearchHistory = new Gson().fromJson(jPArriveCitySearchHistoryJson, new TypeToken<LinkedList<JPCity>>() {
        }.getType());

        if (jPStartCitySearchHistory == null) {
            jPStartCitySearchHistory = new LinkedList<JPCity>();
        }
        if (jPArriveCitySearchHistory == null) {
            jPArriveCitySearchHistory = new LinkedList<JPCity>();
        }

        JPCity start = new JPCity();
        start.citynameZh = tiaoJian.startCity;
        start.citycode = tiaoJian.startCityCode;
        start.cityType = tiaoJian.startCityType;

        // Removing only the first match is enough while the lists are built through this method
        // alone, since it never stores two entries with equal codes.
        for (int i = 0; i < jPStartCitySearchHistory.size(); i++) {
            if (jPStartCitySearchHistory.get(i).citycode.equals(start.citycode)) {
                jPStartCitySearchHistory.remove(i);
                break;
            }
        }
        jPStartCitySearchHistory.addFirst(start);
        if (jPStartCitySearchHistory.size() > 3) {
            jPStartCitySearchHistory.removeLast();
        }

        JPCity end = new JPCity();
        end.citynameZh = tiaoJian.endCity;
        end.citycode = tiaoJian.endCityCode;
        end.cityType = tiaoJian.endCityType;

        for (int i = 0; i < jPArriveCitySearchHistory.size(); i++) {
            if (jPArriveCitySearchHistory.get(i).citycode.equals(end.citycode)) {
                jPArriveCitySearchHistory.remove(i);
                break;
            }
        }
        jPArriveCitySearchHistory.addFirst(end);
        if (jPArriveCitySearchHistory.size() > 3) {
            jPArriveCitySearchHistory.removeLast();
        }


        String jPStartCitySearchHistoryJson1 = new Gson().toJson(jPStartCitySearchHistory);
        String jPArriveCitySearchHistoryJson1 = new Gson().toJson(jPArriveCitySearchHistory);

        SharedPreferencesUtils.setParam(mContext, STRATCITYHISTORY, jPStartCitySearchHistoryJson1);
        SharedPreferencesUtils.setParam(mContext, ARRIVECITYHISTORY, jPArriveCitySearchHistoryJson1);
    }

    @Override
    public void onEventMainThread(IEvent mEvent) {
        super.onEventMainThread(mEvent);
        // The types follow the extras sent from onClick: "0" updates the start city and "1" the
        // end city, setting name, code and type together. Any other type is ignored.
        if (mEvent instanceof JpSelectCityEvent) {
            JpSelectCityEvent event = (JpSelectCityEvent) mEvent;
            if (event.type.equals("0")) {
                startCity.setText(event.mCity);
                tiaoJian.startCity = event.mCity;
                tiaoJian.startCityCode = event.mCityCode;
                tiaoJian.startCityType = event.mCityType;
            } else if (event.type.equals("1")) {
                endCity.setText(event.mCity);
                tiaoJian.endCity = event.mCity;
                tiaoJian.endCityCode = event.mCityCode;
                tiaoJian.endCityType = event.mCityType;
            }
        } else if (mEvent instanceof JpSelectTimeEvent) {
            JpSelectTimeEvent event = (JpSelectTimeEvent) mEvent;
            // Type "0" changes only the go date, while type "1" also sets the come date and the
            // day count. Neither changes jpType or the row visibility.
            if (event.type.equals("0")) {
                quTime.setText(event.time);
                quXingqi.setText(event.xingqi);
                tiaoJian.goTime = event.time;
                tiaoJian.goWeek = event.xingqi;
            } else if (event.type.equals("1")) {
                quTime.setText(event.time);
                quXingqi.setText(event.xingqi);
                tiaoJian.goTime = event.time;
                tiaoJian.goWeek = event.xingqi;

                laiTime.setText(event.time1);
                laiXingqi.setText(event.xingqi1);
                tiaoJian.comeTime = event.time1;
                tiaoJian.comeWeek = event.xingqi1;
                numDays.setText(DayUtil.getQuot(tiaoJian.goTime, tiaoJian.comeTime) + getString(R.string.sky));
            }
        } else if (mEvent instanceof JpSelectInfoEvent) {
            JpSelectInfoEvent event = (JpSelectInfoEvent) mEvent;

            startCity.setText(event.fromCityZh);
            tiaoJian.startCity = event.fromCityZh;
            tiaoJian.startCityCode = event.fromCity;
            // The region type maps the other way round into the city type: "1" becomes "0" and
            // every other value becomes "1". jpType is taken from the event unchanged.
            tiaoJian.startCityType = event.fromRegionType.equals("1") ? "0" : "1";
            tiaoJian.jpType = event.type;

            quTime.setText(event.time);
            quXingqi.setText(event.xingqi);
            tiaoJian.goTime = event.time;
            tiaoJian.goWeek = event.xingqi;

            endCity.setText(event.toCityZh);
            tiaoJian.endCity = event.toCityZh;
            tiaoJian.endCityCode = event.toCity;
            tiaoJian.endCityType = event.toRegionType.equals("1") ? "0" : "1";

            // For type "0" the come fields of tiaoJian keep their old values. The final
            // upDateUiTxt redraws every view and the selected button from jpType, rewriting the
            // texts set above with the same values.
            if (event.type.equals("1")) {
                laiTime.setText(event.time1);
                laiXingqi.setText(event.xingqi1);
                tiaoJian.comeTime = event.time1;
                tiaoJian.comeWeek = event.xingqi1;
                numDays.setText(DayUtil.getQuot(tiaoJian.goTime, tiaoJian.comeTime) + getString(R.string.sky));
            }

            upDateUiTxt(tiaoJian);
        }
    }

    /**
     * Pager adapter for two ad images, each of which opens a different activity when clicked.
     */
    class JpAdViewPagerAdapter extends RecyclingPagerAdapter {

        private int size = 2;
        private boolean isInfiniteLoop;

        /**
         * Returns Integer.MAX_VALUE in loop mode so a pager can scroll almost without end. When
         * size is 0 it returns 0, leaving nothing to show.
         */
        @Override
        public int getCount() {
            // Infinite loop
            return isInfiniteLoop && size > 0 ? Integer.MAX_VALUE : size;
        }

        /**
         * Maps an adapter position to the index of the ad it shows.
         */
        private int getPosition(int position) {
            // In loop mode the position is reduced modulo size, so with size 2 position 5 shows ad
            // 1 and position 6 shows ad 0. Outside loop mode the position must stay below size.
            return isInfiniteLoop ? position % size : position;
        }

        @Override
        public View getView(int position, View view, ViewGroup container) {
            ImageView imageView;
            // A new view is made on every call and the passed-in view is not reused. For any index
            // other than 0 or 1, the image stays empty and has no listener.
            imageView = new MySimpleDraweeView(mActivity);

            switch (getPosition(position)) {
                case 0:
                    imageView.setImageResource(R.drawable.jp_ad_pic1);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, PickUpAirportActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
                case 1:
                    imageView.setImageResource(R.drawable.jp_ad_pic2);
                    imageView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            Intent intent = new Intent(mActivity, DragonSeaBaggageActivity.class);
                            startActivity(intent);
                        }
                    });
                    break;
            }

            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            return imageView;
        }

        public boolean isInfiniteLoop() {
            return isInfiniteLoop;
        }

        public JpAdViewPagerAdapter setInfiniteLoop(boolean isInfiniteLoop) {
            this.isInfiniteLoop = isInfiniteLoop;
            return this;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Writes every tiaoJian field that initData reads, under the same keys, each time the activity
     * pauses, so the next launch restores the form. Keys such as "jitype" must match in both
     * methods.
     */
    @Override
    public void onPause() {
        super.onPause();

        SharedPreferencesUtils.setParam(mContext, "startCity", tiaoJian.startCity);
        SharedPreferencesUtils.setParam(mContext, "endCity", tiaoJian.endCity);

        SharedPreferencesUtils.setParam(mContext, "goTime", tiaoJian.goTime);
        SharedPreferencesUtils.setParam(mContext, "comeTime", tiaoJian.comeTime);
        SharedPreferencesUtils.setParam(mContext, "goWeek", tiaoJian.goWeek);
        SharedPreferencesUtils.setParam(mContext, "comeWeek", tiaoJian.comeWeek);
        SharedPreferencesUtils.setParam(mContext, "jitype", tiaoJian.jpType);
        SharedPreferencesUtils.setParam(mContext, "startCityCode", tiaoJian.startCityCode);
        SharedPreferencesUtils.setParam(mContext, "endCityCode", tiaoJian.endCityCode);
        SharedPreferencesUtils.setParam(mContext, "startCityType", tiaoJian.startCityType);
        SharedPreferencesUtils.setParam(mContext, "endCityType", tiaoJian.endCityType);
    }
}
