/*
 * Shows a house's details screen: picture, title, description, type, washing room, bedroom and
 * parking values, plus up to four facility icons with a "+n" count for the rest. initData takes
 * the detail result from the application object and a Facilities object from the launching
 * intent's "object" extra. initView then fills the views from both, so initData must have run
 * before initView. The details button passes the same facility list on to SheBeiXQActivity under
 * that same extra key.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.BuyAndRentXQResult;
import com.braredex.norbeza.model.bean.Facilities;
import com.braredex.norbeza.model.bean.FacilitiesEntity;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

import java.util.ArrayList;
import java.util.List;

public class AboutHouseActivity extends BaseActivity implements View.OnClickListener {

    @Bind(R.id.bg)
    MySimpleDraweeView bg;
    List<BuyAndRentXQResult.DataEntity.ImgListEntity> mImageDes = new ArrayList<>();
    @Bind(R.id.des)
    TextView des;
    @Bind(R.id.house_type)
    TextView houseType;
    @Bind(R.id.house_rongji)
    TextView houseRongji;
    @Bind(R.id.house_bathroom)
    TextView houseBathroom;
    @Bind(R.id.house_parking)
    TextView houseParking;

    @Bind(R.id.scrollView)
    ScrollView scrollView;

    @Bind(R.id.zzFrameLayout)
    ZZFrameLayout zzFrameLayout;

    private BuyAndRentXQResult mResult;
    @Bind(R.id.backBtn)
    ImageButton backBtn;
    @Bind(R.id.title)
    TextView title;
    @Bind(R.id.previewBtn)
    TextView previewBtn;
    @Bind(R.id.rightBtn)
    ImageButton rightBtn;
    @Bind(R.id.house_title)
    TextView house_title;
    @Bind(R.id.textView10)
    TextView textView10;
    @Bind(R.id.peitao1)
    MySimpleDraweeView peitao1;
    @Bind(R.id.peitao2)
    MySimpleDraweeView peitao2;
    @Bind(R.id.peitao3)
    MySimpleDraweeView peitao3;
    @Bind(R.id.peitao4)
    MySimpleDraweeView peitao4;
    @Bind(R.id.peitao5)
    TextView peitao5;
    @Bind(R.id.peitao_xq)
    Button peitaoXq;

    /**
     * Only indices 0 to 3 are filled, in initView; the fifth position stays null, and any
     * facilities beyond four are counted in peitao5 instead.
     */
    MySimpleDraweeView[] peitaos = new MySimpleDraweeView[5];

    @Override
    public void onClick(View v) {}

    @Override
    public void initData() {
        // Detail data comes from a field on the application object, not from the intent; initView
        // reads mResult.data without a null check, so it must be set before this screen opens.
        mResult = mApplication.mResult;
        if (getIntent() != null) {
            // The "object" key matches the one the details button writes, so a Facilities parcel
            // is expected here; initView reads mFacilities.item without a null check.
            mFacilities = getIntent().getParcelableExtra("object");
        }
    }

    @Override
    public void firstRequest(int mState) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.about_house);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_about_house);
        // This binding sets the annotated fields; initView binds again and also fills the peitaos
        // slots through findViewById, which resolves the same ids.
        ButterKnife.bind(this);
    }

    private Facilities mFacilities = null;
    @Override
    public void initView() {
        ButterKnife.bind(this);

        peitaos[0] = ((MySimpleDraweeView)findViewById(R.id.peitao1));
        peitaos[1] = ((MySimpleDraweeView)findViewById(R.id.peitao2));
        peitaos[2] = ((MySimpleDraweeView)findViewById(R.id.peitao3));
        peitaos[3] = ((MySimpleDraweeView)findViewById(R.id.peitao4));

        // The image is loaded only when a URL is present; with a null or empty thumburl the
        // layout's default image stays.
        if(!TextUtils.isEmpty(mResult.data.thumburl)) {
            bg.setImageURI(Uri.parse(mResult.data.thumburl));
        }
        house_title.setText(mResult.data.title);
        des.setText(mResult.data.about);
        houseType.setText(mResult.data.housetype);
        houseRongji.setText(mResult.data.washingroom);
        houseBathroom.setText(mResult.data.bedroom);
        houseParking.setText(mResult.data.parking);

        //显示设备和配备
        int size = 0;
        // size is how many icon slots to fill, capped at four: 7 items give 4, 3 items give 3, and
        // it stays 0 when item is null.
        if(mFacilities.item != null) {
            if(mFacilities.item.size() > 0 && mFacilities.item.size() >= 5) {
                size = 4;
            } else {
                size = mFacilities.item.size();
            }
        }
        // When item is null or empty, nothing below runs, so the icons and peitao5 keep their
        // layout visibility.
        if (mFacilities.item != null && mFacilities.item.size() > 0) {
            // The loop covers slots 0 to 3 only; with 3 items, slots 0 to 2 get URLs and are shown
            // while slot 3 is hidden.
            for(int i = 0; i < 4; i++) {
                if(i >= 0 && i <= (size - 1)) {
                    FacilitiesEntity entity = mFacilities.item.get(i);
                    peitaos[i].setImageURI(Uri.parse(entity.url));
                    peitaos[i].setVisibility(View.VISIBLE);
                } else {
                    peitaos[i].setVisibility(View.GONE);
                }
            }

            // Items beyond the fourth are shown as a count: 7 items give "+3", while 4 or fewer
            // hide peitao5.
            if((mFacilities.item.size() - 4) > 0) {
                peitao5.setText("+" + (mFacilities.item.size() - 4));
                peitao5.setVisibility(View.VISIBLE);
            } else {
                peitao5.setVisibility(View.GONE);
            }
        }

        peitaoXq.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The list is wrapped in a new Facilities so the next screen can read it as a
                // parcel from the same "object" extra.
                Intent mIntent = new Intent(mContext, SheBeiXQActivity.class);
                List<FacilitiesEntity> entities = mFacilities.item;
                mIntent.putExtra("object", new Facilities(entities));
                startActivity(mIntent);
            }
        });
    }
}
