/*
 * Renders a grid of picked photos and videos, ending with an add tile while there is room, and
 * starts each item's upload the first time its row is drawn. Per-item state lives on MediaItem
 * itself (isUploading, isUploaded, progerssAngle). The upload callbacks only change that state and
 * call DataChangeListener, and the next getView draws the ring, bar and video icon from it.
 * Tapping a thumbnail opens a preview, the delete area hands the list and position to
 * DeleteListener, and the add tile either fires a Weex event or opens the native picker. The
 * static settings are shared by every instance.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.cardview.widget.CardView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.LogUtils;
import com.blankj.utilcode.util.ScreenUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.google.gson.Gson;
import com.evnora.activity.PreviewVideoActivity;
import com.evnora.activity.ShortVideoMain2Activity;
import com.evnora.data.MediaItem;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.ViewPicActivity;
import com.braredex.norbeza.https.WeexMediaUploader;
import com.braredex.norbeza.model.ImageResult;
import com.braredex.norbeza.model.bean.WeexUploadFileBean;
import com.braredex.norbeza.utils.DisplayUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.views.ProgressBarCircleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.apache.weex.ui.component.WXComponent;

import callback.ImageUploadCallback;

public class UploadMediaAdapter extends BaseAdapter {

    /**
     * Upper bound on tiles: setData leaves out the add tile once this many items are set, and the
     * picker's limit is counted from it.
     */
    public static int maxCount = 9;
    public static boolean onlyPhoto = false;
    public static boolean isWeexMode = false;//是否是Weex模式
    public static boolean disableUpload = false;//禁止上传时，点添加不再打开选择页（Weex 模式仍发 uploadClicked 事件）

    /**
     * Holds the shown items plus, at most once, the add placeholder at its end. getCount, getItem
     * and the delete callback all work on this list.
     */
    public List<MediaItem> mediaList = new ArrayList<>();
    private WXComponent weexComponent;

    public Context context;
    public LayoutInflater inflater;

    public DeleteListener deleteListener;

    public DataChangeListener dataChangeListener;
    /**
     * Items whose upload failed. They stay marked uploading, so getUploadData keeps reporting them
     * unfinished, but their bar hides and no rebind starts them again: the user deletes and picks
     * them again.
     */
    private final List<MediaItem> failedItems = new ArrayList<>();
    public UploadListener uploadListener;
    /**
     * Passed to the picker as max_duration when the add tile opens it.
     */
    public long maxDuration = 300;
    /**
     * Holds the single placeholder with showType 3 that getView draws as the add button. The same
     * instance is appended wherever a placeholder is needed.
     */
    public List<MediaItem> addItems;

    public UploadMediaAdapter(Context context) {
        this.context = context;
        this.inflater = LayoutInflater.from(context);

        addItems = new ArrayList<>();
        MediaItem item = new MediaItem();
        item.showType = 3;
        addItems.add(item);
    }

    public void appendAddItem(List<MediaItem> list) {
        // Adds the shared placeholder instance to the caller's list, not a new one.
        list.addAll(this.addItems);
    }

    public List<MediaItem> getMediaList() {
        return mediaList;
    }

    /**
     * Takes the entries of list and appends the add placeholder only while there are fewer than
     * maxCount: with maxCount 9, four items give five tiles and nine items give nine tiles with no
     * add tile.
     */
    public void setData(List<MediaItem> list) {
        mediaList.clear();
        mediaList.addAll(list);
        if (mediaList.size() < maxCount) {
            mediaList.addAll(addItems);
        }
        LogUtils.v("oldList:" + new Gson().toJson(mediaList));

        notifyDataSetChanged();
    }

    public void setWeexComponent(WXComponent weexComponent) {
        this.weexComponent = weexComponent;
    }

    public void setDeleteListener(DeleteListener listener) {
        deleteListener = listener;
    }

    public interface DeleteListener {
        void onDelete(List<MediaItem> items, int position);
    }

    //获取Item的宽度
    private int getItemWidth() {
        // Splits the screen width into three square tiles after taking off 80 px and the pixel
        // size of 30 dp. On a 1080 px screen where 30 dp is 90 px, (1080 - 80 - 90) / 3 gives 303
        // px.
        float itemSpace = 30;
        return (int) ((ScreenUtils.getScreenWidth() - 80 - DisplayUtils.dpToPxFloat(context, itemSpace)) / 3.0F);
    }

    @Override
    public int getCount() {
        return mediaList.size();
    }

    @Override
    public Object getItem(int position) {
        return mediaList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_upload_media, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MediaItem mediaItem = (MediaItem) getItem(position);

        // The card is resized on every bind so recycled rows take the current width too. Width and
        // height are equal, so each tile is square.
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) holder.cardView.getLayoutParams();
        params.width = getItemWidth();
        params.height = getItemWidth();
        holder.cardView.setLayoutParams(params);

        // showType 3 marks the add placeholder. It gets no thumbnail, no image or delete handlers
        // and no upload.
        if (mediaItem.showType == 3) { //显示添加按钮
            holder.addImage.setVisibility(View.VISIBLE);
        } else {
            holder.addImage.setVisibility(View.GONE);
            if (mediaItem.isVideo) {
                // A video shows its thumbnail when one exists. Otherwise Glide decodes from the
                // video path itself in RGB_565, which uses fewer bytes per pixel.
                if (!CommonUtils.isNullOrEmpty(mediaItem.videoThumbPath)) {
                    Glide.with(context).load(mediaItem.videoThumbPath).into(holder.image);
                } else {
                    Glide.with(context).load(mediaItem.path).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565)).into(holder.image);
                }
            } else {
                // Photos prefer the cropped file over the original.
                if (!CommonUtils.isNullOrEmpty(mediaItem.cropPath)) {
                    Glide.with(context).load(mediaItem.cropPath).into(holder.image);
                } else {
                    Glide.with(context).load(mediaItem.path).into(holder.image);
                }
            }
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // A video passes the whole item in the intent. A photo opens the viewer as
                    // JSON with a one-image list at index 0, again preferring the cropped file.
                    if (mediaItem.isVideo) { //视频，跳转到预览界面
                        Intent intent = new Intent(context, PreviewVideoActivity.class);
                        intent.putExtra("object", mediaItem);
                        context.startActivity(intent);
                    } else { //图片，查看原图
                        ImageResult imageResult = new ImageResult();
                        imageResult.index = 0;
                        imageResult.showShare = false;
                        ArrayList<Object> list = new ArrayList<>();
                        if (!CommonUtils.isNullOrEmpty(mediaItem.cropPath)) {
                            list.add(mediaItem.cropPath);
                        } else {
                            list.add(mediaItem.path);
                        }
                        imageResult.images = list;

                        Intent intent = new Intent(context, ViewPicActivity.class);
                        intent.putExtra("object", new Gson().toJson(imageResult));
                        context.startActivity(intent);
                    }

                }
            });

            holder.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // Removal is left to the listener, which gets the live list and this row's
                    // position.
                    if (deleteListener != null) {
                        deleteListener.onDelete(mediaList, position);
                    }
                }
            });

            //开始上传
            if (!mediaItem.isUploaded && !mediaItem.isUploading) {

                // Reached on the first draw of an item that is neither uploaded nor uploading.
                LogUtils.v("开始上传");
                // Set before the call so that later binds of this item take the uploading branch
                // and do not start a second upload.
                mediaItem.isUploading = true;
                holder.progressBar.setVisibility(View.VISIBLE);
                // onlyPhoto chooses which of two type strings goes in the third argument.
                WeexMediaUploader.uploadWeexMedia(context, mediaItem, onlyPhoto ? "filetype.29" : "cms.image", "video.archivecms", new ImageUploadCallback() {
                    @Override
                    public void onProgress(boolean firstStage, int percent, long uploadedLength, long totalLength) {
                        if (dataChangeListener != null) {
                            // Progress is kept as an angle out of 360. A video's first stage fills
                            // 0 to 30 degrees and its second stage 30 to 360, so half of the
                            // second stage gives 0.5 × 330 + 30 = 195; a photo maps straight
                            // across, half giving 180. Nothing is stored unless a
                            // DataChangeListener is set.
                            float temp = (float) uploadedLength / (float) totalLength;
                            if (mediaItem.isVideo) {
                                if (firstStage) { //第一阶段
                                    mediaItem.progerssAngle = temp * 30;
                                } else { //第二阶段
                                    mediaItem.progerssAngle = temp * 330 + 30;
                                }
                            } else {
                                mediaItem.progerssAngle = temp * 360;
                            }
                            dataChangeListener.onChanged();
                        }
                    }

                    @Override
                    public void onSuccess(final WeexUploadFileBean responseBean) {
                        LogUtils.v("上传成功");
                        if (holder.progressBar != null) {
                            mediaItem.progerssAngle = 360;
                        }
                        mediaItem.isUploaded = true;
                        mediaItem.isUploading = false;
                        // The local path is copied onto the server result, so the upload listener
                        // receives both together.
                        responseBean.path = mediaItem.path;
                        if(dataChangeListener != null) {
                            dataChangeListener.onChanged();
                        }

                        if (uploadListener != null) {
                            uploadListener.onUploadSuccess(responseBean);
                        }
                    }

                    @Override
                    public void fail() {
                        LogUtils.v("上传失败");
                        // The angle goes back to 0 and the change listener is told, but
                        // isUploading is left true. The first branch therefore never retries this
                        // item.
                        failedItems.add(mediaItem);
                        mediaItem.progerssAngle = 0;
                        if (dataChangeListener != null) {
                            dataChangeListener.onChanged();
                        }
                    }
                });

            } else if (mediaItem.isUploading && !failedItems.contains(mediaItem)) { //上传中
                // Redraws the ring from the angle that the progress callback stored, since that
                // callback only updates the item.
                holder.progressBar.setVisibility(View.VISIBLE);
                holder.progressBar.setmCurrentProgress(mediaItem.progerssAngle);
                holder.progressBar.invalidate();
                mediaItem.isUploaded = false;
                holder.videoIcon.setVisibility(View.GONE);

            } else {
                // Covers uploaded items and failed ones: the bar is hidden, and a video shows its
                // icon.
                holder.progressBar.setVisibility(View.GONE);
                if (mediaItem.isVideo) {
                    holder.videoIcon.setVisibility(View.VISIBLE);
                } else {
                    holder.videoIcon.setVisibility(View.GONE);
                }
            }
        }

        // Bound on every row, but the add image is only visible on the placeholder row.
        holder.addImage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In Weex mode the event fires with empty params whether or not disableUpload is
                // set. weexComponent must have been given through setWeexComponent first.
                if (isWeexMode) {
                    HashMap<String, Object> params = new HashMap<>();
                    weexComponent.fireEvent("uploadClicked", params);

                } else if (!disableUpload) { //native项目上传
                    Intent intent = new Intent(context, ShortVideoMain2Activity.class);
                    intent.putExtra("from_type", 2);
                    intent.putExtra("from_index", 0);
                    // mediaList still holds the placeholder here, hence the + 1. With maxCount 9
                    // and three items plus the placeholder, 9 - 4 + 1 leaves room for six more.
                    intent.putExtra("from_evaluate_max_num", maxCount - mediaList.size() + 1);
                    intent.putExtra("max_duration", maxDuration); //最大录制时长
                    // Video is offered only when nothing has been picked yet (the list holds just
                    // the placeholder) and onlyPhoto is off.
                    intent.putExtra("is_contain_video", mediaList.size() <= 1 && !onlyPhoto);
                    intent.putExtra("only_photo", onlyPhoto);
                    context.startActivity(intent);
                }

            }
        });

        return convertView;
    }

    public void setMaxDuration(long duration) {
        maxDuration = duration;
    }

    public void setDataChangeListener(DataChangeListener listener) {
        dataChangeListener = listener;
    }

    public void setUploadListener(UploadListener listener) {
        uploadListener = listener;
    }

    /**
     * Called after each progress step, success and failure, once item state has changed. The
     * callbacks never call notifyDataSetChanged themselves, so any redraw is up to the
     * implementer.
     */
    public interface DataChangeListener {
        void onChanged();
    }

    /**
     * Receives each finished upload's result, with path set to the local file.
     */
    public interface UploadListener {
        void onUploadSuccess(WeexUploadFileBean responseBean);
    }

    /**
     * Fields are filled by ButterKnife.bind through UploadMediaAdapter$ViewHolder_ViewBinding, so
     * each id must exist in the item_upload_media layout.
     */
    class ViewHolder {
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.addImage)
        ImageView addImage;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.videoIcon)
        ImageView videoIcon;
        @BindView(R.id.progressBar)
        ProgressBarCircleView progressBar;
        @BindView(R.id.cardView)
        CardView cardView;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
