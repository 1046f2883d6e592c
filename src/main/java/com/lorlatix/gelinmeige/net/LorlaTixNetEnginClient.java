/*
 * Builds one request per server operation and passes it, with the caller's callback, to the
 * inherited post or get. Each method maps its Java arguments to named body parameters and sends
 * them to an endpoint constant from URLContent. No state is kept between calls: each call creates
 * a fresh RequestParams, fills it and submits it once. Numeric arguments become text through
 * String.valueOf. The callback's type parameter is passed through untouched, so parsing the reply
 * is left to the callback the caller supplies, such as LorlatixRequestCallBack.
 */
package com.lorlatix.gelinmeige.net;

import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;

/**
 * Every override has the same shape: a new RequestParams, one addBodyParameter per field under its
 * key, then post with the matching URLContent constant. Key spellings vary between endpoints
 * (hyphenated, camelCase, underscored), so a new operation should copy the exact keys rather than
 * derive them from the Java names.
 */
public class LorlaTixNetEnginClient extends INetEnginAdapter{
	@Override
	public <T> void getVerificationCode(String phone,RequestCallBack<T> callBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("phone", phone);
		post(URLContent.URL_GETVERIFICATIONCODE, params, callBack);
	}
	
	@Override
	public <T> void getWalletDetails(String token, RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		
		post(URLContent.URL_GET_WALLET_DETAILS, params, requestCallBack);
	}
	
	@Override
	public <T> void register(String username, String firstname, String lastname, String code, String password,String idNumber, String province, String city, String district, String storeAddress, String frontIdCardPic, String backIdCardPic, String agentWithIdCardPic, String agentWithStorePic,RequestCallBack<T> requestCallBack) {
		// Fourteen fields are sent as body parameters. Where the Java name is camelCase the key is
		// hyphenated, so idNumber is sent as id-number and storeAddress as store-address. The
		// picture arguments are passed as plain strings, not as files.
		RequestParams params = new RequestParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("firstname", firstname);
		params.addBodyParameter("lastname", lastname);
		params.addBodyParameter("code", code);
		params.addBodyParameter("password", password);
		params.addBodyParameter("id-number", idNumber);
		params.addBodyParameter("province", province);
		params.addBodyParameter("city", city);
		params.addBodyParameter("district", district);
		params.addBodyParameter("store-address", storeAddress);
		params.addBodyParameter("front-id-card-pic", frontIdCardPic);
		params.addBodyParameter("back-id-card-pic", backIdCardPic);
		params.addBodyParameter("agent-with-id-card-pic", agentWithIdCardPic);
		params.addBodyParameter("agent-with-store-pic", agentWithStorePic);
		post(URLContent.URL_REGISTER, params, requestCallBack);
	}
	
	@Override
	public <T> void registerWithPaymentPassword(String username,
			String firstname, String lastname, String code, String password,
			String paymentPassword, String idNumber, 
			String province, String city, String district,
			String storeAddress, String frontIdCardPic, 
			String backIdCardPic, String agentWithIdCardPic,
			String agentWithStorePic, RequestCallBack<T> requestCallBack) {
		// The body is the same as in register plus one extra key, and it goes to the register/v2
		// path instead. A change to the shared fields has to be made in both methods to keep them
		// in step.
		RequestParams params = new RequestParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("firstname", firstname);
		params.addBodyParameter("lastname", lastname);
		params.addBodyParameter("code", code);
		params.addBodyParameter("password", password);
		// This is the only key register does not send; it sits between password and id-number.
		params.addBodyParameter("payment-password", paymentPassword);
		params.addBodyParameter("id-number", idNumber);
		params.addBodyParameter("province", province);
		params.addBodyParameter("city", city);
		params.addBodyParameter("district", district);
		params.addBodyParameter("store-address", storeAddress);
		params.addBodyParameter("front-id-card-pic", frontIdCardPic);
		params.addBodyParameter("back-id-card-pic", backIdCardPic);
		params.addBodyParameter("agent-with-id-card-pic", agentWithIdCardPic);
		params.addBodyParameter("agent-with-store-pic", agentWithStorePic);
		post(URLContent.URL_REGISTER_WITH_PAYEMENT_PASSWORD, params, requestCallBack);
	}
	
	@Override
	public <T> void login(String username, String password,RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("password", password);
		
		post(URLContent.URL_LOGIN, params, requestCallBack);
	}
	
	@Override
	public <T> void findPassword(String username, String code,String newPassword,RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("newPassword", newPassword);
		params.addBodyParameter("code", code);
		
		post(URLContent.URL_FIND_PASSWORD, params, requestCallBack);
	}
	
	@Override
	public <T> void passwordChange(String username, String oldPassword,String newPassword,RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("username", username);
		params.addBodyParameter("oldPassword", oldPassword);
		params.addBodyParameter("newPassword", newPassword);
		
		post(URLContent.URL_CHANGE_PASSWORD, params, requestCallBack);
	}
	
	@Override
	public <T> void updateAgentUser(String token, String firstname,
			String lastname, String longtitude, String latitude,
			String avatar, String frontPic, String backPic, 
			String facePic, String storePic, RequestCallBack<T> requestCallBack) {
		// Unlike register, these keys are camelCase (frontPic, backPic, facePic, storePic), and
		// the location key is spelled longtitude. Renaming either the parameter or the key changes
		// what the server receives.
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("firstname", firstname);
		params.addBodyParameter("lastname", lastname);
		params.addBodyParameter("longtitude", longtitude);
		params.addBodyParameter("latitude", latitude);
		params.addBodyParameter("avatar", avatar);
		params.addBodyParameter("frontPic", frontPic);
		params.addBodyParameter("backPic", backPic);
		params.addBodyParameter("facePic", facePic);
		params.addBodyParameter("storePic", storePic);
		post(URLContent.URL_UPDATE_USER, params, requestCallBack);
	}

	@Override
	public <T> void ordersListV2(String token, String status,
			String longtitude, String latitude, RequestCallBack<T> requestCallBack) {
		// Coordinates arrive as strings and are sent exactly as given, with no numeric formatting
		// or range check here.
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("status", status);
		params.addBodyParameter("longtitude", longtitude);
		params.addBodyParameter("latitude", latitude);
		post(URLContent.URL_ORDERS_LIST_V2, params, requestCallBack);
	}
	
	@Override
	public <T> void ordersUpdate(String token, Long orderId, String status,
			String businessPrice, RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		// orderId is a boxed Long, so String.valueOf uses its Object overload. For example, 42L is
		// sent as "42", and a null orderId is sent as the text "null" instead of throwing.
		params.addBodyParameter("orderId", String.valueOf(orderId));
		params.addBodyParameter("status", status);
		// This endpoint takes a hyphenated business-price key, while receiveOrders sends
		// business_price with an underscore.
		params.addBodyParameter("business-price", businessPrice);
		post(URLContent.URL_ORDERS_UPDATE, params, requestCallBack);
	}
	
	@Override
	public <T> void receiveOrders(String token, Long orderId, String payType,String paymentPassword,String businessPrice,RequestCallBack<T> requestCallBack) {
		// Every multiword key here uses underscores (payment_password, pay_type, business_price).
		// orderId goes through the same String.valueOf(Object) conversion as in ordersUpdate, so
		// null becomes "null".
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("orderId", String.valueOf(orderId));
		params.addBodyParameter("payment_password", paymentPassword);
		params.addBodyParameter("pay_type", payType);
		params.addBodyParameter("business_price", businessPrice);
		post(URLContent.URL_RECIEVE_ORDERS, params, requestCallBack);
	}
	
	@Override
	public <T> void myOrdersList(String token, String status,
			RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("status", status);
		post(URLContent.URL_MYORDERS_LIST, params, requestCallBack);
	}
	
	@Override
	public <T> void cashWithdraw(String token, int amount,
			RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		// The int amount is sent as plain decimal digits, so 100 becomes "100"; this method cannot
		// express a fractional amount.
		params.addBodyParameter("amount", String.valueOf(amount));
		post(URLContent.URL_CASH_WITHDRAW, params, requestCallBack);
	}
	@Override
	public <T> void cashWithdrawNew(String token, Double amount,
			RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		// The Double amount goes through String.valueOf(Object) to Double.toString. So 12.5 is
		// sent as "12.5", 100.0 as "100.0", values of ten million or more switch to exponent form
		// such as "1.0E7", and a null amount is sent as "null".
		params.addBodyParameter("amount", String.valueOf(amount));
		post(URLContent.URL_CASH_WITHDRAW_NEW, params, requestCallBack);
	}
	@Override
	public <T> void messagesList(String token,int counter, RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		// The int counter is sent as its digits, so 0 becomes "0".
		params.addBodyParameter("counter", String.valueOf(counter));
		post(URLContent.URL_MESSAGES_LIST, params, requestCallBack);
	}
	
	@Override
	public <T> void getsystemInfo(String name, RequestCallBack<T> requestCallBack) {
		// This request carries no token, only the name.
		RequestParams params = new RequestParams();
		params.addBodyParameter("name", name);
		post(URLContent.URL_GET_SYSTEMINFO, params, requestCallBack);
	}
	
	@Override
	public <T> void getFeedBackInfos(String token, String status,
			RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("status", status);
		post(URLContent.URL_GET_FEEDBACK, params, requestCallBack);
	}
	
	@Override
	public <T> void smsSend(String phone, String content,
			RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("phone", phone);
		params.addBodyParameter("content", content);
		post(URLContent.URL_SMS_SEND, params, requestCallBack);
	}
	
	@Override
	public <T> void setFeedback(String token, String title,
			String feedback, RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("title", title);
		params.addBodyParameter("feedback", feedback);
		post(URLContent.URL_SET_FEEDBACK, params, requestCallBack);
	}
	
	@Override
	public <T> void saveAddress(String token, String addressJson,
			RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		// addressJson is sent as one already-serialized string under address-json; nothing here
		// builds or checks the JSON.
		params.addBodyParameter("address-json", addressJson);
		post(URLContent.URL_ADDRESS_SAVE, params, requestCallBack);
	}
	
	@Override
	public <T> void uploadImage(String imgStr, String category,
			RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		// The image travels as the text parameter imgStr rather than as a file part, and no token
		// is sent with it.
		params.addBodyParameter("imgStr", imgStr);
		params.addBodyParameter("category", category);
		post(URLContent.URL_UPLOAD_PHOTO, params, requestCallBack);
	}
	
	@Override
	public <T> void setBankInfo(String token, String bankInfoJson,
			RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		// setBankInfoWithCode below sends the same bank-info-json together with a code, to the v2
		// path.
		params.addBodyParameter("bank-info-json", bankInfoJson);
		post(URLContent.URL_SET_BANK_INFO, params, requestCallBack);
	}
	@Override
	public <T> void setBankInfoWithCode(String token, String code,
			String bankInfoJson, RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("code", code);
		params.addBodyParameter("bank-info-json", bankInfoJson);
		post(URLContent.URL_SET_BANK_INFO_WITH_CODE, params, requestCallBack);
	}
	
	@Override
	public <T> void listMyReward(String token,String type, RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("type", type);
		post(URLContent.URL_LIST_MY_REWARD, params, requestCallBack);
	}
	
	@Override
	public <T> void getCategories(String parentId, RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		// This is the only request built on the seller root instead of the agent root; parentId is
		// sent as text under parent-id.
		params.addBodyParameter("parent-id", parentId);
		post(URLContent.URL_GET_CATEGORIES, params, requestCallBack);
	}
	
	@Override
	public <T> void withdraw(String token, String amount,
			RequestCallBack<T> requestCallBack) {
		// This posts to the same cash/withdraw URL as cashWithdraw, but the amount is a string
		// formatted by the caller and sent unchanged, so "100" and "100.00" reach the server
		// exactly as written.
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("amount", amount);
		post(URLContent.URL_CASH_WITHDRAW, params, requestCallBack);
	}
	
	@Override
	public <T> void uploadLodMessage(String ex, RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		// The text is sent under the key ex with no token.
		params.addBodyParameter("ex", ex);
		post(URLContent.URL_UPLOAD_MESSAGE, params, requestCallBack);
	}
	
	@Override
	public <T> void versionUpdate(RequestCallBack<T> requestCallBack) {
		get(URLContent.URL_VERSION_UPDATE, null, requestCallBack);
	}
	
	@Override
	public <T> void setPaymentPassword(String token, String code,String paymentPassword,
			RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("code", code);
		// This uses the underscore key payment_password, the same key receiveOrders sends.
		params.addBodyParameter("payment_password", paymentPassword);
		post(URLContent.URL_PAYMENT_PASSWORD, params, requestCallBack);
	}
	
	@Override
	public <T> void verifyPaymentPassword(String token,String paymentPassword,
			RequestCallBack<T> requestCallBack) {
		// This sends the same token and payment_password keys as setPaymentPassword, without code,
		// and to the same URL_PAYMENT_PASSWORD constant.
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("payment_password", paymentPassword);
		post(URLContent.URL_PAYMENT_PASSWORD, params, requestCallBack);
	}
	
	@Override
	public <T> void checkPaymentPassword(String token, RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		// Only the token is sent, to the separate payment_password_check path.
		post(URLContent.URL_PAYMENT_PASSWORD_CHECK, params, requestCallBack);
	}
	
	@Override
	public <T> void getBankName(String bankCode,
			RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		// The bankCode argument is sent under the key bank-card-num, and no token goes with it.
		params.addBodyParameter("bank-card-num", bankCode);
		post(URLContent.URL_GET_BANK_NAME, params, requestCallBack);
	}
	
	@Override
	public <T> void transactionList(String token,String type,
			RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		params.addBodyParameter("type", type);
		// super.post reaches the same inherited post as the unqualified calls above, because this
		// class defines no post of its own.
		super.post(URLContent.URL_TRANSACTION_LIST, params, requestCallBack);
	}
	
	@Override
	public <T> void getProfile(String token,
			RequestCallBack<T> requestCallBack) {
		RequestParams params = new RequestParams();
		params.addBodyParameter("token", token);
		super.post(URLContent.URL_GET_PROFILE, params, requestCallBack);
	}
	
}
