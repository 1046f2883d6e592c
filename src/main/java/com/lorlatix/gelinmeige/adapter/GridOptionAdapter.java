/*
 * Shows damaged parts as checkbox rows, each labelled with the part name and its value in yuan. A
 * row is selected when its choose value is 1 or 2. A click on the checkbox sets 2 or 0 on the DTO
 * in the caller's list, but a row at 1 stays checked. getSelectedData recomputes the chosen rows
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
import com.lorlatix.gelinmeige.dto.ItemDeductionDamagePartDTO;

import java.util.ArrayList;
import java.util.List;

public class GridOptionAdapter extends LorlaTixAdapter<ItemDeductionDamagePartDTO> {
	private Context context;
	private List<ItemDeductionDamagePartDTO> data;
	/**
	 * The same instance is returned by getSelectedData and emptied by refresh, so callers holding
	 * it see those changes.
	 */
	private List<ItemDeductionDamagePartDTO> selectedData;

	public GridOptionAdapter(Context context, List<ItemDeductionDamagePartDTO> data) {
		this.context = context;
		this.data = data;
		selectedData = new ArrayList<ItemDeductionDamagePartDTO>();
		if (data != null) {
			for (ItemDeductionDamagePartDTO iddp : data) {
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
	public ItemDeductionDamagePartDTO getItem(int position) {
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
			// Passing a null parent means the layout's root layout parameters are not applied.
			convertView = LayoutInflater.from(context).inflate(R.layout.item_grid_option, null);
			holder = new ViewHolder(convertView);
			convertView.setTag(holder);
		} else {
			holder = (ViewHolder) convertView.getTag();
		}
		// Values other than 0, 1 and 2 leave the recycled checkbox in its previous state.
		if (data.get(position).getChoose() == 1 || data.get(position).getChoose() == 2) {
			holder.cb.setChecked(true);
		} else if (data.get(position).getChoose() == 0) {
			holder.cb.setChecked(false);
		}

		// The value is divided by 100 as a float, so a value of 1250 shows as "￥12.5".
		holder.tv.setText(data.get(position).getPart() + " ￥" + data.get(position).getValue() / 100f);

		// Re-set on each bind so that the click acts on this row's position and holder, not on the
		// row the recycled view last showed.
		holder.cb.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// By the time onClick runs the box has already toggled; a row at 1 is switched
				// back on and its DTO is left unchanged.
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
	 * Tracks the click in selectedData by matching ids against entries in order, returning after
	 * the first add or remove.
	 */
	private void change(boolean checked, int position) {
		if (selectedData.size() == 0 && checked) {
			selectedData.add(data.get(position));
		}
		for (int j = 0; j < selectedData.size(); j++) {
			if (checked) {
				if (!selectedData.get(j).getId().equals(data.get(position).getId())) {
					selectedData.add(data.get(position));
					return;
				}
			} else {
				if (selectedData.get(j).getId().equals(data.get(position).getId())) {
					selectedData.remove(data.get(position));
					return;
				}
			}
		}

	}

	public List<ItemDeductionDamagePartDTO> getSelectedData() {
		// Rebuilt from scratch each call so it matches the choose values now in data.
		selectedData.clear();
		if (data != null) {
			for (ItemDeductionDamagePartDTO iddp : data) {
				if (iddp.getChoose() == 1 || iddp.getChoose() == 2) {
					selectedData.add(iddp);
				} else if (iddp.getChoose() == 0) {

				}

			}
		}
		return selectedData;
	}

	public void refresh(List<ItemDeductionDamagePartDTO> data) {
		// Clears the selection without reading the new rows; getSelectedData later derives it from
		// them.
		selectedData.clear();
		this.data = data;
		notifyDataSetChanged();
	}

	public List<ItemDeductionDamagePartDTO> getData() {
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
