/*
 * Shows the signed-in user's referral link as a QR code and lets them share it or copy it to the
 * clipboard. onCreate sets the layout and asks for the first load with state 0. firstRequest then
 * posts a request to the promotion endpoint. On a reply with code 0, the handler parses it into
 * mResult, draws the QR code, builds the share payload and shows the content. Any other code, a
 * parse error or a network error shows the error state together with a toast. mResult and
 * shareManager stay unset until that reply arrives, and both are read later by the click handler.
 */
package com.braredex.norbeza.activitys;

import android.content.ClipboardManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.qrcode.core.BGAQRCodeUtil;
import cn.bingoogolapple.qrcode.zxing.QRCodeEncoder;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.google.gson.Gson;
import com.umeng.socialize.media.UMImage;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.bean.ShareItem;
import com.braredex.norbeza.model.bean.WantPromoteResult;
import com.braredex.norbeza.utils.ShareManager;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

public class WantPromoteActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.iv_pic)
    ImageView mIvPic;
    @Bind(R.id.tv_copy_my_referral_link)
    TextView mTvCopyMyReferralLink;
    @Bind(R.id.tv_see_promotion_strategy)
    TextView mTvSeePromotionStrategy;
    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout mZzFrameLayout;
    @Bind(R.id.backBtn)
    ImageButton mBackBtn;
    @Bind(R.id.title)
    TextView mTitle;
    @Bind(R.id.rightBtn1)
    ImageButton mRightBtn1;
    @Bind(R.id.bar)
    RelativeLayout mBar;
    /**
     * Holds the parsed server reply. It is assigned on every response that parses, and the click
     * handler reads its link for copying.
     */
    private WantPromoteResult mResult;
    /**
     * Stays null until a code 0 reply has run setShare, which is why onClick checks it before
     * opening the share panel.
     */
    private ShareManager shareManager;
    private ShareItem shareItem;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_want_promote);
        CheckFirstRequest(0);
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // Binding has to come first. Before it runs, the view fields are null and the listener
        // calls below would fail.
        ButterKnife.bind(this);
        mRightBtn1.setOnClickListener(this);
        mTvCopyMyReferralLink.setOnClickListener(this);
        mTvSeePromotionStrategy.setOnClickListener(this);
    }

    @Override
    public String getTitleString() {
        return getString(R.string.my_endorsement);
    }

    @Override
    public void firstRequest(final int mState) {
        // The map is empty, so this screen sends no extra parameters with the request.
        Map<String, String> params = new HashMap<>();
        mApplication
                .addToRequestQueue(new MyJsonObjectRequest("http://api.rental.example/v3.7/index.php/spoken/info",
                        params, new Response.Listener<JSONObject>() {
                    @Override
                    public void onResponse(JSONObject response) {
                        MMLog.v(response.toString());
                        try {
                            Gson gson = new Gson();
                            // Gson maps the whole JSON reply onto WantPromoteResult. A malformed
                            // reply, or a missing data object that is read below, throws and lands
                            // in the catch block.
                            mResult = gson.fromJson(response.toString(),
                                    WantPromoteResult.class);
                            // Code 0 means success. For any other code, the server's own message
                            // is shown as a toast next to the error state.
                            if (mResult.code == 0) {
                                // An empty link only raises a toast. Execution still goes on to
                                // draw the QR code and build the share payload from that same
                                // value.
                                if (StringUtils.isEmpty(mResult.data.sp_url)) {
                                    ToastFactory
                                            .showToast(
                                                    getString(R.string.constant8_house_dingdan));
                                }
                                createQRCode(mResult.data.sp_url);
                                setShare();
                                // Runs only after the QR encoding has been started and the share
                                // payload has been built.
                                showData(1);
                            } else {
                                showNetError(mState);
                                ToastFactory
                                        .showToast(mActivity,
                                                mResult.message);
                            }
                        } catch (Exception e1) {
                            // Catches every failure in the success path, including reading data
                            // from a reply that has none, and reports it as a JSON error.
                            e1.printStackTrace();
                            showNetError(mState);
                            ToastFactory
                                    .showToast(
                                            mContext,
                                            getString(R.string.json_error));
                        }
                    }

                },
                // 添加错误监听器
                new Response.ErrorListener() {

                    @Override
                    public void onErrorResponse(VolleyError error) {
                        // Handles transport-level failures, where no JSON reply was received, with
                        // the generic network toast.
                        showNetError(mState);
                        ToastFactory.showNetToast(mActivity);
                    }
                }));
    }

    /**
     * Builds the share payload from the loaded link. The share text is the promotion text with the
     * link appended directly, the target URL is the same link, and the image is the bundled share
     * icon.
     */
    private void setShare() {
        shareItem = new ShareItem();
        shareItem.title = getString(R.string.endorsement_promote);
        shareItem.shareContent = getString(R.string.endorsement_promote_content) + mResult.data.sp_url;
        shareItem.targetUrl = mResult.data.sp_url;
        shareItem.umImage = new UMImage(mActivity, R.drawable.icon_share);
        shareManager = new ShareManager(mActivity, shareItem);
    }

    // Encodes the referral link as a QR code with the app icon as logo
    private void createQRCode(String url) {
        // The 240 dp side length is converted to pixels for this device's density, and the icon
        // resource is decoded as the bitmap placed in the code. The finished bitmap only reaches
        // mIvPic through the success callback.
        QRCodeEncoder.encodeQRCode(url, BGAQRCodeUtil.dp2px(this, 240),
                Color.parseColor("#000000"),
                BitmapFactory.decodeResource(getResources(), R.drawable.icon),
                new QRCodeEncoder.Delegate() {
                    @Override
                    public void onEncodeQRCodeSuccess(Bitmap bitmap) {
                        mIvPic.setImageBitmap(bitmap);
                    }

                    @Override
                    public void onEncodeQRCodeFailure() {

                    }
                });
    }

    @Override
    public void onClick(View v) {
        // Compares view references with the bound fields, so each of the three registered views is
        // routed to its own branch.
        if (v == mRightBtn1) {
            if (shareManager != null) shareManager.openShare();
        } else if (v == mTvCopyMyReferralLink) {
            // Copies the loaded link as plain text and then confirms with a toast.
            ClipboardManager cmb = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
            cmb.setText(mResult.data.sp_url);
            ToastFactory.showToast(getString(R.string.toast18_text_IdentityAuthenticationActivity));
        } else if(v == mTvSeePromotionStrategy){

        }
    }
}
