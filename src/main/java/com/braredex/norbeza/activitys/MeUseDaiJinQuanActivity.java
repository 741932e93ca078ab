/*
 * Lets the user pick one voucher from a list passed in by the calling screen and report the choice
 * back. initData reads the DaiJinQuan from the intent extra "object", and initView shows its
 * entries and toggles the selection on taps. The confirm button writes the selection back, posts a
 * UseDaiJinQuanEvent through mEventBus and closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.DaiJinQuanAdapter;
import com.braredex.norbeza.events.UseDaiJinQuanEvent;
import com.braredex.norbeza.model.bean.DaiJinQuan;
import com.braredex.norbeza.views.ZZFrameLayout;

public class MeUseDaiJinQuanActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.list_my_overdue_voucher)
    ListView listMyOverdueVoucher;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    private DaiJinQuan mResult;
    private DaiJinQuanAdapter adapter;
    /**
     * Shared by the item-click handler, which sets usingDaiJinQuan, and onClick, which attaches
     * mResult and posts the event.
     */
    UseDaiJinQuanEvent event;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_me_guoqi_kaquan);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        mResult = (DaiJinQuan) getIntent().getParcelableExtra("object");
        event = new UseDaiJinQuanEvent();
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        // Relies on mResult already being read from the intent. An empty activityTitle falls back
        // to the default title string.
        String title = mResult.activityTitle;
        if (TextUtils.isEmpty(title)) {
            title = getString(R.string.me_guoqi_kaquan_title);
        }
        return title;
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        adapter = new DaiJinQuanAdapter(mContext);
        adapter.selectPosition = mResult.selectPosition;
        // The adapter is given mResult.data itself, so positions in the click handler index the
        // same list the adapter shows.
        adapter.mList = mResult.data;
        listMyOverdueVoucher.setAdapter(adapter);
        listMyOverdueVoucher.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Only entries whose status is "0" react to taps. With selectPosition 2, tapping
                // row 2 clears the selection to -1 and stores an empty DataEntity, while tapping
                // row 4 moves the selection to 4.
                if (mResult.data.get(position).status.equals("0")) {
                    if (adapter.selectPosition == position) {
                        adapter.selectPosition = -1;
                        event.usingDaiJinQuan =new DaiJinQuan.DataEntity();
                    } else {
                        adapter.selectPosition = position;
                        event.usingDaiJinQuan = adapter.getItem(adapter.selectPosition);
                    }
                    adapter.notifyDataSetChanged();
                    if (mResult.usable) {
                        previewBtn.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
        previewBtn.setText(getString(R.string.confirm));
        previewBtn.setOnClickListener(this);
        // The button starts hidden and appears only after a tap on a selectable row when
        // mResult.usable is true, so usingDaiJinQuan is already set whenever onClick posts the
        // event.
        previewBtn.setVisibility(View.GONE);
        showData(adapter.getCount());
    }

    @Override
    public void onClick(View view) {
        if (previewBtn == view) {
            mResult.selectPosition = adapter.selectPosition;
            event.mResult = mResult;
            mEventBus.post(event);
            finish();
        }
    }
}
