/*
 * Each test drives the client against the stub server and checks status codes and reply bodies.
 * The second argument of Agents.call names the type the reply is read as. The seeded agents PHONE
 * and OTHER log in with 123456. Orders live on the shared server, so a grab or cancel here changes
 * state that other tests see.
 */
package com.lorlatix.gelinmeige.net;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import com.google.gson.reflect.TypeToken;
import com.lorlatix.gelinmeige.Agents;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.reponse.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.lang.reflect.Type;

/** The client against the stub server: its calls, the replies as the screens read them. */
@RunWith(RobolectricTestRunner.class)
public class LorlaTixNetEnginClientTest {
	/**
	 * Gson type token for a reply whose body is an OrderDTO, used for the grab and cancel calls.
	 */
	private static final Type ORDER = new TypeToken<Response<OrderDTO>>() {
	}.getType();
	/**
	 * NEW is not used until one test registers it.
	 */
	private static final String PHONE = "13800000001", OTHER = "13800000002", NEW = "13987654321";

	private final LorlaTixNetEnginClient client = new LorlaTixNetEnginClient();

	private Response<AgentUserDTO> login(String phone, String password) {
		return Agents.call(c -> client.login(phone, password, c), Agents.AGENT);
	}

	@Test
	public void logsInOnlyWithTheRightPassword() {
		// A wrong password gives status 902 in the reply, not an exception.
		assertEquals(902, login(PHONE, "wrong1").getStatus());
		AgentUserDTO me = login(PHONE, "123456").getResponse();
		assertEquals("加盟回收哥", me.getType());
		assertNotNull(me.getTokenKey());
	}

	@Test
	public void registersWithTheTextedCodeThenLogsIn() {
		Agents.call(c -> client.getVerificationCode(NEW, c), Agents.ANY);
		String code = Agents.SERVER.lastCode(NEW);
		// The password given here, abcdef, is the one that logs in below.
		assertEquals(200, Agents.call(c -> client.registerWithPaymentPassword(NEW, "王", "五", code, "abcdef", "", "440301199001010019",
				"广东省", "深圳市", "福田区", "福华路1号", "a.png", "b.png", "c.png", "d.png", c), Agents.ANY).getStatus());
		assertEquals(NEW, login(NEW, "abcdef").getResponse().getUsername());
	}

	@Test
	public void anOrderIsGrabbedOnce() {
		String mine = login(PHONE, "123456").getResponse().getTokenKey(), other = login(OTHER, "123456").getResponse().getTokenKey();
		assertEquals(200, Agents.call(c -> client.ordersUpdate(mine, 3L, "graped", null, c), ORDER).getStatus());
		// A second agent grabbing the same order gets 201 rather than an error.
		assertEquals(201, Agents.call(c -> client.ordersUpdate(other, 3L, "graped", null, c), ORDER).getStatus());
		Response<OrderDTO> r = Agents.call(c -> client.ordersUpdate(mine, 3L, "canceled", null, c), ORDER);
		assertEquals("pended", r.getResponse().getStatus()); // given up, it is pending again
	}

	@Test
	public void withdrawingMoreThanAvailableIsRefused() {
		String mine = login(PHONE, "123456").getResponse().getTokenKey();
		// 1e9 is beyond any balance, so the server refuses with 611.
		assertEquals(611, Agents.call(c -> client.cashWithdrawNew(mine, 1e9, c), Agents.ANY).getStatus());
	}
}
