/*
 * Validates a typed withdrawal amount and sends it as a cash-withdraw request for the card passed
 * in the "data" extra. initData reads the stored user, the card and the balance in cents. The
 * button's click runs the checks in order, and next() sends the amount multiplied by 100.
 * withdrawListener shows a loading dialog during the request. On status 200 it opens
 * WithdrawDepositActivity with the card and the typed amount, and the other handled statuses show
 * a toast and close.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.content.Intent;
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
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.dto.BankDto;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.gelinmeige.utils.ToastUtil;

import java.lang.reflect.Type;

public class WithdrawDepositOneActivity extends BaseAdapterActivity implements
		View.OnClickListener {
	@ViewInject(R.id.btn_withdraw_next)
	private Button btn_withdraw_next;
	// 金额
	@ViewInject(R.id.et_balance)
	private EditText et_balance;
	// 退出
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;
	private LorlaTixNetEnginClient netEnginWithdraw;
	private AlertDialog dialog;
	/**
	 * Read once in initData; the click handler uses only its type to refuse withdrawals for one
	 * account type.
	 */
	private AgentUserDTO agentDTO;
	@ViewInject(R.id.tv_bank_name)
	private TextView tv_bank_name;

	private BankDto bank;
	private String inputBlance;// 获取输入的金额

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_withdraw_deposit_one);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		netEnginWithdraw = new LorlaTixNetEnginClient();
		agentDTO = SharePreferenceUser.readShareUser(this);

		((TextView) findViewById(R.id.title_tv))
				.setText(R.string.wallet_withdrawal_text);
		bank = (BankDto) getIntent().getExtras().getSerializable("data");
		tv_bank_name.setText(bank.getBank_name());
		// The stored balance is turned into a string, so a null value becomes "null" and is
		// replaced with "0".
		balance = SharePreferenceUser.readShareUser(this).getRemainingBalance()
				+ "";
		if (balance.equals("null")) {
			balance = "0";
		}
		// The hint shows MyWalletActivity's static available amount, while the limit check below
		// compares against the stored balance.
		et_balance.setHint("目前可提现金额为" + MyWalletActivity.availableWithdrawCashAmount
				+ "元");

	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		btn_withdraw_next.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_withdraw_next:
			inputBlance = et_balance.getText().toString();
			// Checks run in order: empty input, not a number, below 0.01, above the balance, then
			// account type. The request is sent only when all of them pass.
			if (TextUtils.isEmpty(inputBlance)) {
				ToastUtil.toasts(this, "提现金额不能为空");
			} else if (!inputBlance.matches("\\d+\\.?\\d*|\\.\\d+")) {
				ToastUtil.toasts(this, "请输入正确的金额");
			} else if (Double.valueOf(inputBlance) < 0.01) {
				Toast.makeText(this, "最小提现金额为0.01", Toast.LENGTH_LONG).show();
			} else {
				// The balance is in cents, so the input is scaled by 100. For example, a balance
				// of 1500 with input "20" gives 2000 > 1500, which is refused, while "15" gives
				// 1500 and passes.
				if (Float.parseFloat(balance) < Float.parseFloat(inputBlance) * 100) {// 余额以分计
					ToastUtil.toasts(this, "输入金额大于余额");
				} else {
					if (agentDTO.getType().equals("自营回收哥")) {// 如果是自营回收哥，不能提现！
						ToastUtil.toasts(this, "你没有提现权限！");
					} else {
						next();
					}

				}
			}

			break;

		case R.id.ll_title_left: // 返回
			finish();
			break;

		}
	}

	// 完成
	private void next() {
		Type type = new TypeToken<Response<String>>() {
		}.getType();

		// The amount is sent as a double in cents. For example, "12.5" becomes 1250.0, and "0.01"
		// is the smallest value that gets here.
		netEnginWithdraw.cashWithdrawNew(SharePreferenceUser
				.readShareUser(WithdrawDepositOneActivity.this).getTokenKey(),
				Double.parseDouble(inputBlance) * 100,
				new LorlatixRequestCallBack(withdrawListener, type));
	}

	RquestCallBackListenerAdapter<AgentUserDTO> withdrawListener = new RquestCallBackListenerAdapter<AgentUserDTO>() {
		@Override
		public void onStart() {
			dialog = new AlertDialog.Builder(WithdrawDepositOneActivity.this)
					.create();
			// Unlike the pay screen, this passes true as the last argument when building the
			// loading dialog.
			DialogAdapter.createDialog(dialog, WithdrawDepositOneActivity.this,
					netEnginWithdraw, R.string.lodinging, true);
		}

		@Override
		public void onSuccess(Response<AgentUserDTO> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// On 200 the server's message is shown, and the next screen gets the typed amount
			// string, not the cent value. The statuses 610, 611, 206 and 209 each show a toast and
			// close. Any other status leaves the screen open.
			if (t.getStatus() == 200) {
				ToastUtil.toasts(WithdrawDepositOneActivity.this, t.getMsg());
				Intent i = new Intent(WithdrawDepositOneActivity.this,
						WithdrawDepositActivity.class);
				Bundle b = new Bundle();
				b.putSerializable("data", bank);
				b.putSerializable("amount", inputBlance);

				i.putExtras(b);
				startActivity(i);
				finish();
			}
			if (t.getStatus() == 610) {

				ToastUtil.toasts(WithdrawDepositOneActivity.this, "成功!");
				finish();
			} else if (t.getStatus() == 611) {
				ToastUtil.toasts(WithdrawDepositOneActivity.this, "失败：总提现金额超过账户总余额！");
				finish();
			}

			if (t.getStatus() == 206) {

				ToastUtil.toasts(WithdrawDepositOneActivity.this,
						"用户未绑定银行卡，不支持线上支付！");
				finish();
			}
			if (t.getStatus() == 209) {

				ToastUtil.toasts(WithdrawDepositOneActivity.this, "自营回收哥不能申请提现！");
				finish();
			}

		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

			// Unlike the cancel path, a failure also tells the user to check the network.
			Toast.makeText(WithdrawDepositOneActivity.this, "请检查您的网络是否正常！", Toast.LENGTH_LONG)
					.show();

		}

		@Override
		public void onCancelled() {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

		}
	};

	/**
	 * Balance in cents as text, set in initData and parsed as a float by the limit check.
	 */
	private String balance;
}
