/*
 * Exercises the main screen, the order list and the grabbed-order screen against the stub server,
 * moving the agent by setting Android's last known GPS fix. Which agent acts is switched by saving
 * a different user to shared preferences, so a screen's clicks go out as whoever was saved last.
 * Timed refreshes and slides are driven by advancing the main looper's clock, and server replies
 * are awaited with conditions. Tests that grab order 2 cancel it at the end so the next test finds
 * it free.
 */
package com.lorlatix.gelinmeige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.support.v4.view.ViewPager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import com.baidu.mapapi.map.BaiduMap;
import com.baidu.mapapi.map.MapView;
import com.google.gson.Gson;
import com.lorlatix.gelinmeige.activity.ListLootOrderActivity;
import com.lorlatix.gelinmeige.activity.LootOrderActivity;
import com.lorlatix.gelinmeige.activity.MainActivity;
import com.lorlatix.gelinmeige.adapter.ListLootOrderAdapter;
import com.lorlatix.gelinmeige.adapter.MainPagerAdapter;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.dto.CategoryDTO;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.utils.DistanceUtil;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.gelinmeige.utils.SoundManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSoundPool;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;
import java.util.Collections;
import java.util.List;

/** Main screen, order list, category pickers and the grabbed order, against the stub server. Order 2 is only these tests'. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest {
	private static final double LAT = 22.548, LON = 114.065; // order 2's spot
	/**
	 * Application context used for location, preferences and the sound manager.
	 */
	private final Context app = RuntimeEnvironment.getApplication();

	/** Android's last GPS fix, which the location stand-in hands the screens. */
	private void fix(double lat, double lon) {
		// Replacing the last GPS fix is how a test moves the agent; screens pick it up on their
		// next read.
		Location l = new Location(LocationManager.GPS_PROVIDER);
		l.setLatitude(lat);
		l.setLongitude(lon);
		shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).setLastKnownLocation(LocationManager.GPS_PROVIDER, l);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Runs what the click posted, so toasts and started activities can be checked at once.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** The order at the current page, after checking that the page on screen shows its seller. */
	private static long shown(ViewPager pager) {
		// The adapter's order at the current index is the expected one.
		OrderDTO order = ((MainPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
		// ViewPager keeps its pages in the private mItems list; the page whose position equals the
		// current index must show that order's sellerUserName.
		for (Object page : (List<?>) ReflectionHelpers.getField(pager, "mItems"))
			if ((int) ReflectionHelpers.getField(page, "position") == pager.getCurrentItem())
				assertEquals(order.getSellerUserName(), ((TextView) ((View) ReflectionHelpers.getField(page, "object"))
						.findViewById(R.id.sellerUserName)).getText().toString());
		return order.getId();
	}

	/** Pages back to the first order, then right until order 2 shows; false if it is not there. */
	private static boolean toOrder2(MainActivity a) {
		ViewPager pager = a.findViewById(R.id.viewpager);
		// Clicking left as many times as there are pages reaches index 0 from any page.
		for (int i = 0; i < pager.getAdapter().getCount(); i++)
			click(a, R.id.im_left);
		// The count test comes first, so shown is never called on an empty pager, and the search
		// stops after one pass.
		for (int i = 0; i < pager.getAdapter().getCount() && shown(pager) != 2; i++)
			click(a, R.id.im_right);
		// With a count of 0 this short-circuits to false.
		return pager.getAdapter().getCount() > 0 && shown(pager) == 2;
	}

	private static Intent started(Activity a, Class<?> c) {
		// A one-element array lets the lambda keep the intent it found.
		Intent[] next = new Intent[1];
		// getNextStartedActivity takes the start off Robolectric's queue, so each start is seen
		// once.
		Agents.waitFor(() -> (next[0] = shadowOf(a).getNextStartedActivity()) != null);
		assertEquals(c.getName(), next[0].getComponent().getClassName());
		return next[0];
	}

	private static void release(AgentUserDTO me) {
		// Setting order 2 to canceled with the grabber's token makes it grabbable again for later
		// tests.
		Agents.call(c -> new LorlaTixNetEnginClient().ordersUpdate(me.getTokenKey(), 2L, "canceled", null, c), Agents.ANY);
	}

	@Test
	public void mainScreenShowsTheOrdersAroundTheFixAndGrabsOne() {
		// Both users are kept so the test can switch the saved user between them.
		AgentUserDTO other = Agents.login("13800000002"), me = Agents.login("13800000001");
		fix(30, 120); // no order within 5 km
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = a.findViewById(R.id.viewpager);
		BaiduMap map = ((MapView) a.findViewById(R.id.mapView)).getMap();
		// From a fix far from every order the first fetch finds nothing, shows this toast and
		// hides the grab panel.
		Agents.waitFor(() -> "附近5公里没有订单".equals(ShadowToast.getTextOfLatestToast()));
		assertEquals(View.GONE, a.findViewById(R.id.ll_content).getVisibility());

		ShadowSoundPool sound = shadowOf((android.media.SoundPool) ReflectionHelpers.getField(SoundManager.getIntance(app), "soundPool"));
		// Cleared so the check below sees only plays caused by the new orders.
		sound.clearPlayed();
		fix(LAT + 0.002, LON); // 220 m north of order 2
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8)); // the next fetch, around the new fix
		Agents.waitFor(() -> pager.getAdapter().getCount() > 0);
		int n = pager.getAdapter().getCount();
		assertEquals(View.VISIBLE, a.findViewById(R.id.ll_content).getVisibility());
		assertEquals(n, map.getOverlays().size()); // a marker per order
		// Finding orders plays the order sound.
		assertTrue(sound.wasResourcePlayed(R.raw.music2));
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
		// With one order 1 % n is 0, so this holds for any count.
		assertEquals(1 % n, pager.getCurrentItem()); // slid on
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); // slid again, then refetched
		Agents.waitFor(() -> pager.getCurrentItem() == 0); // back at the first order, which bt_loot would grab
		assertTrue(toOrder2(a));
		// The map was centred on order 2's own spot when it became the shown page.
		assertEquals(LAT, map.getMapStatusUpdate().target.latitude, 1e-9);
		click(a, R.id.ib_location);
		// ib_location recentres the map on the agent's fix instead.
		assertEquals(LAT + 0.002, map.getMapStatusUpdate().target.latitude, 1e-9);

		SharePreferenceUser.saveShareUser(app, other);
		// A second main screen, created while the other agent is saved, shows order 2 as well.
		MainActivity b = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pagerB = b.findViewById(R.id.viewpager);
		Agents.waitFor(() -> pagerB.getAdapter().getCount() > 0);
		assertTrue(toOrder2(b));

		// Switching back before the click makes a's grab go out as the first agent.
		SharePreferenceUser.saveShareUser(app, me);
		click(a, R.id.bt_loot);
		Intent grabbed = started(a, LootOrderActivity.class);
		assertEquals(2L, ((OrderDTO) grabbed.getSerializableExtra("order")).getId().longValue());
		assertEquals("抢单成功！", ShadowToast.getTextOfLatestToast());
		// After a successful grab the pager is emptied.
		assertEquals(0, pager.getAdapter().getCount());

		SharePreferenceUser.saveShareUser(app, other);
		// b now grabs as the other agent, but the order is already taken.
		click(b, R.id.bt_loot);
		Agents.waitFor(() -> "该单已抢!".equals(ShadowToast.getTextOfLatestToast()));
		Agents.waitFor(() -> !toOrder2(b)); // refetched without it
		// Hands order 2 back so the rest of the class can use it.
		release(me);
	}

	/** Agent 1 with a fix at order 2, from the main screen's title bar to the order list. */
	private ListLootOrderActivity list() {
		Agents.login("13800000001");
		fix(LAT, LON);
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		// Waits for the static myLocation to hold this fix, so the list measures distances from
		// order 2's spot.
		Agents.waitFor(() -> MainActivity.myLocation != null && MainActivity.myLocation.getLatitude() == LAT);
		click(main, R.id.ll_title_right);
		// The recorded intent is replayed into a real ListLootOrderActivity, since Robolectric
		// only records the start.
		ListLootOrderActivity l = Robolectric.buildActivity(ListLootOrderActivity.class, started(main, ListLootOrderActivity.class)).setup().get();
		Agents.waitFor(() -> row(l, 2) >= 0);
		return l;
	}

	/** The list position of the order, or -1. */
	private static int row(ListLootOrderActivity l, long order) {
		ListView list = l.findViewById(R.id.lv_list_order);
		// Rows that are not orders, such as the pull header, are skipped.
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i) instanceof OrderDTO && ((OrderDTO) list.getItemAtPosition(i)).getId() == order)
				return i;
		return -1;
	}

	private static View rowView(ListLootOrderActivity l, long order) {
		ListView list = l.findViewById(R.id.lv_list_order);
		// A new row view is built on every call, with nothing recycled, so it reflects the
		// adapter's current data.
		return list.getAdapter().getView(row(l, order), null, list);
	}

	private static void pull(ListView list) {
		// A down at y 0 and an up at y 400 form the drag that the list treats as a pull.
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		list.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 400, 0));
	}

	@Test
	public void orderListSortsByDistanceAndGrabsFromARow() {
		ListLootOrderActivity l = list();
		ListView list = l.findViewById(R.id.lv_list_order);
		// Distances must never decrease down the list; -1 lets the first row pass.
		double last = -1;
		for (int i = 0; i < list.getCount(); i++)
			if (list.getItemAtPosition(i) instanceof OrderDTO) {
				OrderDTO o = (OrderDTO) list.getItemAtPosition(i);
				// DistanceUtil takes longitude before latitude for both points.
				double d = DistanceUtil.getShortDistance(Double.parseDouble(o.getLongtitude()), Double.parseDouble(o.getLatitude()), LON, LAT);
				assertTrue(d >= last);
				last = d;
				String text = ((TextView) rowView(l, o.getId()).findViewById(R.id.tv_distance_reward)).getText().toString();
				// The reward suffix appears exactly when the order carries a nonzero award.
				assertEquals(o.getAwardAmount() != 0, text.endsWith(",含" + o.getAwardAmount() + "元奖励"));
			}
		assertEquals(1, row(l, 2)); // the nearest, under the pull header
		// Order 2 sits at the fix itself, so it gets the under-100 m wording.
		assertEquals("距离100米以內", ((TextView) rowView(l, 2).findViewById(R.id.tv_distance_reward)).getText().toString());
		assertEquals(View.VISIBLE, l.findViewById(R.id.rl_button).getVisibility());

		// The same button view is clicked twice; its listener stays bound to order 2.
		View grab = rowView(l, 2).findViewById(R.id.btn_grab_single);
		grab.performClick();
		Intent grabbed = started(l, LootOrderActivity.class);
		assertEquals(2L, ((OrderDTO) grabbed.getSerializableExtra("order")).getId().longValue());
		grab.performClick(); // taken now: 201 and a reload without it
		Agents.waitFor(() -> "该单已抢!".equals(ShadowToast.getTextOfLatestToast()) && row(l, 2) < 0);
		// Cancels with the token of the agent saved for this screen.
		release(SharePreferenceUser.readShareUser(l));
		pull(list);
		Agents.waitFor(() -> row(l, 2) == 1); // pulling down refreshes
	}

	/** Taps the category called name in the open drop-down. */
	private static void pick(String name) {
		ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.popwindow_listview);
		// Clicks every row whose category name matches.
		for (int i = 0; i < list.getCount(); i++)
			if (((CategoryDTO) list.getItemAtPosition(i)).getName().equals(name))
				list.performItemClick(null, i, i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void categoryPickersListTheServersCategories() {
		ListLootOrderActivity l = list();
		click(l, R.id.tv_select01);
		Agents.waitFor(() -> shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow() != null);
		// The first picker lists the server's three top-level categories.
		assertEquals(3, ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.popwindow_listview)).getCount());
		pick("家电");
		assertEquals("家电", ((TextView) l.findViewById(R.id.tv_select01)).getText().toString());
		// Choosing a parent loads its children into the second picker's popup.
		Agents.waitFor(() -> ((ListView) shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.popwindow_listview)).getCount() == 2); // 电视, 冰箱
		pick("冰箱");
		assertEquals("冰箱", ((TextView) l.findViewById(R.id.tv_select02)).getText().toString());
	}

	@Test
	public void aRowOpensItsOrderWithItsHeaderAndItems() {
		ListLootOrderActivity l = list();
		((ListView) l.findViewById(R.id.lv_list_order)).performItemClick(null, row(l, 2), 0);
		// Clicking order 2's row starts LootOrderActivity carrying that order.
		LootOrderActivity a = Robolectric.buildActivity(LootOrderActivity.class, started(l, LootOrderActivity.class)).setup().get();
		// Times are passed through DataUtils.getData, so the check uses the same formatting as the
		// screen.
		String[] header = { "陈女士", "13900000002", "GM202500002", LorlatixUtils.DataUtils.getData(1735800120000L),
				LorlatixUtils.DataUtils.getData(1735790120000L), "深南中路1001号" };
		int[] ids = { R.id.tv_name, R.id.tv_phone, R.id.tv_odd_numbers, R.id.tv_time, R.id.tv_appointment_time, R.id.tv_address };
		for (int i = 0; i < ids.length; i++)
			assertEquals(header[i], ((TextView) a.findViewById(ids[i])).getText().toString());
		ListView items = a.findViewById(R.id.lv_loot_goots);
		assertEquals(1, items.getCount());
		View item = items.getAdapter().getView(0, null, items);
		// The item has no size, the missing-part label shows with an empty description, and the
		// price prints with one decimal.
		String[] row = { "家电", "创维", "液晶电视", "", "缺件描述: ", "￥200.0" };
		int[] rowIds = { R.id.tv_name, R.id.tv_brand, R.id.tv_model, R.id.tv_size, R.id.tv_missing_part, R.id.tv_transaction_price };
		for (int i = 0; i < rowIds.length; i++)
			assertEquals(row[i], ((TextView) item.findViewById(rowIds[i])).getText().toString());
	}

	@Test
	public void aRefreshWithNoOrdersHidesTheGrabPanel() {
		Agents.login("13800000001");
		fix(LAT, LON);
		MainActivity a = Robolectric.buildActivity(MainActivity.class).setup().get();
		ViewPager pager = a.findViewById(R.id.viewpager);
		// Orders must be shown first so the later empty result is a change, not the initial state.
		Agents.waitFor(() -> pager.getAdapter().getCount() > 0);
		fix(30, 120);
		// Eight seconds covers the next timed refetch, which now runs from the far fix.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(8));
		Agents.waitFor(() -> pager.getAdapter().getCount() == 0);
		assertEquals(View.GONE, a.findViewById(R.id.ll_content).getVisibility());
		assertEquals("附近5公里没有订单", ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void pauseAndResumeLeaveOneRefreshAndOneSlideQueued() {
		Agents.login("13800000001");
		// One pause and resume must leave the posted runnables neither doubled nor lost.
		Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
		int[] queued = { 0 };
		// Counts the lines of the main looper's queue dump that name MyRunnable.
		Looper.getMainLooper().dump(line -> queued[0] += line.contains("MyRunnable") ? 1 : 0, "");
		assertEquals(2, queued[0]);
	}

	@Test
	public void theOrderSoundPlaysAgainAfterCleanUp() {
		// The sound must still play after cleanUp, read from whatever soundPool the manager holds
		// afterwards.
		SoundManager.getIntance(app).cleanUp();
		SoundManager.getIntance(app).playSound();
		assertTrue(shadowOf((android.media.SoundPool) ReflectionHelpers.getField(SoundManager.getIntance(app), "soundPool"))
				.wasResourcePlayed(R.raw.music2));
	}

	@Test
	public void anItemWithAnEmptyDescriptionBindsInBothOrderViews() {
		// The first item's description is empty and the second's is itself a JSON string naming a
		// parent category.
		OrderDTO o = new Gson().fromJson("{\"id\": 9, \"longtitude\": \"114.0579\", \"latitude\": \"22.5431\", \"address\": \"福华三路88号\", \"orderItems\": "
				+ "[{\"itemDescription\": \"\"}, {\"itemDescription\": \"{\\\"categoryParentName\\\": \\\"手机\\\"}\"}]}", OrderDTO.class);
		List<OrderDTO> orders = Collections.singletonList(o);
		View row = new ListLootOrderAdapter(app, orders, null).getView(0, null, new ListView(app));
		// Only the second item adds text, its category name and a tab; the empty one is passed
		// over without throwing.
		assertEquals("手机	", ((TextView) row.findViewById(R.id.tv_orderItems)).getText().toString());
		// The pager adapter must render the same text for the same order.
		View page = new MainPagerAdapter(app, orders).newView(0);
		assertEquals("手机	", ((TextView) page.findViewById(R.id.orderItems)).getText().toString());
	}

	@Test
	public void aPauseClosesTheListsLoadingDialog() {
		// Called for its login and fix; the activity it returns is not used.
		list();
		// Built without an intent, unlike the one list() opens.
		ActivityController<ListLootOrderActivity> c = Robolectric.buildActivity(ListLootOrderActivity.class).setup();
		Agents.waitFor(() -> row(c.get(), 2) >= 0);
		// Kept so the loop can tell when a new dialog appears.
		Dialog before = ShadowDialog.getLatestDialog();
		pull(c.get().findViewById(R.id.lv_list_order));
		// At most five tasks are run, so the search ends even if no new dialog shows.
		for (int i = 0; i < 5 && ShadowDialog.getLatestDialog() == before; i++)
			shadowOf(Looper.getMainLooper()).runOneTask(); // up to the refresh's start, which shows its loading dialog
		Dialog loading = ShadowDialog.getLatestDialog();
		assertTrue(loading.isShowing());
		// The pause must close the loading dialog; the resume then reloads the list.
		c.pause().resume();
		Agents.waitFor(() -> row(c.get(), 2) >= 0);
		assertFalse(loading.isShowing());
	}
}
