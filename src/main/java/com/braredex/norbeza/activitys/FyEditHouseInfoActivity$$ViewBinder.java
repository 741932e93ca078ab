/*
 * Binds each annotated view field of FyEditHouseInfoActivity to its view in the inflated layout,
 * and clears those fields again on unbind. bind looks each id up in the given source and casts the
 * result to the field's declared type. unbind later sets every field to null. bind must run before
 * the activity touches any of these fields, and the ids and field names here must stay in step
 * with the @Bind annotations on the activity.
 */
package com.braredex.norbeza.activitys;

import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

/**
 * The type parameter allows binding any subclass of the activity, because only fields declared on
 * FyEditHouseInfoActivity are assigned.
 */
public class FyEditHouseInfoActivity$$ViewBinder<T extends FyEditHouseInfoActivity> implements ButterKnife.ViewBinder<T> {
  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    // A single local is reused for every lookup, since each found view goes straight into its
    // field.
    View view;
    // Every binding is required: ButterKnife's findRequiredView fails at bind time when the id is
    // missing from source, and the quoted field text is used in that error message. Adding a field
    // means adding a find-and-cast pair here, another null assignment in unbind, and a matching
    // @Bind on the activity.
    view = finder.findRequiredView(source, R.id.backBtn, "field 'back'");
    // castView infers the target type from the field, for example ImageButton for back, so a
    // layout view of some other type fails here rather than later when the field is used.
    target.back = finder.castView(view, R.id.backBtn, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'preview'");
    target.preview = finder.castView(view, R.id.previewBtn, "field 'preview'");
    view = finder.findRequiredView(source, R.id.layout1, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.layout1, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.addImg, "field 'addImg'");
    target.addImg = finder.castView(view, R.id.addImg, "field 'addImg'");
    view = finder.findRequiredView(source, R.id.vPager, "field 'viewPager'");
    target.viewPager = finder.castView(view, R.id.vPager, "field 'viewPager'");
    view = finder.findRequiredView(source, R.id.houseTitle, "field 'houseTitle'");
    target.houseTitle = finder.castView(view, R.id.houseTitle, "field 'houseTitle'");
    view = finder.findRequiredView(source, R.id.jumpEditTitle, "field 'jumpEditTitle'");
    target.jumpEditTitle = finder.castView(view, R.id.jumpEditTitle, "field 'jumpEditTitle'");
    view = finder.findRequiredView(source, R.id.houseDes, "field 'houseDes'");
    target.houseDes = finder.castView(view, R.id.houseDes, "field 'houseDes'");
    view = finder.findRequiredView(source, R.id.jumpEditAbout, "field 'jumpEditAbout'");
    target.jumpEditAbout = finder.castView(view, R.id.jumpEditAbout, "field 'jumpEditAbout'");
    view = finder.findRequiredView(source, R.id.priceType, "field 'priceType'");
    target.priceType = finder.castView(view, R.id.priceType, "field 'priceType'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.more1, "field 'more1'");
    target.more1 = finder.castView(view, R.id.more1, "field 'more1'");
    view = finder.findRequiredView(source, R.id.more2, "field 'more2'");
    target.more2 = finder.castView(view, R.id.more2, "field 'more2'");
    view = finder.findRequiredView(source, R.id.more3, "field 'more3'");
    target.more3 = finder.castView(view, R.id.more3, "field 'more3'");
    view = finder.findRequiredView(source, R.id.more4, "field 'more4'");
    target.more4 = finder.castView(view, R.id.more4, "field 'more4'");
    view = finder.findRequiredView(source, R.id.telephone, "field 'telephone'");
    target.telephone = finder.castView(view, R.id.telephone, "field 'telephone'");
    view = finder.findRequiredView(source, R.id.houseStatusManage, "field 'houseStatusManage'");
    target.houseStatusManage = finder.castView(view, R.id.houseStatusManage, "field 'houseStatusManage'");
    view = finder.findRequiredView(source, R.id.houseStatusImg, "field 'houseStatusImg'");
    target.houseStatusImg = finder.castView(view, R.id.houseStatusImg, "field 'houseStatusImg'");
    view = finder.findRequiredView(source, R.id.houseStatusName, "field 'houseStatusName'");
    target.houseStatusName = finder.castView(view, R.id.houseStatusName, "field 'houseStatusName'");
    view = finder.findRequiredView(source, R.id.deleteMyHouse, "field 'deleteMyHouse'");
    target.deleteMyHouse = finder.castView(view, R.id.deleteMyHouse, "field 'deleteMyHouse'");
  }

  /**
   * Nulls every field assigned in bind, so the target no longer holds view references after
   * unbind. Any field added to bind has to be cleared here as well.
   */
  @Override
  public void unbind(T target) {
    target.back = null;
    target.title = null;
    target.preview = null;
    target.layout1 = null;
    target.addImg = null;
    target.viewPager = null;
    target.houseTitle = null;
    target.jumpEditTitle = null;
    target.houseDes = null;
    target.jumpEditAbout = null;
    target.priceType = null;
    target.price = null;
    target.more1 = null;
    target.more2 = null;
    target.more3 = null;
    target.more4 = null;
    target.telephone = null;
    target.houseStatusManage = null;
    target.houseStatusImg = null;
    target.houseStatusName = null;
    target.deleteMyHouse = null;
  }
}
