/*
 * Shows a one-button message dialog; the constructors store the text, an optional button label and
 * an optional dismiss listener, and onCreate applies them. Tapping the button dismisses and then
 * calls the click listener if one is present, and losing window focus also dismisses. The
 * constructors differ only in which of these values they set, and one of them also makes the
 * dialog non-cancelable.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braredex.norbeza.R;

public class TranslationDialog extends Dialog implements android.view.View.OnClickListener {
	private Activity mActivity;
	private TextView queding;
	private OnClickListener lister;
	private TextView txtView;
	private String txt;
	private DialogInterface.OnDismissListener onDismissListener;
	private String confirm;

	public TranslationDialog(Activity activity, String str, OnClickListener clickListener) {
		super(activity, R.style.dialog);
		mActivity = activity;
		txt = str;
		lister = clickListener;
	}

	/**
	 * The only overload that calls setCancelable(false), so the back key cannot close this dialog.
	 */
	public TranslationDialog(Activity activity, String str, OnClickListener clickListener, DialogInterface.OnDismissListener onDismissListener) {
		super(activity, R.style.dialog);
		mActivity = activity;
		txt = str;
		lister = clickListener;
		this.onDismissListener = onDismissListener;
		setCancelable(false);
	}

	public TranslationDialog(Activity activity, String str, String confirm, OnClickListener clickListener) {
		super(activity, R.style.dialog);
		mActivity = activity;
		txt = str;
		this.confirm = confirm;
		lister = clickListener;
	}

	public TranslationDialog(Activity activity, String str, String confirm, OnClickListener clickListener, DialogInterface.OnDismissListener onDismissListener) {
		super(activity, R.style.dialog);
		mActivity = activity;
		txt = str;
		this.confirm = confirm;
		lister = clickListener;
		this.onDismissListener = onDismissListener;
	}

	public TranslationDialog(Activity activity, String str) {
		super(activity, R.style.dialog);
		mActivity = activity;
		txt = str;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.translation_dialog);

		queding = (TextView) this.findViewById(R.id.queding);
		txtView = (TextView) findViewById(R.id.txt);
		txtView.setText(txt);
		// A null confirm keeps the layout's own button text, while an empty string would still
		// replace it.
		if (confirm != null) {
			queding.setText(confirm);
		}
		queding.setOnClickListener(this);
		// The dismiss listener is attached only here, so it takes effect once the dialog is
		// created, and then fires for focus-loss and button dismissals alike.
		if (onDismissListener != null) {
			setOnDismissListener(onDismissListener);
		}
	}

	@Override
	public void onWindowFocusChanged(boolean hasFocus) {
		if (!hasFocus) {
			dismiss();
		}
	}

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
