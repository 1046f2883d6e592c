/*
 * Drives the entry screens under Robolectric against the shared stub server. Each test builds an
 * activity, types into its fields and clicks through helpers that run the main looper dry, then
 * reads back toasts, dialogs, started intents and the codes the server recorded. Local checks are
 * tried first and must answer with a toast before anything is sent. Server refusals are then
 * provoked with a wrong code or password, and the last valid attempt is confirmed by logging in
 * through the network client. Steps that depend on a server reply wait on a condition rather than
 * asserting at once.
 */
package com.lorlatix.gelinmeige;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.webkit.WebView;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import com.lorlatix.gelinmeige.activity.ForgetPSDActivity;
import com.lorlatix.gelinmeige.activity.LoginActivity;
import com.lorlatix.gelinmeige.activity.MainActivity;
import com.lorlatix.gelinmeige.activity.RegisterActivity;
import com.lorlatix.gelinmeige.activity.UserAgreementActivity;
import com.lorlatix.gelinmeige.entity.MyRegion;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;

/** Login, register, forgotten password, agreement page, crash report and update check. */
@RunWith(RobolectricTestRunner.class)
public class EntryScreensTest {
	/**
	 * The tests read the codes the server last sent and the last exception it received through
	 * this handle.
	 */
	private static final StubServer SERVER = Agents.SERVER; // before URLContent loads

	/**
	 * Only the field's text is set; no key events are sent.
	 */
	private static void type(Activity a, int id, String text) {
		((TextView) a.findViewById(id)).setText(text);
	}

	private static void click(Activity a, int id) {
		a.findViewById(id).performClick();
		// Runs everything the click posted to the main looper, such as toasts and dialogs, so the
		// caller can assert right after.
		shadowOf(Looper.getMainLooper()).idle();
	}

	/** Taps the region called name in the open drop-down. */
	private static void pick(String name) {
		// Reads the most recently shown popup window, so it finds the list opened by the previous
		// click or pick.
		ListView list = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow().getContentView()
				.findViewById(R.id.popwindow_listview);
		// Every row whose name matches is clicked, with its position passed as the id too; the
		// loop does not stop at the first match.
		for (int i = 0; i < list.getCount(); i++)
			if (((MyRegion) list.getItemAtPosition(i)).getName().equals(name))
				list.performItemClick(null, i, i);
		shadowOf(Looper.getMainLooper()).idle();
	}

	@Test
	public void logInNeedsTheAgreementAndBothFieldsThenOpensMain() {
		LoginActivity a = Robolectric.buildActivity(LoginActivity.class).setup().get();
		((CheckBox) a.findViewById(R.id.ck_seal)).setChecked(false);
		type(a, R.id.et_username, "13800000001");
		type(a, R.id.et_password, "123456");
		// With ck_seal unticked, the login is refused with the ckcel toast even though both fields
		// are filled.
		click(a, R.id.bt_login);
		assertEquals(a.getString(R.string.ckcel), ShadowToast.getTextOfLatestToast());
		((CheckBox) a.findViewById(R.id.ck_seal)).setChecked(true);
		// Now ticked, but an empty password stops the login locally with content_isempty.
		type(a, R.id.et_password, "");
		click(a, R.id.bt_login);
		assertEquals(a.getString(R.string.content_isempty), ShadowToast.getTextOfLatestToast());
		assertNull(ShadowAlertDialog.getLatestAlertDialog()); // nothing sent
		// A wrong password reaches the server; its error toast arrives later and the screen must
		// stay open.
		type(a, R.id.et_password, "wrong1");
		click(a, R.id.bt_login);
		Agents.waitFor(() -> "用户名或密码错误！".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		// The right password finishes the screen, starts MainActivity and stores the user in
		// shared preferences.
		type(a, R.id.et_password, "123456");
		click(a, R.id.bt_login);
		Agents.waitFor(a::isFinishing);
		assertEquals(MainActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
		assertEquals("13800000001", SharePreferenceUser.readShareUser(a).getUsername());
		// A fresh LoginActivity fills the username in from what was stored.
		LoginActivity again = Robolectric.buildActivity(LoginActivity.class).setup().get();
		assertEquals("13800000001", ((EditText) again.findViewById(R.id.et_username)).getText().toString());
	}

	@Test
	public void registerTakesACodeARegionFourPhotosAndAValidIdNumber() {
		// Differs from the phone the password test registers.
		String phone = "13600000102";
		RegisterActivity a = Robolectric.buildActivity(RegisterActivity.class).setup().get();
		// Submitting the empty form gives the please_write toast.
		click(a, R.id.btn_register);
		assertEquals(a.getString(R.string.please_write), ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_phone_number, phone);
		click(a, R.id.btn_get_code);
		assertFalse(a.findViewById(R.id.btn_get_code).isEnabled()); // counting down
		// The code the server recorded for this phone is what is later typed into et_code.
		Agents.waitFor(() -> SERVER.lastCode(phone) != null);

		// The region pickers cascade: each pick reads the newest popup, so province, city and
		// district must be chosen in that order.
		click(a, R.id.rl_province);
		pick("广东省");
		pick("深圳市");
		pick("福田区");
		assertEquals("广东省深圳市福田区", ((TextView) a.findViewById(R.id.tv_province)).getText() + ""
				+ ((TextView) a.findViewById(R.id.tv_city)).getText() + ((TextView) a.findViewById(R.id.tv_district)).getText());

		ShadowActivity shadow = shadowOf(a);
		// Each ID photo goes through the same steps: open the source chooser, take its first item,
		// hand back an 8x8 bitmap as the data extra, and wait for the view to show it.
		for (int id : new int[] { R.id.im_idnumber_01, R.id.im_idnumber_02, R.id.im_idnumber_03, R.id.im_idnumber_04 }) {
			click(a, id);
			shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(0); // camera
			Intent photo = new Intent().putExtra("data", Bitmap.createBitmap(8, 8, Bitmap.Config.ARGB_8888));
			// Delivers the fake camera result to the request that the chooser started.
			shadow.receiveResult(shadow.getNextStartedActivityForResult().intent, Activity.RESULT_OK, photo);
			ImageView view = a.findViewById(id);
			Agents.waitFor(() -> view.getBackground() instanceof BitmapDrawable); // uploaded
		}

		type(a, R.id.et_last_name, "王");
		type(a, R.id.et_first_name, "五");
		type(a, R.id.et_code, SERVER.lastCode(phone));
		type(a, R.id.et_password, "abcdef");
		type(a, R.id.et_payment_password, "123456");
		type(a, R.id.et_address, "福华路1号");
		// Differs from the accepted number only in its last digit and is refused locally with
		// not_a_identification.
		type(a, R.id.et_idnumber, "440301199001010019");
		click(a, R.id.btn_register);
		assertEquals(a.getString(R.string.not_a_identification), ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_idnumber, "440301199001010012");
		// A leading 0 makes the code wrong, so only the server can refuse it; the screen must stay
		// open.
		type(a, R.id.et_code, "0" + SERVER.lastCode(phone));
		click(a, R.id.btn_register);
		Agents.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		type(a, R.id.et_code, SERVER.lastCode(phone));
		click(a, R.id.btn_register);
		Agents.waitFor(a::isFinishing);
		assertEquals("注册成功！", ShadowToast.getTextOfLatestToast());
		// The account is proved on the server by logging in with the registration password and
		// getting status 200.
		assertEquals(200, Agents.call(c -> new LorlaTixNetEnginClient().login(phone, "abcdef", c), Agents.AGENT).getStatus());
	}

	@Test
	public void forgottenPasswordIsResetWithTheTextedCode() {
		String phone = "13600000101";
		// The phone must already exist before a reset; registering it also leaves a code on the
		// server, kept as oldCode.
		Agents.register(phone);
		String oldCode = SERVER.lastCode(phone);
		ForgetPSDActivity a = Robolectric.buildActivity(ForgetPSDActivity.class).setup().get();
		click(a, R.id.btn_get_code);
		assertEquals(a.getString(R.string.phone_isempty), ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_phone_number, phone);
		click(a, R.id.btn_get_code);
		// A code different from oldCode shows that this screen's request had a new one sent.
		Agents.waitFor(() -> !oldCode.equals(SERVER.lastCode(phone)));
		type(a, R.id.et_code, SERVER.lastCode(phone));
		// Five characters is refused locally; the next try with 21 hits the upper limit, so
		// lengths 6 to 20 pass this check.
		type(a, R.id.et_newpassword, "abc12");
		click(a, R.id.btn_confirm);
		assertEquals("密码不能少于6位", ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_newpassword, "abcdefghij0123456789x");
		click(a, R.id.btn_confirm);
		assertEquals("密码不能超过20位", ShadowToast.getTextOfLatestToast());
		type(a, R.id.et_newpassword, "abc123");
		// Valid password, wrong code: the server refuses it and the screen stays open.
		type(a, R.id.et_code, "0" + SERVER.lastCode(phone));
		click(a, R.id.btn_confirm);
		Agents.waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
		assertFalse(a.isFinishing());
		type(a, R.id.et_code, SERVER.lastCode(phone));
		click(a, R.id.btn_confirm);
		Agents.waitFor(a::isFinishing);
		assertEquals(a.getString(R.string.susscess), ShadowToast.getTextOfLatestToast());
		// The reset is confirmed by logging in with the new password.
		assertEquals(200, Agents.call(c -> new LorlaTixNetEnginClient().login(phone, "abc123", c), Agents.AGENT).getStatus());
	}

	@Test
	public void agreementPageLoadsItsAsset() throws Exception {
		UserAgreementActivity a = Robolectric.buildActivity(UserAgreementActivity.class).setup().get();
		assertEquals(a.getString(R.string.user_register_deal_text), ((TextView) a.findViewById(R.id.title_tv)).getText().toString());
		assertEquals("file:///android_asset/registerp.html", shadowOf((WebView) a.findViewById(R.id.webview)).getLastLoadedUrl());
		// Opening the asset throws if registerp.html is not bundled, so the URL above points at a
		// real file.
		a.getAssets().open("registerp.html").close();
	}

	@Test
	public void anUncaughtExceptionReachesTheServer() throws Exception {
		// The exception is left uncaught, so it goes to the thread's default handler; the test
		// passes only when its message shows up at the server.
		Thread t = new Thread(() -> {
			throw new IllegalStateException("entry crash test");
		});
		t.start();
		// join makes sure the thread has died before the wait begins.
		t.join();
		Agents.waitFor(() -> String.valueOf(SERVER.lastException()).contains("entry crash test"));
	}

	@Test
	public void aNewerServerVersionShowsTheUpdateDialog() {
		String pkg = RuntimeEnvironment.getApplication().getPackageName();
		// A versionCode of 0 makes any version the server reports count as newer.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).getInternalMutablePackageInfo(pkg).versionCode = 0;
		// Just building the screen is enough to start the version check; no field is touched.
		Robolectric.buildActivity(LoginActivity.class).setup();
		Agents.waitFor(() -> ShadowAlertDialog.getLatestAlertDialog() != null);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		assertTrue(dialog.isShowing());
		// The dialog must use the app's own layout, which has a dialog_confirm view.
		assertNotNull(dialog.findViewById(R.id.dialog_confirm));
	}
}
