/*
 * Lets a signed-in user set a new payment password. Tapping the code button requests an SMS
 * verification code for the typed phone number and starts a countdown on that button. Tapping
 * confirm checks the form, then sends the stored token, the code and the new password. Each
 * request uses its own network client from initData, and a TypeToken-built type so the reply
 * parses as Response<String>. In the confirm callbacks, onStart opens a loading dialog in the
 * shared dialog field, and every ending callback dismisses and clears it.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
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
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;

import java.lang.reflect.Type;

public class SettingPayPasswordActivity extends BaseAdapterActivity implements
		View.OnClickListener {
	@ViewInject(R.id.btn_get_code)
	private Button btn_get_code;
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;
	@ViewInject(R.id.title_tv)
	private TextView title_tv;
	@ViewInject(R.id.et_0)
	private TextView et_0;
	@ViewInject(R.id.et_1)
	private TextView et_1;
	@ViewInject(R.id.et_2)
	private TextView et_2;
	@ViewInject(R.id.et_3)
	private TextView et_3;

	@ViewInject(R.id.btn_config)
	private Button btn_config;
	private LorlaTixNetEnginClient netEngingetSMSCode = null;
	private LorlaTixNetEnginClient netEngingetConfirm = null;
	private AlertDialog dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so that any view lookup made during the base
		// class's creation finds the inflated views.
		setContentView(R.layout.activity_settingpay_password);
		super.onCreate(savedInstanceState);

	}

	@Override
	public void setListener() {
		btn_config.setOnClickListener(this);
		ll_title_left.setOnClickListener(this);
		btn_get_code.setOnClickListener(this);
	}

	@Override
	public void initData() {
		title_tv.setVisibility(View.VISIBLE);
		title_tv.setText("修改支付密码");
		netEngingetSMSCode = new LorlaTixNetEnginClient();
		netEngingetConfirm = new LorlaTixNetEnginClient();

	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	/**
	 * Handles the confirm request; the dialog field is nulled after each dismiss so that a later
	 * callback does not dismiss it a second time.
	 */
	RquestCallBackListenerAdapter<String> confrimListener = new RquestCallBackListenerAdapter<String>() {

		@Override
		public void onStart() {
			super.onStart();

			dialog = new AlertDialog.Builder(SettingPayPasswordActivity.this)
					.create();
			DialogAdapter.createDialog(dialog, SettingPayPasswordActivity.this,
					netEngingetConfirm, R.string.lodinging, false);
		}

		@Override
		public void onSuccess(Response<String> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Any status other than 200 only closes the dialog, leaving the form open with no
			// message.
			if (t.getStatus() == 200) {
				Toast.makeText(SettingPayPasswordActivity.this,
						R.string.susscess, Toast.LENGTH_SHORT).show();
				finish();
			}
		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}

	};

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_get_code:
			getSMSCode();
			break;

		case R.id.btn_config:
			commit();
			break;
		case R.id.ll_title_left:
			finish();
			break;
		}
	}

	/**
	 * The checks run in order and stop at the first failure: empty code, then either password
	 * empty, then a mismatch. Values are trimmed, so " 1234 " and "1234" count as equal.
	 */
	private void commit() {
		String smsCode = et_1.getText().toString().trim();
		String payPassword = et_2.getText().toString().trim();
		String payPasswordAgain = et_3.getText().toString().trim();

		if (TextUtils.isEmpty(smsCode)) {
			Toast.makeText(this,
					getResources().getString(R.string.input_recodehint_text), Toast.LENGTH_LONG)
					.show();
		} else if (TextUtils.isEmpty(payPassword)
				|| TextUtils.isEmpty(payPasswordAgain)) {
			Toast.makeText(this,
					getResources().getString(R.string.password_isempty), Toast.LENGTH_LONG)
					.show();
		} else if (!payPassword.equals(payPasswordAgain)) {
			Toast.makeText(this,
					getResources().getString(R.string.content_notasmple), Toast.LENGTH_LONG)
					.show();
		} else {
			// The anonymous TypeToken subclass keeps the generic Response<String> type, which
			// erasure would otherwise lose, so the reply can be parsed into it.
			Type type = new TypeToken<Response<String>>() {
			}.getType();
			// payPasswordAgain equals payPassword at this point, so sending either one gives the
			// same value.
			netEngingetConfirm.setPaymentPassword(SharePreferenceUser
					.readShareUser(this).getTokenKey(), smsCode,
					payPasswordAgain, new LorlatixRequestCallBack(confrimListener,
							type));
		}
	}

	/**
	 * The countdown starts in onStart, when the code request begins rather than on success, and
	 * the reply body is ignored.
	 */
	RquestCallBackListenerAdapter<String> getVCode = new RquestCallBackListenerAdapter<String>() {

		@Override
		public void onStart() {
			MyCountTimer timer = new MyCountTimer(btn_get_code);
			timer.start();
		}

		@Override
		public void onSuccess(Response<String> t) {
		}

		@Override
		public void onFailure(Exception ex) {
			super.onFailure(ex);
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
		}

	};

	private void getSMSCode() {
		String phoneNumber = et_0.getText().toString().trim();
		Type type = new TypeToken<Response<String>>() {
		}.getType();
		netEngingetSMSCode.getVerificationCode(phoneNumber,
				new LorlatixRequestCallBack(getVCode, type));
	}
}
