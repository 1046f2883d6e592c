/*
 * Shows one grabbed order. The OrderDTO passed in the "order" intent extra fills the header views
 * with the seller's photo, name and phone, the order number, the expiry and reservation times, and
 * the address. Its items fill a ListView through LootOrderAdapter. Tapping the title bar's left
 * area closes the screen.
 */
package com.lorlatix.gelinmeige.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.adapter.LootOrderAdapter;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.dto.OrderItemDTO;
import com.lorlatix.gelinmeige.net.URLContent;
import com.lorlatix.gelinmeige.utils.DownLoadImageView;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;

import java.util.ArrayList;
import java.util.List;

public class LootOrderActivity extends BaseAdapterActivity implements
		View.OnClickListener {
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;

	@ViewInject(R.id.im_head_photo)
	private ImageView im_head_photo;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.tv_phone)
	private TextView tv_phone;
	@ViewInject(R.id.tv_odd_numbers)
	private TextView tv_odd_numbers;
	@ViewInject(R.id.tv_time)
	private TextView tv_time;
	@ViewInject(R.id.tv_appointment_time)
	private TextView tv_appointment_time;
	@ViewInject(R.id.tv_address)
	private TextView tv_address;
	@ViewInject(R.id.lv_loot_goots)
	private ListView listView;
	@ViewInject(R.id.title_tv)
	private TextView title_tv;

	private OrderDTO order = null;
	private List<OrderItemDTO> orderItemDTOes = new ArrayList<OrderItemDTO>();
	private LootOrderAdapter adapter = null;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setContentView(R.layout.activity_loot_order);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		//设置标题
		((TextView) findViewById(R.id.title_tv)).setText(R.string.loot_text);
		
		Intent intent = getIntent();
		if (intent != null) {
			order = (OrderDTO) intent.getSerializableExtra("order");
		}
		// title_tv is the same view looked up just above, so this literal replaces the resource
		// title.
		title_tv.setText("已抢");
		// The list is cleared before it is refilled so that a repeat call does not duplicate
		// items. The adapter is given this same list object.
		orderItemDTOes.clear();
		// Without an order extra the list stays empty and the header views keep their layout text.
		if (order != null) {
			orderItemDTOes.addAll(order.getOrderItems());
		}
		adapter = new LootOrderAdapter(this, orderItemDTOes);

		initHeadData(order);
		listView.setAdapter(adapter);
	}

	private void initHeadData(OrderDTO orderDTO) {
		if (orderDTO != null) {
			// The avatar URL is IMAGE_URL followed by the seller's avatar path.
			DownLoadImageView
					.showImageView(this, im_head_photo, URLContent.IMAGE_URL
							+ orderDTO.getSellerAvatar());
			tv_name.setText(orderDTO.getSellerUserName());
			// Appending "" turns non-String values into text for setText.
			tv_phone.setText(orderDTO.getSellerPhone() + "");
			tv_odd_numbers.setText(orderDTO.getOrderSn() + "");
			// The expiry and reservation times both go through the same DataUtils formatter.
			tv_time.setText(LorlatixUtils.DataUtils.getData(orderDTO.getExpiredOn()));
			tv_appointment_time.setText(LorlatixUtils.DataUtils.getData(orderDTO
					.getReservationOn()));
			tv_address.setText(orderDTO.getAddress());
		}
	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_title_left:
			finish();
			break;
		default:
			break;
		}

	}

}
