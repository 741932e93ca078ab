/*
 * Fills the nine fields of one BrowseAndEvaluationAdapter.ViewHolder from a row view, and clears
 * them again. The holder's constructor calls ButterKnife.bind(this, view), which runs bind with
 * that row as source. findRequiredView fails when the row layout lacks an id, and castView gives
 * each view the type of its field. unbind nulls the same nine fields, but the adapter code never
 * calls ButterKnife.unbind on a holder.
 */
package com.braredex.norbeza.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class FragmentPage2$BrowseAndEvaluationAdapter$ViewHolder$$ViewBinder<T extends FragmentPage2.BrowseAndEvaluationAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // bg, price, name, isHasRoom, type, des, icon and container_label are the same ids the
    // CollectAdapter row binder requires, so both row layouts must define them.
    view = finder.findRequiredView(source, R.id.bg, "field 'bg'");
    target.bg = finder.castView(view, R.id.bg, "field 'bg'");
    view = finder.findRequiredView(source, R.id.price, "field 'price'");
    target.price = finder.castView(view, R.id.price, "field 'price'");
    view = finder.findRequiredView(source, R.id.name, "field 'name'");
    target.name = finder.castView(view, R.id.name, "field 'name'");
    view = finder.findRequiredView(source, R.id.isHasRoom, "field 'isHasRoom'");
    target.isHasRoom = finder.castView(view, R.id.isHasRoom, "field 'isHasRoom'");
    view = finder.findRequiredView(source, R.id.type, "field 'type'");
    target.type = finder.castView(view, R.id.type, "field 'type'");
    view = finder.findRequiredView(source, R.id.des, "field 'des'");
    target.des = finder.castView(view, R.id.des, "field 'des'");
    view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
    target.icon = finder.castView(view, R.id.icon, "field 'icon'");
    view = finder.findRequiredView(source, R.id.container_label, "field 'containerLabel'");
    target.containerLabel = finder.castView(view, R.id.container_label, "field 'containerLabel'");
    // heart is bound only for this adapter's rows, and getView shows or hides it by the adapter's
    // type.
    view = finder.findRequiredView(source, R.id.heart, "field 'heart'");
    target.heart = finder.castView(view, R.id.heart, "field 'heart'");
  }

  @Override public void unbind(T target) {
    target.bg = null;
    target.price = null;
    target.name = null;
    target.isHasRoom = null;
    target.type = null;
    target.des = null;
    target.icon = null;
    target.containerLabel = null;
    target.heart = null;
  }
}
