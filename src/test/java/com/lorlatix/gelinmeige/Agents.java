/*
 * Makes the app's asynchronous requests usable step by step in Robolectric tests. Replies reach
 * callbacks through the main looper. waitFor polls a condition while idling that looper, and call
 * turns a single callback into a returned value. login and register create agents on the stub
 * server and save them through SharePreferenceUser, where the screens read the current agent.
 */
package com.lorlatix.gelinmeige;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import com.google.gson.reflect.TypeToken;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.stubserver.StubServer;

import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Type;
import java.util.function.BooleanSupplier;
import java.util.function.Consumer;

/** Screen-test steps against the stub server: waiting for replies, agents logged in and saved as the screens read them. */
public final class Agents {
	public static final StubServer SERVER = TestServer.SERVER; // before URLContent loads
	/**
	 * Gson reply types. ANY is for calls whose body is ignored and only the status or the side
	 * effect matters.
	 */
	public static final Type ANY = new TypeToken<Response<Object>>() {
	}.getType();
	public static final Type AGENT = new TypeToken<Response<AgentUserDTO>>() {
	}.getType();

	private Agents() {
	}

	/** Runs the main looper until cond holds, for at most 10 s. */
	public static void waitFor(BooleanSupplier cond) {
		// Each pass idles the main looper so posted replies run, and yields so network threads can
		// progress. The assertion fails the test once 10 s have passed without the condition
		// holding.
		for (long end = System.currentTimeMillis() + 10000; !cond.getAsBoolean(); Thread.yield()) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			shadowOf(Looper.getMainLooper()).idle();
		}
	}

	/** Sends one request and waits for its reply. */
	@SuppressWarnings("unchecked")
	public static <T> Response<T> call(Consumer<LorlatixRequestCallBack<T>> send, Type type) {
		// A one-element array lets the anonymous callback store the reply, since a captured local
		// must be effectively final.
		final Response<T>[] reply = new Response[1];
		send.accept(new LorlatixRequestCallBack<T>(new RquestCallBackListenerAdapter<T>() {
			@Override
			public void onSuccess(Response<T> t) {
				// Only onSuccess is overridden, so a reply delivered any other way leaves the slot
				// empty and waitFor fails after 10 s.
				reply[0] = t;
			}
		}, type));
		waitFor(() -> reply[0] != null);
		return reply[0];
	}

	/** Logs the agent in (password 123456) and saves it. */
	public static AgentUserDTO login(String phone) {
		// The explicit type argument fixes T for the lambda.
		AgentUserDTO me = Agents.<AgentUserDTO>call(c -> new LorlaTixNetEnginClient().login(phone, "123456", c), AGENT)
				.getResponse();
		SharePreferenceUser.saveShareUser(RuntimeEnvironment.getApplication(), me);
		return me;
	}

	/** A new agent with no money, card or address, logged in and saved. */
	public static AgentUserDTO register(String phone) {
		LorlaTixNetEnginClient client = new LorlaTixNetEnginClient();
		call(c -> client.getVerificationCode(phone, c), ANY);
		// Uses the last code the server issued for this phone, so getVerificationCode must run
		// first.
		call(c -> client.register(phone, "王", "五", SERVER.lastCode(phone), "123456", "440301199001010019", "广东省",
				"深圳市", "福田区", "福华路1号", "a.png", "b.png", "c.png", "d.png", c), ANY);
		return login(phone);
	}
}
