/*
 * Pages through hot cities, reusing item views through a ViewHolder kept in the view's tag. Each
 * page loads the city logo through ImageLoader and shows the Chinese or English city name.
 * Clicking a page saves that city's ids and both names with SPUtils, then opens HouseListActivity.
 * The intent itself carries only a TYPEID of "3", so the chosen city reaches the next screen
 * through those saved values.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.support.v7.widget.CardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.activitys.HouseListActivity;
import com.braredex.norbeza.model.RentPageResult;
import com.braredex.norbeza.utils.ImageUrlUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;

import java.util.ArrayList;
import java.util.List;

public class HomeHotCityPageAdapter extends RecyclingPagerAdapter {
    /**
     * Starts empty so getCount returns 0 for a null or empty list. A non-empty list is held by
     * reference, not copied.
     */
    private List<RentPageResult.DataBean.ListBean> mList = new ArrayList<>();
    private Activity mActivity;

    public HomeHotCityPageAdapter(Activity activity,List<RentPageResult.DataBean.ListBean> list) {
        this.mActivity = activity;
        if (list != null && list.size() > 0) {
            this.mList = list;
        }
    }

    @Override
    public View getView(int position, View convertView, ViewGroup container) {
        ViewHolder holder;
        if (convertView == null) {
            convertView = LayoutInflater.from(mActivity).inflate(R.layout.item_home_hotcity_item, container, false);
            holder = new ViewHolder(convertView);
            convertView.setTag(holder);
        } else {
            holder = (ViewHolder) convertView.getTag();
        }
        final RentPageResult.DataBean.ListBean mData = mList.get(position);
        // The logo field and the argument 5 go to ImageUrlUtils to build the URL, and ImageLoader
        // fetches it asynchronously into the recycled ImageView.
        ImageLoader.getInstance().displayImage(ImageUrlUtils.getInstance().getPicUrlString(mData.logo, 5),
                holder.ivHotCity, ImageloaderUtil.options_update_house_image);
        // MyConstants.isZh is read at bind time, so a page already on screen keeps its language
        // until it is bound again.
        holder.tvHotCityName.setText(MyConstants.isZh?mData.chinesecity:mData.englishcity);
        holder.tvHotCityName.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        holder.llHotCity.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // All four values are written before the activity starts. Both names are stored
                // whatever the current language is.
                SPUtils.getInstance().put("cid",mData.country_id);
                SPUtils.getInstance().put("rid",mData.rid);
                SPUtils.getInstance().put("CityName",mData.chinesecity);
                SPUtils.getInstance().put("CityName_en",mData.englishcity);
                Intent mIntent = new Intent(mActivity, HouseListActivity.class);
                mIntent.putExtra("TYPEID","3");
                mActivity.startActivity(mIntent);
            }
        });
        return convertView;
    }

    @Override
    public int getCount() {
        return mList.size();
    }

    public boolean isInfiniteLoop() {
        return false;
    }

    /**
     * Returns POSITION_NONE for any argument.
     */
    public int getItemPosition(RentPageResult.DataBean.ListBean object) {
        return POSITION_NONE;
    }

    /**
     * Maps an index to itself.
     */
    public int getPosition(int index) {
        return index;
    }

    /**
     * The generated binding class fills these fields directly, so they must stay non-private.
     */
    class ViewHolder{
        @BindView(R.id.iv_hot_city)
        ImageView ivHotCity;
        @BindView(R.id.tv_hot_city_name)
        TextView tvHotCityName;
        @BindView(R.id.card_hotcity)
        CardView cardHotcity;
        @BindView(R.id.ll_hot_city)
        LinearLayout llHotCity;

        ViewHolder(View view) {
            // Throws if the item layout lacks any of the four ids.
            ButterKnife.bind(this, view);
        }
    }
}
