/*
 * Binds the five views of the address-and-school screen to fields of the activity and later clears
 * them. bind looks up each id in the given source and casts the view to its field's type, and
 * unbind nulls those same fields so the target keeps no view references.
 */
package com.braredex.norbeza.activitys;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.mapbox.mapboxsdk.maps.MapView;
import com.braredex.norbeza.R;

public class SetAddressAndschoolActivity$$ViewBinder<T extends SetAddressAndschoolActivity> implements ButterKnife.ViewBinder<T> {
    /**
     * Every lookup is required, so a layout that lacks any of these ids makes binding fail; the
     * quoted text names the field in that failure.
     */
    @Override public void bind(ButterKnife.Finder finder, final T target, Object source) {
        View view;
        view = finder.findRequiredView(source, R.id.tv_address, "field 'mTvAddress'");
        target.mTvAddress = finder.castView(view, R.id.tv_address, "field 'mTvAddress'");
        view = finder.findRequiredView(source, R.id.tv_school, "field 'mTvSchool'");
        target.mTvSchool = finder.castView(view, R.id.tv_school, "field 'mTvSchool'");
        view = finder.findRequiredView(source, R.id.weizhi_map, "field 'mapView'");
        target.mapView = finder.castView(view, R.id.weizhi_map, "field 'mapView'");
        view = finder.findRequiredView(source, R.id.title, "field 'mTitle'");
        target.mTitle = finder.castView(view, R.id.title, "field 'mTitle'");
        view = finder.findRequiredView(source, R.id.previewBtn, "field 'mSave'");
        target.mSave = finder.castView(view, R.id.previewBtn, "field 'mSave'");
    }

    /**
     * Nulls exactly the fields that bind set, leaving the activity without view references.
     */
    @Override public void unbind(T target) {
        target.mTvAddress = null;
        target.mTvSchool = null;
        target.mapView = null;
        target.mTitle = null;
        target.mSave = null;
    }
}
