/*
 * Looks up the list view and the ZZFrameLayout in the fragment's inflated layout and stores them
 * in its package-private fields, then nulls both on unbind.
 */
package com.braredex.norbeza.fragments;

import android.view.View;
import android.widget.ListView;

import butterknife.ButterKnife;

import com.braredex.norbeza.R;
import com.braredex.norbeza.views.ZZFrameLayout;

public class DingDan_LiuXueGongYuFragment$$ViewBinder<T extends DingDan_LiuXueGongYuFragment> implements ButterKnife.ViewBinder<T>{

	@Override
	public void bind(ButterKnife.Finder finder, T target, Object source) {
		View view;
		// findRequiredView throws when the id is absent, so a layout lacking either view fails
		// here at bind time.
		view = (View) finder.findRequiredView(source, R.id.listView1, "field 'listView1'");
		target.listView1 = (ListView) finder.castView(view, R.id.listView1, "field 'listView1'");
		view = (View) finder.findRequiredView(source, R.id.zzFrameLayout, "field 'zzFrameLayout'");
		target.zzFrameLayout = (ZZFrameLayout) finder.castView(view, R.id.zzFrameLayout, "field 'zzFrameLayout'");
	}

	@Override
	public void unbind(T target) {
		// Clearing both fields drops the fragment's references to views that are being destroyed.
		target.listView1 = null;
		target.zzFrameLayout = null;	}

}
