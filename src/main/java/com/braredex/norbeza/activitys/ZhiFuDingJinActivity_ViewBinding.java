/*
 * Fills 56 view fields of the activity from its layout by resource id, and sets each of them back
 * to null on unbind. Most fields come in groups, one group per option. Each group has a check
 * ImageButton, an icon, a name, a remark, a description and a LinearLayout container. The price
 * views, the pay button and the title-bar views follow the groups. The binding holds the activity
 * in target between the constructor and unbind, and unbind may run only once.
 */
package com.braredex.norbeza.activitys;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class ZhiFuDingJinActivity_ViewBinding implements Unbinder {
  /**
   * This stays non-null from construction until unbind; its null value is what marks the bindings
   * as cleared.
   */
  private ZhiFuDingJinActivity target;

  @UiThread
  public ZhiFuDingJinActivity_ViewBinding(ZhiFuDingJinActivity target) {
    // The decor view is used as the search root so that views anywhere in the window are found,
    // including the title bar. The window's content must already be set, or the required lookups
    // throw.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ZhiFuDingJinActivity_ViewBinding(ZhiFuDingJinActivity target, View source) {
    // Assigned first so that unbind can reach the activity. Each lookup below throws if its id is
    // absent or the view is not the named class, leaving the activity half bound.
    this.target = target;

    // The quoted string is used only in the exception message when the lookup fails.
    target.namePlace = Utils.findRequiredViewAsType(source, R.id.name_place, "field 'namePlace'", TextView.class);
    target.houseType = Utils.findRequiredViewAsType(source, R.id.houseType, "field 'houseType'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time, "field 'time'", TextView.class);
    target.orderNum = Utils.findRequiredViewAsType(source, R.id.order_num, "field 'orderNum'", TextView.class);
    target.rmbTag = Utils.findRequiredViewAsType(source, R.id.rmbTag, "field 'rmbTag'", TextView.class);
    // This starts the worldPay group. The alipay, weixin, unionpay and yue groups follow the same
    // pattern, though some description ids end in PayDes and others in Des.
    target.worldPayCheck = Utils.findRequiredViewAsType(source, R.id.worldPayCheck, "field 'worldPayCheck'", ImageButton.class);
    target.worldPayIcon = Utils.findRequiredViewAsType(source, R.id.worldPayIcon, "field 'worldPayIcon'", ImageView.class);
    target.worldPayName = Utils.findRequiredViewAsType(source, R.id.worldPayName, "field 'worldPayName'", TextView.class);
    target.worldPayRemark = Utils.findRequiredViewAsType(source, R.id.worldPayRemark, "field 'worldPayRemark'", TextView.class);
    target.worldPayDes = Utils.findRequiredViewAsType(source, R.id.worldPayDes, "field 'worldPayDes'", TextView.class);
    target.worldPayLayout = Utils.findRequiredViewAsType(source, R.id.worldPayLayout, "field 'worldPayLayout'", LinearLayout.class);
    target.alipayCheck = Utils.findRequiredViewAsType(source, R.id.alipayCheck, "field 'alipayCheck'", ImageButton.class);
    target.alipayIcon = Utils.findRequiredViewAsType(source, R.id.alipayIcon, "field 'alipayIcon'", ImageView.class);
    target.alipayName = Utils.findRequiredViewAsType(source, R.id.alipayName, "field 'alipayName'", TextView.class);
    target.alipayRemark = Utils.findRequiredViewAsType(source, R.id.alipayRemark, "field 'alipayRemark'", TextView.class);
    target.alipayPayDes = Utils.findRequiredViewAsType(source, R.id.alipayPayDes, "field 'alipayPayDes'", TextView.class);
    target.alipayLayout = Utils.findRequiredViewAsType(source, R.id.alipayLayout, "field 'alipayLayout'", LinearLayout.class);
    target.weixinCheck = Utils.findRequiredViewAsType(source, R.id.weixinCheck, "field 'weixinCheck'", ImageButton.class);
    target.weixinIcon = Utils.findRequiredViewAsType(source, R.id.weixinIcon, "field 'weixinIcon'", ImageView.class);
    target.weixinName = Utils.findRequiredViewAsType(source, R.id.weixinName, "field 'weixinName'", TextView.class);
    target.weixinRemark = Utils.findRequiredViewAsType(source, R.id.weixinRemark, "field 'weixinRemark'", TextView.class);
    target.weixinPayDes = Utils.findRequiredViewAsType(source, R.id.weixinPayDes, "field 'weixinPayDes'", TextView.class);
    target.weixinLayout = Utils.findRequiredViewAsType(source, R.id.weixinLayout, "field 'weixinLayout'", LinearLayout.class);
    target.unionpayCheck = Utils.findRequiredViewAsType(source, R.id.unionpayCheck, "field 'unionpayCheck'", ImageButton.class);
    target.unionpayIcon = Utils.findRequiredViewAsType(source, R.id.unionpayIcon, "field 'unionpayIcon'", ImageView.class);
    target.unionpayName = Utils.findRequiredViewAsType(source, R.id.unionpayName, "field 'unionpayName'", TextView.class);
    target.unionpayRemark = Utils.findRequiredViewAsType(source, R.id.unionpayRemark, "field 'unionpayRemark'", TextView.class);
    target.unionpayDes = Utils.findRequiredViewAsType(source, R.id.unionpayDes, "field 'unionpayDes'", TextView.class);
    target.unionpayLayout = Utils.findRequiredViewAsType(source, R.id.unionpayLayout, "field 'unionpayLayout'", LinearLayout.class);
    // Despite its name, this field is looked up and cast as a TextView, not as a layout.
    target.otherPayLayout = Utils.findRequiredViewAsType(source, R.id.otherPayLayout, "field 'otherPayLayout'", TextView.class);
    target.yueCheck = Utils.findRequiredViewAsType(source, R.id.yueCheck, "field 'yueCheck'", ImageButton.class);
    target.yueIcon = Utils.findRequiredViewAsType(source, R.id.yueIcon, "field 'yueIcon'", ImageView.class);
    target.yueName = Utils.findRequiredViewAsType(source, R.id.yueName, "field 'yueName'", TextView.class);
    target.yueRemark = Utils.findRequiredViewAsType(source, R.id.yueRemark, "field 'yueRemark'", TextView.class);
    target.yueDes = Utils.findRequiredViewAsType(source, R.id.yueDes, "field 'yueDes'", TextView.class);
    target.yueLayout = Utils.findRequiredViewAsType(source, R.id.yueLayout, "field 'yueLayout'", LinearLayout.class);
    target.waibiTag = Utils.findRequiredViewAsType(source, R.id.waibiTag, "field 'waibiTag'", TextView.class);
    // The paypal group is bound in a different order from the others, with check after name. Its
    // remark view, paypalRemark, is bound last, at the end of the constructor.
    target.paypalIcon = Utils.findRequiredViewAsType(source, R.id.paypalIcon, "field 'paypalIcon'", ImageView.class);
    target.paypalName = Utils.findRequiredViewAsType(source, R.id.paypalName, "field 'paypalName'", TextView.class);
    target.paypalCheck = Utils.findRequiredViewAsType(source, R.id.paypalCheck, "field 'paypalCheck'", ImageButton.class);
    target.paypalDes = Utils.findRequiredViewAsType(source, R.id.paypalDes, "field 'paypalDes'", TextView.class);
    target.paypalLayout = Utils.findRequiredViewAsType(source, R.id.paypalLayout, "field 'paypalLayout'", LinearLayout.class);
    // Container and price views follow. The order of these lines need not match the layout,
    // because each lookup goes by id.
    target.scrollView1 = Utils.findRequiredViewAsType(source, R.id.scrollView1, "field 'scrollView1'", ScrollView.class);
    target.llPriceDetail = Utils.findRequiredViewAsType(source, R.id.ll_price_detail, "field 'llPriceDetail'", LinearLayout.class);
    target.priceSign = Utils.findRequiredViewAsType(source, R.id.price_sign, "field 'priceSign'", TextView.class);
    target.price = Utils.findRequiredViewAsType(source, R.id.price, "field 'price'", TextView.class);
    target.arrowSign = Utils.findRequiredViewAsType(source, R.id.arrow_sign, "field 'arrowSign'", ImageView.class);
    target.priceLayout = Utils.findRequiredViewAsType(source, R.id.price_layout, "field 'priceLayout'", RelativeLayout.class);
    target.payBtn = Utils.findRequiredViewAsType(source, R.id.payBtn, "field 'payBtn'", Button.class);
    target.linearLayout1 = Utils.findRequiredViewAsType(source, R.id.linearLayout1, "field 'linearLayout1'", LinearLayout.class);
    // The view is checked against the app's own ZZFrameLayout class, so the layout element must be
    // that type or a subclass of it.
    target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    // Title-bar views. With the two-argument constructor, they must also lie inside source, or
    // these required lookups throw.
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.backBtn, "field 'backBtn'", ImageButton.class);
    target.title = Utils.findRequiredViewAsType(source, R.id.title, "field 'title'", TextView.class);
    target.rightBtn = Utils.findRequiredViewAsType(source, R.id.rightBtn, "field 'rightBtn'", ImageButton.class);
    // This is the same id that the XiuGaiNiChengActivity binding stores as save; here it keeps the
    // name previewBtn.
    target.previewBtn = Utils.findRequiredViewAsType(source, R.id.previewBtn, "field 'previewBtn'", TextView.class);
    target.paypalRemark = Utils.findRequiredViewAsType(source, R.id.paypalRemark, "field 'paypalRemark'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the fields can still be cleared after this.target is nulled.
    ZhiFuDingJinActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so a second unbind call hits the check above and throws instead
    // of running twice.
    this.target = null;

    // Every field assigned in the constructor is nulled here, in the same order. A field added
    // above needs a matching line here, or it keeps its view after unbind.
    target.namePlace = null;
    target.houseType = null;
    target.time = null;
    target.orderNum = null;
    target.rmbTag = null;
    target.worldPayCheck = null;
    target.worldPayIcon = null;
    target.worldPayName = null;
    target.worldPayRemark = null;
    target.worldPayDes = null;
    target.worldPayLayout = null;
    target.alipayCheck = null;
    target.alipayIcon = null;
    target.alipayName = null;
    target.alipayRemark = null;
    target.alipayPayDes = null;
    target.alipayLayout = null;
    target.weixinCheck = null;
    target.weixinIcon = null;
    target.weixinName = null;
    target.weixinRemark = null;
    target.weixinPayDes = null;
    target.weixinLayout = null;
    target.unionpayCheck = null;
    target.unionpayIcon = null;
    target.unionpayName = null;
    target.unionpayRemark = null;
    target.unionpayDes = null;
    target.unionpayLayout = null;
    target.otherPayLayout = null;
    target.yueCheck = null;
    target.yueIcon = null;
    target.yueName = null;
    target.yueRemark = null;
    target.yueDes = null;
    target.yueLayout = null;
    target.waibiTag = null;
    target.paypalIcon = null;
    target.paypalName = null;
    target.paypalCheck = null;
    target.paypalDes = null;
    target.paypalLayout = null;
    target.scrollView1 = null;
    target.llPriceDetail = null;
    target.priceSign = null;
    target.price = null;
    target.arrowSign = null;
    target.priceLayout = null;
    target.payBtn = null;
    target.linearLayout1 = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.rightBtn = null;
    target.previewBtn = null;
    // paypalRemark, bound last, is also cleared last.
    target.paypalRemark = null;
  }
}
