/*
 * Shows one Video read from the intent extra "object". initView gives its URL and title to the
 * bound JzvdStd player, loads its thumbnail with Glide, and renders the title, description and
 * duration as HTML text. It also lays out coloured tag labels in a single row until the row's
 * width would run past the screen. initView reads the video field that initData sets, so initData
 * has to run first. The close button finishes the activity, and onPause releases every JZ player.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;

import cn.jzvd.Jzvd;
import cn.jzvd.JzvdStd;

import com.bumptech.glide.Glide;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.TagsEntity;
import com.braredex.norbeza.model.bean.Video;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.DeviceUtils2;
import com.braredex.norbeza.utils.DisplayUtils;

import java.util.List;

public class VideoPlayActivity extends BaseActivity implements View.OnClickListener {

    @BindView(R.id.tag_time)
    TextView tag_time;
    @BindView(R.id.custom_videoplayer_standard)
    JzvdStd jcVideoPlayerStandard;
    @BindView(R.id.closeBtn)
    TextView closeBtn;
    @BindView(R.id.name)
    TextView name;
    @BindView(R.id.tag)
    LinearLayout tag;
    @BindView(R.id.des)
    TextView des;

    /**
     * Set only in initData; every later use assumes it is non-null.
     */
    Video video;

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public void initData() {
        // getParcelableExtra yields null when the extra is absent, and initView dereferences video
        // without a check, so callers must always put a Video under "object".
        video = getIntent().getParcelableExtra("object");
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initView() {
        Jzvd.setVideoImageDisplayType(1);
        jcVideoPlayerStandard.titleTextView.setVisibility(View.GONE);
        jcVideoPlayerStandard.thumbImageView.setBackgroundResource(R.color.uz_txt_content);
        jcVideoPlayerStandard.thumbImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        jcVideoPlayerStandard.mRetryLayout.setVisibility(View.GONE);
        // The player is set up only when a URL exists. A null or empty title is first replaced
        // with an empty string, so setUp never receives null and the name view below is left
        // untouched.
        if (!CommonUtils.isNullOrEmpty(video.video_url)) {
            if (CommonUtils.isNullOrEmpty(video.title)) {
                video.title = "";
            }
            jcVideoPlayerStandard.setUp(Uri.parse(video.video_url).toString(), video.title);
        }
        if (!CommonUtils.isNullOrEmpty(video.thumb_url)) {
            Glide.with(mActivity)
                    .load(video.thumb_url)
                    .into(jcVideoPlayerStandard.thumbImageView);
        }
        if (!CommonUtils.isNullOrEmpty(video.title)) {
            // Html.fromHtml turns markup in the title into styled text; the description and
            // duration below are handled the same way.
            name.setText(Html.fromHtml(video.title));
        }
        if (!CommonUtils.isNullOrEmpty(video.description)) {
            des.setText(Html.fromHtml(video.description));
        }
        if (!CommonUtils.isNullOrEmpty(video.duration)) {
            tag_time.setText(Html.fromHtml(video.duration));
        }
        List<TagsEntity> tags = video.tags;
        // A null or empty tag list hides the whole tag row; otherwise the row becomes visible only
        // once a tag with both a name and a colour is found.
        if (tags != null && tags.size() != 0) {

            List<TagsEntity> tagList = video.tags;
            // Clearing first keeps repeated initView calls from stacking duplicate labels.
            tag.removeAllViews();
            // Width budget: the first element of the screen size array, checked against a running
            // total that starts at 32dp.
            int screenWidth = DeviceUtils2.getScreenSize(mActivity)[0];
            int tagsWidth = DisplayUtils.dpToPxRounded(mActivity, 32);
            for (int i = 0; i < tagList.size(); i++) {
                TagsEntity tagsEntity = tagList.get(i);
                // Tags missing a name or a colour are skipped and add nothing to the running
                // width.
                if (!TextUtils.isEmpty(tagsEntity.tagname) && !TextUtils.isEmpty(tagsEntity.color)) {
                    if (tag.getVisibility() == View.GONE) {
                        tag.setVisibility(View.VISIBLE);
                    }
                    // Inflated with no parent, so the layout params and margin are set by hand
                    // below.
                    TextView textView = (TextView) mInflater.inflate(R.layout.label_view, null);
                    try {
                        // Color.parseColor throws IllegalArgumentException for strings it cannot
                        // parse, and the catch absorbs it.
                        textView.setBackgroundColor(Color.parseColor(tagsEntity.color));
                    } catch (IllegalArgumentException e) {
                        // The tag keeps the background from its layout.
                    }
                    textView.setText(tagsEntity.tagname);
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                    layoutParams.rightMargin = DisplayUtils.dpToPxRounded(mActivity, 6);
                    textView.setLayoutParams(layoutParams);
                    // Measuring with UNSPECIFIED specs gives the label its natural width before it
                    // is attached, which the fit test below needs.
                    int measuredWidth = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    int measuredHeight = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
                    textView.measure(measuredWidth, measuredHeight);
                    // Only the measured width is summed, not the 6dp right margin. Example at
                    // density 3 on a 1080px screen: the total starts at 96px, and three 300px
                    // labels bring it to 396, 696 and 996. Each stays under 1080 after adding 50,
                    // so all three are added; a fourth makes 1296 and stops the loop.
                    tagsWidth += textView.getMeasuredWidth();
                    // Stop adding tags once they no longer fit on the screen
                    if (tagsWidth + 50 < screenWidth) {
                        tag.addView(textView);
                    } else {
                        // Breaking rather than skipping means every later tag is dropped, even one
                        // that would fit.
                        break;
                    }
                }
            }
        } else {
            tag.setVisibility(View.GONE);
        }

        closeBtn.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // Compares by reference, so only the bound close view finishes the activity.
        if (closeBtn == view) {
            finish();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected int getLayoudId() {
        // Layout for this screen; it must contain every id that VideoPlayActivity_ViewBinding
        // looks up.
        return R.layout.activity_video_play;
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Releases all JZ players whenever the activity pauses, so playback does not continue in
        // the background.
        Jzvd.releaseAllVideos();

    }
}
