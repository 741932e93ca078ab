/*
 * Fills the fifteen fields of one CollectAdapter.ViewHolder from a comment row view, and clears
 * them again. The holder's constructor runs ButterKnife.bind(this, view), which calls bind with
 * the row as source. Each id is looked up with findRequiredView, so a row layout missing any of
 * them fails as soon as the holder is built. castView then converts each view to the declared
 * field type, such as RatingBar for commentStar or RelativeLayout for rlComments. unbind nulls the
 * same fields in the same order.
 */
package com.braredex.norbeza.fragments;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class FragmentPage2$CollectAdapter$ViewHolder$$ViewBinder<T extends FragmentPage2.CollectAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
  @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
    View view;
    // The first eight bindings use the same ids and field names as the BrowseAndEvaluationAdapter
    // row binder, so both holders expose a common set of listing views that getView fills the same
    // way.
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
    // From here the bindings cover the comment part of the row: the rating bar, the date,
    // like_icon and like_num, the comment text, the delete button and the clickable rl_comments
    // block.
    view = finder.findRequiredView(source, R.id.commentStar, "field 'commentStar'");
    target.commentStar = finder.castView(view, R.id.commentStar, "field 'commentStar'");
    view = finder.findRequiredView(source, R.id.commentDate, "field 'commentDate'");
    target.commentDate = finder.castView(view, R.id.commentDate, "field 'commentDate'");
    view = finder.findRequiredView(source, R.id.like_icon, "field 'like_icon'");
    target.like_icon = finder.castView(view, R.id.like_icon, "field 'like_icon'");
    view = finder.findRequiredView(source, R.id.like_num, "field 'like_num'");
    target.like_num = finder.castView(view, R.id.like_num, "field 'like_num'");
    view = finder.findRequiredView(source, R.id.commentDes, "field 'commentDes'");
    target.commentDes = finder.castView(view, R.id.commentDes, "field 'commentDes'");
    // CollectAdapter.getView puts click listeners on delete and rlComments without null checks;
    // bind guarantees both are present.
    view = finder.findRequiredView(source, R.id.delete, "field 'delete'");
    target.delete = finder.castView(view, R.id.delete, "field 'delete'");
    view = finder.findRequiredView(source, R.id.rl_comments, "field 'rlComments'");
    target.rlComments = finder.castView(view, R.id.rl_comments, "field 'rlComments'");
  }

  /**
   * Nothing in CollectAdapter calls ButterKnife.unbind for its holders; this only runs when a
   * holder is passed to it.
   */
  @Override public void unbind(T target) {
    target.bg = null;
    target.price = null;
    target.name = null;
    target.isHasRoom = null;
    target.type = null;
    target.des = null;
    target.icon = null;
    target.containerLabel = null;
    target.commentStar = null;
    target.commentDate = null;
    target.like_icon = null;
    target.like_num = null;
    target.commentDes = null;
    target.delete = null;
    target.rlComments = null;
  }
}
