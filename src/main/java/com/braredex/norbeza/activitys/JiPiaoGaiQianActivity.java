/*
 * Shows a screen with a transparent theme that holds either a flight's ticket change and refund
 * rules or its baggage allowance, and closes when its cancel text is tapped. initData reads the
 * flight and a mode flag from the launching intent. initView then binds the views and fills
 * whichever section the flag selects, so initData must run first. Both sections live in the same
 * layout and are switched by visibility.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.FlightEntity;
import com.braredex.norbeza.utils.ListUtils;

/**
 * 机票改签 退票弹窗
 */
public class JiPiaoGaiQianActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.tite)
    TextView tite;
    @Bind(R.id.t1)
    TextView t1;
    @Bind(R.id.txt1)
    TextView txt1;
    @Bind(R.id.t2)
    TextView t2;
    @Bind(R.id.txt2)
    TextView txt2;
    @Bind(R.id.t4)
    TextView t4;
    @Bind(R.id.txt4)
    TextView txt4;
    @Bind(R.id.cancel)
    TextView cancel;
    @Bind(R.id.txt3)
    TextView txt3;
    @Bind(R.id.gaiqian_layout)
    LinearLayout gaiqianLayout;
    @Bind(R.id.t3)
    TextView t3;
    @Bind(R.id.luggage_layout)
    LinearLayout luggageLayout;
    FlightEntity entity;
    int type;

    @Override
    public String getTitleString() {
        return "";
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The theme is set after super.onCreate but before setContentView so the transparent style
        // applies to the views that call inflates.
        setTheme(R.style.Transparent);
        setContentView(R.layout.activity_jipiao_gaiqian);
    }

    @Override
    public void initData() {
        entity = getIntent().getParcelableExtra("object");
        // A missing extra gives 0, which selects the change and refund rules; any other value
        // selects the baggage view.
        type = getIntent().getIntExtra("object1", 0);
    }

    @Override
    public void initView() {
        // Binding has to happen before any bound field below is used.
        ButterKnife.bind(this);

        cancel.setOnClickListener(this);
        if (type == 0) {
            tite.setText(getString(R.string.ticket_change_policies));
            gaiqianLayout.setVisibility(View.VISIBLE);
            luggageLayout.setVisibility(View.GONE);
            // The refund, endorsement and other rule texts are trimmed of surrounding whitespace
            // before they are shown.
            txt1.setText(entity.rule.refund.trim());
            txt2.setText(entity.rule.endorse.trim());
            txt4.setText(entity.rule.other.trim());
        } else {
            tite.setText(getString(R.string.luggage_policies));
            gaiqianLayout.setVisibility(View.GONE);
            luggageLayout.setVisibility(View.VISIBLE);
            if (ListUtils.isEmpty(entity.rule.baggage)) {
                // When there are no baggage entries, txt3 stays visible and shows a formatted hint
                // that takes the fixed number string as its argument.
                txt3.setText(getString(R.string.gaiqian_no_data_hint, "400-000-0000"));
            } else {
                txt3.setVisibility(View.GONE);
                // One row is inflated per baggage entry and appended in list order. For example,
                // two carriers give two rows added after luggageLayout's existing children.
                for (FlightEntity.RuleEntity.BaggageEntity baggageEntity : entity.rule.baggage) {
                    LinearLayout linearLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_jipiao_gaiqian_layout, null);
                    TextView txt31 = (TextView) linearLayout.findViewById(R.id.txt31);
                    TextView txt32 = (TextView) linearLayout.findViewById(R.id.txt32);
                    TextView caname = (TextView) linearLayout.findViewById(R.id.caname);
                    TextView textDes = (TextView) linearLayout.findViewById(R.id.text_des);

                    txt31.setText(baggageEntity.hand);
                    txt32.setText(baggageEntity.consign);
                    caname.setText(baggageEntity.canameZh);
                    // The carrier's name is substituted into the excess fee template through
                    // String.format.
                    textDes.setText(String.format(getString(R.string.excess_baggage_fees_to_show), baggageEntity.canameZh));
                    luggageLayout.addView(linearLayout);
                }
            }
        }

    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public void onClick(View v) {
        // Only the cancel view is registered with this listener, so this check simply guards the
        // finish call.
        if (v == cancel) {
            finish();
        }
    }


}
