/*
 * Lists the flight segments of a FlightEntity as rows inflated into two containers. initData reads
 * the flight and the optional trip type. initView always fills the outbound container and shows
 * the return title and container only for a round trip that has return segments. join builds each
 * text line from the parts that are present.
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
import com.braredex.norbeza.utils.StringUtils;

import java.util.List;

/**
 * 航班详情: the legs of a flight ("object", a FlightEntity): the outbound segments, and for a
 * round trip ("object1" jpType "1") the return segments, each with carrier, flight number,
 * airports, times, cabin and any stay between legs.
 */
public class JiPiaoXiangQingActivity extends BaseActivity {
    @BindView(R.id.ll_go_segments)
    LinearLayout llGoSegments;
    @BindView(R.id.ll_ret_segments)
    LinearLayout llRetSegments;
    @BindView(R.id.tv_ret_title)
    TextView tvRetTitle;

    private FlightEntity flight;
    /**
     * Defaults to "0", so when no "object1" extra is given only the outbound segments are shown.
     */
    private String jpType = "0";

    @Override
    protected int getLayoudId() {
        return R.layout.activity_jipiao_xiangqing;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            flight = intent.getParcelableExtra("object");
            if (intent.hasExtra("object1")) {
                jpType = intent.getStringExtra("object1");
            }
        }
    }

    @Override
    public void initView() {
        // Without a flight, both containers keep whatever the layout holds.
        if (flight == null) {
            return;
        }
        addSegments(llGoSegments, flight.fromSegments);
        // For example, jpType "1" with an empty retSegments list hides both the return title and
        // the return container.
        boolean roundTrip = "1".equals(jpType) && flight.retSegments != null && !flight.retSegments.isEmpty();
        tvRetTitle.setVisibility(roundTrip ? View.VISIBLE : View.GONE);
        llRetSegments.setVisibility(roundTrip ? View.VISIBLE : View.GONE);
        if (roundTrip) {
            addSegments(llRetSegments, flight.retSegments);
        }
    }

    /**
     * Clears the container first so repeated calls never duplicate rows; a null list leaves it
     * empty. Outbound and return segments share the FromSegmentsEntity row type.
     */
    private void addSegments(LinearLayout container, List<FlightEntity.FromSegmentsEntity> segments) {
        container.removeAllViews();
        if (segments == null) {
            return;
        }
        for (FlightEntity.FromSegmentsEntity segment : segments) {
            View row = View.inflate(mActivity, R.layout.item_jipiao_segment, null);
            TextView tvCarrier = (TextView) row.findViewById(R.id.tv_carrier);
            TextView tvDep = (TextView) row.findViewById(R.id.tv_dep);
            TextView tvArr = (TextView) row.findViewById(R.id.tv_arr);
            TextView tvDuration = (TextView) row.findViewById(R.id.tv_duration);
            TextView tvStay = (TextView) row.findViewById(R.id.tv_stay);
            tvCarrier.setText(join(segment.carrierZh, segment.flightNumber, segment.cabinZh, segment.aircraftCodeZh));
            tvDep.setText(join(segment.depTime, segment.depAirportZh, segment.terminal));
            tvArr.setText(join(segment.arrTime, segment.arrAirportZh, segment.arrTerminal));
            tvDuration.setText(segment.segFlightTime);
            // The stay line appears only when stayTime is non-empty, and then shows the stop
            // cities followed by the stay time.
            if (StringUtils.isKong(segment.stayTime)) {
                tvStay.setVisibility(View.GONE);
            } else {
                tvStay.setVisibility(View.VISIBLE);
                tvStay.setText(join(segment.stopCitiesZh, segment.stayTime));
            }
            container.addView(row);
        }
    }

    /**
     * Joins the non-empty parts with two spaces, skipping blank ones so no double gaps appear. For
     * example, ("A", "", "B") gives "A  B", and all-blank parts give "".
     */
    private static String join(String... parts) {
        StringBuilder sb = new StringBuilder();
        for (String part : parts) {
            if (!StringUtils.isKong(part)) {
                if (sb.length() > 0) {
                    sb.append("  ");
                }
                sb.append(part);
            }
        }
        return sb.toString();
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.flight_detail_str);
    }
}
