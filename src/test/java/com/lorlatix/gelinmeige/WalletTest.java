/*
 * Robolectric tests of the wallet screens. Each test sets up server state through an agent from
 * Agents and direct client calls, builds an activity, then polls with Agents.waitFor until the
 * screen's network load shows. Robolectric records the activities a screen starts instead of
 * launching them, so each next screen is built from the recorded intent. Awards are counted in
 * cents and shown as yuan with two decimals.
 */
package com.lorlatix.gelinmeige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlatix.gelinmeige.activity.BandleBankActivity;
import com.lorlatix.gelinmeige.activity.MyWalletActivity;
import com.lorlatix.gelinmeige.activity.RewardActivity;
import com.lorlatix.gelinmeige.activity.TransactionListActivity;
import com.lorlatix.gelinmeige.activity.WithdrawDepositActivity;
import com.lorlatix.gelinmeige.activity.WithdrawDepositOneActivity;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** Wallet, bank card, withdrawal, transactions and rewards against the stub server. */
@RunWith(RobolectricTestRunner.class)
public class WalletTest {
	/**
	 * A 16-digit card number. Its first six digits drive the bank-name lookup, and both the
	 * binding test and the deleting test store it.
	 */
	private static final String CARD = "6222020200112233";
	private final LorlaTixNetEnginClient client = new LorlaTixNetEnginClient();

	/** Settles, offline, the first order with an award that no other test has taken; returns the award in cents. */
	private long settle(AgentUserDTO me) {
		// Each pair is {order id, award in cents}, tried in this order, and the first order whose
		// grab answers 200 is taken. For example, if the grab of order 4 answers any other status,
		// order 5 is grabbed and 300 is returned.
		for (long[] o : new long[][] { { 4, 1000 }, { 5, 300 }, { 1, 500 }, { 3, 200 } })
			if (Agents.call(c -> client.ordersUpdate(me.getTokenKey(), o[0], "graped", null, c), Agents.ANY).getStatus() == 200) {
				// Receiving the grabbed order offline is what settles it. The reply is not
				// checked.
				Agents.call(c -> client.receiveOrders(me.getTokenKey(), o[0], "offline", null, "", c), Agents.ANY);
				return o[1];
			}
		throw new AssertionError("no order left");
	}

	private static String text(View v, int id) {
		return ((TextView) v.findViewById(id)).getText().toString();
	}

	private static String text(Activity a, int id) {
		return text(a.getWindow().getDecorView(), id);
	}

	/**
	 * Asks the adapter for a fresh row with nothing to recycle, so the result does not depend on
	 * the ListView having laid out its children.
	 */
	private static View row(ListView list, int position) {
		return list.getAdapter().getView(position, null, list);
	}

	@Test
	public void walletShowsTheFiguresAfterASettlement() {
		long award = settle(Agents.register("13700000001"));
		// Converts cents to the screen's yuan text: an award of 1000 becomes "10.00".
		String yuan = String.format("%.2f", award / 100.0);
		MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
		// The wallet loads its figures over the network, so the test polls until the available
		// amount shows the award.
		Agents.waitFor(() -> text(a, R.id.tv_available_amout).equals(yuan));
		Agents.waitFor(() -> SharePreferenceUser.readShareUser(a).getRemainingBalance() == award); // the server's profile, saved
		// The balance label carries text ahead of the figure, so only its end is compared.
		assertTrue(text(a, R.id.tv_account_balance).endsWith(yuan));
		assertEquals("0.00", text(a, R.id.tv_deposit_amount));
		assertEquals("0.00", text(a, R.id.tv_frozen_amount));
		assertEquals("0.00", text(a, R.id.tv_pended_withdraw_cash_amnt));
	}

	@Test
	public void deletingACardClearsItHereAndOnTheServer() {
		AgentUserDTO me = Agents.register("13700000002");
		Agents.call(c -> client.getVerificationCode(me.getUsername(), c), Agents.ANY);
		// The stub server records the code it would have texted, so the test reads the code back
		// from the server.
		String code = Agents.SERVER.lastCode(me.getUsername()), card = "[{\"bank_name\":\"中国工商银行\",\"bank_card_num\":\"" + CARD + "\"}]";
		Agents.call(c -> client.setBankInfoWithCode(me.getTokenKey(), code, card, c), Agents.ANY);
		Agents.login(me.getUsername());
		MyWalletActivity a = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
		Agents.waitFor(() -> !text(a, R.id.tv_available_amout).isEmpty());
		ListView banks = a.findViewById(R.id.lv_bank);
		// The bound card sits at adapter position 1. Tapping its name opens the delete
		// confirmation dialog.
		row(banks, 1).findViewById(R.id.tv_bank_name).performClick();
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_confirm).performClick();
		// The wallet finishing marks the end of the delete. After it, both the saved profile and a
		// fresh login must show an empty card list.
		Agents.waitFor(a::isFinishing);
		assertEquals("[]", SharePreferenceUser.readShareUser(a).getBankInfoJson());
		assertEquals("[]", Agents.login(me.getUsername()).getBankInfoJson());
	}

	@Test
	public void bindingACardChecksTheNumbersThenSavesIt() {
		AgentUserDTO me = Agents.register("13700000003");
		BandleBankActivity a = Robolectric.buildActivity(BandleBankActivity.class).setup().get();
		EditText card = a.findViewById(R.id.et_card_number), again = a.findViewById(R.id.et_bank_card_again);
		((EditText) a.findViewById(R.id.et_account_name)).setText("王五");
		// The first six digits alone are enough for the bank-name lookup, which fills the bank
		// field.
		card.setText(CARD.substring(0, 6));
		Agents.waitFor(() -> text(a, R.id.et_bank_name).equals("中国工商银行"));
		card.setText(CARD);
		// The confirmation now differs from the card number: replacing each 3 gives
		// 6222020200112244 against 6222020200112233.
		again.setText(CARD.replace('3', '4'));
		// The code texted at registration is kept so that the wait below can tell when a new code
		// has been recorded.
		String sent = Agents.SERVER.lastCode(me.getUsername()); // at registration
		a.findViewById(R.id.btn_get_code).performClick();
		Agents.waitFor(() -> !sent.equals(Agents.SERVER.lastCode(me.getUsername())));
		((EditText) a.findViewById(R.id.et_verification_code)).setText(Agents.SERVER.lastCode(me.getUsername()));
		a.findViewById(R.id.btn_submit).performClick();
		// The mismatch toast is checked right after the click, with no wait, so the numbers are
		// compared before any request is sent.
		assertEquals("卡号不匹配!", ShadowToast.getTextOfLatestToast());
		again.setText(CARD);
		a.findViewById(R.id.btn_submit).performClick();
		Agents.waitFor(a::isFinishing);
		assertTrue(SharePreferenceUser.readShareUser(a).getBankInfoJson().contains(CARD));
	}

	@Test
	public void withdrawingFromACardRefusesMoreThanTheBalance() {
		Agents.login("13800000001");
		MyWalletActivity wallet = Robolectric.buildActivity(MyWalletActivity.class).setup().get();
		ListView banks = wallet.findViewById(R.id.lv_bank);
		row(banks, 1).findViewById(R.id.btn_wallet_amount).performClick();
		WithdrawDepositOneActivity one = Robolectric
				.buildActivity(WithdrawDepositOneActivity.class, shadowOf(wallet).getNextStartedActivity()).setup().get();
		EditText amount = one.findViewById(R.id.et_balance);
		amount.setText("1000"); // yuan; the balance is 500 yuan, 50000 cents
		one.findViewById(R.id.btn_withdraw_next).performClick();
		assertEquals("输入金额大于余额", ShadowToast.getTextOfLatestToast());
		amount.setText(".");
		one.findViewById(R.id.btn_withdraw_next).performClick();
		assertEquals("请输入正确的金额", ShadowToast.getTextOfLatestToast());
		amount.setText("1");
		one.findViewById(R.id.btn_withdraw_next).performClick();
		Agents.waitFor(one::isFinishing);
		WithdrawDepositActivity done = Robolectric
				.buildActivity(WithdrawDepositActivity.class, shadowOf(one).getNextStartedActivity()).setup().get();
		assertEquals("￥1元", text(done, R.id.tv_amount));
		// The number shown is the seeded agent's 19-digit card, which only begins with CARD.
		assertEquals("6222020200112233445", text(done, R.id.tv_bank_name));
	}

	@Test
	public void transactionsListTheAgentsWithdrawal() {
		AgentUserDTO me = Agents.login("13800000001");
		// The client's amount is in cents here: 3.0 appears below as 0.03 yuan.
		Agents.call(c -> client.cashWithdrawNew(me.getTokenKey(), 3.0, c), Agents.ANY);
		TransactionListActivity a = Robolectric.buildActivity(TransactionListActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lv_transactions_list);
		Agents.waitFor(() -> list.getAdapter() != null);
		View last = row(list, list.getCount() - 1);
		// The escaped character is the ￥ sign, placed after the figure.
		assertEquals("-0.03\uffe5", text(last, R.id.tv_transaction_price));
		assertEquals("withdraw", text(last, R.id.tv_transaction_tpe));
		assertEquals("已交投成功", text(last, R.id.tv_transaction_status));
		assertEquals("申请提现0.03元", text(last, R.id.tv_transaction_description));
		assertTrue(text(last, R.id.tv_transaction_time).startsWith("20"));
	}

	@Test
	public void rewardsListTheAgentsAward() {
		long award = settle(Agents.register("13700000004"));
		RewardActivity a = Robolectric.buildActivity(RewardActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lv_reward);
		Agents.waitFor(() -> list.getCount() == 1);
		assertEquals("\uffe5" + String.format("%.2f", award / 100.0), text(row(list, 0), R.id.tv_amount));
	}

	@Test
	public void rewardsLoadingDialogClosesWhenTheServerCannotBeReached() {
		Agents.login("13800000001");
		// From here on, requests to the stub server fail. The finally block brings the server back
		// even when an assertion fails, because later tests in this run use the same static
		// server.
		Agents.SERVER.setDown(true);
		try {
			Robolectric.buildActivity(RewardActivity.class).setup();
			Agents.waitFor(() -> "网络不给力！".equals(ShadowToast.getTextOfLatestToast()));
			assertFalse(ShadowDialog.getLatestDialog().isShowing());
		} finally {
			Agents.SERVER.setDown(false);
		}
	}
}
