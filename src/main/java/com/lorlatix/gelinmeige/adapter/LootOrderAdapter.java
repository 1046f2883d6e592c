/*
 * Shows the items of one order, one row per item, parsing each item's JSON description into
 * category name, brand, model, chosen size and missing parts. The price comes from the item itself
 * and is shown in yuan. The adapter keeps the caller's list by reference and adds no state of its
 * own beyond the context.
 */
package com.lorlatix.gelinmeige.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.bean.CategoryIbean;
import com.lorlatix.gelinmeige.dto.ItemDeductionDamagePartDTO;
import com.lorlatix.gelinmeige.dto.ItemPriceAsModelDTO;
import com.lorlatix.gelinmeige.dto.OrderItemDTO;

import java.lang.reflect.Type;
import java.util.List;

/**
 * 
 * 类描述: 抢个是 列表
 * <p>
 *
 */

public class LootOrderAdapter extends LorlaTixAdapter<OrderItemDTO> {

	private List<OrderItemDTO> data = null;
	private Context context;

	public LootOrderAdapter(Context context, List<OrderItemDTO> orderItemDTOes) {
		this.context = context;
		this.data = orderItemDTOes;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public OrderItemDTO getItem(int position) {
		// No null or range check; positions must stay below getCount.
		return data.get(position);
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_loot_order_goots, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}

		rendData(viewHolder, position);
		return convertView;
	}

	/**
	 * Binds one order item. The category fields are filled from the JSON description, or cleared
	 * when it is empty, while the price is always set.
	 */
	private void rendData(ViewHolder v, int position) {
		StringBuilder builder;
		// A null item binds nothing, so a recycled view keeps the previous row's text.
		if (data.get(position) != null) {
			OrderItemDTO orderItemDTO = data.get(position);
			if (!orderItemDTO.getItemDescription().isEmpty()) {
				Type type = new TypeToken<CategoryIbean>() {
				}.getType();
				Gson gson = new Gson();
				CategoryIbean categoryIbean = gson.fromJson(orderItemDTO.getItemDescription(), type);
				// Concatenating with an empty string turns a null field into the text "null"
				// instead of failing.
				v.tv_name.setText(categoryIbean.getCategoryParentName() + "");
				v.tv_brand.setText(categoryIbean.getCategoryBrand() + "");
				v.tv_model.setText(categoryIbean.getCategoryName() + "");
				if (categoryIbean.getItemPriceAsModelDTOs() != null && categoryIbean.getItemPriceAsModelDTOs().size() > 0) {
					// Cleared first so a recycled view never keeps an old size. If several entries
					// have choose 1, the last one wins.
					v.tv_size.setText("");
					for (int i = 0; i < categoryIbean.getItemPriceAsModelDTOs().size(); i++) {
						ItemPriceAsModelDTO priceDTO = categoryIbean.getItemPriceAsModelDTOs().get(i);
						if (priceDTO.getChoose() == 1) {
							v.tv_size.setText(priceDTO.getNumber() + "");
						}
					}
				} else {
					v.tv_size.setText("");
				}
				builder = new StringBuilder();
				builder.append("缺件描述: ");
				if (categoryIbean.getItemDeductionDamagePartDTOs() != null) {
					// Part names with choose 1 are joined by "、". A separator is only skipped
					// after the list's last index, so a chosen part followed by unchosen ones
					// leaves a trailing separator.
					for (int i = 0; i < categoryIbean.getItemDeductionDamagePartDTOs().size(); i++) {
						ItemDeductionDamagePartDTO partDTO = categoryIbean.getItemDeductionDamagePartDTOs().get(i);
						if (partDTO.getChoose() == 1) {
							builder.append(partDTO.getPart() + "");
							if (i < categoryIbean.getItemDeductionDamagePartDTOs().size() - 1) {
								builder.append("、");
							}
						}
					}
				}
				// Drops that trailing separator: parts A and B chosen and C not give "A、B、", shown
				// as "A、B".
				if (builder != null && builder.toString().endsWith("、")) {
					v.tv_missing_part.setText(builder.toString().substring(0, builder.toString().length() - 1) + "");
				} else {
					v.tv_missing_part.setText(builder.toString() + "");
				}

			} else {
				// An empty description clears every category field so recycled rows show nothing
				// stale.
				v.tv_name.setText("");
				v.tv_brand.setText("");
				v.tv_model.setText("");
				v.tv_size.setText("");
				v.tv_missing_part.setText("");
			}

			// The price is taken as an int and divided by 100, so 1999 shows as "￥19.99".
			v.tv_transaction_price.setText("￥" + orderItemDTO.getEstimatedPrice().intValue() * 1.0 / 100);

		}
	}

	private class ViewHolder {
		private ViewHolder(View view) {
			ViewUtils.inject(this, view);
		}

		@ViewInject(value = R.id.tv_name)
		TextView tv_name;

		@ViewInject(value = R.id.tv_brand)
		TextView tv_brand;

		@ViewInject(value = R.id.tv_model)
		TextView tv_model;

		@ViewInject(value = R.id.tv_size)
		TextView tv_size;

		@ViewInject(value = R.id.tv_transaction_price)
		TextView tv_transaction_price;

		@ViewInject(value = R.id.tv_missing_part)
		TextView tv_missing_part;

	}

}
