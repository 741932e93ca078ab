/*
 * Backs a grid of photos and videos in which the user picks pictures or videos, up to limits set
 * by fromType and evaluateMax. getView draws each row from mediaItemList and the shared
 * selectList: once anything is picked, rows of the other kind get the overlay and lose their
 * badge, and picked rows show their 1-based order. Tapping the badge toggles the pick, tells the
 * attached fragment and redraws. Tapping the row opens ScanPicActivity with a same-kind list
 * handed over through a sticky EventBus event.
 */
package com.evnora.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.DecodeFormat;
import com.bumptech.glide.request.RequestOptions;
import com.evnora.activity.ScanPicActivity;
import com.evnora.data.MediaItem;
import com.evnora.event.IntentListScanEvent;
import com.evnora.fragment.PhotoAlbumFragment;
import com.braredex.norbeza.R;
import com.braredex.norbeza.fragments.MultipleChoiceImageFragment;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

public class PhotoAlbumAdapter extends BaseAdapter {

    private Context mContext;
    /**
     * Rows come only from this list. setData copies the caller's items into it, so later changes
     * to the caller's list are not seen until setData runs again.
     */
    private List<MediaItem> mediaItemList = new ArrayList<>();
    /**
     * Scratch lists rebuilt on each row tap while something is picked, splitting mediaItemList by
     * kind for the preview.
     */
    private List<MediaItem> videoList = new ArrayList<>();
    private List<MediaItem> picList = new ArrayList<MediaItem>();
    /**
     * Picks in tap order; a row's badge number is its index here plus one. setSelectList swaps in
     * the caller's own list object, so both sides then see the same additions and removals.
     */
    public List<MediaItem> selectList = new ArrayList<>();
    private boolean isNewAdd;
    /**
     * 0 allows one video or nine pictures; 2 allows one video or evaluateMax pictures; any other
     * value caps both kinds at evaluateMax, and the video cap then refuses without a toast.
     */
    public int fromType;
    public int evaluateMax;
    /**
     * Only one of the two fragments is told about selection changes; albumFragment wins when both
     * are set.
     */
    private PhotoAlbumFragment albumFragment;
    private MultipleChoiceImageFragment choiceFragment;

    public PhotoAlbumAdapter(Context context) {
        this.mContext = context;
    }

    @ Override
    public int getCount() {
        return mediaItemList.size();
    }

    @ Override
    public Object getItem(int position) {
        return mediaItemList.get(position);
    }

    @ Override
    public long getItemId(int position) {
        // Positions double as ids, so an id does not follow its item across setData.
        return position;
    }

    @ Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder = null;

        // Rows are recycled through the view tag, so every visibility below is set on each call
        // rather than left to the inflated defaults.
        if (convertView == null) {
            convertView = View.inflate(parent.getContext(), R.layout.item_photo_album_short_video, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final MediaItem mediaItem = mediaItemList.get(position);

        // Reset first because a recycled row may still have the badge hidden from an earlier bind.
        holder.rlSelectNum.setVisibility(View.VISIBLE);
        // The first pick fixes the allowed kind: rows of that kind keep the badge with no overlay,
        // rows of the other kind are covered by view and lose the badge, so they cannot be picked.
        if (selectList.size() > 0) {
            if (selectList.get(0).isVideo) {
                if (mediaItem.isVideo) {
                    holder.view.setVisibility(View.GONE);
                    holder.rlSelectNum.setVisibility(View.VISIBLE);
                } else {
                    holder.view.setVisibility(View.VISIBLE);
                    holder.rlSelectNum.setVisibility(View.GONE);
                }
            } else {
                if (mediaItem.isVideo) {
                    holder.view.setVisibility(View.VISIBLE);
                    holder.rlSelectNum.setVisibility(View.GONE);
                } else {
                    holder.view.setVisibility(View.GONE);
                    holder.rlSelectNum.setVisibility(View.VISIBLE);
                }
            }
        } else {
            // With nothing picked every row is selectable; the badge stays visible from the reset
            // above.
            holder.view.setVisibility(View.GONE);
        }

        if (mediaItem.isVideo) {
            // Video thumbnails decode as RGB_565, two bytes per pixel instead of four, and show
            // their duration text.
            Glide.with(mContext).load(mediaItem.path).apply(new RequestOptions()
                    .format(DecodeFormat.PREFER_RGB_565)).into(holder.image);

            holder.tvTime.setVisibility(View.VISIBLE);
            holder.tvTime.setText(mediaItem.formatDuration);
        } else {
            Glide.with(mContext).load(mediaItem.path).into(holder.image);

            holder.tvTime.setVisibility(View.GONE);
        }
        // The badge's selected state mirrors isSelected and is what both click handlers test to
        // tell a pick from an unpick.
        holder.tvSelectNum.setSelected(mediaItem.isSelected);
        if (mediaItem.isSelected) {
            // Example: with selectList holding A, B, C, row B shows 2 and gets selectNum 2;
            // unpicked rows show nothing and get 0.
            holder.tvSelectNum.setText(selectList.indexOf(mediaItem) + 1 + "");
            mediaItem.selectNum = selectList.indexOf(mediaItem) + 1;
        } else {
            holder.tvSelectNum.setText("");
            mediaItem.selectNum = 0;
        }

        // Final copy for the listeners; they read the badge state at tap time.
        final ViewHolder holder1 = holder;
        holder.rlSelectNum.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Unpicking needs no limit check. Picking is refused when the count already equals
                // the cap for the item's kind, for example a second video under fromType 0 or 2.
                if (holder1.tvSelectNum.isSelected()) {
                    mediaItem.isSelected = false;
                    selectList.remove(mediaItem);
                } else {
                    if (mediaItem.isVideo) {
                        if (fromType == 0 || fromType == 2) {
                            if (selectList.size() == 1) {
                                ToastUtils.showShort("最多选择1个视频");
                                return;
                            }
                        } else {
                            if (selectList.size() == evaluateMax) {
                                return;
                            }
                        }
                    } else {
                        if (fromType == 0) {
                            if (selectList.size() == 9) {
                                ToastUtils.showShort("最多选择9张图片");
                                return;
                            }
                        } else if (selectList.size() == evaluateMax) {
                            ToastUtils.showShort(mContext.getString(R.string.str_select_max_image_num, evaluateMax));
                            return;
                        }
                    }
                    mediaItem.isSelected = true;
                    selectList.add(mediaItem);
                }

                // One of the fragments must be set through setAlbumFragment before any tap.
                // Redrawing every row renumbers the badges, so removing pick 2 turns pick 3 into 2.
                if (albumFragment != null) {
                    albumFragment.changeNextState();
                } else {
                    choiceFragment.changeNextState();
                }
                notifyDataSetChanged();
            }
        });
        holder.rlItem.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // Opening the preview of an unpicked item runs the same cap checks as picking, so
                // at the cap it cannot be previewed either; picked items skip these checks.
                if (!holder1.tvSelectNum.isSelected()) {
                    if (mediaItem.isVideo) {
                        if (fromType == 0 || fromType == 2) {
                            if (selectList.size() == 1) {
                                ToastUtils.showShort("最多选择1个视频");
                                return;
                            }
                        } else {
                            if (selectList.size() == evaluateMax) {
                                return;
                            }
                        }
                    } else {
                        if (fromType == 0) {
                            if (selectList.size() == 9) {
                                ToastUtils.showShort("最多选择9张图片");
                                return;
                            }
                        } else if (selectList.size() == evaluateMax) {
                            ToastUtils.showShort(mContext.getString(R.string.str_select_max_image_num, evaluateMax));
                            return;
                        }
                    }
                }

                int index = position;
                final List<MediaItem> scanList = new ArrayList<>();
                // With a pick, the preview holds only the picked kind and the index is remapped
                // into it. Example: rows V0, P1, P2 with a picture picked and P2 tapped give
                // picList P1, P2 and index 1. With no pick, the full list and the row position are
                // used.
                if (selectList.size() > 0) {
                    videoList.clear();
                    picList.clear();
                    for (int i = 0; i < mediaItemList.size(); i++) {
                        MediaItem item = mediaItemList.get(i);
                        if (item.isVideo) {
                            videoList.add(item);
                        } else {
                            picList.add(item);
                        }
                    }

                    if (selectList.get(0).isVideo) {
                        scanList.addAll(videoList);
                    } else {
                        scanList.addAll(picList);
                    }
                    index = scanList.indexOf(mediaItem);
                } else {
                    scanList.addAll(mediaItemList);
                }

                // 若已有选择，只预览与已选同类型的媒体
                if (selectList.size() > 0) {
                    // A tapped item of the other kind got index -1 from the lookup above;
                    // returning here keeps that from being posted.
                    if (selectList.get(0).isVideo) {
                        if (!mediaItem.isVideo) {
                            return;
                        }
                    } else {
                        if (mediaItem.isVideo) {
                            return;
                        }
                    }
                }

                // scanList and the index reach ScanPicActivity as a sticky EventBus event, not as
                // intent extras, so they wait for the screen however late it registers.
                Intent intent = new Intent(mContext, ScanPicActivity.class);
                mContext.startActivity(intent);

                IntentListScanEvent intentListScanEvent = new IntentListScanEvent();
                intentListScanEvent.index = index;
                intentListScanEvent.scanList = scanList;
                EventBus.getDefault().postSticky(intentListScanEvent);
            }
        });

        return convertView;
    }

    public void setNewAdd(boolean newAdd) {
        isNewAdd = newAdd;
    }

    public void setEvaluateMax(int evaluateMax) {
        this.evaluateMax = evaluateMax;
    }

    /**
     * Overloaded on the parameter type; the badge handler calls changeNextState on whichever
     * fragment was set.
     */
    public void setAlbumFragment(PhotoAlbumFragment albumFragment) {
        this.albumFragment = albumFragment;
    }

    public void setAlbumFragment(MultipleChoiceImageFragment choiceFragment) {
        this.choiceFragment = choiceFragment;
    }

    /**
     * ButterKnife.bind fills these fields from the row and throws if any id is missing, so the row
     * layout must contain all six views.
     */
    class ViewHolder {
        @BindView(com.hjq.window.R.id.image)
        ImageView image;
        @BindView(R.id.view)
        View view;
        @BindView(R.id.tv_select_num)
        TextView tvSelectNum;
        @BindView(R.id.tv_time)
        TextView tvTime;
        @BindView(R.id.rl_select_num)
        RelativeLayout rlSelectNum;
        @BindView(R.id.rl_item)
        RelativeLayout rlItem;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }

    /**
     * Copies the items and redraws every row; selectList is not touched.
     */
    public void setData(List<MediaItem> data) {
        this.mediaItemList.clear();
        this.mediaItemList.addAll(data);
        notifyDataSetChanged();
    }

    public void setSelectList(List<MediaItem> selectList) {
        this.selectList = selectList;
    }

    /**
     * Returns the live list, not a copy, so callers see and can change the picks directly.
     */
    public List<MediaItem> getSelectList() {
        return selectList;
    }

    public void setFromType(int fromType) {
        this.fromType = fromType;
    }

    public int getFromType() {
        return fromType;
    }
}
