/*
 * Publishes a new shared-space listing or edits an existing one. The form holds a title,
 * description, price, currency, lease unit, address and up to nine pictures. The images list is
 * the single record of chosen picture URLs. It is filled from the nest being edited and from
 * finished uploads, and it is resynced from the adapter when a picture is deleted. showImages
 * pushes the list into the grid and hides the add button once there are nine pictures. publish
 * sends every field plus the pictures as one JSON array string. After a successful save it opens
 * the saved nest's detail page and closes this screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.UpHouseImageAdapter;
import com.braredex.norbeza.events.HousePicDeleteEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.views.MyGridView;
import com.braredex.norbeza.UpImageBaseActivity;
import com.braredex.norbeza.events.NestListUpdateEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.model.NestDetailResult;
import com.braredex.norbeza.model.NestPublishSuccessResult;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 发布/编辑小窝 (a shared space): title, description, price with its currency and lease unit,
 * address and pictures. "object1" true edits the nest passed in "object"; false publishes a new
 * one. On success the nest lists refresh (NestListUpdateEvent) and the nest's page opens.
 */
public class MyNestPublishActivity extends UpImageBaseActivity implements View.OnClickListener {
    /**
     * Upper limit on pictures. It caps the picker, uploads and the add button's visibility.
     */
    private static final int MAX_IMAGES = 9;

    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.et_price)
    EditText etPrice;
    @BindView(R.id.et_currency)
    EditText etCurrency;
    @BindView(R.id.et_lease_unit)
    EditText etLeaseUnit;
    @BindView(R.id.et_address)
    EditText etAddress;
    @BindView(R.id.gv_images)
    MyGridView gvImages;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;
    @BindView(R.id.tv_publish)
    TextView tvPublish;

    /**
     * True only when the intent's "object1" extra is true. Only then is a nest read from "object",
     * and only then is its id sent.
     */
    private boolean isEdit;
    private NestDetailResult.DataBean.NestBean nest;
    private final List<String> images = new ArrayList<>();
    private UpHouseImageAdapter imageAdapter;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_my_nest_publish;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            isEdit = intent.getBooleanExtra("object1", false);
            if (isEdit) {
                nest = intent.getParcelableExtra("object");
            }
        }
        // Edit mode starts with the nest's existing picture URLs, so saving without changes keeps
        // them.
        if (nest != null && nest.img_url_list != null) {
            images.addAll(nest.img_url_list);
        }
    }

    @Override
    public void initView() {
        if (nest != null) {
            etTitle.setText(nest.nest_title);
            etContent.setText(nest.nest_content);
            etPrice.setText(nest.nest_price);
            etCurrency.setText(nest.nest_currency);
            etLeaseUnit.setText(nest.lease_unit);
            etAddress.setText(nest.house_address);
        }
        tvAddImage.setOnClickListener(this);
        tvPublish.setOnClickListener(this);
        imageAdapter = new UpHouseImageAdapter(mActivity);
        gvImages.setNumColumns(4);
        gvImages.setAdapter(imageAdapter);
        showImages();
    }

    private void showImages() {
        imageAdapter.addData(images);
        // For example, 8 pictures keep the add button visible and the ninth hides it.
        tvAddImage.setVisibility(images.size() < MAX_IMAGES ? View.VISIBLE : View.GONE);
    }

    /** A picture's delete button took it out of the adapter's list. */
    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        if (event instanceof HousePicDeleteEvent) {
            // Rebuilds images from the adapter, which already dropped the deleted picture, so the
            // two lists agree again.
            images.clear();
            images.addAll(imageAdapter.getData());
            showImages();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvAddImage) {
            // Passes the current count so the picker can allow only the remaining slots, for
            // example 9 − 6 = 3.
            startImagePick(MAX_IMAGES, images.size());
        } else if (v == tvPublish) {
            publish();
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
        // Walks the uploaded paths by index and adds each non-empty URL from mImageMap. Uploads
        // that would push the count past nine are dropped.
        for (int i = 0; i < imagePaths.size(); i++) {
            String url = mImageMap.get(i);
            if (!TextUtils.isEmpty(url) && images.size() < MAX_IMAGES) {
                images.add(url);
            }
        }
        showImages();
    }

    private void publish() {
        String title = etTitle.getText().toString().trim();
        String content = etContent.getText().toString().trim();
        // Title and description are the only required fields. Price, currency, lease unit and
        // address are sent even when empty.
        if (TextUtils.isEmpty(title) || TextUtils.isEmpty(content)) {
            ToastFactory.showToast(mContext, getString(R.string.diary_content_not_empty));
            return;
        }
        Map<String, String> params = new HashMap<>(10);
        // The id is added only in edit mode with a known id; without an id the request has no "id"
        // key.
        if (isEdit && nest != null && nest.id != null) {
            params.put("id", nest.id);
        }
        params.put("nest_title", title);
        params.put("nest_content", content);
        params.put("nest_price", etPrice.getText().toString().trim());
        params.put("nest_currency", etCurrency.getText().toString().trim());
        params.put("lease_unit", etLeaseUnit.getText().toString().trim());
        params.put("house_address", etAddress.getText().toString().trim());
        // Pictures go as one JSON array string, for example ["u1","u2"]; with no pictures it is
        // "[]".
        params.put("img_url_list", new Gson().toJson(images));
        showDialog();
        mApp.addToRequestQueue(new MyJsonObjectRequest("http://api.housing.example/v3.7/index.php/wechatapp/nest/publish", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                LogUtils.v(response.toString());
                cancelDialog();
                try {
                    NestPublishSuccessResult result = new Gson().fromJson(response.toString(), NestPublishSuccessResult.class);
                    if (result.code == 0) {
                        // Tells the nest lists to refresh before this screen closes.
                        mEventBus.post(new NestListUpdateEvent());
                        // Prefers the id from the response and falls back to the edited nest's id.
                        // If neither exists, the screen just closes without opening a detail page.
                        String id = result.data != null && result.data.id != null ? result.data.id : (nest != null ? nest.id : null);
                        if (id != null) {
                            Intent intent = new Intent(mActivity, MyNestDetailActivity.class);
                            intent.putExtra("object", id);
                            startActivity(intent);
                        }
                        finish();
                    } else {
                        ToastFactory.showToast(mContext, result.message);
                    }
                } catch (Exception e) {
                    // Any parse failure shows the JSON error toast and leaves the form open with
                    // its input.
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
        return getString(isEdit ? R.string.edit_nest_str : R.string.share_your_shared_space);
    }
}
