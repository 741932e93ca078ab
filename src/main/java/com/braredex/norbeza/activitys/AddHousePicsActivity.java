/*
 * Keeps a working list, images, of carousel picture urls for one house, seeded from the HouseInfo
 * passed in and shown through UpHouseImageAdapter. Picks go through startImagePick in
 * UpImageBaseActivity, and upImageSuccess appends the uploaded urls. Deletes happen inside the
 * adapter and reach this screen as HousePicDeleteEvent, after which images is copied back from the
 * adapter. save sends the whole list as one comma-joined field, and only a code-0 reply writes it
 * into the HouseInfo and posts it.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.braredex.norbeza.R;
import com.braredex.norbeza.adapters.UpHouseImageAdapter;
import com.braredex.norbeza.events.HousePicDeleteEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.views.MyGridView;
import com.braredex.norbeza.UpImageBaseActivity;
import com.braredex.norbeza.events.MyHouseEvent;
import com.braredex.norbeza.https.MyJsonObjectRequest;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.bean.HouseInfo;
import com.braredex.norbeza.utils.ToastFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONObject;

/**
 * 房源图片 of a listing being posted or edited ("object" the HouseInfo, "object1" its edit
 * state, as EditTitleActivity takes them): the carousel pictures (headimglist), added from the
 * album and uploaded, or removed with a tap. Saving stores them for the house and hands the
 * updated HouseInfo back through MyHouseEvent.
 */
public class AddHousePicsActivity extends UpImageBaseActivity implements View.OnClickListener {
    /**
     * Cap on pictures per house: the add button hides at this count and uploads beyond it are
     * dropped.
     */
    private static final int MAX_IMAGES = 20;

    @BindView(R.id.gv_images)
    MyGridView gvImages;
    @BindView(R.id.tv_add_image)
    TextView tvAddImage;
    @BindView(R.id.tv_save)
    TextView tvSave;

    private HouseInfo houseInfo;
    private int status;
    private final List<String> images = new ArrayList<>();
    private UpHouseImageAdapter imageAdapter;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_add_house_pics;
    }

    @Override
    public void initData() {
        Intent intent = getIntent();
        if (intent != null) {
            houseInfo = intent.getParcelableExtra("object");
            // Status is 5 when the extra is missing; only status 2 changes what save sends.
            status = intent.getIntExtra("object1", 5);
        }
        // Any link of this chain may be null, and then the list simply starts empty.
        if (houseInfo != null && houseInfo.houseInfoResult != null && houseInfo.houseInfoResult.data != null
                && houseInfo.houseInfoResult.data.headimglist != null) {
            images.addAll(houseInfo.houseInfoResult.data.headimglist);
        }
    }

    @Override
    public void initView() {
        tvAddImage.setOnClickListener(this);
        tvSave.setOnClickListener(this);
        imageAdapter = new UpHouseImageAdapter(mActivity);
        gvImages.setNumColumns(3);
        gvImages.setAdapter(imageAdapter);
        showImages();
    }

    private void showImages() {
        imageAdapter.addData(images);
        // The add button shows only while fewer than 20 pictures are held, so at 20 it stays
        // hidden until one is deleted.
        tvAddImage.setVisibility(images.size() < MAX_IMAGES ? View.VISIBLE : View.GONE);
    }

    /** A picture's delete button took it out of the adapter's list. */
    @Override
    public void onEventMainThread(IEvent event) {
        super.onEventMainThread(event);
        if (event instanceof HousePicDeleteEvent) {
            // The adapter's list is the one the delete changed, so images is rebuilt from it to
            // keep both in step before redrawing.
            images.clear();
            images.addAll(imageAdapter.getData());
            showImages();
        }
    }

    @Override
    public void onClick(View v) {
        if (v == tvAddImage) {
            // Passes both the cap and how many pictures are already held.
            startImagePick(MAX_IMAGES, images.size());
        } else if (v == tvSave) {
            save();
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
        // Walks upload positions 0 to imagePaths.size() - 1 in pick order, skips positions with no
        // url and stops adding at the cap. For example, with 18 held and 4 uploaded, only the
        // first two urls are kept.
        for (int i = 0; i < imagePaths.size(); i++) {
            String url = mImageMap.get(i);
            if (!TextUtils.isEmpty(url) && images.size() < MAX_IMAGES) {
                images.add(url);
            }
        }
        showImages();
    }

    private void save() {
        // With no house there is nothing to save to, so the screen just closes.
        if (houseInfo == null) {
            finish();
            return;
        }
        Map<String, String> params = new HashMap<>();
        params.put("hid", houseInfo.hid);
        // Pictures go as one comma-separated string in list order, so [a, b] becomes "a,b"; an
        // empty list sends an empty string.
        params.put("headimglist", TextUtils.join(",", images));
        // Only state 2 also sends status "1"; every other state leaves that field out.
        if (status == 2) {
            params.put("status", "1");
        }
        showDialog(getString(R.string.saving));
        mApplication.addToRequestQueue(new MyJsonObjectRequest("http://api.app.example/app3.7/index.php/wechatapp/customer/saveHeadImg", params, new Response.Listener<JSONObject>() {
            @Override
            public void onResponse(JSONObject response) {
                MMLog.v(response.toString());
                // The dialog is dismissed first in both listeners, so it never stays up after a
                // reply.
                cancelDialog();
                try {
                    if (response.getInt("code") == 0) {
                        // A copy is stored, so later changes to images do not alter the HouseInfo
                        // already posted.
                        houseInfo.houseInfoResult.data.headimglist = new ArrayList<>(images);
                        // isEdited is set before the event is built, so whoever receives
                        // MyHouseEvent sees the house marked as changed.
                        houseInfo.isEdited = true;
                        MyHouseEvent event = new MyHouseEvent();
                        event.houseInfo = houseInfo;
                        mEventBus.post(event);
                        finish();
                    } else {
                        // A non-zero code keeps the screen open with the server's message, so the
                        // user can save again.
                        ToastFactory.showToast(mContext, response.optString("message"));
                    }
                } catch (Exception e) {
                    // A reply without an int code lands here.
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

    @Override
    public String getTitleString() {
        return getString(R.string.house_pics_str);
    }
}
