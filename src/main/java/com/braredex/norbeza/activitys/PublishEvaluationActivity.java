/*
 * Lets the user give a star rating and write a comment, then posts both to the comment endpoint.
 * initData takes hid, type and orderId from the intent, and initView binds the views and wires up
 * the listeners. firstRequest is empty, so nothing is loaded when the screen opens. After a
 * successful post the screen closes, and the value of type decides which event is posted and which
 * screen, if any, opens next.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.AddAndDelEvent;
import com.braredex.norbeza.events.UpdateCommentEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 发布评论
 */
public class PublishEvaluationActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.start_level)
    RatingBar startLevel;
    @Bind(R.id.thought)
    EditText thought;
    @Bind(R.id.publish)
    Button publish;
    @Bind(R.id.icon_close)
    ImageView iconClose;
    @Bind(R.id.text_close)
    TextView textClose;

    /**
     * Taken from the "object" extra and sent as "hid". It stays null if the extra is absent.
     */
    private String hid;
    /**
     * Stays "0" unless a non-empty "type" extra is given. With "0", orderId is left out of the
     * request and UpdateCommentEvent is posted on success.
     */
    private String type = "0";
    private String orderId = "0";//订单号

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_publish_evaluation);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            hid = intent.getStringExtra("object");
            // An empty or missing extra keeps the default, so a type of "" stays "0".
            if (!TextUtils.isEmpty(intent.getStringExtra("type")))
                type = intent.getStringExtra("type");
            if (!TextUtils.isEmpty(intent.getStringExtra("orderId")))
                orderId = intent.getStringExtra("orderId");
            MMLog.v(hid + " " + type + " " + orderId + " ");
        }
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        startLevel.setOnRatingBarChangeListener(onRatingBarChangeListener);
        publish.setOnClickListener(this);
        iconClose.setOnClickListener(this);
        textClose.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.leave_comment);
    }

    @Override
    public void firstRequest(int mState) {

    }

    /**
     * Any change to a rating of 0 is reset to 1. The reset fires this listener again with 1, which
     * it leaves alone.
     */
    private final RatingBar.OnRatingBarChangeListener onRatingBarChangeListener = new RatingBar.OnRatingBarChangeListener() {
        @Override
        public void onRatingChanged(RatingBar ratingBar, float rating, boolean fromUser) {
            if (rating == 0)
                ratingBar.setRating(1);
        }
    };

    @Override
    public void onClick(View v) {
        if (publish == v) {
            invokePublishEvaluation();
        } else if (iconClose == v || textClose == v) {
            finish();
        }
    }

    /**
     * 发布评论
     */
    private void invokePublishEvaluation() {

        // The cast drops any fraction, so a rating of 3.5 is sent as "3".
        String star = String.valueOf((int) startLevel.getRating());
        String comment = thought.getText().toString();
        // An empty comment only shows a prompt and sends nothing. A comment made only of spaces
        // passes, because only the length is checked.
        if (!TextUtils.isEmpty(comment)) {
            Map<String, String> params = new HashMap<>();
            params.put("hid", hid);
            params.put("type", type);
            // The order id is sent only when type is not "0".
            if (!TextUtils.equals("0", type))
                params.put("orderId", orderId);
            params.put("comment", comment);
            params.put("star", star);
            params.put("src", "app");

            // The saving dialog is shown before the request is queued. Every success, failure and
            // parse-error path below cancels it.
            showDialog(getString(R.string.saving));
            mApplication.addToRequestQueue(new MyJsonObjectRequest("https://api.travel.example/api3.7/index.php/house/toComment", params, new Response.Listener<JSONObject>() {
                @Override
                public void onResponse(JSONObject response) {
                    MMLog.d(response.toString());
                    try {
                        int code = response.getInt("code");
                        if (code == 0) {
                            cancelDialog();
                            ToastFactory.showToast(mContext, getString(R.string.toast18_text_IdentityAuthenticationActivity));
                            // finish only marks the screen to close, so the event posts and
                            // startActivity below still run.
                            finish();
                            if (TextUtils.equals("0", type)) {
                                mEventBus.post(new UpdateCommentEvent());
                            }
                            // Type "2" opens HomeStayWelActivity and type "1" opens
                            // HomestayCustomWelActivity. Any other type opens nothing and posts no
                            // AddAndDelEvent.
                            Intent mIntent = null;
                            if (TextUtils.equals("2", type)) {
                                mIntent = new Intent(mContext, HomeStayWelActivity.class);
                            } else if (TextUtils.equals("1", type)) {
                                mIntent = new Intent(mContext, HomestayCustomWelActivity.class);
                            }
                            if (mIntent != null) {
                                startActivity(mIntent);
                                mEventBus.post(new AddAndDelEvent());
                            }
                        } else {
                            // A non-zero code shows a generic failure toast and keeps the screen
                            // open, so the user can try again.
                            cancelDialog();
                            ToastFactory.showToast(mContext, getString(R.string.dialog2_EditAboutActivity));
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                        cancelDialog();
                        ToastFactory.showToast(mContext, getString(R.string.json_error));
                    }
                }
            }, new Response.ErrorListener() {
                @Override
                public void onErrorResponse(VolleyError error) {
                    // On a network failure the dialog is closed and the typed comment stays for
                    // another try.
                    cancelDialog();
                    ToastFactory.showToast(mContext, getString(R.string.network_error));
                }
            }));
        } else {
            ToastFactory.showToast(mContext, getString(R.string.enter_comment));
        }
    }

}
