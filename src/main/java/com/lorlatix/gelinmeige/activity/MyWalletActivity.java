/*
 * Shows the agent's wallet: balance figures fetched from the server, plus a bank list read from
 * JSON kept in the locally saved user. On create it requests the profile and rewrites the saved
 * user; on every resume it requests wallet details and reloads the bank list. Amounts arrive in
 * cents and are shown with two decimals. Tapping certain bank-row views opens a confirm dialog
 * whose confirm button posts empty bank info and then closes the screen. One confirmDialog field
 * is shared by that dialog and by the loading dialogs of the wallet requests, each of which
 * dismisses and nulls it when done.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.adapter.BankAdapter;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.dto.BankDto;
import com.lorlatix.gelinmeige.dto.WalletDTO;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.DialogUtil;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.gelinmeige.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyWalletActivity extends BaseAdapterActivity implements
		OnClickListener {
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;
	@ViewInject(R.id.iv_title_right)
	private ImageView iv_title_right;
	@ViewInject(R.id.ll_title_right)
	private LinearLayout ll_title_right;
	@ViewInject(R.id.tv_title_right)
	private TextView tv_title_right;
	@ViewInject(R.id.tv_account_balance)
	private TextView tv_account_balance;
	@ViewInject(R.id.tv_deposit_amount)
	private TextView tv_deposit_amount;
	@ViewInject(R.id.tv_available_amout)
	private TextView tv_available_amout;
	@ViewInject(R.id.tv_frozen_amount)
	private TextView tv_frozen_amount;
	@ViewInject(R.id.tv_pended_withdraw_cash_amnt)
	private TextView tv_pended_withdraw_cash_amount;
	@ViewInject(R.id.lv_bank)
	private ListView lv_bank;
	private View viewhead;
	private TextView tv_bangle_bank;
	/**
	 * Reused for the delete prompt and replaced by a loading dialog whenever a wallet request
	 * starts, so callers check it for null before use.
	 */
	private AlertDialog confirmDialog;
	/**
	 * Serves the wallet-details and bank-info requests and is handed to DialogAdapter with their
	 * loading dialogs; the profile request uses netEnginClient instead.
	 */
	private LorlaTixNetEnginClient netEnginWallet = null;
	private BankAdapter adapter;
	/**
	 * Replaced on every refresh() by a new list parsed from the stored JSON, not edited in place.
	 */
	private List<BankDto> data;
	private LorlaTixNetEnginClient netEnginClient;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// The layout is set before super.onCreate so the view ids exist when the base class and
		// ViewUtils look them up.
		setContentView(R.layout.activity_my_wallet);
		super.onCreate(savedInstanceState);
		// Uses netEnginClient, which only initData creates, so this call relies on initData having
		// run inside super.onCreate.
		updateLocalProfile();
	}

	/**
	 * Keeps the stored user current and shows its balance; failure and cancel are ignored, so the
	 * label keeps its old text.
	 */
	RquestCallBackListenerAdapter<AgentUserDTO> profileListener = new RquestCallBackListenerAdapter<AgentUserDTO>() {
		public void onStart() {
			super.onStart();
		};

		@Override
		public void onSuccess(Response<AgentUserDTO> t) {
			if (t.getStatus() == 200) {
				SharePreferenceUser
						.saveShareUser(MyWalletActivity.this,
								t.getResponse());
				Integer balance = SharePreferenceUser.readShareUser(
						MyWalletActivity.this).getRemainingBalance();
				if (null == balance) {
					balance = 0;
				}
				// Converts cents to yuan, e.g. a stored 12345 prints as ￥123.45; the
				// wallet-details response later writes the same label without the ￥ sign, so
				// whichever finishes last sets the text.
				double agentBalance = balance * 0.01;
				tv_account_balance.setText("￥"
						+ String.format("%.2f", agentBalance));
			}
		}

		@Override
		public void onFailure(Exception ex) {
		}

		@Override
		public void onCancelled() {
		}
	};

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		// Created early so the first delete prompt has a dialog, though a starting wallet request
		// may swap it for a loading dialog.
		confirmDialog = new AlertDialog.Builder(this).create();
		netEnginWallet = new LorlaTixNetEnginClient();
		netEnginClient = new LorlaTixNetEnginClient();
		((TextView) findViewById(R.id.title_tv)).setText(R.string.my_money_text);
		ll_title_right.setVisibility(View.VISIBLE);
		tv_title_right.setVisibility(View.VISIBLE);
		tv_title_right.setText(getResources().getString(
				R.string.transaction_list));
		iv_title_right.setVisibility(View.GONE);
		data = new ArrayList<BankDto>();
		// The adapter gets walletAmountClick so views inside each bank row report taps back to
		// this activity.
		adapter = new BankAdapter(this, data, walletAmountClick);
		// Fills the adapter from the stored JSON before the list is attached.
		refresh();
		// Inflated without a parent because ListView attaches the header itself.
		viewhead = LayoutInflater.from(this).inflate(
				R.layout.head_bandle_bank, null);
		tv_bangle_bank = (TextView) viewhead.findViewById(R.id.tv_bangle_bank);
		// The header is added before setAdapter, which older Android releases require.
		lv_bank.addHeaderView(viewhead);
		lv_bank.setAdapter(adapter);
	}

	/**
	 * All three row view ids lead to the same delete prompt; any exception while building the
	 * dialog is printed and the tap is dropped.
	 */
	private View.OnClickListener walletAmountClick = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			try {
				int viewId = v.getId();
				System.out.println("clicked: " + v.getId());
				View dialogView = null;
				switch (viewId) {

				case R.id.rl_bandle_bank_layout:
					dialogView = LayoutInflater.from(MyWalletActivity.this).inflate(
							R.layout.dailog_confirm, null);
					((TextView) dialogView.findViewById(R.id.tv)).setText("删除?");
					// The network listeners null this field after use, so a fresh dialog is built
					// when needed.
					if (null == confirmDialog) {
						confirmDialog = new AlertDialog.Builder(
								MyWalletActivity.this).create();
					}
					DialogUtil.createDiaLog(confirmDialog,
							MyWalletActivity.this, dialogView, 0.7f, 0.25f);
					// Must follow createDiaLog, since the confirm and cancel buttons come from the
					// dailog_confirm view given to it.
					initDialog(confirmDialog);
					break;
				case R.id.tv_bank_name:
					dialogView = LayoutInflater.from(MyWalletActivity.this).inflate(
							R.layout.dailog_confirm, null);
					((TextView) dialogView.findViewById(R.id.tv)).setText("删除?");
					if (null == confirmDialog) {
						confirmDialog = new AlertDialog.Builder(
								MyWalletActivity.this).create();
					}
					DialogUtil.createDiaLog(confirmDialog,
							MyWalletActivity.this, dialogView, 0.7f, 0.25f);
					initDialog(confirmDialog);
					break;
				case R.id.tv_finish_state:
					dialogView = LayoutInflater.from(MyWalletActivity.this).inflate(
							R.layout.dailog_confirm, null);
					((TextView) dialogView.findViewById(R.id.tv)).setText("删除?");
					if (null == confirmDialog) {
						confirmDialog = new AlertDialog.Builder(
								MyWalletActivity.this).create();
					}
					DialogUtil.createDiaLog(confirmDialog,
							MyWalletActivity.this, dialogView, 0.7f, 0.25f);
					initDialog(confirmDialog);
					break;
				}
			} catch (Exception e) {
				e.printStackTrace();
			}
		}

	};

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		ll_title_right.setOnClickListener(this);
		// tv_bangle_bank is only assigned in initData, so this must run after it.
		tv_bangle_bank.setOnClickListener(this);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.ll_title_left:
			finish();
			break;
		case R.id.ll_title_right:
			transactionList();
			break;
		case R.id.tv_bangle_bank:
			bandleBank();
			break;

		default:
			break;
		}
	}

	private void bandleBank() {
		Intent intent = new Intent(MyWalletActivity.this,
				BandleBankActivity.class);
		startActivity(intent);
	}

	private void transactionList() {
		// 交易记录
		System.out.println("clicked");
		Intent intent = new Intent(MyWalletActivity.this,
				TransactionListActivity.class);
		startActivity(intent);
	}

	@Override
	protected void onResume() {
		Integer balance = SharePreferenceUser.readShareUser(this)
				.getRemainingBalance();
		if (balance == null) {
			balance = 0;
		}
		// Starts a wallet request each time the screen comes to front, which also opens a loading
		// dialog.
		getWalletDetails();
		super.onResume();
		// Re-reads the stored bank list so changes saved while another screen was open show on
		// return.
		refresh();

	}

	private void updateLocalProfile() {
		Type type = new TypeToken<Response<AgentUserDTO>>() {
		}.getType();
		netEnginClient.getProfile(SharePreferenceUser
				.readShareUser(MyWalletActivity.this).getTokenKey(),
				new LorlatixRequestCallBack(profileListener, type));
	}

	private void refresh() {
		Gson gson = new Gson();
		Type type = new TypeToken<List<BankDto>>() {
		}.getType();
		// A null or empty stored string makes Gson return null, and that null is passed to the
		// adapter as is.
		data = gson.fromJson(
				SharePreferenceUser.readShareUser(this).getBankInfoJson(),
				type);
		adapter.refresh(data);

	}

	/**
	 * @param alertdialog
	 */
	private void initDialog(final AlertDialog alertdialog) {
		// Finds the buttons through the dialog window's decor view, because the dailog_confirm
		// view is only reachable through the dialog once it has been set up.
		View view = alertdialog.getWindow().getDecorView();
		TextView confirm = (TextView) view.findViewById(R.id.dialog_confirm);
		confirm.setText("确认 ");
		TextView cancel = (TextView) view.findViewById(R.id.dialog_cancel);
		cancel.setText("取消");

		confirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// Sends empty strings for both bank info and code; the result arrives in
				// setBankInfoListenr.
				setBankInfoWithCode("", "");
				alertdialog.dismiss();
			}

		});
		cancel.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				alertdialog.dismiss();
			}
		});

	}

	private void setBankInfoWithCode(String bankInfoJson, String code) {
		Type type = new TypeToken<Response<AgentUserDTO>>() {
		}.getType();
		// The saved user's token authorizes the request; the reply is parsed as a Response of
		// AgentUserDTO.
		netEnginWallet.setBankInfoWithCode(SharePreferenceUser
				.readShareUser(MyWalletActivity.this).getTokenKey(), code,
				bankInfoJson, new LorlatixRequestCallBack(setBankInfoListenr, type));
	}

	/**
	 * Replaces confirmDialog with a non-cancelable loading dialog while the request runs, then
	 * dismisses and nulls it on every outcome.
	 */
	RquestCallBackListenerAdapter<AgentUserDTO> setBankInfoListenr = new RquestCallBackListenerAdapter<AgentUserDTO>() {
		public void onStart() {
			confirmDialog = new AlertDialog.Builder(MyWalletActivity.this)
					.create();
			DialogAdapter.createDialog(confirmDialog,
					MyWalletActivity.this,
					netEnginWallet, R.string.lodinging, false);
		};

		@Override
		public void onSuccess(Response<AgentUserDTO> t) {
			if (confirmDialog != null) {
				confirmDialog.dismiss();
				confirmDialog = null;
			}
			// Only a 200 status overwrites the saved user; any other status just shows the failure
			// toast.
			if (t.getStatus() == 200) {
				Type type = new TypeToken<Response<AgentUserDTO>>() {
				}.getType();

				SharePreferenceUser
						.saveShareUser(MyWalletActivity.this,
								t.getResponse());
				ToastUtil.toasts(MyWalletActivity.this, "成功!");
			} else {
				ToastUtil.toasts(MyWalletActivity.this, "失败!");
			}
			// The screen closes after any server reply, success or not; a network failure keeps it
			// open.
			MyWalletActivity.this.finish();

		}

		@Override
		public void onFailure(Exception ex) {
			if (confirmDialog != null) {
				confirmDialog.dismiss();
				confirmDialog = null;
			}
			Toast.makeText(MyWalletActivity.this, "网络不给力！", Toast.LENGTH_LONG)
					.show();
		}

		@Override
		public void onCancelled() {
			if (confirmDialog != null) {
				confirmDialog.dismiss();
				confirmDialog = null;
			}
		}
	};
	/**
	 * Static, so the last formatted withdrawable amount outlives this instance and can be read
	 * elsewhere in the package.
	 */
	static String availableWithdrawCashAmount;

	private void getWalletDetails() {
		Type type = new TypeToken<Response<WalletDTO>>() {
		}.getType();
		netEnginWallet.getWalletDetails(SharePreferenceUser
				.readShareUser(MyWalletActivity.this).getTokenKey(),
				new LorlatixRequestCallBack(getWalletDetails, type));
	}

	/**
	 * Fills the five amount labels; failure and cancel only close the loading dialog, leaving
	 * earlier values shown.
	 */
	RquestCallBackListenerAdapter<WalletDTO> getWalletDetails = new RquestCallBackListenerAdapter<WalletDTO>() {
		public void onStart() {
			confirmDialog = new AlertDialog.Builder(MyWalletActivity.this)
					.create();
			DialogAdapter.createDialog(confirmDialog,
					MyWalletActivity.this,
					netEnginWallet, R.string.lodinging, false);
		};

		@Override
		public void onSuccess(Response<WalletDTO> t) {
			if (confirmDialog != null) {
				confirmDialog.dismiss();
				confirmDialog = null;
			}
			// Each field is a numeric string in cents, e.g. "12345" becomes "123.45"; a null or
			// non-numeric field makes Double.parseDouble throw and stops the remaining labels from
			// updating.
			if (t.getStatus() == 200) {
				// amounts are sent in cents
				String remainingBalance = String.format(
						"%.2f",
						Double.parseDouble(t.getResponse()
								.getRemainingBalance()) * 0.01);
				tv_account_balance.setText(remainingBalance);

				String deposit = String.format(
						"%.2f",
						Double.parseDouble(t.getResponse().getDeposit()) * 0.01);
				tv_deposit_amount.setText(deposit);

				// Stored in the static field as well as shown, in the same two-decimal form.
				availableWithdrawCashAmount = String.format(
								"%.2f",
								Double.parseDouble(t.getResponse()
										.getAvailableWithdrawCashAmount()) * 0.01);
				tv_available_amout.setText(availableWithdrawCashAmount);

				String frozen = String.format(
						"%.2f",
						Double.parseDouble(t.getResponse().getFrozen()) * 0.01);
				tv_frozen_amount.setText(frozen);

				String pendedWithdrawCashAmnt = String
						.format("%.2f", Double.parseDouble(t.getResponse()
								.getPendedWithdrawCashAmount())
								* 0.01);
				tv_pended_withdraw_cash_amount.setText(pendedWithdrawCashAmnt);

			}

		}

		@Override
		public void onFailure(Exception ex) {
			if (confirmDialog != null) {
				confirmDialog.dismiss();
				confirmDialog = null;
			}
			// The loading dialog is closed first so the toast is not shown behind it.
			Toast.makeText(MyWalletActivity.this, "网络不给力！", Toast.LENGTH_LONG)
					.show();
		}

		@Override
		public void onCancelled() {
			if (confirmDialog != null) {
				confirmDialog.dismiss();
				confirmDialog = null;
			}
		}
	};

}
