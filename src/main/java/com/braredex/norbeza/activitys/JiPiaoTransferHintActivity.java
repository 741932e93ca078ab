/*
 * Shows the transfer warnings for a flight and then either continues to a prepared screen or
 * returns. initData reads the next Intent and the flight, and initView adds one TextView per hint
 * from four lists in a fixed order. onClick starts nextIntent when there is one and finishes this
 * screen either way.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.FlightEntity;

import java.util.List;

/**
 * 中转提示: before booking a flight with transfers, lists what the traveller should know
 * ("entity".transferHint: airport changes, short stays, transit visas out and back). Continue
 * starts the booking screen the caller prepared ("intent"); cancel goes back to the results.
 */
public class JiPiaoTransferHintActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.ll_hints)
    LinearLayout llHints;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;

    private Intent nextIntent;
    private FlightEntity entity;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_jipiao_transfer_hint;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            nextIntent = intent.getParcelableExtra("intent");
            entity = intent.getParcelableExtra("entity");
        }
    }

    @Override
    public void initView() {
        tvContinue.setOnClickListener(this);
        tvCancel.setOnClickListener(this);
        // With no flight or no transferHint the list stays empty, but both buttons still work.
        if (entity != null && entity.transferHint != null) {
            addHints(entity.transferHint.exchangeAirPort);
            addHints(entity.transferHint.shortTimeStay);
            addHints(entity.transferHint.fromTransitVisa);
            addHints(entity.transferHint.retTransitVisa);
        }
    }

    /**
     * A null list adds nothing. Otherwise each string gets its own TextView, appended after the
     * rows of the lists added before it.
     */
    private void addHints(List<String> hints) {
        if (hints == null) {
            return;
        }
        for (String hint : hints) {
            TextView text = new TextView(mActivity);
            text.setText(hint);
            llHints.addView(text);
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvContinue) {
            // Without an "intent" extra, continue only closes this screen, just like cancel.
            if (nextIntent != null) {
                startActivity(nextIntent);
            }
            // Finishing after starting the next screen takes this page out of the back stack, so
            // going back from booking skips it.
            finish();
        } else if (v == tvCancel) {
            finish();
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.transfer_hint_str);
    }
}
