package com.lorlatix.gelinmeige.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.lorlatix.gelinmeige.TestServer;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.stubserver.StubServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.Shadows;

import java.lang.reflect.Type;
import java.util.function.Consumer;

/** The client against the stub server: its calls, the replies as the screens read them. */
@RunWith(RobolectricTestRunner.class)
public class LorlaTixNetEnginClientTest {
	private static final Type AGENT = new TypeToken<Response<AgentUserDTO>>() {
	}.getType();
	private static final Type ORDER = new TypeToken<Response<OrderDTO>>() {
	}.getType();
	private static final Type TEXT = new TypeToken<Response<String>>() {
	}.getType();
	private static final String PHONE = "13800000001", OTHER = "13800000002", NEW = "13987654321";
	private static final StubServer SERVER = TestServer.SERVER; // before URLContent loads

	private final LorlaTixNetEnginClient client = new LorlaTixNetEnginClient();

	@Test
	public void logsInOnlyWithTheRightPassword() {
		assertEquals(902, call(c -> client.login(PHONE, "wrong1", c), AGENT).getStatus());
		Response<AgentUserDTO> r = call(c -> client.login(PHONE, "123456", c), AGENT);
		assertEquals(200, r.getStatus());
		assertEquals("加盟回收哥", r.getResponse().getType());
		assertNotNull(r.getResponse().getTokenKey());
	}

	@Test
	public void registersWithTheTextedCodeThenLogsIn() {
		call(c -> client.getVerificationCode(NEW, c), TEXT);
		String code = SERVER.lastCode(NEW);
		assertEquals(200, call(c -> client.registerWithPaymentPassword(NEW, "王", "五", code, "abcdef", "", "440301199001010019",
				"广东省", "深圳市", "福田区", "福华路1号", "a.png", "b.png", "c.png", "d.png", c), AGENT).getStatus());
		Response<AgentUserDTO> r = call(c -> client.login(NEW, "abcdef", c), AGENT);
		assertEquals(NEW, r.getResponse().getUsername());
	}

	@Test
	public void anOrderIsGrabbedOnce() {
		String mine = token(PHONE), other = token(OTHER);
		assertEquals(200, call(c -> client.ordersUpdate(mine, 3L, "graped", null, c), ORDER).getStatus());
		assertEquals(201, call(c -> client.ordersUpdate(other, 3L, "graped", null, c), ORDER).getStatus());
		Response<OrderDTO> r = call(c -> client.ordersUpdate(mine, 3L, "canceled", null, c), ORDER);
		assertEquals("pended", r.getResponse().getStatus()); // given up, it is pending again
	}

	@Test
	public void withdrawingMoreThanAvailableIsRefused() {
		String mine = token(PHONE);
		assertEquals(611, call(c -> client.cashWithdrawNew(mine, 1e9, c), TEXT).getStatus());
	}

	private String token(String phone) {
		Response<AgentUserDTO> r = call(c -> client.login(phone, "123456", c), AGENT);
		return r.getResponse().getTokenKey();
	}

	/** Sends one request and runs the main looper until its reply has been read. */
	@SuppressWarnings("unchecked")
	private <T> Response<T> call(Consumer<LorlatixRequestCallBack> send, Type type) {
		final Response<?>[] reply = new Response<?>[1];
		send.accept(new LorlatixRequestCallBack(new RquestCallBackListenerAdapter<Object>() {
			@Override
			public void onSuccess(Response<Object> t) {
				reply[0] = t;
			}
		}, type));
		for (long end = System.currentTimeMillis() + 10000; reply[0] == null && System.currentTimeMillis() < end;) {
			Shadows.shadowOf(Looper.getMainLooper()).idle();
			Thread.yield();
		}
		assertNotNull("no reply", reply[0]);
		return (Response<T>) reply[0];
	}
}
