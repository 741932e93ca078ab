/*
 * Attaches a community-facilities grid cell holder to the image, name label and clickable
 * container of its inflated item layout, and detaches them again. The constructor fills all three
 * holder fields from the given view, and unbind later clears the same three fields.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class FindRoommateFacilitiesFragmemt$CommunityFacilitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
	private FindRoommateFacilitiesFragmemt.CommunityFacilitiesAdapter.ViewHolder target;
	
	@UiThread
	public FindRoommateFacilitiesFragmemt$CommunityFacilitiesAdapter$ViewHolder_ViewBinding(FindRoommateFacilitiesFragmemt.CommunityFacilitiesAdapter.ViewHolder target, View source) {
		this.target = target;
		
		// The quoted field description appears in the exception raised when the id is missing or
		// the view has another type, so a holder is never left half filled.
		target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
		target.gridName = Utils.findRequiredViewAsType(source, R.id.grid_name, "field 'gridName'", TextView.class);
		target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		FindRoommateFacilitiesFragmemt.CommunityFacilitiesAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Clearing the target first makes a second unbind fail with IllegalStateException.
		this.target = null;
		
		target.image = null;
		target.gridName = null;
		target.llAll = null;
	}
}
