/*
 * Shows one order handed in through the launch intent and lets the user either receive (recycle)
 * it or cancel it. findViewByID injects the views, including a list header and footer inflated by
 * hand, and initData reads the OrderDTO into the static order field and fills the screen. The two
 * buttons reuse one AlertDialog. Confirm leads to a payment-password check or an offline receive
 * request carrying the price in cents, and cancel sends a cancelled status through ordersUpdate.
 * The static price field holds the displayed total in yuan, and the dialog field holds the loading
 * dialog shared by the three request listeners.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.Config;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.adapter.MyGootsAdapter;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.entity.Status;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.net.URLContent;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.DialogUtil;
import com.lorlatix.gelinmeige.utils.DownLoadImageView;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.gelinmeige.utils.ToastUtil;

import java.lang.reflect.Type;
import java.math.BigDecimal;

public class OrderDetailsActivity extends BaseAdapterActivity implements OnClickListener {


	@ViewInject(R.id.tv_date) //订单日期
	private TextView tv_date;

	@ViewInject(R.id.tv_number) //订单编号
	private TextView tv_number;

	@ViewInject(R.id.tv_price) //物品价格
	private TextView tv_price;

	@ViewInject(R.id.tv_status) //订单状态
	private TextView tv_status;

	@ViewInject(R.id.tv_name) //卖家名字
	private TextView tv_name;

	@ViewInject(R.id.tv_phone) //卖家电话
	private TextView tv_phone;

	@ViewInject(R.id.tv_adress) //地址
	private TextView tv_adress;

	@ViewInject(R.id.lv_my_goots) //单个订单里面的物品详情
	private ListView lv_my_goots;

	@ViewInject(R.id.iv) //头像
	private ImageView iv;

	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;	

	@ViewInject(R.id.tv_appointment_time)
	private TextView tv_appointment_time;

	@ViewInject(R.id.btn_confirm) //回收订单
	private Button btn_confirm;

	@ViewInject(R.id.btn_cancel) //取消订单
	private Button btn_cancel;

	@ViewInject(R.id.rl_button)
	private RelativeLayout rl_button;

	private MyGootsAdapter adapter;

	private AlertDialog confirmDialog;



	/**
	 * Static, so each initData run replaces it for every instance. The request methods read its id
	 * when they send.
	 */
	public static OrderDTO order;

	private LorlaTixNetEnginClient netEngin;

	/**
	 * Inflated without a parent, so its fields are filled only by the explicit injection in
	 * findViewByID. The same holds for footView.
	 */
	private View headview;

	private View footView;

	/**
	 * Loading dialog shared by all three listeners. Each onStart replaces it, and each success,
	 * failure or cancel callback dismisses it and sets it to null.
	 */
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setContentView(R.layout.activity_order_details);
		super.onCreate(savedInstanceState);
	}

	/**
	 * 初始化组件
	 */
	@Override
	public void findViewByID() {
		// The first injection only sees the activity layout. The header and footer are not
		// attached yet, so they are injected with their own roots.
		ViewUtils.inject(this);
		LayoutInflater inflater =LayoutInflater.from(this);
		headview=inflater.inflate(R.layout.head_order_details, null);
		footView=inflater.inflate(R.layout.foot_let_out_ge, null);
		ViewUtils.inject(this, headview);	
		ViewUtils.inject(this, footView);	

	}

	/**
	 * 初始化数据
	 */
	@Override
	public void initData() {
		// A single dialog instance serves both buttons. Its content and click listeners are
		// rebuilt on each press.
		confirmDialog = new AlertDialog.Builder(this).create();		
		TextView title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText(R.string.order_details_text);
		netEngin = new LorlaTixNetEnginClient();
		// Requires the intent to carry a serializable OrderDTO under the key "data".
		order = (OrderDTO) getIntent().getExtras().getSerializable("data");
		adapter = new MyGootsAdapter(this,order);//订单里面物品详情
		// The header and footer are added before setAdapter, which older ListView versions
		// require.
		lv_my_goots.addHeaderView(headview);
		lv_my_goots.addFooterView(footView);
		lv_my_goots.setAdapter(adapter);
		fillData();
	}

	void test(AlertDialog dialog) {
		View contetView = View.inflate(OrderDetailsActivity.this, R.layout.order_custom_dialog, null);
		dialog.show();
		dialog.setContentView(contetView);
		TextView tv_offline = (TextView) contetView.findViewById(R.id.tv_offline);
		TextView tv_online = (TextView) contetView.findViewById(R.id.tv_online);

	}

	private void fillData() {
		// Prices are integer cents. For example, 12345 becomes 123.45 and shows as "￥123.45". A
		// received order shows the business price instead. With an estimated price of zero, the
		// text and the static price are left untouched.
		if (order.getEstimatedPrice().intValue()!=0) {
			if (order.getStatus().equals(Status.ORDER_RECEIVED)) {
				price=order.getBusinessPrice().intValue()/100.0;
			}else {
				price=order.getEstimatedPrice().intValue()/100.0;
			}
			tv_price.setText("￥"+String.format("%.2f", price));
		}
		if (order.getStatus() !=null) {
			tv_status.setText(Status.getStatus(order.getStatus()));
		}

		if (order.getId() !=null) {
			// The visible number is the order sn, although the guard tests the id.
			tv_number.setText(order.getOrderSn() + "");
		}

		if (order.getCreateOn() == null) {
			// A missing creation time is formatted as 0L, while a missing expiry below goes
			// through the string overload with "0".
			tv_date.setText(LorlatixUtils.DataUtils.getData(0L));
		}else {
			tv_date.setText(LorlatixUtils.DataUtils.getData(order.getCreateOn()));
		}

		if (order.getExpiredOn() == null) {
			tv_appointment_time.setText(LorlatixUtils.DataUtils.getData("0"));
		}else {
			tv_appointment_time.setText(LorlatixUtils.DataUtils.getData(order.getExpiredOn()));
		}


		if (order.getAddress() != null) {
			tv_adress.setText(order.getAddress());
		}
		if (order.getSellerUserName() != null) {
			tv_name.setText(order.getSellerUserName());
		}
		if (order.getSellerPhone() != null) {
			tv_phone.setText(order.getSellerPhone());
		}
		if (order.getSellerAvatar() != null) {
			// The avatar path is relative and is appended to the image base URL.
			DownLoadImageView.showImageView(this, iv, URLContent.IMAGE_URL + order.getSellerAvatar());
		}

		// Once the status is the literal "received", the whole confirm/cancel button bar is
		// hidden.
		if (order.getStatus().equals("received")) {
			rl_button.setVisibility(View.GONE);
		}

	}

	/**
	 * 设置监听
	 */
	@Override
	public void setListener() {
		// Tapping the phone number places a call to it, see phone().
		tv_phone.setOnClickListener(this);
		ll_title_left.setOnClickListener(this);
		btn_cancel.setOnClickListener(this);
		btn_confirm.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {

		//返回
		case R.id.ll_title_left:
			finish();
			break;
		case R.id.tv_phone:
			phone();
			break;

			//确定订单	
		case R.id.btn_confirm:
			// isCancelAction records which action opened the dialog: false for confirm, true for cancel.
			// The dialog buttons and the listeners read it later to pick their branch and
			// messages.
			isCancelAction=false;
			// The dialog body is inflated here with its own text. initDialog must run after
			// createDiaLog, because it finds the buttons in the dialog window.
			View dialogView = LayoutInflater.from(this).inflate(R.layout.dailog_confirm, null);
			TextView tv = (TextView) dialogView.findViewById(R.id.tv);
			tv.setText("确定回收订单");
			DialogUtil.createDiaLog(confirmDialog, this, dialogView, 0.7f, 0.25f);
			initDialog(confirmDialog);

			break;

			//取消订单	
		case R.id.btn_cancel:
			isCancelAction=true;
			// Cancel passes a layout id rather than a view, and then binds the cancel-specific
			// handlers.
			DialogUtil.createDiaLog(confirmDialog, this, R.layout.dailog_confirm_exit, 0.7f, 0.25f);
			initExitConfirmDialog(confirmDialog);
			break;


		}		
	}

	/**
	 * Defaults to true until a button press sets it.
	 */
	private boolean isCancelAction=true;


	/**
	 * 浮动对话框初始化
	 * @param alertdialog
	 */
	private void initDialog (final AlertDialog alertdialog) {
		// The lookups need the dialog content installed already; otherwise findViewById finds
		// nothing in the decor view.
		View view=alertdialog.getWindow().getDecorView();
		TextView tv_confirm=(TextView) view.findViewById(R.id.dialog_confirm);
		TextView tv_cancel=(TextView) view.findViewById(R.id.dialog_cancel);

		// Both branches end in the payment-password check, whose listener then chooses the next
		// screen.
		tv_confirm.setOnClickListener(new OnClickListener() {

			@Override
			public void onClick(View arg0) {
				alertdialog.dismiss();
				if (isCancelAction) {
					checkPaymenPassword();
				}else {
					new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
					checkPaymenPassword();
				}
			}
		});
		// Sends an offline receive. For example, a price of 123.456 rounds to 123.46, and
		// 123.46*100 gives 12345.99…, which Math.round turns into "12346". Plain truncation would
		// give 12345. In cancel mode no price is sent.
		tv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				alertdialog.dismiss();
				if (isCancelAction) {
					modify("offline" , null);
				}else {
					double roundedPrice = new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();
					modify("offline" ,Math.round(roundedPrice*100)+"");
				}
				alertdialog.dismiss();
			}
		});
	}

	/**
	 * 取消订单对话框初始化
	 * @param alertdialog
	 */
	private void initExitConfirmDialog (final AlertDialog alertdialog) {
		View view=alertdialog.getWindow().getDecorView();
		TextView tv_confirm=(TextView) view.findViewById(R.id.dialog_confirm);
		TextView tv_cancel=(TextView) view.findViewById(R.id.dialog_cancel);

		tv_confirm.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				alertdialog.dismiss();
				// The screen finishes right after sending, and the result is handled by
				// modifyListener.
				modifyCancel(Status.ORDER_CANCELED , null);
				OrderDetailsActivity.this.finish();
			}
		});
		tv_cancel.setOnClickListener(new OnClickListener() {
			@Override
			public void onClick(View arg0) {
				alertdialog.dismiss();
			}
		});
	}

	/**
	 * 校验支付密码的监听
	 */
	RquestCallBackListenerAdapter<OrderDTO> paymentPasswordCheckListener = new RquestCallBackListenerAdapter<OrderDTO>(){

		@Override
		public void onStart() {
			// A fresh loading dialog is built for each request and tied to netEngin.
			dialog = new AlertDialog.Builder(OrderDetailsActivity.this).create();
			DialogAdapter.createDialog(dialog,OrderDetailsActivity.this, netEngin, R.string.lodinging, true);

		}

		@Override
		public void onSuccess(Response<OrderDTO> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

			// Status 200 closes this screen and opens pay-password verification. Status 209 opens
			// pay-password setup instead. Any other status shows a failure toast chosen by isCancelAction.
			if (t.getStatus() == 200) {
				// This screen finishes before the verification screen opens, so returning does not
				// land here.
				OrderDetailsActivity.this.finish();	
				Intent intent = new Intent(OrderDetailsActivity.this,VerifyPayPasswordActivity.class);				
				startActivity(intent);

			}else if (t.getStatus() == 209) {
				Intent intent = new Intent(OrderDetailsActivity.this,SettingPayPasswordActivity.class);				
				startActivity(intent);
			}else {
				if (isCancelAction) {
					ToastUtil.toasts(OrderDetailsActivity.this, "取消订单失败");
				}else {
					ToastUtil.toasts(OrderDetailsActivity.this, "回收订单失败");
				}
			}

		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			Toast.makeText(OrderDetailsActivity.this, "请检查您的网络是否正常！", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancelled() {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

		}

	};

	/**
	 * 回收订单的监听
	 */
	RquestCallBackListenerAdapter<String> receiveOrderListener = new RquestCallBackListenerAdapter<String>(){

		@Override
		public void onStart() {
			super.onStart();
			dialog = new AlertDialog.Builder(OrderDetailsActivity.this).create();
			DialogAdapter.createDialog(dialog,OrderDetailsActivity.this, netEngin, R.string.lodinging, false);

		}

		@Override
		public void onSuccess(Response<String> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

			// Only status 200 gives feedback: a success toast and closing the screen. Other
			// statuses and failures just dismiss the loading dialog.
			if(t.getStatus()==200){
				Toast.makeText(OrderDetailsActivity.this,R.string.susscess, Toast.LENGTH_SHORT).show();
				OrderDetailsActivity.this.finish();
			}

		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}

		@Override
		public void onCancelled() {
			super.onCancelled();
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}

	};

	/**
	 *	校验支付密码的请求
	 */
	private void checkPaymenPassword(){
		Type type = new TypeToken<Response<OrderDTO>>() {}.getType();
		// The token is read from the user stored in shared preferences each time the request is
		// sent.
		netEngin.checkPaymentPassword(SharePreferenceUser.readShareUser(this).getTokenKey(), new LorlatixRequestCallBack(paymentPasswordCheckListener, type));
	}

	/**
	 * 经过确认订单的修改
	 * @param payType offline
	 * @param bussinesspriceOfflien 现金的价格
	 */
	private void modify(String payType ,String bussinesspriceOfflien){	
		Type type = new TypeToken<Response<OrderDTO>>() {}.getType();
		// The price string may be null, as in cancel mode of initDialog.
		netEngin.receiveOrders(
				SharePreferenceUser.readShareUser(this).getTokenKey(),
				order.getId(), payType, ""
				, bussinesspriceOfflien, 
				new LorlatixRequestCallBack(receiveOrderListener,type));

	}

	RquestCallBackListenerAdapter<OrderDTO> modifyListener = new RquestCallBackListenerAdapter<OrderDTO>(){

		@Override
		public void onStart() {
			dialog = new AlertDialog.Builder(OrderDetailsActivity.this).create();
			DialogAdapter.createDialog(dialog,OrderDetailsActivity.this, netEngin, R.string.lodinging, true);

		}

		@Override
		public void onSuccess(Response<OrderDTO> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

			if (t.getStatus() == 200) {
				// Sets the global refresh flag before the screen closes.
				Config.isRefrsh=true;
				if (isCancelAction) {
					ToastUtil.toasts(OrderDetailsActivity.this, "取消订单成功");
				}else {
					if (t.getResponse() != null) {
						// A successful receive may return the updated agent user, which replaces
						// the stored one.
						SharePreferenceUser.saveShareUser(OrderDetailsActivity.this, t.getResponse().getAgentUserDTO());
					}			
					ToastUtil.toasts(OrderDetailsActivity.this, "回收订单成功");					
				}		
				OrderDetailsActivity.this.finish();
			}else if (t.getStatus() == 209) {
				Intent intent = new Intent(OrderDetailsActivity.this,SettingPayPasswordActivity.class);				
				startActivity(intent);
			} else if (t.getStatus() == 210) {
				Intent intent = new Intent(OrderDetailsActivity.this,VerifyPayPasswordActivity.class);				
				startActivity(intent);
			}else {
				if (isCancelAction) {
					ToastUtil.toasts(OrderDetailsActivity.this, "取消订单失败");
				}else {
					ToastUtil.toasts(OrderDetailsActivity.this, "回收订单失败"); 

				}
			}
		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			Toast.makeText(OrderDetailsActivity.this, "请检查您的网络是否正常！", Toast.LENGTH_LONG).show();
		}

		@Override
		public void onCancelled() {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

		}

	};

	/**
	 * Total in yuan, written by fillData, modPrice and modWeightPrice, and read by the offline
	 * receive button.
	 */
	static double price;
	/**
	 * 取消订单	
	 */
	private void modifyCancel(String status,String bussinesspriceOfflien){
		Type type = new TypeToken<Response<OrderDTO>>() {}.getType();

		// Unlike modify, this goes through ordersUpdate and reports to modifyListener.
		netEngin.ordersUpdate(SharePreferenceUser.readShareUser(this).getTokenKey(),
				order.getId(), status, bussinesspriceOfflien,
				new LorlatixRequestCallBack(modifyListener,type));

	}


	public void modPrice(float[] orderPriceList) {
		System.out.println("-->"+orderPriceList);
		// local sum of the item prices; shadows the static price field
		float price=0;
		// The list holds cents. For example, [1050, 250] gives 10.5 + 2.5 = 13.0, summed in float.
		for (float f : orderPriceList) {
			price+=(f/100.0);
		}
		System.out.println("-->"+price);

		// Nothing changes when the estimated price is zero.
		if (order.getEstimatedPrice().intValue()!=0) {
			// The adapter's modification amounts are taken here as cents, so they are divided by
			// 100 below.
			double mod[] = adapter.gainModAmount();
			double modPrice=0;
			for (int i = 0; i < adapter.gainModAmount().length; i++) {
				modPrice+=mod[i];	
			}
			// For example, estimated 10000 with mods [-500, 250] gives 100.0 - 2.5 = 97.5, so the
			// else branch runs.
			if (order.getEstimatedPrice().intValue()/100.0 + modPrice/100.0 <= 0) {
				tv_price.setText("￥0");
			}else {
				OrderDetailsActivity.price=order.getEstimatedPrice().intValue()/100.0 + modPrice/100.0 ;
				// Here price is the local item sum, so the text and the static field take the
				// rounded sum of the list, not the estimated total.
				double roundedPrice = new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();			
				tv_price.setText("￥"+roundedPrice);
				OrderDetailsActivity.price=roundedPrice;
			}
			// Runs on both branches, so the final text is always the rounded local sum. With the
			// example list it is "￥13.0", and the "￥0" set just above is overwritten. The text is
			// "￥" plus a double, so 13.0 keeps one decimal, unlike the fixed two decimals in
			// fillData.
			double roundedPrice = new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();			
			tv_price.setText("￥"+roundedPrice);
			OrderDetailsActivity.price=roundedPrice;
		}

	}


	public void showLog(){
		// Logs the order items at error level under the tag "order".
		Log.e("order", order.getOrderItems().toString());
	}



	public void modWeightPrice(float[] orderPriceList) {
		System.out.println("-->"+orderPriceList);
		// local sum of the item prices; shadows the static price field
		float price=0;
		for (float f : orderPriceList) {
			price+=(f/100.0);
		}
		System.out.println("-->"+price);
		
		// Same flow as modPrice, except that the modification amounts are added as yuan without
		// dividing by 100, and the estimated-price guard is absent.
		double mod[] = adapter.gainModAmount();
		double modPrice=0;
		for (int i = 0; i < adapter.gainModAmount().length; i++) {
			modPrice+=mod[i];	
		}
		// For example, estimated 10000 with mods [-120.0] gives 100.0 - 120.0 = -20.0, so the "￥0"
		// branch runs.
		if (order.getEstimatedPrice().intValue()/100.0 + modPrice <= 0) {
			tv_price.setText("￥0");
			OrderDetailsActivity.price=0;
		}else {
			OrderDetailsActivity.price=order.getEstimatedPrice().intValue()/100.0 + modPrice ;
			double roundedPrice = new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();			
			tv_price.setText("￥"+roundedPrice);
			OrderDetailsActivity.price=roundedPrice;
		}
		// As in modPrice, the text and static price end up as the rounded local item sum on both
		// branches. This replaces the zero written above.
		double roundedPrice = new BigDecimal(price).setScale(2,BigDecimal.ROUND_HALF_UP).doubleValue();			
		tv_price.setText("￥"+roundedPrice);
		OrderDetailsActivity.price=roundedPrice;
	}

	private void phone() {
		// ACTION_CALL dials at once using whatever text the phone view holds, and needs the
		// CALL_PHONE permission.
		Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:" + tv_phone.getText()));
		startActivity(intent);
	}

}
