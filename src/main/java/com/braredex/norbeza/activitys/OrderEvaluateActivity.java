/*
 * Lets the user rate an order and submit the rating. initData reads the order id, image URL and
 * house name from the launching intent. initView uses those fields to show the image and name,
 * wires a star bar whose value picks a comment text, and adds a 1–10 seek bar whose upper value is
 * written into mTvServiceNum. Pressing submit reads that text and the star rating and refuses a
 * zero rating. Otherwise it posts both with the order id behind a progress dialog, and on a
 * success code it posts a ServiceCommentedEvent and closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.LinearLayout;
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
import com.braredex.norbeza.events.ServiceCommentedEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.NoDataResult;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.RangeSeekBar;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 订单的评论评分界面
 */

public class OrderEvaluateActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.evaluate_pic)
    MySimpleDraweeView mEvaluatePic;
    @BindView(R.id.evaluate_title)
    TextView mEvaluateTitle;
    @BindView(R.id.evaluate_score)
    TextView mEvaluateScore;
    @BindView(R.id.recommend_score)
    TextView mRecommendScore;
    @BindView(R.id.recommend_ratingBar)
    RatingBar mRecommendRatingBar;
    @BindView(R.id.recommend_comment)
    TextView mRecommendComment;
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
    @BindView(R.id.tv_service_num)
    TextView mTvServiceNum;
    @BindView(R.id.SeekBarlayout)
    LinearLayout mSeekBarlayout;
    /**
     * Last parsed submit response; it is replaced on each successful reply.
     */
    public NoDataResult mData;
    /**
     * Filled from the "orderId" extra and sent back unchanged with the evaluation.
     */
    private String mOrderId;
    private String mImgUrl;
    private String mHouseName;


    @Override
    protected int getLayoudId() {
        return R.layout.activity_order_evaluate;
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }


    @Override
    public void initData() {
        // initView reads these values, so it depends on initData having run first; a missing extra
        // leaves its field null.
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        mImgUrl = intent.getStringExtra("imgUrl");
        mHouseName = intent.getStringExtra("houseName");

    }

    @Override
    public void firstRequest(int tab) {
    }

    @Override
    public void initView() {
        mEvaluatePic.setImageURI(mImgUrl, 4);
        mEvaluateTitle.setText(mHouseName);
        mEvaluateSubmit.setOnClickListener(this);
        mRecommendRatingBar.setOnRatingBarChangeListener(new RatingBar.OnRatingBarChangeListener() {
            @Override
            public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
                // Stars are truncated to a whole number before a text is chosen; for example, 3.5
                // gives 3 and the three-star text.
                float numstar = ((int) rating);
                switch ((int) numstar) {
                    // A drop to zero is pushed back to 1. setRating re-enters this listener with
                    // 1, which sets the one-star text again, so the bar never stays at zero after
                    // a change.
                    case 0:
                        mRecommendRatingBar.setRating(1);
                        mRecommendComment.setText(R.string.Recommend_one_star);
                        break;
                    case 1:
                        mRecommendComment.setText(R.string.Recommend_one_star);
                        break;
                    case 2:
                        mRecommendComment.setText(R.string.Recommend_two_star);
                        break;
                    case 3:
                        mRecommendComment.setText(R.string.Recommend_three_star);
                        break;
                    case 4:
                        mRecommendComment.setText(R.string.Recommend_four_star);
                        break;
                    case 5:
                        mRecommendComment.setText(R.string.Recommend_five_star);
                        break;
                }
            }
        });
        //准备RangeSeekBar数据
        mSeekBarlayout.removeAllViews();
        // The bar ranges from 1 to 10; the container was emptied just before, so a repeated
        // initView leaves only this one bar.
        RangeSeekBar<Integer> seekBar = new RangeSeekBar<Integer>(Integer.valueOf(1), Integer.valueOf(10), mActivity);
        seekBar.mShowLeft = false;
        seekBar.setOnRangeSeekBarChangeListener(new RangeSeekBar.OnRangeSeekBarChangeListener<Integer>() {
            @Override
            public void onRangeSeekBarValuesChanged(RangeSeekBar<?> bar, Integer minValue, Integer maxValue) {
                // Only the upper value is kept: moving it to 7 shows "7", which submit later sends
                // as service_score.
                mTvServiceNum.setText(String.valueOf(maxValue));

            }
        });
        mSeekBarlayout.addView(seekBar);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.evaluate);
    }

    @Override
    public void onClick(View v) {
        if (v == mEvaluateSubmit) {
            // The score comes from the displayed text, so if the seek bar was never moved it is
            // whatever text the layout started with.
            String serviceNum = (String) mTvServiceNum.getText();
            float numstar = mRecommendRatingBar.getRating();
            // Zero means no star was chosen; since the listener lifts any change to zero back to
            // 1, zero can only be the bar's starting value.
            if (numstar == 0) {
                ToastUtils.showShort(getString(R.string.evaluate_not_empty));
                return;
            }
            Response.Listener<JSONObject> successListener = new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    LogUtils.v(response.toString());
                    // The dialog is dismissed before parsing, so it closes even if parsing throws.
                    cancelDialog();
                    try {
                        mData = new Gson().fromJson(response.toString(), NoDataResult.class);
                        // Only code 0 closes the screen; otherwise the message is shown and the
                        // user can submit again.
                        if (mData.code == 0) {
                            ToastUtils.showShort(mData.message);
                            //告诉订单列表需要立刻更新数据
                            mEventBus.post(new ServiceCommentedEvent());
                            finish();
                        } else {
                            ToastUtils.showShort(mData.message);
                        }
                    } catch (Exception e) {
                        LogUtils.v(mActivity + ":" + e.toString());
                    }
                }
            };
            Response.ErrorListener errorListener = new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelDialog();
                    LogUtils.v(mActivity + ":" + error.toString());
                }
            };
            String url = "https://api.app.example/v6.5/index.php/wechatapp/order/serviceComment";
            Map<String, String> map = new HashMap<>(10);
            map.put("orderId", mOrderId);
            map.put("service_score", serviceNum);
            // The float rating is sent in its string form; for example, 4 stars becomes "4.0".
            map.put("recommend_star", String.valueOf(numstar));

            // The progress dialog opened here is closed in both the success and the error
            // callbacks.
            showDialog();
            MyJsonObjectRequest request = new MyJsonObjectRequest(url, map, successListener, errorListener);
            mApp.addToRequestQueue(request);
        }
    }
}
