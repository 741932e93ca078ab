/*
 * Shows a fixed hint text from resources and closes when the button is tapped. It reads no intent
 * data and sends no request.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

/**
 * 留学生票说明: who may book the overseas-student fare and what papers to carry, opened from the
 * booking page's hint; the button closes it.
 */
public class JiPiaoOverseaStudentHintActivity extends BaseActivity implements View.OnClickListener {
    @BindView(R.id.tv_hint)
    TextView tvHint;
    @BindView(R.id.tv_know)
    TextView tvKnow;

    @Override
    protected int getLayoudId() {
        return R.layout.activity_jipiao_oversea_student_hint;
    }

    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The text comes from a string resource, so it follows the app's language and needs no
        // loading.
        tvHint.setText(R.string.oversea_student_hint_content);
        tvKnow.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v == tvKnow) {
            finish();
        }
    }

    @Override
    public void firstRequest(int type) {

    }

    @Override
    public String getTitleString() {
        return getString(R.string.oversea_student_hint_title);
    }
}
