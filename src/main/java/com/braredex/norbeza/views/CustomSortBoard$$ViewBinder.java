/*
 * Wires the ten views of a CustomSortBoard popup into its fields and clears them on unbind: seven
 * sort options, the cancel button, the check image and a text view. The board inflates a layout id
 * chosen by its caller, so every layout passed to it must hold all ten ids, or binding fails here.
 */
package com.braredex.norbeza.views;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;

public class CustomSortBoard$$ViewBinder<T extends CustomSortBoard> implements ButterKnife.ViewBinder<T> {

  @Override
  public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // Every lookup is required: if the layout lacks an id, findRequiredView throws with the quoted
    // field description.
    view = finder.findRequiredView(source, R.id.share_text, "field 'shareText'");
    // castView converts the found view to the field's declared type, so a layout that uses a
    // different widget class for an id fails at bind time and not later.
    target.shareText = finder.castView(view, R.id.share_text, "field 'shareText'");
    view = finder.findRequiredView(source, R.id.sort_no, "field 'sortNo'");
    target.sortNo = finder.castView(view, R.id.sort_no, "field 'sortNo'");
    view = finder.findRequiredView(source, R.id.sort_min_price, "field 'sortMinPrice'");
    target.sortMinPrice = finder.castView(view, R.id.sort_min_price, "field 'sortMinPrice'");
    view = finder.findRequiredView(source, R.id.sort_min_time, "field 'sortMinTime'");
    target.sortMinTime = finder.castView(view, R.id.sort_min_time, "field 'sortMinTime'");
    view = finder.findRequiredView(source, R.id.sort_earliest_go_start, "field 'sortEarliestGoStart'");
    target.sortEarliestGoStart = finder.castView(view, R.id.sort_earliest_go_start, "field 'sortEarliestGoStart'");
    view = finder.findRequiredView(source, R.id.sort_earliest_go_arrive, "field 'sortEarliestGoArrive'");
    target.sortEarliestGoArrive = finder.castView(view, R.id.sort_earliest_go_arrive, "field 'sortEarliestGoArrive'");
    view = finder.findRequiredView(source, R.id.sort_earliest_return_start, "field 'sortEarliestReturnStart'");
    target.sortEarliestReturnStart = finder.castView(view, R.id.sort_earliest_return_start, "field 'sortEarliestReturnStart'");
    view = finder.findRequiredView(source, R.id.sort_earliest_return_arrive, "field 'sortEarliestReturnArrive'");
    target.sortEarliestReturnArrive = finder.castView(view, R.id.sort_earliest_return_arrive, "field 'sortEarliestReturnArrive'");
    view = finder.findRequiredView(source, R.id.cancel, "field 'cancel'");
    target.cancel = finder.castView(view, R.id.cancel, "field 'cancel'");
    view = finder.findRequiredView(source, R.id.img_select, "field 'imgSelect'");
    target.imgSelect = finder.castView(view, R.id.img_select, "field 'imgSelect'");
  }

  @Override
  public void unbind(T target) {
    // After unbind the board's fields are null, so a later call that touches them, such as
    // changeSelectDrawable on imgSelect, would throw a NullPointerException.
    target.shareText = null;
    target.sortNo = null;
    target.sortMinPrice = null;
    target.sortMinTime = null;
    target.sortEarliestGoStart = null;
    target.sortEarliestGoArrive = null;
    target.sortEarliestReturnStart = null;
    target.sortEarliestReturnArrive = null;
    target.cancel = null;
    target.imgSelect = null;
  }
}
