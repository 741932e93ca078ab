/*
 * Shows a list of coupons, with each DaiJinQuan.DataEntity in mList becoming one row. A row's look
 * depends on whether the coupon is still usable, on its coupontype, and on whether it is the
 * selected row. getView reuses recycled rows through a ButterKnife-bound ViewHolder. It parses
 * expiredate with the adapter's single date format and compares the result with the clock time
 * captured when the adapter was built. Callers fill the public mList and set selectPosition;
 * neither change shows until rows are drawn again.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.model.bean.DaiJinQuan;
import com.braredex.norbeza.utils.StringUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.LinkedList;
import java.util.List;

public class DaiJinQuanAdapter extends BaseAdapter
{
    public LayoutInflater mInflater;
    public Context mContext;
    public List<DaiJinQuan.DataEntity> mList = new LinkedList<DaiJinQuan.DataEntity>();
    public Resources mResources;
    public int selectPosition=-1; //正常状态没有选中
    private final SimpleDateFormat format;
    /**
     * Read once in the constructor, so a coupon that expires while the adapter is alive still
     * counts as active.
     */
    private final long currentTime;

    public DaiJinQuanAdapter(Context context)
    {
        this.mContext = context;
        mInflater = LayoutInflater.from(context);
        mResources = context.getResources();
        format=new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        currentTime=System.currentTimeMillis();
    }


    @Override
    public int getCount()
    {
        return mList.size();
    }

    @Override
    public DaiJinQuan.DataEntity getItem(int i)
    {
        return mList.get(i);
    }

    @Override
    public long getItemId(int i)
    {
        return i;
    }

    @Override
    public View getView(int i, View view, ViewGroup viewGroup)
    {
        ViewHolder holder;
        if (view == null)
        {
            view = mInflater.inflate(R.layout.djq_list_item, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        }
        else
        {
            holder = (ViewHolder) view.getTag();

        }
        DaiJinQuan.DataEntity mdata=getItem(i);

        //显示数据
        holder.title.setText(mdata.title);
        // The name is cleared rather than skipped, because a recycled row would otherwise keep the
        // previous coupon's name.
        if(!StringUtils.isKong(mdata.name))
        holder.name.setText(mdata.name);
        else
        holder.name.setText("");
        // Stays 0 if expiredate does not match yyyy-MM-dd HH:mm:ss. Since 0 is never later than
        // currentTime, an unparsable date shows the coupon as expired.
        long date=0;
        try {
            date=format.parse(mdata.expiredate).getTime();
        } catch (ParseException e)
        {
            e.printStackTrace();
        }
        // Keeps only the text before the first space, which is the yyyy-MM-dd part, then adds a
        // full-width space and the overdue string.
        holder.time.setText(mdata.expiredate.split(" ")[0]+"　"+mResources.getString(R.string.overdue));
        holder.price.setText(mdata.price);

        if(date>currentTime&&mdata.status.equals("0"))//过期时间大于当前时间 && 未使用
        {
            if(mdata.coupontype.equals("4"))//机票代金券
            {
                holder.djqLayout.setBackgroundResource(R.drawable.djq_blue_selector);
                holder.tagBg.setBackgroundResource(R.drawable.djq_blue_bg);
                holder.tagBgSign.setBackgroundResource(R.drawable.djq_blue_pic);
                // The use icon appears only on the row whose index equals selectPosition. Every
                // branch sets the icon's visibility, so a recycled row never keeps a stale icon.
                if(selectPosition==i)
                {
                    holder.useSign.setVisibility(View.VISIBLE);
                    holder.useSign.setBackgroundResource(R.drawable.use_jipiao_coupon_icon);
                }
                else
                    holder.useSign.setVisibility(View.GONE);
            }
            else if(mdata.coupontype.equals("9"))
            {
                holder.djqLayout.setBackgroundResource(R.drawable.djq_yellow_selector);
                holder.tagBg.setBackgroundResource(R.drawable.djq_yellow_bg);
                holder.tagBgSign.setBackgroundResource(R.drawable.djq_yellow_pic);
                if(selectPosition==i)
                {
                    holder.useSign.setVisibility(View.VISIBLE);
                    holder.useSign.setBackgroundResource(R.drawable.use_jipiao_common_icon);
                }
                else
                    holder.useSign.setVisibility(View.GONE);
            }
            else//其他
            {
                holder.djqLayout.setBackgroundResource(R.drawable.djq_red_selector);
                holder.tagBg.setBackgroundResource(R.drawable.djq_red_bg);
                holder.tagBgSign.setBackgroundResource(R.drawable.djq_red_pic);
                if(selectPosition==i)
                {
                    holder.useSign.setVisibility(View.VISIBLE);
                    holder.useSign.setBackgroundResource(R.drawable.use_house_coupon_icon);
                }
                else
                    holder.useSign.setVisibility(View.GONE);
            }


        }
        else
        {
            // Expired or used coupons all share the over drawables and never show the use icon,
            // even when selected.
            holder.djqLayout.setBackgroundResource(R.drawable.djq_over_selector);
            holder.tagBg.setBackgroundResource(R.drawable.djq_over_bg);
            holder.tagBgSign.setBackgroundResource(R.drawable.djq_over_pic);
            holder.useSign.setVisibility(View.GONE);
        }

        return view;
    }

    /**
     * All ten fields are filled from djq_list_item by the ViewBinder; priceSign and des are bound
     * but getView writes nothing to them.
     */
    static class ViewHolder
    {
        @Bind(R.id.tagBg)
        ImageView tagBg;
        @Bind(R.id.use_sign)
        ImageView useSign;
        @Bind(R.id.tagBgSign)
        ImageView tagBgSign;
        @Bind(R.id.priceSign)
        TextView priceSign;
        @Bind(R.id.price)
        TextView price;
        @Bind(R.id.title)
        TextView title;
        @Bind(R.id.name)
        TextView name;
        @Bind(R.id.time)
        TextView time;
        @Bind(R.id.des)
        TextView des;
        @Bind(R.id.djqLayout)
        LinearLayout djqLayout;

        ViewHolder(View view)
        {
            ButterKnife.bind(this, view);
        }
    }
}
