/*
 * Binds the fragment's view fields by looking up each id in the inflated layout, and clears them
 * again on unbind. The constructor fills all ten fields through Utils.findRequiredViewAsType,
 * which names the field in its error when a view is missing or has the wrong type. unbind nulls
 * the same ten fields and the stored target.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.SideBar;
import com.braredex.norbeza.views.ZZFrameLayout;

/**
 * Holds the fragment only from construction until unbind; a null target marks the bindings as
 * already cleared.
 */
public class ChooseSchoolFragment_ViewBinding implements Unbinder {
    private ChooseSchoolFragment target;

    @UiThread
    public ChooseSchoolFragment_ViewBinding(ChooseSchoolFragment target, View source) {
        this.target = target;

        target.imageView2 = Utils.findRequiredViewAsType(source, R.id.imageView2, "field 'imageView2'", ImageView.class);
        target.locationSchoolName = Utils.findRequiredViewAsType(source, R.id.location_school_name, "field 'locationSchoolName'", TextView.class);
        target.locationSchoolDes = Utils.findRequiredViewAsType(source, R.id.location_school_des, "field 'locationSchoolDes'", TextView.class);
        target.imageView6 = Utils.findRequiredViewAsType(source, R.id.imageView6, "field 'imageView6'", ImageView.class);
        target.locationSchoolItem = Utils.findRequiredViewAsType(source, R.id.location_school_item, "field 'locationSchoolItem'", RelativeLayout.class);
        target.schoolList1 = Utils.findRequiredViewAsType(source, R.id.school_list1, "field 'schoolList1'", ListView.class);
        target.schoolList2 = Utils.findRequiredViewAsType(source, R.id.school_list2, "field 'schoolList2'", ListView.class);
        target.schoolList2Bar = Utils.findRequiredViewAsType(source, R.id.school_list2_bar, "field 'schoolList2Bar'", SideBar.class);
        target.schoolList2Box = Utils.findRequiredViewAsType(source, R.id.school_list2_box, "field 'schoolList2Box'", TextView.class);
        target.zzFrameLayout = Utils.findRequiredViewAsType(source, R.id.zzFrameLayout, "field 'zzFrameLayout'", ZZFrameLayout.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        ChooseSchoolFragment target = this.target;
        // A second unbind call throws, because the first call set target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields drops the fragment's references to views of the destroyed layout;
        // ChooseSchoolFragment calls this from onDestroyView.
        target.imageView2 = null;
        target.locationSchoolName = null;
        target.locationSchoolDes = null;
        target.imageView6 = null;
        target.locationSchoolItem = null;
        target.schoolList1 = null;
        target.schoolList2 = null;
        target.schoolList2Bar = null;
        target.schoolList2Box = null;
        target.zzFrameLayout = null;
    }
}
