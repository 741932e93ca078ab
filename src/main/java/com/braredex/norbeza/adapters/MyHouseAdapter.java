/*
 * Binds a list of HouseItem records to RecyclerView rows built from the buy_list_item_house
 * layout, one row per item. onBindViewHolder first resets the views that earlier bindings may have
 * changed. It then fills title, price and status by type_id, and adds school travel times for
 * types 1 and 3. After that it adds subway stations, the discount price, video and VR marks, and
 * labels. Adverts given to setAdvert are not rows of their own: in a list of two or more items,
 * the pager inside the row at position 1 shows them. Tapping a row's image either hands the house
 * back to the calling activity or opens its detail, depending on conversationId.
 */
package com.braredex.norbeza.adapters;

import android.app.Activity;
import android.content.Intent;
import android.content.res.Resources;
import android.graphics.Paint;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.jalnenor.model.ChatConstants;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.braredex.norbeza.MyConstants;
import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.model.bean.HouseItem;
import com.braredex.norbeza.model.bean.HouseLable;
import com.braredex.norbeza.model.bean.SubwayStationBean;
import com.braredex.norbeza.utils.ImageUrlUtils;
import com.braredex.norbeza.utils.ImageloaderUtil;
import com.braredex.norbeza.utils.JumpDetatilUtil;
import com.braredex.norbeza.utils.PriceUtils;
import com.braredex.norbeza.utils.StringUtils;
import com.braredex.norbeza.views.AutoScrollViewPager;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedList;
import java.util.List;

public class MyHouseAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    public Activity mActivity;
    public LayoutInflater mInflater;
    public Resources mResources;
    /**
     * This is the backing list for rows. getItemCount, getDataSize and getItem all read it, so
     * positions map straight to items with no offset for adverts.
     */
    public List<HouseItem> mList = new LinkedList<>();
    /**
     * This is the raw advert list handed to ImageViewPageAdapter. setAdvert replaces it with the
     * caller's list rather than filling it.
     */
    public List mAdList = new LinkedList();
    public boolean isEnd = false;

    /**
     * When isKong is false for this value, a tap on a row image returns the house to the calling
     * activity instead of opening its detail.
     */
    private String conversationId;
    public boolean isHaveAd = false;

    /**
     * The inflater and resources are taken once from activity. The same activity receives the
     * result and is finished when a house is picked.
     */
    public MyHouseAdapter(Activity activity, String conversationId) {
        this.mActivity = activity;
        this.mInflater = LayoutInflater.from(activity);
        this.mResources = activity.getResources();
        this.conversationId = conversationId;
    }

    /**
     * Empties both lists and resets the flags, but does not notify the RecyclerView, so the caller
     * has to refresh it. setAdvert keeps the caller's list by reference, so mAdList.clear()
     * empties that same list object.
     */
    public void clear() {
        mList.clear();
        mAdList.clear();
        this.isEnd = false;
        this.isHaveAd = false;
    }

    @Override
    public int getItemCount() {
        return mList.size();
    }

    public int getDataSize() {
        return mList.size();
    }

    public Object getItem(int position) {
        return mList.get(position);
    }

    /**
     * Stores list itself, not a copy. A null or empty list only sets isHaveAd to false and leaves
     * the previous mAdList in place; onBindViewHolder checks mAdList by size, not isHaveAd.
     */
    public void setAdvert(List<GuangGao> list) {
        if (null != list && list.size() > 0) {
            this.mAdList = list;
            isHaveAd = true;
        } else
            isHaveAd = false;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is not consulted: getItemViewType is not overridden and every row uses the same
        // holder and layout.
        return new HouseItemHolder(mInflater.inflate(R.layout.buy_list_item_house, parent, false));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, final int position) {
        // The cast holds because onCreateViewHolder only makes HouseItemHolder. Holders are reused
        // across positions, so the first lines of the try set the views that later branches switch
        // back to their defaults before anything else is bound.
        final HouseItemHolder viewHolder = (HouseItemHolder) holder;
        final HouseItem his = (HouseItem) getItem(position);
        // An exception that escapes the inner try blocks, such as from a null cost, currency or
        // switches, is printed. The row then keeps whatever was bound up to that point.
        try {
            viewHolder.trafficTimeLayout.setVisibility(View.GONE);
            viewHolder.desLayout.setVisibility(View.VISIBLE);
            viewHolder.noHouse.setVisibility(View.GONE);
            viewHolder.houseStateLable.setVisibility(View.GONE);
            ImageLoader.getInstance().displayImage(ImageUrlUtils.getInstance().getPicUrlString(his.thumburl, 5), viewHolder.bg, ImageloaderUtil.options_normal_yuanjiao);
            // The lambda captures his and conversationId. When picking, the activity finishes with
            // RESULT_OK and an Intent that carries the conversation id under
            // ChatConstants.CONVERSATION_ID and the map under "attr". schoolid is added only when
            // the item has a school, and about is always an empty string.
            viewHolder.bg.setOnClickListener(v -> {
                if (!StringUtils.isKong(conversationId)) {
                    HashMap map = new HashMap(10);
                    map.put("id", String.valueOf(his.house_id));
                    if (his.school != null) {
                        map.put("schoolid", String.valueOf(his.school.school_id));
                    }
                    map.put("thumburl", his.thumburl);
                    map.put("title", his.title);
                    map.put("about", "");
                    map.put("price", his.cost.price_formated);
                    map.put("sign", his.currency.symbol);
                    Intent intent = new Intent();
                    intent.putExtra(ChatConstants.CONVERSATION_ID, conversationId);
                    intent.putExtra("attr", map);
                    mActivity.setResult(Activity.RESULT_OK, intent);
                    mActivity.finish();
                } else {
                    JumpDetatilUtil.toHouseDetail(his, mActivity);
                }
            });
            // type_id is compared as text through String.valueOf. At most one of the four branches
            // runs; any other value leaves the views as the reset set them.
            if (String.valueOf(his.type_id).equals("3")) {
                // The status block has its own try, so a failure in it still lets the price and
                // title below be set.
                try {
                    viewHolder.zhangfuLayout.setVisibility(View.GONE);
                    viewHolder.heart.setVisibility(View.VISIBLE);
                    viewHolder.llCityName.setVisibility(View.GONE);
                    // room_status 2 shows the label with the house_2 drawable. Status 3 keeps the
                    // label hidden and shows the noHouse overlay. Status 1 keeps it hidden with
                    // the available text. Any other value leaves it hidden from the reset.
                    if (his.room_status == 2) {
                        viewHolder.houseStateLable.setVisibility(View.VISIBLE);

                        viewHolder.houseStateLable.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.house_2, 0, 0, 0);
                        viewHolder.houseStateLable.setText(R.string.limited_room);
                    } else if (his.room_status == 3) {//已满
                        viewHolder.houseStateLable.setVisibility(View.GONE);
                        viewHolder.houseStateLable.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.house_1, 0, 0, 0);
                        viewHolder.houseStateLable.setText(R.string.no_room);
                        viewHolder.noHouse.setVisibility(View.VISIBLE);
                        viewHolder.noHouseTitle.setText(R.string.no_room);

                    } else if (his.room_status == 1) {//有房
                        viewHolder.houseStateLable.setVisibility(View.GONE);
                        viewHolder.houseStateLable.setCompoundDrawablesWithIntrinsicBounds(
                                R.drawable.house_1, 0, 0, 0);
                        viewHolder.houseStateLable
                                .setText(R.string.room_available);
                    }
                } catch (Exception ex) {

                }
                viewHolder.llPriceLayout.setVisibility(View.VISIBLE);
                viewHolder.llPriceLayout2.setVisibility(View.GONE);
                // Types 3 and 1 pass type_id, the currency symbol and the formatted price to
                // PriceUtils, writing into priceTxt in the first price layout. Types 2 and 4 use
                // the price_string overload on priceTxt2.
                PriceUtils.setPriceText(viewHolder.priceTxt, String.valueOf(his.type_id), his.currency.symbol, his.cost.price_formated, R.color.uz_txt_red, mActivity);
                if (!StringUtils.isKong(his.title)) {
                    viewHolder.name.setText(his.title.trim());
                }
                viewHolder.desLayout.setVisibility(View.GONE);
                viewHolder.hdes.setVisibility(View.GONE);
                try {
                    // The rating is set, but the bar ends hidden either way, including when
                    // setRating throws.
                    viewHolder.ratingBar.setRating(his.star_avg);
                    viewHolder.ratingBar.setVisibility(View.GONE);
                } catch (Exception ex) {
                    viewHolder.ratingBar.setVisibility(View.GONE);
                }
            } else if (String.valueOf(his.type_id).equals("2")) {
                viewHolder.heart.setVisibility(View.GONE);
                if (!StringUtils.isKong(MyConstants.isZh ? his.title : his.title_en)) {
                    // The emptiness check looks at the title that is shown.
                    viewHolder.name.setText((MyConstants.isZh ? his.title : his.title_en).trim());
                }
                viewHolder.roomState.setVisibility(View.GONE);
                viewHolder.llPriceLayout.setVisibility(View.GONE);
                viewHolder.llPriceLayout2.setVisibility(View.VISIBLE);
                PriceUtils.setPriceText(viewHolder.priceTxt2, his.cost.price_string, R.color.uz_txt_red, mActivity);
                viewHolder.desLayout.setVisibility(View.GONE);
                viewHolder.ratingBar.setVisibility(View.GONE);
                viewHolder.llCityName.setVisibility(View.VISIBLE);
                viewHolder.tvCityName.setText(his.region.city_lang);
                // rent_status 1 shows the noHouse overlay. The reset hid it, so other values keep
                // it hidden.
                if (his.rent_status == 1) {
                    viewHolder.noHouse.setVisibility(View.VISIBLE);

                    viewHolder.noHouseTitle.setText(R.string.rented_already);
                }
                // The roi row is hidden when isKong is true for roi or roi is exactly "0".
                // Otherwise a roi of "5.5" shows as "5.5%", and "0.0" would still show as "0.0%".
                if (StringUtils.isKong(his.roi) || "0".equals(his.roi)) {
                    viewHolder.zhangfuLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.zhangfuLayout.setVisibility(View.VISIBLE);
                    viewHolder.zhangfuTxt.setText(mActivity.getString(R.string.zhangfutxt));
                    viewHolder.zhangfuBili.setText(his.roi + "%");
                }

                // hdes is shown with desc_string only when isKong is false for that value;
                // otherwise it is hidden, so a reused row does not show the earlier text.
                if (!StringUtils.isKong(his.desc_string)) {
                    viewHolder.hdes.setText(his.desc_string);
                    viewHolder.hdes.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.hdes.setVisibility(View.GONE);
                }
            } else if (String.valueOf(his.type_id).equals("1")) {
                viewHolder.zhangfuLayout.setVisibility(View.GONE);
                viewHolder.heart.setVisibility(View.VISIBLE);
                viewHolder.llCityName.setVisibility(View.GONE);
                viewHolder.hdes.setVisibility(View.GONE);
                if (!StringUtils.isKong(MyConstants.isZh ? his.title : his.title_en)) {
                    viewHolder.name.setText((MyConstants.isZh ? his.title : his.title_en).trim());
                }
                viewHolder.roomState.setVisibility(View.GONE);
                viewHolder.llPriceLayout.setVisibility(View.VISIBLE);
                viewHolder.llPriceLayout2.setVisibility(View.GONE);
                PriceUtils.setPriceText(viewHolder.priceTxt, String.valueOf(his.type_id), his.currency.symbol, his.cost.price_formated, R.color.uz_txt_red, mActivity);
                viewHolder.desLayout.setVisibility(View.VISIBLE);
                if (!StringUtils.isKong(his.house_typeid_string)) {
                    viewHolder.type.setText(his.house_typeid_string.trim());
                }
                viewHolder.des.setVisibility(View.VISIBLE);
                if (!StringUtils.isKong(his.abstractX)) {
                    viewHolder.des.setText(his.abstractX.trim());
                }
                viewHolder.ratingBar.setVisibility(View.GONE);
                if (his.rent_status == 1) {
                    viewHolder.noHouse.setVisibility(View.VISIBLE);
                    viewHolder.noHouseTitle.setText(R.string.rented_already);
                }
            } else if (String.valueOf(his.type_id).equals("4")) {
                viewHolder.heart.setVisibility(View.GONE);
                viewHolder.llPriceLayout.setVisibility(View.GONE);
                viewHolder.llPriceLayout2.setVisibility(View.VISIBLE);
                PriceUtils.setPriceText(viewHolder.priceTxt2, his.cost.price_string, R.color.uz_txt_red, mActivity);
                viewHolder.priceTxt.setVisibility(View.VISIBLE);
                viewHolder.roomState.setVisibility(View.GONE);
                if (!StringUtils.isKong(his.title)) {
                    viewHolder.name.setText(his.title.trim());
                }

                viewHolder.desLayout.setVisibility(View.GONE);
                viewHolder.des.setVisibility(View.GONE);
                viewHolder.ratingBar.setVisibility(View.GONE);
                viewHolder.llCityName.setVisibility(View.VISIBLE);
                viewHolder.tvCityName.setText(his.region.city_lang);
                if (his.rent_status == 1) {
                    viewHolder.noHouse.setVisibility(View.VISIBLE);
                    viewHolder.noHouseTitle.setText(R.string.sold_out);
                }
                if (StringUtils.isKong(his.roi) || "0".equals(his.roi)) {
                    viewHolder.zhangfuLayout.setVisibility(View.GONE);
                } else {
                    viewHolder.zhangfuLayout.setVisibility(View.VISIBLE);
                    viewHolder.zhangfuTxt.setText(mActivity.getString(R.string.zhangfutxt));
                    viewHolder.zhangfuBili.setText(his.roi + "%");
                }

                if (!StringUtils.isKong(his.desc_string)) {
                    viewHolder.hdes.setText(his.desc_string);
                    viewHolder.hdes.setVisibility(View.VISIBLE);
                } else {
                    viewHolder.hdes.setVisibility(View.GONE);
                }
            }
            // Travel times are handled only for types 3 and 1. For 2 and 4 the layout stays hidden
            // from the reset.
            if (String.valueOf(his.type_id).equals("3") || String.valueOf(his.type_id).equals("1")) {
                try {
                    // A null school throws on this line, and the catch hides the layout. A null
                    // traffic hides it through the else.
                    if (null != his.school.traffic) {

                        // Each mode shows only for a positive value. Its text is the number joined
                        // to unit_lang with no space, so walking 12 with unit_lang "min" reads
                        // "12min".
                        if (his.school.traffic.walking > 0) {
                            viewHolder.walkTime.setVisibility(View.VISIBLE);
                            viewHolder.walkTime.setText(his.school.traffic.walking + his.school.traffic.unit_lang);
                        } else {
                            viewHolder.walkTime.setVisibility(View.GONE);
                        }
                        if (his.school.traffic.transit > 0) {
                            viewHolder.busTime.setVisibility(View.VISIBLE);
                            viewHolder.busTime.setText(his.school.traffic.transit + his.school.traffic.unit_lang);
                        } else {
                            viewHolder.busTime.setVisibility(View.GONE);
                        }
                        if (his.school.traffic.cycling > 0) {
                            viewHolder.bicycleTime.setVisibility(View.VISIBLE);
                            viewHolder.bicycleTime.setText(his.school.traffic.cycling + his.school.traffic.unit_lang);
                        } else {
                            viewHolder.bicycleTime.setVisibility(View.GONE);
                        }
                        if (his.school.traffic.driving > 0) {
                            viewHolder.driveTime.setVisibility(View.VISIBLE);
                            viewHolder.driveTime.setText(his.school.traffic.driving + his.school.traffic.unit_lang);
                        } else {
                            viewHolder.driveTime.setVisibility(View.GONE);
                        }


                        // The layout is hidden unless at least one mode was made visible above.
                        // The school hint is formatted with the school's name_lang only when the
                        // layout will show.
                        if (viewHolder.walkTime.getVisibility() != View.VISIBLE && viewHolder.busTime.getVisibility() != View.VISIBLE
                                && viewHolder.bicycleTime.getVisibility() != View.VISIBLE && viewHolder.driveTime.getVisibility() != View.VISIBLE
                                ) {
                            viewHolder.trafficTimeLayout.setVisibility(View.GONE);
                        } else {
                            viewHolder.schoolHint.setText(mResources.getString(R.string.go_to_school_time_hint, his.school.name_lang));
                            viewHolder.trafficTimeLayout.setVisibility(View.VISIBLE);
                        }
                    } else {
                        viewHolder.trafficTimeLayout.setVisibility(View.GONE);
                    }
                } catch (Exception ex) {
                    viewHolder.trafficTimeLayout.setVisibility(View.GONE);
                }
            }
            // This applies to every type. A null extend throws here, and the catch hides the
            // station list.
            try {
                if (null != his.extend.subway_station && his.extend.subway_station.size() > 0) {
                    viewHolder.subwayLayout.setVisibility(View.VISIBLE);
                    // The holder is reused, so without this clear addView below would append
                    // stations to those of an earlier item.
                    viewHolder.subwayLayout.removeAllViews();
                    for (SubwayStationBean station : his.extend.subway_station) {
                        final TextView subwayItem = (TextView) mInflater.inflate(
                                R.layout.public_subway_layout,
                                viewHolder.subwayLayout, false);
                        // A station named S at distance 1.2 reads "S(1.2 km)".
                        subwayItem.setText(new StringBuilder(station.name)
                                .append("(").append(station.distance + " km").append(")").toString());

                        viewHolder.subwayLayout.addView(subwayItem);
                        // A tap only sets the station view as selected; this listener never unsets
                        // it.
                        subwayItem.setOnClickListener(new View.OnClickListener() {

                            @Override
                            public void onClick(View arg0) {
                                subwayItem.setSelected(true);

                            }
                        });

                    }

                } else {
                    viewHolder.subwayLayout.setVisibility(View.GONE);
                }
            } catch (Exception ex) {
                viewHolder.subwayLayout.setVisibility(View.GONE);
                ex.printStackTrace();
            }
            //优惠价格
            setPriceDiscount(viewHolder, his);

            //视频VR
            viewHolder.ivVideoSmall.setVisibility(his.switches.video ? View.VISIBLE : View.GONE);
            viewHolder.ivVrSmall.setVisibility(his.switches.vr ? View.VISIBLE : View.GONE);
            // When both video and vr are true, videoBtn ends with icon_vr because that resource is
            // set second. When neither is true, the button is hidden.
            if (!his.switches.video && !(his.switches.vr)) {
                viewHolder.videoBtn.setVisibility(View.GONE);
            } else {
                viewHolder.videoBtn.setVisibility(View.VISIBLE);
                if (his.switches.video)
                    viewHolder.videoBtn.setImageResource(R.drawable.btn_play);
                if (his.switches.vr)
                    viewHolder.videoBtn.setImageResource(R.drawable.icon_vr);
            }
            // heart ends hidden for every type, whatever the branches above set.
            viewHolder.heart.setVisibility(View.GONE);
            try {
                // Activity labels come first, then tags; both are copied into HouseLable with
                // name_lang and color. The combined list goes to ZZApplication.setLabel even when
                // it is empty.
                List<HouseLable> labels = new ArrayList<>();
                if (his.activities != null && his.activities.size() > 0) {
                    for (HouseItem.ActivitiesBean bean : his.activities) {
                        HouseLable lable = new HouseLable();
                        lable.tagname = bean.name_lang;
                        lable.color = bean.color;
                        labels.add(lable);
                    }
                }
                if (his.tags != null && his.tags.size() > 0) {
                    for (HouseItem.TagsBean bean : his.tags) {
                        HouseLable lable = new HouseLable();
                        lable.tagname = bean.name_lang;
                        lable.color = bean.color;
                        labels.add(lable);
                    }
                }
                ZZApplication.getInstance().setLabel(viewHolder.containerLabel, labels, mInflater);

            } catch (Exception ex) {
                ex.printStackTrace();
                viewHolder.containerLabel.setVisibility(View.GONE);
            }
            try {
                // The ad type string passed to ImageViewPageAdapter is rent_list_ad for types 3
                // and 1 and buy_list_ad for the rest.
                String type = "";
                if (String.valueOf(his.type_id).equals("3") || String.valueOf(his.type_id).equals("1")) {
                    type = "rent_list_ad";
                } else {
                    type = "buy_list_ad";
                }
                // This branch holds only when the list has exactly one item.
                if (mList.size() > 0 && mList.size() <= 1) {

                    if (position == mList.size() - 1 - 1 && mAdList != null && mAdList.size() > 0) {

                        viewHolder.viewPager.setVisibility(View.VISIBLE);
                        ImageViewPageAdapter adapter = new ImageViewPageAdapter(mActivity,
                                mAdList, type);
                        adapter.setInfiniteLoop(mAdList.size() > 1);
                        viewHolder.viewPager.setAdapter(adapter);
                        if (mAdList.size() > 1) {
                            viewHolder.viewPager.setInterval(3000);
                            viewHolder.viewPager.startAutoScroll();
                        }
                    } else {
                        viewHolder.viewPager.setVisibility(View.GONE);
                    }

                } else if (mList.size() >= 2) {

                    // In a list of two or more items, the pager shows in the row at position 1
                    // when there is at least one advert; every other row hides it. A new
                    // ImageViewPageAdapter is built each time that row is bound.
                    if (position == 1 && mAdList != null && mAdList.size() > 0) {

                        viewHolder.viewPager.setVisibility(View.VISIBLE);
                        ImageViewPageAdapter adapter = new ImageViewPageAdapter(mActivity,
                                mAdList, type);
                        // Looping, the 3000 interval and auto scroll are turned on only with two
                        // or more adverts. A single advert stays still.
                        adapter.setInfiniteLoop(mAdList.size() > 1);
                        viewHolder.viewPager.setAdapter(adapter);
                        if (mAdList.size() > 1) {
                            viewHolder.viewPager.setInterval(3000);
                            viewHolder.viewPager.startAutoScroll();
                        }
                    } else {
                        viewHolder.viewPager.setVisibility(View.GONE);
                    }

                }

            } catch (Exception ex) {
                viewHolder.viewPager.setVisibility(View.GONE);
            }

        } catch (Exception ex) {
            ex.printStackTrace();
        }

    }

    /**
     * The original price shows struck through only when isKong is false for origin_price_formated.
     * Its text joins the currency symbol with origin_price, so "$" and 120 read "$120". A null
     * cost or currency hides it through the catch.
     */
    private void setPriceDiscount(HouseItemHolder viewHolder, HouseItem his) {
        try {
            if (!StringUtils.isKong(his.cost.origin_price_formated)) {
                viewHolder.priceDiscountTxt.setVisibility(View.VISIBLE);
                viewHolder.priceDiscountTxt.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
                viewHolder.priceDiscountTxt.setText(his.currency.symbol + his.cost.origin_price);
            } else {
                viewHolder.priceDiscountTxt.setVisibility(View.GONE);
            }
        } catch (Exception ex) {
            viewHolder.priceDiscountTxt.setVisibility(View.GONE);
        }
    }

    class HouseItemHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.videoBtn)
        ImageView videoBtn;
        @BindView(R.id.bg)
        ImageView bg;
        @BindView(R.id.house_tag)
        TextView houseTag;
        @BindView(R.id.heart)
        ImageView heart;
        @BindView(R.id.noHouseTitle)
        TextView noHouseTitle;
        @BindView(R.id.noHouse)
        LinearLayout noHouse;
        @BindView(R.id.houseStateLable)
        TextView houseStateLable;
        @BindView(R.id.relativeLayout1)
        RelativeLayout relativeLayout1;
        @BindView(R.id.name)
        TextView name;
        @BindView(R.id.roomState)
        TextView roomState;
        @BindView(R.id.container_label)
        TagFlowLayout containerLabel;
        @BindView(R.id.priceTxt)
        TextView priceTxt;
        @BindView(R.id.priceDiscountTxt)
        TextView priceDiscountTxt;
        @BindView(R.id.type)
        TextView type;
        @BindView(R.id.des)
        TextView des;
        @BindView(R.id.des_layout)
        LinearLayout desLayout;
        @BindView(R.id.ratingBar)
        RatingBar ratingBar;
        @BindView(R.id.school_hint)
        TextView schoolHint;
        @BindView(R.id.drive_time)
        TextView driveTime;
        @BindView(R.id.bus_time)
        TextView busTime;
        @BindView(R.id.bicycle_time)
        TextView bicycleTime;
        @BindView(R.id.walk_time)
        TextView walkTime;
        @BindView(R.id.traffic_time_layout)
        LinearLayout trafficTimeLayout;
        @BindView(R.id.subway_layout)
        LinearLayout subwayLayout;
        @BindView(R.id.view_pager)
        AutoScrollViewPager viewPager;
        @BindView(R.id.tv_city_name)
        TextView tvCityName;
        @BindView(R.id.ll_city_name)
        LinearLayout llCityName;
        @BindView(R.id.zhangfuTxt)
        TextView zhangfuTxt;
        @BindView(R.id.zhangfuBili)
        TextView zhangfuBili;
        @BindView(R.id.zhangfuLayout)
        LinearLayout zhangfuLayout;
        @BindView(R.id.priceTxt2)
        TextView priceTxt2;
        @BindView(R.id.priceDiscountTxt2)
        TextView priceDiscountTxt2;
        @BindView(R.id.ll_price_layout2)
        LinearLayout llPriceLayout2;
        @BindView(R.id.ll_price_layout)
        LinearLayout llPriceLayout;
        @BindView(R.id.hdes)
        TextView hdes;
        @BindView(R.id.iv_video_small)
        ImageView ivVideoSmall;
        @BindView(R.id.iv_vr_small)
        ImageView ivVrSmall;

        HouseItemHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }

    /**
     * This holder binds just one AutoScrollViewPager, found at view_pager, through ButterKnife in
     * the same way.
     */
    class HouseAdHolder extends RecyclerView.ViewHolder {
        @BindView(R.id.view_pager)
        AutoScrollViewPager view_pager;

        HouseAdHolder(View view) {
            super(view);
            ButterKnife.bind(this, view);
        }
    }
}
