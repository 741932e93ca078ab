/*
 * Connects FragmentPage1's four view fields to views in the inflated layout. For each id, bind
 * asks the ButterKnife Finder for a required view in source, then casts it to the field's type;
 * the quoted field name is passed along for the error message when a view is absent. Unbind sets
 * the same four fields back to null so the fragment stops holding its views.
 */
package com.braredex.norbeza.fragments;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.bigkoo.convenientbanner.ConvenientBanner;
import com.braredex.norbeza.R;

public class FragmentPage1$$ViewBinder<T extends FragmentPage1> implements ButterKnife.ViewBinder<T> {
    @Override public void bind(final ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.convenientBanner, "field 'convenientBanner'");
        target.convenientBanner = finder.castView(view, R.id.convenientBanner, "field 'convenientBanner'");
        view = finder.findRequiredView(source, R.id.cancel_ad, "field 'cancelAd'");
        target.cancelAd = finder.castView(view, R.id.cancel_ad, "field 'cancelAd'");
        view = finder.findRequiredView(source, R.id.adViewLayout, "field 'adViewLayout'");
        target.adViewLayout = finder.castView(view, R.id.adViewLayout, "field 'adViewLayout'");
        view = finder.findRequiredView(source, R.id.recycler_view, "field 'recyclerView'");
        target.recyclerView = finder.castView(view, R.id.recycler_view, "field 'recyclerView'");
    }

    /**
     * Reached through ButterKnife.unbind in FragmentPage1.onDestroyView.
     */
    @Override public void unbind(T target) {
        target.convenientBanner = null;
        target.cancelAd = null;
        target.adViewLayout = null;
        target.recyclerView = null;
    }
}
