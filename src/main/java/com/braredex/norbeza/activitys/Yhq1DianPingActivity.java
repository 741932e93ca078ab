/*
 * Submits a review: the star count and trimmed comment text are posted, under a progress dialog,
 * with the couponId taken from the "object" extra. The server's message is always toasted, and
 * code 0 closes the screen. Network errors and unreadable replies toast a fixed message and keep
 * the screen open, so the user can submit again.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 写点评 for a coupon offer ("object" is its couponId): a star rating and the comment text, the
 * two things the comment list (WYPingLunListActivity) shows.
 */
public class Yhq1DianPingActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.rating_bar)
    RatingBar ratingBar;
    @BindView(R.id.et_comment)
    EditText etComment;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private String couponId;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_yhq1_dianping;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            couponId = intent.getStringExtra("object");
        }
    }

    @Override
    public void initView() {
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvSubmit) {
            String comments = etComment.getText().toString().trim();
            // Blank or whitespace-only text stops here, before any request is sent.
            if (TextUtils.isEmpty(comments)) {
                ToastFactory.showToast(mContext, getString(R.string.diary_content_not_empty));
                return;
            }
            Map<String, String> params = new HashMap<>();
            // A missing couponId is sent as an empty string rather than leaving the key out.
            params.put("couponId", couponId == null ? "" : couponId);
            // The rating is cut to a whole number, so 3.5 stars sends "3".
            params.put("star", String.valueOf((int) ratingBar.getRating()));
            params.put("comments", comments);
            showDialog();
            mApp.addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Coupon/addComment", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.v(response.toString());
                    // The dialog closes before parsing, so it goes away even when parsing throws.
                    cancelDialog();
                    try {
                        ToastFactory.showToast(mContext, response.optString("message"));
                        // getInt throws when code is absent or not a number. That lands in the
                        // catch after the message toast, which shows an empty text when message is
                        // missing.
                        if (response.getInt("code") == 0) {
                            finish();
                        }
                    } catch (Exception e) {
                        ToastFactory.showToast(mContext, R.string.json_error);
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    cancelDialog();
                    ToastFactory.showToast(mContext, R.string.network_error);
                }
            }));
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.write_comment_str);
    }
}
