/*
 * Settings screen that sets its title in initData and has rows leading to the feedback and share
 * screens. The exit button logs out, while the back row closes only this screen.
 */
package com.lorlatix.gelinmeige.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.LorlatixApplication;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;

public class SettingActivity extends BaseAdapterActivity implements
		View.OnClickListener {

	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;

	@ViewInject(R.id.title_tv)
	private TextView title_tv;
	@ViewInject(R.id.rl_shared)
	private RelativeLayout rl_shared;
	@ViewInject(R.id.rl_feekback)
	private RelativeLayout rl_feekback;
	@ViewInject(R.id.btn_exit)
	private Button btn_exit;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_setting);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		title_tv.setText(R.string.set_text);
	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		rl_shared.setOnClickListener(this);
		rl_feekback.setOnClickListener(this);
		btn_exit.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_feekback:
			// The feedback and share rows each start a new screen on top. This one is not
			// finished, so back returns to it.
			feekBack();
			break;
		case R.id.rl_shared:
			shared();
			break;
		case R.id.btn_exit:
			// Logout clears the stored user first. It then finishes activities through
			// LorlatixApplication and opens the login screen last, so login starts without the saved
			// user data.
			SharePreferenceUser.clearAll(this);
			LorlatixApplication.finishActivity();
			startActivity(new Intent(this, LoginActivity.class));
			break;
		case R.id.ll_title_left:
			// Back closes only this screen and leaves the stored user in place, unlike exit.
			finish();
			break;
		default:
			break;
		}
	}

	private void feekBack() {
		Intent intent = new Intent(this, FeekBackActivity.class);
		startActivity(intent);
	}

	private void shared() {
		Intent intent = new Intent(this, SharedActivity.class);
		startActivity(intent);
	}
}
