/*
 * Looks up sixteen views by resource id and stores them in the matching fields of
 * MeHStayCustomOrderXQActivity, then clears those fields again, as a ButterKnife Unbinder. The
 * two-argument constructor does the lookups under any root view it is given. The one-argument form
 * passes the activity's window decor view as that root. unbind first drops its own activity
 * reference and then nulls every field, so it can succeed only once per binding.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ThirdServiceGridView;

public class MeHStayCustomOrderXQActivity_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until unbind. unbind reads it to detect a repeated call.
   */
  private MeHStayCustomOrderXQActivity target;

  @UiThread
  public MeHStayCustomOrderXQActivity_ViewBinding(MeHStayCustomOrderXQActivity target) {
    // The decor view covers the whole window, so the activity's layout must already be set when
    // this runs.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MeHStayCustomOrderXQActivity_ViewBinding(MeHStayCustomOrderXQActivity target,
      View source) {
    this.target = target;

    // Each lookup throws if the id is not found under source, or if the view is not of the given
    // class. The quoted field name goes into the error message.
    target.llHomestay = Utils.findRequiredViewAsType(source, R.id.ll_homestay, "field 'llHomestay'", LinearLayout.class);
    target.dingdanState = Utils.findRequiredViewAsType(source, R.id.dingdan_state, "field 'dingdanState'", TextView.class);
    target.tvOrderCaption = Utils.findRequiredViewAsType(source, R.id.tv_order_caption, "field 'tvOrderCaption'", TextView.class);
    target.llOrderStatus = Utils.findRequiredViewAsType(source, R.id.ll_order_status, "field 'llOrderStatus'", LinearLayout.class);
    target.llHelpService = Utils.findRequiredViewAsType(source, R.id.ll_help_service, "field 'llHelpService'", LinearLayout.class);
    target.llAir = Utils.findRequiredViewAsType(source, R.id.ll_air, "field 'llAir'", LinearLayout.class);
    target.llAdvisorInfor = Utils.findRequiredViewAsType(source, R.id.ll_advisor_infor, "field 'llAdvisorInfor'", LinearLayout.class);
    target.tvAdvisorName = Utils.findRequiredViewAsType(source, R.id.tv_advisor_name, "field 'tvAdvisorName'", TextView.class);
    target.rlAdvisorName = Utils.findRequiredViewAsType(source, R.id.rl_advisor_name, "field 'rlAdvisorName'", RelativeLayout.class);
    target.tvAdvisorPhone = Utils.findRequiredViewAsType(source, R.id.tv_advisor_phone, "field 'tvAdvisorPhone'", TextView.class);
    target.rlAdvisorPhone = Utils.findRequiredViewAsType(source, R.id.rl_advisor_phone, "field 'rlAdvisorPhone'", RelativeLayout.class);
    // The grid is cast to the app's own ThirdServiceGridView type, so a plain GridView at this id
    // would fail the lookup.
    target.gridView = Utils.findRequiredViewAsType(source, R.id.gridView, "field 'gridView'", ThirdServiceGridView.class);
    target.rlBookAirTicket = Utils.findRequiredViewAsType(source, R.id.rl_book_air_ticket, "field 'rlBookAirTicket'", RelativeLayout.class);
    target.rlBookShuttle = Utils.findRequiredViewAsType(source, R.id.rl_book_shuttle, "field 'rlBookShuttle'", RelativeLayout.class);
    target.rlLeaveOut = Utils.findRequiredViewAsType(source, R.id.rl_leave_out, "field 'rlLeaveOut'", RelativeLayout.class);
    target.tvVoucherCurrencyFee = Utils.findRequiredViewAsType(source, R.id.tv_voucher_currency_fee, "field 'tvVoucherCurrencyFee'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MeHStayCustomOrderXQActivity target = this.target;
    // Unbinding twice is reported as an error rather than ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is cleared before the fields, so the guard above catches every later call.
    this.target = null;

    // With these fields nulled, the activity keeps no references to views from the released
    // layout.
    target.llHomestay = null;
    target.dingdanState = null;
    target.tvOrderCaption = null;
    target.llOrderStatus = null;
    target.llHelpService = null;
    target.llAir = null;
    target.llAdvisorInfor = null;
    target.tvAdvisorName = null;
    target.rlAdvisorName = null;
    target.tvAdvisorPhone = null;
    target.rlAdvisorPhone = null;
    target.gridView = null;
    target.rlBookAirTicket = null;
    target.rlBookShuttle = null;
    target.rlLeaveOut = null;
    target.tvVoucherCurrencyFee = null;
  }
}
