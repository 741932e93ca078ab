/*
 * Shows the media picked for a short-video post as a grid of thumbnails. An "add" tile opens the
 * media picker, and tapping a thumbnail opens a popup to edit the cover, preview, delete, or hand
 * the item to a listener. The adapter keeps its own list, in which an item with an empty path
 * stands only for the add tile. setVideo has to be called before setData, because setData uses it
 * to choose the cap (one video or nine images) that sets isMax and so hides the add tile. Most
 * actions call back into the owning publish activity: they set its isEmpty flag, start activities
 * for results, and ask it to check again whether the post can be submitted.
 */
package com.evnora.adapter;

import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.evnora.activity.CoverEditActivity;
import com.evnora.activity.PreviewVideoActivity;
import com.evnora.activity.SelectMediaActivity;
import com.evnora.activity.ShortVideoPublishActivity;
import com.evnora.data.MediaItem;
import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.AnalyticsUtils;
import com.braredex.norbeza.utils.CommonUtils;
import com.braredex.norbeza.utils.PopupUtils;
import com.braredex.norbeza.utils.SingleClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class SelectSourceAdapter extends RecyclerView.Adapter<SelectSourceAdapter.ItemViewHolder> {

    /**
     * The adapter's own list: setData copies the caller's items into it, so later removals here
     * leave the caller's list object unchanged.
     */
    private List<MediaItem> list = new ArrayList<>();

    private ShortVideoPublishActivity mContext;

    /**
     * True when the list holds as many items as allowed, which is one in video mode and nine
     * otherwise; while it is set, bind shows no add tile beside real items.
     */
    private boolean isMax = false;

    private boolean isVideo = false;

    private boolean isNewAdd = false;

    private OnClickConten onClickConten = null;

    public SelectSourceAdapter(ShortVideoPublishActivity context) {
        mContext = context;
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    /**
     * Removes only the first item whose path is empty. If nothing is left after that, it adds a
     * fresh empty item and flags the activity as empty, so the returned list is never empty. For
     * example, [A, empty] returns [A], while [empty] becomes [] and then [new empty item] with
     * isEmpty set. The adapter's live list is returned, so a caller's changes show up in the grid.
     */
    public List<MediaItem> getList() {
        for (int i = 0; i < list.size(); i++) {
            if (CommonUtils.isNullOrEmpty(list.get(i).path)) {
                list.remove(i);
                break;
            }
        }
        // keep an empty placeholder item so the "add" button is shown
        if (list.size() == 0) {
            MediaItem item = new MediaItem();
            list.add(item);
            mContext.isEmpty = true;
        }
        return list;
    }

    /**
     * Example: in image mode, 9 items set isMax to true and no add tile is drawn beside them; with
     * 5 items it stays false and only position 4 gets the add tile. In video mode a single item
     * already reaches the cap.
     */
    public void setData(List<MediaItem> list) {
        this.list.clear();
        this.list.addAll(list);
        if (isVideo) {
            isMax = this.list.size() == 1;
        } else {
            isMax = this.list.size() == 9;
        }
        notifyDataSetChanged();
    }

    public void setNewAdd(boolean newAdd) {
        isNewAdd = newAdd;
    }

    public void setOnClickConten(OnClickConten onClickConten) {
        this.onClickConten = onClickConten;
    }

    public void setVideo(boolean video) {
        isVideo = video;
    }

    @Override
    public void onBindViewHolder(@NonNull ItemViewHolder holder, int position) {
        holder.bind(position);
    }

    @NonNull
    @Override
    public ItemViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View inflate = LayoutInflater.from(parent.getContext()).inflate(R.layout.item_shortvideo_select_source, null);
        return new ItemViewHolder(inflate);
    }

    class ItemViewHolder extends RecyclerView.ViewHolder {
        @BindView(com.hjq.window.R.id.image)
        ImageView image;
        @BindView(R.id.rl_add)
        RelativeLayout rlAdd;
        @BindView(R.id.cardView)
        CardView cardView;
        @BindView(R.id.tv_cover)
        TextView tvCover;

        public ItemViewHolder(@NonNull View itemView) {
            super(itemView);
            ButterKnife.bind(this, itemView);
        }

        /**
         * Every bind sets both visibilities and both click listeners again, because a recycled
         * holder may still carry state from another position.
         */
        public void bind(final int position) {
            final MediaItem mediaItem = list.get(position);
            // A real item shows its thumbnail, and the add tile appears beside it only at the last
            // position and only while the cap is not reached.
            if (!CommonUtils.isNullOrEmpty(mediaItem.path)) {
                cardView.setVisibility(View.VISIBLE);
                if (mediaItem.isVideo) {
                    // Videos use the separate thumbnail file when there is one; otherwise the
                    // video itself is loaded with RGB_565 decoding, which takes two bytes per
                    // pixel instead of four.
                    if (!CommonUtils.isNullOrEmpty(mediaItem.videoThumbPath)) {
                        Glide.with(mContext).load(mediaItem.videoThumbPath).into(image);
                    } else {
                        Glide.with(mContext).load(mediaItem.path).apply(new RequestOptions().format(DecodeFormat.PREFER_RGB_565)).into(image);
                    }
                    tvCover.setVisibility(View.VISIBLE);
                } else {
                    // Images show the cropped version when one exists, and the original path
                    // otherwise.
                    if (!CommonUtils.isNullOrEmpty(mediaItem.cropPath)) {
                        Glide.with(mContext).load(mediaItem.cropPath).into(image);
                    } else {
                        Glide.with(mContext).load(mediaItem.path).into(image);
                    }
                    tvCover.setVisibility(View.GONE);
                }
                if (isMax) {
                    rlAdd.setVisibility(View.GONE);
                } else {
                    if (position == list.size() - 1) {
                        rlAdd.setVisibility(View.VISIBLE);
                    } else {
                        rlAdd.setVisibility(View.GONE);
                    }
                }
            } else {
                // An empty-path item is the placeholder, so it gets no card and only the add tile.
                cardView.setVisibility(View.GONE);
                rlAdd.setVisibility(View.VISIBLE);
            }

            rlAdd.setOnClickListener(new SingleClickListener() {
                @Override
                public void onMultiClick(View v) {
                    AnalyticsUtils.onEvent(mContext, "UH_00710");
                    // Only real items go to the picker as its current selection, so the
                    // placeholder never leaves the adapter; the picker's answer returns to the
                    // activity under REQUEST_CODE_SELECT.
                    ArrayList<MediaItem> selectList = new ArrayList<>();
                    for (int i = 0; i < list.size(); i++) {
                        if (!CommonUtils.isNullOrEmpty(list.get(i).path)) selectList.add(list.get(i));
                    }
                    Intent intent = new Intent(mContext, SelectMediaActivity.class);
                    intent.putParcelableArrayListExtra("selectList", selectList);
                    mContext.startActivityForResult(intent, ShortVideoPublishActivity.REQUEST_CODE_SELECT);
                    mContext.overridePendingTransition(com.braredex.norbeza.R.anim.activity_open, com.braredex.norbeza.R.anim.anim_no);
                }
            });

            image.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("content", isVideo ? "video" : "image");
                    AnalyticsUtils.onEventWithData(mContext, "UH_00703", params);

                    KeyboardUtils.hideSoftInput(mContext);
                    PopupUtils.showMediaDeletePopup(mContext, mediaItem, new PopupUtils.MediaPopupListener() {
                        @Override
                        public void clickConten1() {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("content", isVideo ? "video" : "image");
                            AnalyticsUtils.onEventWithData(mContext, "UH_00704", params);

                            Intent intent = new Intent(mContext, CoverEditActivity.class);
                            // Only the path is passed on, and the edited result returns to the
                            // activity under REQUEST_CODE_EDIT_VIDEO.
                            intent.putExtra("videoPath", mediaItem.path);
                            mContext.startActivityForResult(intent, ShortVideoPublishActivity.REQUEST_CODE_EDIT_VIDEO);
                        }

                        @Override
                        public void clickConten2() {
                            if (isVideo) {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("content", "video");
                                AnalyticsUtils.onEventWithData(mContext, "UH_00705", params);

                                Intent intent = new Intent(mContext, PreviewVideoActivity.class);
                                intent.putExtra("object", mediaItem);
                                mContext.startActivity(intent);
                            } else {
                                HashMap<String, String> params = new HashMap<>();
                                params.put("content", "image");
                                AnalyticsUtils.onEventWithData(mContext, "UH_00707", params);

                                // The item is removed by object rather than by index, so it still
                                // works if positions have shifted since this row was bound. isMax
                                // and the placeholder are then restored by the same rules as
                                // setData and getList, and only after that does the grid redraw
                                // and the activity check again whether the post can be submitted.
                                list.remove(mediaItem);
                                if (isVideo) {
                                    isMax = list.size() == 1;
                                } else {
                                    isMax = list.size() == 9;
                                }
                                if (list.size() == 0) {
                                    MediaItem item = new MediaItem();
                                    list.add(item);
                                    mContext.isEmpty = true;
                                }
                                notifyDataSetChanged();
                                mContext.checkSubmit();
                            }
                        }

                        @Override
                        public void clickConten3() {
                            if (onClickConten != null) {
                                // Passes on the position captured when this row was bound,
                                // together with the adapter's live list.
                                onClickConten.OnClickConten(position, list);
                            }
                        }

                        @Override
                        public void clickCancel() {
                            HashMap<String, String> params = new HashMap<>();
                            params.put("content", isVideo ? "video" : "image");
                            // The event name depends on whether the adapter is in video or image
                            // mode.
                            AnalyticsUtils.onEventWithData(mContext, isVideo ? "UH_00706" : "UH_00708", params);
                        }
                    });
                }
            });
        }
    }

    @Override
    public long getItemId(int position) {
        // Uses the adapter position as the item id.
        return position;
    }

    public interface OnClickConten {
        void OnClickConten(int position, List<MediaItem> list);
    }
}
