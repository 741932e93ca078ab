/*
 * Shows the activity_shengfen_yanzheng layout and sets a fixed title on the base class's middle
 * view; its other callbacks do nothing.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.view.View;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

public class ShengFenYanZhengActivity extends BaseActivity implements
		View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_shengfen_yanzheng);
	}

	@Override
	public void initData() {
		mMiddleView.setText("第三方绑定");
	}

	@Override
	public void initView() {
		
	}

	@Override
	public void firstRequest(int mState) {
		
	}

	@Override
	public void onClick(View v) {
		
	}

}
