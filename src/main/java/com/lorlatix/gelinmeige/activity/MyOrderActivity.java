/*
 * Lists all of the agent's orders in a pull-to-refresh list and opens a detail screen for a tapped
 * order. Each resume, pull-down and load calls getOrder, which cancels any running request, makes
 * a new client, and asks for ORDER_ALL orders with the stored token. A 200 reply that carries a
 * list replaces the contents of orderData, which the adapter shows, and notifies the adapter; an
 * empty result shows a toast. isRefresh starts false, so loads on resume show a loading dialog
 * until the first pull or load sets it true.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.adapter.MyOrderAdapter;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.entity.Status;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.gelinmeige.widget.AutoListView;

import java.util.ArrayList;
import java.util.List;

/**
*订单类
*/
public class MyOrderActivity extends BaseAdapterActivity implements
		View.OnClickListener ,AutoListView.OnRefreshListener,AutoListView.OnLoadListener{
	// 返回
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;
	// ListView
	@ViewInject(R.id.lv_my_order)
	private AutoListView lv_my_order;
	/**
	 * Loading dialog, shown only while isRefresh is false and dismissed by every outcome handler
	 * and by onPause.
	 */
	private AlertDialog dialog;
	// 请求订单列表接口
	private LorlaTixNetEnginClient netEnginClientMyOrder;
	// 订单数据
	private List<OrderDTO> orderData = new ArrayList<OrderDTO>();
	// 适配器
	private MyOrderAdapter orderAdapter = null;
	private int count = 0;
	/**
	 * Once set true by onRefresh or onLoad, it is never reset here, so later loads run without the
	 * dialog.
	 */
	private boolean isRefresh = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_order);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		netEnginClientMyOrder = new LorlaTixNetEnginClient();
		((TextView) findViewById(R.id.title_tv)).setText(R.string.my_order);
		orderAdapter = new MyOrderAdapter(this, orderData);
		lv_my_order.setLoadEnable(false);
		lv_my_order.setAdapter(orderAdapter);
	}

	@Override
	protected void onResume() {
		getOrder();
		super.onResume();
	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		lv_my_order.setOnRefreshListener(this);
		lv_my_order.setOnLoadListener(this);
		
		lv_my_order.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> listView, View view, int position,
					long id) {
				try{
					// The position is shifted down by one, so row 1 maps to orderData index 0; a
					// failing lookup is caught and only logged.
					OrderDTO dto = orderAdapter.getItem(position-1);
					Intent intent = new Intent(MyOrderActivity.this, OrderDetailsActivity.class);
					
					Bundle bundle = new Bundle();
					// The whole order is passed to the detail screen as a Serializable extra under
					// "data".
					bundle.putSerializable("data", dto);
					intent.putExtras(bundle);
					startActivity(intent);
				}catch(Exception e){
					e.printStackTrace();
				}
			}
		});
			
		
	}

	@Override
	public void onRefresh() {
		// 下拉刷新
		if(netEnginClientMyOrder!=null){
			netEnginClientMyOrder.canCel();
			netEnginClientMyOrder=new LorlaTixNetEnginClient();
		}
		isRefresh = true;
		getOrder();
	}
	
	@Override
	public void onLoad() {
		if(netEnginClientMyOrder!=null){
			netEnginClientMyOrder.canCel();
			netEnginClientMyOrder=new LorlaTixNetEnginClient();
		}
		// Loading works like a refresh and fetches the full list again.
		isRefresh = true;
		getOrder();
	}
	
	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_title_left:
			finish();
			break;
		}
	}
	
	/**
	 * 订单列表请求
	 * 
	 */
	private void getOrder() {
		// A new client is made on every call, and any running request is cancelled first, so only
		// the latest reply reaches the listener.
		if(netEnginClientMyOrder==null){
			netEnginClientMyOrder=new LorlaTixNetEnginClient();
		}else{
			netEnginClientMyOrder.canCel();
			netEnginClientMyOrder=null;
			netEnginClientMyOrder=new LorlaTixNetEnginClient();
		}
		java.lang.reflect.Type type = new TypeToken<Response<List<OrderDTO>>>() {
		}.getType();
		// The token is read from the stored user on each call.
		netEnginClientMyOrder.myOrdersList(SharePreferenceUser.readShareUser(
				this).getTokenKey(), Status.ORDER_ALL, new LorlatixRequestCallBack(
				myorderListener, type));
	}

	RquestCallBackListenerAdapter<List<OrderDTO>> myorderListener = new RquestCallBackListenerAdapter<List<OrderDTO>>() {
		@Override
		public void onStart() {
			if (!isRefresh) {
				dialog = new AlertDialog.Builder(MyOrderActivity.this).create();
				DialogAdapter.createDialog(dialog, MyOrderActivity.this,
						netEnginClientMyOrder, R.string.lodinging, true);
			}
		}

		@Override
		public void onSuccess(Response<List<OrderDTO>> t) {
			count = 0;
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Any answer closes the refresh header, so the user can pull again.
			lv_my_order.onRefreshComplete();
			lv_my_order.onRefreshComplete();
			if (t.getStatus() == 200) {
				List<OrderDTO> orders = t.getResponse();
				// A null list leaves the current rows as they are.
				if (orders != null) {
					orderData.clear();
					orderData.addAll(orders);
					lv_my_order.setResultSize(orderData.size());
					orderAdapter.notifyDataSetChanged();
				}
				// The toast also appears when the reply's list is null and no rows were loaded
				// before.
				if (orderData.size() == 0) {
					Toast.makeText(MyOrderActivity.this, "没有订单", Toast.LENGTH_LONG).show();
				}
			}
			
		}
		
		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			Toast.makeText(MyOrderActivity.this, "请检查您的网络是否正常！", Toast.LENGTH_LONG).show();
			// On failure the existing rows stay, and the list is told the current size.
			lv_my_order.onRefreshComplete();
			lv_my_order.onRefreshComplete();
			lv_my_order.setResultSize(orderData.size());
		};
		
		@Override
		public void onCancelled() {
			// Cancelling, as getOrder does to an older client, still closes the dialog.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}
		
	};
	
	
	@Override
	protected void onPause() {
		super.onPause();
		// Closes the dialog when the screen is paused; the next onResume load creates a new one if
		// isRefresh is still false.
		if (dialog != null)
			dialog.dismiss();
		 dialog=null;
	}

}
