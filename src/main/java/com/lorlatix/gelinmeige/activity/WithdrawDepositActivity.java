/*
 * Confirmation screen shown after a withdrawal is accepted. It shows the card number from the
 * BankDto extra "data" and the amount string from the extra "amount", and both the back area and
 * the finish button just close it.
 */
package com.lorlatix.gelinmeige.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.BankDto;

public class WithdrawDepositActivity extends BaseAdapterActivity implements
		View.OnClickListener {
	private BankDto bank;

	@ViewInject(R.id.btn_finish)
	private Button btn_finish;
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;
	@ViewInject(R.id.tv_bank_name)
	private TextView tv_bank_name;
	@ViewInject(R.id.tv_amount)
	private TextView tv_amount;

	private String amount;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_withdraw_deposit);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);

	}

	@Override
	public void initData() {
		// The extras must exist and hold both keys, because b, bank and amount are used without
		// null checks. WithdrawDepositOneActivity puts the entered amount as a String, so
		// getString reads it back.
		Bundle b = getIntent().getExtras();
		bank = (BankDto) b.getSerializable("data");
		amount=b.getString("amount");

		tv_bank_name.setText(bank.getBank_card_num());
		// The amount is shown as the user typed it in yuan, not in cents, so "12.5" appears as
		// ￥12.5元.
		tv_amount.setText("￥"+amount+"元");
		((TextView) findViewById(R.id.title_tv))
				.setText(R.string.wallet_withdrawal_text);

	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		btn_finish.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_title_left:
			finish();
			break;
		case R.id.btn_finish:
			finish();

			break;
		default:
			break;
		}

	}

}
