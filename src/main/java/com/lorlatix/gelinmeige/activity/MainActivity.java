/*
 * Shows nearby pending orders as map markers and as pages in a swipeable pager, and lets the user
 * grab the order on the current page. Location fixes arrive in MyLocationListenner and are stored
 * in the shared static myLocation. The first fix fetches orders and uploads the position, and
 * later fixes upload it only now and then. In onResume a Handler starts two self-reposting
 * MyRunnable chains: one refetches orders every 8000 ms and the other advances the pager every
 * 5000 ms, both only while isCurrentActivity is true. Order results replace the shared orderDTOes
 * list, and index tracks the pager page, so the arrows, the grab button and the map all act on the
 * same order.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.support.v4.view.ViewPager;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.baidu.location.LocationClient;
import com.baidu.location.LocationClientOption;
import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.BitmapDescriptor;
import com.baidu.mapapi.map.BitmapDescriptorFactory;
import com.baidu.mapapi.map.MapStatusUpdate;
import com.baidu.mapapi.map.MapStatusUpdateFactory;
import com.baidu.mapapi.map.MapView;
import com.baidu.mapapi.map.Marker;
import com.baidu.mapapi.map.MarkerOptions;
import com.baidu.mapapi.map.MyLocationData;
import com.baidu.mapapi.map.OverlayOptions;
import com.baidu.mapapi.model.LatLng;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.adapter.MainPagerAdapter;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.entity.Status;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.gelinmeige.utils.SoundManager;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MainActivity extends BaseAdapterActivity implements
		View.OnClickListener {

	/**
	 * Rebuilt in each onResume around a fresh orderDTOes list, so the adapter always wraps the
	 * list the callbacks mutate.
	 */
	private MainPagerAdapter mpAdapter = null;
	/**
	 * Backing list shared with mpAdapter. Callbacks change it in place with clear and addAll, so
	 * the adapter keeps seeing the same instance until onResume swaps both.
	 */
	private List<OrderDTO> orderDTOes = new ArrayList<OrderDTO>();
	/**
	 * True until the first fix reaches the listener. It gates the one-time fetch and marker there,
	 * the immediate upload in uploadMyLocation, and the refetch in onResume.
	 */
	private boolean isFirstLoc = true;

	@ViewInject(R.id.ib_location)
	private ImageView ib_location;
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;
	@ViewInject(R.id.ll_content)
	private View ll_content;
	@ViewInject(R.id.fl_content)
	private FrameLayout content;
	@ViewInject(R.id.ll_title_right)
	private LinearLayout ll_title_right;
	@ViewInject(R.id.viewpager)
	private ViewPager viewpager;
	@ViewInject(R.id.mapView)
	private MapView mapView;
	@ViewInject(R.id.iv_title_left)
	private ImageView iv_title_left;
	@ViewInject(R.id.iv_title_right)
	private ImageView iv_title_right;
	@ViewInject(R.id.im_left)
	private ImageView im_left;
	@ViewInject(R.id.im_right)
	private ImageView im_right;
	@ViewInject(R.id.bt_loot)
	private Button bt_loot;
	private LocationClient mLocClient;
	private BaiduMap baiduMap;
	/**
	 * Latest fix, public and static so other code can read it. It is set to whatever the listener
	 * receives, including null.
	 */
	public static BDLocation myLocation = null;

	/**
	 * One marker bitmap reused by every overlay; onDestroy recycles it.
	 */
	private BitmapDescriptor bdA = BitmapDescriptorFactory
			.fromResource(R.drawable.icon_gcoding);

	private AlertDialog dialog = null;
	private AlertDialog dialogGrape = null;
	private LorlaTixNetEnginClient netEnginGetOrder;
	private LorlaTixNetEnginClient netEnginGrabOrder;
	private LorlaTixNetEnginClient uploadLocation = null;
	private int count = 0;
	/**
	 * Pager position of the order that the arrows, the grab button and the slide timer act on;
	 * pageListener keeps it in step with swipes.
	 */
	private int index = 0;
	private OrderDTO orderTemp;
	private AgentUserDTO agentUserDTO = null;
	private Handler handler;
	/**
	 * Set in onResume and cleared in onPause; each runnable stops reposting itself once this is
	 * false.
	 */
	public boolean isCurrentActivity = true;
	private MyRunnable refreshOrdersRunnable = null;
	private MyRunnable slidePagerRunnable = null;
	/**
	 * Adds 1000 per location callback after the first fix; once it reaches 180000, the next
	 * callback uploads and resets it.
	 */
	private long timer = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_main);
		super.onCreate(savedInstanceState);
	}

	/**
	 * A flag of 0 refreshes orders and reposts refreshOrdersRunnable after 8000 ms; any other flag
	 * advances the pager and reposts slidePagerRunnable after 5000 ms. Each run schedules the
	 * next, so a chain ends when its condition fails or its callbacks are removed.
	 */
	private class MyRunnable implements Runnable {

		private int flag = 0;

		public MyRunnable(int flag) {
			this.flag = flag;
		}

		public void run() {
			if (flag == 0) {
				// With no fix yet, this chain ends here without reposting, and only the next
				// onResume restarts it.
				if (myLocation != null && isCurrentActivity) {
					getOrderList(myLocation);
					handler.postDelayed(refreshOrdersRunnable, 8000);
				}
			} else {
				if (isCurrentActivity) {
					slideIndex();
					handler.postDelayed(slidePagerRunnable, 5000);
				}
			}
		}

	}

	@Override
	public void findViewByID() {
		// Fills every @ViewInject field from the layout; those views are null until this runs.
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		// Supplies the token for getOrderList and uploadMyLocation, and the agent type for the
		// empty-list toast.
		agentUserDTO = SharePreferenceUser.readShareUser(this);
		((TextView) this.findViewById(R.id.title_tv))
				.setText(R.string.grab_order_text);
		ll_title_right.setVisibility(View.VISIBLE);
		iv_title_left.setBackgroundResource(R.drawable.ico_info);
		iv_title_right.setBackgroundResource(R.drawable.ico_list);
		baiduMap = mapView.getMap();
		iniaMap();
		netEnginGetOrder = new LorlaTixNetEnginClient();
		uploadLocation = new LorlaTixNetEnginClient();
	}

	/**
	 * Moves one page forward, wrapping from the last page to 0, and centers the map on that order.
	 * With 3 orders, index 2 becomes 0 and index 0 becomes 1. setCurrentItem also fires
	 * pageListener when the page changes.
	 */
	private void slideIndex() {
		int orderCount = orderDTOes.size();
		if (orderCount != 0) {
			if (index < (orderCount - 1)) {
				viewpager.setCurrentItem(++index, true);
				BDLocation bdLocation = new BDLocation();
				bdLocation.setLatitude(Double.parseDouble(orderDTOes.get(index)
						.getLatitude()));
				bdLocation.setLongitude(Double.parseDouble(orderDTOes
						.get(index).getLongtitude()));
				showMyLocationLayler(bdLocation);
			} else {
				index = 0;
				viewpager.setCurrentItem(index, true);
				BDLocation bdLocation = new BDLocation();
				bdLocation.setLatitude(Double.parseDouble(orderDTOes.get(index)
						.getLatitude()));
				bdLocation.setLongitude(Double.parseDouble(orderDTOes
						.get(index).getLongtitude()));
				showMyLocationLayler(bdLocation);
			}
		}
	}

	@Override
	public void onResume() {
		super.onResume();
		// A fresh list and adapter on each resume drop the orders shown before the pause, and
		// ll_content stays hidden until the next result.
		orderDTOes = new ArrayList<OrderDTO>();
		mpAdapter = new MainPagerAdapter(this, orderDTOes);
		viewpager.setAdapter(mpAdapter);
		if (handler == null) {
			handler = new Handler();
			refreshOrdersRunnable = new MyRunnable(0);
			slidePagerRunnable = new MyRunnable(1);
		}
		ll_content.setVisibility(View.GONE);
		// Removing before posting keeps at most one chain of each runnable alive across repeated
		// resumes.
		handler.removeCallbacks(refreshOrdersRunnable);
		handler.removeCallbacks(slidePagerRunnable);
		handler.postDelayed(refreshOrdersRunnable, 8000);
		handler.postDelayed(slidePagerRunnable, 5000);
		isCurrentActivity = true;
		mapView.onResume();
		// Before the first fix, the listener does the first fetch instead.
		if (myLocation != null && !isFirstLoc) {
			getOrderList(myLocation);
		}

	}

	/**
	 * Requests pending orders around the point, passing longitude and then latitude as strings;
	 * results go to getOrderListener. The same client serves every call.
	 */
	private void getOrderList(BDLocation myLocation) {
		if (netEnginGetOrder == null)
			netEnginGetOrder = new LorlaTixNetEnginClient();
		// The anonymous TypeToken subclass keeps the full generic type Response<List<OrderDTO>>,
		// which erasure would otherwise lose.
		Type type = new TypeToken<Response<List<OrderDTO>>>() {
		}.getType();
		netEnginGetOrder.ordersListV2(
				agentUserDTO.getTokenKey(),
				Status.ORDER_PENDED,
				myLocation.getLongitude() + "",
				myLocation.getLatitude() + "",
				new LorlatixRequestCallBack<List<OrderDTO>>(getOrderListener,
						type));
	}

	public void iniaMap() {
		// 开启定位图层
		baiduMap.setMyLocationEnabled(true);
		// 定位初始化
		mLocClient = new LocationClient(this);
		mLocClient.registerLocationListener(new MyLocationListenner());
		LocationClientOption option = new LocationClientOption();
		option.setOpenGps(true);// 打开gps
		option.setCoorType("bd09ll"); // 设置坐标类型
		// Asks for a new fix every 1500 ms.
		option.setScanSpan(1500);
		mLocClient.setLocOption(option);
		mLocClient.start();
		// After start(), a fix is requested explicitly only if the client reports it has not
		// started.
		if (mLocClient != null && !mLocClient.isStarted()) {
			mLocClient.requestLocation();
		}
	}

	@Override
	public void setListener() {
		ib_location.setOnClickListener(this);
		ll_title_left.setOnClickListener(this);
		ll_title_right.setOnClickListener(this);
		im_left.setOnClickListener(this);
		im_right.setOnClickListener(this);
		bt_loot.setOnClickListener(this);
		viewpager.setOnPageChangeListener(pageListener);
	}

	@Override
	public void onClick(View view) {
		switch (view.getId()) {
		case R.id.im_left:
			// The left arrow stops at the first page and does not wrap, unlike slideIndex.
			if (index > 0) {
				viewpager.setCurrentItem(--index, true);
				BDLocation bdLocation = new BDLocation();
				bdLocation.setLatitude(Double.parseDouble(orderDTOes.get(index)
						.getLatitude()));
				bdLocation.setLongitude(Double.parseDouble(orderDTOes
						.get(index).getLongtitude()));
				showMyLocationLayler(bdLocation);
			}
			break;
		case R.id.im_right:
			// The right arrow stops at the last page. With an empty list, size() - 1 is -1, so
			// nothing happens.
			if (index < (orderDTOes.size() - 1)) {
				viewpager.setCurrentItem(++index, true);
				BDLocation bdLocation = new BDLocation();
				bdLocation.setLatitude(Double.parseDouble(orderDTOes.get(index)
						.getLatitude()));
				bdLocation.setLongitude(Double.parseDouble(orderDTOes
						.get(index).getLongtitude()));
				showMyLocationLayler(bdLocation);
			}
			break;
		case R.id.bt_loot:
			// Grabs the order at index; the list must be non-empty here, or get(index) throws.
			orderTemp = orderDTOes.get(index);
			getGraped(orderTemp);
			break;
		case R.id.ib_location:
			// A null myLocation makes showMyLocationLayler do nothing.
			showMyLocationLayler(myLocation);
			break;
		case R.id.ll_title_left:
			info();
			break;
		case R.id.ll_title_right:
			orderList();
			break;
		default:
			break;
		}
	}

	/**
	 * Adds a marker at the point and animates the map to it; earlier markers stay until
	 * initOverlay clears the map.
	 */
	private void showMyLocationLayler(BDLocation bDlocation) {
		if (bDlocation != null) {
			LatLng ll = new LatLng(bDlocation.getLatitude(),
					bDlocation.getLongitude());
			OverlayOptions ooA = new MarkerOptions().position(ll).icon(bdA)
					.zIndex(9).draggable(true);
			baiduMap.addOverlay(ooA);
			MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
			baiduMap.animateMapStatus(u);
		}
	}

	private void orderList() {
		Intent intent = new Intent(this, ListLootOrderActivity.class);
		startActivity(intent);
	}

	private void info() {
		Intent intent = new Intent(this, MyCenterActivity.class);
		startActivity(intent);
	}

	/**
	 * 定位监听，收到新位置时上传位置并更新地图
	 */
	public class MyLocationListenner implements BDLocationListener {
		@Override
		public void onReceiveLocation(BDLocation location) {
			// Stored before the null check, so a null fix clears myLocation, and the refresh chain
			// ends at its next run.
			myLocation = location;
			uploadMyLocation();
			if (location == null || baiduMap == null) {
				return;
			} else {
				MyLocationData locData = new MyLocationData.Builder()
						.accuracy(location.getRadius())
						// 方向，顺时针0-360
						.direction(100).latitude(location.getLatitude())
						.longitude(location.getLongitude()).build();
				baiduMap.setMyLocationData(locData);
				// Only the first fix that gets past the null checks fetches orders and drops a
				// marker; later fixes only move the location dot.
				if (isFirstLoc) {
					getOrderList(myLocation);
					isFirstLoc = false;
					LatLng ll = new LatLng(location.getLatitude(),
							location.getLongitude());
					OverlayOptions ooA = new MarkerOptions().position(ll)
							.icon(bdA).zIndex(9).draggable(true);
					baiduMap.addOverlay(ooA);
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(ll);
					baiduMap.animateMapStatus(u);
				}
			}
		}

		public void onReceivePoi(BDLocation poiLocation) {
		}
	}

	/**
	 * While isFirstLoc is still true, the position is uploaded at once; the listener calls this
	 * before clearing the flag, so the first fix is uploaded. After that, starting from timer 0,
	 * calls 1 to 180 only add to timer, and call 181 uploads and resets it.
	 */
	private void uploadMyLocation() {
		if (myLocation == null) {
			return;
		}
		if (isFirstLoc) {
			if (uploadLocation == null) {
				uploadLocation = new LorlaTixNetEnginClient();
			} else {
				// Cancels the previous upload before starting a new one, so at most one position
				// request is in flight.
				uploadLocation.canCel();
				uploadLocation = new LorlaTixNetEnginClient();
			}
			uploadLocation.updateAgentUser(agentUserDTO.getTokenKey(), null,
					null, myLocation.getLongitude() + "",
					myLocation.getLatitude() + "", null, null, null, null,
					null, null);
		} else {
			if (timer < 180000) {
				timer = timer + 1000;
			} else {
				if (uploadLocation == null) {
					uploadLocation = new LorlaTixNetEnginClient();
				} else {
					uploadLocation.canCel();
					uploadLocation = new LorlaTixNetEnginClient();
				}
				uploadLocation.updateAgentUser(agentUserDTO.getTokenKey(),
						null, null, myLocation.getLongitude() + "",
						myLocation.getLatitude() + "", null, null, null, null,
						null, null);
				timer = 0;
			}
		}
	}

	@Override
	public void onPause() {
		mapView.onPause();
		// Stops both chains from reposting; a run already posted still fires once, sees false and
		// ends.
		isCurrentActivity = false;
		super.onPause();
	}

	@Override
	public void onDestroy() {
		// 退出时销毁定位
		mLocClient.stop();
		// 关闭定位图层
		baiduMap.setMyLocationEnabled(false);
		mapView.onDestroy();
		mapView = null;
		super.onDestroy();
		// The shared marker bitmap is released only after the map view has been destroyed.
		bdA.recycle();
	}

	/************
	 * 回调类
	 *********************/
	RquestCallBackListenerAdapter<List<OrderDTO>> getOrderListener = new RquestCallBackListenerAdapter<List<OrderDTO>>() {
		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(Response<List<OrderDTO>> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Every result first returns the pager to page 0, before the list changes.
			index = 0;
			viewpager.setCurrentItem(index);
			count = 0;
			List<OrderDTO> newOrders = t.getResponse();
			// When a non-empty list is replaced by a different non-empty one, only the pager
			// refreshes. The sound comes from isEquals, and map markers and the empty-list toast are
			// skipped. Every other case, including a null or empty response, goes to the else branch
			// and redraws the overlays.
			if (newOrders != null && newOrders.size() > 0 && orderDTOes.size() > 0 && !isEquals(orderDTOes, newOrders)) {
				ll_content.setVisibility(View.VISIBLE);
				orderDTOes.clear();
				orderDTOes.addAll(newOrders);
				mpAdapter.notifyDataSetChanged();
			} else {
				if (newOrders != null) {
					orderDTOes.clear();
					orderDTOes.addAll(newOrders);
					mpAdapter.notifyDataSetChanged();
				}

				// The toast text depends on agentUserDTO.getType(): only the second literal gets
				// the 200 km message, and every other type gets the 5 km one.
				if (orderDTOes.size() == 0) {
						if(agentUserDTO.getType().equals("加盟回收哥")){
							Toast.makeText(MainActivity.this, "附近5公里没有订单",
									Toast.LENGTH_LONG).show();
						}else if(agentUserDTO.getType().equals("自营回收哥")){
							Toast.makeText(MainActivity.this, "附近200公里没有订单",
									Toast.LENGTH_LONG).show();
						}else{
							Toast.makeText(MainActivity.this, "附近5公里没有订单",
									Toast.LENGTH_LONG).show();
					}
					
					ll_content.setVisibility(View.GONE);
				} else {
					// In this branch a non-empty list plays the sound on every result, including
					// the first load and an unchanged list.
					SoundManager.getIntance(getApplicationContext())
							.playSound();
					ll_content.setVisibility(View.VISIBLE);
				}
				// Redraws every marker from the current list.
				initOverlay(orderDTOes);
			}
		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			Toast.makeText(MainActivity.this, "请检查您的网络是否正常！",
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancelled() {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			count = 0;
		}
	};

	RquestCallBackListenerAdapter<OrderDTO> grabOrderListener = new RquestCallBackListenerAdapter<OrderDTO>() {
		@Override
		public void onStart() {
			// Replaces any leftover progress dialog and hands netEnginGrabOrder to DialogAdapter
			// along with the new one.
			if (dialogGrape != null) {
				dialogGrape.dismiss();
				dialogGrape = null;
			}
			dialogGrape = new AlertDialog.Builder(MainActivity.this).create();
			DialogAdapter.createDialog(dialogGrape, MainActivity.this,
					netEnginGrabOrder, R.string.lodinging, false);
		}

		@Override
		public void onSuccess(Response<OrderDTO> t) {
			if (dialogGrape != null) {
				dialogGrape.dismiss();
				dialogGrape = null;
			}
			count = 0;
			OrderDTO grabbedOrder = t.getResponse();
			// Status 201 means the order is already taken, so the list is refetched to drop it.
			// Status 209 means the collected amount is over the quota, and nothing is refetched.
			// Any other status is treated as a successful grab.
			if (t.getStatus() == 201) {
				Toast.makeText(MainActivity.this, "该单已抢!", Toast.LENGTH_LONG)
						.show();
				if (myLocation != null) {
					getOrderList(myLocation);
				}
			} else if (t.getStatus() == 209) {
				Toast.makeText(MainActivity.this, "回收废品金额已超过额度，不能继续回收，请尽快申请转运!",
						Toast.LENGTH_LONG).show();
			} else {
				// Empties the pager before opening LootOrderActivity with the grabbed order.
				orderDTOes.clear();
				mpAdapter.notifyDataSetChanged();
				Toast.makeText(MainActivity.this, "抢单成功！", Toast.LENGTH_LONG)
						.show();
				Intent intent = new Intent(MainActivity.this,
						LootOrderActivity.class);
				intent.putExtra("order", grabbedOrder);
				startActivity(intent);
			}
		}

		@Override
		public void onFailure(Exception ex) {
			if (dialogGrape != null) {
				dialogGrape.dismiss();
				dialogGrape = null;
			}
			Toast.makeText(MainActivity.this, "抢单失败，请检查您的网络是否正常！",
					Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancelled() {
			count = 0;
			if (dialogGrape != null) {
				dialogGrape.dismiss();
				dialogGrape = null;
			}
		}
	};

	/**
	 * Cancels any grab still in flight, so only the latest request's result reaches
	 * grabOrderListener.
	 */
	private void getGraped(OrderDTO order) {
		if (netEnginGrabOrder == null)
			netEnginGrabOrder = new LorlaTixNetEnginClient();
		else {
			netEnginGrabOrder.canCel();
			netEnginGrabOrder = null;
			netEnginGrabOrder = new LorlaTixNetEnginClient();
		}
		Type type = new TypeToken<Response<OrderDTO>>() {
		}.getType();
		// The token is read again from preferences here rather than taken from agentUserDTO.
		netEnginGrabOrder.ordersUpdate(SharePreferenceUser.readShareUser(
				MainActivity.this).getTokenKey(), order.getId(),
				Status.ORDER_GRAPED, null,
				new LorlatixRequestCallBack<OrderDTO>(grabOrderListener,
						type));
	}

	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		boolean handled = false;
		// Back starts the home screen instead of finishing, so this activity stays in its task.
		if (keyCode == KeyEvent.KEYCODE_BACK) {
			Intent intent = new Intent(Intent.ACTION_MAIN);
			intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.addCategory(Intent.CATEGORY_HOME);
			startActivity(intent);
			handled = true;
		} else {
			handled = super.onKeyDown(keyCode, event);
		}
		return handled;
	}

	ViewPager.OnPageChangeListener pageListener = new ViewPager.OnPageChangeListener() {
		@Override
		public void onPageSelected(int position) {
			// Swipes and programmatic setCurrentItem calls both land here. A missing or unparsable
			// coordinate ends up in the empty catch, leaving index updated but the map unmoved.
			index = position;
			BDLocation bdLocation = new BDLocation();
			try {
				bdLocation.setLongitude(Double.parseDouble(orderDTOes.get(index)
						.getLongtitude()));
				bdLocation.setLatitude(Double.parseDouble(orderDTOes.get(index)
						.getLatitude()));
				showMyLocationLayler(bdLocation);
			} catch (Exception e) {
			}
		}

		@Override
		public void onPageScrollStateChanged(int arg0) {
		}

		@Override
		public void onPageScrolled(int arg0, float arg1, int arg2) {
		}
	};

	/**
	 * Compares ids as sets: the sizes must match and each id of a must appear in b. Ids [1,2] and
	 * [2,1] are equal; [1,2] and [1,3] are not, and the sound plays once when 2 is not found.
	 * [1,1] and [1,2] count as equal. Different sizes return false without sound.
	 */
	private boolean isEquals(List<OrderDTO> a, List<OrderDTO> b) {
		if (a.size() == b.size()) {
			boolean allFound = true;
			for (OrderDTO orderA : a) {
				boolean found = false;
				long aid = orderA.getId();
				for (OrderDTO orderB : b) {
					long bid = orderB.getId();
					if (aid == bid) {
						found = true;
					}
				}
				if (found == false) {
					allFound = found;
					SoundManager.getIntance(getApplicationContext())
							.playSound();
					break;
				}

			}
			return allFound;
		} else
			return false;
	}

	/**
	 * Clears all overlays, then adds one marker per order with parsable coordinates and animates
	 * to each in turn, so the map ends centered on the last such order. Orders that fail to parse
	 * are skipped.
	 */
	public void initOverlay(List<OrderDTO> data) {
		baiduMap.clear();
		for (OrderDTO orderDTO : data) {
			try {
				LatLng llA = new LatLng(
						Double.parseDouble(orderDTO.getLatitude()),
						Double.parseDouble(orderDTO.getLongtitude()));
				if (llA != null) {
					OverlayOptions ooA = new MarkerOptions().position(llA)
							.icon(bdA).zIndex(9).draggable(true);
					baiduMap.addOverlay(ooA);
					MapStatusUpdate u = MapStatusUpdateFactory.newLatLng(llA);
					baiduMap.animateMapStatus(u);
				}
			} catch (Exception e) {
			}

		}
		// The click listener does nothing but return true for every marker.
		baiduMap.setOnMarkerClickListener(new BaiduMap.OnMarkerClickListener() {
			@Override
			public boolean onMarkerClick(Marker marker) {
				return true;
			}
		});
	}
}
