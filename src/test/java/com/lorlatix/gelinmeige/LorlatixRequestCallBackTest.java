/*
 * Feeds raw response bodies straight into LorlatixRequestCallBack.onSuccess and records what
 * reaches the listener, with no network involved. One body is valid JSON that must come out as a
 * typed Response; the other is an HTML page, which must end in a single onFailure.
 */
package com.lorlatix.gelinmeige;

import static org.junit.Assert.assertEquals;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.http.ResponseInfo;
import com.lorlatix.gelinmeige.dto.OrderDTO;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class) // LogUtils writes to android.util.Log
public class LorlatixRequestCallBackTest {

	@Test
	public void givesTheListenerATypedResponse() {
		final List<Response<List<OrderDTO>>> received = new ArrayList<Response<List<OrderDTO>>>();
		// The anonymous TypeToken subclass keeps the full Response<List<OrderDTO>> type at
		// runtime, which Gson needs to build OrderDTO elements rather than plain maps.
		LorlatixRequestCallBack<List<OrderDTO>> callBack = new LorlatixRequestCallBack<List<OrderDTO>>(
				new RquestCallBackListenerAdapter<List<OrderDTO>>() {
					@Override
					public void onSuccess(Response<List<OrderDTO>> t) {
						received.add(t);
					}
				}, new TypeToken<Response<List<OrderDTO>>>() {
				}.getType());

		// Only the body string is set; its numbers come back as a Long id and an Integer price, as
		// checked below.
		callBack.onSuccess(new ResponseInfo<String>(
				"{\"status\":200,\"msg\":\"ok\",\"response\":[{\"id\":7,\"orderSn\":\"GM7\",\"estimatedPrice\":1250}]}"));

		Response<List<OrderDTO>> response = received.get(0);
		assertEquals(200, response.getStatus());
		assertEquals("ok", response.getMsg());
		OrderDTO order = response.getResponse().get(0);
		assertEquals(Long.valueOf(7), order.getId());
		assertEquals(Integer.valueOf(1250), order.getEstimatedPrice());
	}

	@Test
	public void aBodyThatIsNotAResponseIsAFailure() {
		final List<Exception> failed = new ArrayList<Exception>();
		new LorlatixRequestCallBack<Object>(new RquestCallBackListenerAdapter<Object>() {
			@Override
			public void onFailure(Exception ex) {
				failed.add(ex);
			}
		}, new TypeToken<Response<Object>>() {
		}.getType()).onSuccess(new ResponseInfo<String>("<html>502 Bad Gateway</html>"));
		// Exactly one failure is recorded for the one unparsable body.
		assertEquals(1, failed.size());
	}
}
