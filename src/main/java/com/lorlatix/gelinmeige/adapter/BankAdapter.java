/*
 * Lists bound bank cards by name and card number. Each getView wires the row and its two texts to
 * the shared clickListener, and gives the withdraw button a new listener bound to that row's card,
 * which opens WithdrawDepositOneActivity with the card under the extra "data". refresh swaps the
 * whole list.
 */
package com.lorlatix.gelinmeige.adapter;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.activity.WithdrawDepositOneActivity;
import com.lorlatix.gelinmeige.dto.BankDto;

import java.util.List;

/**
 * The bound bank cards. Tapping a row hands it to clickListener; its button starts a withdrawal to
 * that card.
 */
public class BankAdapter extends LorlaTixAdapter<BankDto> {
	private Context context;
	private List<BankDto> data;
	private View.OnClickListener clickListener;

	public BankAdapter(Context context, List<BankDto> data, View.OnClickListener clickListener) {
		this.context = context;
		this.data = data;
		this.clickListener = clickListener;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, which is what lets refresh(null) empty the list.
		return data == null ? 0 : data.size();
	}

	@Override
	public BankDto getItem(int position) {
		return data.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_bandle_bank, null);
		}
		// Final so the button's listener below keeps this row's card; since a new listener is set
		// on every call, a recycled view never opens a previous row's card.
		final BankDto bank = data.get(position);
		TextView tv_bank_name = (TextView) convertView.findViewById(R.id.tv_bank_name);
		TextView tv_finish_state = (TextView) convertView.findViewById(R.id.tv_finish_state);
		tv_bank_name.setText(bank.getBank_name());
		tv_finish_state.setText(bank.getBank_card_num());
		// The listener gets only the tapped view; nothing here attaches the position or the card
		// to it.
		convertView.findViewById(R.id.rl_bandle_bank_layout).setOnClickListener(clickListener);
		tv_bank_name.setOnClickListener(clickListener);
		tv_finish_state.setOnClickListener(clickListener);
		convertView.findViewById(R.id.btn_wallet_amount).setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Intent intent = new Intent(context, WithdrawDepositOneActivity.class);
				intent.putExtra("data", bank);
				context.startActivity(intent);
			}
		});
		return convertView;
	}

	/**
	 * Shows the given list; null shows no rows.
	 */
	public void refresh(List<BankDto> data) {
		this.data = data;
		notifyDataSetChanged();
	}
}
