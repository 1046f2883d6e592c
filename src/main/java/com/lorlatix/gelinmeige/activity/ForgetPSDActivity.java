/*
 * Resets a password with two requests that share the phone number field: one asks the server to
 * send an SMS code, and the other submits the phone number, code and new password. Each request
 * has its own network client and its own callback adapter. The code request starts a countdown on
 * the get-code button as soon as it begins and reports only refusals from the server. The reset
 * request shows a progress dialog held in the dialog field, which every outcome dismisses and
 * clears, and the screen closes when the status is 200.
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
import android.widget.Toast;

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
import com.lorlatix.gelinmeige.utils.MyCountTimer;

import java.lang.reflect.Type;

/**
 * @Description 忘记密码界面
 */
public class ForgetPSDActivity extends BaseAdapterActivity implements View.OnClickListener {

	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;
	@ViewInject(R.id.et_phone_number)
	private EditText et_phone_number;
	@ViewInject(R.id.et_code)
	private EditText et_code;
	@ViewInject(R.id.et_newpassword)
	private EditText et_newpassword;
	@ViewInject(R.id.btn_get_code)
	private Button btn_get_code;
	@ViewInject(R.id.btn_confirm)
	private Button btn_confirm;
	/**
	 * Used only by the reset request; the code request never creates or touches it.
	 */
	private AlertDialog dialog = null;

	/**
	 * Each request has a separate client; the reset client is also passed to DialogAdapter when
	 * the progress dialog is built.
	 */
	private LorlaTixNetEnginClient netEnginConfirm = null;
	private LorlaTixNetEnginClient netEngingetSMSCode = null;

	/********************************* Activity **************************************/

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate, so the injected views exist if the base class
		// uses them during its own onCreate.
		setContentView(R.layout.activity_forgetpsd);

		super.onCreate(savedInstanceState);
	}

	/******************************** Override ******************************************/

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		TextView tv = (TextView) findViewById(R.id.title_tv);
		tv.setText(R.string.find_pswd_text);

		netEnginConfirm = new LorlaTixNetEnginClient();
		netEngingetSMSCode = new LorlaTixNetEnginClient();

	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		btn_get_code.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_title_left:
			finish();
			break;
		case R.id.btn_get_code:
			getSMSCode();
			break;
		case R.id.btn_confirm:
			confirm();
			break;

		default:
			break;
		}
	}

	/**************************** Method ********************************/

	/**
	 * 密码找回确定接口
	 */
	private void confirm() {
		// All three values are trimmed, so leading or trailing spaces neither pass the emptiness
		// check nor count toward the password length.
		String phone_number = et_phone_number.getText().toString().trim();
		String sms_code = et_code.getText().toString().trim();
		String new_password = et_newpassword.getText().toString().trim();

		// Emptiness is checked before length, so if any field is blank only the generic
		// please_write toast appears.
		if (!TextUtils.isEmpty(phone_number) && !TextUtils.isEmpty(sms_code)
				&& !TextUtils.isEmpty(new_password)) {

			// Accepted lengths are 6 to 20 inclusive: a 5-character password gets the too-short
			// toast, a 21-character one gets the too-long toast, and a password of 6 or 20
			// characters is sent.
			if (new_password.length() > 20) {

				Toast.makeText(ForgetPSDActivity.this, "密码不能超过20位",
						Toast.LENGTH_LONG).show();
			} else if (new_password.length() < 6) {

				Toast.makeText(ForgetPSDActivity.this, "密码不能少于6位",
						Toast.LENGTH_LONG).show();

			} else {

				Type type = new TypeToken<Response<String>>() {
				}.getType();
				// Arguments go in the order phone number, code, new password; the reply is parsed
				// as Response<String> and handled by confrimListener.
				netEnginConfirm.findPassword(phone_number, sms_code,
						new_password, new LorlatixRequestCallBack(confrimListener,
								type));

			}

		} else {

			Toast.makeText(ForgetPSDActivity.this, R.string.please_write,
					Toast.LENGTH_LONG).show();
		}
	}

	/**
	 * 获取验证码接口
	 */
	private void getSMSCode() {

		String sms_phone_number = et_phone_number.getText().toString().trim();

		// Only emptiness is checked here; the number's format is left to the server.
		if (TextUtils.isEmpty(sms_phone_number)) {

			Toast.makeText(ForgetPSDActivity.this, R.string.phone_isempty, Toast.LENGTH_SHORT).show();

		} else {

			Type type = new TypeToken<Response<String>>() {
			}.getType();

			// No progress dialog is shown for this request; the countdown started in
			// getVCode.onStart is the only visible feedback.
			netEngingetSMSCode.getVerificationCode(sms_phone_number,
					new LorlatixRequestCallBack(getVCode, type));

		}

	}

	/******************* RquestCallBackListenerAdapter  ******************/

	// 验证码回调
	RquestCallBackListenerAdapter<String> getVCode = new RquestCallBackListenerAdapter<String>() {

		@Override
		public void onStart() {
			// 开始倒计时
			MyCountTimer timer = new MyCountTimer(btn_get_code);
			timer.start();
		}

		// A refused code request shows the server's message; the countdown runs on regardless.
		@Override
		public void onSuccess(Response<String> t) {
			if (t.getStatus() != 200) {
				Toast.makeText(ForgetPSDActivity.this, t.getMsg(),
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onFailure(Exception ex) {
			// Failure and cancellation are left to the adapter's own handling; nothing on this
			// screen shows a message or touches the timer for them.
			super.onFailure(ex);
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
		}
	};

	// 密码确认回调
	RquestCallBackListenerAdapter<String> confrimListener = new RquestCallBackListenerAdapter<String>() {

		@Override
		public void onStart() {
			// The adapter's own onStart runs before the dialog is built.
			super.onStart();
			dialog = new AlertDialog.Builder(ForgetPSDActivity.this).create();
			DialogAdapter.createDialog(dialog, ForgetPSDActivity.this,
					netEnginConfirm, R.string.lodinging, false);
		}

		@Override
		public void onSuccess(Response<String> t) {
			// Clearing the field after dismissing makes any later dismiss attempt do nothing.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Any status other than 200 shows the server's message and leaves the screen open.
			if (t.getStatus() == 200) {

				// 成功
				Toast.makeText(ForgetPSDActivity.this, R.string.susscess,
						Toast.LENGTH_SHORT).show();

				// The screen closes only after the success toast is shown; the entered values are
				// discarded with it.
				finish();
			} else {
				Toast.makeText(ForgetPSDActivity.this, t.getMsg(),
						Toast.LENGTH_SHORT).show();
			}

		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Every failure shows the same long network-check toast and leaves the entered values
			// in place, so the user can retry.
			Toast.makeText(ForgetPSDActivity.this, "请检查您的网络是否正常！",
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancelled() {
			// Cancellation closes the dialog silently after the adapter's own handling has run.
			super.onCancelled();
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}

	};

}
