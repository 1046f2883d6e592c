/*
 * Implements INetEngin on one xUtils HttpUtils client. get and post hand the request to
 * httpUtils.send with the matching HTTP method and remember the returned HttpHandler, and canCel
 * stops the request behind that handler. The client is configured once in the constructor, so
 * every request sent through the same instance shares its retry count and timeout. Because each
 * send overwrites the stored handler, the instance tracks only its latest request.
 */
package com.lorlatix.gelinmeige.net;

import com.lidroid.xutils.HttpUtils;
import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;
import com.lorlatix.gelinmeige.Constant;

/**
 * Keeps request state in handler, so if one instance is shared between callers, any canCel stops
 * whichever request was sent last.
 */
public class INetEnginAdapter implements INetEngin {

	/**
	 * One client per adapter, created and configured in the constructor before any request can be
	 * sent.
	 */
	private HttpUtils httpUtils;

	/**
	 * Handler of the most recent get or post. It is null until the first send, and it still points
	 * at a request after that request finishes or is cancelled.
	 */
	private HttpHandler<?> handler = null;

	/**
	 * Sets retries and timeout before any send, because settings on HttpUtils apply to the
	 * requests it sends afterwards; the actual values come from Constant.
	 */
	public INetEnginAdapter() {
		httpUtils = new HttpUtils();
		httpUtils.configRequestRetryCount(Constant.REQUEST_COUNT);
		httpUtils.configTimeout(Constant.OUTTIME_REQUEST);
	}

	@Override
	public <T> void post(String url, RequestParams params,
			RequestCallBack<T> callBack) {
		// send starts the request and returns at once with a handler, and the result later arrives
		// through callBack. Storing the handler replaces any earlier one, so after post(a) then
		// get(b) only b can still be cancelled here.
		handler = httpUtils.send(HttpRequest.HttpMethod.POST, url, params, callBack);
	}

	@Override
	public <T> void get(String url, RequestParams params,
			RequestCallBack<T> callBack) {
		// Same path as post but with the GET method; it also takes over the handler field from
		// whatever request ran before.
		handler = httpUtils.send(HttpRequest.HttpMethod.GET, url, params, callBack);
	}

	@Override
	public void canCel() {
		// Before the first get or post there is nothing to cancel, so this check makes the call a
		// no-op instead of a NullPointerException. The handler is kept afterwards, so a second
		// call cancels the same request again.
		if (handler != null)
			handler.cancel();
	}

	@Override
	public <T> void getVerificationCode(String phone,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void register(String username, String firstname,
			String lastname, String code, String password, String idNumber,
			String province, String city, String district, String storeAddress,
			String frontIdCardPic, String backIdCardPic,
			String agentWithIdCardPic, String agentWithStorePic,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void login(String uesername, String password,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void findPassword(String username, String code,
			String newPassword, RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void passwordChange(String username, String oldPassword,
			String newPassword, RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void updateAgentUser(String token, String firstname,
			String lastname, String longtitude, String latitude,
			String avatar, String frontPic, String backPic,
			String facePic,String storePic, RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void myOrdersList(String token, String status,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void cashWithdraw(String token, int amount,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void messagesList(String token, int counter,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void getsystemInfo(String name, RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void getFeedBackInfos(String token, String status,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void smsSend(String phone, String content,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void setFeedback(String token, String title, String feedback,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void saveAddress(String token, String addressJson,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void uploadImage(String imgStr, String category,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void setBankInfo(String token, String bankInfoJson,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void listMyReward(String token, String type,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void getCategories(String parentId, RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void withdraw(String token, String amount,
			RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void ordersUpdate(String token, Long orderId, String status,
			String businessPrice, RequestCallBack<T> callBack) {
	}

	@Override
	public <T> void uploadLodMessage(String ex, RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void versionUpdate(RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void setPaymentPassword(String token, String code,
			String paymentPassword, RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void verifyPaymentPassword(String token, String paymentPassword,
			RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void checkPaymentPassword(String token,
			RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void setBankInfoWithCode(String token, String code,
			String bankInfoJson, RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void registerWithPaymentPassword(String username,
			String firstname, String lastname, String code, String password,
			String paymentPassword, String idNumber, String province,
			String city, String district, String storeAddress,
			String frontIdCardPic, String backIdCardPic,
			String agentWithIdCardPic, String agentWithStorePic,
			RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void receiveOrders(String token, Long orderId, String payType, String paymentPassword, String businessPrice, RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void getBankName(String bankCode, RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void transactionList(String token, String type,
			RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void cashWithdrawNew(String token, Double amount,
			RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void getProfile(String token, RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void getWalletDetails(String token,
			RequestCallBack<T> callBack) {
		
	}

	@Override
	public <T> void ordersListV2(String token, String status,
			String longtitude, String latitude,
			RequestCallBack<T> callBack) {
		
	}

	

}
