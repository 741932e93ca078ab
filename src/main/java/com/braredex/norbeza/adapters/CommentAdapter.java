/*
 * Supplies comment rows to an AdapterView. mList holds Comment objects, getCount and getItem read
 * from it, and getView fills one row per position, recycling rows through a ViewHolder kept as the
 * view's tag.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.net.Uri;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.RatingBar;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.Comment;

import java.util.ArrayList;
import java.util.List;

public class CommentAdapter extends BaseAdapter {
    public LayoutInflater mInflater;
    public Activity mActivity;
    /**
     * Callers fill this raw list directly, and getView casts each entry to Comment, so any other
     * type stored here throws ClassCastException.
     */
    public List mList = new ArrayList();
    public boolean isEnd = false;

    public CommentAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        mInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public Object getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row reports id 0, so ids cannot tell rows apart.
        return 0;
    }

    /**
     * Caches the row's child lookups so findViewById runs once per inflated row instead of on
     * every bind.
     */
    public class ViewHolder {
        public final SimpleDraweeView icon;
        public final TextView name;
        public final TextView time;
        public final TextView content;
        public final RatingBar ratingBar2;
        public final View root;

        public ViewHolder(View v) {
            icon = (SimpleDraweeView) v.findViewById(R.id.icon);
            name = (TextView) v.findViewById(R.id.name);
            ratingBar2 = (RatingBar) v.findViewById(R.id.ratingBar2);
            time = (TextView) v.findViewById(R.id.time);
            content = (TextView) v.findViewById(R.id.content);
            root = v;
        }

    }

    @Override
    public View getView(int i, View contentView, ViewGroup viewGroup) {
        ViewHolder holder;
        // A null contentView means there is no recycled row, so a row is inflated and given a new
        // holder; otherwise the holder saved in its tag is reused.
        if (contentView == null) {
            contentView = mInflater.inflate(R.layout.comment_list_item, null);
            holder = new ViewHolder(contentView);
            contentView.setTag(holder);
        } else {
            holder = (ViewHolder) contentView.getTag();
        }

        Comment mItem = (Comment) getItem(i);
        holder.name.setText(mItem.username);
        holder.time.setText(mItem.inserttime);

        holder.ratingBar2.setRating(Float.valueOf(mItem.star));
        holder.content.setText(mItem.comments);

        // skip empty urls and the literal text "null"
        if (!TextUtils.isEmpty(mItem.profileimgurl) && !mItem.profileimgurl.equals("null")) {
            holder.icon.setImageURI(Uri.parse(mItem.profileimgurl));
        }

        return contentView;
    }
}
