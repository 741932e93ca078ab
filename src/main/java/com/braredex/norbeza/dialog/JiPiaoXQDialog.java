/*
 * Shows flight details from a JiPiaoInfoEntity in a dialog: a first block built from fromSegments
 * and, unless jipiaoType is "0", a second block built from retSegments. The constructor stores the
 * entity and type and builds the date formats. onCreate inflates the layout, binds the views and
 * then calls initJPinfo, which writes the values into the bound views. That work happens once,
 * when the dialog is first created, so the entity must be complete before the dialog is shown.
 */
package com.braredex.norbeza.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.JiPiaoInfoEntity;
import com.braredex.norbeza.model.bean.JiPiaoSegmentsEntity;

import java.text.ParseException;
import java.text.SimpleDateFormat;

public class JiPiaoXQDialog extends Dialog implements View.OnClickListener
{
    private Context mContext;
    @Bind(R.id.start_time)
    TextView startTime;
    @Bind(R.id.end_time)
    TextView endTime;
    @Bind(R.id.zhuan)
    ImageView zhuan;
    @Bind(R.id.frameLayout2)
    FrameLayout frameLayout2;
    @Bind(R.id.zhuan_city)
    TextView zhuanCity;
    @Bind(R.id.day_flag)
    TextView dayFlag;
    @Bind(R.id.textView53)
    TextView textView53;
    @Bind(R.id.start_jc)
    TextView startJc;
    @Bind(R.id.end_jc)
    TextView endJc;
    @Bind(R.id.start_day)
    TextView startDay;
    @Bind(R.id.airline_company)
    TextView airlineCompany;
    @Bind(R.id.end_day)
    TextView endDay;
    @Bind(R.id.imageView27)
    ImageView imageView27;
    @Bind(R.id.fly_time)
    TextView flyTime;
    @Bind(R.id.qucheng_layout)
    RelativeLayout quchengLayout;
    @Bind(R.id.qucheng_zhongzhuan)
    TextView quchengZhongzhuan;
    @Bind(R.id.start_time1)
    TextView startTime1;
    @Bind(R.id.end_time1)
    TextView endTime1;
    @Bind(R.id.zhuan1)
    ImageView zhuan1;
    @Bind(R.id.frameLayout21)
    FrameLayout frameLayout21;
    @Bind(R.id.zhuan_city1)
    TextView zhuanCity1;
    @Bind(R.id.day_flag1)
    TextView dayFlag1;
    @Bind(R.id.textView531)
    TextView textView531;
    @Bind(R.id.start_jc1)
    TextView startJc1;
    @Bind(R.id.end_jc1)
    TextView endJc1;
    @Bind(R.id.start_day1)
    TextView startDay1;
    @Bind(R.id.airline_company1)
    TextView airlineCompany1;
    @Bind(R.id.end_day1)
    TextView endDay1;
    @Bind(R.id.imageView271)
    ImageView imageView271;
    @Bind(R.id.fly_time1)
    TextView flyTime1;
    @Bind(R.id.huicheng_layout)
    RelativeLayout huichengLayout;
    @Bind(R.id.huicheng_zhongzhuan)
    TextView huichengZhongzhuan;
    private JiPiaoInfoEntity entity;
    /**
     * df parses every timestamp read from the segments, and df1 and df2 only reformat what df
     * produced. A string that does not match df's pattern leaves its view unchanged.
     */
    private SimpleDateFormat df;
    private SimpleDateFormat df1;
    private SimpleDateFormat df2;
    private SimpleDateFormat df3;
    String jipiaoType;
    public JiPiaoXQDialog(Context context, JiPiaoInfoEntity entity,String jipiaoType) {
        super(context, R.style.dialog);
        this.mContext = context;
        this.entity=entity;
        this.jipiaoType=jipiaoType;

        df = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        df1 = new SimpleDateFormat("HH:mm");
        df2 = new SimpleDateFormat("yyyy-MM-dd");
        df3 = new SimpleDateFormat("MM-dd");
    }

    /**
     * setContentView must come before ButterKnife.bind, because the views are looked up in the
     * dialog's content. initJPinfo must come after bind, because it writes to the bound fields.
     */
    @Override
    protected void onCreate(Bundle saveedInstanceState) {
        super.onCreate(saveedInstanceState);
        setContentView(R.layout.jipiao_xq_dialog);
        ButterKnife.bind(this);

        initJPinfo();
    }

    private void initJPinfo() {
        // fromSegments must hold at least one segment. The first segment supplies departure time,
        // airport and carrier; the last supplies arrival time and airport. With a single segment,
        // both variables refer to the same object.
        JiPiaoSegmentsEntity entity1=entity.fromSegments.get(0);
        JiPiaoSegmentsEntity entity2=entity.fromSegments.get(entity.fromSegments.size()-1);

        try {
            // Keeps only the time of day from the full timestamp: a depTime ending in 14:30:00 is
            // shown as 14:30. On a parse error the stack trace is printed and the view keeps its
            // layout text.
            startTime.setText(df1.format(df.parse(entity1.depTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        try {
            endTime.setText(df1.format(df.parse(entity2.arrTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        startJc.setText(entity1.depAirportZh+entity1.terminal);
        endJc.setText(entity2.arrAirportZh+entity2.terminal);
        // With more than one segment, zhuan and zhuanCity become visible. zhuanCity gets two
        // lines: the first segment's arrCityZh and the last segment's stayTime, each after a fixed
        // prefix.
        if (entity.fromSegments.size()>1){
            zhuan.setVisibility(View.VISIBLE);
            zhuanCity.setVisibility(View.VISIBLE);
            zhuanCity.setText("中转:"+entity1.arrCityZh+"\n停留:"+entity2.stayTime);
        }else{
            zhuan.setVisibility(View.GONE);
            zhuanCity.setVisibility(View.GONE);
        }
        airlineCompany.setText(entity1.carrierZh);
        flyTime.setText(entity.fromFlightTime);
        // A positive fromFlightDay shows a plus sign, the number and a fixed suffix, so 1 gives +1
        // followed by that suffix. Zero or less uses INVISIBLE rather than GONE, so the badge
        // keeps its space in the layout.
        if (entity.fromFlightDay>0){
            dayFlag.setVisibility(View.VISIBLE);
            dayFlag.setText("+"+entity.fromFlightDay+"天");
        }else{
            dayFlag.setVisibility(View.INVISIBLE);
        }
        // Both dates share one try block, so if depTime fails to parse, endDay is not set either.
        // The times above use separate blocks and fail independently.
        try {
            startDay.setText(df2.format(df.parse(entity1.depTime)));
            endDay.setText(df2.format(df.parse(entity2.arrTime)));
        } catch (ParseException e) {
            e.printStackTrace();
        }
        // Only the exact string "0" hides the second block; in that case its views are never
        // filled and retSegments is never read. A null jipiaoType throws NullPointerException
        // here.
        if (jipiaoType.equals("0")){
            huichengLayout.setVisibility(View.GONE);
        }else{
            huichengLayout.setVisibility(View.VISIBLE);
            // Same rules as the first block: retSegments must be non-empty when this branch runs,
            // and its first and last entries supply the departure and arrival data.
            JiPiaoSegmentsEntity entity1a=entity.retSegments.get(0);
            JiPiaoSegmentsEntity entity2a=entity.retSegments.get(entity.retSegments.size()-1);
            if (entity.retSegments.size()>1){
                zhuan1.setVisibility(View.VISIBLE);
                zhuanCity1.setVisibility(View.VISIBLE);
                zhuanCity1.setText("中转:"+entity1a.arrCityZh+"\n停留:"+entity2a.stayTime);
            }else{
                zhuan1.setVisibility(View.GONE);
                zhuanCity1.setVisibility(View.GONE);
            }
            try {
                startTime1.setText(df1.format(df.parse(entity1a.depTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            try {
                endTime1.setText(df1.format(df.parse(entity2a.arrTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
            startJc1.setText(entity1a.depAirportZh+entity1a.terminal);
            endJc1.setText(entity2a.arrAirportZh+entity2a.terminal);
            airlineCompany1.setText(entity1a.carrierZh);
            flyTime1.setText(entity.retFlightTime);
            if (entity.retFlightDay>0){
                dayFlag1.setVisibility(View.VISIBLE);
                dayFlag1.setText("+"+entity.retFlightDay+"天");
            }else{
                dayFlag1.setVisibility(View.INVISIBLE);
            }
            try {
                startDay1.setText(df2.format(df.parse(entity1a.depTime)));
                endDay1.setText(df2.format(df.parse(entity2a.arrTime)));
            } catch (ParseException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onClick(View v) {

    }
}
