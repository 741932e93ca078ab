/*
 * Collects four star ratings and a written comment for a stay, then sends them to the server in
 * one request. The order id, listing id, listing type, image and name come in through the
 * launching Intent. initData reads the Intent extras into fields, and initView fills the header
 * and wires the submit button and rating bars. onClick checks the input, builds the parameter map
 * and queues the request. On a success code the screen posts an evaluation event on the shared
 * event bus and closes, and the progress dialog is dismissed in both the success and error
 * callbacks.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageButton;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.HousingEvalutedEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.HousingEvalutionResult;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 房源评论
 */
public class HousingEvaluationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.evaluate_pic)
    MySimpleDraweeView mEvaluatePic;
    @BindView(R.id.evaluate_title)
    TextView mEvaluateTitle;
    @BindView(R.id.cleanliness_ratingBar)
    RatingBar mCleanlinessRatingBar;
    @BindView(R.id.transportation_ratingBar)
    RatingBar mTransportationRatingBar;
    @BindView(R.id.accurate_ratingBar)
    RatingBar mAccurateRatingBar;
    @BindView(R.id.et_house_evalution_comment)
    EditText mEtHouseEvalutionComment;
    @BindView(R.id.evaluate_submit)
    TextView mEvaluateSubmit;
    @BindView(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @BindView(R.id.backBtn)
    ImageButton mBackBtn;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.rightBtn)
    ImageButton mRightBtn;
    @BindView(R.id.previewBtn)
    TextView mPreviewBtn;
    /**
     * These are set from Intent extras in initData, and each is null when the caller did not put
     * that key, because getStringExtra returns null for a missing extra.
     */
    private String mOrderId;
    private String mHid;
    private String mHouseType;
    private String mImgUrl;
    private String mHouseName;
    @BindView(R.id.check_in_ratingBar)
    RatingBar mCheckInRatingBar;
    /**
     * Holds the last parsed server reply, assigned in the response callback before its code is
     * checked.
     */
    public HousingEvalutionResult mData;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        // The fields filled here are read later: image and name by initView, and order id, listing
        // id and type by onClick.
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        mHid = intent.getStringExtra("hid");
        mHouseType = intent.getStringExtra("houseType");
        mImgUrl = intent.getStringExtra("imgUrl");
        mHouseName = intent.getStringExtra("houseName");
    }

    @Override
    public void initView() {
        mEvaluatePic.setImageURI(mImgUrl, 4);
        mEvaluateTitle.setText(mHouseName);
        mEvaluateSubmit.setOnClickListener(this);
        // Each of the four listeners snaps its bar back to one star whenever the rating changes to
        // zero, so a bar the user has rated cannot be cleared back to empty; a bar that never
        // changes keeps whatever rating it started with.
        mCleanlinessRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 0) {
                    mCleanlinessRatingBar.setRating(1);
                }
            }
        });
        mTransportationRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 0) {
                    mTransportationRatingBar.setRating(1);
                }
            }
        });
        mAccurateRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 0) {
                    mAccurateRatingBar.setRating(1);
                }
            }
        });
        mCheckInRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                if (rating == 0) {
                    mCheckInRatingBar.setRating(1);
                }
            }
        });
    }

    /**
     * Left empty, so opening this screen sends no request; the only network call is made from
     * onClick.
     */
    @Override
    public void firstRequest(int type) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_housing_evaluation;
    }

    @Override
    public String getTitleString() {
        return getString(R.string.house_evaluation);
    }

    @Override
    public void onClick(View v) {
        // Only the submit view is handled, and it is the only view given this activity as its
        // click listener.
        if (v == mEvaluateSubmit) {
            float cleanlinessStar = mCleanlinessRatingBar.getRating();
            float transportationStar = mTransportationRatingBar.getRating();
            float accurateStar = mAccurateRatingBar.getRating();
            float checkInStar = mCheckInRatingBar.getRating();
            // A zero in any category stops submission with a toast, so all four ratings must be
            // non-zero before anything is sent.
            if (cleanlinessStar == 0 || transportationStar == 0 || accurateStar == 0 || checkInStar == 0) {
                ToastUtils.showShort(getString(R.string.evaluate_not_empty));
                return;
            }
            String comment = mEtHouseEvalutionComment.getText().toString();
            // When StringUtils.isEmpty reports the comment empty, submission stops with a prompt
            // and no dialog is shown.
            if (StringUtils.isEmpty(comment)) {
                ToastUtils.showShort(getString(R.string.enter_effective_evalution));
                return;
            }
            // Turns the listing type into the request's type flag, for example "3" gives "1" and
            // "2" gives "0".
            String type = StringUtils.isEquals(mHouseType, "3") ? "1" : "0";
            // Eight parameters are sent, and ratings go as float text, so four stars becomes
            // "4.0"; positionStar carries the transportation bar and cleanStar the cleanliness
            // bar.
            Map<String, String> params = new HashMap<>(10);
            params.put("hid", mHid);
            params.put("comment", comment);
            params.put("accurateStar", String.valueOf(accurateStar));
            params.put("cleanStar", String.valueOf(cleanlinessStar));
            params.put("checkinStar", String.valueOf(checkInStar));
            params.put("positionStar", String.valueOf(transportationStar));
            params.put("orderId", mOrderId);
            params.put("type", type);
            // The dialog shown here is cancelled in the finally block of the success callback and
            // in the error callback.
            showDialog();
            mApp.addToRequestQueue(new MyJsonObjectRequest("https://api.lodging.example/v6.5/index.php/wechatapp/house/toComment",
                    params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject jsonObject) {
                    LogUtils.v(jsonObject.toString());
                    try {
                        Gson gson = new Gson();
                        mData = gson.fromJson(jsonObject.toString(), HousingEvalutionResult.class);
                        // A code of 0 counts as success; any other code only shows the server's
                        // message and leaves the screen open so the user can submit again.
                        if (mData.code == 0) {
                            ToastUtils.showShort(mData.message);
                            // The event is posted before finish so that subscribers elsewhere can
                            // react to the new evaluation.
                            HousingEvalutedEvent event = new HousingEvalutedEvent();
                            mEventBus.post(event);
                            finish();
                        } else {
                            ToastUtils.showShort(mData.message);
                        }
                    } catch (Exception e) {
                    } finally {
                        cancelDialog();
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError volleyError) {
                    // A network error only dismisses the dialog, with no message, and the user
                    // stays on the form.
                    cancelDialog();
                }
            }));
        }
    }
}
