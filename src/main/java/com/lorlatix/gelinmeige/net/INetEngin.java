/*
 * Declares the client's network operations against the back end: two generic send methods, a
 * cancel call and one method per server action such as login, registration, orders, wallet, bank
 * and payment-password calls. Every method returns void and hands its outcome to the caller's
 * xUtils RequestCallBack, whose type parameter T sets the result type the callback receives.
 * Callers get no request handle back, so stopping a request goes through canCel. Which request
 * that reaches is up to the implementation.
 */
package com.lorlatix.gelinmeige.net;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;

public interface INetEngin {

	/**
	 * Generic request with a caller-built URL and RequestParams. The named operations below take
	 * raw fields instead, leaving URL and parameter building to the implementation.
	 */
	public <T> void get(final String url, final RequestParams params,
			final RequestCallBack<T> callBack);

	public <T> void post(String url, RequestParams params,
			RequestCallBack<T> callBack);

	/**
	 * Takes no argument, so it can only act on a request the implementation itself kept track of.
	 */
	public void canCel();

	public <T> void getVerificationCode(String phone,
			RequestCallBack<T> callBack);

	/**
	 * Takes the same fields as registerWithPaymentPassword except paymentPassword, which that
	 * variant adds after password.
	 */
	public <T> void register(String username, String firstname,
			String lastname, String code, String password, String idNumber,
			String province, String city, String district, String storeAddress,
			String frontIdCardPic, String backIdCardPic,
			String agentWithIdCardPic, String agentWithStorePic,
			RequestCallBack<T> callBack);

	public <T> void login(String uesername, String password,
			RequestCallBack<T> callBack);

	public <T> void findPassword(String username, String code,
			String newPassword, RequestCallBack<T> callBack);

	public <T> void passwordChange(String username, String oldPassword,
			String newPassword, RequestCallBack<T> callBack);

	public <T> void updateAgentUser(String token, String firstname,
			String lastname, String longtitude, String latitude,
			String avatar, String frontPic, String backPic,
			String facePic, String storePic, RequestCallBack<T> callBack);

	public <T> void myOrdersList(String token, String status,
			RequestCallBack<T> callBack);

	/**
	 * The amount is an int here, a String in withdraw and a Double in cashWithdrawNew, so callers
	 * must pick the matching type for each call.
	 */
	public <T> void cashWithdraw(String token, int amount,
			RequestCallBack<T> callBack);

	public <T> void messagesList(String token, int counter,
			RequestCallBack<T> callBack);

	public <T> void getsystemInfo(String name, RequestCallBack<T> callBack);

	public <T> void getFeedBackInfos(String token, String status,
			RequestCallBack<T> callBack);

	public <T> void smsSend(String phone, String content,
			RequestCallBack<T> callBack);

	public <T> void setFeedback(String token, String title, String feedback,
			RequestCallBack<T> callBack);

	public <T> void saveAddress(String token, String addressJson,
			RequestCallBack<T> callBack);

	public <T> void uploadImage(String imgStr, String category,
			RequestCallBack<T> callBack);

	public <T> void setBankInfo(String token, String bankInfoJson,
			RequestCallBack<T> callBack);

	public <T> void listMyReward(String token, String type,
			RequestCallBack<T> callBack);

	public <T> void getCategories(String parentId, RequestCallBack<T> callBack);

	public <T> void withdraw(String token, String amount,
			RequestCallBack<T> callBack);

	/**
	 * orderId is a boxed Long, so a null id compiles and reaches the implementation; status and
	 * businessPrice are passed as text.
	 */
	public <T> void ordersUpdate(String token, Long orderId, String status,
			String businessPrice, RequestCallBack<T> callBack);

	public <T> void uploadLodMessage(String ex,RequestCallBack<T> callBack);

	public <T> void versionUpdate(RequestCallBack<T> callBack);

	public <T> void setPaymentPassword(String token, String code, String paymentPassword,RequestCallBack<T> callBack);

	public <T> void verifyPaymentPassword(String token, String paymentPassword,RequestCallBack<T> callBack);

	public <T> void checkPaymentPassword(String token, RequestCallBack<T> callBack);

	public <T> void setBankInfoWithCode(String token, String code, String bankInfoJson,RequestCallBack<T> callBack);

	public <T> void registerWithPaymentPassword(String username, String firstname,
			String lastname, String code, String password,String paymentPassword,
			String idNumber, String province, String city, String district,
			String storeAddress, String frontIdCardPic, String backIdCardPic,
			String agentWithIdCardPic, String agentWithStorePic,
			RequestCallBack<T> callBack);

	/**
	 * Like ordersUpdate, takes the order id as a Long and the price as text, plus the pay type and
	 * payment password.
	 */
	public <T> void receiveOrders(String token, Long orderId, String payType, String paymentPassword, String businessPrice, RequestCallBack<T> callBack);

	public <T> void getBankName(String bankCode, RequestCallBack<T> callBack);

	public <T> void transactionList(String token, String type,RequestCallBack<T> callBack);

	public <T> void cashWithdrawNew(String token, Double amount,RequestCallBack<T> callBack);

	public <T> void getProfile(String token, RequestCallBack<T> callBack);

	public <T> void getWalletDetails(String token,
			RequestCallBack<T> callBack);

	/**
	 * Coordinates are passed as strings, in the same longtitude-then-latitude order as
	 * updateAgentUser.
	 */
	public <T> void ordersListV2(String token, String status,
			String longtitude, String latitude,
			RequestCallBack<T> callBack);

}
