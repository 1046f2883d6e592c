/*
 * Lists the reward and punishment history: getView fills amount, description and time for each
 * position, and refresh replaces the list and redraws.
 */
package com.lorlatix.gelinmeige.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.dto.RewardAndPunishmentHistoryDTO;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;

import java.util.List;

/**
 * The reward history: amount (in cents, shown in yuan), description and time.
 */
public class RewardAdapter extends LorlaTixAdapter<RewardAndPunishmentHistoryDTO> {
	private Context context;
	private List<RewardAndPunishmentHistoryDTO> data;

	public RewardAdapter(Context context, List<RewardAndPunishmentHistoryDTO> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public RewardAndPunishmentHistoryDTO getItem(int position) {
		return data.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_reward, null);
		}
		RewardAndPunishmentHistoryDTO dto = data.get(position);
		// A null amount counts as 0; the cents are scaled by 0.01 and printed with two decimals
		// after the currency sign, e.g. 1234 gives 12.34, 5 gives 0.05 and null gives 0.00.
		Integer amount = dto.getAmount();
		((TextView) convertView.findViewById(R.id.tv_amount)).setText("\uffe5"
				+ String.format("%.2f", (amount == null ? 0 : amount) * 0.01));
		((TextView) convertView.findViewById(R.id.tv_describe)).setText(dto.getDescription());
		((TextView) convertView.findViewById(R.id.tv_time)).setText(LorlatixUtils.DataUtils.getData(dto.getCreatedOn()));
		return convertView;
	}

	/**
	 * Takes the new list by reference; null is allowed and shows no rows, as getCount treats it as
	 * empty.
	 */
	public void refresh(List<RewardAndPunishmentHistoryDTO> data) {
		this.data = data;
		notifyDataSetChanged();
	}
}
