/*
 * Looks up twelve views of a FinalPayActivity and stores them in its fields, then sets all twelve
 * back to null on unbind. The one-argument constructor searches the activity's decor view. The
 * other constructor searches a given root. Eleven lookups use findRequiredViewAsType, which also
 * checks the view's class. The empty field uses findRequiredView, which only checks that the id
 * exists. A missing view makes construction fail at that lookup.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class FinalPayActivity_ViewBinding implements Unbinder {
  private FinalPayActivity target;

  @UiThread
  public FinalPayActivity_ViewBinding(FinalPayActivity target) {
    // Uses the whole window as root, so this must run after the layout is set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public FinalPayActivity_ViewBinding(FinalPayActivity target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvContent1 = Utils.findRequiredViewAsType(source, R.id.tv_content1, "field 'tvContent1'", TextView.class);
    target.tvContent2 = Utils.findRequiredViewAsType(source, R.id.tv_content2, "field 'tvContent2'", TextView.class);
    target.tvOrderNum = Utils.findRequiredViewAsType(source, R.id.tv_order_num, "field 'tvOrderNum'", TextView.class);
    target.llPayMethod = Utils.findRequiredViewAsType(source, R.id.ll_pay_method, "field 'llPayMethod'", LinearLayout.class);
    target.llPriceDetail = Utils.findRequiredViewAsType(source, R.id.ll_price_detail, "field 'llPriceDetail'", LinearLayout.class);
    target.llPriceDetailAll = Utils.findRequiredViewAsType(source, R.id.ll_price_detail_all, "field 'llPriceDetailAll'", LinearLayout.class);
    // No class is checked here, so any view type with this id is accepted as a plain View.
    target.empty = Utils.findRequiredView(source, R.id.empty, "field 'empty'");
    target.ivOpenPrice = Utils.findRequiredViewAsType(source, R.id.iv_open_price, "field 'ivOpenPrice'", ImageView.class);
    target.rlOpenPrice = Utils.findRequiredViewAsType(source, R.id.rl_open_price, "field 'rlOpenPrice'", RelativeLayout.class);
    target.tvTotalMoney = Utils.findRequiredViewAsType(source, R.id.tv_total_money, "field 'tvTotalMoney'", TextView.class);
    target.btNextStep = Utils.findRequiredViewAsType(source, R.id.bt_next_step, "field 'btNextStep'", Button.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    FinalPayActivity target = this.target;
    // Nulling target before the fields makes unbind usable once. A repeated call throws here
    // instead of touching the activity again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvContent1 = null;
    target.tvContent2 = null;
    target.tvOrderNum = null;
    target.llPayMethod = null;
    target.llPriceDetail = null;
    target.llPriceDetailAll = null;
    target.empty = null;
    target.ivOpenPrice = null;
    target.rlOpenPrice = null;
    target.tvTotalMoney = null;
    target.btNextStep = null;
  }
}
