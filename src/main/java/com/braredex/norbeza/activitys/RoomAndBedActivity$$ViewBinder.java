/*
 * Copies the views of the room-and-bed screen into the matching fields of a RoomAndBedActivity,
 * and clears them again. bind looks each view up by resource id in the given source, casts it to
 * the field's type and assigns it. unbind sets the same twenty fields back to null. The two
 * methods must stay in step: a field added to one needs the same entry in the other.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

/**
 * The type parameter lets one binder serve RoomAndBedActivity or any subclass of it, because it
 * only writes fields declared in RoomAndBedActivity.
 */
public class RoomAndBedActivity$$ViewBinder<T extends RoomAndBedActivity> implements ButterKnife.ViewBinder<T> {
  /**
   * Each pair of calls first looks a view up and then casts it. The quoted text names the target
   * field for the error raised when the id is not found in source. The order of the pairs does not
   * matter, because each pair writes a separate field.
   */
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.layout, "field 'layout'");
    target.layout = finder.castView(view, R.id.layout, "field 'layout'");
    view = finder.findRequiredView(source, R.id.backBtn, "field 'back'");
    target.back = finder.castView(view, R.id.backBtn, "field 'back'");
    view = finder.findRequiredView(source, R.id.title, "field 'title'");
    target.title = finder.castView(view, R.id.title, "field 'title'");
    // The field names do not follow the ids here: the previewBtn view goes into save, just as
    // backBtn went into back above. Click handling in the activity must therefore switch on the
    // id, not on the field name.
    view = finder.findRequiredView(source, R.id.previewBtn, "field 'save'");
    target.save = finder.castView(view, R.id.previewBtn, "field 'save'");
    view = finder.findRequiredView(source, R.id.minus1, "field 'minus1'");
    target.minus1 = finder.castView(view, R.id.minus1, "field 'minus1'");
    view = finder.findRequiredView(source, R.id.houseNum, "field 'houseNum'");
    target.houseNum = finder.castView(view, R.id.houseNum, "field 'houseNum'");
    view = finder.findRequiredView(source, R.id.add1, "field 'add1'");
    target.add1 = finder.castView(view, R.id.add1, "field 'add1'");
    view = finder.findRequiredView(source, R.id.minus2, "field 'minus2'");
    target.minus2 = finder.castView(view, R.id.minus2, "field 'minus2'");
    view = finder.findRequiredView(source, R.id.bathroomNum, "field 'bathroomNum'");
    target.bathroomNum = finder.castView(view, R.id.bathroomNum, "field 'bathroomNum'");
    view = finder.findRequiredView(source, R.id.add2, "field 'add2'");
    target.add2 = finder.castView(view, R.id.add2, "field 'add2'");
    view = finder.findRequiredView(source, R.id.minus3, "field 'minus3'");
    target.minus3 = finder.castView(view, R.id.minus3, "field 'minus3'");
    view = finder.findRequiredView(source, R.id.carNum, "field 'carNum'");
    target.carNum = finder.castView(view, R.id.carNum, "field 'carNum'");
    view = finder.findRequiredView(source, R.id.add3, "field 'add3'");
    target.add3 = finder.castView(view, R.id.add3, "field 'add3'");
    view = finder.findRequiredView(source, R.id.minus4, "field 'minus4'");
    target.minus4 = finder.castView(view, R.id.minus4, "field 'minus4'");
    view = finder.findRequiredView(source, R.id.personNum, "field 'personNum'");
    target.personNum = finder.castView(view, R.id.personNum, "field 'personNum'");
    view = finder.findRequiredView(source, R.id.add4, "field 'add4'");
    target.add4 = finder.castView(view, R.id.add4, "field 'add4'");
    // The container ids type1_layout and type2_layout bind to layout1 and layout2, while type1 and
    // type2 are the text views inside those containers.
    view = finder.findRequiredView(source, R.id.type1_layout, "field 'layout1'");
    target.layout1 = finder.castView(view, R.id.type1_layout, "field 'layout1'");
    view = finder.findRequiredView(source, R.id.type1, "field 'type1'");
    target.type1 = finder.castView(view, R.id.type1, "field 'type1'");
    view = finder.findRequiredView(source, R.id.type2_layout, "field 'layout2'");
    target.layout2 = finder.castView(view, R.id.type2_layout, "field 'layout2'");
    view = finder.findRequiredView(source, R.id.type2, "field 'type2'");
    target.type2 = finder.castView(view, R.id.type2, "field 'type2'");
  }

  /**
   * Drops every reference that bind set, so the target no longer holds the views once it is
   * unbound.
   */
  @Override public void unbind(T target) {
    target.layout = null;
    target.back = null;
    target.title = null;
    target.save = null;
    target.minus1 = null;
    target.houseNum = null;
    target.add1 = null;
    target.minus2 = null;
    target.bathroomNum = null;
    target.add2 = null;
    target.minus3 = null;
    target.carNum = null;
    target.add3 = null;
    target.minus4 = null;
    target.personNum = null;
    target.add4 = null;
    target.layout1 = null;
    target.type1 = null;
    target.layout2 = null;
    target.type2 = null;
  }
}
