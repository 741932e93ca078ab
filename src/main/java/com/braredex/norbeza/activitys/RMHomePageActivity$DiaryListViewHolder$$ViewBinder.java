/*
 * Attaches the ten @Bind fields of the activity's diary-row holder to the views inside one
 * inflated item_my_diary_list row, and detaches them again. bind pairs findRequiredView with
 * castView for each id. A row layout that lacks an id, or uses a different view class, fails as
 * soon as the holder is built in the diary adapter's getView.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MyGridView;

public class RMHomePageActivity$DiaryListViewHolder$$ViewBinder<T extends com.braredex.norbeza.activitys.RMHomePageActivity.DiaryListViewHolder> implements ButterKnife.ViewBinder<T> {
  /**
   * The source is the row view passed to the holder's constructor, so lookups are scoped to that
   * row. Rows recycled through convertView keep the holder from their first bind and are not
   * looked up again.
   */
  @Override
  public void bind(ButterKnife.Finder finder, final T target, Object source) {
    View view;
    view = finder.findRequiredView(source, R.id.item_content, "field 'itemContent'");
    target.itemContent = (TextView) finder.castView(view, R.id.item_content, "field 'itemContent'");
    view = finder.findRequiredView(source, R.id.item_grid_view, "field 'itemGridView'");
    target.itemGridView = (MyGridView) finder.castView(view, R.id.item_grid_view, "field 'itemGridView'");
    view = finder.findRequiredView(source, R.id.item_time, "field 'itemTime'");
    target.itemTime = (TextView) finder.castView(view, R.id.item_time, "field 'itemTime'");
    view = finder.findRequiredView(source, R.id.item_delete, "field 'itemDelete'");
    target.itemDelete = (TextView) finder.castView(view, R.id.item_delete, "field 'itemDelete'");
    // The like icon, the rising animation label and the like count are the three views that the
    // adapter's like click updates together.
    view = finder.findRequiredView(source, R.id.item_icon_like, "field 'itemIconLike'");
    target.itemIconLike = (ImageView) finder.castView(view, R.id.item_icon_like, "field 'itemIconLike'");
    view = finder.findRequiredView(source, R.id.item_arise_anim, "field 'itemAriseAnim'");
    target.itemAriseAnim = (TextView) finder.castView(view, R.id.item_arise_anim, "field 'itemAriseAnim'");
    view = finder.findRequiredView(source, R.id.item_like_num, "field 'itemLikeNum'");
    target.itemLikeNum = (TextView) finder.castView(view, R.id.item_like_num, "field 'itemLikeNum'");
    view = finder.findRequiredView(source, R.id.icon_message, "field 'iconMessage'");
    target.iconMessage = (ImageView) finder.castView(view, R.id.icon_message, "field 'iconMessage'");
    view = finder.findRequiredView(source, R.id.message_num, "field 'messageNum'");
    target.messageNum = (TextView) finder.castView(view, R.id.message_num, "field 'messageNum'");
    view = finder.findRequiredView(source, R.id.item_message, "field 'itemMessage'");
    target.itemMessage = (LinearLayout) finder.castView(view, R.id.item_message, "field 'itemMessage'");
  }

  /**
   * Nulls the same ten fields that bind set, leaving the holder with no references into its row.
   */
  @Override
  public void unbind(T target) {
    target.itemContent = null;
    target.itemGridView = null;
    target.itemTime = null;
    target.itemDelete = null;
    target.itemIconLike = null;
    target.itemAriseAnim = null;
    target.itemLikeNum = null;
    target.iconMessage = null;
    target.messageNum = null;
    target.itemMessage = null;
  }
}
