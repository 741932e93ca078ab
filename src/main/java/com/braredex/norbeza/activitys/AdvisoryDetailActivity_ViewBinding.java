/*
 * Connects AdvisoryDetailActivity's view fields to the views in its inflated layout and later
 * releases them. The constructor looks up each id under a root view and assigns the typed result
 * to the matching field. unbind then drops the link and sets every field to null, so the activity
 * no longer holds its views. Binding must come first and unbind must run only once, because a
 * second unbind throws.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

public class AdvisoryDetailActivity_ViewBinding implements Unbinder {
    /**
     * The activity whose fields are being filled. The constructor sets it and unbind sets it to
     * null, which also marks the binding as spent.
     */
    private AdvisoryDetailActivity target;

    @UiThread
    public AdvisoryDetailActivity_ViewBinding(AdvisoryDetailActivity target) {
        // Uses the window's decor view as the search root, so the content view must already be set
        // or every lookup fails.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AdvisoryDetailActivity_ViewBinding(AdvisoryDetailActivity target, View source) {
        this.target = target;

        // Each lookup fails with an error naming the quoted field when the id is absent or the
        // view has another type. Every id listed here must therefore exist in the layout being
        // bound.
        target.tvServiceRating = Utils.findRequiredViewAsType(source, R.id.tv_service_rating, "field 'tvServiceRating'", TextView.class);
        target.tvOrderStatus = Utils.findRequiredViewAsType(source, R.id.tv_order_status, "field 'tvOrderStatus'", TextView.class);
        target.tvOrderNo = Utils.findRequiredViewAsType(source, R.id.tv_order_no, "field 'tvOrderNo'", TextView.class);
        target.pic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'pic'", MySimpleDraweeView.class);
        target.tvSfName = Utils.findRequiredViewAsType(source, R.id.tv_sf_name, "field 'tvSfName'", TextView.class);
        target.tvSfInfo = Utils.findRequiredViewAsType(source, R.id.tv_sf_info, "field 'tvSfInfo'", TextView.class);
        target.rlSfPhone = Utils.findRequiredViewAsType(source, R.id.rl_sf_phone, "field 'rlSfPhone'", RelativeLayout.class);
        target.rlSfWechat = Utils.findRequiredViewAsType(source, R.id.rl_sf_wechat, "field 'rlSfWechat'", RelativeLayout.class);
        target.username = Utils.findRequiredViewAsType(source, R.id.username, "field 'username'", TextView.class);
        target.phone = Utils.findRequiredViewAsType(source, R.id.phone, "field 'phone'", TextView.class);
        target.email = Utils.findRequiredViewAsType(source, R.id.email, "field 'email'", TextView.class);
        target.qq = Utils.findRequiredViewAsType(source, R.id.qq, "field 'qq'", TextView.class);
        target.rlQq = Utils.findRequiredViewAsType(source, R.id.rl_qq, "field 'rlQq'", RelativeLayout.class);
        target.wechat = Utils.findRequiredViewAsType(source, R.id.wechat, "field 'wechat'", TextView.class);
        target.rlWechat = Utils.findRequiredViewAsType(source, R.id.rl_wechat, "field 'rlWechat'", RelativeLayout.class);
        target.school = Utils.findRequiredViewAsType(source, R.id.school, "field 'school'", TextView.class);
        target.rlAccountEmail = Utils.findRequiredViewAsType(source, R.id.rl_account_email, "field 'rlAccountEmail'", RelativeLayout.class);
        target.llServiceRating = Utils.findRequiredViewAsType(source, R.id.ll_service_rating, "field 'llServiceRating'", LinearLayout.class);
        target.rlName = Utils.findRequiredViewAsType(source, R.id.rl_name, "field 'rlName'", RelativeLayout.class);
        target.rlSchool = Utils.findRequiredViewAsType(source, R.id.rl_school, "field 'rlSchool'", RelativeLayout.class);
        target.rlPhone = Utils.findRequiredViewAsType(source, R.id.rl_phone, "field 'rlPhone'", RelativeLayout.class);
        target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
        target.tvOrderCaption = Utils.findRequiredViewAsType(source, R.id.tv_order_caption, "field 'tvOrderCaption'", TextView.class);
        target.tvCopy = Utils.findRequiredViewAsType(source, R.id.tv_copy, "field 'tvCopy'", TextView.class);
        target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
        target.scrollview = Utils.findRequiredViewAsType(source, R.id.scrollview, "field 'scrollview'", ScrollView.class);
        target.sex = Utils.findRequiredViewAsType(source, R.id.sex, "field 'sex'", TextView.class);
        target.rlSex = Utils.findRequiredViewAsType(source, R.id.rl_sex, "field 'rlSex'", RelativeLayout.class);
        target.budget = Utils.findRequiredViewAsType(source, R.id.budget, "field 'budget'", TextView.class);
        target.rlBuget = Utils.findRequiredViewAsType(source, R.id.rl_buget, "field 'rlBuget'", RelativeLayout.class);
    }

    /**
     * Releases the bound views so the activity no longer references its old layout. It must be
     * called at most once per binding.
     */
    @Override
    @CallSuper
    public void unbind() {
        AdvisoryDetailActivity target = this.target;
        // A second call finds target already null and throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before the fields is what makes the check above reject any later
        // call.
        this.target = null;

        // Every field set by the constructor is set to null here. A field added to the constructor
        // must also be added to this list, or the activity keeps holding that view.
        target.tvServiceRating = null;
        target.tvOrderStatus = null;
        target.tvOrderNo = null;
        target.pic = null;
        target.tvSfName = null;
        target.tvSfInfo = null;
        target.rlSfPhone = null;
        target.rlSfWechat = null;
        target.username = null;
        target.phone = null;
        target.email = null;
        target.qq = null;
        target.rlQq = null;
        target.wechat = null;
        target.rlWechat = null;
        target.school = null;
        target.rlAccountEmail = null;
        target.llServiceRating = null;
        target.rlName = null;
        target.rlSchool = null;
        target.rlPhone = null;
        target.zzFrameLayout = null;
        target.tvOrderCaption = null;
        target.tvCopy = null;
        target.llAll = null;
        target.scrollview = null;
        target.sex = null;
        target.rlSex = null;
        target.budget = null;
        target.rlBuget = null;
    }
}
