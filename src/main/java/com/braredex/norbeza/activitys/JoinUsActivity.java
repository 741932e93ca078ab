/*
 * Shows the join-us layout under the title 加入我们. Its click handler, view setup and first request
 * have empty bodies, so the screen itself loads no data.
 */
package com.braredex.norbeza.activitys;

import android.os.Bundle;
import android.view.View;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

public class JoinUsActivity extends BaseActivity implements View.OnClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_join_us);
	}

	@Override
	public void onClick(View v) {
		
	}

	@Override
	public void initData() {
		mMiddleView.setText("加入我们");
	}

	@Override
	public void firstRequest(int mState) {
		
	}

	@Override
	public void initView() {
		
	}

}
