/*
 * Offers two share targets, WeChat and QQ, which both post the same fixed message through
 * ShareUtils.showShare. ShareSDK is started in onCreate and stopped in onDestroy, so the SDK's
 * lifetime matches this activity's.
 */
package com.lorlatix.gelinmeige.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import cn.sharesdk.framework.ShareSDK;
import cn.sharesdk.tencent.qq.QQ;
import cn.sharesdk.wechat.friends.Wechat;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.utils.ShareUtils;

/**
 * 分享
 */
public class SharedActivity extends BaseAdapterActivity implements
		View.OnClickListener {

	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;
	@ViewInject(R.id.share_qq_rl)
	RelativeLayout share_qq_rl;
	@ViewInject(R.id.share_weixin_rl)
	RelativeLayout share_weixin_rl;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_shared);
		// Initialised before super.onCreate and paired with stopSDK in onDestroy.
		ShareSDK.initSDK(this);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onDestroy() {
		ShareSDK.stopSDK(this);
		super.onDestroy();
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	/**
	 * The title view is not injected, so it is looked up by id here.
	 */
	@Override
	public void initData() {
		((TextView) findViewById(R.id.title_tv)).setText(R.string.shared_text);
	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		share_weixin_rl.setOnClickListener(this);
		share_qq_rl.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		// Only the platform name differs between the two share cases; the text is identical.
		case R.id.share_weixin_rl:
			ShareUtils.showShare("我是回收哥，我骄傲！", Wechat.NAME, this);
			break;
		case R.id.share_qq_rl:
			ShareUtils.showShare("我是回收哥，我骄傲！", QQ.NAME, this);
			break;

		case R.id.ll_title_left:
			finish();
			break;

		}
	}
}
