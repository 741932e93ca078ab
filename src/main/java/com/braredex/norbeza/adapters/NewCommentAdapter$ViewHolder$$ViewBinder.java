/*
 * Copies the nine child views of one comment row into a NewCommentAdapter.ViewHolder and clears
 * them again. bind fills every field from the inflated row, and unbind sets each of those fields
 * back to null.
 */
package com.braredex.norbeza.adapters;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.MySimpleDraweeView;

public class NewCommentAdapter$ViewHolder$$ViewBinder<T extends NewCommentAdapter.ViewHolder> implements ButterKnife.ViewBinder<T> {
    /**
     * Each id is looked up under source with findRequiredView, so a row layout that lacks any of
     * these ids fails with an error naming the field. castView then converts the found view to the
     * field's declared type. Fields are filled in layout order, and each one is assigned before
     * the next lookup.
     */
    @Override
    public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.icon, "field 'icon'");
        target.icon = finder.castView(view, R.id.icon, "field 'icon'");
        view = finder.findRequiredView(source, R.id.name, "field 'name'");
        target.name = finder.castView(view, R.id.name, "field 'name'");
        view = finder.findRequiredView(source, R.id.time, "field 'time'");
        target.time = finder.castView(view, R.id.time, "field 'time'");
        view = finder.findRequiredView(source, R.id.jubao, "field 'jubao'");
        target.jubao = finder.castView(view, R.id.jubao, "field 'jubao'");
        view = finder.findRequiredView(source, R.id.like_icon, "field 'likeIcon'");
        target.likeIcon = finder.castView(view, R.id.like_icon, "field 'likeIcon'");
        view = finder.findRequiredView(source, R.id.arise_anim, "field 'ariseAnim'");
        target.ariseAnim = finder.castView(view, R.id.arise_anim, "field 'ariseAnim'");
        view = finder.findRequiredView(source, R.id.like_num, "field 'likeNum'");
        target.likeNum = finder.castView(view, R.id.like_num, "field 'likeNum'");
        view = finder.findRequiredView(source, R.id.content, "field 'content'");
        target.content = finder.castView(view, R.id.content, "field 'content'");
        view = finder.findRequiredView(source, R.id.container_line, "field 'containerLine'");
        target.containerLine = finder.castView(view, R.id.container_line, "field 'containerLine'");
    }
    /**
     * Nulls exactly the nine fields that bind set, so the holder stops referencing the row's views
     * once it is unbound.
     */
    @Override
    public void unbind(T target) {
        target.icon = null;
        target.name = null;
        target.time = null;
        target.jubao = null;
        target.likeIcon = null;
        target.ariseAnim = null;
        target.likeNum = null;
        target.content = null;
        target.containerLine = null;
    }
}
