/*
 * Screen tests that build real activities with Robolectric against the shared stub server. Agents
 * logs in or registers the agent, saves it where the screens read it, and waits for replies. A
 * pull-to-refresh is faked by sending ACTION_DOWN at y 10 and ACTION_UP at y 1000 straight to the
 * list. Server state carries over between tests: each withdrawal adds a message for the same
 * agent, so assertions look only at the newest row.
 */
package com.lorlatix.gelinmeige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.lorlatix.gelinmeige.activity.FeekBackActivity;
import com.lorlatix.gelinmeige.activity.LoginActivity;
import com.lorlatix.gelinmeige.activity.MessageCenterActivity;
import com.lorlatix.gelinmeige.activity.MyAdressActivity;
import com.lorlatix.gelinmeige.activity.SettingActivity;
import com.lorlatix.gelinmeige.activity.SharedActivity;
import com.lorlatix.gelinmeige.activity.UpadateAddressActivity;
import com.lorlatix.gelinmeige.bean.AddressIbean;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowToast;

/** Messages, addresses, settings, feedback and sharing. */
@RunWith(RobolectricTestRunner.class)
public class AccountScreensTest {
	/**
	 * Sends requests directly, outside any screen, to set up server state.
	 */
	private final LorlaTixNetEnginClient client = new LorlaTixNetEnginClient();

	/**
	 * The first data row sits right after the header views. It is built by the adapter with no
	 * view to reuse.
	 */
	private static String newest(ListView list) {
		return ((TextView) list.getAdapter().getView(list.getHeaderViewsCount(), null, list)
				.findViewById(R.id.tv_message_content)).getText().toString();
	}

	/**
	 * The saved agent keeps its addresses as a JSON array string, parsed here into beans.
	 */
	private static AddressIbean[] saved() {
		return new Gson().fromJson(SharePreferenceUser.readShareUser(RuntimeEnvironment.getApplication()).getAddressesJson(),
				AddressIbean[].class);
	}

	@Test
	public void messagesAreListedAndPullingDownRefreshesThem() {
		AgentUserDTO me = Agents.login("13800000001");
		// Each withdrawal creates a message. The reply body is not needed, hence ANY.
		Agents.call(c -> client.cashWithdrawNew(me.getTokenKey(), 1.0, c), Agents.ANY);
		MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lv_message);
		// Waits until the list holds more than its header views.
		Agents.waitFor(() -> list.getCount() > list.getHeaderViewsCount());
		// The amount sent as 1.0 appears in the message as 0.01 yuan.
		assertEquals("申请提现0.01元", newest(list));
		Agents.call(c -> client.cashWithdrawNew(me.getTokenKey(), 2.0, c), Agents.ANY);
		// A 990 px drag from the top, more than a header's height, so the release starts a
		// refresh.
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
		Agents.waitFor(() -> newest(list).equals("申请提现0.02元"));
	}

	@Test
	public void aFailedRefreshLetsTheMessagesBePulledAgain() {
		AgentUserDTO me = Agents.login("13800000001");
		Agents.call(c -> client.cashWithdrawNew(me.getTokenKey(), 3.0, c), Agents.ANY);
		MessageCenterActivity a = Robolectric.buildActivity(MessageCenterActivity.class).setup().get();
		ListView list = a.findViewById(R.id.lv_message);
		Agents.waitFor(() -> list.getCount() > list.getHeaderViewsCount());
		// With the server down, the refresh fails. The finally block brings the server back even
		// when the wait times out, so later tests are not affected.
		Agents.SERVER.setDown(true);
		try {
			list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
			list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
			// Position 0 is the pull header. Its spinner going away shows the failed refresh still
			// ended.
			Agents.waitFor(() -> list.getAdapter().getView(0, null, list).findViewById(R.id.refreshing).getVisibility() == View.GONE);
		} finally {
			Agents.SERVER.setDown(false);
		}
		Agents.call(c -> client.cashWithdrawNew(me.getTokenKey(), 4.0, c), Agents.ANY);
		// This second pull succeeding shows the failure left the list able to refresh.
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, 10, 0));
		list.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, 1000, 0));
		Agents.waitFor(() -> newest(list).equals("申请提现0.04元"));
	}

	@Test
	public void anAddressIsAddedThenEdited() {
		// A newly registered agent, so saved()[0] is the address added here.
		Agents.register("13700000005");
		ActivityController<MyAdressActivity> list = Robolectric.buildActivity(MyAdressActivity.class).setup();
		list.get().findViewById(R.id.tv_add_address).performClick();
		// The add form is built from the intent the list screen started.
		UpadateAddressActivity add = Robolectric
				.buildActivity(UpadateAddressActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
		((EditText) add.findViewById(R.id.et_goots_person)).setText("王五");
		((EditText) add.findViewById(R.id.et_goots_phone)).setText("13700000005");
		((EditText) add.findViewById(R.id.et_goots_address)).setText("福华路1号");
		// Province, city and area are still empty, so saving is refused with a toast.
		add.findViewById(R.id.btn_address_save).performClick();
		assertEquals("请完善个人资料", ShadowToast.getTextOfLatestToast());
		((TextView) add.findViewById(R.id.tv_goots_province)).setText("广东省");
		((TextView) add.findViewById(R.id.tv_goots_city)).setText("深圳市");
		((TextView) add.findViewById(R.id.tv_goots_area)).setText("福田区");
		add.findViewById(R.id.btn_address_save).performClick();
		// The form finishes only after the server accepts the address.
		Agents.waitFor(add::isFinishing);
		assertEquals("王五", saved()[0].getContacts());

		// Pausing and resuming the list screen reloads it with the new address.
		ListView rows = list.pause().resume().get().findViewById(R.id.lv_adress);
		rows.performItemClick(rows.getAdapter().getView(0, null, rows), 0, 0);
		UpadateAddressActivity edit = Robolectric
				.buildActivity(UpadateAddressActivity.class, shadowOf(list.get()).getNextStartedActivity()).setup().get();
		EditText person = edit.findViewById(R.id.et_goots_person);
		assertEquals("王五", person.getText().toString());
		person.setText("赵六");
		edit.findViewById(R.id.btn_address_save).performClick();
		Agents.waitFor(edit::isFinishing);
		// Editing replaced the stored address instead of adding a second one.
		assertEquals(1, saved().length);
		assertEquals("赵六", saved()[0].getContacts());
	}

	@Test
	public void anAddressRefusedByTheServerKeepsTheStoredAgent() {
		AgentUserDTO me = Agents.login("13800000001");
		// The token text is replaced in a JSON round trip, giving a saved agent whose token the
		// server refuses.
		SharePreferenceUser.saveShareUser(RuntimeEnvironment.getApplication(),
				new Gson().fromJson(new Gson().toJson(me).replace(me.getTokenKey(), "expired"), AgentUserDTO.class));
		UpadateAddressActivity add = Robolectric.buildActivity(UpadateAddressActivity.class).setup().get();
		// Every field is filled, so only the server's reply can refuse the save.
		for (int id : new int[] { R.id.et_goots_person, R.id.et_goots_phone, R.id.et_goots_address, R.id.tv_goots_province,
				R.id.tv_goots_city, R.id.tv_goots_area })
			((TextView) add.findViewById(id)).setText("甲");
		add.findViewById(R.id.btn_address_save).performClick();
		Agents.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
		assertEquals("请重新登录", ShadowToast.getTextOfLatestToast());
		// After the refusal, the stored agent is unchanged and the form stays open.
		assertEquals("expired", SharePreferenceUser.readShareUser(add).getTokenKey());
		assertFalse(add.isFinishing());
	}

	@Test
	public void logoutForgetsTheAgentAndOpensTheLogin() {
		Agents.login("13800000001");
		SettingActivity a = Robolectric.buildActivity(SettingActivity.class).setup().get();
		a.findViewById(R.id.btn_exit).performClick();
		// Logout empties the preferences, so no saved agent remains.
		assertNull(SharePreferenceUser.readShareUser(a));
		assertTrue(a.isFinishing());
		assertEquals(LoginActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void feedbackNeedsATitleThenIsSent() {
		Agents.login("13800000001");
		FeekBackActivity a = Robolectric.buildActivity(FeekBackActivity.class).setup().get();
		((EditText) a.findViewById(R.id.et_content)).setText("地图很好用");
		// Content without a title is refused on the screen.
		a.findViewById(R.id.bt_submit).performClick();
		assertEquals(a.getString(R.string.hint_title_null), ShadowToast.getTextOfLatestToast());
		((EditText) a.findViewById(R.id.et_title)).setText("建议");
		a.findViewById(R.id.bt_submit).performClick();
		Agents.waitFor(a::isFinishing);
		assertEquals(a.getString(R.string.hint_feedback_success), ShadowToast.getTextOfLatestToast());
	}

	@Test
	public void sharingHandsTheTextAndLinkToTheChooser() {
		// No login is needed for sharing.
		SharedActivity a = Robolectric.buildActivity(SharedActivity.class).setup().get();
		a.findViewById(R.id.share_weixin_rl).performClick();
		Intent chooser = shadowOf(a).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		String text = ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT);
		// The text is passed as the failure message so a mismatch shows it.
		assertTrue(text, text.contains("垃圾分类") && text.contains("http://share.example/"));
	}
}
