/*
 * Fills an indoor-facilities cell holder's image, label and container fields from a cell view by
 * id, and clears them in unbind. A binding can be unbound only once.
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

public class FindRoommateFacilitiesFragmemt$IndoorFacilitiesAdapter$ViewHolder_ViewBinding implements Unbinder {
	private FindRoommateFacilitiesFragmemt.IndoorFacilitiesAdapter.ViewHolder target;
	
	@UiThread
	public FindRoommateFacilitiesFragmemt$IndoorFacilitiesAdapter$ViewHolder_ViewBinding(FindRoommateFacilitiesFragmemt.IndoorFacilitiesAdapter.ViewHolder target, View source) {
		this.target = target;
		
		// The three lookups use the same ids as the community holder binding, since both adapters
		// inflate the same item layout.
		target.image = Utils.findRequiredViewAsType(source, R.id.image, "field 'image'", ImageView.class);
		target.gridName = Utils.findRequiredViewAsType(source, R.id.grid_name, "field 'gridName'", TextView.class);
		target.llAll = Utils.findRequiredViewAsType(source, R.id.ll_all, "field 'llAll'", LinearLayout.class);
	}
	
	@Override
	@CallSuper
	public void unbind() {
		FindRoommateFacilitiesFragmemt.IndoorFacilitiesAdapter.ViewHolder target = this.target;
		if (target == null) throw new IllegalStateException("Bindings already cleared.");
		// Nulling the target before clearing the fields is what makes a repeated unbind throw.
		this.target = null;
		
		target.image = null;
		target.gridName = null;
		target.llAll = null;
	}
}
