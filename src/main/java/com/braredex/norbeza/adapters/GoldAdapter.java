/*
 * Lists gold transactions from mList, one GoldBean.DataAllEntity.DataEntity per row, each showing
 * its description, time and amount. Rows are recycled through a ButterKnife-bound ViewHolder kept
 * in the view's tag. Because of that, getView writes every text and colour on each call.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.GoldBean;
import com.braredex.norbeza.utils.StringUtils;

import java.util.LinkedList;
import java.util.List;

public class GoldAdapter extends BaseAdapter {
    public Context mContext;
    public LayoutInflater mInflater;
    public List<GoldBean.DataAllEntity.DataEntity> mList = new LinkedList<GoldBean.DataAllEntity.DataEntity>();
    public GoldAdapter(Context context)
    {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    @Override
    public GoldBean.DataAllEntity.DataEntity getItem(int i) {
        return mList.get(i);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.gold_list_item, parent, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) convertView.getTag();
        }
        GoldBean.DataAllEntity.DataEntity mdate=getItem(position);
        // If isKong is true for trans_type_name, the row shows the literal NULL. Otherwise
        // order_id, when present, is appended in brackets.
        if(StringUtils.isKong(mdate.trans_type_name))
            holder.mTvGoldAddPoint.setText("NULL");
        else if (!StringUtils.isKong(mdate.order_id))
        {
            // Every colon is followed by a line break. For example, name "Refund:Order" with
            // order_id "12" becomes "Refund:" and "Order(12)" on two lines.
            String s =(mdate.trans_type_name+"("+mdate.order_id+")").replace(":", ":\n");
            holder.mTvGoldAddPoint.setText(s);
        }
        else
            holder.mTvGoldAddPoint.setText(mdate.trans_type_name);

        // Time and amount use the same rule: the literal NULL replaces any value for which isKong
        // is true.
        if(StringUtils.isKong(mdate.create_time))
            holder.mTvGoldAddTime.setText("NULL");
        else
            holder.mTvGoldAddTime.setText(mdate.create_time);

        if(StringUtils.isKong(mdate.number))
            holder.mTvGoldAddNum.setText("NULL");
        else
            holder.mTvGoldAddNum.setText(mdate.number);


        // Amounts below zero, as read by StringUtils.toInt, take the first colour; all others take
        // the second.
        if(StringUtils.toInt(mdate.number, 0)<0)
            holder.mTvGoldAddNum.setTextColor(Color.rgb(121,204,205));
        else
            holder.mTvGoldAddNum.setTextColor(Color.rgb(255,90,95));

        return convertView;
    }

    static class ViewHolder
    {
        @Bind(R.id.tv_gold_add_point)
        TextView mTvGoldAddPoint;
        @Bind(R.id.tv_gold_add_time)
        TextView mTvGoldAddTime;
        @Bind(R.id.tv_gold_add_num)
        TextView mTvGoldAddNum;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
