/*
 * Turns a list of rental listings into pager pages, each inflated from one row layout and bound
 * through a ViewHolder kept in the view's tag. getView shows a school name with distance, or a
 * city name with a title, and then sets the price, a struck-through original price, video and VR
 * icons, the summary line and, only when type is "1", tag chips and a room-status badge. It then
 * attaches a click listener that logs a statistics event and opens the listing's detail screen.
 * The list and its size are fixed at construction. The infinite-loop flag only changes what
 * getCount reports.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ObjectUtils;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.RentPageResult;
import com.braredex.norbeza.model.bean.HouseLable;
import com.braredex.norbeza.utils.ImageUrlUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.utils.StringUtils;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class RentHousePageAdapter extends RecyclingPagerAdapter {
    /**
     * Starts as an empty list and is replaced only by a non-empty list from the caller, which is
     * then held by reference, not copied.
     */
    private List<RentPageResult.DataBean.ListBean> mBeans = new LinkedList<>();
    private Activity mActivity;
    private boolean isInfiniteLoop;
    private String type;
    /**
     * Read once in the constructor; getPosition uses this value, while getCount reads the list
     * each time it is called.
     */
    private int size;

    public RentHousePageAdapter(Activity activity, String type, List<RentPageResult.DataBean.ListBean> beans) {
        this.mActivity = activity;
        if (!ObjectUtils.isEmpty(beans)) {
            this.mBeans = beans;
        }
        this.type = type;
        size = this.mBeans.size();
        isInfiniteLoop = false;
    }

    @Override
    public View getView(int position, View view, ViewGroup container) {
        ViewHolder holder;
        // A new view is inflated only when none is offered for reuse; its holder rides in the tag
        // so later calls skip the id lookups.
        if (view == null) {
            view = LayoutInflater.from(mActivity).inflate(R.layout.item_home_rent_buy_house_item, container, false);
            holder = new ViewHolder(view);
            view.setTag(holder);
        } else {
            holder = (ViewHolder) view.getTag();
        }

        // Declared final so the click listener below can capture this listing.
        final RentPageResult.DataBean.ListBean mData = mBeans.get(position);

        // Recycled views keep their old visibility, so these two are hidden first and each branch
        // below shows them again only when it has text for them.
        holder.des.setVisibility(View.GONE);
        holder.line0.setVisibility(View.GONE);
        // A listing with a school id shows the school name in the app language, and a distance
        // line only when a distance is present; otherwise it shows the city name with the listing
        // title.
        if (!StringUtils.isKong(mData.schoolid)) {
            holder.name.setText(MyConstants.isZh ? mData.chineseschool : mData.englishschool);
            holder.name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            if (!StringUtils.isKong(mData.distance)) {
                holder.des.setText(mActivity.getString(R.string.homepage_str11)
                        + mData.distance + mActivity
                        .getString(R.string.homepage_str12));
                holder.des.setVisibility(View.VISIBLE);
                holder.line0.setVisibility(View.VISIBLE);
            }
        } else {
            holder.name.setText(MyConstants.isZh ? mData.chinesecity : mData.englishcity);
            holder.name.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            holder.des.setText(MyConstants.isZh ? mData.title : mData.title_en);
            holder.des.setVisibility(View.VISIBLE);
            holder.line0.setVisibility(View.VISIBLE);
        }

        PriceUtils.setPriceText(holder.priceTxt, mData.typeid, mData.sign,
                mData.price, 1.5f, mActivity);
        // The original price is hidden when it is empty or exactly "0.00"; a value such as "0" or
        // "0.0" would still be shown. Any exception while setting it also hides the view.
        try {
            if (StringUtils.isKong(mData.origin_price) || mData.origin_price.equals("0.00")) {
                holder.priceDiscountTxt.setVisibility(View.GONE);
            } else {
                holder.priceDiscountTxt.setVisibility(View.VISIBLE);
                // setFlags replaces all of the paint's flags with the strike-through flag alone.
                holder.priceDiscountTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                holder.priceDiscountTxt.setText(mData.sign + mData.origin_price);
            }
        } catch (Exception e) {
            holder.priceDiscountTxt.setVisibility(View.GONE);
        }

        ImageLoader.getInstance().displayImage(
                ImageUrlUtils.getInstance().getPicUrlString(mData.thumburl, 5),
                holder.image, ImageloaderUtil.options_normal_yuanjiao);
        holder.ivVideoSmall.setVisibility(mData.isHasVideo != 0 ? View.VISIBLE : View.GONE);
        holder.ivVrSmall.setVisibility(mData.isHasVr != 0 ? View.VISIBLE : View.GONE);
        // The small icons are set independently, but the single button shows one image: when a
        // listing has both video and VR, the VR icon is set last and wins.
        if (mData.isHasVideo == 0 && mData.isHasVr == 0) {
            holder.videoBtn.setVisibility(View.GONE);
        } else {
            holder.videoBtn.setVisibility(View.VISIBLE);
            if (mData.isHasVideo != 0) {
                holder.videoBtn.setImageResource(R.drawable.btn_play);
            }
            if (mData.isHasVr != 0) {
                holder.videoBtn.setImageResource(R.drawable.icon_vr);
            }
        }

        // Both start hidden; noHouse is not shown anywhere in this method.
        holder.noHouse.setVisibility(View.GONE);
        holder.houseStateLable.setVisibility(View.GONE);

        // type must not be null here, or equals throws. Labels and the room-status badge are only
        // drawn for type "1".
        if (type.equals("1")) {
            holder.containerLabel.setVisibility(View.VISIBLE);
            // An empty list is still passed to setLabel when the listing has no tags.
            List<HouseLable> houseLables = new ArrayList<>();
            if (mData.housetag != null && mData.housetag.size() > 0) {
                for (RentPageResult.DataBean.ListBean.HousetagBean housetagBean : mData.housetag) {
                    HouseLable lable = new HouseLable();
                    lable.tagname = housetagBean.tagname;
                    lable.color = housetagBean.tag_color;
                    houseLables.add(lable);
                }
            }
            ZZApplication.getInstance().setLabel(holder.containerLabel, houseLables, mActivity.getLayoutInflater());
            try {
                // Status 2 shows a limited-rooms badge and 3 shows a no-rooms badge; status 1 sets
                // the available-room icon and text but leaves the badge hidden, and any other
                // value hides it.
                if (mData.roomstatus == 2) {
                    holder.houseStateLable.setVisibility(View.VISIBLE);
                    holder.houseStateLable.setCompoundDrawablesWithIntrinsicBounds(R.drawable.house_2, 0, 0, 0);
                    holder.houseStateLable.setText(R.string.limited_room);
                } else if (mData.roomstatus == 3) {
                    holder.houseStateLable.setVisibility(View.VISIBLE);
                    holder.houseStateLable.setCompoundDrawablesWithIntrinsicBounds(R.drawable.house_0, 0, 0, 0);
                    holder.houseStateLable.setText(R.string.no_room);
                } else if (mData.roomstatus == 1) {
                    holder.houseStateLable.setVisibility(View.GONE);
                    holder.houseStateLable.setCompoundDrawablesWithIntrinsicBounds(R.drawable.house_1, 0, 0, 0);
                    holder.houseStateLable.setText(R.string.room_available);
                } else {
                    holder.houseStateLable.setVisibility(View.GONE);
                }
            } catch (Exception e) {
                holder.houseStateLable.setVisibility(View.GONE);
            }
        } else {
            holder.containerLabel.setVisibility(View.GONE);
        }

        if (!StringUtils.isKong(mData.abstractX)) {
            holder.shebei.setVisibility(View.VISIBLE);
            holder.shebei.setText(mData.abstractX);
        } else {
            holder.shebei.setVisibility(View.GONE);
        }

        // The investment row is hidden for every listing bound by this adapter.
        holder.llInvestmentLayout.setVisibility(View.GONE);

        // The listener is set again on every bind, so a recycled view always opens the listing it
        // currently shows. The click first logs a "home_apartment" event carrying the house id,
        // then opens the detail screen using the type id, id and school id.
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                HashMap<String, String> mStatisticsMap = new HashMap<>(10);
                mStatisticsMap.put("house_id", mData.id);
                StatisticsManager.onEvent(mActivity, "home_apartment", mStatisticsMap);

                JumpDetatilUtil.toHouseDetail(mActivity, mData.typeid, mData.id, mData.schoolid);
            }
        });
        return view;
    }

    @Override public int getCount() {
        // Infinite loop
        return isInfiniteLoop ? Integer.MAX_VALUE : mBeans.size();
    }

    /**
     * get really position
     */
    public int getPosition(int position) {
        // Maps a position onto the list by remainder: with size 5, position 12 gives 2. A size of
        // 0 makes this throw ArithmeticException.
        return position % size;
    }

    /**
     * @return the isInfiniteLoop
     */
    public boolean isInfiniteLoop() {
        return isInfiniteLoop;
    }

    /**
     * @param isInfiniteLoop the isInfiniteLoop to set
     */
    public RentHousePageAdapter setInfiniteLoop(boolean isInfiniteLoop) {
        this.isInfiniteLoop = isInfiniteLoop;
        return this;
    }

    public int getItemPosition(RentPageResult.DataBean.ListBean bean) {
        // Returns POSITION_NONE for any bean it is given.
        return POSITION_NONE;
    }

    /**
     * Field names must match those in the binding class, which fills them by id in its
     * constructor.
     */
    class ViewHolder {
        @BindView(R.id.image) ImageView image;
        @BindView(R.id.houseStateLable) TextView houseStateLable;
        @BindView(R.id.videoBtn) ImageView videoBtn;
        @BindView(R.id.noHouseTitle) TextView noHouseTitle;
        @BindView(R.id.noHouse) LinearLayout noHouse;
        @BindView(R.id.name) TextView name;
        @BindView(R.id.line0) TextView line0;
        @BindView(R.id.des) TextView des;
        @BindView(R.id.container_label) TagFlowLayout containerLabel;
        @BindView(R.id.tv_investment_income) TextView tvInvestmentIncome;
        @BindView(R.id.line1) TextView line1;
        @BindView(R.id.tv_sale_mode) TextView tvSaleMode;
        @BindView(R.id.line2) TextView line2;
        @BindView(R.id.tv_propertytype) TextView tvPropertytype;
        @BindView(R.id.ll_investment_layout) LinearLayout llInvestmentLayout;
        @BindView(R.id.shebei) TextView shebei;
        @BindView(R.id.priceTxt) TextView priceTxt;
        @BindView(R.id.priceDiscountTxt) TextView priceDiscountTxt;
        @BindView(R.id.priceLayout) LinearLayout priceLayout;
        @BindView(R.id.iv_video_small) ImageView ivVideoSmall;
        @BindView(R.id.iv_vr_small) ImageView ivVrSmall;

        ViewHolder(View view) {
            ButterKnife.bind(this, view);
        }
    }
}
