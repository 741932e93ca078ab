/*
 * Shows a screen with three rows for one order: service evaluation, house evaluation and photo
 * sharing. initData copies the order details and three progress flags from the intent. initView
 * then uses the status string to decide each row's label, icon and click handler. onClick opens
 * the matching follow-up activity and passes the order details along. Events from those activities
 * arrive in onEventMainThread and update the rows in place, so the screen reflects a finished step
 * without being rebuilt.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.events.HousingEvalutedEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.events.ServiceCommentedEvent;
import com.braredex.norbeza.events.SharePhotoEvent;
import com.braredex.norbeza.model.bean.UserInfo;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;

/**
 * Row clickability is controlled by which listener is attached to each RelativeLayout, not by the
 * enabled state.
 */
public class HouseEvaluationActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.iv_server_evaluation_pic)
    ImageView mIvServerEvaluationPic;
    @BindView(R.id.tv_server_evaluation_title)
    TextView mTvServerEvaluationTitle;
    @BindView(R.id.tv_server_evaluation_content)
    TextView mTvServerEvaluationContent;
    @BindView(R.id.server_evaluation_btn)
    TextView mServerEvaluationBtn;
    @BindView(R.id.rl_server_evaluation)
    RelativeLayout mRlServerEvaluation;
    @BindView(R.id.iv_house_evaluation_pic)
    ImageView mIvHouseEvaluationPic;
    @BindView(R.id.tv_house_evaluation_title)
    TextView mTvHouseEvaluationTitle;
    @BindView(R.id.tv_house_evaluation_content)
    TextView mTvHouseEvaluationContent;
    @BindView(R.id.house_evaluation_btn)
    TextView mHouseEvaluationBtn;
    @BindView(R.id.rl_house_evaluation)
    RelativeLayout mRlHouseEvaluation;
    @BindView(R.id.iv_share_photo_pic)
    ImageView mIvSharePhotoPic;
    @BindView(R.id.tv_share_photo_title)
    TextView mTvSharePhotoTitle;
    @BindView(R.id.tv_share_photo_content)
    TextView mTvSharePhotoContent;
    @BindView(R.id.share_photo_btn)
    TextView mSharePhotoBtn;
    @BindView(R.id.rl_share_photo)
    RelativeLayout mRlSharePhoto;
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
     * Order details are passed straight on to the follow-up activities opened from onClick.
     */
    private String mOrderId;
    private String mImgUrl;
    private String mHouseName;
    private String mHid;
    /**
     * Only "10" and "7" change the rows in initView. With any other status, no row gets a listener
     * and the layout defaults stay as they are.
     */
    private String mStatus;
    private String mOrderType;
    /**
     * initView treats 1 as done and 0 as not done. A missing extra reads as 0, and any other value
     * matches neither branch, so that row is left untouched.
     */
    private int mHouseCommentStatus;
    private int mServiceCommentStatus;
    private int mShareStatus;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        mOrderId = intent.getStringExtra("orderId");
        mImgUrl = intent.getStringExtra("imgUrl");
        mHouseName = intent.getStringExtra("houseName");
        mOrderType = intent.getStringExtra("ordertype");
        mHid = intent.getStringExtra("hid");
        mStatus = intent.getStringExtra("status");
        mHouseCommentStatus = intent.getIntExtra("houseCommentStatus", 0);
        mServiceCommentStatus = intent.getIntExtra("serviceCommentStatus", 0);
        mShareStatus = intent.getIntExtra("shareStatus", 0);
    }

    @Override
    public void initView() {

        // Status "10": the house and share rows show a lock icon and get a null listener, so only
        // the service row responds to clicks.
        if (StringUtils.isEquals(mStatus, "10")) {
            // setCompoundDrawables draws with the drawable's own bounds, so the bounds are set to
            // its minimum size first, or the icon would draw with its current bounds.
            Drawable lockedDrawble = getResources().getDrawable(R.drawable.icon_locked);
            lockedDrawble.setBounds(0, 0, lockedDrawble.getMinimumWidth(), lockedDrawble
                    .getMinimumHeight());
            // The same drawable instance is used on both buttons, and a single setBounds covers
            // both.
            mHouseEvaluationBtn.setCompoundDrawables(null, null, lockedDrawble, null);
            mSharePhotoBtn.setCompoundDrawables(null, null, lockedDrawble, null);
            mRlServerEvaluation.setOnClickListener(this);
            mRlHouseEvaluation.setOnClickListener(null);
            mRlSharePhoto.setOnClickListener(null);
        } else if (StringUtils.isEquals(mStatus, "7")) {
            if (mServiceCommentStatus == 1) {
                serviceAlreadyComment();
            } else if (mServiceCommentStatus == 0) {
                mServerEvaluationBtn.setText("");
                Drawable rightDrawable = getResources().getDrawable(R.drawable.arrow_red_right);
                rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                        rightDrawable.getMinimumHeight());
                mServerEvaluationBtn.setCompoundDrawables(null, null, rightDrawable, null);
                mRlServerEvaluation.setOnClickListener(this);
            }
            // The order matters here. addArrowHouseEvaluation attaches this as the listener, then
            // houseAlreadyComment replaces it, so the last call decides what a click does.
            if (mHouseCommentStatus == 1) {
                mHouseEvaluationBtn.setText(R.string.view_evaluation);
                addArrowHouseEvaluation();
                houseAlreadyComment();
            } else if (mHouseCommentStatus == 0) {
                mHouseEvaluationBtn.setText("");
                mRlHouseEvaluation.setOnClickListener(this);
            }
            // As with the house row, addSharePhotoArrow attaches this and alreadySharePhoto then
            // replaces it with the profile-page handler.
            if (mShareStatus == 1) {
                mSharePhotoBtn.setText(R.string.view_note);
                addSharePhotoArrow();
                alreadySharePhoto();
            } else if (mShareStatus == 0) {
                mSharePhotoBtn.setText("");
                mRlSharePhoto.setOnClickListener(this);
            }
        }
    }

    /**
     * Attaches an empty listener rather than null, so taps on the row reach a handler that does
     * nothing.
     */
    public void houseAlreadyComment() {
        mRlHouseEvaluation.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
            }
        });
    }

    /**
     * Removes the arrow and the listener, leaving the row with only the already-evaluated label.
     */
    private void serviceAlreadyComment() {
        mServerEvaluationBtn.setText(R.string.already_evaluation);
        mServerEvaluationBtn.setCompoundDrawables(null, null, null, null);
        mRlServerEvaluation.setOnClickListener(null);
    }

    /**
     * Turns the house row red with an arrow and routes its clicks to onClick. After service
     * evaluation this is how the row gets unlocked.
     */
    private void addArrowHouseEvaluation() {
        mHouseEvaluationBtn.setTextColor(getResources().getColor(R.color.uz_txt_red));
        Drawable rightDrawable = getResources().getDrawable(R.drawable.arrow_red_right);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                rightDrawable.getMinimumHeight());
        mHouseEvaluationBtn.setCompoundDrawables(null, null, rightDrawable, null);
        mRlHouseEvaluation.setOnClickListener(this);
    }

    /**
     * Does the same for the share row, attaching this as its click listener.
     */
    private void addSharePhotoArrow() {
        mSharePhotoBtn.setTextColor(getResources().getColor(R.color.uz_txt_red));
        Drawable rightDrawable = getResources().getDrawable(R.drawable.arrow_red_right);
        rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                rightDrawable.getMinimumHeight());
        mSharePhotoBtn.setCompoundDrawables(null, null, rightDrawable, null);
        mRlSharePhoto.setOnClickListener(this);
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.evaluate);
    }

    @Override
    public void onClick(View v) {
        // Each branch compares by identity against the bound row views, because only those three
        // views have this activity as their listener.
        if (v == mRlServerEvaluation) {
            Intent intent = new Intent(mActivity, OrderEvaluateActivity.class);
            intent.putExtra("orderId", mOrderId);
            intent.putExtra("imgUrl", mImgUrl);
            intent.putExtra("houseName", mHouseName);
            startActivity(intent);
        } else if (v == mRlHouseEvaluation) {
            Intent intent = new Intent(mActivity, HousingEvaluationActivity.class);
            intent.putExtra("orderId", mOrderId);
            intent.putExtra("hid", mHid);
            intent.putExtra("houseType", mOrderType);
            intent.putExtra("imgUrl", mImgUrl);
            intent.putExtra("houseName", mHouseName);
            startActivity(intent);
        } else if (v == mRlSharePhoto) {
            // Opens MyDiaryUpdateActivity with a false flag, two empty string lists, the order id,
            // and a true flag, under keys "object" to "object4".
            Intent intent = new Intent(mActivity, MyDiaryUpdateActivity.class);
            intent.putExtra("object", false);
            intent.putStringArrayListExtra("object1", new ArrayList<String>());
            intent.putStringArrayListExtra("object2", new ArrayList<String>());
            intent.putExtra("object3", mOrderId);
            intent.putExtra("object4", true);
            startActivity(intent);
        }
    }

    @Override
    public void onEventMainThread(IEvent iEvent) {
        // A finished service evaluation unlocks the other two rows by giving them red arrows and
        // routing their clicks to onClick.
        if (iEvent instanceof ServiceCommentedEvent) {
            serviceAlreadyComment();
            addArrowHouseEvaluation();
            addSharePhotoArrow();
        } else if (iEvent instanceof HousingEvalutedEvent) {
            // Repeats the status-"7" handling for a house flag of 1, ending with the empty
            // listener from houseAlreadyComment.
            mHouseEvaluationBtn.setText(R.string.view_evaluation);
            mHouseEvaluationBtn.setTextColor(getResources().getColor(R.color.uz_txt_red));
            Drawable rightDrawable = getResources().getDrawable(R.drawable.arrow_red_right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
            mHouseEvaluationBtn.setCompoundDrawables(null, null, rightDrawable, null);
            houseAlreadyComment();
        } else if (iEvent instanceof SharePhotoEvent) {
            // Mirrors the share branch in initView: the "view note" label, a red arrow, then the
            // profile-page handler.
            mSharePhotoBtn.setText(R.string.view_note);
            mSharePhotoBtn.setTextColor(getResources().getColor(R.color.uz_txt_red));
            Drawable rightDrawable = getResources().getDrawable(R.drawable.arrow_red_right);
            rightDrawable.setBounds(0, 0, rightDrawable.getMinimumWidth(),
                    rightDrawable.getMinimumHeight());
            mSharePhotoBtn.setCompoundDrawables(null, null, rightDrawable, null);
            alreadySharePhoto();
        }
    }

    public void alreadySharePhoto() {
        mRlSharePhoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // mApp.mUserInfo is read when the row is tapped, not when the handler is attached,
                // so its id reflects the user at tap time.
                UserInfo userInfo = mApp.mUserInfo;
                Intent intent = new Intent(HouseEvaluationActivity.this, UserInfoPageActivity
                        .class);
                intent.putExtra("object", userInfo.id);
                intent.putExtra("isFromOrder", true);
                startActivity(intent);
            }
        });
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_house_evaluation;
    }
}
