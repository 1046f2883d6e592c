/*
 * Collects a feedback title and body, rejects either one if it is blank after trimming, and sends
 * both with the saved user's token key through the network client created in initData. The reply
 * is parsed as a Response<String> and passed to the setBackListenr adapter. Its callbacks share
 * the dialog field: onStart opens a progress dialog, and success, failure and cancellation each
 * dismiss it and clear the field. Status 200 shows a success toast and closes the screen, and any
 * other status shows the server's message.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.gelinmeige.utils.ToastUtil;

import java.lang.reflect.Type;

/**
 * @Description 反馈界⾯
 */
public class FeekBackActivity extends BaseAdapterActivity implements View.OnClickListener {

	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;
	@ViewInject(R.id.bt_submit)
	private Button bt_submit;
	@ViewInject(R.id.et_title)
	private EditText et_title;
	@ViewInject(R.id.et_content)
	private EditText et_content;

	/**
	 * Progress dialog for the pending submission; it is non-null only between onStart and the
	 * callback that ends the request.
	 */
	private AlertDialog dialog;
	/**
	 * Built once in initData and reused for every submission; it is also handed to DialogAdapter
	 * together with the dialog.
	 */
	private LorlaTixNetEnginClient netEnginFeedback;

	/********************************* Activity **************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so its views already exist if the base class
		// looks them up during its own onCreate.
		setContentView(R.layout.activity_feedback);
		super.onCreate(savedInstanceState);
	}

	/*********************************** Override *****************************************/

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		netEnginFeedback = new LorlaTixNetEnginClient();
		TextView tv =(TextView) findViewById(R.id.title_tv);
		tv.setText(R.string.feekBack_text);;
	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		bt_submit.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.bt_submit:

			String title = et_title.getText().toString().trim();
			String content = et_content.getText().toString().trim();
			// The title is checked first, so with both fields blank only the title hint appears;
			// because of the trim, input made only of spaces counts as blank.
			if (TextUtils.isEmpty(title)) {
				ToastUtil.toasts(FeekBackActivity.this,R.string.hint_title_null);
				return;
			}
			if (TextUtils.isEmpty(content)) {
				ToastUtil.toasts(FeekBackActivity.this,R.string.hint_content_null);
				return;
			}

			setFeedback(title, content);
			
			break;

		case R.id.ll_title_left:
			finish();
			break;

		default:
			break;
		}
	}

	/********************************** Method ************************************/

	/** 意见反馈接口 */
	private void setFeedback(String title, String content) {
		// The anonymous TypeToken subclass keeps the generic argument, so the reply can be parsed
		// as Response<String> instead of a raw Response.
		Type type = new TypeToken<Response<String>>() {
		}.getType();
		// The token is read from the saved user record at the moment of submission, not when the
		// screen opens.
		netEnginFeedback.setFeedback(SharePreferenceUser
				.readShareUser(FeekBackActivity.this).getTokenKey(), title,
				content, new LorlatixRequestCallBack(setBackListenr, type));
	}

	/********************************** RquestCallBackListenerAdapter **********************************/
	RquestCallBackListenerAdapter<String> setBackListenr = new RquestCallBackListenerAdapter<String>() {

		@Override
		public void onStart() {
			dialog = new AlertDialog.Builder(FeekBackActivity.this).create();
			DialogAdapter.createDialog(dialog, FeekBackActivity.this,
					netEnginFeedback, R.string.lodinging, false);
		}

		@Override
		public void onSuccess(Response<String> t) {
			// Clearing the field after dismissing makes any later dismiss attempt do nothing.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// For example, a reply with status 500 keeps the screen open and shows its msg text.
			if(t.getStatus()==200){   //提交⻛馈成功
				ToastUtil.toasts(FeekBackActivity.this, R.string.hint_feedback_success);
				finish();
			}else{
				ToastUtil.toasts(FeekBackActivity.this, t.getMsg());
			}
		}

		@Override
		public void onFailure(Exception ex) {
			// A failed request closes the progress dialog and says the feedback was not sent.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			ToastUtil.toasts(FeekBackActivity.this, "请检查您的网络是否正常！");
		}

		@Override
		public void onCancelled() {
			// Cancellation only closes the dialog; no toast appears.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}

	};
}
