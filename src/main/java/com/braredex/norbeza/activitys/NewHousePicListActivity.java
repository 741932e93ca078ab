/*
 * Shows every picture of a new-house listing, grouped under the group title and its picture count.
 * Each group is laid out as square thumbnails, three per row. The groups come from the "picList"
 * extra, which is treated as empty when missing. Tapping a thumbnail returns the group index and
 * the picture index with RESULT_PICKED and closes the screen.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.NewHouseCheckImageBean;
import com.braredex.norbeza.utils.ImageloaderUtil;

import java.util.ArrayList;

/**
 * All pictures of a new-house listing, group by group ("picList" from NewHouseViewPicActivity).
 * Tapping one returns result code 2 with "fragPosition" (the group) and "picPosition" (the
 * picture inside it), which the viewer then shows.
 */
public class NewHousePicListActivity extends BaseActivity {
    /** Result code NewHouseViewPicActivity checks for a picked picture. */
    static final int RESULT_PICKED = 2;
    private static final int COLUMNS = 3;

    @BindView(R.id.ll_pic)
    LinearLayout llPic;

    private ArrayList<NewHouseCheckImageBean> dataList;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_new_house_pic_list;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {
            dataList = getIntent().getParcelableArrayListExtra("picList");
        }
        if (dataList == null) {
            dataList = new ArrayList<>();
        }
    }

    @Override
    public void initView() {
        // Each thumbnail's side is a third of the screen width; on a 1080-pixel-wide screen that
        // is 360 px, which fills the row.
        int size = getResources().getDisplayMetrics().widthPixels / COLUMNS;
        for (int group = 0; group < dataList.size(); group++) {
            NewHouseCheckImageBean bean = dataList.get(group);
            // A group whose list is null counts as 0 pictures, so it shows only its title, for
            // example "Kitchen（0）".
            int count = bean.list == null ? 0 : bean.list.size();
            TextView groupTitle = new TextView(mActivity);
            groupTitle.setText(bean.title + "（" + count + "）");
            llPic.addView(groupTitle);
            LinearLayout row = null;
            for (int i = 0; i < count; i++) {
                // Starts a new row at every third picture. Pictures 0–2 go in the first row and
                // 3–4 in the second when a group has five.
                if (i % COLUMNS == 0) {
                    row = new LinearLayout(mActivity);
                    row.setOrientation(LinearLayout.HORIZONTAL);
                    llPic.addView(row);
                }
                ImageView image = new ImageView(mActivity);
                image.setScaleType(ImageView.ScaleType.CENTER_CROP);
                // row is never null here, because i starts at 0 and 0 % 3 == 0 always creates a
                // row first.
                row.addView(image, new LinearLayout.LayoutParams(size, size));
                ImageLoader.getInstance().displayImage(bean.list.get(i).thumb_url, image, ImageloaderUtil.options_normal);
                // Copied into final locals so each click listener keeps its own indices instead of
                // the loop's current values.
                final int fragPosition = group;
                final int picPosition = i;
                image.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        Intent data = new Intent();
                        data.putExtra("fragPosition", fragPosition);
                        data.putExtra("picPosition", picPosition);
                        setResult(RESULT_PICKED, data);
                        finish();
                    }
                });
            }
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.all_pic_str);
    }
}
