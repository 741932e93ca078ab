/*
 * Shows a swipeable full-screen list of images, each page built by ScanImagePageFragment, with a
 * page counter, a close button and an optional share button. initData picks its data source in
 * this order: JSON saved under "data" in the "ViewPicActivity" preferences, then a JSON string
 * extra "object", then a string-list extra "object" with its start index in "object1". onCreate
 * builds the pager over images, jumps to currentIndex, and keeps currentIndex, the counter and
 * video playback in step as pages change. Share taps turn the current image into a message map and
 * open TransparentActivity with it.
 */
package com.braredex.norbeza.activitys;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.Configuration;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.RequiresApi;
import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.jzvd.Jzvd;

import com.blankj.utilcode.util.LogUtils;
import com.google.gson.Gson;
import com.braredex.norbeza.AppConfig2;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.fragments.ScanImagePageFragment;
import com.braredex.norbeza.model.ImageResult;
import com.braredex.norbeza.umshare.BaseShareBean;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.StatusBarUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

public class ViewPicActivity extends BaseActivity implements View.OnClickListener {

    public PagerAdapter adapter;

    public RelativeLayout shareLayout;
    public RelativeLayout closeLayout;
    public ViewPager pager;
    public TextView numberText;

    public String json;
    public ImageResult result;
    /**
     * Entries are either String URLs or Maps parsed by Gson; the share and counter code branch on
     * which kind each entry is.
     */
    public ArrayList<Object> images = new ArrayList<>();
    /**
     * Holds whichever fragment getItem created last. The pager can create fragments for pages next
     * to the visible one, so this need not be the page on screen.
     */
    public ScanImagePageFragment currentFragment;



    /**
     * Pads the bottom by the system window bottom inset, for example the navigation bar height,
     * and returns the insets unchanged so child views still receive them.
     */
    private static WindowInsetsCompat applyInsetsPadding(@NonNull View view,
                                                         @NonNull WindowInsetsCompat insets) {
        view.setPadding(0, 0, 0, insets.getSystemWindowInsetBottom());
        return insets;
    }

    @Override
    public void initData() {
        if (getIntent() != null) {

            /*获取sharepreference的数据*/
            SharedPreferences settings = getSharedPreferences("ViewPicActivity", Context.MODE_PRIVATE);

            // The empty default means a missing preference falls through to the intent extras.
            json = settings.getString("data", "");
            if (!CommonUtils.isNullOrEmpty(json)) {
                // Saved preference data wins over anything in the intent whenever it is non-empty,
                // and nothing here clears it.
                result = new Gson().fromJson(json, ImageResult.class);
                // The start page comes straight from the parsed index.
                currentIndex = result.index;
                images = result.images;
            } else {
                json = getIntent().getStringExtra("object");
                if (!CommonUtils.isNullOrEmpty(json)) {
                    result = new Gson().fromJson(json, ImageResult.class);
                    currentIndex = result.index;
                    images = result.images;
                } else if (getIntent().getStringArrayListExtra("object") != null) {
                    // The app's screens and JS bridges hand the image URLs as a list, with the
                    // index under "object1"; no share data comes with them.
                    images.addAll(getIntent().getStringArrayListExtra("object"));
                    // Defaults to the first image when no index extra is given. result stays null
                    // on this path, so the share button is hidden later.
                    currentIndex = getIntent().getIntExtra("object1", 0);
                }
            }
        }
    }

    @Override
    public String getTitleString() {
        return null;
    }

    @Override
    public void initView() {

    }

    @Override
    public void onClick(View v) {
        if (closeLayout == v) {
            finish();
        } else if (shareLayout == v) {

            try {

                // The analytics event is sent on every share tap, before any of the share data is
                // checked.
                HashMap<String, Object> param = new HashMap<>();
                param.put("path", "view");
                AnalyticsUtils.onEventWithData(this, "UH_00800", param);
                // The rich path needs share_info carrying share_config and a current entry that is
                // a Map with share_msg; otherwise it falls through to the generic image share
                // below.
                if (result.share_info != null && result.share_info.size() > 0 && result.share_info.containsKey("share_config")) {
                    if (images.get(currentIndex) instanceof Map) {
                        Map data = (Map) images.get(currentIndex);
                        if (data.containsKey("share_msg")) {
                            HashMap<String, String> msg = new HashMap();
                            // Every value in msg is a string, so nested objects are turned into
                            // JSON text first.
                            msg.put("msg", new Gson().toJson(data.get("share_msg")));
                            msg.put("title", getString(R.string.str_share_title));
                            msg.put("shareConfig", new Gson().toJson(result.share_info.get("share_config")));
                            // hide_web must be present: calling toString on a missing value
                            // throws, and the catch at the end only logs it, so no share screen
                            // opens.
                            msg.put("hideWeb", result.share_info.get("hide_web").toString());
                            msg.put("webConfig", new Gson().toJson(result.share_info.get("web_config")));
                            Intent intent = new Intent(this, TransparentActivity.class);
                            intent.setData(Uri.parse("http:/dist/js/shareCover.js"));
                            intent.putExtra("message", msg);
                            intent.putExtra("isFull", true);
                            startActivity(intent);
                            // Returning here keeps the generic share below from also starting.
                            return;
                        }
                    }
                }

                HashMap<String, String> param2 = new HashMap<>();
                BaseShareBean bean = new BaseShareBean();
                // Generic path: the bean describes a plain image share, and its link is the
                // current entry's URL.
                bean.shareType = "image";

                Map<String, Object> eventData = new HashMap<>();
                if (images.get(currentIndex) instanceof String) {
                    String link = (String) images.get(currentIndex);
                    bean.link = link;
                    param2.put("msg", new Gson().toJson(bean));
                } else {

                    // Any entry that is not a String is cast to Map, and its "url" value becomes
                    // the link.
                    Map data = (Map) images.get(currentIndex);
                    bean.link = (String) data.get("url");
                    // The message is share_config.share_msg as JSON when present, otherwise the
                    // bean. If event_data is present, it replaces the empty eventData map.
                    if (data.containsKey("share_config")) {
                        Map shareConfig = (Map) data.get("share_config");
                        if (shareConfig.containsKey("event_data")) {
                            eventData = (Map<String, Object>) shareConfig.get("event_data");
                        }
                        if (shareConfig.containsKey("share_msg")) {
                            Object share_msg = shareConfig.get("share_msg");
                            param2.put("msg", new Gson().toJson(share_msg));
                        } else {
                            param2.put("msg", new Gson().toJson(bean));
                        }
                    } else {
                        param2.put("msg", new Gson().toJson(bean));
                    }
                }
                // Fixed channel set for this path: wechat and wework are enabled, and the rest are
                // disabled.
                Map shareConfig = new HashMap();
                shareConfig.put("wechat", true);
                shareConfig.put("wework", true);
                shareConfig.put("qq", false);
                shareConfig.put("weibo", false);
                shareConfig.put("qqzone", false);
                shareConfig.put("wechatline", false);
                param2.put("title", "分享");
                param2.put("shareConfig", new Gson().toJson(shareConfig));

                // eventData can be null if event_data held null, hence the null check; the event
                // name is attached only alongside non-empty data.
                if (eventData != null && eventData.size() > 0) {
                    param2.put("eventData", new Gson().toJson(eventData));
                    param2.put("eventName", "UH_00801");
                }

                // Both share paths launch the same activity with the same data URI and isFull
                // flag; they differ only in the message map.
                Intent intent = new Intent(this, TransparentActivity.class);
                intent.setData(Uri.parse("http:/dist/js/shareCover.js"));
                intent.putExtra("message", param2);
                intent.putExtra("isFull", true);
                startActivity(intent);
            } catch (Exception e) {
                e.printStackTrace();
                LogUtils.v(e.toString());
            }
        }
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Orientation changes are only logged; nothing is laid out again here.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //处理横屏
            LogUtils.v("横屏");
        } else {
            //处理竖屏
            LogUtils.v("竖屏");
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    @Override
    public void onCreate(Bundle savedInstanceState) {
        StatusBarUtils.setTransparentStatusBar(this);
        super.onCreate(savedInstanceState);
        // Views are looked up after super.onCreate, which must have set the content view and
        // filled images and currentIndex, because the code below reads all three.
        closeLayout = findViewById(R.id.rl_close);
        pager = findViewById(R.id.pager);
        numberText = findViewById(R.id.tv_num);
        shareLayout = findViewById(R.id.rl_share);

        // Runs before the adapter exists, so currentFragment is still null and the counter comes
        // from the entry's indexDesc or the numeric form.
        updateIndexText(currentIndex);

        // The adapter gets the same list object as images, not a copy.
        adapter = new ImagePagerAdapter(getSupportFragmentManager(), images);
        pager.setAdapter(adapter);
        // false jumps to the start page without a scroll animation.
        pager.setCurrentItem(currentIndex, false);

        closeLayout.setOnClickListener(this);
        shareLayout.setOnClickListener(this);
        pager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {
                LogUtils.v("onPageScrollStateChanged");
            }

            @Override
            public void onPageSelected(int position) {
                // Updates the shared index and counter first. Then, if the last-created fragment
                // reports a playing video, its start button is clicked; in every other case all JZ
                // players are released.
                currentIndex = position;
                updateIndexText(position);
                if (currentFragment != null) {
                    if (currentFragment.videoPlaying) {
                        currentFragment.videoPlayer.startButton.performClick();
                    } else {
                        Jzvd.releaseAllVideos();
                    }
                } else {
                    Jzvd.releaseAllVideos();
                }
            }
        });
        // result is null on the string-list path, so the share button shows only for JSON data
        // with showShare set.
        if (result != null && result.showShare) {
            shareLayout.setVisibility(View.VISIBLE);
        } else {
            shareLayout.setVisibility(View.GONE);
        }
        // Applies the bottom inset padding to the root view whenever window insets are dispatched.
        ViewCompat.setOnApplyWindowInsetsListener(
                findViewById(R.id.root),
                (view, insets) -> applyInsetsPadding(view, insets));
    }

    @Override
    protected void onRestoreInstanceState(@NonNull Bundle savedInstanceState) {
        super.onRestoreInstanceState(savedInstanceState);
        LogUtils.v("savedInstanceState");
    }

    /**
     * Field initializers run at construction, so this is 0 before initData may overwrite it.
     * onPageSelected keeps it equal to the selected page, and share reads it.
     */
    public int currentIndex = 0;

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshes the counter when the screen is resumed.
        updateIndexText(currentIndex);
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_view_pic;
    }


    /**
     * Creates a new ScanImagePageFragment for each position on demand and records it in
     * currentFragment; getCount follows the shared images list.
     */
    private class ImagePagerAdapter extends FragmentStatePagerAdapter {
        public ArrayList<Object> items = new ArrayList<>();

        public ImagePagerAdapter(FragmentManager fm, ArrayList<Object> list) {
            super(fm);
            items = list;
        }

        @Override
        public int getCount() {
            return items.size();
        }

        @Override
        public Fragment getItem(int position) {
            currentFragment = ScanImagePageFragment.newInstance(items.get(position));
            return currentFragment;
        }
    }


    /**
     * Sets the counter text. An entry Map with indexDesc shows that text. Otherwise the text ends
     * as position plus one and the list size, joined by " / " when AppConfig2.isChinese and by "
     * of " otherwise; index 2 of 5 gives "3 / 5" or "3 of 5".
     */
    private void updateIndexText(int index) {
        Map<String, Object> param = new HashMap<>();
        // An empty list leaves the counter as it is and avoids indexing into an empty list.
        if (images.size() <= 0) {
            return;
        }
        if (images.get(index) instanceof Map) {
            Map data = (Map) images.get(index);
            if (data.containsKey("indexDesc")) {
                String indexDesc = (String) data.get("indexDesc");
                numberText.setText(indexDesc);
                return;
            }
        }
        if (currentFragment != null && !CommonUtils.isNullOrEmpty(currentFragment.indexDesc)) {
            numberText.setText(currentFragment.indexDesc);
        }
        if (AppConfig2.isChinese) {
            numberText.setText((index + 1) + " / " + ListUtils.size(images));
        } else {
            numberText.setText((index + 1) + " of " + ListUtils.size(images));
        }
    }
}
