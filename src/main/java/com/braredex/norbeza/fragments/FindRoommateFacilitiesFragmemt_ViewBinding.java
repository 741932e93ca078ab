/*
 * Binds the fragment's next-step button and its two facility grids from the inflated root view,
 * and nulls them in unbind. The fragment obtains the Unbinder in onCreateView and calls it in
 * onDestroyView.
 */
package com.braredex.norbeza.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ThirdServiceGridView;

public class FindRoommateFacilitiesFragmemt_ViewBinding implements Unbinder {
	private FindRoommateFacilitiesFragmemt target;
	
	@UiThread
	public FindRoommateFacilitiesFragmemt_ViewBinding(FindRoommateFacilitiesFragmemt target, View source) {
		this.target = target;
		
		// Each lookup throws if the id is absent or the view has the wrong type, naming the quoted
		// field in the message.
		target.tvNextStep = Utils.findRequiredViewAsType(source, R.id.tv_next_step, "field 'tvNextStep'", TextView.class);
		target.gvIndoorFacilities = Utils.findRequiredViewAsType(source, R.id.gv_indoor_facilities, "field 'gvIndoorFacilities'", ThirdServiceGridView.class);
		target.gvCommunityFacilities = Utils.findRequiredViewAsType(source, R.id.gv_community_facilities, "field 'gvCommunityFacilities'", ThirdServiceGridView.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		FindRoommateFacilitiesFragmemt target = this.target;
		// A second unbind finds the target already cleared and throws.
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		this.target = null;
		
		target.tvNextStep = null;
		target.gvIndoorFacilities = null;
		target.gvCommunityFacilities = null;
	}
}
