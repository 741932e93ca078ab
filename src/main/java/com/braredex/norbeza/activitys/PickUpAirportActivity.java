/*
 * Screen for booking an airport pickup ("1") or drop-off ("2") car, where the mode in jieSongType
 * decides which place row opens an airport picker and which a place picker. Click handlers start
 * other screens, and onEventMainThread receives their results as events, filling the public fields
 * that onClick later reads and forwards. A picked or flight-derived time goes through
 * determineTime, which accepts it only between one day and one year and a day ahead; getTime then
 * rounds it to a 10-minute mark and formatTime fills the display strings. The next-step button
 * checks the flight number, time, origin and destination in that order before passing everything
 * on.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.pickerview.TimePopupWindow;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.ChuFaSongDaCityEvent;
import com.braredex.norbeza.events.ChuFaSongDaEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.MyHangbanEvent;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.utils.DateTimePickerUtil;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * 接机/送机页面
 */
public class PickUpAirportActivity extends BaseActivity implements View.OnClickListener {


    @Bind(R.id.jieji_btn)
    Button mJiejiBtn;
    @Bind(R.id.textView20)
    TextView mTextView20;
    @Bind(R.id.songji_btn)
    Button mSongjiBtn;
    @Bind(R.id.hangbanNum)
    EditText mHangbanNum;
    @Bind(R.id.myHangban)
    TextView mMyHangban;
    @Bind(R.id.delete)
    ImageButton mDelete;
    @Bind(R.id.car)
    ImageView mCar;
    @Bind(R.id.date)
    TextView mDate;
    @Bind(R.id.xingqi)
    TextView mXingqi;
    @Bind(R.id.time)
    TextView mTime;
    //航班时间
    @Bind(R.id.text1)
    TextView mText1;
    //用车时间
    @Bind(R.id.textYongche)
    TextView mTextYongche;
    //年月日时分
    @Bind(R.id.ll_yongcheTime)
    LinearLayout mLlYongcheTime;
    //预约时间
    @Bind(R.id.yongcheTime)
    TextView mYongcheTime;
    @Bind(R.id.rl_yongcheTime)
    RelativeLayout mRlYongcheTime;
    @Bind(R.id.icon_chufa)
    ImageView mIconChufa;
    @Bind(R.id.chufadi)
    TextView mChufadi;
    @Bind(R.id.icon_songda)
    ImageView mIconSongda;
    @Bind(R.id.songdadi)
    TextView mSongdadi;
    @Bind(R.id.nextStep)
    Button mNextStep;
    public TimePopupWindow yongCheTimePW;// 用车时间选择框

    public List<Date> mList;
    public String jieSongType = "1";//1.接机，指从机场出发到目的地   2.送机,指从指定地点出发到机场
    /**
     * Set only from a ChuFaSongDaEvent with a non-empty value, and sent to the selection screens
     * only when present.
     */
    public String cityGps;
    /**
     * The code sent to the selection screens, together with cityName. It is replaced by the
     * flight's arrival code in pickup mode, or departure code in drop-off mode, when known;
     * otherwise it keeps the value from the last ChuFaSongDaEvent or ChuFaSongDaCityEvent.
     */
    public String cityCode; 
    public String depCitycode; //出发机场三字码
    public String arrCitycode; //到达机场三字码
    public String cityName;
    public String depCity;//出发机场名称
    public String arrCity;//到达机场名称
    public Date date;
    /**
     * airportCode, startGps, endGps, originName, destName, cityId and vicinity change only through
     * non-empty ChuFaSongDaEvent fields. The next-step button forwards them unchanged.
     */
    public String airportCode;
    public String startGps;
    public String endGps;
    public String originName;
    public String destName;
    public String cityId;
    public String vicinity;
    public String flightNumber;
    /**
     * timeString, xingqiString and dateString are written by formatTime and read by determineTime
     * for display, so they always hold the last formatted time.
     */
    public String timeString;
    public String xingqiString;
    public String dateString;
    /**
     * arrTime and depTime come from MyHangbanEvent and are parsed by getDate, which expects
     * "yyyy-MM-dd HH:mm:ss".
     */
    public String arrTime;
    public String depTime ;
    /**
     * surname and givenname come from MyHangbanEvent and are forwarded by the next-step button.
     */
    public String surname;
    public String givenname;
    @Bind(R.id.backBtn)
    ImageButton mBackBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.previewBtn)
    TextView mPreviewBtn;
    @Bind(R.id.rightBtn)
    ImageButton mRightBtn;
    /**
     * Rounded booking time in "yyyy-MM-dd HH:mm:00" form. It stays null until determineTime
     * accepts a time, and the next-step check refuses to continue while it is empty.
     */
    public String yongche_time;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_pick_up_airport);

    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Binding must come before the listener calls below, since every bound field is null until
        // this line.
        ButterKnife.bind(this);
        mMyHangban.setOnClickListener(this);
        mChufadi.setOnClickListener(this);
        mSongdadi.setOnClickListener(this);
        mNextStep.setOnClickListener(this);
        mJiejiBtn.setOnClickListener(this);
        mSongjiBtn.setOnClickListener(this);
        mDelete.setOnClickListener(this);
        // Focus on the flight number shows the clear button in place of the my-flights link, and
        // losing focus swaps them back. The mDelete handler calls clearFocus, which triggers the
        // second case.
        mHangbanNum.setOnFocusChangeListener(new View.OnFocusChangeListener() {
            @Override
            public void onFocusChange(View mView, boolean hasFocus) {
                if (hasFocus) {
                    //获得焦点
                    mDelete.setVisibility(View.VISIBLE);
                    mMyHangban.setVisibility(View.GONE);
                } else {
                    //失去焦点
                    mDelete.setVisibility(View.GONE);
                    mMyHangban.setVisibility(View.VISIBLE);
                }
            }
        });
        // Starts in pickup mode, matching the initial jieSongType of "1".
        mJiejiBtn.setSelected(true);
        mSongjiBtn.setSelected(false);

        //用车时间时间选择框
        yongCheTimePW = new TimePopupWindow(this, TimePopupWindow.Type.ALL);



        // A time picked here takes the same path as the dialog below: determineTime validates it,
        // rounds it and shows it.
        yongCheTimePW.setOnTimeSelectListener(new TimePopupWindow.OnTimeSelectListener() {
            @Override
            public void onTimeSelect(Date date) {
                determineTime(date);

            }
        });
        // Offers years from the current one to the next, which covers determineTime's window of
        // one day up to one year and a day ahead.
        yongCheTimePW.setRange(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 1);
        mRlYongcheTime.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Tapping the time row opens DateTimePickerUtil's picker over the same year range.
                // Its callback rebuilds a Date from the five numbers it receives.
                DateTimePickerUtil.show(Calendar.getInstance().get(Calendar.YEAR), Calendar.getInstance().get(Calendar.YEAR) + 1, getSupportFragmentManager(), getLocalClassName(), new DateTimePickerUtil.OnMySetListener() {
                    @Override
                    public void onMySetListener(int myyear, int mymonth, int myday, int myhour, int myminute) {
                        MMLog.v(myyear + " " + mymonth + " " + myday + " " + myhour + " " + myminute + " ");
                        if (!TextUtils.isEmpty(myyear + "") && !TextUtils.isEmpty(mymonth + "") && !TextUtils.isEmpty(myday + "") && !TextUtils.isEmpty(myhour + "") && !TextUtils.isEmpty(myminute + "")) {
                            // The numbers are joined without zero padding, e.g. hour 9 and minute
                            // 5 give "9:5:00". SimpleDateFormat parsing accepts single-digit
                            // values for these numeric fields because separators split them.
                            Date date = getDate(myyear + "-" + mymonth + "-" + myday + " " + myhour + ":" + myminute + ":00");
                            determineTime(date);
                        }
                    }
                });

            }
        });


    }
    //比较时间
    public void determineTime( Date date) {
        // The window is measured from the moment of the call: startTime is one calendar day later
        // and deadLine one year after that.
        Calendar cal=Calendar.getInstance();

        long nowDate = cal.getTimeInMillis();// 当前时间

        cal.add(Calendar.DAY_OF_YEAR, 1);
        long startTime = cal.getTimeInMillis();// +24小时时间

        cal.add(Calendar.YEAR, 1);
        long deadLine = cal.getTimeInMillis();// 再+一年时间

        long yongDate =date.getTime();

        // Times already past and times within the first day both show the same toast. Only a time
        // inside the window changes the display.
        if(yongDate<nowDate){
            ToastFactory.showToast(getString(R.string.text1_PickUpAirportActivity));
        }else {
            Calendar cc=Calendar.getInstance();
            cc.setTime(date);
            long tt = cc.getTimeInMillis();

            // Both bounds are exclusive. Called at 10:00, a time of 10:00 the next day is
            // rejected, while 10:01 the next day is accepted.
            if(tt<deadLine&&tt>startTime){
                // Hides the placeholder text and shows the row with the date, weekday and time.
                mYongcheTime.setVisibility(View.GONE);
                mLlYongcheTime.setVisibility(View.VISIBLE);
                // getTime must run before the setText calls, because through formatTime it is what
                // refreshes dateString, timeString and xingqiString.
                yongche_time = getTime(date);
                MMLog.v(yongche_time);
                mDate.setText(dateString);
                mTime.setText(timeString);
                // The weekday is set as hint text, so it shows only while mXingqi has no text of
                // its own.
                mXingqi.setHint(xingqiString);
            }else{
                ToastFactory.showToast(getString(R.string.text1_PickUpAirportActivity));
            }
        }
    }

    /**
     * Rounds to a 10-minute mark and returns "yyyy-MM-dd HH:mm:00" with seconds fixed at 00.
     * Pickup ("1") rounds up, e.g. 14:23 to 14:30 and 14:55 to 15:00. Drop-off rounds down, e.g.
     * 14:23 to 14:20 and 14:05 to 14:00. A time on a 10-minute mark is kept as is.
     */
    public String getTime(Date date) {
        // The minute is read as the "mm" text of the date in the default time zone, so 14:07 gives
        // 7.
        SimpleDateFormat sdf = new SimpleDateFormat("mm");

        SimpleDateFormat sdfDate = new SimpleDateFormat("yyyy-MM-dd HH:mm:00");

        Integer minute = Integer.parseInt(sdf.format(date));

        // In pickup mode only minute 0 returns early. Other marks such as 20 fall into a branch
        // that adds 0 minutes, with the same result.
        if (TextUtils.equals(jieSongType, "1")) {
            if (minute == 0) {
                formatTime( date);
                return sdfDate.format(date);
            } else if (minute > 0 && minute <= 10) {
                date = changeTime( date, 10 - minute);
            } else if (minute > 10 && minute <= 20) {
                date = changeTime( date, 20 - minute);
            } else if (minute > 20 && minute <= 30) {
                date = changeTime( date, 30 - minute);
            } else if (minute > 30 && minute <= 40) {
                date = changeTime( date, 40 - minute);
            } else if (minute > 40 && minute <= 50) {
                date = changeTime( date, 50 - minute);
            } else if (minute > 50 && minute < 60) {
                // Adding up to 9 minutes here can cross the hour, and changeTime's Calendar
                // carries it on, so 23:55 becomes 00:00 of the next day.
                date = changeTime( date, 60 - minute);
            }
        } else {
            // Drop-off returns early for every 10-minute mark, so the first branch below only sees
            // minutes 1 to 9, which go back to the top of the hour.
            if (minute % 10 == 0) {
                formatTime( date);
                return sdfDate.format(date);
            } else if (minute > 0 && minute <= 10) {
                date = changeTime(date, 0 - minute);
            } else if (minute > 10 && minute <= 20) {
                date = changeTime( date, 10 - minute);
            } else if (minute > 20 && minute <= 30) {
                date = changeTime( date, 20 - minute);
            } else if (minute > 30 && minute <= 40) {
                date = changeTime( date, 30 - minute);
            } else if (minute > 40 && minute <= 50) {
                date = changeTime( date, 40 - minute);
            } else if (minute > 50 && minute < 60) {
                date = changeTime( date, 50 - minute);
            }
        }
        // formatTime runs on the rounded date, so the display strings match the returned value.
        formatTime( date);
        return sdfDate.format(date);

    }

    /**
     * Fills dateString ("MM-dd"), timeString ("HH:mm") and xingqiString (the short weekday name
     * from "E") from one date. The weekday text follows the default locale.
     */
    public void formatTime(Date date ){
        //格式化显示
       SimpleDateFormat sdf = new SimpleDateFormat("MM-dd");
        dateString = sdf.format(date);

        SimpleDateFormat sdft = new SimpleDateFormat("HH:mm");
        timeString = sdft.format(date);

        SimpleDateFormat sdf1=new SimpleDateFormat("E");
        xingqiString= sdf1.format(date);
    }

    /**
     * Moves the date by minu minutes through Calendar, so negative values go back and hour, day
     * and year carry over. The passed Date is not modified; the result is the Date from
     * cal.getTime.
     */
    public Date changeTime(Date date, int minu) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        cal.add(Calendar.MINUTE, minu);
        date = cal.getTime();
        return date;
    }

    /**
     * Parses text in "yyyy-MM-dd HH:mm:ss" form. On any parse error it prints the stack trace and
     * returns null instead of throwing.
     */
    public Date getDate(String dates) {
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        Date date = null;
        try {
            date = sdf.parse(dates);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return date;
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.text5_activity_pickupairport);
    }

    @Override
    public void onClick(View view) {
        // Each branch compares the clicked view by identity with one bound field. A view not
        // listed here does nothing.
        if (view == mMyHangban) {
            //我的航班
            Intent mIntent=new Intent(this, MyHangbanActivity.class);
            mIntent.putExtra("jieSongType",jieSongType);
            // Without a login the intent is handed to mApplication.toLoginView instead of being
            // started here.
            if (!mApplication.isLogin()) {
                mApplication.toLoginView(mContext, mIntent);
            } else
                startActivity(mIntent);

        } else if (view == mDelete) {
            //清空航班号
            mHangbanNum.setText("");
            // Removing focus fires the focus listener, which hides the clear button and shows the
            // my-flights link again.
            mHangbanNum.clearFocus();
        } else if (view == mJiejiBtn) {
            //接机
            mJiejiBtn.setSelected(true);
            mSongjiBtn.setSelected(false);
            // Switching mode clears both place texts, so the next-step check blocks until both
            // places are chosen again. Values stored from earlier events, such as startGps, stay
            // as they were.
            mChufadi.setText(null);
            mSongdadi.setText(null);
            jieSongType = "1";
        } else if (view == mSongjiBtn) {
            //送机
            mJiejiBtn.setSelected(false);
            mSongjiBtn.setSelected(true);
            mChufadi.setText(null);
            mSongdadi.setText(null);
            jieSongType = "2";
        } else if (view == mChufadi) {
            Intent mIntent;
            // In pickup mode the origin is an airport and the destination a place; drop-off
            // reverses this, and the mSongdadi branch mirrors it. The flight's arrival (pickup) or
            // departure (drop-off) code and name, when known, replace cityCode and cityName before
            // they are sent.
            if (TextUtils.equals(jieSongType, "1")) {
                //接机
                mIntent = new Intent(this, SelectAirportActivity.class);
                //获取三字码
                if(!TextUtils.isEmpty(arrCitycode)){
                    cityCode=arrCitycode;
                }
                if(!TextUtils.isEmpty(arrCity)){
                    cityName=arrCity;
                }
            } else {
                //送机
                mIntent = new Intent(this, SelectPlaceActivity.class);

                if(!TextUtils.isEmpty(depCitycode)){
                    cityCode=depCitycode;
                }
                if(!TextUtils.isEmpty(depCity)){
                    cityName=depCity;
                }
            }
            // cityGps is sent only once an event has set it. cityCode and cityName are always put
            // into the intent, even when they are still null.
            if (!TextUtils.isEmpty(cityGps)) {
                mIntent.putExtra("cityGps", cityGps);
            }
            mIntent.putExtra("cityCode", cityCode);
            mIntent.putExtra("cityName", cityName);
            mIntent.putExtra("jieSongType", jieSongType);
            startActivity(mIntent);
        } else if (view == mSongdadi) {
            Intent mIntent;
            // Mirror of the origin branch with the two selection screens swapped; the city lookup
            // is the same.
            if (TextUtils.equals(jieSongType, "1")) {
                //接机
                mIntent = new Intent(this, SelectPlaceActivity.class);
                //获取三字码
                if(!TextUtils.isEmpty(arrCitycode)){
                    cityCode=arrCitycode;
                }
                if(!TextUtils.isEmpty(arrCity)){
                    cityName=arrCity;
                }
            } else {
                //送机
                mIntent = new Intent(this, SelectAirportActivity.class);

                if(!TextUtils.isEmpty(depCitycode)){
                    cityCode=depCitycode;
                }
                if(!TextUtils.isEmpty(depCity)){
                    cityName=depCity;
                }
            }
            if (!TextUtils.isEmpty(cityGps)) {
                mIntent.putExtra("cityGps", cityGps);
            }
            mIntent.putExtra("cityCode", cityCode);
            mIntent.putExtra("cityName", cityName);
            mIntent.putExtra("jieSongType", jieSongType);
            startActivity(mIntent);
        } else if (view == mNextStep) {
            // The checks run in the order flight number, time, origin, destination, and only the
            // first missing one is reported.
            flightNumber = mHangbanNum.getText().toString();
           String time = yongche_time;
            String chuFaText=mChufadi.getText().toString();
            String songDaText =mSongdadi.getText().toString();
            //航班号为空
            if(TextUtils.isEmpty(flightNumber)){
                ToastFactory.showToast(mContext,getString(R.string.text3_activity_pick_up_airport));
            }else if(TextUtils.isEmpty(time)){
                ToastFactory.showToast(mContext,getString(R.string.text5_activity_pick_up_airport));
            }else if(StringUtils.isEmpty(chuFaText)){
                ToastFactory.showToast(mContext,getString(R.string.text6_activity_pick_up_airport));
            }else if (StringUtils.isEmpty(songDaText)) {
                ToastFactory.showToast(mContext,getString(R.string.text7_activity_pick_up_airport));
            }else{
                // jieSongType is sent under the key "orderType", and yongche_time under
                // "pickupTime" in both modes.
                Intent mIntent=new Intent(this,UseCarInfoActivity.class);
                mIntent.putExtra("orderType",jieSongType);
                mIntent.putExtra("startGps",startGps);
                mIntent.putExtra("endGps",endGps);
                mIntent.putExtra("originName",originName);
                mIntent.putExtra("destName",destName);
                mIntent.putExtra("airportCode",airportCode);
                mIntent.putExtra("cityId",cityId);
                mIntent.putExtra("pickupTime",time);
                mIntent.putExtra("flightNumber",flightNumber);
                mIntent.putExtra("vicinity",vicinity);
                mIntent.putExtra("surname",surname);
                mIntent.putExtra("givenname",givenname);
                startActivity(mIntent);
            }
        }
    }

    //接收event
    @Override
    public void onEventMainThread(IEvent mEvent) {

        //接机，获取航班信息
        if (mEvent instanceof MyHangbanEvent) {
            // Copies the flight's cities, times and passenger name, then derives a booking time
            // from the flight right away.
            mHangbanNum.setText(((MyHangbanEvent) mEvent).flightNumber);
            depCitycode = ((MyHangbanEvent) mEvent).depCitycode;
            depCity=((MyHangbanEvent) mEvent).depCity;
            arrCitycode = ((MyHangbanEvent) mEvent).arrCitycode;
            arrCity=((MyHangbanEvent) mEvent).arrCity;
            arrTime = ((MyHangbanEvent) mEvent).arrTime;
            depTime = ((MyHangbanEvent) mEvent).depTime;
            surname =((MyHangbanEvent) mEvent).surname;
            givenname=((MyHangbanEvent) mEvent).givenname;
            // Pickup books for the arrival time, while drop-off books three hours before
            // departure. A departure of 18:05 gives 15:05, which getTime rounds down to 15:00 if
            // determineTime accepts it.
            if(TextUtils.equals(jieSongType,"1")){
               MMLog.v(arrTime);
              determineTime(getDate(arrTime));
            }else{
                Calendar mCalendar=Calendar.getInstance();
                mCalendar.setTime(getDate(depTime));
                mCalendar.add(Calendar.HOUR,-3);
                determineTime(mCalendar.getTime());
            }

        }

        //接机和送机获取城市名，三字码等数据
        if(mEvent instanceof ChuFaSongDaEvent){
            // Each value overwrites the stored one only when non-empty, so an event carrying only
            // the origin leaves the destination and the other stored values intact.
            if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).chufadi)){
                mChufadi.setText(((ChuFaSongDaEvent) mEvent).chufadi);
            }
            if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).songdadi)){
                mSongdadi.setText(((ChuFaSongDaEvent) mEvent).songdadi);
            }
            if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).cityGps)){
                cityGps=((ChuFaSongDaEvent) mEvent).cityGps;
            }
            if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).startGps)){
                startGps=((ChuFaSongDaEvent) mEvent).startGps;
            }
            if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).endGps)){
                endGps=((ChuFaSongDaEvent) mEvent).endGps;
            }
            if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).originName)){
                originName=((ChuFaSongDaEvent) mEvent).originName;
            }
            if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).destName)){
                destName=((ChuFaSongDaEvent) mEvent).destName;
            }
            if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).airportCode)){
                airportCode=((ChuFaSongDaEvent) mEvent).airportCode;
            }
            if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).cityId)){
                cityId=((ChuFaSongDaEvent) mEvent).cityId;
            }
            if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).vicinity)){
                vicinity=((ChuFaSongDaEvent) mEvent).vicinity;
            }
            //接/送机得到的城市名和三字码
            if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).cityCode)){
                cityCode=((ChuFaSongDaEvent) mEvent).cityCode;
            }
            if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).cityName)){
                cityName=((ChuFaSongDaEvent) mEvent).cityName;
            }
            // The chosen city is also stored as the arrival side in pickup mode, or the departure
            // side in drop-off mode. The next tap on a place row then picks it up again through
            // the lookup in onClick.
            if (TextUtils.equals(jieSongType, "1")) {
                //接机
                if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).cityCode)){
                    arrCitycode=((ChuFaSongDaEvent) mEvent).cityCode;
                }
                if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).cityName)){
                    arrCity=((ChuFaSongDaEvent) mEvent).cityName;
                }
            } else {
                //送机
                if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).cityCode)){
                    depCitycode=((ChuFaSongDaEvent) mEvent).cityCode;
                }
                if(!TextUtils.isEmpty(((ChuFaSongDaEvent) mEvent).cityName)){
                    depCity=((ChuFaSongDaEvent) mEvent).cityName;
                }
            }
        }

        //接机送机获取用车地点
        if(mEvent instanceof ChuFaSongDaCityEvent){
            // Unlike ChuFaSongDaEvent, this event overwrites cityCode even when its value is empty
            // or null.
            cityCode=((ChuFaSongDaCityEvent) mEvent).cityCode;

        }

    }
}
