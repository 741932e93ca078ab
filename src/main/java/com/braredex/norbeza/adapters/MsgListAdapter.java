package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.model.MyMessageListResult;

import java.util.ArrayList;
import java.util.List;

public class MsgListAdapter extends BaseAdapter {
    /**
     * Public and filled by callers, who must call notifyDataSetChanged() after changing it.
     */
    public List<MyMessageListResult.DataEntity> mList = new ArrayList<>();
    public LayoutInflater mInflater;
    public Activity mActivity;
    /**
     * 消息图标, 按消息类型 (从 1 开始) 取
     * */
    public int[] icons = new int[]{
            R.drawable.icon_message_xiaoju,
            R.drawable.icon_message_favourable,
            R.drawable.icon_message_order,
            R.drawable.icon_message_rental_house,
            R.drawable.icon_message_findroommat,
            R.drawable.guess_youlike_icon};
    public MsgListAdapter(Activity mActivity) {
        this.mActivity = mActivity;
        mInflater = LayoutInflater.from(mActivity);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public MyMessageListResult.DataEntity getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i) {
        // Every row has id 0, so ids cannot tell rows apart.
        return 0;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup) {
        ViewHolder holder;
        if(view == null){
            view = mInflater.inflate(R.layout.msg_list_item,null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }else{
            holder = (ViewHolder) view.getTag();
        }
        MyMessageListResult.DataEntity bean = getItem(i);
        // Any exception in this block stops binding at that point, and views not yet set keep what
        // the recycled row showed.
        try{
            holder.title.setText(bean.title);
            holder.des.setText(bean.content);
            // type starts at 1, so type 1 maps to icons[0]. Only types 1 to 6 have an icon.
            holder.icon.setImageResource(icons[bean.type-1]);
            if(bean.unReadNum > 0){
                // The badge shows only for a positive unread count and is hidden otherwise, so a
                // recycled row never shows an old count.
                holder.tishi.setText(""+bean.unReadNum);
                holder.tishi.setVisibility(View.VISIBLE);
            }else{
                holder.tishi.setVisibility(View.GONE);
            }
        }catch(Exception e){

        }

        return view;
    }

    class ViewHolder {
        @BindView(R.id.icon)
        ImageView icon;
        @BindView(R.id.title)
        TextView title;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.tishi)
        TextView tishi;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
