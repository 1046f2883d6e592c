/*
 * Shows the pending orders near the device's last known location and lets the agent grab one, then
 * opens LootOrderActivity for it. onResume, pull-to-refresh and load each cancel the running order
 * request and call getOrderList. Its listener refills orderDTOes, the same list object the adapter
 * displays. A row's grab button sends a status update through getGraped: a 201 answer refreshes
 * the list, and any other answer with an order opens the grabbed order. Two category selectors are
 * chained: the first loads top-level categories (parent "0"), and picking one loads that
 * category's children for the second. The field count limits retries of the grab and category
 * requests; a grab answer, a status-200 order list and every cancellation reset it.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.AdapterView;
import android.widget.AdapterView.OnItemClickListener;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.adapter.ListLootOrderAdapter;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.dto.CategoryDTO;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.entity.Status;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.gelinmeige.widget.AutoListView;
import com.lorlatix.gelinmeige.widget.AutoListView.OnLoadListener;
import com.lorlatix.gelinmeige.widget.AutoListView.OnRefreshListener;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ListLootOrderActivity extends BaseAdapterActivity implements OnClickListener,OnRefreshListener,OnLoadListener{

	@ViewInject(R.id.lv_list_order)
	private AutoListView lv_list_order;
	@ViewInject(R.id.rl_button)
	private View rl_button;
	@ViewInject(R.id.tv_select01)
	private TextView tv_select01;
	@ViewInject(R.id.tv_select02)
	private TextView tv_select02;
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;
	
	/**
	 * Shared with the adapter, so it is only cleared and refilled in place; replacing the object
	 * would leave the adapter showing the old list.
	 */
	private List<OrderDTO> orderDTOes = new ArrayList<OrderDTO>();
	private AlertDialog dialog = null;
	private AlertDialog dialogGraped = null;
	/**
	 * Cache of top-level categories; once it is filled, the first selector opens without another
	 * request.
	 */
	private List<CategoryDTO> categoryes = new ArrayList<CategoryDTO>();
	/**
	 * Child categories cached by parent id, so picking the same parent again shows its children
	 * without a request.
	 */
	private Map<Long, List<CategoryDTO>> mapes = new HashMap<Long, List<CategoryDTO>>(0);
	/**
	 * Parent id for the latest child request; the select02 listener reads it and does not cache
	 * under -1.
	 */
	private Long pId = -1L;
	/**
	 * Retry counter shared by the grab and category listeners, so failures in one request use up
	 * retries of another.
	 */
	private int count = 0;
	private ListLootOrderAdapter adapter;
	private LorlaTixNetEnginClient netEnginGetOrder;
	private LorlaTixNetEnginClient netEnginGrabOrder;
	private LorlaTixNetEnginClient netEnginSelect01;
	private LorlaTixNetEnginClient netEnginSelect02;
	private AgentUserDTO agentUserDTO = null;
	/**
	 * Set on each grab click; it is kept so that a retry and the screen opened on success use the
	 * same order.
	 */
	private OrderDTO grapedOrder;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_list_order);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		agentUserDTO = SharePreferenceUser.readShareUser(this);
		((TextView) findViewById(R.id.title_tv)).setText(R.string.list_order_text);
		// lootClick is handed to the adapter, so each row's grab control reaches getGraped through
		// it.
		adapter = new ListLootOrderAdapter(ListLootOrderActivity.this, orderDTOes,lootClick);
		// Loading more is disabled, so only pull-to-refresh and onResume refetch the list.
		lv_list_order.setLoadEnable(false);
		lv_list_order.setAdapter(adapter);
		netEnginGetOrder  = new LorlaTixNetEnginClient();
		netEnginSelect01 = new LorlaTixNetEnginClient();
		netEnginSelect02 = new LorlaTixNetEnginClient();
	}

	@Override
	public void onRefresh() {
		if (netEnginGetOrder != null) {
			netEnginGetOrder.canCel();
			netEnginGetOrder = new LorlaTixNetEnginClient();
		}
		getOrderList();
	}

	@Override
	public void onLoad() {
		if (netEnginGetOrder != null) {
			netEnginGetOrder.canCel();
			netEnginGetOrder = new LorlaTixNetEnginClient();
		}
		getOrderList();
	}

	@Override
	protected void onResume() {
		if (netEnginGetOrder != null) {
			netEnginGetOrder.canCel();
			netEnginGetOrder = new LorlaTixNetEnginClient();
		}
		getOrderList();
		super.onResume();
	}
	
	/**
	 * Every call drops the previous client after cancelling it, so only the newest order request
	 * is left running.
	 */
	private void getOrderList(){
		if (netEnginGetOrder == null) {
			netEnginGetOrder = new LorlaTixNetEnginClient();
		}else {
			netEnginGetOrder.canCel();
			netEnginGetOrder = null;
			netEnginGetOrder = new LorlaTixNetEnginClient();
		}
		Type type = new TypeToken<Response<List<OrderDTO>>>() {
		}.getType();
		// Orders are fetched around the last known location. Without one, no request is sent, the
		// current list stays as it is and a pull's refresh ends.
		if (MainActivity.myLocation != null) {
			netEnginGetOrder.ordersListV2(agentUserDTO.getTokenKey(), Status.ORDER_PENDED, MainActivity.myLocation.getLongitude()+"", MainActivity.myLocation.getLatitude()+"", new LorlatixRequestCallBack(getOrderListener, type));
		}else {
			Toast.makeText(ListLootOrderActivity.this, "定位失败不能获取订单列表", Toast.LENGTH_LONG).show();
			lv_list_order.onRefreshComplete();
		}
	}
	
	private OnClickListener lootClick = new OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The clicked view carries its OrderDTO as its tag.
			grapedOrder = (OrderDTO) v.getTag();
			getGraped(grapedOrder);
		}
	};
	
	/**
	 * Cancels any grab still running on the old client and sends the order's id with
	 * Status.ORDER_GRAPED; the token is read again from stored preferences, not from agentUserDTO.
	 */
	private void getGraped(OrderDTO order) {
		if(netEnginGrabOrder == null){
			netEnginGrabOrder = new LorlaTixNetEnginClient() ;
		}else {
			netEnginGrabOrder.canCel();
			netEnginGrabOrder = null;
			netEnginGrabOrder = new LorlaTixNetEnginClient() ;
		}
		Type type = new TypeToken<Response<OrderDTO>>() {
		}.getType();
		netEnginGrabOrder.ordersUpdate(SharePreferenceUser.readShareUser(this).getTokenKey(), order.getId(), Status.ORDER_GRAPED,null, new LorlatixRequestCallBack(grabOrderListener, type));
	}

	
	RquestCallBackListenerAdapter<OrderDTO > grabOrderListener = new RquestCallBackListenerAdapter<OrderDTO>() {
		@Override
		public void onStart() {
			if (dialogGraped != null) {
				dialogGraped.dismiss();
				dialogGraped = null;
			}
			dialogGraped = new AlertDialog.Builder(ListLootOrderActivity.this).create();
			DialogAdapter.createDialog(dialogGraped, ListLootOrderActivity.this, netEnginGrabOrder, R.string.lodinging, false);
		}
		
		@Override
		public void onSuccess(Response<OrderDTO> response) {
			if (dialogGraped != null) {
				dialogGraped.dismiss();
				dialogGraped = null;
			}
			count = 0;
			// A 201 status means the order is already taken, so the list is reloaded to drop it.
			if (response.getStatus() == 201) {
				Toast.makeText(ListLootOrderActivity.this, "该单已抢!", Toast.LENGTH_LONG).show();
				getOrderList();
			}else {
				OrderDTO responseOrder = response.getResponse();
				if (responseOrder != null) {
					Intent intent = new Intent(ListLootOrderActivity.this, LootOrderActivity.class);
					// The grabbed OrderDTO is passed as "order", the extra LootOrderActivity reads; a
					// row click passes its order the same way.
					intent.putExtra("order", grapedOrder);
					startActivity(intent);
				}
			}
		}

		@Override
		public void onCancelled() {
			count = 0;
		}
		

		@Override
		public void onFailure(Exception ex) {
			if (dialogGraped != null) {
				dialogGraped.dismiss();
				dialogGraped = null;
			}
			// The post-increment allows four retries: failures seen with count 0, 1, 2 and 3
			// retry, and the fifth failure, seen with count 4, only shows the network toast.
			if (count++ <= 3) {
				getGraped(grapedOrder);
			}else {
				Toast.makeText(ListLootOrderActivity.this, "请检查您的网络是否正常！", Toast.LENGTH_LONG).show();
			}
		}
	};
	
	private void netEnginSelect01() {
		// A non-empty cache skips the request; an empty top-level answer therefore triggers a new
		// request on every tap.
		if (categoryes.size() > 0) {
			showPopwindow1(tv_select01, categoryes);
		}else {
			if (netEnginSelect01 != null) {
				netEnginSelect01.canCel();
				netEnginSelect01 = new LorlaTixNetEnginClient();
			}
			Type type = new TypeToken<Response<List<CategoryDTO>>>() {
			}.getType();
			netEnginSelect01.getCategories("0", new LorlatixRequestCallBack(netEnginSelect01Listener, type));
		}
	}
	
	private void netEnginSelect02(Long pId) {
		// Stored before the cache check, so the listener knows which parent a fresh answer belongs
		// to.
		this.pId = pId;
		if (mapes.get(pId) != null) {
			showPopwindow2(tv_select02, mapes.get(pId));
		}else {
			if (netEnginSelect02 != null) {
				netEnginSelect02.canCel();
				netEnginSelect02 = new LorlaTixNetEnginClient();
			}
			Type type = new TypeToken<Response<List<CategoryDTO>>>() {
			}.getType();
			netEnginSelect02.getCategories(""+pId, new LorlatixRequestCallBack(netEnginSelect02Listener, type));
		}
	}
	
	RquestCallBackListenerAdapter<List<OrderDTO>> getOrderListener =new RquestCallBackListenerAdapter<List<OrderDTO>>() {

		@Override
		public void onStart() {
			super.onStart();
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			dialog = new AlertDialog.Builder(ListLootOrderActivity.this).create();
			DialogAdapter.createDialog(dialog, ListLootOrderActivity.this, netEnginGetOrder, R.string.lodinging, true);
		}
		
		@Override
		public void onSuccess(Response<List<OrderDTO>> response) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Any answer ends the load and the refresh, so the user can pull again.
			lv_list_order.onLoadComplete();
			lv_list_order.onRefreshComplete();
			if (response.getStatus() == 200) {
				List<OrderDTO> orders = response.getResponse();
				// A null list leaves the previous orders on screen, and the count check below then
				// reports on those old orders.
				if (orders != null) {
					orderDTOes.clear();
					orderDTOes.addAll(response.getResponse());
					adapter.notifyDataSetChanged();
				}
				if (orderDTOes.size() == 0) {
					Toast.makeText(ListLootOrderActivity.this, "没有订单！", Toast.LENGTH_LONG).show();
				}else {
					// The button area is shown once there are orders; nothing here hides it again.
					rl_button.setVisibility(View.VISIBLE);
				}
				// Only a status-200 answer resets the shared retry counter; other statuses leave
				// it unchanged.
				count = 0;
			}
		}

		@Override
		public void onCancelled() {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			count = 0;
		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			Toast.makeText(ListLootOrderActivity.this, "请检查您的网络是否正常！", Toast.LENGTH_LONG).show();
			lv_list_order.onLoadComplete();
			lv_list_order.onRefreshComplete();
		}
	};
	
	RquestCallBackListenerAdapter<List<CategoryDTO>> netEnginSelect01Listener = new RquestCallBackListenerAdapter<List<CategoryDTO>>() {

		@Override
		public void onStart() {
			super.onStart();
			dialog = new AlertDialog.Builder(ListLootOrderActivity.this).create();
			DialogAdapter.createDialog(dialog, ListLootOrderActivity.this, netEnginGetOrder, R.string.lodinging, false);
		}
		
		@Override
		public void onSuccess(Response<List<CategoryDTO>> response) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			if (response.getStatus() == 200) {
				categoryes.clear();
				// The top-level list is cached before the popup opens, so the next tap on the
				// first selector reuses it.
				categoryes.addAll(response.getResponse());
				showPopwindow1(tv_select01, response.getResponse());
			}
		}

		@Override
		public void onCancelled() {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			count = 0;
		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Up to four silent retries, in the same way as the grab listener, but with no toast
			// when they run out.
			if(count++ <= 3){
				netEnginSelect01();
			}
		}
	};
	
	RquestCallBackListenerAdapter<List<CategoryDTO>> netEnginSelect02Listener = new RquestCallBackListenerAdapter<List<CategoryDTO>>() {

		@Override
		public void onStart() {
			super.onStart();
			dialog = new AlertDialog.Builder(ListLootOrderActivity.this).create();
			DialogAdapter.createDialog(dialog, ListLootOrderActivity.this, netEnginGetOrder, R.string.lodinging, false);
		}
		
		@Override
		public void onSuccess(Response<List<CategoryDTO>> response) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			if (response.getStatus() == 200) {
				// The answer is stored under the parent id recorded by netEnginSelect02, so
				// netEnginSelect02 can later show it straight from the cache.
				if(pId != -1){
					mapes.put(pId, response.getResponse());
				}
				// Opens the popup with a callback that only sets the text, the same as
				// showPopwindow2, so picking a child starts no further request.
				showPopwindow(tv_select02, response.getResponse(),new CategoryCallBack() {
					
					@Override
					public void call(CategoryDTO categoryDTO) {
						tv_select02.setText(categoryDTO.getName()+"");
					}
				});
			}
		}

		@Override
		public void onCancelled() {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			count = 0;
		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// The limit of 2 allows three retries: failures seen with count 0, 1 and 2 retry, and
			// the fourth failure shows the toast.
			if(count++ <= 2){
				netEnginSelect02(pId);
			}else {
				Toast.makeText(ListLootOrderActivity.this, "请检查您的网络是否正常！", Toast.LENGTH_LONG).show();
			}
		}
	};

	@Override
	public void setListener() {
		rl_button.setOnClickListener(this);
		tv_select01.setOnClickListener(this);
		tv_select02.setOnClickListener(this);
		ll_title_left.setOnClickListener(this);
		lv_list_order.setOnRefreshListener(this);
		lv_list_order.setOnLoadListener(this);
		lv_list_order.setOnItemClickListener(new OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int postion, long id) {
				Intent intent = new Intent(ListLootOrderActivity.this, LootOrderActivity.class);
				// Adapter positions sit one past orderDTOes indexes, so position 1 opens the first
				// order.
				intent.putExtra("order", orderDTOes.get(postion - 1));
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The back area closes the screen and the first selector starts the category chain; the
		// other registered ids match no case.
		switch (v.getId()) {
		case R.id.ll_title_left:
			finish();
			break;
		case R.id.tv_select01:
			netEnginSelect01();
			break;
		}
	}
	
	/**
	 * Picking a top-level category sets the selector's text and loads that category's children for
	 * the second selector.
	 */
	private void showPopwindow1(final TextView tvSelect,List<CategoryDTO> categories) {
		CategoryCallBack callBack = new CategoryCallBack() {
			
			@Override
			public void call(CategoryDTO categoryDTO) {
				tvSelect.setText(categoryDTO.getName());
				netEnginSelect02(categoryDTO.getId());
			}
		};
		showPopwindow(tvSelect, categories,callBack);
	}
	
	private void showPopwindow2(final TextView tvSelect,List<CategoryDTO> categories) {
		CategoryCallBack callBack = new CategoryCallBack() {
			
			@Override
			public void call(CategoryDTO categoryDTO) {
				tvSelect.setText(categoryDTO.getName());
			}
		};
		showPopwindow(tvSelect, categories,callBack);
	}
	/**
	 * Dismisses both progress dialogs so that no dialog stays attached once the screen is paused;
	 * a later request creates new ones.
	 */
	@Override
	protected void onPause() {
		super.onPause();
		if (dialog != null) {
			dialog.dismiss();
		}
		dialog = null;
		if (dialogGraped != null) {
			dialogGraped.dismiss();
		}
		dialogGraped = null;
	}
}
