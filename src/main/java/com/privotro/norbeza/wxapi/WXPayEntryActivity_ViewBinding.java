/*
 * Binds WXPayEntryActivity's two result views by id and clears them again. The one-argument
 * constructor searches the activity's decor view, and Utils.findRequiredViewAsType fails when a
 * view is missing or has another type. unbind may run only once: it nulls target before the
 * fields, so a second call throws IllegalStateException.
 */
package com.privotro.norbeza.wxapi;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.braredex.norbeza.R;

public class WXPayEntryActivity_ViewBinding implements Unbinder {

	private WXPayEntryActivity target;

	@UiThread
	public WXPayEntryActivity_ViewBinding(WXPayEntryActivity activity) {
		this(activity, activity.getWindow().getDecorView());
	}

	@UiThread
	public WXPayEntryActivity_ViewBinding(WXPayEntryActivity target, View source) {

		this.target = target;

		target.wxZhifuIcon = Utils.findRequiredViewAsType(source, R.id.wx_zhifu_icon, "field 'wxZhifuIcon'", ImageView.class);
		target.wxZhifuTxt = Utils.findRequiredViewAsType(source, R.id.wx_zhifu_txt, "field 'wxZhifuTxt'", TextView.class);
	}

	@CallSuper
	@Override
	public void unbind() {

		WXPayEntryActivity target = this.target;
		if (target == null) {
			throw new IllegalStateException("Bindings already cleared.");
		}
		// Nulling target here is what makes a repeated unbind hit the check above.
		this.target = null;

		target.wxZhifuIcon = null;
		target.wxZhifuTxt = null;

	}
}
