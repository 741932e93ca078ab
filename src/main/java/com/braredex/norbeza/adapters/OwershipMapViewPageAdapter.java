/*
 * Fills map pages for a pager with house cards taken from one of two lists: houses of a country's
 * cities (mList) or houses of a city (mList2). Callers fill the public lists directly. getCount
 * and getView both use mList when it has items and fall back to mList2 otherwise, so only one list
 * is shown at a time and a position always indexes the list that gave the count. Each page is
 * inflated once; after that its holder is reused, and every view's text, visibility and click
 * target is set again on each bind.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.OwershipMapCountryInforResult;
import com.braredex.norbeza.model.bean.HouseLable;
import com.braredex.norbeza.utils.ImageUrlUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

/**
 * 国家图/城市图adapter
 */
public class OwershipMapViewPageAdapter extends RecyclingPagerAdapter {

    public Activity mActivity;
    public boolean isInfiniteLoop;
    public String sign;
    /**
     * Country-mode houses; when non-empty, this list takes precedence over mList2 in both getCount
     * and getView.
     */
    public List<OwershipMapCountryInforResult.DataBean.CountryListBean.CitiesBean.HousesBean> mList = new ArrayList<>();
    public List<OwershipMapCountryInforResult.DataBean.CityListBean.HousesBeanX> mList2 = new ArrayList<>();
    public LayoutInflater mInflater;
    public Resources mResource;

    public OwershipMapViewPageAdapter(Activity activity) {
        mActivity = activity;
        mInflater = LayoutInflater.from(activity);
        mResource = mActivity.getResources();
        isInfiniteLoop = false;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        // A recycled page already carries its ViewHolder in its tag, so inflation and view lookup
        // happen only for new pages.
        if (view == null) {
            view = mInflater.inflate(R.layout.item_owership_map, null);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }
        // This is the same test getCount uses, so the position handed in here lies within mList.
        if (mList.size() != 0) {
            final OwershipMapCountryInforResult.DataBean.CountryListBean.CitiesBean.HousesBean bean = mList.get(position);
            //加载图片
            ImageLoader.getInstance().displayImage(ImageUrlUtils.getInstance().getPicUrlString(bean.thumburl, 5), holder.bg, ImageloaderUtil.options_normal_yuanjiao);
            holder.tvTitle.setText(bean.title);
            //简介
            if (!StringUtils.isKong(bean.desc_string)){
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(bean.desc_string);
            }else {
                holder.tvContent.setVisibility(View.GONE);
            }
            // PriceUtils does the price formatting and display; it receives the raw price string
            // and the activity.
            PriceUtils.setPriceText(holder.tvPrice, bean.price_rmb_string, mActivity);
            //推荐语
            if (bean.tags!=null&&bean.tags.size()>0){
                holder.tagFlowLayout.setVisibility(View.VISIBLE);
                List<HouseLable> houseLables = new ArrayList<>();
                for(OwershipMapCountryInforResult.DataBean.CountryListBean.CitiesBean.HousesBean.HousetagBean tags : bean.tags){
                    HouseLable lable = new HouseLable();
                    lable.tagname =tags.name_lang;
                    lable.color = tags.color;
                    houseLables.add(lable);
                    ZZApplication.getInstance().setLabel(holder.tagFlowLayout, houseLables, mActivity.getLayoutInflater());
                }
            }else {
                holder.tagFlowLayout.setVisibility(View.GONE);
            }
            //显示年化收益
            if (!StringUtils.isKong(bean.roi)&&!"0".equals(bean.roi)){
                holder.zhangfuLayout.setVisibility(View.VISIBLE);
                holder.zhangfuTxt.setText(mActivity.getString(R.string.zhangfutxt));
                holder.zhangfuBili.setText(bean.roi + "%");
            }else {
                holder.zhangfuLayout.setVisibility(View.GONE);
            }
            // The listener is replaced on every bind so that a reused page opens the detail of the
            // house it now shows, using that house's typeid and id.
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpDetatilUtil.toHouseDetail(mActivity, bean.typeid, bean.id,"");
                }
            });
        } else if (mList2.size()!=0){
            final OwershipMapCountryInforResult.DataBean.CityListBean.HousesBeanX bean = mList2.get(position);
            //加载图片
            ImageLoader.getInstance().displayImage(ImageUrlUtils.getInstance().getPicUrlString(bean.thumburl, 5), holder.bg, ImageloaderUtil.options_normal_yuanjiao);
            holder.tvTitle.setText(bean.title);
            //简介
            if (!StringUtils.isKong(bean.desc_string)){
                holder.tvContent.setVisibility(View.VISIBLE);
                holder.tvContent.setText(bean.desc_string);
            }else {
                holder.tvContent.setVisibility(View.GONE);
            }
            PriceUtils.setPriceText(holder.tvPrice, bean.price_rmb_string, mActivity);
            //推荐语
            if (bean.tags!=null&&bean.tags.size()>0){
                holder.tagFlowLayout.setVisibility(View.VISIBLE);
                List<HouseLable> houseLables = new ArrayList<>();
                for(OwershipMapCountryInforResult.DataBean.CityListBean.HousesBeanX.HousetagBeanX tags : bean.tags){
                    HouseLable lable = new HouseLable();
                    lable.tagname =tags.name_lang;
                    lable.color = tags.color;
                    houseLables.add(lable);
                    ZZApplication.getInstance().setLabel(holder.tagFlowLayout, houseLables, mActivity.getLayoutInflater());
                }
            }else {
                holder.tagFlowLayout.setVisibility(View.GONE);
            }
            //显示年化收益
            if (!StringUtils.isKong(bean.roi)&&!"0".equals(bean.roi)){
                holder.zhangfuLayout.setVisibility(View.VISIBLE);
                holder.zhangfuTxt.setText(mActivity.getString(R.string.zhangfutxt));
                holder.zhangfuBili.setText(bean.roi + "%");
            }else {
                holder.zhangfuLayout.setVisibility(View.GONE);
            }
            holder.item.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    JumpDetatilUtil.toHouseDetail(mActivity, bean.typeid, bean.id,"");
                }
            });
        }
        return view;
    }

    @Override
    public int getCount() {
        // With both lists empty there are 0 pages; otherwise the count comes from whichever list
        // getView will read.
        if (mList.size() != 0) {
            return mList.size();
        } else if (mList2.size()!=0){
            return mList2.size();
        } else {
            return 0;
        }
    }

    /**
     * Holds the views of one page; ButterKnife fills the annotated fields from the inflated item
     * layout in the constructor.
     */
    class ViewHolder {
        @BindView(R.id.bg)
        ImageView bg;
        @BindView(R.id.tv_title)
        TextView tvTitle;
        @BindView(R.id.tv_price)
        TextView tvPrice;
        @BindView(R.id.tagFlowLayout)
        TagFlowLayout tagFlowLayout;
        @BindView(R.id.tv_content)
        TextView tvContent;
        @BindView(R.id.zhangfuTxt)
        TextView zhangfuTxt;
        @BindView(R.id.zhangfuBili)
        TextView zhangfuBili;
        @BindView(R.id.zhangfuLayout)
        LinearLayout zhangfuLayout;
        @BindView(R.id.item)
        LinearLayout item;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
