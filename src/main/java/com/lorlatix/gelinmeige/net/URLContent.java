/*
 * Holds the server base URLs and the full URL of every endpoint the client uses, all computed once
 * when the class loads. The static block picks a base host and lets the lorlatix.server system
 * property swap in another host and port. Only after that are the final endpoint strings
 * concatenated, so they all share whichever host was chosen.
 */
package com.lorlatix.gelinmeige.net;

public class URLContent {
	public static String URL_ROOT = null;
	public static String URL_SELLER_ROOT = null;
	public static String IMAGE_URL = null;
	/**
	 * A constant false, so the static block always takes its else branch and uses the second pair
	 * of hosts.
	 */
	private static boolean isLocation = false;

    static {
        if (isLocation) {
            URL_ROOT = "http://192.168.199.205:8080/goapi/rest/agent/";
            URL_SELLER_ROOT = "http://192.168.199.205:8080/goapi/rest/seller/";
            IMAGE_URL = "http://192.168.199.205:8080/goapi/showimage?imgUrl=";
        } else {
            URL_ROOT = "http://203.0.113.10:8989/goapi/rest/agent/";
            URL_SELLER_ROOT = "http://203.0.113.10:8989/goapi/rest/seller/";
            IMAGE_URL = "http://203.0.113.10:8989/goapi/showimage?imgUrl=";
        }
        String server = System.getProperty("lorlatix.server"); // "host:port" replaces the fixed server
        if (server != null) {
            // The pattern //[^/]+ matches the double slash plus everything up to the next slash.
            // So a value of myhost:9000 replaces only the host and port and leaves
            // /goapi/rest/agent/ in place. A $ or backslash in the value would be read by
            // replaceFirst as a replacement escape.
            URL_ROOT = URL_ROOT.replaceFirst("//[^/]+", "//" + server);
            URL_SELLER_ROOT = URL_SELLER_ROOT.replaceFirst("//[^/]+", "//" + server);
            IMAGE_URL = IMAGE_URL.replaceFirst("//[^/]+", "//" + server);
        }
    }

    /**
     * Static initializers run in textual order, so these finals are built after the block above
     * has set URL_ROOT. Placed above it, they would read the initial null and produce strings such
     * as nullverification-code. Because they are computed only once, later writes to the public
     * URL_ROOT leave them unchanged.
     */
    public static final String URL_GETVERIFICATIONCODE = URL_ROOT + "verification-code";
    public static final String URL_REGISTER = URL_ROOT + "register";
    public static final String URL_REGISTER_WITH_PAYEMENT_PASSWORD = URL_ROOT + "register/v2";
    public static final String URL_LOGIN = URL_ROOT + "login";
    public static final String URL_FIND_PASSWORD = URL_ROOT + "password/reset";
    public static final String URL_CHANGE_PASSWORD = URL_ROOT + "password/change";
    public static final String URL_UPDATE_USER = URL_ROOT + "agentUser/update";
    public static final String URL_ORDERS_LIST_V2 = URL_ROOT + "orders/list/v2";
    public static final String URL_ORDERS_UPDATE = URL_ROOT + "order/update";
    public static final String URL_RECIEVE_ORDERS = URL_ROOT + "receive_order";
    public static final String URL_MYORDERS_LIST = URL_ROOT + "myOrders/list";
    public static final String URL_CASH_WITHDRAW = URL_ROOT + "cash/withdraw";
    public static final String URL_CASH_WITHDRAW_NEW = URL_ROOT + "withdraw_cash/v2";
    public static final String URL_MESSAGES_LIST = URL_ROOT + "messages/list";
    public static final String URL_GET_SYSTEMINFO = URL_ROOT + "systemInfo/get";
    public static final String URL_GET_FEEDBACK = URL_ROOT + "myOrders/list";
    public static final String URL_SMS_SEND = URL_ROOT + "sms/send";
    public static final String URL_SET_FEEDBACK = URL_ROOT + "setFeedback";
    public static final String URL_UPLOAD_PHOTO = URL_ROOT + "image/upload";
    public static final String URL_SET_BANK_INFO = URL_ROOT + "bank-info/set";
    public static final String URL_SET_BANK_INFO_WITH_CODE = URL_ROOT + "bank-info/set/v2";
    public static final String URL_LIST_MY_REWARD = URL_ROOT + "reward-and-punishment/list";
    public static final String URL_ADDRESS_SAVE = URL_ROOT + "address/save";
    /**
     * This is the only endpoint built from the seller root.
     */
    public static final String URL_GET_CATEGORIES = URL_SELLER_ROOT + "categories/get";
    public static final String URL_UPLOAD_MESSAGE = URL_ROOT + "app-exception/upload";
    /**
     * It carries its own query string, which is why versionUpdate issues a GET with no parameters.
     */
    public static final String URL_VERSION_UPDATE = URL_ROOT + "check-update?userAgent=android&side=agent";
    public static final String URL_PAYMENT_PASSWORD = URL_ROOT + "payment_password/set";
    public static final String URL_PAYMENT_PASSWORD_CHECK = URL_ROOT + "payment_password_check";
    public static final String URL_GET_BANK_NAME = URL_ROOT + "bank-name/get";
    public static final String URL_TRANSACTION_LIST = URL_ROOT + "transaction_list";
    public static final String URL_GET_PROFILE = URL_ROOT + "user-profile/get";
    public static final String URL_GET_WALLET_DETAILS = URL_ROOT + "user_wallet_detail/get";

}
