/*
 * Wires MainActivity's view fields to their layout views for ButterKnife: the two-argument
 * constructor searches the given source view for each id, casts the match to the field's declared
 * class and writes it straight into the activity's field. unbind later sets each of those fields
 * back to null. Assignment follows the order of the lines below, so if one lookup throws, the
 * fields before it stay set and those after it stay null.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyViewPager;

/**
 * Binds MainActivity's 30 view fields by id. All of these ids must be present in one layout,
 * covering both the norbeza and velnenia pages and both view pagers. If any is absent, construction
 * throws.
 */
public class MainActivity_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; null afterwards, which is how a repeated unbind is detected.
   */
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // The one-argument form searches from the activity window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    // A view that exists but has a different class also makes this lookup throw, not only a
    // missing id.
    target.tabLifeLayout = Utils.findRequiredViewAsType(source, R.id.tabLifeLayout, "field 'tabLifeLayout'", RelativeLayout.class);
    target.tvBargainTitle = Utils.findRequiredViewAsType(source, R.id.tv_bargain_title, "field 'tvBargainTitle'", TextView.class);
    target.tvBargainContent = Utils.findRequiredViewAsType(source, R.id.tv_bargain_content, "field 'tvBargainContent'", TextView.class);
    target.rlCloseBargain = Utils.findRequiredViewAsType(source, R.id.rl_close_bargain, "field 'rlCloseBargain'", RelativeLayout.class);
    target.llBargain = Utils.findRequiredViewAsType(source, R.id.ll_bargain, "field 'llBargain'", LinearLayout.class);
    target.tvUse = Utils.findRequiredViewAsType(source, R.id.tv_use, "field 'tvUse'", TextView.class);
    target.tabMsgHomeLayout = Utils.findRequiredViewAsType(source, R.id.tabMsgHomeLayout, "field 'tabMsgHomeLayout'", RelativeLayout.class);
    target.tabVideoLayout = Utils.findRequiredViewAsType(source, R.id.tabVideoLayout, "field 'tabVideoLayout'", RelativeLayout.class);
    // Both message tags are separate TextViews with their own ids; each must exist in the layout.
    target.tabMsgHomeTag = Utils.findRequiredViewAsType(source, R.id.tabMsgHomeTag, "field 'tabMsgHomeTag'", TextView.class);
    target.tabMsgHomeTag1 = Utils.findRequiredViewAsType(source, R.id.tabMsgHomeTag1, "field 'tabMsgHomeTag1'", TextView.class);
    target.tabPublishLayout = Utils.findRequiredViewAsType(source, R.id.tabPublishLayout, "field 'tabPublishLayout'", RelativeLayout.class);
    // Views of the norbeza page, from its pager through its bottom tab bar.
    target.norbezaViewPager = Utils.findRequiredViewAsType(source, R.id.norbezaViewPager, "field 'norbezaViewPager'", MyViewPager.class);
    target.tabNorbezaHomeUn = Utils.findRequiredViewAsType(source, R.id.tabNorbezaHomeUn, "field 'tabNorbezaHomeUn'", ImageView.class);
    // Despite its rl prefix this field is a LinearLayout, while rlVelneniaTabHomeUn is a
    // RelativeLayout. Each type must match its layout.
    target.rlNorbezaTabHomeUn = Utils.findRequiredViewAsType(source, R.id.rlNorbezaTabHomeUn, "field 'rlNorbezaTabHomeUn'", LinearLayout.class);
    target.rlNorbezaHome = Utils.findRequiredViewAsType(source, R.id.rlNorbezaHome, "field 'rlNorbezaHome'", RelativeLayout.class);
    // Field and id names differ here (rlAIContainer against ai_button_container), as in the
    // snake_case ids such as tv_bargain_title for tvBargainTitle; renaming either side means
    // changing this line.
    target.rlAIContainer = Utils.findRequiredViewAsType(source, R.id.ai_button_container, "field 'rlAIContainer'", RelativeLayout.class);
    target.tabWishList = Utils.findRequiredViewAsType(source, R.id.tabWishList, "field 'tabWishList'", LinearLayout.class);
    target.tabCustomer = Utils.findRequiredViewAsType(source, R.id.tabCustomer, "field 'tabCustomer'", LinearLayout.class);
    target.tabNorbezaMeLayout = Utils.findRequiredViewAsType(source, R.id.tabNorbezaMeLayout, "field 'tabNorbezaMeLayout'", LinearLayout.class);
    target.llNorbezaPage = Utils.findRequiredViewAsType(source, R.id.ll_norbeza_page, "field 'llNorbezaPage'", LinearLayout.class);
    target.norbezaBottomTab = Utils.findRequiredViewAsType(source, R.id.norbezaBottomTab, "field 'norbezaBottomTab'", LinearLayout.class);
    // Views of the velnenia page and its tab bar, then the AI tab and logo.
    target.velneniaViewPager = Utils.findRequiredViewAsType(source, R.id.velneniaViewPager, "field 'velneniaViewPager'", MyViewPager.class);
    target.tabVelneniaHomeUn = Utils.findRequiredViewAsType(source, R.id.tabVelneniaHomeUn, "field 'tabVelneniaHomeUn'", ImageView.class);
    target.rlVelneniaTabHomeUn = Utils.findRequiredViewAsType(source, R.id.rlVelneniaTabHomeUn, "field 'rlVelneniaTabHomeUn'", RelativeLayout.class);
    target.tabVelneniaHome = Utils.findRequiredViewAsType(source, R.id.tabVelneniaHome, "field 'tabVelneniaHome'", ImageView.class);
    target.frMsghome = Utils.findRequiredViewAsType(source, R.id.fr_msghome, "field 'frMsghome'", RelativeLayout.class);
    target.tabVelneniaMeLayout = Utils.findRequiredViewAsType(source, R.id.tabVelneniaMeLayout, "field 'tabVelneniaMeLayout'", RelativeLayout.class);
    target.llVelneniaPage = Utils.findRequiredViewAsType(source, R.id.ll_velnenia_page, "field 'llVelneniaPage'", LinearLayout.class);
    target.tabAI = Utils.findRequiredViewAsType(source, R.id.tabAI, "field 'tabAI'", RelativeLayout.class);
    target.ivAiLogo = Utils.findRequiredViewAsType(source, R.id.iv_ai_logo, "field 'ivAiLogo'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    // Calling unbind twice throws rather than clearing fields a second time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears the same fields the constructor sets; a field added to one list must be added to the
    // other, or the view stays referenced after unbind.
    target.tabLifeLayout = null;
    target.tvBargainTitle = null;
    target.tvBargainContent = null;
    target.rlCloseBargain = null;
    target.llBargain = null;
    target.tvUse = null;
    target.tabMsgHomeLayout = null;
    target.tabVideoLayout = null;
    target.tabMsgHomeTag = null;
    target.tabMsgHomeTag1 = null;
    target.tabPublishLayout = null;
    target.norbezaViewPager = null;
    target.tabNorbezaHomeUn = null;
    target.rlNorbezaTabHomeUn = null;
    target.rlNorbezaHome = null;
    target.rlAIContainer = null;
    target.tabWishList = null;
    target.tabCustomer = null;
    target.tabNorbezaMeLayout = null;
    target.llNorbezaPage = null;
    target.norbezaBottomTab = null;
    target.velneniaViewPager = null;
    target.tabVelneniaHomeUn = null;
    target.rlVelneniaTabHomeUn = null;
    target.tabVelneniaHome = null;
    target.frMsghome = null;
    target.tabVelneniaMeLayout = null;
    target.llVelneniaPage = null;
    target.tabAI = null;
    target.ivAiLogo = null;
  }
}
