/*
 * Binds a list of comments to reusable row views and handles two per-row interactions: expanding
 * the comment text and liking it. getView reuses rows through a tagged ViewHolder, then fills the
 * holder from the ListEntity at that position. Liking updates the item in mList in place and
 * reports its comment_id to the registered OnClickLikeListener. The caller owns the ordering and
 * contents of mList.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.NewCommentResult;
import com.braredex.norbeza.utils.ToastFactory;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.ArrayList;
import java.util.List;

/**
 * 评论显示列表适配器
 */
public class NewCommentAdapter extends BaseAdapter {

    /**
     * Receives the comment_id of a comment the user has just liked, so the caller can send the
     * like elsewhere.
     */
    public interface OnClickLikeListener {
        void setOnClickLikeListener(String commentid);
    }

    public OnClickLikeListener mOnClickLikeListener;

    public void setOnClickLikeListener(OnClickLikeListener onClickLikeListener) {
        this.mOnClickLikeListener = onClickLikeListener;
    }

    /**
     * Backing data for getCount and getItem. It is public and mutable, so callers add or replace
     * entries directly and must notify the adapter themselves.
     */
    public List<NewCommentResult.DataEntity.ListEntity> mList = new ArrayList<NewCommentResult.DataEntity.ListEntity>();
    public Activity mActivity;

    public ZZApplication mApplication;
    public LayoutInflater mInflater;

    public boolean isEnd = false;

    public NewCommentAdapter(Activity activity, ZZApplication application) {
        this.mActivity = activity;
        this.mApplication = application;
        mInflater = LayoutInflater.from(activity);
    }

    @Override
    public int getCount() {
        return this.mList.size();
    }

    @Override
    public Object getItem(int position) {
        return this.mList.get(position);
    }

    @Override
    public long getItemId(int position) {
        return 0;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        // A new row is inflated and gets a holder only when no recycled view is offered. Otherwise
        // the holder stored as the tag is reused, so the tag must always be a ViewHolder.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.newcomment_list_item, null);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final NewCommentResult.DataEntity.ListEntity mItem = (NewCommentResult.DataEntity.ListEntity) getItem(position);
        holder.jubao.setVisibility(View.GONE);
        holder.icon.setImageURI(mItem.profile_img_url);
        holder.name.setText(mItem.username);
        // Only the part of insert_time before the first space is shown, so "A B" displays "A". A
        // value with no space is shown whole, and a null insert_time throws here.
        String[] times = mItem.insert_time.split(" ");
        holder.time.setText(times[0]);
        if ("1".equals(mItem.has_up)) {
            holder.likeIcon.setImageResource(R.drawable.icon_zanned);
        } else {
            holder.likeIcon.setImageResource(R.drawable.icon_zan);
        }

        holder.likeNum.setText(mItem.up_count);
        holder.content.setText(mItem.comments);

        final ViewHolder finalHolder = holder;
        // A fresh listener is attached on every bind, so the expanded state resets whenever the
        // row is rebound. The first click clears ellipsizing and allows up to 10 lines; the next
        // click restores end ellipsis at 3 lines.
        holder.content.setOnClickListener(new View.OnClickListener() {
            boolean isExpand = false;
            @Override
            public void onClick(View v) {
                finalHolder.content.setEllipsize(isExpand ? TextUtils.TruncateAt.END : null);
                finalHolder.content.setMaxLines(isExpand ? 3 : 10);
                isExpand = !isExpand;
            }
        });

        // 分割线的显示
        if (position == getCount() - 1) {
            holder.containerLine.setVisibility(View.GONE);
        } else {
            holder.containerLine.setVisibility(View.VISIBLE);
        }

        holder.likeIcon.setTag(mItem);
        // Liking needs a logged-in user. Only has_up "0" starts the like, "1" shows a toast, and
        // any other value does nothing.
        holder.likeIcon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (mApplication.isLogin()) {
                    if ("0".equals(mItem.has_up)) {//如果还没点过赞
                        Animation anim = AnimationUtils.loadAnimation(mActivity, R.anim.zan_anim);//加载点赞动画

                        finalHolder.likeIcon.setVisibility(View.GONE);//将赞的图标设置为不显示
                        finalHolder.ariseAnim.setVisibility(View.VISIBLE);//显示动画的TextView
                        finalHolder.ariseAnim.startAnimation(anim);//开始动画

                        //延时设置赞的图标显示，和动画的TextView不显示
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finalHolder.ariseAnim.setVisibility(View.GONE);//设置文本不显示
                                finalHolder.likeIcon.setImageResource(R.drawable.icon_zanned);//将图片变为“已赞”的图标
                                finalHolder.likeIcon.setVisibility(View.VISIBLE);//显示
                            }
                        }, 500);//500ms

                        // up_count must parse as an integer. For example, "4" is displayed and
                        // stored as "5", and has_up becomes "1", so a rebind or a second click
                        // sees the item as already liked.
                        finalHolder.likeNum.setText(String.valueOf(Integer.parseInt(mItem.up_count) + 1));//将赞加1
                        mItem.has_up = "1";//设置当前是已赞状态
                        mItem.up_count = String.valueOf(Integer.parseInt(mItem.up_count) + 1);

                        // 回调点赞
                        mOnClickLikeListener.setOnClickLikeListener(mItem.comment_id);
                    } else if ("1".equals(mItem.has_up)) {//如果之前点过赞
                        ToastFactory.showToast(mActivity, mActivity.getString(R.string.point_liked));//则弹出已赞的提示
                    }
                } else {
                    ToastFactory.showToast(mActivity, mActivity.getString(R.string.please_login));//提醒先登陆
                }
            }
        });

        return convertView;

    }

    public class ViewHolder {
        @Bind(R.id.icon) MySimpleDraweeView icon;
        @Bind(R.id.name) TextView name;
        @Bind(R.id.time) TextView time;
        @Bind(R.id.jubao) TextView jubao;
        @Bind(R.id.like_icon) ImageView likeIcon;
        @Bind(R.id.arise_anim) TextView ariseAnim;
        @Bind(R.id.like_num) TextView likeNum;
        @Bind(R.id.content) TextView content;
        @Bind(R.id.container_line) LinearLayout containerLine;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
