/*
 * Backs a horizontally paged main-page carousel whose items can be city, school, hot-house or
 * advertisement entries mixed in one untyped list. instantiateItem inflates one shared layout per
 * page, fills it according to the runtime type of the entry, and attaches a click listener that
 * records a statistics event and/or opens the matching screen. City and school clicks pass their
 * search target through shared preferences rather than intent extras. setHouseEntities must be
 * called before the pager asks for a count, since every other method reads the list directly.
 */
package com.braredex.norbeza.adapters;

import android.content.Context;
import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.ZZApplication;
import com.braredex.norbeza.activitys.SearchHouseListActivity;
import com.braredex.norbeza.activitys.XQBuyAndRentActivity;
import com.braredex.norbeza.activitys.XQBuyNewHouseActivity;
import com.braredex.norbeza.activitys.XQLiuXueApartmentActivity;
import com.braredex.norbeza.log.MMLog;
import com.braredex.norbeza.model.MainPageHotHouseDataResult;
import com.braredex.norbeza.model.MainPageRegionIndexDataResult;
import com.braredex.norbeza.model.bean.GuangGao;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.ScreenUtils;
import com.braredex.norbeza.utils.StatisticsManager;
import com.braredex.norbeza.views.MySimpleDraweeView;

import java.util.List;

public class MainPageHouseViewPagerAdapter extends PagerAdapter {
    /**
     * Holds entries of several unrelated model types, so the list is raw and each item is
     * dispatched with instanceof in instantiateItem.
     */
    private List dataEntities;

    public void setHouseEntities(List dataEntities) {
        this.dataEntities = dataEntities;
    }

    @Override
    public float getPageWidth(int position) {
        // The int size is compared against 1f after widening. A single entry fills the full width,
        // while any other count (including zero) gives 0.95 so the next page peeks in at the edge.
        return dataEntities.size() != 1f ? 0.95f : 1f;
    }

    @Override
    public int getCount() {
        return dataEntities.size();
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Pages are keyed by the inflated view itself, which is what instantiateItem returns.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The key object is the page view, so it can be cast and removed directly.
        container.removeView((View) object);
    }

    @Override
    public int getItemPosition(Object object) {
        // Reporting every page as gone makes notifyDataSetChanged destroy and rebuild all pages. A
        // list swapped in through setHouseEntities is therefore redrawn even at unchanged
        // positions.
        return POSITION_NONE;
    }

    public Object instantiateItem(ViewGroup container, final int position) {
        final Context mContext = container.getContext();
        // The view is inflated without a parent; it gets attached only by the addView call at the
        // end of this method.
        View inflate = View.inflate(container.getContext(), R.layout.item_main_page_view_pager_house_layout, null);
        TextView title = (TextView) inflate.findViewById(R.id.title);
        MySimpleDraweeView img = (MySimpleDraweeView) inflate.findViewById(R.id.img);
        TextView houseNum = (TextView) inflate.findViewById(R.id.house_num);
        LinearLayout tag = (LinearLayout) inflate.findViewById(R.id.main_page_hot_house_tag);
        Object dataEntity = dataEntities.get(position);
        if (dataEntity instanceof MainPageRegionIndexDataResult.DataEntity.CityEntity) {
            final MainPageRegionIndexDataResult.DataEntity.CityEntity cityEntity = (MainPageRegionIndexDataResult.DataEntity.CityEntity) dataEntity;

            // The language check decides which localized field is shown. It is evaluated again
            // inside the click handlers, so the stored name follows the language at click time.
            if (ZZApplication.getInstance().isZh()) {
                title.setText(cityEntity.chinesecity);
            } else {
                title.setText(cityEntity.englishcity);
            }
            img.setImageURI(cityEntity.logo);
            tag.setVisibility(View.GONE);
            houseNum.setText(cityEntity.house_nums + mContext.getString(R.string.house));
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.onEvent(mContext, "cityList", String.valueOf(position));
                    Intent mIntent = new Intent(mContext, SearchHouseListActivity.class);
                    mIntent.putExtra("type", "MENU_HAIWAI_RENT");
                    // The search screen reads its city and region from preferences. The school
                    // keys are blanked below so that an earlier school selection does not narrow
                    // this city search.
                    SharedPreferencesUtils.setParam(mContext, "cid", cityEntity.cid);
                    SharedPreferencesUtils.setParam(mContext, "rid", cityEntity.rid);
                    if (ZZApplication.getInstance().isZh()) {
                        SharedPreferencesUtils.setParam(mContext, "CityName", cityEntity.chinesecity);
                    } else {
                        SharedPreferencesUtils.setParam(mContext, "CityName", cityEntity.englishcity);
                    }
                    SharedPreferencesUtils.setParam(mContext, "SchoolId", "");
                    SharedPreferencesUtils.setParam(mContext, "SchoolName", "");
                    mContext.startActivity(mIntent);
                }
            });
        } else if (dataEntity instanceof MainPageRegionIndexDataResult.DataEntity.SchoolEntity) {
            final MainPageRegionIndexDataResult.DataEntity.SchoolEntity schoolEntity = (MainPageRegionIndexDataResult.DataEntity.SchoolEntity) dataEntity;
            if (ZZApplication.getInstance().isZh()) {
                title.setText(schoolEntity.chinesename);
            } else {
                title.setText(schoolEntity.englishname);
            }
            img.setImageURI(schoolEntity.imgjson);
            tag.setVisibility(View.GONE);
            // The count text is the raw house_nums value with the localized suffix appended
            // directly, with no separator added here.
            houseNum.setText(schoolEntity.house_nums + mContext.getString(R.string.house));
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    StatisticsManager.onEvent(mContext, "schooList", String.valueOf(position));
                    Intent mIntent = new Intent(mContext, SearchHouseListActivity.class);
                    mIntent.putExtra("type", "MENU_HAIWAI_RENT");
                    // The school path clears cid and keeps only the region. The school id and
                    // names stored below make the search school-scoped.
                    SharedPreferencesUtils.setParam(mContext, "cid", "");
                    SharedPreferencesUtils.setParam(mContext, "rid", schoolEntity.rid);
                    if (ZZApplication.getInstance().isZh()) {
                        SharedPreferencesUtils.setParam(mContext, "CityName", schoolEntity.chinesecity);
                        SharedPreferencesUtils.setParam(mContext, "SchoolName", schoolEntity.chinesename);
                    } else {
                        SharedPreferencesUtils.setParam(mContext, "CityName", schoolEntity.englishcity);
                        SharedPreferencesUtils.setParam(mContext, "SchoolName", schoolEntity.englishname);
                    }
                    SharedPreferencesUtils.setParam(mContext, "SchoolId", schoolEntity.id);
                    mContext.startActivity(mIntent);

                }
            });
        } else if (dataEntity instanceof MainPageHotHouseDataResult.DataEntity.PHousesEntity) {
            final MainPageHotHouseDataResult.DataEntity.PHousesEntity pHousesEntity = (MainPageHotHouseDataResult.DataEntity.PHousesEntity) dataEntity;
            title.setText(pHousesEntity.title);
            img.setImageURI(pHousesEntity.img);
            // For example, a sign of "£" and a price of "500" display as "£500" followed by the qi
            // string.
            houseNum.setText(pHousesEntity.currency_sign + pHousesEntity.price + mContext.getString(R.string.qi));
            if (!ListUtils.isEmpty(pHousesEntity.housetag)) {
                tag.setVisibility(View.VISIBLE);
                // Builds one styled TextView per tag. Tags are appended to the container each time
                // this page is instantiated, relying on a freshly inflated layout to start empty.
                for (int i = 0; i < pHousesEntity.housetag.size(); i++) {
                    MainPageHotHouseDataResult.DataEntity.PHousesEntity.HousetagEntity housetagEntity = pHousesEntity.housetag.get(i);
                    TextView textView = new TextView(mContext);
                    textView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12f);
                    textView.setTextColor(mContext.getResources().getColor(R.color.red));
                    textView.setBackgroundResource(R.drawable.main_page_hot_house_tag);
                    int paddingHorizontal = ScreenUtils.dpToPxInt(mContext, 10f);
                    int paddingVertical = ScreenUtils.dpToPxInt(mContext, 4f);
                    textView.setPadding(paddingHorizontal, paddingVertical, paddingHorizontal, paddingVertical);
                    if (ZZApplication.getInstance().isZh()) {
                        textView.setText(housetagEntity.tagname);
                    } else {
                        textView.setText(housetagEntity.tagname_en);
                    }
                    MMLog.v(textView.toString());
                    // getLayoutParams only returns the LinearLayout params after addView has
                    // assigned them. Reading them before this line would yield null and fail on
                    // setMargins.
                    tag.addView(textView);
                    LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) textView.getLayoutParams();
                    // The 4dp vertical padding value is reused as a left margin, spacing each tag
                    // from the previous one.
                    layoutParams.setMargins(paddingVertical, 0, 0, 0);
                }
            } else {
                tag.setVisibility(View.GONE);
            }
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    Intent mIntent = null;
                    // The empty check also guards the switch against a null typeid, which would
                    // otherwise throw.
                    if (!TextUtils.isEmpty(pHousesEntity.typeid))
                        switch (pHousesEntity.typeid) {
                            // Type "3" opens the apartment detail with type "1", while "4" opens
                            // the new-house detail with type "4". Types "1" and "2" share the
                            // buy-and-rent screen and pass their own type through. Any other value
                            // leaves the intent null, so the click does nothing.
                            case "3":
                                mIntent = new Intent(mContext, XQLiuXueApartmentActivity.class);
                                mIntent.putExtra("id", pHousesEntity.id);
                                mIntent.putExtra("type", "1");
                                break;
                            case "4":
                                mIntent = new Intent(mContext, XQBuyNewHouseActivity.class);
                                mIntent.putExtra("id", pHousesEntity.id);
                                mIntent.putExtra("type", "4");
                                break;
                            case "1":
                                mIntent = new Intent(mContext, XQBuyAndRentActivity.class);
                                mIntent.putExtra("id", pHousesEntity.id);
                                mIntent.putExtra("type", "1");
                                break;
                            case "2":
                                mIntent = new Intent(mContext, XQBuyAndRentActivity.class);
                                mIntent.putExtra("id", pHousesEntity.id);
                                mIntent.putExtra("type", "2");
                                break;
                        }
                    if (mIntent != null)
                        mContext.startActivity(mIntent);
                }
            });
        } else if (dataEntity instanceof GuangGao) {
            // Advertisement pages show only the picture; the title, count and tag row are all
            // hidden.
            tag.setVisibility(View.GONE);
            final GuangGao guangGao = (GuangGao) dataEntity;
            title.setVisibility(View.GONE);
            img.setImageURI(guangGao.adpicture);
            houseNum.setVisibility(View.GONE);
            inflate.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The click is logged with the ad id and ad type before the application-level
                    // handler decides what the ad opens.
                    StatisticsManager.onEvent(mContext, "ad_list_click", "", guangGao.ad_id, guangGao.ads_type);
                    ZZApplication.getInstance().guanggao(mContext, guangGao);
                }
            });
        }
        // Attaching here satisfies the PagerAdapter contract. Entries of any unmatched type still
        // get the default inflated layout but no click listener.
        container.addView(inflate);
        return inflate;
    }
}
