/*
 * Collects a pay password and submits an online payment for the order that OrderDetailsActivity
 * holds in its static order and price fields. Pressing the confirm button runs commit(), which
 * sends the token, order id, the "online" method, the password and the amount in cents to
 * receiveOrders. receiveOrderListener shows a loading dialog while the request runs, then shows a
 * toast for the returned status. The dialog field is shared by the listeners, and focus changes on
 * the password field open or close the soft keyboard.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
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
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class VerifyPayPasswordActivity extends BaseAdapterActivity implements
		View.OnClickListener, View.OnFocusChangeListener {

	/**
	 * Password entry; commit() trims its text and sends it without any other check.
	 */
	@ViewInject(R.id.et_2)
	private TextView et_2;

	// 完成
	@ViewInject(R.id.btn_config)
	private Button btn_config;

	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;

	// 标题
	@ViewInject(R.id.title_tv)
	private TextView title_tv;

	// 获取验证码
	private LorlaTixNetEnginClient netEngingetSMSCode = null;
	/**
	 * Sends the payment request, and is also handed to DialogAdapter each time a loading dialog is
	 * built.
	 */
	private LorlaTixNetEnginClient netEngingetConfirm = null;
	/**
	 * Shared by every listener: onStart creates it, and each end callback dismisses it and sets it
	 * to null, so the null checks stop a second dismiss.
	 */
	private AlertDialog dialog = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_pay_password_verify);
		super.onCreate(savedInstanceState);
		// Once the focus listener is set, gaining focus here forces the soft keyboard open through
		// onFocusChange.
		et_2.requestFocus();

	}

	@Override
	public void setListener() {
		btn_config.setOnClickListener(this);
		ll_title_left.setOnClickListener(this);
		et_2.setOnFocusChangeListener(this);

	}

	@Override
	public void initData() {
		netEngingetSMSCode = new LorlaTixNetEnginClient();
		netEngingetConfirm = new LorlaTixNetEnginClient();
		title_tv.setText(R.string.paypassword_text_2);
		title_tv.setVisibility(View.VISIBLE);
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);

	}

	@Override
	public void onClick(View v) {
		// The confirm button submits, the title's left area closes the screen, and the get-code id
		// calls getSMSCode; any other id does nothing.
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
		default:
			break;
		}

	}

	/**
	 * Callback for the payment request from commit(), which wraps it in a LorlatixRequestCallBack
	 * with a Response<String> type.
	 */
	RquestCallBackListenerAdapter<String> receiveOrderListener = new RquestCallBackListenerAdapter<String>() {
		@Override
		public void onStart() {

			super.onStart();
			dialog = new AlertDialog.Builder(VerifyPayPasswordActivity.this)
					.create();
			DialogAdapter.createDialog(dialog,
					VerifyPayPasswordActivity.this, netEngingetConfirm,
					R.string.lodinging, false);
		}

		@Override
		public void onSuccess(Response<String> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;

			}
			// Each status has its own if, not an else chain. The codes 200, 206 to 209, 401 and
			// 501 each show their own toast and close the screen. Any other status closes only the
			// dialog and leaves the screen open for another try.
			if (t.getStatus() == 200) {
				Toast.makeText(VerifyPayPasswordActivity.this,
						R.string.susscess, Toast.LENGTH_SHORT).show();
				finish();
			}

			if (t.getStatus() == 208) {

				Toast.makeText(VerifyPayPasswordActivity.this, "请先提醒用户绑定银行卡!", Toast.LENGTH_SHORT).show();
				finish();

			}
			if (t.getStatus() == 209) {
				Toast.makeText(VerifyPayPasswordActivity.this, "请先设置支付密码！", Toast.LENGTH_SHORT)
						.show();
				finish();
			}
			if (t.getStatus() == 207) {
				Toast.makeText(VerifyPayPasswordActivity.this, "支付密码错误！", Toast.LENGTH_SHORT)
						.show();
				finish();
			}
			if (t.getStatus() == 206) {
				Toast.makeText(VerifyPayPasswordActivity.this,
						"用户未绑定银行卡，不支持线上支付！", Toast.LENGTH_SHORT).show();
				finish();
			}
			if (t.getStatus() == 401) {
				Toast.makeText(VerifyPayPasswordActivity.this, "服务器错误!", Toast.LENGTH_SHORT)
						.show();
				finish();
			}
			if (t.getStatus() == 501) {
				Toast.makeText(VerifyPayPasswordActivity.this, "服务器错误!", Toast.LENGTH_SHORT)
						.show();
				finish();
			}

		}

		@Override
		public void onFailure(Exception ex) {

			// A network failure closes the dialog but shows no message, so the user stays on the
			// screen.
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

	private void commit() {
		String payPassword = et_2.getText().toString().trim();

		Type type = new TypeToken<Response<String>>() {
		}.getType();
		// Rounds the price half-up to two decimals before converting it to cents. For example,
		// 2.006 gives 2.01 and then 201, and 2.004 gives 2.00 and then 200.
		final double roundedPrice = new BigDecimal(OrderDetailsActivity.price)
				.setScale(2, BigDecimal.ROUND_HALF_UP).doubleValue();
		// The amount goes to the server as a whole number of cents in a string, and the token is
		// read from the stored user at the time of sending.
		netEngingetConfirm.receiveOrders(SharePreferenceUser.readShareUser(
				VerifyPayPasswordActivity.this).getTokenKey(),
				OrderDetailsActivity.order.getId(), // ordrid
				"online", payPassword, Math.round(roundedPrice * 100)+"", // amount
				new LorlatixRequestCallBack(receiveOrderListener, type));

	}

	private void getSMSCode() {
		// The number passed to getVerificationCode is always the empty string here.
		String num = "";
		Type type = new TypeToken<Response<String>>() {
		}.getType();
		netEngingetSMSCode.getVerificationCode(num, new LorlatixRequestCallBack(
				getVCode, type));
	}

	// 回调
	RquestCallBackListenerAdapter<String> getVCode = new RquestCallBackListenerAdapter<String>() {
		@Override
		public void onStart() {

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

	/**
	 * Builds the same loading dialog as receiveOrderListener, but it handles only status 200, with
	 * a success toast and finish.
	 */
	RquestCallBackListenerAdapter<String> confrimListener = new RquestCallBackListenerAdapter<String>() {
		@Override
		public void onStart() {
			super.onStart();
			dialog = new AlertDialog.Builder(VerifyPayPasswordActivity.this)
					.create();
			DialogAdapter.createDialog(dialog,
					VerifyPayPasswordActivity.this, netEngingetConfirm,
					R.string.lodinging, false);

		}

		@Override
		public void onSuccess(Response<String> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;

			}
			if (t.getStatus() == 200) {
				Toast.makeText(VerifyPayPasswordActivity.this,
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
	public void onFocusChange(View v, boolean hasFocus) {
		// Two separate checks on the same id: gaining focus forces the keyboard open, and losing
		// focus hides it using the field's window token.
		if (v.getId() == R.id.et_2) {
			if (hasFocus) {
				((InputMethodManager) getSystemService(INPUT_METHOD_SERVICE))
						.toggleSoftInput(
								InputMethodManager.SHOW_FORCED,
								0);
			}

		}
		if (v.getId() == R.id.et_2) {

			if (!hasFocus) {

				InputMethodManager imm = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
				imm.hideSoftInputFromWindow(v.getWindowToken(), 0);

			}

		}

	}

}
