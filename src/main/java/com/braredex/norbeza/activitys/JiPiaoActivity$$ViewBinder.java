/*
 * Connects the views of JiPiaoActivity's layout to its fields and later releases them. bind takes
 * each resource id in turn, finds the view in source through the ButterKnife Finder, casts it to
 * the type of the matching field and stores it on the target. unbind sets the same fields back to
 * null. The calls must come in that order: bind once the layout exists, and unbind when the views
 * are no longer wanted, after which every listed field of the target is null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * The target's fields are assigned directly, so each bound field in JiPiaoActivity must stay
 * non-private and in this package. Renaming or retyping one of them there means changing its
 * matching lines here as well.
 */
public class JiPiaoActivity$$ViewBinder<T extends JiPiaoActivity> implements ButterKnife.ViewBinder<T> {
    @Override
    public void bind(ButterKnife.Finder finder, final T target, Object source) {
        // Reused as scratch for each lookup. Each pair of lines first finds the view and then
        // casts that same view into the field, so both calls in a pair must use the same id.
        View view;
        // findRequiredView fails with an error quoting the description string when the id is not
        // present under source, so every view listed here must exist in the layout. castView fails
        // the same way when the view is not of the field's declared type; jiaohuan, for example,
        // needs an ImageButton or a subclass of it.
        view = finder.findRequiredView(source, R.id.dangcheng_btn, "field 'dangchengBtn'");
        target.dangchengBtn = finder.castView(view, R.id.dangcheng_btn, "field 'dangchengBtn'");
        view = finder.findRequiredView(source, R.id.textView20, "field 'textView20'");
        target.textView20 = finder.castView(view, R.id.textView20, "field 'textView20'");
        view = finder.findRequiredView(source, R.id.wangfan_btn, "field 'wangfanBtn'");
        target.wangfanBtn = finder.castView(view, R.id.wangfan_btn, "field 'wangfanBtn'");
        view = finder.findRequiredView(source, R.id.jiaohuan, "field 'jiaohuan'");
        target.jiaohuan = finder.castView(view, R.id.jiaohuan, "field 'jiaohuan'");
        view = finder.findRequiredView(source, R.id.textView11, "field 'textView11'");
        target.textView11 = finder.castView(view, R.id.textView11, "field 'textView11'");
        view = finder.findRequiredView(source, R.id.start_city, "field 'startCity'");
        target.startCity = finder.castView(view, R.id.start_city, "field 'startCity'");
        view = finder.findRequiredView(source, R.id.textView15, "field 'textView15'");
        target.textView15 = finder.castView(view, R.id.textView15, "field 'textView15'");
        view = finder.findRequiredView(source, R.id.end_city, "field 'endCity'");
        target.endCity = finder.castView(view, R.id.end_city, "field 'endCity'");
        view = finder.findRequiredView(source, R.id.textView12, "field 'textView12'");
        target.textView12 = finder.castView(view, R.id.textView12, "field 'textView12'");
        view = finder.findRequiredView(source, R.id.qu_time, "field 'quTime'");
        target.quTime = finder.castView(view, R.id.qu_time, "field 'quTime'");
        view = finder.findRequiredView(source, R.id.qu_xingqi, "field 'quXingqi'");
        target.quXingqi = finder.castView(view, R.id.qu_xingqi, "field 'quXingqi'");
        view = finder.findRequiredView(source, R.id.qu_layout, "field 'quLayout'");
        target.quLayout = finder.castView(view, R.id.qu_layout, "field 'quLayout'");
        view = finder.findRequiredView(source, R.id.num_days, "field 'numDays'");
        target.numDays = finder.castView(view, R.id.num_days, "field 'numDays'");
        view = finder.findRequiredView(source, R.id.textView13, "field 'textView13'");
        target.textView13 = finder.castView(view, R.id.textView13, "field 'textView13'");
        view = finder.findRequiredView(source, R.id.lai_time, "field 'laiTime'");
        target.laiTime = finder.castView(view, R.id.lai_time, "field 'laiTime'");
        view = finder.findRequiredView(source, R.id.lai_xingqi, "field 'laiXingqi'");
        target.laiXingqi = finder.castView(view, R.id.lai_xingqi, "field 'laiXingqi'");
        view = finder.findRequiredView(source, R.id.lai_layout, "field 'laiLayout'");
        target.laiLayout = finder.castView(view, R.id.lai_layout, "field 'laiLayout'");
        view = finder.findRequiredView(source, R.id.sousuo_btn, "field 'sousuoBtn'");
        target.sousuoBtn = finder.castView(view, R.id.sousuo_btn, "field 'sousuoBtn'");
        view = finder.findRequiredView(source, R.id.search_history, "field 'searchHistory'");
        target.searchHistory = finder.castView(view, R.id.search_history, "field 'searchHistory'");
        view = finder.findRequiredView(source, R.id.zixuan_phone, "field 'zixuanPhone'");
        target.zixuanPhone = finder.castView(view, R.id.zixuan_phone, "field 'zixuanPhone'");
        view = finder.findRequiredView(source, R.id.linearLayout4, "field 'linearLayout4'");
        target.linearLayout4 = finder.castView(view, R.id.linearLayout4, "field 'linearLayout4'");
        // Cast to the app's ZZFrameLayout type, so the layout entry behind this id has to be that
        // custom view or a subclass of it.
        view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
        target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
        view = finder.findRequiredView(source, R.id.my_order, "field 'myOrder'");
        target.myOrder = finder.castView(view, R.id.my_order, "field 'myOrder'");
    }

    @Override
    public void unbind(T target) {
        // Clears the fields in the order they were bound, which drops the activity's references to
        // its views. Any code in the activity that touches these fields after unbind runs sees
        // null.
        target.dangchengBtn = null;
        target.textView20 = null;
        target.wangfanBtn = null;
        target.jiaohuan = null;
        target.textView11 = null;
        target.startCity = null;
        target.textView15 = null;
        target.endCity = null;
        target.textView12 = null;
        target.quTime = null;
        target.quXingqi = null;
        target.quLayout = null;
        target.numDays = null;
        target.textView13 = null;
        target.laiTime = null;
        target.laiXingqi = null;
        target.laiLayout = null;
        target.sousuoBtn = null;
        target.searchHistory = null;
        target.zixuanPhone = null;
        target.linearLayout4 = null;
        target.zzFrameLayout = null;
        target.myOrder = null;
    }
}
