/*
 * Counts down on a TextView, keeping it unclickable while it shows whole seconds left followed by
 * a suffix string. When it finishes or is stopped, it shows the revalidation text and becomes
 * clickable again.
 */
package com.braredex.norbeza.utils;

import android.os.CountDownTimer;
import android.widget.TextView;

import com.braredex.norbeza.R;
import com.braredex.norbeza.ZZApplication;

public class TimeCount extends CountDownTimer {

	public TextView getyzm;

	public TimeCount(long millisInFuture, long countDownInterval,TextView getyzm) {
		super(millisInFuture, countDownInterval);// 参数依次为总时长,和计时的时间间隔
		this.getyzm = getyzm;
	}

	/**
	 * 计时完毕
	 */
	@Override
	public void onFinish() {
		getyzm.setText(ZZApplication.getInstance().getString(R.string.revalidation));
		getyzm.setClickable(true);
	}

	/**
	 * 计时过程
	 */
	@Override
	public void onTick(long millisUntilFinished) {// 计时过程显示
		getyzm.setClickable(false);
		// Integer division drops the fraction, so 59,400 ms left shows 59.
		getyzm.setText(millisUntilFinished / 1000 + ZZApplication.getInstance().getString(R.string.constant1_TimeCount));
	}

	/**
	 * cancel() stops onFinish from running, so the text and clickability are reset here by hand.
	 */
	public void stop() {
		cancel();
		getyzm.setText(ZZApplication.getInstance().getString(R.string.revalidation));
		getyzm.setClickable(true);
	}
}
