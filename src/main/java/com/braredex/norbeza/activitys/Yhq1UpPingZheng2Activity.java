/*
 * Collects proof pictures for a used coupon and submits their URLs. initData reads the
 * Yhq1XQResult.DataEntity and decides the kind from coupon.coupontype, and initView shows either
 * the receipt and contract slots or the class slot. Tapping a slot remembers it in picking and
 * starts the base class's image pick. When UpImageBaseActivity reports a finished upload,
 * upImageSuccess stores the URL in that slot's field and displays it. submit checks that the slots
 * the kind needs are filled, then posts them with the record id.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.UpImageBaseActivity;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.Yhq1XQResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONObject;

/**
 * 上传凭证, second step: the proof pictures of a used coupon ("object", whose id is the
 * application and coupon.coupontype its kind). A study application ("2") needs the receipt and
 * the contract, a course sign-up the class picture. Each is picked from the album and uploaded,
 * then submitted together.
 */
public class Yhq1UpPingZheng2Activity extends UpImageBaseActivity implements View.OnClickListener {
    @BindView(R.id.iv_receipt)
    ImageView ivReceipt;
    @BindView(R.id.iv_contract)
    ImageView ivContract;
    @BindView(R.id.iv_class)
    ImageView ivClass;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    private Yhq1XQResult.DataEntity dataEntity;
    /**
     * True only when coupontype is exactly "2". A missing entity or coupon counts as a course
     * sign-up and shows the class slot.
     */
    private boolean isApplication;
    /** The picture being picked: the ImageView whose slot the upload fills. */
    private ImageView picking;
    private String receiptUrl;
    private String contractUrl;
    private String classUrl;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_yhq1_up_pingzheng2;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            dataEntity = intent.getParcelableExtra("object");
        }
        isApplication = dataEntity != null && dataEntity.coupon != null && "2".equals(dataEntity.coupon.coupontype);
    }

    @Override
    public void initView() {
        // Only the slots for the chosen kind are visible, so only they can be tapped.
        ivReceipt.setVisibility(isApplication ? View.VISIBLE : View.GONE);
        ivContract.setVisibility(isApplication ? View.VISIBLE : View.GONE);
        ivClass.setVisibility(isApplication ? View.GONE : View.VISIBLE);
        ivReceipt.setOnClickListener(this);
        ivContract.setOnClickListener(this);
        ivClass.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == ivReceipt || v == ivContract || v == ivClass) {
            // The slot is saved before picking starts, because the upload result arrives later in
            // upImageSuccess without saying which slot it was for.
            picking = (ImageView) v;
            startImagePick(1, 0);
        } else if (v == tvSubmit) {
            submit();
        }
    }

    @Override
    public void selectConfirm() {

    }

    @Override
    public void setProgress(int progress, long currentSize, long totalSize) {

    }

    @Override
    public void upImageSuccess() {
        // Only the entry at key 0 of mImageMap is read; picking says which slot it belongs to.
        String url = mImageMap.get(0);
        // An empty URL or no chosen slot leaves every field as it was.
        if (TextUtils.isEmpty(url) || picking == null) {
            return;
        }
        if (picking == ivReceipt) {
            receiptUrl = url;
        } else if (picking == ivContract) {
            contractUrl = url;
        } else {
            classUrl = url;
        }
        ImageLoader.getInstance().displayImage(url, picking);
    }

    private void submit() {
        Map<String, String> params = new HashMap<>();
        // A missing entity or id sends an empty id rather than failing.
        params.put("id", dataEntity == null || dataEntity.id == null ? "" : dataEntity.id);
        if (isApplication) {
            // A study application needs both pictures; for example, a receipt alone shows the hint
            // and sends nothing.
            if (TextUtils.isEmpty(receiptUrl) || TextUtils.isEmpty(contractUrl)) {
                ToastFactory.showToast(mContext, getString(R.string.upload_voucher_hint));
                return;
            }
            params.put("receiptimgurl", receiptUrl);
            params.put("contractimgurl", contractUrl);
        } else {
            if (TextUtils.isEmpty(classUrl)) {
                ToastFactory.showToast(mContext, getString(R.string.upload_voucher_hint));
                return;
            }
            // Only the URLs that match the kind are sent, so a class picture is never sent for an
            // application and the reverse.
            params.put("classimgurl", classUrl);
        }
        showDialog();
        mApp.addToRequestQueue(new MyJsonObjectRequest(MyConstants.BASE_URL + "/wechatapp/Coupon/uploadVoucher", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                // The dialog closes before parsing. The message is toasted, code 0 closes the
                // screen, and anything else keeps it open for another try.
                cancelDialog();
                try {
                    ToastFactory.showToast(mContext, response.optString("message"));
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

    @Override
    public String getTitleString() {
        return getString(R.string.upload_voucher_title);
    }
}
