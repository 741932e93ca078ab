/*
 * Shows a one-button warning dialog with a message given at construction, and relabels the button
 * with search_again. Views are inflated in onCreate, so the stored message reaches the screen only
 * when the dialog is first shown.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braredex.norbeza.R;

public class ReloadDialog extends Dialog implements android.view.View.OnClickListener {
	private Activity mActivity;
	private TextView queding;
	private OnClickListener lister;
	private TextView txtView;
	private String txt;

	public ReloadDialog(Activity activity, String str, OnClickListener clickListener) {
		super(activity, R.style.dialog);
		mActivity = activity;
		lister = clickListener;
		txt = str;
	}
	public ReloadDialog(Activity activity,  String str) {
		super(activity, R.style.dialog);
		mActivity = activity;
		txt = str;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.warn_dialog);

		queding = (TextView) this.findViewById(R.id.queding);
		txtView = (TextView) findViewById(R.id.txt);
		txtView.setText(txt);
		queding.setText(R.string.search_again);
		queding.setOnClickListener(this);
	}

	/**
	 * Any loss of window focus dismisses the dialog without calling the listener.
	 */
	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (!hasFocus) {
			dismiss();
		}
	}

	/**
	 * Dismisses first, then calls the listener only if one was supplied; the two-argument
	 * constructor leaves it null.
	 */
	public void onClick(View v) {
		if (v == queding) {
			dismiss();
			if (lister != null) {
				lister.OnClick();
			}
		}
	}

	public interface OnClickListener {
		void OnClick();
	}
}
