/*
 * Shows the study-abroad apartments screen. Its search entry opens HotSouSuoActivity with type
 * "3", and that value makes the hot-search screen open apartment listings for a chosen city or
 * school instead of posting a selection event back.
 */
package com.braredex.norbeza.activitys;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.braredex.norbeza.BaseActivity;
import com.braredex.norbeza.R;

public class LiuXueAbroadActivity extends BaseActivity implements View.OnClickListener {

	private TextView sousuo;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_liuxue_abroad);
	}

	@Override
	public void initView() {
		sousuo = (TextView) findViewById(R.id.sousuo);
		sousuo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		if (sousuo == v) {
			Intent mIntent = new Intent(LiuXueAbroadActivity.this, HotSouSuoActivity.class);
			mIntent.putExtra("type", "3");
			startActivity(mIntent);
		}
	}

	@Override
	public void initData() {
		mMiddleView.setText("留学公寓");
	}

	@Override
	public void firstRequest(int mState) {
		
	}

}
