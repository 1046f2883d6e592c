/*
 * Shows the registration user agreement from an HTML file bundled with the app in a WebView, sets
 * the title from a string resource, and closes when the title bar's left area is tapped.
 */
package com.lorlatix.gelinmeige.activity;

import android.os.Bundle;
import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;

public class UserAgreementActivity extends BaseAdapterActivity implements
		View.OnClickListener
{
	@ViewInject(R.id.webview)
	private WebView webview;
	@ViewInject(R.id.title_tv)
	private TextView title_tv;
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_useragreement);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID()
	{
		ViewUtils.inject(this);
	}

	@Override
	public void setListener()
	{
		ll_title_left.setOnClickListener(this);
	}

	@Override
	public void initData()
	{
		title_tv.setText(getResources().getString(
				R.string.user_register_deal_text));
		webview.loadUrl("file:///android_asset/registerp.html");
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.ll_title_left:
			finish();
			break;

		default:
			break;
		}
	}
}
