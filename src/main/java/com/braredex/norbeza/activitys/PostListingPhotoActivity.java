/*
 * Lets the user build an ordered set of up to 18 listing photos and hand it back to the Weex page
 * that opened this screen. The set is seeded from a JSON bean in the intent, grown by album or
 * camera picks uploaded through the base class, and reordered or trimmed through DragPositionView
 * events. headImgList holds display URLs and relativeImgList holds relative paths at the same
 * indexes; every delete and swap is applied to both so the pairs stay aligned. initView parses the
 * json field that initData reads, so initData has to run first. Pressing next sends both lists as
 * JSON strings through jsCallback and then moves on to a page chosen by the bean's flags.
 */
package com.braredex.norbeza.activitys;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;

import butterknife.BindView;

import com.afollestad.materialdialogs.DialogAction;
import com.afollestad.materialdialogs.MaterialDialog;
import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.evnora.utils.PermissionUtils;
import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.UpImage2BaseActivity;
import com.braredex.norbeza.model.bean.PhotoItem2;
import com.braredex.norbeza.model.bean.PhotoListBean;
import com.braredex.norbeza.utils.ActivityStack;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.PermissionDialogs;
import com.braredex.norbeza.views.DragPositionView;
import com.braredex.norbeza.views.MyImageView;
import com.braredex.norbeza.weexbase.WXPageActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import app.event.BaseEvent;
import app.event.IndexEvent;
import app.event.SizeEvent;

import org.apache.weex.bridge.SimpleJSCallback;

/**
 * Acts as both the tile listener for DragPositionView and the click listener for the placeholder,
 * next and back views; selectedPaths, uploadedUrls and uploadedRelativeUrls are inherited from
 * UpImage2BaseActivity.
 */
public class PostListingPhotoActivity extends UpImage2BaseActivity implements DragPositionView.OnItemClickListener,
        View.OnClickListener {
    @BindView(R.id.imageListView)
    DragPositionView imageListView;
    @BindView(R.id.scrollview)
    ScrollView scrollview;
    @BindView(R.id.ll_default)
    LinearLayout llDefault;
    @BindView(R.id.rl_default)
    RelativeLayout rlDefault;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.iv_back)
    ImageView ivBack;
    @BindView(R.id.rl_all)
    RelativeLayout rlAll;
    @BindView(R.id.ll_sublet_desc)
    LinearLayout llSubletDesc;
    @BindView(R.id.tv_sublet_title)
    TextView tvSubletTitle;
    @BindView(R.id.tv_sub_title)
    TextView tvSubTitle;
    /**
     * Number of photos already in headImgList; a new batch is shown after them, so upload index i
     * maps to tile photoCount + i.
     */
    private int photoCount = 0;
    /**
     * False while an upload runs, so tile taps can neither open the picker nor delete or preview.
     */
    private boolean editable = true;
    /**
     * Taken from the bean; together with isEdit it decides how many screens next closes.
     */
    private boolean fromStepList = false;
    /**
     * Taken from the bean; shows the sublet texts and sends next to the subletContract page.
     */
    private boolean fromSublet = false;
    /**
     * Display URLs, returned under the key "headImglist".
     */
    private ArrayList<String> headImgList = new ArrayList<>();
    /**
     * Relative paths, index-paired with headImgList and returned under "relativeImgList".
     */
    private List<String> relativeImgList = new ArrayList<>();
    /**
     * Collects the local file path of every picked image.
     */
    private List<String> localImgList = new ArrayList<>();
    public static final int PERMISSION_REQUEST_CODE = 2001;
    /**
     * Edit mode gates next on whether any photo is present and skips opening the publish list
     * page.
     */
    private boolean isEdit = false;
    /**
     * Set from selection until onAllUploaded; while true, next only shows a wait toast.
     */
    private boolean uploading = false;
    private String json;
    private PhotoListBean photoListBean;
    /**
     * Created only when both Weex ids arrived in the intent.
     */
    private SimpleJSCallback jsCallback;
    public String instanceId;
    public String callbackId;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_postlisting_photo;
    }

    /**
     * Copies the bean's JSON arrays into the lists and then shows either the empty placeholder or
     * the grid. headImgList is replaced and relativeImgList is appended; a null, empty or
     * empty-array string leaves that list as it was.
     */
    private void loadPhotoList() {
        if (photoListBean != null) {
            String headImg = photoListBean.headImglist;
            if (!CommonUtils.isNullOrEmpty(headImg)) {
                List<String> list = new Gson().fromJson(headImg, new TypeToken<List<String>>() {
                }.getType());
                if (list != null && list.size() != 0) {
                    headImgList.clear();
                    headImgList.addAll(list);
                }
            }
            String relativeImg = photoListBean.relativeImgList;
            if (!CommonUtils.isNullOrEmpty(relativeImg)) {
                List<String> list = new Gson().fromJson(relativeImg, new TypeToken<List<String>>() {
                }.getType());
                if (list != null && list.size() != 0) {
                    relativeImgList.addAll(list);
                }
            }
        }
        photoCount = headImgList.size();
        // No photos: hide the grid, show the add placeholder and the add-photo title.
        if (headImgList.size() == 0 || headImgList.size() == 0) {
            scrollview.setVisibility(View.GONE);
            llDefault.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.add_post_listing_house_photo));
        } else {
            scrollview.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
            List<PhotoItem2> items = new ArrayList<>();
            imageListView.setRootView(rlAll);
            for (int i = 0; i < headImgList.size(); i++) {
                PhotoItem2 item = new PhotoItem2();
                item.hyperlink = headImgList.get(i);
                items.add(item);
            }
            // Five photos give six tiles, the last an empty add tile; eighteen or more give
            // exactly 18 and no add tile.
            imageListView.setImages(limitItemsWithAddButton(18, items));
            tvTitle.setText(getString(R.string.uploaded_photo_num, headImgList.size() + ""));
            // Unlike refreshImageViews, this enables next in every mode once photos exist.
            tvNext.setSelected(true);
            tvNext.setClickable(true);
        }
    }

    /**
     * Redraws after a delete. Only in edit or sublet mode does next follow the photo count,
     * turning off with its listener removed at zero and back on otherwise.
     */
    private void refreshImageViews() {
        photoCount = headImgList.size();
        if (headImgList.size() == 0 || headImgList.size() == 0) {
            scrollview.setVisibility(View.GONE);
            llDefault.setVisibility(View.VISIBLE);
            tvTitle.setText(getString(R.string.add_post_listing_house_photo));
            if (isEdit || fromSublet) {
                tvNext.setSelected(false);
                tvNext.setOnClickListener(null);
            }
        } else {
            scrollview.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
            List<PhotoItem2> items = new ArrayList<>();
            imageListView.setRootView(rlAll);
            for (int i = 0; i < headImgList.size(); i++) {
                PhotoItem2 item = new PhotoItem2();
                item.hyperlink = headImgList.get(i);
                items.add(item);
            }
            imageListView.setImages(limitItemsWithAddButton(18, items));
            tvTitle.setText(getString(R.string.uploaded_photo_num, headImgList.size() + ""));
            if (isEdit || fromSublet) {
                tvNext.setSelected(true);
                tvNext.setOnClickListener(this);
            }
        }
    }

    /**
     * Positive button opens this app's system settings page; negative just closes the dialog.
     */
    private void showPermissionDialog() {
        new MaterialDialog.Builder(mActivity).title(R.string.str_permission_apply_title).content("您还没有开启照片存储权限，开启后即可使用")
                .positiveText(R.string.confirm)
                .negativeText(R.string.cancel)
                .onNegative(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                    }
                })
                .onPositive(new MaterialDialog.SingleButtonCallback() {
                    @Override
                    public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                        Intent localIntent = new Intent();
                        localIntent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
                        localIntent.addCategory("android.intent.category.DEFAULT");
                        localIntent.setData(Uri.parse("package:" + mActivity.getPackageName()));
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                        // NO_HISTORY and EXCLUDE_FROM_RECENTS keep the settings screen out of the
                        // back stack and the recents list.
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_NO_HISTORY);
                        localIntent.addFlags(Intent.FLAG_ACTIVITY_EXCLUDE_FROM_RECENTS);
                        startActivity(localIntent);
                    }
                })
                .show();
    }

    /**
     * Item 0 is the album and item 1 the camera, matching the order of the items array.
     */
    private void showPickDialog() {
        CharSequence[] items = {getString(R.string.photo_album), getString(R.string.phone_camera)};
        new AlertDialog.Builder(this).setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == 0) {
                    // Passes the number of photos already held.
                    openImagePicker(photoCount);
                } else if (which == 1) {
                    // The camera is reached only through a permission request.
                    requestCameraPermission();
                }
            }
        }).create().show();
    }

    @Override
    public void onImagesSelected() {
        if (selectedPaths.size() != 0) {
            uploading = true;
            tvTitle.setText(getString(R.string.uploading_photo_wait));
            editable = false;
            imageListView.dragEnabled = false;
            scrollview.setVisibility(View.VISIBLE);
            llDefault.setVisibility(View.GONE);
            List<PhotoItem2> items = new ArrayList<>();
            for (int i = 0; i < headImgList.size(); i++) {
                PhotoItem2 item = new PhotoItem2();
                item.hyperlink = headImgList.get(i);
                items.add(item);
            }
            for (int i = 0; i < selectedPaths.size(); i++) {
                PhotoItem2 item = new PhotoItem2();
                item.hyperlink = "file://" + selectedPaths.get(i);
                items.add(item);
                localImgList.add(selectedPaths.get(i));
            }
            imageListView.setRootView(rlAll);
            imageListView.setImages(limitItemsWithAddButton(18, items));
        }
    }

    /**
     * photoCount still holds the pre-upload count here, so with 3 photos held, upload index 1
     * updates tile 4.
     */
    @Override
    public void onUploadProgress(int index, long progress, long total) {
        MyImageView imageView = imageListView.items.get(photoCount + index);
        if (imageView != null) {
            imageView.setProgress(progress, total);
        }
    }

    /**
     * Reads the Weex callback ids and the bean JSON; jsCallback stays null unless both ids are
     * non-empty.
     */
    @Override
    public void initData() {
        final Intent intent = getIntent();
        if (intent != null) {
            if (intent.hasExtra("weex_callbackId")) {
                callbackId = intent.getStringExtra("weex_callbackId");
            }
            if (intent.hasExtra("weex_instanceId")) {
                instanceId = intent.getStringExtra("weex_instanceId");
            }
            if (!CommonUtils.isNullOrEmpty(callbackId) && !CommonUtils.isNullOrEmpty(instanceId)) {
                jsCallback = new SimpleJSCallback(instanceId, callbackId);
            }
            if (intent.hasExtra("json")) {
                json = intent.getStringExtra("json");
            }
        }
    }

    @Override
    public void initView() {
        alias = "image.houseugc";
        if (!CommonUtils.isNullOrEmpty(json)) {
            LogUtils.v("old:" + json);
            // The bean supplies the mode flags and the two image lists as JSON strings.
            photoListBean = new Gson().fromJson(json, PhotoListBean.class);
            if (photoListBean != null) {
                fromStepList = photoListBean.fromStepList;
                isEdit = photoListBean.isEdit;
                fromSublet = photoListBean.fromSublet;
                // Sublet mode shows its description and starts with next disabled; loadPhotoList
                // below re-enables it if photos exist.
                if (fromSublet) {
                    llSubletDesc.setVisibility(View.VISIBLE);
                    tvSubletTitle.setVisibility(View.VISIBLE);
                    tvSubTitle.setVisibility(View.VISIBLE);
                    tvNext.setSelected(false);
                    tvNext.setClickable(false);
                } else {
                    llSubletDesc.setVisibility(View.GONE);
                    tvSubletTitle.setVisibility(View.GONE);
                    tvSubTitle.setVisibility(View.GONE);
                    tvNext.setSelected(true);
                    tvNext.setClickable(true);
                }
            }
        }
        showProgress = false;
        imageListView.setOnItemClickListener(this);
        // Matches the 18 used by limitItemsWithAddButton.
        MAX_IMAGE_COUNT = 18;
        rlDefault.setOnClickListener(this);
        // Runs after the flags are set, since its result depends on them.
        loadPhotoList();
        tvNext.setOnClickListener(this);
        tvNext.setTextColor(getResources().getColor(R.color.uz_white_color));
        ivBack.setOnClickListener(this);
    }

    /**
     * Without deleteMode a tap opens the picker; with it, canDelete picks between a delete
     * confirmation and a full-screen preview. Nothing happens while editable is false.
     */
    @Override
    public void onItemClick(final View view, final int position, boolean deleteMode, boolean canDelete) {
        LogUtils.v("点击图片position：" + position);
        if (!deleteMode) {
            if (editable) {
                showPickDialog();
            }
        } else {
            if (editable) {
                if (canDelete) {
                    new MaterialDialog.Builder(mActivity)
                            .content(getString(R.string.del_pic_content))
                            .positiveText(R.string.confirm)
                            .negativeText(R.string.cancel)
                            .onPositive(new MaterialDialog.SingleButtonCallback() {
                                @Override
                                public void onClick(@NonNull MaterialDialog dialog, @NonNull DialogAction which) {
                                    // Removing the same position from both lists keeps URL and
                                    // relative path paired.
                                    headImgList.remove(position);
                                    relativeImgList.remove(position);
                                    refreshImageViews();
                                }
                            }).show();
                } else {
                    LogUtils.v("跳转到图片浏览");
                    List<PhotoItem2> list = imageListView.getImages();
                    ArrayList<String> urls = new ArrayList<>();
                    // This skips the empty add tile, which is present whenever fewer than 18
                    // photos are shown.
                    for (int i = 0; i < list.size(); ++i) {
                        PhotoItem2 item = list.get(i);
                        if (!CommonUtils.isNullOrEmpty(item.hyperlink)) {
                            urls.add(item.hyperlink);
                        }
                    }
                    Intent intent = new Intent(this, ScanImageViewActivity.class);
                    intent.putStringArrayListExtra("imageUrl", urls);
                    // The add tile is last, so the tapped position indexes the same photo in urls.
                    intent.putExtra("currentPosition", position);
                    startActivity(intent);
                }
            }
        }
    }

    /**
     * Appends the batch's relative paths and display URLs in the same order to keep them paired;
     * uploadedRelativeUrls needs at least as many entries as uploadedUrls. Tiles are not rebuilt,
     * and photoCount moves past the batch so the next batch's progress lands after it.
     */
    @Override
    public void onAllUploaded() {
        for (int i = 0; i < uploadedUrls.size(); i++) {
            relativeImgList.add(uploadedRelativeUrls.get(i));
        }
        headImgList.addAll(uploadedUrls);
        tvTitle.setText(getString(R.string.uploaded_photo_num, headImgList.size() + ""));
        editable = true;
        imageListView.dragEnabled = true;
        photoCount = headImgList.size();
        if (isEdit || fromSublet) {
            tvNext.setSelected(true);
            tvNext.setClickable(true);
            tvNext.setOnClickListener(this);
        }
        uploading = false;
    }

    /**
     * Dispatches taps on the add placeholder, next and back.
     */
    @Override
    public void onClick(View v) {
        if (v == rlDefault) {
            // Storage permission is needed before the picker opens.
            boolean granted = PermissionUtils.checkPermissionsGroup(mActivity, BaseActivity.EXTERNAL_STORAGE);
            if (!granted) {
                // Holds the time of the last refusal of the explanation dialog; 0 means never
                // refused.
                long refucePostCamlong = SPUtils.getInstance().getLong("refucePostExternal", 0L);
                if (refucePostCamlong <= 0) {
                    // fail records the refusal time; success asks the system for the permission.
                    PermissionDialogs.showPostingStoragePermissionDialog(mActivity, new PermissionDialogs.PostingCallback() {
                        @Override
                        public void fail() {
                            SPUtils.getInstance().put("refucePostExternal", System.currentTimeMillis());
                        }

                        @Override
                        public void success() {
                            PermissionUtils.requestPermissions(mActivity, BaseActivity.EXTERNAL_STORAGE, PERMISSION_REQUEST_CODE);
                        }
                    });
                } else {
                    // Seconds since the last refusal.
                    long time = (System.currentTimeMillis() - refucePostCamlong) / 1000;
                    // ask again only when the last refusal is at least two days old
                    if (time >= 172800) {
                        PermissionDialogs.showPostingStoragePermissionDialog(mActivity, new PermissionDialogs.PostingCallback() {
                            @Override
                            public void fail() {
                                SPUtils.getInstance().put("refucePostExternal", System.currentTimeMillis());
                            }

                            @Override
                            public void success() {
                                PermissionUtils.requestPermissions(mActivity, BaseActivity.EXTERNAL_STORAGE, PERMISSION_REQUEST_CODE);
                            }
                        });
                    } else {
                        // Refused recently: show a generic permission notice instead of asking
                        // again.
                        String msg = getString(R.string.str_positliting_permission_apply);
                        PermissionDialogs.showPermissionDialog(mActivity, msg);
                    }
                }
            } else {
                showPickDialog();
            }
        } else if (v == tvNext) {
            if (uploading) {
                ToastUtils.showShort(getString(R.string.uploading_photo_wait));
            } else {
                AnalyticsUtils.onEvent(this, "UH_00120");
                // With no photos, empty strings are returned and the screen stays open.
                if (headImgList.size() == 0) {
                    Map<String, String> results = new HashMap<>();
                    results.put("headImglist", "");
                    results.put("relativeImgList", "");
                    jsCallback.invoke(results);
                    return;
                }
                Map<String, String> results = new HashMap<>();
                LogUtils.v("shanghcuangde :" + new Gson().toJson(headImgList));
                LogUtils.v("shanghcuangde :" + new Gson().toJson(relativeImgList));
                // Both lists go as JSON arrays, for example ["a","b"], in the user's current
                // order.
                results.put("headImglist", new Gson().toJson(headImgList));
                results.put("relativeImgList", new Gson().toJson(relativeImgList));
                jsCallback.invoke(results);
                // Sublet opens the contract page; otherwise a new listing opens the publish list
                // page, then the stack is popped. From the step list, edit mode finishes only this
                // screen and new mode closes the top two; from elsewhere the top seven close.
                if (fromSublet) {
                    String pagename = "subletContract";
                    WXPageActivity.startWeexPage(PostListingPhotoActivity.this,
                            pagename, new HashMap<>());
                } else {
                    if (!isEdit) {
                        HashMap<String, String> props = new HashMap<>();
                        Intent intent = new Intent(PostListingPhotoActivity.this, WXPageActivity.class);
                        intent.setData(Uri.parse("http:/dist/js/uhPublishList.js"));
                        intent.putExtra("message", props);
                        startActivity(intent);
                    }
                    if (fromStepList) {
                        if (isEdit) {
                            finish();
                        } else {
                            for (int i = 0; i < 2; ++i) {
                                ActivityStack.getInstance().finishTopActivity();
                            }
                        }
                    } else {
                        for (int i = 0; i < 7; ++i) {
                            ActivityStack.getInstance().finishTopActivity();
                        }
                    }
                }
            }
        } else if (v == ivBack) {
            // Back closes the screen without invoking the callback.
            finish();
        }
    }

    /**
     * Clears the root view given to imageListView before the activity is torn down.
     */
    @Override
    public void onDestroy() {
        imageListView.clearRootView();
        super.onDestroy();
    }

    /**
     * A SizeEvent swaps its width and height positions in both lists, keeping them paired after a
     * drag; an IndexEvent removes one index from both lists and redraws.
     */
    @Override
    public void onEventMainThread(BaseEvent ev) {
        super.onEventMainThread(ev);
        if (ev instanceof SizeEvent) {
            SizeEvent e = (SizeEvent) ev;
            swapItems(headImgList, e.width, e.height);
            swapItems(relativeImgList, e.width, e.height);
        } else if (ev instanceof IndexEvent) {
            IndexEvent e = (IndexEvent) ev;
            headImgList.remove(e.index);
            relativeImgList.remove(e.index);
            refreshImageViews();
        }
    }

    /**
     * Caps the tiles at maxImgCount and appends an empty add tile only when under the cap. A null
     * list counts as zero, giving a single add tile; with cap 18, 20 items give the first 18.
     */
    public List<PhotoItem2> limitItemsWithAddButton(int maxImgCount, List<PhotoItem2> items) {
        List<PhotoItem2> cutItems = new ArrayList<>();
        int count = items != null ? items.size() : 0;
        if (count >= maxImgCount) {
            for (int i = 0; i < maxImgCount; i++) {
                cutItems.add(items.get(i));
            }
        } else {
            for (int i = 0; i < count; i++) {
                cutItems.add(items.get(i));
            }
            cutItems.add(new PhotoItem2());
        }
        LogUtils.v("moarItems=" + cutItems.size());
        return cutItems;
    }

    // swaps the elements at the two positions
    public void swapItems(List<?> items, int flag, int index) {
        ((List) items).set(index, ((List) items).set(flag, items.get(index)));
    }
}
