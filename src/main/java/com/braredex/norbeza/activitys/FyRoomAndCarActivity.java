/*
 * Second step of a listing form. It builds four counter rows (occupants, bedrooms, bathrooms,
 * parking spaces), each with minus and plus buttons, and keeps each row's current count in a
 * string field. On Next it posts those counts together with the rent type and house type received
 * from the previous screen. A text watcher on each counter is the only place the count fields are
 * written, so the initial setText calls in initView are what seed them. On a successful reply it
 * opens the house-details screen with the returned id, posts a FinishEvent so earlier steps close,
 * and finishes itself.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v4.graphics.drawable.DrawableCompat;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.FinishEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.FirstCommitFangyuanResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class FyRoomAndCarActivity extends BaseActivity implements View.OnClickListener {

    /**
     * Form values sent by onClick; the four count fields stay empty until initView sets each
     * counter's starting text, which fires that counter's watcher.
     */
    public String rentType = "";
    public String fangyuanType = "";
    public String numbers = "";
    public String bedrooms = "";
    public String washingrooms = "";
    public String park = "";

    @Bind(R.id.info_layout)
    LinearLayout infoLayout;

    @Bind(R.id.next)
    Button next;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_other_info);
        // Rent type and house type come from the previous step's "object" and "object1" extras; a
        // missing extra gives null, which replaces the empty default and is later put into the
        // request map as is.
        rentType = getIntent().getStringExtra("object");
        fangyuanType = getIntent().getStringExtra("object1");
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Bound fields are null before this call, so listeners can only be attached after it.
        ButterKnife.bind(this);
        next.setOnClickListener(this);

        // The row index i fixes what each counter means: 0 occupants, 1 bedrooms, 2 bathrooms, 3
        // parking, matching both switches below.
        for (int i = 0; i < 4; i++) {

            LinearLayout linearLayout = (LinearLayout) View.inflate(mActivity, R.layout.item_about_fangyuan_layout, null);
            TextView title = (TextView) linearLayout.findViewById(R.id.title);
            final ImageView subtract = (ImageView) linearLayout.findViewById(R.id.subtract);
            final ImageView add = (ImageView) linearLayout.findViewById(R.id.add);
            final TextView num = (TextView) linearLayout.findViewById(R.id.num);

            Drawable drawableSub = subtract.getDrawable();
            Drawable drawableAdd = add.getDrawable();

            // Wrapping lets DrawableCompat tint the icons on every API level; the watcher tints
            // these wrapped copies later.
            drawableSub = DrawableCompat.wrap(drawableSub);
            drawableAdd = DrawableCompat.wrap(drawableAdd);


            // Zero height with weight 1, so in a vertical parent the four rows split its height
            // equally.
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1);

            linearLayout.setLayoutParams(layoutParams);

            View.OnClickListener onClickListenerSub = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Only the first character is parsed, so "6+" reads as 6 and one minus tap
                    // turns it into "5"; the watcher disables this button at the row's minimum, so
                    // clicks cannot go below it.
                    num.setText((Integer.parseInt(num.getText().toString().substring(0, 1)) - 1) + "");
                }
            };

            View.OnClickListener onClickListenerAdd = new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Example: "5" becomes 6 and is shown as "6+"; at "6+" the watcher has already
                    // disabled this button, so 6 is the ceiling.
                    int i = Integer.parseInt(num.getText().toString().substring(0, 1)) + 1;
                    num.setText(i == 6 ? "6+" : (i + ""));
                }
            };

            add.setOnClickListener(onClickListenerAdd);

            subtract.setOnClickListener(onClickListenerSub);

            // Copied into finals so the anonymous watcher can capture this row's index and its
            // wrapped icons.
            final int finalI = i;

            final Drawable finalDrawableSub = drawableSub;
            final Drawable finalDrawableAdd = drawableAdd;
            num.addTextChangedListener(new TextWatcher() {
                @Override
                public void beforeTextChanged(CharSequence s, int start, int count, int after) {

                }

                @Override
                public void onTextChanged(CharSequence s, int start, int before, int count) {

                }

                @Override
                public void afterTextChanged(Editable s) {

                    // Only the leading digit is parsed, so "6+" is stored as "6".
                    int num = Integer.parseInt(s.toString().substring(0, 1));
                    switch (finalI) {
                        case 0:
                            numbers = num + "";
                            break;
                        case 1:
                            bedrooms = num + "";
                            break;
                        case 2:
                            washingrooms = num + "";
                            break;
                        case 3:
                            park = num + "";
                            break;
                    }
                    // Occupants cannot go below 1 and the other rows cannot go below 0; at that
                    // floor the minus icon turns black and the button is disabled, otherwise it is
                    // red and enabled.
                    if ((num == 1 && finalI == 0) || (num == 0 && finalI != 0)) {
                        DrawableCompat.setTint(finalDrawableSub, getResources().getColor(R.color.black));
                        subtract.setEnabled(false);
                    } else {
                        subtract.setEnabled(true);
                        DrawableCompat.setTint(finalDrawableSub, getResources().getColor(R.color.red));
                    }
                    // Six is the ceiling for every row, reached through the "6+" label.
                    if (num == 6) {
                        add.setEnabled(false);
                        DrawableCompat.setTint(finalDrawableAdd, getResources().getColor(R.color.black));
                    } else {
                        add.setEnabled(true);
                        DrawableCompat.setTint(finalDrawableAdd, getResources().getColor(R.color.red));
                    }
                }
            });


            // Setting the starting text fires the watcher above, which seeds the matching count
            // field and sets the button states; the watcher must be attached before this switch or
            // the fields would stay empty.
            switch (i) {
                case 0:
                    title.setText(getString(R.string.num_live));
                    num.setText("1");
                    break;
                case 1:
                    title.setText(getString(R.string.num_bedroom));
                    num.setText("0");
                    break;
                case 2:
                    title.setText(getString(R.string.num_bathroom));
                    num.setText("0");
                    break;
                case 3:
                    title.setText(getString(R.string.num_parking));
                    num.setText("0");
                    break;
            }

            infoLayout.addView(linearLayout);
        }
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.room_and_carport);
    }

    @Override
    public void onClick(View v) {
        // Next is the only view given this listener, so any click submits the form; all six values
        // are sent as strings.
        Map<String, String> params = new HashMap<>();
        params.put("rentType", rentType);
        params.put("houseTypeId", fangyuanType);
        params.put("numbers", numbers);
        params.put("bedrooms", bedrooms);
        params.put("washingrooms", washingrooms);
        params.put("park", park);

        // The waiting dialog is closed on every outcome below: success, a server error code, a
        // parse failure, or a network error.
        showDialog(getString(R.string.waiting));
        mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.rentals.example/rentals3.7/index.php/wechatapp/customer/saveBaseInfo", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                try {
                    // A nonzero code shows the server's own message; any exception while parsing
                    // or while reading mResult.data falls into the catch and shows the generic
                    // JSON error.
                    FirstCommitFangyuanResult mResult = new Gson().fromJson(response.toString(), FirstCommitFangyuanResult.class);
                    if (mResult.code == 0) {
                        Intent intent = new Intent(mActivity, FySubmitHouseInfoActivity.class);
                        // The new listing id from the reply becomes the "object" extra of the next
                        // screen.
                        intent.putExtra("object", mResult.data.hid);
                        startActivity(intent);
                        // The FinishEvent closes earlier steps that listen for it, such as the
                        // type screen, before this screen finishes too.
                        mEventBus.post(new FinishEvent());
                        cancelDialog();
                        finish();

                    } else {
                        cancelDialog();
                        ToastFactory.showToast(mContext, mResult.message);
                    }
                } catch (Exception e) {
                    cancelDialog();
                    ToastFactory.showToast(mContext, getString(R.string.json_error));
                }

            }
        }, new Response.ErrorListener() {
            @Override
            public void onErrorResponse(VolleyError error) {
                cancelDialog();
                ToastFactory.showToast(mContext, getString(R.string.network_error));
            }
        }));
    }
}
