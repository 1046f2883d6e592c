/*
 * Backs a ViewPager with one card per order, showing seller avatar and name, award, category names
 * and a shortened address. Views are cached by position in a SparseArray: instantiateItem reuses a
 * cached view, and destroyItem only detaches it. notifyDataSetChanged empties the cache before the
 * pager asks for pages again, and the POSITION_NONE answer makes it rebuild every page.
 */
package com.lorlatix.gelinmeige.adapter;

import android.content.Context;
import android.support.v4.view.PagerAdapter;
import android.util.SparseArray;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.bean.CategoryIbean;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.dto.OrderItemDTO;
import com.lorlatix.gelinmeige.net.URLContent;
import com.lorlatix.gelinmeige.utils.DownLoadImageView;

import java.util.List;

/**
 * Pager of order cards. Each page's view is built once per position and cached until the data
 * changes.
 */
public class MainPagerAdapter extends PagerAdapter {
	private Context context;
	protected List<OrderDTO> mData;
	/**
	 * Initial capacity is the starting list size; data must not be null, since its size is read
	 * here.
	 */
	private SparseArray<View> mViews;

	public MainPagerAdapter(Context context, List<OrderDTO> data) {
		this.context = context;
		this.mData = data;
		mViews = new SparseArray<View>(data.size());
	}

	@Override
	public int getCount() {
		return mData.size();
	}

	@Override
	public boolean isViewFromObject(View view, Object object) {
		return view == object;
	}

	@Override
	public int getItemPosition(Object object) {
		// Every page is rebuilt after a change, so that it shows the order now at its position.
		return POSITION_NONE;
	}

	@Override
	public void notifyDataSetChanged() {
		// Clearing comes before the super call so the rebuilt pages are inflated from current
		// data, not taken from the cache.
		mViews.clear();
		super.notifyDataSetChanged();
	}

	@Override
	public Object instantiateItem(ViewGroup container, int position) {
		View view = mViews.get(position);
		// A cached view is added again only after destroyItem has removed it from the container,
		// so it has no parent here.
		if (view == null) {
			view = newView(position);
			mViews.put(position, view);
		}
		container.addView(view);
		return view;
	}

	public View newView(int position) {
		View view = View.inflate(context, R.layout.item_grab_single, null);
		ViewHolder viewHolder = new ViewHolder(view);
		OrderDTO orderDTO = getItem(position);
		DownLoadImageView.showImageView(context, viewHolder.im_photo, URLContent.IMAGE_URL + orderDTO.getSellerAvatar());
		viewHolder.sellerUserName.setText(orderDTO.getSellerUserName());
		showAwardMessage(viewHolder, orderDTO);
		viewHolder.orderItems.setText(getCategoryNames(orderDTO.getOrderItems()));
		viewHolder.address.setText(showAddressMessage(orderDTO));

		return view;
	}

	/**
	 * A null or zero award blanks the field. Any other amount is shown after a yuan sign, e.g. 5
	 * gives "￥5".
	 */
	public void showAwardMessage(ViewHolder viewHolder, OrderDTO orderDTO) {
		Integer award = orderDTO.getAwardAmount();
		if (award == null) {
			viewHolder.awardAmount.setText("");
		} else {
			int awardInt = award;
			if (awardInt == 0) {
				viewHolder.awardAmount.setText("");
			} else {
				viewHolder.awardAmount.setText("奖励金额  ￥" + award);
			}
		}
	}

	private String showAddressMessage(OrderDTO orderDTO) {
		StringBuilder sb = new StringBuilder();
		sb.append("回收地址:");
		sb.append(orderDTO.getCity());
		sb.append(orderDTO.getDistrict());
		String address = orderDTO.getAddress();
		// Only the first four characters of the street address are kept, so "ABCDEFG" becomes
		// "ABCD***"; shorter addresses are shown whole. A null address throws here.
		if (address.length() >= 4) {
			sb.append(address.substring(0, 4));
			sb.append("***");
		} else {
			sb.append(address);
		}
		return sb.toString();
	}

	/**
	 * Parses each item's JSON description and joins parent category names with tabs. A null result
	 * is skipped, while malformed JSON throws.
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
	public void destroyItem(ViewGroup container, int position, Object object) {
		// The view stays in mViews, so returning to this position reuses it until
		// notifyDataSetChanged clears the cache.
		container.removeView((View) object);
	}

	public OrderDTO getItem(int position) {
		return mData.get(position);
	}

	private class ViewHolder {
		public ViewHolder(View view) {
			ViewUtils.inject(this, view);
		}

		@ViewInject(value = R.id.sellerUserName)
		public TextView sellerUserName;

		@ViewInject(value = R.id.awardAmount)
		public TextView awardAmount;

		@ViewInject(value = R.id.orderItems)
		public TextView orderItems;

		@ViewInject(value = R.id.im_photo)
		private ImageView im_photo;

		@ViewInject(value = R.id.address)
		public TextView address;

	}

}
