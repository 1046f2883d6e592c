/*
 * Screen tests for the center, account, wallet and order screens, driven through clicks and faked
 * results against the stub server. Helpers find views, open the screen a row starts, and fake a
 * camera shot. details() puts agent 1 on an order and opens it from my orders, keeping that list
 * in orders. received() reads the order back from the server to check the sent price. Each test
 * that registers uses its own phone number, so agents do not collide in the shared server.
 */
package com.lorlatix.gelinmeige;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.google.gson.reflect.TypeToken;
import com.lorlatix.gelinmeige.activity.MessageCenterActivity;
import com.lorlatix.gelinmeige.activity.MyAccountActivity;
import com.lorlatix.gelinmeige.activity.MyAdressActivity;
import com.lorlatix.gelinmeige.activity.MyCenterActivity;
import com.lorlatix.gelinmeige.activity.MyOrderActivity;
import com.lorlatix.gelinmeige.activity.MyWalletActivity;
import com.lorlatix.gelinmeige.activity.OrderDetailsActivity;
import com.lorlatix.gelinmeige.activity.SettingActivity;
import com.lorlatix.gelinmeige.activity.SettingPayPasswordActivity;
import com.lorlatix.gelinmeige.activity.UpdataMessageActivity;
import com.lorlatix.gelinmeige.activity.VerifyPayPasswordActivity;
import com.lorlatix.gelinmeige.adapter.MyOrderAdapter;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.URLContent;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.net.HttpURLConnection;
import java.net.URL;
import java.util.List;

/** My center, my account and its forms, my orders and an order's settlement. Orders 6-9 are these tests' own. */
@RunWith(RobolectricTestRunner.class)
public class CenterTest {
	private final LorlaTixNetEnginClient client = new LorlaTixNetEnginClient();
	/**
	 * Kept from details() so a test can pull that list down afterwards.
	 */
	private MyOrderActivity orders;

	private static String text(Activity a, int id) {
		return ((TextView) a.findViewById(id)).getText().toString();
	}

	private static void type(Activity a, int id, String s) {
		((TextView) a.findViewById(id)).setText(s);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
	}

	/** The order's price, in the list's footer (the rows have prices too). */
	private static String price(OrderDetailsActivity a) {
		// Searching from the parent of rl_button finds the footer's price before any row's.
		return ((TextView) ((View) a.findViewById(R.id.rl_button).getParent()).findViewById(R.id.tv_price)).getText().toString();
	}

	private static String toast() {
		return ShadowToast.getTextOfLatestToast();
	}

	/** Takes a picture with the camera for the picker the tap opened. */
	private static void takePhoto(Activity a) {
		// Item 0 is the camera entry. The result carries an 8 by 8 bitmap under "data", as a
		// camera result is read.
		shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0);
		ShadowActivity s = shadowOf(a);
		// The started intent is passed back so the result comes with the request code the screen
		// used.
		s.receiveResult(s.getNextStartedActivityForResult().intent, Activity.RESULT_OK,
				new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888)));
	}

	/** The start of screen that the tap on row asks for. */
	private static Intent opens(Activity from, int row, Class<?> screen) {
		click(from, row);
		Intent next = shadowOf(from).getNextStartedActivity();
		// Fails at once if the row opens a different screen.
		assertEquals(screen.getName(), next.getComponent().getClassName());
		return next;
	}

	private static <T extends Activity> T open(Activity from, int row, Class<T> screen) {
		return Robolectric.buildActivity(screen, opens(from, row, screen)).setup().get();
	}

	private static int position(ListView list, long order) {
		// Header and footer positions hold no OrderDTO, so they are skipped. -1 means the order is
		// not listed.
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i) instanceof OrderDTO && ((OrderDTO) list.getItemAtPosition(i)).getId() == order)
				return i;
		return -1;
	}

	/** Agent 1 grabs the order (or holds it already) and opens it from my orders. */
	private OrderDetailsActivity details(long order) {
		AgentUserDTO me = Agents.login("13800000001");
		// Grabbing an order this agent already holds is harmless, since the reply is ignored.
		Agents.call(c -> client.ordersUpdate(me.getTokenKey(), order, "graped", null, c), Agents.ANY);
		orders = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		ListView list = orders.findViewById(R.id.lv_my_order);
		// Greater than 0 because position 0 is the pull header.
		Agents.waitFor(() -> position(list, order) > 0);
		list.performItemClick(null, position(list, order), 0);
		return Robolectric.buildActivity(OrderDetailsActivity.class, shadowOf(orders).getNextStartedActivity()).setup().get();
	}

	private OrderDTO received(long order) {
		String token = Agents.login("13800000001").getTokenKey();
		Response<List<OrderDTO>> r = Agents.call(c -> client.myOrdersList(token, "received", c), new TypeToken<Response<List<OrderDTO>>>() {
				}.getType());
		for (OrderDTO o : r.getResponse())
			if (o.getId() == order)
				return o;
		return null;
	}

	@Test
	public void myCenterRefreshesTheBalanceAndChangesTheAvatar() {
		// Saves a balance of 12345, which would show as ￥123.45, so the screen's ￥0.00 must come
		// from the server.
		JsonObject saved = new Gson().toJsonTree(Agents.register("13500000001")).getAsJsonObject();
		saved.addProperty("remainingBalance", 12345);
		SharePreferenceUser.saveShareUser(RuntimeEnvironment.getApplication(), new Gson().fromJson(saved, AgentUserDTO.class));
		MyCenterActivity a = Robolectric.buildActivity(MyCenterActivity.class).setup().get();
		assertEquals("王哥", text(a, R.id.tv_name));
		// Only the first four and last four digits of the 18-digit number remain; the 10 between
		// are starred.
		assertEquals("4403**********0019", text(a, R.id.tv_idnumber));
		assertEquals("13500000001", text(a, R.id.tv_phone));
		Agents.waitFor(() -> text(a, R.id.tv_my_wallet).equals("￥0.00")); // the server's balance, not the saved 123.45

		click(a, R.id.iv_head_photo);
		takePhoto(a);
		Agents.waitFor(() -> "修改成功！".equals(toast()));
		assertTrue(SharePreferenceUser.readShareUser(a).getAvatar().startsWith("avatar_"));
		// A width of 8 shows the faked camera picture was put into the avatar view.
		assertEquals(8, ((BitmapDrawable) ((ImageView) a.findViewById(R.id.iv_head_photo)).getDrawable()).getBitmap().getWidth());
		opens(a, R.id.rl_my_account, MyAccountActivity.class);
		opens(a, R.id.rl_my_wallet, MyWalletActivity.class);
		opens(a, R.id.rl_my_order, MyOrderActivity.class);
		opens(a, R.id.rl_my_message, MessageCenterActivity.class);
		opens(a, R.id.rl_my_address, MyAdressActivity.class);
		opens(a, R.id.rl_setting, SettingActivity.class);
	}

	@Test
	public void myCenterFetchesTheProfileAgainWhenItFails() {
		JsonObject saved = new Gson().toJsonTree(Agents.register("13500000005")).getAsJsonObject();
		saved.addProperty("remainingBalance", 12345);
		AgentUserDTO stale = new Gson().fromJson(saved, AgentUserDTO.class);
		SharePreferenceUser.saveShareUser(RuntimeEnvironment.getApplication(), stale);
		ActivityController<MyCenterActivity> c = Robolectric.buildActivity(MyCenterActivity.class).setup();
		Agents.waitFor(() -> text(c.get(), R.id.tv_my_wallet).equals("￥0.00"));
		// The stale agent is saved again so the resume shows its balance before any reply.
		SharePreferenceUser.saveShareUser(RuntimeEnvironment.getApplication(), stale);
		Agents.SERVER.setDown(true);
		try {
			c.pause().resume();
			assertEquals("￥123.45", text(c.get(), R.id.tv_my_wallet));
			// Spins until the failed request posts to the main looper. Nothing idles the looper
			// here, so the failure runs only after the server is back up.
			for (long end = System.currentTimeMillis() + 10000; shadowOf(getMainLooper()).isIdle(); Thread.yield())
				assertTrue("no failure", System.currentTimeMillis() < end);
		} finally {
			Agents.SERVER.setDown(false);
		}
		Agents.waitFor(() -> text(c.get(), R.id.tv_my_wallet).equals("￥0.00")); // fetched again, not the saved 123.45
	}

	@Test
	public void myAccountUploadsAnIdCardPhoto() throws Exception {
		Agents.login("13800000001");
		MyAccountActivity a = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		click(a, R.id.rl_cardfront_photo);
		takePhoto(a);
		Agents.waitFor(() -> "上传成功！".equals(toast()));
		// The probe upload's reply names the next image. Its digits minus one give the photo's
		// number: a reply with 13 gives 12.
		String next = Agents.<String>call(c -> client.uploadImage("AAAA", "probe", c), new TypeToken<Response<String>>() {
		}.getType()).getResponse();
		int n = Integer.parseInt(next.replaceAll("\\D", "")) - 1; // the photo's number, one before this one
		// Fetches the photo's file straight from the image base URL.
		HttpURLConnection photo = (HttpURLConnection) new URL(URLContent.IMAGE_URL + "idCardFront_" + n + ".png").openConnection();
		assertEquals(200, photo.getResponseCode()); // stored under the ID card's category
	}

	@Test
	public void nameChangeIsSentAndSaved() {
		AgentUserDTO me = Agents.register("13500000002");
		MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		UpdataMessageActivity a = open(account, R.id.rl_update_name, UpdataMessageActivity.class);
		type(a, R.id.et_1, "赵");
		type(a, R.id.et_2, "六");
		click(a, R.id.btn_config);
		Agents.waitFor(a::isFinishing);
		assertEquals("修改成功！", toast());
		assertEquals("赵", SharePreferenceUser.readShareUser(a).getFirstname());
		// The new first name is checked both in preferences and on the server.
		assertEquals("赵", Agents.<AgentUserDTO>call(c -> client.getProfile(me.getTokenKey(), c), Agents.AGENT).getResponse()
				.getFirstname());
	}

	@Test
	public void passwordChangeNeedsSixCharacters() {
		Agents.register("13500000003");
		MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		UpdataMessageActivity a = open(account, R.id.rl_updata_password, UpdataMessageActivity.class);
		type(a, R.id.et_1, "123456");
		// A five-character new password is refused before sending.
		type(a, R.id.et_2, "12345");
		click(a, R.id.btn_config);
		assertEquals("密码不能少于6位", toast());
		type(a, R.id.et_2, "654321");
		click(a, R.id.btn_config);
		Agents.waitFor(a::isFinishing);
		assertEquals("修改成功！", toast());
		assertEquals(200, Agents.call(c -> client.login("13500000003", "654321", c), Agents.AGENT).getStatus());
	}

	@Test
	public void paymentPasswordIsSetWithTheTextedCode() {
		String phone = "13500000004";
		AgentUserDTO me = Agents.register(phone);
		// The code from registration, so the wait below can tell when a new one was texted.
		String old = Agents.SERVER.lastCode(phone);
		MyAccountActivity account = Robolectric.buildActivity(MyAccountActivity.class).setup().get();
		SettingPayPasswordActivity a = open(account, R.id.rl_update_pay_password, SettingPayPasswordActivity.class);
		type(a, R.id.et_0, phone);
		click(a, R.id.btn_get_code);
		Agents.waitFor(() -> !old.equals(Agents.SERVER.lastCode(phone)));
		click(a, R.id.btn_config);
		// Confirming with no code yet shows the code hint.
		assertEquals(a.getString(R.string.input_recodehint_text), toast());
		type(a, R.id.et_1, Agents.SERVER.lastCode(phone));
		// The repeat field is still empty, so the empty-password toast comes first.
		type(a, R.id.et_2, "111111");
		click(a, R.id.btn_config);
		assertEquals(a.getString(R.string.password_isempty), toast());
		type(a, R.id.et_3, "222222");
		click(a, R.id.btn_config);
		assertEquals(a.getString(R.string.content_notasmple), toast());
		type(a, R.id.et_3, "111111");
		click(a, R.id.btn_config);
		Agents.waitFor(a::isFinishing);
		// The server's check of the payment password now answers 200.
		assertEquals(200, Agents.call(c -> client.checkPaymentPassword(me.getTokenKey(), c), Agents.ANY).getStatus());
	}

	@Test
	public void myOrdersListTheGrabbedOrderAndOpenIt() {
		OrderDetailsActivity a = details(6);
		assertEquals("GM202500006", text(a, R.id.tv_number));
		assertEquals("已抢单", text(a, R.id.tv_status));
		assertEquals("￥100.00", price(a));
		click(a, R.id.tv_phone);
		Intent call = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:13900000006", call.getDataString());

		// given back elsewhere, the order leaves the list when it is pulled down
		Agents.call(c -> client.ordersUpdate(Agents.login("13800000001").getTokenKey(), 6L, "canceled", null, c), Agents.ANY);
		ListView list = orders.findViewById(R.id.lv_my_order);
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
		Agents.waitFor(() -> position(list, 6) < 0);
	}

	/** Ticks the item's first deduction in its price dialog, types the amount if one is given, and confirms. */
	private static void priced(View row, String amount) {
		row.findViewById(R.id.tv_describe).performClick();
		Dialog price = ShadowDialog.getLatestDialog();
		ListView parts = price.findViewById(R.id.gd_options);
		// The first checkbox of the options list ticks the item's first deduction.
		parts.getAdapter().getView(0, null, parts).findViewById(R.id.cb).performClick();
		if (amount != null)
			((TextView) price.findViewById(R.id.et_rental)).setText(amount);
		price.findViewById(R.id.btn_confirm).performClick();
	}

	@Test
	public void eachItemIsPricedFromItsOwnDialog() {
		OrderDetailsActivity a = details(9); // its last item has no description
		ListView items = a.findViewById(R.id.lv_my_goots);
		View[] rows = new View[5];
		for (int i = 0; i < rows.length; i++)
			rows[i] = items.getAdapter().getView(i + 1, null, items);
		priced(rows[0], null); // 600 yuan, screen broken -100
		priced(rows[1], null); // 200 yuan, no battery -50
		// 200 minus 50 is 150, shown with one decimal.
		assertEquals("￥150.0", ((TextView) rows[1].findViewById(R.id.tv_price)).getText().toString());
		priced(rows[2], "16"); // damp -10%
		priced(rows[3], "100"); // no remote -10 yuan
		// 100 minus 10 leaves 90.
		assertEquals("￥90.0", ((TextView) rows[3].findViewById(R.id.tv_price)).getText().toString());
		// Opening the price dialog of an item with no description must not throw; nothing else is
		// checked.
		rows[4].findViewById(R.id.tv_describe).performClick();
	}

	@Test
	public void myOrdersRefreshEndsWhenTheServerRefuses() {
		JsonObject me = new Gson().toJsonTree(Agents.login("13800000001")).getAsJsonObject();
		MyOrderActivity a = Robolectric.buildActivity(MyOrderActivity.class).setup().get();
		// The token is spoiled after the screen has loaded, so only the pull uses it.
		me.addProperty("tokenKey", "expired");
		SharePreferenceUser.saveShareUser(a, new Gson().fromJson(me, AgentUserDTO.class));
		ListView list = a.findViewById(R.id.lv_my_order);
		TextView tip = list.getAdapter().getView(0, null, list).findViewById(R.id.tip);
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
		// Right after the release the header shows the refreshing text. After the refusal,
		// onRefreshComplete must restore the pull text.
		assertEquals(a.getString(R.string.refreshing), tip.getText().toString());
		Agents.waitFor(() -> tip.getText().toString().equals(a.getString(R.string.pull_to_refresh)));
	}

	@Test
	public void aRecycledOrderRowShowsNoPriceOrNameOfTheOrderBefore() {
		// Gson reads the single-quoted JSON leniently. itemDescription is itself a JSON string.
		// The second order has no items and no price.
		List<OrderDTO> two = new Gson().fromJson("[{'status':'graped','estimatedPrice':1000,'orderItems':[{'itemDescription':"
				+ "'{\\'categoryParentName\\':\\'废纸\\'}'}]},{'status':'graped'}]", new TypeToken<List<OrderDTO>>() {
				}.getType());
		MyOrderAdapter adapter = new MyOrderAdapter(RuntimeEnvironment.getApplication(), two);
		View row = adapter.getView(0, null, null);
		assertEquals("废纸", ((TextView) row.findViewById(R.id.tv_cargo_name)).getText().toString());
		// The first row is reused for the second order, so its name and price must be cleared, not
		// left over.
		assertEquals(row, adapter.getView(1, row, null));
		assertEquals("", ((TextView) row.findViewById(R.id.tv_cargo_name)).getText().toString());
		assertEquals("", ((TextView) row.findViewById(R.id.tv_cargo_price)).getText().toString());
	}

	@Test
	public void offlineSettlementSendsTheEditedPrice() {
		OrderDetailsActivity a = details(7);
		ListView items = a.findViewById(R.id.lv_my_goots);
		items.getAdapter().getView(1, null, items).findViewById(R.id.tv_describe).performClick();
		Dialog price = ShadowDialog.getLatestDialog();
		ListView parts = price.findViewById(R.id.gd_options);
		parts.getAdapter().getView(0, null, parts).findViewById(R.id.cb).performClick(); // 缺遥控器, -10 yuan
		((TextView) price.findViewById(R.id.et_rental)).setText("27.9");
		price.findViewById(R.id.btn_confirm).performClick();
		assertEquals("￥17.9", price(a));

		click(a, R.id.btn_confirm);
		// The dialog's cancel button settles offline.
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_cancel).performClick(); // offline
		Agents.waitFor(a::isFinishing);
		assertEquals(a.getString(R.string.susscess), toast());
		// 17.9 yuan reaches the server as 1790, in cents.
		assertEquals(1790, received(7).getBusinessPrice().intValue());
	}

	@Test
	public void onlineSettlementNeedsThePaymentPassword() {
		OrderDetailsActivity a = details(8);
		ListView items = a.findViewById(R.id.lv_my_goots);
		items.getAdapter().getView(1, null, items).findViewById(R.id.tv_describe).performClick(); // an item with no price type
		Dialog price = ShadowDialog.getLatestDialog();
		((TextView) price.findViewById(R.id.et_rental)).setText("1.15");
		price.findViewById(R.id.btn_confirm).performClick();
		assertEquals("￥1.15", price(a));
		click(a, R.id.btn_confirm);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_confirm).performClick(); // online
		Agents.waitFor(a::isFinishing);
		Intent verify = shadowOf(a).getNextStartedActivity();
		assertEquals(VerifyPayPasswordActivity.class.getName(), verify.getComponent().getClassName());

		// Two screens are built from the same intent. The wrong password closes its screen with an
		// error toast, and the retry succeeds.
		VerifyPayPasswordActivity wrong = Robolectric.buildActivity(VerifyPayPasswordActivity.class, verify).setup().get();
		type(wrong, R.id.et_2, "000000");
		click(wrong, R.id.btn_config);
		Agents.waitFor(wrong::isFinishing);
		assertEquals("支付密码错误！", toast());
		VerifyPayPasswordActivity right = Robolectric.buildActivity(VerifyPayPasswordActivity.class, verify).setup().get();
		type(right, R.id.et_2, "123456");
		click(right, R.id.btn_config);
		Agents.waitFor(right::isFinishing);
		assertEquals(right.getString(R.string.susscess), toast());
		// 1.15 yuan reaches the server as 115.
		assertEquals(115, received(8).getBusinessPrice().intValue());
	}

	@Test
	public void cancelGivesTheOrderBack() {
		OrderDetailsActivity a = details(6);
		click(a, R.id.btn_cancel);
		ShadowAlertDialog.getLatestAlertDialog().findViewById(R.id.dialog_confirm).performClick();
		// The screen finishes as soon as the cancel is confirmed; the success toast waits for the
		// reply.
		assertTrue(a.isFinishing());
		Agents.waitFor(() -> "取消订单成功".equals(toast()));
	}
}
