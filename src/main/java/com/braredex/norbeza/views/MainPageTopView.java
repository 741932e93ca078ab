/*
 * Builds the home page's top area: it inflates a fixed layout into itself, binds the children with
 * ButterKnife, shows a banner image and title from a region index result, and turns taps on the
 * search box and eight item tiles into an analytics event plus an activity launch. Every
 * constructor stores the context and then calls init, so the bound fields exist before setTopData
 * or a click can use them. For item1, item2, item5 and item6, the handler first makes sure a
 * location is saved in shared preferences, writing a default cid when cid, rid and SchoolId are
 * all empty. It then opens the house list screen, using a type extra to say which tile was tapped.
 * The other tiles open their own screens directly.
 */
package com.braredex.norbeza.views;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.braredex.norbeza.R;
import com.braredex.norbeza.SharedPreferencesUtils;
import com.braredex.norbeza.activitys.HomeStayWelActivity;
import com.braredex.norbeza.activitys.HomestayCustomWelActivity;
import com.braredex.norbeza.activitys.JiPiaoActivity;
import com.braredex.norbeza.activitys.PickUpAirportActivity;
import com.braredex.norbeza.activitys.SearchActivity;
import com.braredex.norbeza.activitys.SearchHouseListActivity;
import com.braredex.norbeza.model.MainPageRegionIndexDataResult;
import com.braredex.norbeza.utils.ListUtils;
import com.braredex.norbeza.utils.StatisticsManager;

/**
 * 首页的输入框上面的部分
 */
public class MainPageTopView extends LinearLayout {
    /**
     * Context from the constructor; it is used for inflating, preference reads and writes,
     * analytics events and starting activities.
     */
    private Context mContext;
    /**
     * These fields are filled by ButterKnife.bind in init and set back to null by the binder's
     * unbind.
     */
    @Bind(R.id.title1)
    TextView title1;
    @Bind(R.id.img)
    MySimpleDraweeView img;
    @Bind(R.id.search)
    TextView search;
    @Bind(R.id.item2)
    LinearLayout item2;
    @Bind(R.id.item1)
    LinearLayout item1;
    @Bind(R.id.item3)
    LinearLayout item3;
    @Bind(R.id.item4)
    LinearLayout item4;
    @Bind(R.id.item5)
    LinearLayout item5;
    @Bind(R.id.item6)
    LinearLayout item6;
    @Bind(R.id.item7)
    LinearLayout item7;
    @Bind(R.id.item8)
    LinearLayout item8;

    public MainPageTopView(Context context) {
        super(context);
        mContext = context;
        init();
    }

    public MainPageTopView(Context context, AttributeSet attrs) {
        super(context, attrs);
        mContext = context;
        init();
    }

    public MainPageTopView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        init();
    }

    /**
     * Inflating with this as the root adds the layout's views as children of this LinearLayout.
     * The bind call has to come after that, because its lookups search those children.
     */
    public void init() {
        inflate(mContext, R.layout.layout_fragment1_top, this);
        ButterKnife.bind(this);
    }

    //设置信息
    public void setTopData(MainPageRegionIndexDataResult mainPageRegionIndexDataResult) {
        // A null result or a nonzero code returns early and leaves the banner and title showing
        // whatever they showed before.
        if (mainPageRegionIndexDataResult == null || mainPageRegionIndexDataResult.code!=0){
            return;
        }
        //banner
        if(!ListUtils.isEmpty(mainPageRegionIndexDataResult.data.topbanner)){
           // Only the first banner entry's picture is shown. When ListUtils reports the list
           // empty, the current image stays.
           setImg(mainPageRegionIndexDataResult.data.topbanner.get(0).adpicture);
        }
        //文字
        if (!TextUtils.isEmpty(mainPageRegionIndexDataResult.data.topbanner_title)){
            setTitle1(mainPageRegionIndexDataResult.data.topbanner_title);
        }
    }

    //banner的文字
    public void setTitle1(String title) {
        title1.setText(title);
    }

    // banner
    public void setImg(String imgUrl) {
        // The URL string is passed to the image view as is.
        img.setImageURI(imgUrl);
    }

    /**
     * All nine ids share this handler. The binder registers it with debouncing listeners.
     */
    @OnClick({R.id.item2, R.id.item1, R.id.item3, R.id.item4, R.id.search, R.id.item5, R.id.item6, R.id.item7, R.id.item8})
    public void onClick(View view) {
        // An id that matches no case does nothing.
        switch (view.getId()) {
            case R.id.item1://海外房源
                // The analytics event is sent before the preferences are read, so it is recorded
                // even if the screen fails to open.
                StatisticsManager.onEvent(mContext,"menu","rent");
                // All five preference values are read as Strings with "" as the default, so a key
                // that has never been stored reads as empty.
                String mCid = (String) SharedPreferencesUtils.getParam(mContext, "cid", "");
                String mRid = (String) SharedPreferencesUtils.getParam(mContext, "rid", "");
                String cityName = (String) SharedPreferencesUtils.getParam(mContext, "CityName", "");

                String mSchoolId = (String) SharedPreferencesUtils.getParam(mContext, "SchoolId", "");
                String schoolName = (String) SharedPreferencesUtils.getParam(mContext, "SchoolName", "");

                // A default location is written only when all three ids are empty. For example,
                // with cid "", rid "" and SchoolId "", cid becomes "49" and the other keys are set
                // to "". If rid is "12", nothing is written and the list opens with the stored
                // region.
                if (TextUtils.isEmpty(mCid) && TextUtils.isEmpty(mRid) && TextUtils.isEmpty(mSchoolId)) {
                    SharedPreferencesUtils.setParam(mContext, "cid", "49");
                    SharedPreferencesUtils.setParam(mContext, "rid", "");
                    SharedPreferencesUtils.setParam(mContext, "CityName", "");

                    SharedPreferencesUtils.setParam(mContext, "SchoolId", "");
                    SharedPreferencesUtils.setParam(mContext, "SchoolName", "");
                }
                // The list screen gets the tile's meaning from the "type" extra. Each of the four
                // cases sends a different value.
                Intent mIntent = new Intent(mContext, SearchHouseListActivity.class);
                mIntent.putExtra("type", "MENU_HAIWAI_RENT");
                mContext.startActivity(mIntent);
                break;
            case R.id.item2://海外公寓
                StatisticsManager.onEvent(mContext,"menu","apartment");
                // These variables were declared in the item1 case and are still in scope here,
                // because a switch block shares one scope. They must be assigned again, since a
                // jump straight to this case skips their first assignment.
                mCid = (String) SharedPreferencesUtils.getParam(mContext, "cid", "");
                mRid = (String) SharedPreferencesUtils.getParam(mContext, "rid", "");
                cityName = (String) SharedPreferencesUtils.getParam(mContext, "CityName", "");

                mSchoolId = (String) SharedPreferencesUtils.getParam(mContext, "SchoolId", "");
                schoolName = (String) SharedPreferencesUtils.getParam(mContext, "SchoolName", "");

                // Same default-location rule as item1.
                if (TextUtils.isEmpty(mCid) && TextUtils.isEmpty(mRid) && TextUtils.isEmpty(mSchoolId)) {
                    SharedPreferencesUtils.setParam(mContext, "cid", "49");
                    SharedPreferencesUtils.setParam(mContext, "rid", "");
                    SharedPreferencesUtils.setParam(mContext, "CityName", "");

                    SharedPreferencesUtils.setParam(mContext, "SchoolId", "");
                    SharedPreferencesUtils.setParam(mContext, "SchoolName", "");
                }
                mIntent = new Intent(mContext, SearchHouseListActivity.class);
                mIntent.putExtra("type", "MENU_LIUXUE_APARTMENT");
                mContext.startActivity(mIntent);
                break;
            case R.id.item3://海外家庭
                StatisticsManager.onEvent(mContext,"menu","homeStay");
                // This tile opens its screen directly, with no preference check.
                mContext.startActivity(new Intent(mContext, HomeStayWelActivity.class));
                break;
            case R.id.item4://定制服务
                StatisticsManager.onEvent(mContext,"menu","tailored");
                // intent is declared here and used again by the search case below.
                Intent intent = new Intent(mContext, HomestayCustomWelActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.search://搜索框
                StatisticsManager.onEvent(mContext,"index","searchBar");
                // This reuses the intent variable from the item4 case. It must be assigned here
                // because a jump to this case skips that assignment.
                intent = new Intent(mContext, SearchActivity.class);
                mContext.startActivity(intent);
                break;
            case R.id.item5://二手房
                StatisticsManager.onEvent(mContext,"menu","resale");
                mCid = (String) SharedPreferencesUtils.getParam(mContext, "cid", "");
                mRid = (String) SharedPreferencesUtils.getParam(mContext, "rid", "");
                cityName = (String) SharedPreferencesUtils.getParam(mContext, "CityName", "");

                mSchoolId = (String) SharedPreferencesUtils.getParam(mContext, "SchoolId", "");
                schoolName = (String) SharedPreferencesUtils.getParam(mContext, "SchoolName", "");

                // Same default-location rule as item1, before the resale listing opens.
                if (TextUtils.isEmpty(mCid) && TextUtils.isEmpty(mRid) && TextUtils.isEmpty(mSchoolId)) {
                    SharedPreferencesUtils.setParam(mContext, "cid", "49");
                    SharedPreferencesUtils.setParam(mContext, "rid", "");
                    SharedPreferencesUtils.setParam(mContext, "CityName", "");

                    SharedPreferencesUtils.setParam(mContext, "SchoolId", "");
                    SharedPreferencesUtils.setParam(mContext, "SchoolName", "");
                }
                mIntent = new Intent(mContext, SearchHouseListActivity.class);
                mIntent.putExtra("type", "MENU_HOUSE_ERSHOU");
                mContext.startActivity(mIntent);
                break;
            case R.id.item6://新房
                StatisticsManager.onEvent(mContext,"menu","newHouse");
                mCid = (String) SharedPreferencesUtils.getParam(mContext, "cid", "");
                mRid = (String) SharedPreferencesUtils.getParam(mContext, "rid", "");
                cityName = (String) SharedPreferencesUtils.getParam(mContext, "CityName", "");

                mSchoolId = (String) SharedPreferencesUtils.getParam(mContext, "SchoolId", "");
                schoolName = (String) SharedPreferencesUtils.getParam(mContext, "SchoolName", "");

                // Same default-location rule, before the new-house listing opens.
                if (TextUtils.isEmpty(mCid) && TextUtils.isEmpty(mRid) && TextUtils.isEmpty(mSchoolId)) {
                    SharedPreferencesUtils.setParam(mContext, "cid", "49");
                    SharedPreferencesUtils.setParam(mContext, "rid", "");
                    SharedPreferencesUtils.setParam(mContext, "CityName", "");

                    SharedPreferencesUtils.setParam(mContext, "SchoolId", "");
                    SharedPreferencesUtils.setParam(mContext, "SchoolName", "");
                }
                mIntent = new Intent(mContext, SearchHouseListActivity.class);
                // The type value here selects the new-house listing on the list screen.
                mIntent.putExtra("type", "MENU_HOUSE_NEW");
                mContext.startActivity(mIntent);
                break;
            case R.id.item7://机票
                // The event label is sent exactly as written, so any analytics query has to use
                // the same spelling.
                StatisticsManager.onEvent(mContext,"menu","filght");
                mContext.startActivity(new Intent(mContext, JiPiaoActivity.class));
                break;
            case R.id.item8://接机
                StatisticsManager.onEvent(mContext,"menu","pick_up_airport");
                // This case opens its screen directly, with no preference check.
                mContext.startActivity(new Intent(mContext, PickUpAirportActivity.class));
                break;
        }
    }
}
