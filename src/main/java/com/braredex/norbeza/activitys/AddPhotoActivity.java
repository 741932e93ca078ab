/*
 * Keeps the photos in the shared mApp.rmBean.imageMap rather than locally, so this screen and the
 * big-image screen edit the same slots and each redraw reads them afresh. showPhotos rebuilds a
 * 3-column grid of square ImageViews from the non-empty slots. Uploads come back through
 * upImageSuccess, which packs the slots and reports the new count. Deletes and cancels made
 * elsewhere arrive as events and only trigger a redraw.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.R;
import com.braredex.norbeza.UpImageBaseActivity;
import com.braredex.norbeza.events.CancleFindroommatePhotoEvent;
import com.braredex.norbeza.events.FindRoommateDeletePhotoEvent;
import com.braredex.norbeza.events.FindRoommatePhotoNumEvent;
import com.braredex.norbeza.events.IEvent;
import com.braredex.norbeza.utils.StringUtils;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * The photos of a find-roommate post (mApp.rmBean.imageMap, slots 0 to 17). "Add" picks more from
 * the album and uploads them; each uploaded picture takes the next free slot, photoNum follows,
 * and FindRoommatePhotoNumEvent tells the step page. Tapping a photo opens it large, where it can
 * be deleted (FindRoommateCheckBigImageActivity).
 */
public class AddPhotoActivity extends UpImageBaseActivity implements View.OnClickListener {
    /** FindRoommateCheckBigImageActivity rewrites 18 slots, so 18 is the most a post holds. */
    private static final int MAX_PHOTOS = 18;
    private static final int COLUMNS = 3;

    @BindView(R.id.ll_photos)
    LinearLayout llPhotos;
    @BindView(R.id.tv_add_photo)
    TextView tvAddPhoto;
    @BindView(R.id.tv_photo_num)
    TextView tvPhotoNum;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_add_photo;
    }

    @Override
    public void initData() {
        // Later reads and writes assume the map exists, so a first visit creates it empty.
        if (mApp.rmBean.imageMap == null) {
            mApp.rmBean.imageMap = new HashMap<>();
        }
    }

    @Override
    public void initView() {
        tvAddPhoto.setOnClickListener(this);
        showPhotos();
    }

    /**
     * Reads slots 0 to 17 in order and skips those for which StringUtils.isKong holds, so the
     * result is packed: slots 0="a", 1="", 2="b" give [a, b].
     */
    private ArrayList<String> currentPhotos() {
        ArrayList<String> photos = new ArrayList<>();
        for (int i = 0; i < MAX_PHOTOS; i++) {
            String url = mApp.rmBean.imageMap.get(i);
            if (!StringUtils.isKong(url)) {
                photos.add(url);
            }
        }
        return photos;
    }

    private void showPhotos() {
        final ArrayList<String> photos = currentPhotos();
        llPhotos.removeAllViews();
        // Each cell is a square one third of the screen width; a 1080 px wide screen gives 360 px
        // cells.
        int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        LinearLayout row = null;
        for (int i = 0; i < photos.size(); i++) {
            // A new row starts at indices 0, 3, 6 and so on; index 0 always creates one, so row is
            // set before the first addView.
            if (i % COLUMNS == 0) {
                row = new LinearLayout(mActivity);
                row.setOrientation(LinearLayout.HORIZONTAL);
                llPhotos.addView(row);
            }
            ImageView image = new ImageView(mActivity);
            image.setScaleType(ImageView.ScaleType.CENTER_CROP);
            row.addView(image, new LinearLayout.LayoutParams(size, size));
            ImageLoader.getInstance().displayImage(photos.get(i), image);
            final int position = i;
            image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent intent = new Intent(mActivity, FindRoommateCheckBigImageActivity.class);
                    // Sends the list this grid was built from, and position indexes into that same
                    // list.
                    intent.putStringArrayListExtra("object", photos);
                    intent.putExtra("object1", position);
                    startActivity(intent);
                }
            });
        }
        // Shows the count as held/18, for example "5/18".
        tvPhotoNum.setText(photos.size() + "/" + MAX_PHOTOS);
        tvAddPhoto.setVisibility(photos.size() < MAX_PHOTOS ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v == tvAddPhoto) {
            // The count is read fresh from the map, since another screen may have removed photos.
            startImagePick(MAX_PHOTOS, currentPhotos().size());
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
        // New urls are appended after the current photos in upload order, skipping empty positions
        // and stopping at 18. For example, with 16 held and 3 uploaded, the third is dropped.
        ArrayList<String> photos = currentPhotos();
        for (int i = 0; i < imagePaths.size(); i++) {
            String url = mImageMap.get(i);
            if (!StringUtils.isKong(url) && photos.size() < MAX_PHOTOS) {
                photos.add(url);
            }
        }
        // Rewrites all 18 slots, packed from slot 0 with "" after the last photo, so no gap is
        // left where a photo was removed.
        for (int i = 0; i < MAX_PHOTOS; i++) {
            mApp.rmBean.imageMap.put(i, i < photos.size() ? photos.get(i) : "");
        }
        // photoNum and the posted event both carry the count that was just written into the map.
        mApp.rmBean.photoNum = photos.size();
        FindRoommatePhotoNumEvent event = new FindRoommatePhotoNumEvent();
        event.num = photos.size();
        mEventBus.post(event);
        showPhotos();
    }

    public void onEventMainThread(IEvent event) {
        // Whoever posted these events has already changed the map, so only a redraw is needed.
        if (event instanceof FindRoommateDeletePhotoEvent || event instanceof CancleFindroommatePhotoEvent) {
            showPhotos();
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.findroommate_add_photo_str);
    }
}
