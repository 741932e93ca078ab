/*
 * Connects the views of the house-details layout to the fields of an AboutHouseActivity and later
 * releases them. bind looks up each id in the given source through the ButterKnife finder, casts
 * the found view to the field's declared type and stores it on the target. unbind sets the same
 * twenty fields back to null. The two methods must stay in step: a field added to bind must also
 * be cleared in unbind, or the target keeps a view reference after unbinding.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ScrollView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * The bound T extends AboutHouseActivity, so this binder also accepts subclasses of that activity
 * and writes only fields declared on it.
 */
public class AboutHouseActivity$$ViewBinder<T extends com.braredex.norbeza.activitys.AboutHouseActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * findRequiredView fails when an id is absent from the source's views, and the quoted field text
   * names that field in the error, so every id listed here must exist in the layout in use when
   * bind is called.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    // castView converts the found View to the type of the target field (MySimpleDraweeView for
    // bg), so a layout view of another class makes this step fail.
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.house_type, "field 'houseType'");
    target.houseType = finder.castView(view, R.id.house_type, "field 'houseType'");
    view = finder.findRequiredView(source, R.id.house_rongji, "field 'houseRongji'");
    target.houseRongji = finder.castView(view, R.id.house_rongji, "field 'houseRongji'");
    view = finder.findRequiredView(source, R.id.house_bathroom, "field 'houseBathroom'");
    target.houseBathroom = finder.castView(view, R.id.house_bathroom, "field 'houseBathroom'");
    view = finder.findRequiredView(source, R.id.house_parking, "field 'houseParking'");
    target.houseParking = finder.castView(view, R.id.house_parking, "field 'houseParking'");
    view = finder.findRequiredView(source, R.id.scrollView, "field 'scrollView'");
    target.scrollView = finder.castView(view, R.id.scrollView, "field 'scrollView'");
    // zzFrameLayout must be a ZZFrameLayout in the layout, since the cast targets that custom view
    // type.
    view = finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    target.zzFrameLayout = finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'backBtn'");
    target.backBtn = finder.castView(view, R.id.backBtn, "field 'backBtn'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'previewBtn'");
    target.previewBtn = finder.castView(view, R.id.previewBtn, "field 'previewBtn'");
    view = finder.findRequiredView(source, R.id.rightBtn, "field 'rightBtn'");
    target.rightBtn = finder.castView(view, R.id.rightBtn, "field 'rightBtn'");
    view = finder.findRequiredView(source, R.id.house_title, "field 'house_title'");
    target.house_title = finder.castView(view, R.id.house_title, "field 'house_title'");
    view = finder.findRequiredView(source, R.id.textView10, "field 'textView10'");
    target.textView10 = finder.castView(view, R.id.textView10, "field 'textView10'");
    // peitao1 to peitao4 are cast to MySimpleDraweeView, while peitao5 is cast to TextView; the
    // layout's views must keep these types.
    view = finder.findRequiredView(source, R.id.peitao1, "field 'peitao1'");
    target.peitao1 = finder.castView(view, R.id.peitao1, "field 'peitao1'");
    view = finder.findRequiredView(source, R.id.peitao2, "field 'peitao2'");
    target.peitao2 = finder.castView(view, R.id.peitao2, "field 'peitao2'");
    view = finder.findRequiredView(source, R.id.peitao3, "field 'peitao3'");
    target.peitao3 = finder.castView(view, R.id.peitao3, "field 'peitao3'");
    view = finder.findRequiredView(source, R.id.peitao4, "field 'peitao4'");
    target.peitao4 = finder.castView(view, R.id.peitao4, "field 'peitao4'");
    view = finder.findRequiredView(source, R.id.peitao5, "field 'peitao5'");
    target.peitao5 = finder.castView(view, R.id.peitao5, "field 'peitao5'");
    // peitaoXq is cast to Button; the activity attaches its click listener to this reference.
    view = finder.findRequiredView(source, R.id.peitao_xq, "field 'peitaoXq'");
    target.peitaoXq = finder.castView(view, R.id.peitao_xq, "field 'peitaoXq'");
  }

  /**
   * Clears every reference that bind set, so the target holds no views afterwards; the views
   * themselves are left untouched.
   */
  @Override public void unbind(T target) {
    target.bg = null;
    target.des = null;
    target.houseType = null;
    target.houseRongji = null;
    target.houseBathroom = null;
    target.houseParking = null;
    target.scrollView = null;
    target.zzFrameLayout = null;
    target.backBtn = null;
    target.title = null;
    target.previewBtn = null;
    target.rightBtn = null;
    target.house_title = null;
    target.textView10 = null;
    target.peitao1 = null;
    target.peitao2 = null;
    target.peitao3 = null;
    target.peitao4 = null;
    target.peitao5 = null;
    target.peitaoXq = null;
  }
}
