/*
 * Screen for composing a short-video or image post. The media list comes from the launching
 * intent, a saved draft, or, in edit mode, an article detail that is fetched and then downloaded.
 * The user also sets a title, a description, a topic, a location and an agreement checkbox.
 * initData reads the intent extras, and initView restores the draft and the topic handed over
 * through ShortVideoMain2Activity's static fields, fills the list and wires the listeners. The
 * submit button is enabled only when checkSubmit sees the agreement checked and isEmpty false.
 * Submitting posts an UploadBeginEvent on the event bus and clears the draft. Back shows a dialog
 * that either discards the draft or saves it as JSON through ShortVideoPublishUtils.
 */
package com.evnora.activity;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.evnora.adapter.SelectSourceAdapter;
import com.evnora.data.GetArticleDetailBean;
import com.evnora.data.MediaItem;
import com.evnora.data.PlaceBean;
import com.evnora.data.ShortVideoSelectLocationResult;
import com.evnora.data.UploadBean;
import com.evnora.event.SelectTopicEvent;
import com.evnora.event.UploadBeginEvent;
import com.evnora.utils.ImageListDownloadUtils;
import com.evnora.utils.ShortVideoPublishUtils;
import com.evnora.utils.VideoThumbnailUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.TransparentActivity;
import com.braredex.norbeza.activitys.VRWebviewActivity;
import com.braredex.norbeza.model.CheckPhoneBindingResult;
import com.braredex.norbeza.retrofit.DefaultResponseErrorListener;
import com.braredex.norbeza.retrofit.ServiceRegistry;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.GpsUtils;
import com.braredex.norbeza.utils.StatusBarUtils;
import com.braredex.norbeza.weexbase.WXPageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.BaseEvent;
import app.event.LocationUpdatedEvent;

import io.reactivex.schedulers.Schedulers;

import me.jessyan.rxerrorhandler.core.RxErrorHandler;
import me.jessyan.rxerrorhandler.handler.ErrorHandleSubscriber;

/**
 * One onClick handles every view listener by comparing the clicked view against the bound fields;
 * OnClickConten receives taps on adapter items.
 */
public class ShortVideoPublishActivity extends BaseActivity implements View.OnClickListener, SelectSourceAdapter.OnClickConten {


    /**
     * 最大标题字数
     */
    public static int maxTitleSize = 140;

    /**
     * 发布视频 最大内容
     */
    public static int maxContentSize = 0;

    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.et_title)
    EditText etTitle;
    @BindView(R.id.et_content)
    EditText etContent;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;

    @BindView(R.id.et_content_num)
    TextView etContentNum;

    @BindView(R.id.tv_select_protocol)
    TextView tvSelectProtocol;
    @BindView(R.id.tv_submit)
    TextView tvSubmit;

    @BindView(R.id.tv_protocol)
    TextView tvProtocol;

    @BindView(R.id.iv_tips)
    ImageView ivTips;

    @BindView(R.id.tv_num)
    TextView tvNum;

    /**
     * Created lazily in initView for a new post, or in the download callback in edit mode, so in
     * edit mode it stays null until the media have downloaded.
     */
    private SelectSourceAdapter adapter;

    /**
     * onActivityResult acts on a result only when both the request code and its matching result
     * code arrive together.
     */
    public static final int REQUEST_CODE_SELECT = 101;
    public static final int RESULT_CODE_SELECT = 102;


    public static final int REQUEST_CODE_EDIT_VIDEO = 105;
    public static final int RESULT_CODE_EDIT_VIDEO = 106;

    /**
     * 选择地址
     */
    @BindView(R.id.ll_select_addr)
    LinearLayout llSelectAddr;
    @BindView(R.id.iv_location_icon)
    ImageView ivLocationIcon;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    /**
     * 产生需要发布的数据集合
     */
    private List<MediaItem> dataList;

    public static final int REQUEST_CODE_LOCATION = 103;
    public static final int RESULT_CODE_LOCATION = 104;
    /**
     * Current location choice, set from a draft, from the fetched article's place, or from the
     * location picker; it becomes a PlaceBean only when latlng is non-empty and not "0,0".
     */
    private ShortVideoSelectLocationResult.DataBean selectBean;
    /**
     * Last search keywords returned by the location picker, sent back to it when it is reopened.
     */
    private String keywords;

    @BindView(R.id.ll_select_topic)
    LinearLayout llSelectTopic;
    @BindView(R.id.iv_topic_icon)
    ImageView ivTopicIcon;
    @BindView(R.id.tv_topic)
    TextView tvTopic;
    private String topicTitle;
    private String topicId;
    /**
     * Defaults to "uvHome", then replaced by the static handed-over value in initView, by a draft,
     * or by "uvVideoDetail" in edit mode.
     */
    private String pageName = "uvHome";
    /**
     * Draft parsed from the saved JSON in initView; stays null when no draft string exists.
     */
    private UploadBeginEvent uploadBeginEvent;

    private ShortVideoMain2Activity shortVideoMain2Activity;

    /**
     * title and content hold the trimmed text kept in sync by the watchers, and submit and the
     * draft read these fields rather than the EditTexts.
     */
    private String title;
    private String content;

    /**
     * Passed to the adapter and to EditListPicActivity; updated from a selection result.
     */
    private boolean isNewAdd = false;

    private boolean isVideo = false;

    /**
     * Opens the list editor with the whole list, the isNewAdd flag and the tapped index, using
     * startActivity, so no request code is attached. The cast requires the adapter to hand over an
     * ArrayList, otherwise a ClassCastException is thrown.
     */
    @Override
    public void OnClickConten(int pos, List<MediaItem> list) {
        Intent intent = new Intent(mActivity, EditListPicActivity.class);
        intent.putParcelableArrayListExtra("object", ((ArrayList<? extends MediaItem>) list));
        intent.putExtra("isNewAdd", isNewAdd);
        intent.putExtra("index", pos);
        mActivity.startActivity(intent);
    }

    /**
     * True while there is no media to publish; together with the agreement checkbox it decides
     * whether submit is enabled.
     */
    public boolean isEmpty = false;
    private boolean isEdit = false;

    /**
     * Empty unless the intent carries "articleId"; in edit mode it keys the detail request and is
     * copied into the submitted bean.
     */
    private String articleId = "";

    private ImageListDownloadUtils imageListDownloadUtils;

    /**
     * Only the media list and the agreement checkbox matter here; title and description do not
     * affect the button state.
     */
    public void checkSubmit() {
        if (tvSelectProtocol.isSelected() && !isEmpty) {
            tvSubmit.setSelected(true);
            tvSubmit.setClickable(true);
        } else {
            tvSubmit.setSelected(false);
            tvSubmit.setClickable(false);
        }
    }

    @Override
    protected int getLayoudId() {
        return R.layout.activity_shortvideo_publish;
    }

    @Override
    public void initData() {
        // Each extra is read only when present, so the field defaults above survive a missing
        // extra.
        Intent intent = getIntent();
        if (intent != null) {

            if (intent.hasExtra("isEdit")) {
                isEdit = intent.getBooleanExtra("isEdit", false);
            }

            if (intent.hasExtra("object")) {
                dataList = intent.getParcelableArrayListExtra("object");
            }

            if (intent.hasExtra("isNewAdd")) {
                isNewAdd = intent.getBooleanExtra("isNewAdd", false);
            }

            if (intent.hasExtra("articleId")) {
                articleId = intent.getStringExtra("articleId");
            }
        }
    }

    @Override
    public String getTitleString() {
        return null;
    }

    /**
     * Restores the handed-over topic and any draft, fills the media list by the new-post or edit
     * path, sets the initial submit state and attaches every listener.
     */
    @Override
    public void initView() {

        //如果存在话题 全局变量 同时保存 那么就展示
        topicTitle = ShortVideoMain2Activity.topicTitle;
        topicId = ShortVideoMain2Activity.topicId;
        pageName = ShortVideoMain2Activity.pageName;

        // An empty string means no saved draft; the showFinishDialog discard path stores exactly
        // that.
        String str = ShortVideoPublishUtils.getShortVideoPublish();

        if (!TextUtils.isEmpty(str)) {

            uploadBeginEvent = GsonUtils.fromJson(str, UploadBeginEvent.class);

            LogUtils.v("之前保存的   " + GsonUtils.toJson(uploadBeginEvent));

            //列表的获取
            if (uploadBeginEvent.bean != null && uploadBeginEvent.bean.list != null) {
                // Replaces whatever dataList already holds, including a list that came in the
                // launching intent.
                dataList = uploadBeginEvent.bean.list;
            }

            if (uploadBeginEvent.bean != null && !TextUtils.isEmpty(uploadBeginEvent.bean.title)) {
                // The text watchers are not attached yet at this point, so title and content are
                // assigned directly instead of through the watchers.
                etTitle.setText(uploadBeginEvent.bean.title);
                title = uploadBeginEvent.bean.title;
            }

            if (uploadBeginEvent.bean != null && !TextUtils.isEmpty(uploadBeginEvent.bean.description)) {
                etContent.setText(uploadBeginEvent.bean.description);
                content = uploadBeginEvent.bean.description;
            }

            // Draft topic values take precedence over the ones read from the static fields just
            // above.
            if (uploadBeginEvent.bean != null && !TextUtils.isEmpty(uploadBeginEvent.bean.topicTitle)) {
                topicTitle = uploadBeginEvent.bean.topicTitle;
            }

            if (uploadBeginEvent.bean != null && !TextUtils.isEmpty(uploadBeginEvent.bean.topic_id)) {
                topicId = uploadBeginEvent.bean.topic_id;
            }

            // pageName is restored from the draft only when the draft's topic id is non-empty.
            if (uploadBeginEvent.bean != null && !TextUtils.isEmpty(uploadBeginEvent.bean.topic_id)) {
                pageName = uploadBeginEvent.pageName;
            }

            if (uploadBeginEvent.bean != null && uploadBeginEvent.bean.selectBean != null) {
                selectBean = uploadBeginEvent.bean.selectBean;
                // A non-empty name paints the location row blue with a selected icon; otherwise
                // the row shows the default prompt in the normal colour.
                if (selectBean != null && !CommonUtils.isNullOrEmpty(selectBean.name)) {
                    tvLocation.setText(selectBean.name);
                    tvLocation.setTextColor(getResources().getColor(R.color.uz_blue_color));
                    ivLocationIcon.setSelected(true);
                } else {
                    tvLocation.setText(getString(R.string.str_shortvideo_location));
                    tvLocation.setTextColor(getResources().getColor(R.color.uz_text_select));
                    ivLocationIcon.setSelected(false);
                }
            }
        }


        // The topic row is highlighted only when both title and id are non-empty, and the hint
        // text is then hidden.
        if (!CommonUtils.isNullOrEmpty(topicTitle) && !CommonUtils.isNullOrEmpty(topicId)) {
            tvTopic.setText(topicTitle);
            tvTopic.setTextColor(getResources().getColor(R.color.uz_blue_color));
            ivTopicIcon.setSelected(true);
            tvTopicDesc.setVisibility(View.GONE);
        }

        //取完
        ShortVideoMain2Activity.topicTitle = "";
        ShortVideoMain2Activity.topicId = "";
        ShortVideoMain2Activity.pageName = "";

        // The agreement checkbox starts checked, so submit depends only on isEmpty at first.
        tvSelectProtocol.setSelected(true);


        // New-post path: the media list is already known, so the adapter is filled right away.
        if (!isEdit) {
            if (adapter == null) {
                adapter = new SelectSourceAdapter(this);
            }
            adapter.setOnClickConten(this);
            recyclerView.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
            adapter.setNewAdd(isNewAdd);
            recyclerView.setAdapter(adapter);

            if (dataList != null && dataList.size() > 0) {
                LogUtils.v(new Gson().toJson(dataList));
                // For a video, the thumbnail of the first item is built asynchronously, and
                // isObtainThumbnail records whether that worked so submit can refuse a video
                // without a cover.
                isVideo = dataList.get(0).isVideo;
                if (isVideo) {
                    VideoThumbnailUtils.createVideoThumbnailPath(ShortVideoPublishActivity.this, dataList.get(0), new VideoThumbnailUtils.ThumbnailPathCallback() {
                        @Override
                        public void fail() {
                            isObtainThumbnail = false;
                        }

                        @Override
                        public void success(@NonNull MediaItem mediaItem) {
                            isObtainThumbnail = true;
                        }
                    });
                }
                adapter.setVideo(isVideo);
                adapter.setData(dataList);
                isEmpty = false;

                // Analytics event carrying "video" or "image" according to the first item's type.
                HashMap<String, String> map = new HashMap<>();
                //标示内容类型  图片 image  视频 video
                map.put("content", isVideo ? "video" : "image");
                AnalyticsUtils.onEventWithData(mActivity, "UH_00697", map);
            } else {
                LogUtils.v("数据为空");
                // With no media, isEmpty makes checkSubmit disable the submit button.
                isEmpty = true;
            }

        } else {
            //编辑模式  那么数据 列表从数据中来  先加载图片
            LogUtils.v("编辑模式  先准备资源 1 下通过id 拉取详细信息 articleId" + articleId);
            if (isEdit) {
                // Edit mode reports "uvVideoDetail" as the page name, overriding any value taken
                // from the statics or the draft.
                pageName = "uvVideoDetail";
            }

            // Handler bound to this activity; the listener only defers to the default error
            // handling.
            RxErrorHandler mErrorHandler = RxErrorHandler
                    .builder()
                    .with(this)
                    .responseErrorListener(new DefaultResponseErrorListener() {
                        @Override
                        public void handleResponseError(Context context, Throwable t) {
                            super.handleResponseError(context, t);
                        }

                    })
                    .build();

            // In edit mode this dialog is dismissed from the thumbnail callbacks for a video, or
            // right after the list is set for images. It is also dismissed when the request fails,
            // brings no media or a media download fails.
            isEmpty = true;
            showDialog();

            // The detail request is keyed by "article_id"; an article id left empty is sent as an
            // empty string.
            HashMap<String, Object> map = new HashMap<>();
            map.put("article_id", articleId);
            new ServiceRegistry();
            // The request runs on the io scheduler and its callbacks arrive on the main thread,
            // which lets onNext touch views directly.
            ServiceRegistry.redApi.getArticleDetail(map)
                    .subscribeOn(Schedulers.io())
                    .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
                    .subscribe(new ErrorHandleSubscriber<GetArticleDetailBean>(mErrorHandler) {
                        @Override
                        public void onError(Throwable t) {
                            super.onError(t);

                            LogUtils.v(t.toString());
                            cancelDialog();
                        }

                        @Override
                        public void onNext(GetArticleDetailBean result) {
                            LogUtils.v("获取的数据时   " + result);
                            // The dialog closes here when there is nothing to download; any title,
                            // description, topic and place in the result are still applied below.
                            if (result == null || result.data == null || result.data.media == null || result.data.media.size() == 0) {
                                cancelDialog();
                            }
                            if (result != null) {
                                if (result.data != null) {

                                    if (result.data.media != null && result.data.media.size() > 0) {

                                        LogUtils.v("编辑模式 是图片类型  数据时  " + result.data.media);

                                        // Media are downloaded to local items before the adapter
                                        // is built, because the adapter and the thumbnail step
                                        // work on MediaItem objects.
                                        imageListDownloadUtils = new ImageListDownloadUtils();
                                        imageListDownloadUtils.startImageListDownload(result.data.media, new ImageListDownloadUtils.ALLDownloadCall() {
                                            @Override
                                            public void onAllSuccess(List<MediaItem> lists) {
                                                // The download callback updates views and adapter
                                                // state, so the work is posted to the UI thread.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        if (adapter == null) {
                                                            adapter = new SelectSourceAdapter(ShortVideoPublishActivity.this);
                                                        }
                                                        adapter.setOnClickConten(ShortVideoPublishActivity.this);
                                                        recyclerView.setLayoutManager(new LinearLayoutManager(ShortVideoPublishActivity.this, LinearLayoutManager.HORIZONTAL, false));
                                                        adapter.setNewAdd(isNewAdd);
                                                        recyclerView.setAdapter(adapter);
                                                        // Replaces the list with the downloaded items; from
                                                        // here on the edit mode list behaves like a new
                                                        // post's list.
                                                        dataList = lists;
                                                        if (dataList != null && dataList.size() > 0) {
                                                            LogUtils.v(new Gson().toJson(dataList));
                                                            isVideo = dataList.get(0).isVideo;
                                                            if (isVideo) {
                                                                VideoThumbnailUtils.createVideoThumbnailPath(ShortVideoPublishActivity.this, dataList.get(0), new VideoThumbnailUtils.ThumbnailPathCallback() {
                                                                    @Override
                                                                    public void fail() {
                                                                        isObtainThumbnail = false;
                                                                        cancelDialog();
                                                                    }

                                                                    @Override
                                                                    public void success(@NonNull MediaItem mediaItem) {
                                                                        // In edit mode the loading dialog waits for the
                                                                        // video thumbnail, so the cover check on submit sees
                                                                        // a settled isObtainThumbnail.
                                                                        isObtainThumbnail = true;
                                                                        cancelDialog();
                                                                    }
                                                                });
                                                            } else {
                                                                cancelDialog();
                                                            }


                                                            adapter.setVideo(isVideo);
                                                            adapter.setData(dataList);
                                                            isEmpty = false;

                                                            HashMap<String, String> map = new HashMap<>();
                                                            //标示内容类型  图片 image  视频 video
                                                            map.put("content", isVideo ? "video" : "image");
                                                            AnalyticsUtils.onEventWithData(mActivity, "UH_00697", map);
                                                        } else {
                                                            LogUtils.v("数据为空");
                                                            isEmpty = true;
                                                            cancelDialog();
                                                        }
                                                        // Re-evaluates the button after isEmpty changed;
                                                        // this is where edit mode can first enable submit.
                                                        checkSubmit();

                                                    }
                                                });

                                            }

                                            @Override
                                            public void onError() {
                                                // A media download failed, so onAllSuccess never
                                                // comes; the dialog closes as when the detail fails.
                                                runOnUiThread(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        cancelDialog();
                                                    }
                                                });
                                            }

                                        });
                                    }

                                    // This runs after initView has returned and the watchers are
                                    // attached, so setText also triggers the watchers, and a title
                                    // longer than maxTitleSize is cut there.
                                    if (!TextUtils.isEmpty(result.data.title)) {
                                        etTitle.setText(result.data.title);
                                        title = result.data.title;
                                    }

                                    if (!TextUtils.isEmpty(result.data.description)) {
                                        etContent.setText(result.data.description);
                                        content = result.data.description;
                                    }

                                    if (result.data.topic_info != null && !TextUtils.isEmpty(result.data.topic_info.title)) {
                                        topicTitle = result.data.topic_info.title;
                                    }

                                    if (result.data.topic_info != null && !TextUtils.isEmpty(result.data.topic_info.topic_id)) {
                                        topicId = result.data.topic_info.topic_id;
                                    }

                                    if (!CommonUtils.isNullOrEmpty(topicTitle) && !CommonUtils.isNullOrEmpty(topicId)) {
                                        tvTopic.setText(topicTitle);
                                        tvTopic.setTextColor(getResources().getColor(R.color.uz_blue_color));
                                        ivTopicIcon.setSelected(true);
                                        tvTopicDesc.setVisibility(View.GONE);
                                    }

                                    // The place is copied into a picker-style bean so that submit
                                    // and the draft treat it like a location the user picked.
                                    if (result.data.place != null) {

                                        selectBean = new ShortVideoSelectLocationResult.DataBean();
                                        selectBean.address = result.data.place.address;
                                        selectBean.name = result.data.place.name;
                                        // latlng is built as "lat,lng"; for example lat 31.2 and
                                        // lng 121.4 give "31.2,121.4".
                                        selectBean.latlng = result.data.place.lat + "," + result.data.place.lng;

                                        if (selectBean != null && !CommonUtils.isNullOrEmpty(selectBean.name)) {
                                            tvLocation.setText(selectBean.name);
                                            tvLocation.setTextColor(getResources().getColor(R.color.uz_blue_color));
                                            ivLocationIcon.setSelected(true);
                                        } else {
                                            tvLocation.setText(getString(R.string.str_shortvideo_location));
                                            tvLocation.setTextColor(getResources().getColor(R.color.uz_text_select));
                                            ivLocationIcon.setSelected(false);
                                        }
                                    }

                                }
                            }


                        }
                    });
        }

        // Sets the initial button state: disabled in edit mode while loading, and disabled for a
        // new post with no media.
        checkSubmit();

        llSelectAddr.setOnClickListener(this);
        tvSelectProtocol.setOnClickListener(this);
        tvProtocol.setOnClickListener(this);
        llSelectTopic.setOnClickListener(this);
        etTitle.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // The text is trimmed before measuring. With maxTitleSize 140, up to 140
                // characters are kept as is. A 150-character input is cut to 140, and setText
                // re-enters this watcher with 140 characters, which takes the first branch, so the
                // recursion stops after one pass.
                String str = s.toString().trim();
                if (str.length() < maxTitleSize + 1) {
                    title = str;
                } else {
                    title = str.substring(0, maxTitleSize);
                    ShortVideoPublishActivity.this.etTitle.setText(title);
                    // After setText the cursor would jump to the start, so it is moved to the end
                    // of the shortened text.
                    ShortVideoPublishActivity.this.etTitle.setSelection(title.length());
                    ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                    ToastUtils.setBgColor(getResources().getColor(R.color.uz_black_color));
                    ToastUtils.setMsgColor(getResources().getColor(R.color.uz_white_color));
                    ToastUtils.showShort(R.string.str_title_length_desc);
                }
                checkSubmit();
            }
        });

        // Counter visibility is decided once here from maxContentSize.
        if (maxContentSize == 0) {
            etContentNum.setVisibility(View.GONE);
        } else {
            etContentNum.setVisibility(View.VISIBLE);
        }
        etContent.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                String str = s.toString().trim();
                // With maxContentSize 0 any length is accepted and the counter is not updated.
                if (maxContentSize == 0) {
                    content = str;
                } else {
                    if (str.length() < maxContentSize + 1) {
                        content = str;
                    } else {
                        content = str.substring(0, maxContentSize);
                        ShortVideoPublishActivity.this.etContent.setText(content);
                        ShortVideoPublishActivity.this.etContent.setSelection(content.length());
                        ToastUtils.setGravity(Gravity.CENTER, 0, 0);
                        ToastUtils.setBgColor(getResources().getColor(R.color.uz_black_color));
                        ToastUtils.setMsgColor(getResources().getColor(R.color.uz_white_color));
                        ToastUtils.showShort(R.string.str_content_length_error_toast);
                    }
                    // Shows the kept length against the limit, for example "57/200" for 57
                    // characters with a limit of 200.
                    ShortVideoPublishActivity.this.etContentNum.setText(content.length() + "/" + maxContentSize);
                }

                checkSubmit();
            }
        });

        ivBack.setOnClickListener(this);
        tvSubmit.setOnClickListener(this);

        ivTips.setOnClickListener(this);

    }

    @Override
    public void firstRequest(int requestCode) {
    }

    /**
     * Set only by the thumbnail callbacks; it stays false until a success callback arrives.
     */
    private boolean isObtainThumbnail = false;

    @Override
    protected void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Result from the media selection screen: the returned list replaces dataList and the
        // adapter is refreshed with it.
        if (requestCode == REQUEST_CODE_SELECT && resultCode == RESULT_CODE_SELECT) {
            if (data.hasExtra("object")) {
                dataList = data.getParcelableArrayListExtra("object");
            }
            if (data.hasExtra("isNewAdd")) {
                isNewAdd = data.getBooleanExtra("isNewAdd", false);
            }

            adapter.setNewAdd(isNewAdd);
            if (dataList != null && dataList.size() > 0) {
                adapter.setData(dataList);
                isEmpty = false;
            } else {
                LogUtils.v("数据为空");
                isEmpty = true;
            }

            //刷新提交按钮状态
            checkSubmit();
        } else if (requestCode == REQUEST_CODE_LOCATION && resultCode == RESULT_CODE_LOCATION) {
            // Result from the location picker; the keywords are kept so that reopening the picker
            // can restore the search.
            if (data.hasExtra("LocationAddrBean")) {
                selectBean = data.getParcelableExtra("LocationAddrBean");
                if (data.hasExtra("keywords")) {
                    keywords = data.getStringExtra("keywords");
                }

                if (selectBean != null && !CommonUtils.isNullOrEmpty(selectBean.name)) {
                    tvLocation.setText(selectBean.name);
                    tvLocation.setTextColor(getResources().getColor(R.color.uz_blue_color));
                    ivLocationIcon.setSelected(true);
                } else {
                    tvLocation.setText(getString(R.string.str_shortvideo_location));
                    tvLocation.setTextColor(getResources().getColor(R.color.uz_text_select));
                    ivLocationIcon.setSelected(false);
                }

            }

        } else if (requestCode == REQUEST_CODE_EDIT_VIDEO && resultCode == RESULT_CODE_EDIT_VIDEO) {

            // Result from the cover editor: the returned path becomes the first item's
            // videoThumbPath, and the adapter is refilled so the new cover shows.
            if (data.hasExtra("path")) {
                String path = data.getStringExtra("path");
                LogUtils.v("封面图：" + path);
                if (!CommonUtils.isNullOrEmpty(path) && dataList.size() > 0) {
                    dataList.get(0).videoThumbPath = path;
                    adapter.setData(dataList);
                }
            }
        }

    }


    /**
     * 返回按钮 返回的dialog
     */
    @Override
    public void onBackPressed() {
        showFinishDialog();
    }

    /**
     * 退出
     */
    private void showFinishDialog() {
        new MaterialDialog.Builder(ShortVideoPublishActivity.this)
                .cancelable(false)
                .content(R.string.short_video_publish_back_str1)
                .positiveText(R.string.short_video_publish_back_str2)
                .negativeText(R.string.short_video_publish_back_str3)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog dialog, final DialogAction which) {

                        LogUtils.v("你点解了  退出 ");

                        ShortVideoPublishUtils.saveShortVideoPublishDate("");
                        ShortVideoPublishActivity.this.finish();
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(final MaterialDialog dialog, final DialogAction which) {
                        AnalyticsUtils.onEvent(ZZApplication.getInstance(), "UH_00910");
                        LogUtils.v("你点解了  保存");

                        UploadBeginEvent event = new UploadBeginEvent();
                        UploadBean bean = new UploadBean();
                        bean.title = title;
                        bean.description = content;
                        // The adapter's list is preferred because it reflects edits made in the
                        // list; dataList is the fallback when no adapter was created.
                        bean.list = adapter != null ? adapter.getList() : dataList;
                        bean.topic_id = topicId;
                        bean.topicTitle = topicTitle;
                        bean.pageName = pageName;

                        if (selectBean != null && !CommonUtils.isNullOrEmpty(selectBean.latlng) && !"0,0".equals(selectBean.latlng)) {
                            PlaceBean placeBean = new PlaceBean();
                            placeBean.latlng = selectBean.latlng;
                            placeBean.name = selectBean.name;
                            // The stored address is the city name followed directly by the
                            // address, with no separator.
                            placeBean.address = selectBean.cityname + selectBean.address;
                            bean.place = new Gson().toJson(placeBean);
                            // selectBean is saved too, unlike on submit, because initView redraws
                            // the location label from it when the draft is restored.
                            bean.selectBean = ShortVideoPublishActivity.this.selectBean;
                        }


                        event.bean = bean;
                        event.pageName = pageName;
                        ShortVideoPublishUtils.saveShortVideoPublishDate(GsonUtils.toJson(event));
                        ShortVideoPublishActivity.this.finish();
                    }
                })
                .show();
    }

    /**
     * No branch in onActivityResult handles this code, so returning from the location settings
     * screen causes no action here.
     */
    private static final int REQUEST_CODE_LOCATION_SETTINGS = 0;

    @Override
    public void onClick(View v) {
        // On the first click of a view, the current time is stored as that view's tag.
        if (v.getTag() != null) {
            long oldTime = (Long) v.getTag();
            long now = System.currentTimeMillis();
        } else {
            v.setTag(System.currentTimeMillis());
        }

        if (v == llSelectAddr) {
            HashMap<String, String> map = new HashMap<>();
            //标示内容类型  图片 image  视频 video
            map.put("content", isVideo ? "video" : "image");
            AnalyticsUtils.onEventWithData(mActivity, "UH_00699", map);
            // With location services off, the dialog offers the system location settings;
            // otherwise the location permission is requested, and a refusal is handled in
            // permissionFail.
            if (!GpsUtils.isLocationEnabled(mActivity)) {
                new MaterialDialog.Builder(mActivity)
                        .content(R.string.gps_tip_txt)
                        .positiveText(R.string.setting)
                        .negativeText(R.string.cancel)
                        .onPositive(new MaterialDialog.SingleButtonCallback() {
                            @Override
                            public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                                Intent intent = new Intent(android.provider.Settings.ACTION_LOCATION_SOURCE_SETTINGS);
                                startActivityForResult(intent, REQUEST_CODE_LOCATION_SETTINGS);
                            }
                        }).show();

            } else {
                requestPermission(LOCATION_PERMISSIONS, REQUEST_CODE_LOCATION_PERMISSION);
            }
        } else if (v == tvSelectProtocol) {
            HashMap<String, String> map = new HashMap<>();
            //标示内容类型  图片 image  视频 video
            map.put("content", isVideo ? "video" : "image");
            AnalyticsUtils.onEventWithData(mActivity, "UH_00701", map);
            // Toggles the agreement checkbox and re-evaluates the submit button.
            if (tvSelectProtocol.isSelected()) {
                tvSelectProtocol.setSelected(false);
            } else {
                tvSelectProtocol.setSelected(true);
            }
            checkSubmit();
        } else if (v == ivBack) {
            showFinishDialog();
        } else if (v == tvSubmit) {
            HashMap<String, String> map = new HashMap<>();
            //标示内容类型  图片 image  视频 video
            map.put("content", isVideo ? "video" : "image");
            AnalyticsUtils.onEventWithData(mActivity, "UH_00702", map);

            //检查视频的封面是否已生成
            if (isVideo && !isObtainThumbnail) {
                ToastUtils.showShort("获取封面图失败，请重新选择");
                return;
            }

            // Without an adapter there is no list to publish, for example while edit mode media
            // are still downloading.
            if (adapter == null) {
                return;
            }

            UploadBeginEvent event = new UploadBeginEvent();
            UploadBean bean = new UploadBean();
            bean.title = title;
            bean.description = content;
            bean.list = adapter.getList();
            bean.topic_id = topicId;
            bean.topicTitle = topicTitle;
            bean.pageName = pageName;
            if (selectBean != null && !CommonUtils.isNullOrEmpty(selectBean.latlng) && !"0,0".equals(selectBean.latlng)) {
                PlaceBean placeBean = new PlaceBean();
                placeBean.latlng = selectBean.latlng;
                placeBean.name = selectBean.name;
                placeBean.address = selectBean.cityname + selectBean.address;
                bean.place = new Gson().toJson(placeBean);
            }
            event.pageName = pageName;

            // Only edit mode carries the article id in the bean.
            if (isEdit) {
                LogUtils.v("编辑模式 所以这个 要带上 :archive_id  " + articleId);
                bean.articleId = articleId;
            }

            event.bean = bean;
            // The event is posted before the draft is cleared and the screen finishes, so
            // whichever code subscribes to UploadBeginEvent does the actual upload.
            mEventBus.post(event);
            ShortVideoPublishUtils.saveShortVideoPublishDate("");

            // Records the publish agreement on the server; its request uses the application
            // context, so it is not tied to this activity, which finishes on the next line.
            submitAgreement();

            ShortVideoPublishActivity.this.finish();

        } else if (v == tvProtocol) {
            HashMap<String, String> map = new HashMap<>();
            //标示内容类型  图片 image  视频 video
            map.put("content", isVideo ? "video" : "image");
            AnalyticsUtils.onEventWithData(mActivity, "UH_00700", map);

            // Opens the agreement page in the in-app web view activity.
            String url = "https://www.housing.example/general-pages/" +
                    "general-pages/180512";
            Intent intent = new Intent(this, VRWebviewActivity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        } else if (v == llSelectTopic) {
            HashMap<String, String> map = new HashMap<>();

            AnalyticsUtils.onEventWithData(mActivity, "UH_00770", map);

            HashMap<String, Object> newMap = new HashMap<>(10);
            // Opens the topic picker page; a SelectTopicEvent received in onEventMainThread sets
            // the chosen topic.
            WXPageActivity.startWeexPage(this, "topicsSelect", newMap);
        } else if (v == ivTips) {

            // Shows the cover tips page in a transparent activity with a fade-in transition.
            Intent intent = new Intent(this, TransparentActivity.class);
            intent.setData(Uri.parse("http:/dist/js/uvVideoTipsCover.js"));
            startActivity(intent);
            overridePendingTransition(R.anim.activity_co_alph,
                    R.anim.anim_no);

        }
    }


    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Status bar styling is applied before super.onCreate runs.
        StatusBarUtils.setStatusBar(this);
        super.onCreate(savedInstanceState);
    }

    @Override
    public void permissionFail(int requestCode) {
        super.permissionFail(requestCode);
        // Only a refused location permission is handled here; the dialog leads to this app's
        // system details page.
        if (requestCode == REQUEST_CODE_LOCATION_PERMISSION) {
            new MaterialDialog.Builder(mActivity)
                    .content(R.string.gps_tip_txt)
                    .positiveText(R.string.setting)
                    .negativeText(R.string.cancel)
                    .onPositive(new MaterialDialog.SingleButtonCallback() {
                        @Override
                        public void onClick(@NonNull MaterialDialog materialDialog, @NonNull DialogAction dialogAction) {
                            //打开应用详情设置
                            Intent intent = new Intent();
                            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                            intent.addCategory("android.intent.category.DEFAULT");
                            intent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                            // These flags start the settings screen in its own task and keep it
                            // out of history and recents.
                            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                            intent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                            intent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                            startActivity(intent);
                        }

                    }).show();
        }
    }

    @Override
    public void onEventMainThread(BaseEvent event) {
        super.onEventMainThread(event);
        // LocationUpdatedEvent opens the location picker with the current selection and the last keywords,
        // so the picker can show the previous state.
        if (event instanceof LocationUpdatedEvent) {
            Intent intent = new Intent(this, SelectLocationActivity.class);
            if (selectBean != null) {
                intent.putExtra("selectBean", selectBean);
            }
            if (!CommonUtils.isNullOrEmpty(keywords)) {
                intent.putExtra("keywords", keywords);
            }
            startActivityForResult(intent, REQUEST_CODE_LOCATION);

        } else if (event instanceof SelectTopicEvent) {
            // Any topic from the event is taken as is, without the non-empty check initView
            // applies, and it replaces a draft or handed-over topic.
            SelectTopicEvent selectTopicEvent = (SelectTopicEvent) event;
            topicId = selectTopicEvent.topic_id;
            topicTitle = selectTopicEvent.title;
            tvTopic.setText(topicTitle);
            tvTopic.setTextColor(getResources().getColor(R.color.uz_blue_color));
            ivTopicIcon.setSelected(true);
            tvTopicDesc.setVisibility(View.GONE);
        }
    }

    /**
     * Handles a reuse of the running instance: setIntent makes later getIntent calls see the new
     * intent.
     */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);


        LogUtils.v("ShortVideoPublishActivity  onNewIntent");

        // Only the media list is read from the new intent; isNewAdd keeps its current value.
        if (intent.hasExtra("object")) {
            dataList = intent.getParcelableArrayListExtra("object");
        }

        adapter.setNewAdd(isNewAdd);
        if (dataList != null && dataList.size() > 0) {
            adapter.setData(dataList);
            isEmpty = false;
        } else {
            LogUtils.v("数据为空");
            isEmpty = true;
        }

        //刷新提交按钮状态
        checkSubmit();

    }

    /**
     * Topic hint text, hidden once a topic is shown.
     */
    @BindView(R.id.tv_topic_desc)
    TextView tvTopicDesc;


    /**
     * Sends the publish agreement code and only logs the error code of the response; failures go
     * to the default error listener.
     */
    public void submitAgreement() {
        Map<String, String> params = new HashMap<String, String>(10);
        params.put("biz_code", "AGREEMENT_USER_CREATION_PUBLISH");
        RxErrorHandler mErrorHandler = RxErrorHandler
                .builder()
                .with(ZZApplication.getInstance().getApplicationContext())
                .responseErrorListener(new DefaultResponseErrorListener() {
                    @Override
                    public void handleResponseError(Context context, Throwable t) {
                        super.handleResponseError(context, t);
                    }

                })
                .build();
        new ServiceRegistry();
        ServiceRegistry.buserApi.submitAgreement(params)
                .subscribeOn(Schedulers.io())
                .observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())

                .subscribe(new ErrorHandleSubscriber<CheckPhoneBindingResult>(mErrorHandler) {
                    @Override
                    public void onNext(CheckPhoneBindingResult result) {
                        Log.e("submitAgreementresult", result.error_code + "");

                    }

                });
    }
}
