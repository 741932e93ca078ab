/*
 * Backs a grid of upload tiles for a Weex component. Each row is either the add tile (showType 1)
 * or a picked image, video or file with a thumbnail, a delete button and a circular progress ring.
 * The host fills the list through replaceItems and should call setUploadConfig first, since
 * getView and the click handlers read uploadBean. Binding a media row that is neither uploaded nor
 * uploading starts its upload through MediaUploader. Progress and outcome are written onto the
 * MediaItem and reported through the listeners, and later getView calls draw the ring from that
 * state.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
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
import com.braredex.norbeza.AppConfig;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.PdfScanActivity;
import com.braredex.norbeza.activitys.UploadFileActivity;
import com.braredex.norbeza.activitys.ViewPicActivity;
import com.braredex.norbeza.https.MediaUploader;
import com.braredex.norbeza.model.ImageResult;
import com.braredex.norbeza.model.bean.EvaluateFileBean;
import com.braredex.norbeza.model.bean.UploadImageVideoBean;
import com.braredex.norbeza.utils.FileUtils2;
import com.braredex.norbeza.utils.PdfUtils;
import com.braredex.norbeza.utils.ScreenUtils2;
import com.braredex.norbeza.utils.StringUtils2;
import com.braredex.norbeza.views.ProgressBarCircleView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import callback.MediaUploadCallback;

import org.apache.weex.ui.component.WXComponent;
import org.apache.weex.utils.WXViewUtils;

public class UpImageVideoAdapter extends BaseAdapter {

    /**
     * Receives the uploadClicked event. It must be set before the add tile is tapped, because the
     * click handler calls it without a null check.
     */
    private WXComponent component;

    /**
     * Cap on rows, counting picked media. replaceItems stops appending the add tile once the list
     * reaches it, and setUploadConfig replaces it with any positive maxUploadCount.
     */
    public int maxItemCount = 9;
    public Context context;
    public LayoutInflater inflater;
    public UploadImageVideoBean uploadBean;

    /**
     * Holds the single add tile, a MediaItem with showType 1. The same instance is appended each
     * time, so getView tells the add tile from media only by showType.
     */
    public List<MediaItem> defaultItems;
    public List<MediaItem> items = new ArrayList<>();
    public boolean loading = false;
    public OnItemDeleteListener deleteListener;

    public OnProgressListener progressListener;
    /**
     * Items whose upload failed. They stay marked uploading, so getUploadData keeps reporting them
     * unfinished, but their ring hides and no rebind starts them again: the user deletes and picks
     * them again.
     */
    private final List<MediaItem> failedItems = new ArrayList<>();
    public OnUploadSuccessListener uploadSuccessListener;

    /**
     * Builds the one add tile up front so that addDefaultItemsTo and replaceItems can reuse it.
     */
    public UpImageVideoAdapter(Context context) {
        this.context = context;
        inflater = LayoutInflater.from(this.context);

        defaultItems = new ArrayList<>();
        MediaItem mediaItem = new MediaItem();
        mediaItem.showType = 1;
        defaultItems.add(mediaItem);
    }

    /**
     * Appends the add tile to a caller's list without checking the cap; the caller decides whether
     * it fits.
     */
    public void addDefaultItemsTo(List<MediaItem> items) {
        items.addAll(defaultItems);
    }

    public List<MediaItem> getItems() {
        return this.items;
    }

    /**
     * Copies the given media into items and appends the add tile only when fewer than maxItemCount
     * are present. For example, with a cap of 9, three media give 4 rows and nine media give 9
     * rows with no add tile. The passed list should hold media only, since the add tile is
     * appended again here.
     */
    public void replaceItems(List<MediaItem> oldList) {
        this.items.clear();
        this.items.addAll(oldList);
        if (this.items.size() < this.maxItemCount) {
            this.items.addAll(defaultItems);
        }
        LogUtils.v("oldList:" + new Gson().toJson(items));
        loading = false;
        notifyDataSetChanged();
    }

    public void setComponent(WXComponent component) {
        this.component = component;
    }

    @Override
    public int getCount() {
        return items.size();
    }

    @Override
    public Object getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        final ViewHolder holder;

        // Rows are recycled. A row is inflated only when no convertView is offered, and its
        // ViewHolder is kept in the view tag for reuse.
        if (convertView == null) {
            convertView = inflater.inflate(R.layout.item_upload_image_video, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        final MediaItem mediaItem = (MediaItem) getItem(position);

        // The add-tile area and the card are resized to a square of getItemWidth pixels on every
        // bind, so recycled rows follow the current config.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) holder.itemContent.getLayoutParams();
        layoutParams.width = getItemWidth();
        layoutParams.height = getItemWidth();
        holder.itemContent.setLayoutParams(layoutParams);

        LinearLayout.LayoutParams itemParams = (LinearLayout.LayoutParams) holder.cardView.getLayoutParams();
        itemParams.width = getItemWidth();
        itemParams.height = getItemWidth();
        holder.cardView.setLayoutParams(layoutParams);

        // showType 1 marks the add tile. Only itemContent shows, and none of the thumbnail,
        // preview, delete or upload steps below run for it.
        if (mediaItem.showType == 1) {
            holder.cardView.setVisibility(View.GONE);
            holder.itemContent.setVisibility(View.VISIBLE);
        } else {
            holder.cardView.setVisibility(View.VISIBLE);
            holder.itemContent.setVisibility(View.GONE);
            // Video thumbnails are tried in order: the thumb path, then the local path, then the
            // remote url. The last two decode as RGB_565, which uses two bytes per pixel instead
            // of four.
            if (mediaItem.isVideo) {
                if (!StringUtils2.isNullOrEmpty(mediaItem.videoThumbPath)) {
                    Glide.with(context)
                            .load(mediaItem.videoThumbPath)
                            .into(holder.image);
                } else if (!StringUtils2.isNullOrEmpty(mediaItem.path)) {
                    Glide.with(context)
                            .load(mediaItem.path)
                            .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                            .into(holder.image);
                } else {
                    Glide.with(context)
                            .load(mediaItem.url)
                            .apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565))
                            .into(holder.image);
                }
            } else if (mediaItem.isFile) {
                // The extension comes from the local path when there is one, otherwise from the
                // url. It stays empty when both are empty, which leads to the generic load below.
                String extension = "";
                if (!StringUtils2.isNullOrEmpty(mediaItem.path)) {
                    extension = FileUtils2.getFileExtension(mediaItem.path);
                } else if (!StringUtils2.isNullOrEmpty(mediaItem.url)) {
                    extension = FileUtils2.getFileExtension(mediaItem.url);
                }
                LogUtils.v("文件extension：" + extension);
                // Only all-lower or all-upper case pdf matches. A mixed case such as Pdf takes the
                // image branch.
                if ("pdf".equals(extension) || "PDF".equals(extension)) {
                    Glide.with(context)
                            .load(R.drawable.icon_pdf2)
                            .into(holder.image);
                } else {
                    if (!StringUtils2.isNullOrEmpty(mediaItem.path)) {
                        Glide.with(context)
                                .load(mediaItem.path)
                                .into(holder.image);
                    } else if (!StringUtils2.isNullOrEmpty(mediaItem.url)) {
                        Glide.with(context)
                                .load(mediaItem.url)
                                .into(holder.image);
                    }
                }
            } else {
                // Images prefer the cropped path, then the original path, then the remote url.
                // Nothing is loaded when all three are empty.
                if (!StringUtils2.isNullOrEmpty(mediaItem.cropPath)) {
                    Glide.with(context)
                            .load(mediaItem.cropPath)
                            .into(holder.image);
                } else if (!StringUtils2.isNullOrEmpty(mediaItem.path)) {
                    Glide.with(context)
                            .load(mediaItem.path)
                            .into(holder.image);
                } else if (!StringUtils2.isNullOrEmpty(mediaItem.url)) {
                    Glide.with(context)
                            .load(mediaItem.url)
                            .into(holder.image);
                }
            }

            // Tapping the thumbnail uses the same type checks as the thumbnail load. Videos go to
            // the video preview with the whole MediaItem as an extra, PDFs go to a PDF viewer, and
            // everything else goes to the picture viewer.
            holder.image.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (mediaItem.isVideo) {
                        Intent intent = new Intent(context, PreviewVideoActivity.class);
                        intent.putExtra("object", mediaItem);
                        context.startActivity(intent);
                    } else if (mediaItem.isFile) {
                        String extension = "";
                        if (!StringUtils2.isNullOrEmpty(mediaItem.path)) {
                            extension = FileUtils2.getFileExtension(mediaItem.path);
                        } else if (!StringUtils2.isNullOrEmpty(mediaItem.url)) {
                            extension = FileUtils2.getFileExtension(mediaItem.url);
                        }
                        LogUtils.v("文件extension：" + extension);
                        if ("pdf".equals(extension) || "PDF".equals(extension)) {
                            // A local PDF opens through PdfUtils. A remote one goes to
                            // PdfScanActivity as a link, using url and falling back to file_url
                            // when url is empty.
                            if (!StringUtils2.isNullOrEmpty(mediaItem.path)) {
                                PdfUtils.startPdfScan(context, mediaItem.path);
                            } else {
                                Intent intent = new Intent(context, PdfScanActivity.class);
                                intent.putExtra("link", !StringUtils2.isNullOrEmpty(mediaItem.url) ? mediaItem.url : mediaItem.file_url);
                                context.startActivity(intent);
                            }
                        } else {
                            // The picture viewer takes a JSON ImageResult holding one image at
                            // index 0 with sharing off. The image is the first non-empty of
                            // cropPath and path; otherwise it is url, even when url is empty.
                            ImageResult imageResult = new ImageResult();
                            imageResult.index = 0;
                            imageResult.showShare = false;
                            ArrayList<Object> images = new ArrayList<>();
                            if (!StringUtils2.isNullOrEmpty(mediaItem.cropPath)) {
                                images.add(mediaItem.cropPath);
                            } else if (!StringUtils2.isNullOrEmpty(mediaItem.path)) {
                                images.add(mediaItem.path);
                            } else {
                                images.add(mediaItem.url);
                            }
                            imageResult.images = images;

                            Intent intent = new Intent(context, ViewPicActivity.class);
                            intent.putExtra("object", new Gson().toJson(imageResult));
                            context.startActivity(intent);
                        }
                    } else {
                        ImageResult imageResult = new ImageResult();
                        imageResult.index = 0;
                        imageResult.showShare = false;
                        ArrayList<Object> images = new ArrayList<>();
                        if (!StringUtils2.isNullOrEmpty(mediaItem.cropPath)) {
                            images.add(mediaItem.cropPath);
                        } else if (!StringUtils2.isNullOrEmpty(mediaItem.path)) {
                            images.add(mediaItem.path);
                        } else {
                            images.add(mediaItem.url);
                        }
                        imageResult.images = images;

                        Intent intent = new Intent(context, ViewPicActivity.class);
                        intent.putExtra("object", new Gson().toJson(imageResult));
                        context.startActivity(intent);
                    }
                }
            });

            // The delete button passes the whole list and this row's position to the listener. The
            // adapter removes nothing itself, so removing the item and refreshing the grid fall to
            // the listener.
            holder.rlDelete.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (deleteListener != null) {
                        deleteListener.onItemDelete(items, position);
                    }
                }
            });

            // An item starts uploading on its first bind as media. isUploading is set before the
            // call, so later binds of the same item take the else branch instead of starting a
            // second upload.
            if (!mediaItem.isUploaded && !mediaItem.isUploading) {
                LogUtils.v("开始上传");
                mediaItem.isUploading = true;
                holder.progressBar.setVisibility(View.VISIBLE);

                // Aliases go in a fixed order: photo, then video, then file.
                List<String> params = new ArrayList<>();
                params.add(uploadBean.photoAlias);
                params.add(uploadBean.videoAlias);
                params.add(uploadBean.fileAlias);
                // The callbacks capture this row's holder, which recycling may rebind to another
                // item. So they write state only to mediaItem and leave drawing the ring to a
                // later getView.
                MediaUploader.upload(context, mediaItem, params, new MediaUploadCallback() {
                    @Override
                    public void onProgress(boolean isFirst, int index, long uploaded, long total) {
                        // The angle is recorded only when a progress listener is set. Without one,
                        // the stored angle stays where it was.
                        if (progressListener != null) {
                            // Videos use the first 30 degrees for the first phase and the remaining 330 for the second
                            float percent = (float) uploaded / total;
                            // For example, at 50 of 100 bytes in the second phase a video gets 30
                            // + 0.5 × 330 = 195 degrees, while an image at the same fraction gets
                            // 180.
                            if (mediaItem.isVideo) {
                                if (isFirst) {
                                    mediaItem.progerssAngle = percent * 30f;
                                } else {
                                    mediaItem.progerssAngle = 30f + percent * 330f;
                                }
                            } else {
                                mediaItem.progerssAngle = percent * 360f;
                            }
                            progressListener.onProgressChanged();
                        }
                    }

                    @Override
                    public void onSuccess(EvaluateFileBean fileBean) {
                        LogUtils.v("上传成功");
                        if (holder.progressBar != null) {
                            mediaItem.progerssAngle = 360;
                        }
                        // With isUploaded true and isUploading false, later binds hide the ring
                        // and show the video badge for videos.
                        mediaItem.isUploaded = true;
                        mediaItem.isUploading = false;

                        // The result bean gets the item's local path before it reaches the success
                        // listener.
                        fileBean.path = mediaItem.path;

                        if (progressListener != null) {
                            progressListener.onProgressChanged();
                        }
                        if (uploadSuccessListener != null) {
                            uploadSuccessListener.onUploadSuccess(fileBean);
                        }
                    }

                    // Failure hides the progress ring. The item is not started again, since
                    // a rebind would repeat the failure (and its toast) without end.
                    @Override
                    public void fail() {
                        LogUtils.v("上传失败");
                        failedItems.add(mediaItem);
                        mediaItem.progerssAngle = 0;
                        if (progressListener != null) {
                            progressListener.onProgressChanged();
                        }
                    }
                });
            } else {
                // In-flight items redraw the ring from the stored angle and hide the video badge.
                // A failed item is still marked uploading, but it fails this check and takes the
                // else branch.
                if (mediaItem.isUploading && !failedItems.contains(mediaItem)) {
                    holder.progressBar.setVisibility(View.VISIBLE);
                    holder.progressBar.setmCurrentProgress(mediaItem.progerssAngle);
                    holder.progressBar.invalidate();
                    mediaItem.isUploaded = false;

                    holder.videoIcon.setVisibility(View.GONE);
                } else {
                    holder.progressBar.setVisibility(View.GONE);

                    if (mediaItem.isVideo) {
                        holder.videoIcon.setVisibility(View.VISIBLE);
                    } else {
                        holder.videoIcon.setVisibility(View.GONE);
                    }
                }
            }
        }

        // This listener is attached on every row, including media rows where itemContent is
        // hidden.
        holder.itemContent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                HashMap<String, Object> params = new HashMap<>();
                // The event fires before the disableUpload check, so the Weex side hears every tap
                // even when picking is disabled.
                component.fireEvent("uploadClicked", params);
                if (uploadBean.disableUpload) {
                    return;
                }
                // When neither files nor videos are allowed, the photo picker opens directly with
                // no dialog.
                if (!uploadBean.file && !uploadBean.video) {
                    Intent intent = new Intent(context, ShortVideoMain2Activity.class);
                    intent.putExtra("from_type", 1);
                    intent.putExtra("from_index", 0);
                    intent.putExtra("show_video", false);
                    // Counts the remaining slots. items includes the add tile, and the +1 cancels
                    // it: with a limit of 9 and three media plus the tile, 9 - 4 + 1 = 6 more may
                    // be picked.
                    intent.putExtra("from_evaluate_max_num", uploadBean.maxUploadCount - items.size() + 1);
                    intent.putExtra("max_duration", uploadBean.videoMaxDuration);
                    intent.putExtra("only_photo", true);
                    intent.putExtra("is_contain_video", false);
                    intent.putExtra("tagIndex", tagIndex);
                    context.startActivity(intent);
                    ((Activity) context).overridePendingTransition(R.anim.activity_open, R.anim.anim_no);
                } else {
                    showUploadOptions();
                }
            }
        });

        return convertView;
    }

    /**
     * Index 0 is always image. When both file and video are set, index 1 means video and index 2
     * means file.
     */
    private void showUploadOptions() {
        // Options grow from image only to image and video, image and file, or all three. This
        // order fixes what each index means in the click handler. The method is only reached when
        // file or video is allowed.
        String[] options = {context.getString(R.string.str_upload_image)};
        if (uploadBean != null && uploadBean.video) {
            options = new String[]{context.getString(R.string.str_upload_image),
                    context.getString(R.string.str_upload_video)};
        }
        if (uploadBean != null && uploadBean.file) {
            options = uploadBean.video
                    ? new String[]{context.getString(R.string.str_upload_image),
                    context.getString(R.string.str_upload_video), context.getString(R.string.str_upload_file)}
                    : new String[]{context.getString(R.string.str_upload_image),
                    context.getString(R.string.str_upload_file)};
        }
        AlertDialog dialog = new AlertDialog.Builder(context)
                .setItems(options, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        // Index 0 opens the photo picker as on the direct path, but it also passes
                        // the minimum video duration.
                        if (which == 0) {
                            Intent intent = new Intent(context, ShortVideoMain2Activity.class);
                            intent.putExtra("from_type", 1);
                            intent.putExtra("from_index", 0);
                            intent.putExtra("show_video", false);
                            intent.putExtra("from_evaluate_max_num", uploadBean.maxUploadCount - items.size() + 1);
                            intent.putExtra("max_duration", uploadBean.videoMaxDuration);
                            intent.putExtra("min_duration", uploadBean.videoMinDuration);
                            intent.putExtra("only_photo", true);
                            intent.putExtra("is_contain_video", false);
                            intent.putExtra("tagIndex", tagIndex);
                            context.startActivity(intent);
                            ((Activity) context).overridePendingTransition(R.anim.activity_open, R.anim.anim_no);
                        } else if (which == 1 || which == 2) {
                            // File is at index 2 when video is also offered, otherwise at index 1.
                            if (uploadBean != null && uploadBean.file && (which == 2 || !uploadBean.video)) {
                                Intent fileIntent = new Intent(context, UploadFileActivity.class);
                                fileIntent.putExtra("alias", uploadBean.fileAlias);
                                fileIntent.putExtra("multiple_choice", true);
                                fileIntent.putExtra("tagIndex", tagIndex);
                                context.startActivity(fileIntent);
                            } else if (uploadBean != null && uploadBean.video) {
                                Intent intent = new Intent(context, ShortVideoMain2Activity.class);
                                intent.putExtra("from_type", 1);
                                intent.putExtra("from_index", 1);
                                // The video picker's remaining count uses the app-wide video limit
                                // instead of the config's maxUploadCount, with the same +1 for the
                                // add tile.
                                intent.putExtra("from_evaluate_max_num", AppConfig.maxVideoUploadCount - items.size() + 1);
                                intent.putExtra("max_duration", uploadBean.videoMaxDuration);
                                intent.putExtra("min_duration", uploadBean.videoMinDuration);
                                intent.putExtra("tagIndex", tagIndex);
                                context.startActivity(intent);
                                ((Activity) context).overridePendingTransition(R.anim.activity_open, R.anim.anim_no);
                            }
                        }

                    }
                }).create();
        dialog.show();
    }

    /**
     * Gives the tile side in pixels. With uiType 1 and a non-zero itemWidth, the configured width
     * is converted by Weex against a 750-unit viewport. Otherwise, three tiles share the screen
     * width minus 80 px and 30 dp.
     */
    private int getItemWidth() {
        float itemWidth;
        if (uploadBean != null && uploadBean.uiType == 1 && uploadBean.itemWidth != 0) {
            itemWidth = WXViewUtils.getRealPxByWidth(uploadBean.itemWidth, 750);
        } else {
            // For example, on a 1080 px screen where 30 dp converts to 90 px, this gives (1080 -
            // 80 - 90) / 3 = 303.33, which is truncated to 303.
            itemWidth = (ScreenUtils.getScreenWidth() - 80 - ScreenUtils2.dpToPx(context, 30.0F)) / 3f;
        }
        return (int) itemWidth;
    }

    /**
     * Child views of one row, filled by ButterKnife through
     * UpImageVideoAdapter$ViewHolder_ViewBinding. Binding fails when any bound id is missing from
     * the inflated layout.
     */
    class ViewHolder {
        @BindView(R.id.itemContent)
        RelativeLayout itemContent;
        @BindView(R.id.rl_delete)
        RelativeLayout rlDelete;
        @BindView(R.id.addImage)
        ImageView addImage;

        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.image)
        ImageView image;
        @BindView(R.id.videoIcon)
        ImageView videoIcon;
        @BindView(R.id.progressBar)
        ProgressBarCircleView progressBar;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    public void setDeleteListener(OnItemDeleteListener deleteListener) {
        this.deleteListener = deleteListener;
    }

    /**
     * A null or empty JSON gives a default bean, so getView and the click handlers still have one.
     * maxItemCount changes only for a positive maxUploadCount. Call this before replaceItems,
     * which reads that cap.
     */
    public void setUploadConfig(String json) {
        if (!StringUtils2.isNullOrEmpty(json)) {
            uploadBean = new Gson().fromJson(json, UploadImageVideoBean.class);
            if (uploadBean != null && uploadBean.maxUploadCount > 0) {
                maxItemCount = uploadBean.maxUploadCount;
            }
        } else {
            uploadBean = new UploadImageVideoBean();
        }
    }

    public interface OnItemDeleteListener {
        void onItemDelete(List<MediaItem> items, int position);
    }

    /**
     * Signals that some MediaItem's progerssAngle or upload state changed. It carries no item or
     * angle, so the new state exists only on the MediaItems.
     */
    public interface OnProgressListener {
        void onProgressChanged();
    }

    public void setProgressListener(OnProgressListener listener) {
        this.progressListener = listener;
    }

    public void setUploadSuccessListener(OnUploadSuccessListener successListener) {
        this.uploadSuccessListener = successListener;
    }

    public interface OnUploadSuccessListener {
        void onUploadSuccess(EvaluateFileBean fileBean);
    }

    /**
     * Sent as the tagIndex extra to every picker this adapter opens.
     */
    public int tagIndex;

    public void setTagIndex(int tagIndex) {
        this.tagIndex = tagIndex;
    }
}
