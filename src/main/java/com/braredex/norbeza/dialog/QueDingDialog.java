/*
 * Builds a centered dialog with a confirm button (queding) and a cancel button (quxiao). Both
 * buttons route to this class's onClick, which calls the matching method on the caller's
 * OnClickListener and then dismisses. Each constructor inflates its layout and wires both buttons
 * itself, so the views exist as soon as the object is built rather than in onCreate. The overloads
 * differ in layout, in whether the message and button labels are replaced, and in whether outside
 * touches may cancel the dialog.
 */
package com.braredex.norbeza.dialog;

import android.app.Activity;
import android.app.Dialog;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.utils.StringUtils;

public class QueDingDialog extends Dialog implements android.view.View.OnClickListener {
	private Activity mActivity;
	private TextView text;
	private QueDingDialog.OnClickListener listener;
	private TextView txtView;
	private String title;
	private Button quxiao;
	private Button queding;

	/**
	 * Takes any layout id, which must contain buttons with ids quxiao and queding or the
	 * setOnClickListener calls throw; no message text is set here.
	 */
	public QueDingDialog(Activity activity, int dialog, QueDingDialog.OnClickListener clickListener) {
		super(activity, R.style.dialog);
		setContentView(dialog);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		mActivity = activity;
		listener = clickListener;
		quxiao = (Button) findViewById(R.id.quxiao);
		queding = (Button) findViewById(R.id.queding);
		quxiao.setOnClickListener(this);
		queding.setOnClickListener(this);
		this.setCanceledOnTouchOutside(false);
	}

	/**
	 * Uses queding_dialog and sets the message only when StringUtils.isKong(str) is false, so the
	 * layout's own text stays otherwise; outside-touch cancel is not turned off here.
	 */
	public QueDingDialog(Activity activity, String str, QueDingDialog.OnClickListener clickListener) {
		super(activity, R.style.dialog);
		setContentView(R.layout.queding_dialog);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		mActivity = activity;
		listener = clickListener;
		quxiao = (Button) findViewById(R.id.quxiao);
		queding = (Button) findViewById(R.id.queding);
		text = (TextView) findViewById(R.id.text);
		if (!StringUtils.isKong(str)) {
			text.setText(str);
		}
		quxiao.setOnClickListener(this);
		queding.setOnClickListener(this);
	}
	/**
	 * The quxiao parameter shadows the button field, hence this.quxiao for the view; each label
	 * replaces the layout's button text only when isKong rejects it.
	 */
	public QueDingDialog(Activity activity, String str,String que,String quxiao, QueDingDialog.OnClickListener clickListener) {
		super(activity, R.style.dialog);
		setContentView(R.layout.queding_dialog);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		mActivity = activity;
		listener = clickListener;
		this.quxiao = (Button) findViewById(R.id.quxiao);
		this.queding = (Button) findViewById(R.id.queding);
		text = (TextView) findViewById(R.id.text);
		this.quxiao.setOnClickListener(this);
		this.queding.setOnClickListener(this);

		if (!StringUtils.isKong(str)) {
			text.setText(str);
		}
		if (!StringUtils.isKong(quxiao)) {
			this.quxiao.setText(quxiao);
		}
		if (!StringUtils.isKong(que)) {
			this.queding.setText(que);
		}
	}
	/**
	 * Same as the label overload, but inflates queding_nest_dialog and blocks cancel on outside
	 * touches.
	 */
	public QueDingDialog(Activity activity, String str,String que,String quxiao, QueDingDialog.OnClickListener clickListener,int d) {
		super(activity, R.style.dialog);
		setContentView(R.layout.queding_nest_dialog);
		getWindow().getAttributes().gravity = Gravity.CENTER;
		mActivity = activity;
		listener = clickListener;
		this.setCanceledOnTouchOutside(false);

		this.quxiao = (Button) findViewById(R.id.quxiao);
		this.queding = (Button) findViewById(R.id.queding);
		text = (TextView) findViewById(R.id.text);
		this.quxiao.setOnClickListener(this);
		this.queding.setOnClickListener(this);

		if (!StringUtils.isKong(str)) {
			text.setText(str);
		}
		if (!StringUtils.isKong(quxiao)) {
			this.quxiao.setText(quxiao);
		}
		if (!StringUtils.isKong(que)) {
			this.queding.setText(que);
		}
	}
	public void onWindowFocusChanged(boolean hasFocus) {
	}

	/**
	 * The listener runs before dismiss, so the callback fires while the dialog is still showing;
	 * listener is not null-checked, so every constructor needs a non-null one.
	 */
	public void onClick(View v) {
		if (v == queding) {
			listener.queding();
			dismiss();
		} else if (v == quxiao) {
			listener.cancel();
			dismiss();

		}
	}

	public interface OnClickListener {
		void queding();

		void cancel();
	}
}
