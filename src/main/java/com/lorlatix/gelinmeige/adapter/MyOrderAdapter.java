/*
 * Displays a list of OrderDTO objects as rows of the item_my_order layout. getView reuses recycled
 * rows through a ViewHolder stored in each row's tag, then rend fills that holder from the order
 * at the given position. It fills in the creation and reservation times, the order number, the
 * joined address, the status text, a price, and a name built from the items' JSON descriptions.
 * The adapter keeps the list passed to its constructor and does not copy it.
 */
package com.lorlatix.gelinmeige.adapter;

import android.content.Context;
import android.text.TextUtils;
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
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.dto.OrderItemDTO;
import com.lorlatix.gelinmeige.entity.Status;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;

import java.lang.reflect.Type;
import java.util.List;

public class MyOrderAdapter extends LorlaTixAdapter<OrderDTO> {

	private Context context;
	private List<OrderDTO> data;

	public MyOrderAdapter(Context context, List<OrderDTO> data) {
		this.context = context;
		this.data = data;
	}

	@Override
	public int getCount() {
		// A null list counts as zero rows, so the list shows nothing.
		return data == null ? 0 : data.size();
	}

	@Override
	public OrderDTO getItem(int position) {
		// The position is not range-checked, so an index outside the list throws from List.get.
		return data != null ? data.get(position) : null;
	}

	@Override
	public long getItemId(int position) {
		return position;
	}

	@Override
	public View getView(int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		// A row is inflated only when no recycled view is offered, and its holder is kept in the
		// tag so reused rows skip the view lookup.
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_my_order,
					null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		rend(viewHolder, position);
		return convertView;
	}

	private class ViewHolder {
		@ViewInject(R.id.tv_cargo_name)
		private TextView tv_cargo_name;
		@ViewInject(R.id.tv_cargo_address)
		private TextView tv_cargo_address;
		@ViewInject(R.id.tv_cargo_price)
		private TextView tv_cargo_price;
		@ViewInject(R.id.tv_order_id)
		private TextView tv_order_id;
		@ViewInject(R.id.tv_cargo_state)
		private TextView tv_cargo_state;
		@ViewInject(R.id.tv_subscribe_time)
		private TextView tv_subscribe_time;
		@ViewInject(R.id.tv_cargo_time)
		private TextView tv_cargo_time;

		public ViewHolder(View view) {
			ViewUtils.inject(this, view);
		}
	}

	private void rend(ViewHolder viewHolder, int position) {
		// A null order sets no text, so a recycled row keeps what it showed before.
		if (data.get(position) != null) {
			// A missing creation time is formatted as the Long 0, while a missing reservation time
			// below passes the String "0", so each uses its own getData overload.
			if(data.get(position).getCreateOn()==null){
				viewHolder.tv_cargo_time.setText(LorlatixUtils.DataUtils.getData(Long.valueOf(0L)));			
			}else{
				viewHolder.tv_cargo_time.setText(LorlatixUtils.DataUtils.getData(data.get(position).getCreateOn()));			
			}
			if(data.get(position).getReservationOn()==null){
				   viewHolder.tv_subscribe_time.setText(LorlatixUtils.DataUtils.getData("0"));
			}else{
		    viewHolder.tv_subscribe_time.setText(LorlatixUtils.DataUtils.getData(data.get(position).getReservationOn()));
			}
			// Appending "" turns a null order number into the text "null".
			viewHolder.tv_order_id.setText(data.get(position).getOrderSn() + "");
			// City, district and address are joined with no separator, and a null part shows as
			// "null".
			viewHolder.tv_cargo_address.setText(data.get(position).getCity()
					+ data.get(position).getDistrict()
					+ data.get(position).getAddress());
			viewHolder.tv_cargo_state.setText(Status.getStatus(data.get(position).getStatus()));
			// Prices are in hundredths, so 1250 shows as ￥12.5. Under ORDER_RECEIVED the business
			// price replaces the estimate. With no estimate, the price text is cleared.
			viewHolder.tv_cargo_price.setText("");
			if (data.get(position).getEstimatedPrice() != null) {
				// The business price is used under ORDER_RECEIVED even though only the estimate
				// was null-checked. intValue drops any fraction before the division by 100.0.
				if(data.get(position).getStatus().equals(Status.ORDER_RECEIVED)){
					viewHolder.tv_cargo_price.setText("\uffe5"
							+ data.get(position).getBusinessPrice()
							.intValue() / 100.0);
				}else{
					viewHolder.tv_cargo_price.setText("\uffe5"
							+ data.get(position).getEstimatedPrice()
							.intValue() / 100.0);
				}
			}
			// Each item description is JSON parsed into CategoryIbean. Parent names are joined
			// with "/" between them, for example A/B. Empty descriptions and empty names add
			// nothing; with no items the name is cleared.
			viewHolder.tv_cargo_name.setText("");
			if (data.get(position).getOrderItems() != null) {
				List<OrderItemDTO> orderItems = data.get(position).getOrderItems();
				StringBuilder name = new StringBuilder();
				 
				 name.append("");
				if (orderItems != null) {
					for (int i = 0; i < orderItems.size(); i++) {
						// Each item is printed to standard output before its description is read.
						System.out.println("dto:" + orderItems.get(i) + "");
						if (TextUtils.isEmpty(orderItems.get(i).getItemDescription())) {
						} else {
							// A new TypeToken and Gson are created for every non-empty
							// description.
							Type type = new TypeToken<CategoryIbean>() {
							}.getType();
							Gson gson = new Gson();
							CategoryIbean bean = gson.fromJson(orderItems.get(i).getItemDescription(), type);
							if (!TextUtils.isEmpty(bean.getCategoryParentName())) {
								if (name.length() != 0) {
									name.append("/");
								}
								name.append(bean.getCategoryParentName());
							}
						}
					}
				}
				viewHolder.tv_cargo_name.setText(name.toString());
			}
		}
	}
}
