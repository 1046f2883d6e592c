/*
 * Lists orders that can be grabbed, one row per order, with seller avatar and name, a masked
 * address, category names, creation time and a distance and reward line. The order list is
 * re-sorted by OrderDTO's own ordering, after setDistance is called on each order, both when the
 * adapter is built and on every notifyDataSetChanged. As a result, positions in getView always
 * index the sorted list. The grab button of each row carries its order as a tag and shares one
 * click listener supplied by the caller.
 */
package com.lorlatix.gelinmeige.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.activity.MainActivity;
import com.lorlatix.gelinmeige.bean.CategoryIbean;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.dto.OrderItemDTO;
import com.lorlatix.gelinmeige.net.URLContent;
import com.lorlatix.gelinmeige.utils.DistanceUtil;
import com.lorlatix.gelinmeige.utils.DownLoadImageView;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;

import java.math.BigDecimal;
import java.util.Collections;
import java.util.List;

/**
 * 
 * 类描述: 抢单
 * <p>
 *
 */
public class ListLootOrderAdapter extends LorlaTixAdapter<OrderDTO> {

	private List<OrderDTO> data;
	private Context context;
	private View.OnClickListener lootClick;

	/**
	 * data must not be null; it is sorted in place, so the caller's list order changes too.
	 */
	public ListLootOrderAdapter(Context context, List<OrderDTO> data, View.OnClickListener lootClick) {
		this.context = context;

		for (OrderDTO orderDTO : data) {
			orderDTO.setDistance();
		}
		// Sorting comes after every setDistance call so the comparison sees values just computed.
		Collections.sort(data);
		this.data = data;
		this.lootClick = lootClick;
	}

	@Override
	public int getCount() {
		return data == null ? 0 : data.size();
	}

	@Override
	public OrderDTO getItem(int position) {
		// No null check here, unlike getCount; callers must stay within getCount.
		return data.get(position);
	}

	@Override
	public View getView(final int position, View convertView, ViewGroup parent) {
		ViewHolder viewHolder;
		if (convertView == null) {
			convertView = LayoutInflater.from(context).inflate(R.layout.item_loot_list, null);
			viewHolder = new ViewHolder(convertView);
			convertView.setTag(viewHolder);
		} else {
			viewHolder = (ViewHolder) convertView.getTag();
		}
		OrderDTO orderDTO = getItem(position);
		DownLoadImageView.showImageView(context, viewHolder.im_photo, URLContent.IMAGE_URL + orderDTO.getSellerAvatar());
		viewHolder.tv_name.setText(orderDTO.getSellerUserName());
		// Only province, city and district are shown, followed by a fixed mask instead of the
		// street address.
		viewHolder.tv_address.setText("回收地址： " + orderDTO.getProvince() + orderDTO.getCity() + orderDTO.getDistrict() + "***");
		viewHolder.tv_orderItems.setText(getCategoryNames(orderDTO.getOrderItems()));
		viewHolder.tv_time.setText(LorlatixUtils.DataUtils.getData(orderDTO.getCreateOn()));
		viewHolder.tv_distance_reward.setText(getDistanceRewardText(orderDTO));
		// The tag lets the shared lootClick listener read which order was tapped from the clicked
		// view.
		viewHolder.btn_grab_single.setTag(orderDTO);
		viewHolder.btn_grab_single.setOnClickListener(lootClick);
		return convertView;
	}

	/**
	 * Builds the distance from the order's coordinates to MainActivity.myLocation, then appends
	 * the award when it is non-zero. Any exception, such as an unparsable coordinate, makes the
	 * result an empty string, never a partial one.
	 */
	public String getDistanceRewardText(OrderDTO orderDTO) {
		StringBuilder sb = new StringBuilder();
		String s = "";
		try {
			sb.append("距离");
			double distance = DistanceUtil.getShortDistance(Double.parseDouble(orderDTO.getLongtitude()), Double.parseDouble(orderDTO.getLatitude()),
					MainActivity.myLocation.getLongitude(), MainActivity.myLocation.getLatitude());
			// The distance is treated as metres: up to 100 shows a fixed within-100-metres text,
			// and above that it is shown in kilometres.
			if (distance <= 100) {
				sb.append("100米以內");
			} else {

				// Rounded half up to one decimal, so 1234 m gives 1.2KM and 1250 m gives 1.3KM.
				sb.append(new BigDecimal(distance / 1000).setScale(1, BigDecimal.ROUND_HALF_UP).doubleValue() + "KM");
			}
			if (orderDTO.getAwardAmount() != 0) {
				sb.append(",含");
				sb.append(orderDTO.getAwardAmount());
				sb.append("元奖励");
			}

			s = sb.toString();
		} catch (Exception e) {

		}
		return s;
	}

	/**
	 * Each item's description is parsed as JSON and its parent category name appended with a tab,
	 * leaving a trailing tab. A null parse result is skipped, but malformed JSON throws out of
	 * this method.
	 */
	private String getCategoryNames(List<OrderItemDTO> orderItems) {
		StringBuilder sb = new StringBuilder();
		String categoryDetail;
		Gson gson = new Gson();
		for (OrderItemDTO orderItemDTO : orderItems) {
			categoryDetail = orderItemDTO.getItemDescription();
			CategoryIbean cateBean = gson.fromJson(categoryDetail, CategoryIbean.class);
			if (cateBean != null) {
				sb.append(cateBean.getCategoryParentName() + "	");
			}
		}
		return sb.toString();
	}

	@Override
	public void notifyDataSetChanged() {
		// Distances are recomputed and the list re-sorted before the redraw so rows appear in the
		// new order.
		for (OrderDTO orderDTO : data) {
			orderDTO.setDistance();
		}
		Collections.sort(data);
		super.notifyDataSetChanged();
	}

	private class ViewHolder {
		private ViewHolder(View view) {
			ViewUtils.inject(this, view);
		}

		@ViewInject(value = R.id.tv_name)
		TextView tv_name;

		@ViewInject(value = R.id.tv_orderItems)
		TextView tv_orderItems;

		@ViewInject(value = R.id.tv_address)
		TextView tv_address;

		@ViewInject(value = R.id.tv_time)
		TextView tv_time;

		@ViewInject(value = R.id.im_photo)
		ImageView im_photo;

		@ViewInject(value = R.id.tv_distance_reward)
		TextView tv_distance_reward;

		@ViewInject(value = R.id.btn_grab_single)
		private Button btn_grab_single;

	}
}
