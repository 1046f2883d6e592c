/*
 * Binds deduction options to checkbox rows, each showing its deduction condition. A row counts as
 * selected when its choose value is 1 or 2. A click writes 2 or 0 into the DTO in the caller's
 * list, except that a row at 1 has its box forced back on. getSelectedData rebuilds the selection
 * from those values.
 */
package com.lorlatix.gelinmeige.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.dto.ItemDeductionPercentDTO;

import java.util.ArrayList;
import java.util.List;

public class DeductionPercentAdapter extends LorlaTixAdapter<ItemDeductionPercentDTO> {
	private Context context;
	private List<ItemDeductionPercentDTO> data;
	/**
	 * Holds rows whose choose value is 1 or 2. getSelectedData returns this same list instance,
	 * and refresh clears it, so a caller's reference changes with it.
	 */
	private List<ItemDeductionPercentDTO> selectedData;

	public DeductionPercentAdapter(Context context,
			List<ItemDeductionPercentDTO> data) {
		this.context = context;
		this.data = data;
		selectedData = new ArrayList<ItemDeductionPercentDTO>();
		if (data != null) {
			for (ItemDeductionPercentDTO iddp : data) {
				if (iddp.getChoose() == 1 || iddp.getChoose() == 2) {
					selectedData.add(iddp);
				} else if (iddp.getChoose() == 0) {

				}

			}
		}
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public ItemDeductionPercentDTO getItem(int position) {
		return data != null ? data.get(position) : null;

	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		final ViewHolder holder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(
					R.layout.item_grid_option, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Only the values 0, 1 and 2 set the box; any other value leaves the checkbox as the
		// recycled view had it.
		if (data.get(position).getChoose() == 1
				|| data.get(position).getChoose() == 2) {
			holder.cb.setChecked(true);
		} else if (data.get(position).getChoose() == 0) {
			holder.cb.setChecked(false);
		}

		holder.tv.setText(data.get(position).getDeductionCondition());

		// A new listener is set on every bind so that it captures this call's position and holder,
		// not those of the row the view showed before.
		holder.cb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// The checkbox has already toggled when onClick runs, so isChecked gives the new
				// state; for a row at 1 the toggle is undone.
				if (data.get(position).getChoose() == 1) {
					holder.cb.setChecked(true);
				} else {
					if (holder.cb.isChecked()) {
						data.get(position).setChoose(2);
						change(true, position);
					} else {
						data.get(position).setChoose(0);
						change(false, position);
					}
				}
			}
		});

		return convertView;
	}

	/**
	 * Adds or removes the clicked row by comparing ids with the entries in order, and stops at the
	 * first add or remove.
	 */
	private void change(boolean checked, int position) {
		if (selectedData.size() == 0 && checked) {
			selectedData.add(data.get(position));
		}
		for (int j = 0; j < selectedData.size(); j++) {
			if (checked) {
				if (!selectedData.get(j).getId()
						.equals(data.get(position).getId())) {
					selectedData.add(data.get(position));
					return;
				}
			} else {
				if (selectedData.get(j).getId()
						.equals(data.get(position).getId())) {
					selectedData.remove(data.get(position));
					return;
				}
			}
		}

	}

	public List<ItemDeductionPercentDTO> getSelectedData() {
		// Refilled from data on every call, so the result follows the current choose values
		// whatever change recorded.
		selectedData.clear();
		if (data != null) {
			for (ItemDeductionPercentDTO iddp : data) {
				if (iddp.getChoose() == 1 || iddp.getChoose() == 2) {
					selectedData.add(iddp);
				} else if (iddp.getChoose() == 0) {

				}

			}
		}
		return selectedData;
	}

	public void refresh(List<ItemDeductionPercentDTO> data) {
		// The selection is emptied, not recomputed from the new list; the next getSelectedData
		// call fills it.
		selectedData.clear();
		this.data = data;
		notifyDataSetChanged();
	}

	public List<ItemDeductionPercentDTO> getData() {
		return data;
	}

	private class ViewHolder {
		public ViewHolder(View view) {
			ViewUtils.inject(this, view);
		}

		@ViewInject(value = R.id.cb)
		private CheckBox cb;
		@ViewInject(value = R.id.tv)
		private TextView tv;

	}

}
