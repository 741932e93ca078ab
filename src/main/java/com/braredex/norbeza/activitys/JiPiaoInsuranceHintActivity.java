/*
 * Builds an insurance coverage screen from a list of InsuranceDescEntity items passed in the
 * intent. initData stores the list, and initView, which depends on it, appends one inflated block
 * per item to hintLayout. Each block holds the item's title followed by one generated TextView per
 * content string.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;
import com.braredex.norbeza.model.InsuranceDescEntity;
import com.braredex.norbeza.utils.ScreenUtils;

import java.util.ArrayList;

/**
 * 保险保障页面
 */
public class JiPiaoInsuranceHintActivity extends BaseActivity {

    @Bind(R.id.hint_layout)
    LinearLayout hintLayout;
    ArrayList<InsuranceDescEntity> datas;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_ji_piao_insurance_hint);
    }

    @Override
    public void initData() {
        datas = getIntent().getParcelableArrayListExtra("data");
    }

    @Override
    public void initView() {
        ButterKnife.bind(this);
        // Blocks keep list order. For example, two items with three and one content strings
        // produce two blocks holding four body TextViews in total.
        for (InsuranceDescEntity entity : datas) {
            LinearLayout hintlayout = (LinearLayout) View.inflate(mActivity, R.layout.item_jipiao_transfer_hint, null);
            TextView hintTitle = (TextView) hintlayout.findViewById(R.id.hint_title);
            hintTitle.setText(entity.title);
            for (String str : entity.content) {
                TextView tv = new TextView(mActivity);
                tv.setText(str);
                // Body lines use 12dip text, a fixed gray ARGB color and a 20dp top gap converted
                // to pixels, so spacing scales with screen density.
                tv.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 12);
                tv.setTextColor(0xFFA0A0A0);
                tv.setPadding(0, ScreenUtils.dpToPxInt(mActivity, 20), 0, 0);
                hintlayout.addView(tv);

            }
            hintLayout.addView(hintlayout);
        }
    }

    @Override
    public String getTitleString() {
        return getString(R.string.jp_insurance_hint);
    }

    @Override
    public void firstRequest(int mState) {

    }
}
