// Stand-in for the company's server (goapi/rest/agent, goapi/rest/seller, goapi/showimage), written for this
// project from the app's calls; it keeps its state in memory, starting from a JSON data file.
package com.lorlatix.stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpHandler;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Paths;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

/**
 * Every rest/ address answers {"status", "msg", "response"} with HTTP 200. Keys starting with "_" are the server's own
 * (passwords, ledger, owner of an order) and never leave it. Amounts are cents; an order's awardAmount is yuan.
 */
public class StubServer implements HttpHandler {
	private static final String SELF = "自营回收哥";
	private final Gson gson = new GsonBuilder().serializeNulls().create();
	private final Map<String, JsonObject> agents = new HashMap<>(), tokens = new HashMap<>();
	private final Map<String, String> codes = new ConcurrentHashMap<>();
	private final Map<String, byte[]> images = new HashMap<>();
	private final SecureRandom random = new SecureRandom();
	private JsonObject data;
	private HttpServer http;
	private volatile String lastException;
	private volatile boolean down;
	private long ids = 1000;

	/** args: port, data file. */
	public static void main(String[] args) throws IOException {
		System.out.println("stub server listening on 127.0.0.1:" + start(Integer.parseInt(args[0]), args[1]).port());
	}

	public static StubServer start(int port, String dataFile) throws IOException {
		StubServer s = new StubServer();
		s.data = JsonParser.parseString(new String(Files.readAllBytes(Paths.get(dataFile)), StandardCharsets.UTF_8)).getAsJsonObject();
		for (JsonElement a : s.data.getAsJsonArray("agents"))
			s.agents.put(s.str(a, "username"), a.getAsJsonObject());
		for (Map.Entry<String, JsonElement> e : s.data.getAsJsonObject("images").entrySet())
			s.images.put(e.getKey(), Base64.getDecoder().decode(e.getValue().getAsString()));
		s.http = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
		s.http.createContext("/goapi/", s);
		s.http.start();
		return s;
	}

	/** The port it listens on (a free one when started with port 0). */
	public int port() {
		return http.getAddress().getPort();
	}

	/** The latest verification code sent to this phone, or null. */
	public String lastCode(String phone) {
		return codes.get(phone);
	}

	/** The text of the latest app-exception/upload, or null. */
	public String lastException() {
		return lastException;
	}

	/** While down, every address answers HTTP 503, as a server that can't be reached. */
	public void setDown(boolean down) {
		this.down = down;
	}

	@Override
	public void handle(HttpExchange ex) throws IOException {
		if (down) {
			ex.sendResponseHeaders(503, -1);
			ex.close();
			return;
		}
		Map<String, String> p = form(ex.getRequestURI().getRawQuery());
		p.putAll(form(new String(ex.getRequestBody().readAllBytes(), StandardCharsets.UTF_8)));
		String path = ex.getRequestURI().getPath(), type = "application/json; charset=UTF-8";
		byte[] out;
		if (path.equals("/goapi/showimage")) {
			out = images.get(p.get("imgUrl"));
			type = "image/png";
		} else {
			JsonObject r;
			try {
				r = answer(path.replaceFirst("^/goapi/rest/(agent|seller)/", ""), p);
			} catch (RuntimeException e) {
				r = reply(501, e.toString(), null);
			}
			out = gson.toJson(r).getBytes(StandardCharsets.UTF_8);
		}
		ex.getResponseHeaders().set("Content-Type", type);
		ex.sendResponseHeaders(out == null ? 404 : 200, out == null ? -1 : out.length);
		try (OutputStream o = ex.getResponseBody()) {
			if (out != null)
				o.write(out);
		}
	}

	private JsonObject answer(String name, Map<String, String> p) {
		JsonObject me = tokens.get(p.get("token")), o = order(p.get("orderId"));
		String code = p.get("code");
		switch (name) {
		case "verification-code":
			codes.put(p.get("phone"), String.format("%06d", random.nextInt(1000000)));
			System.out.println("SMS to " + p.get("phone") + ": verification code " + codes.get(p.get("phone")));
			return ok(null);
		case "register":
		case "register/v2": {
			String u = p.get("username");
			if (!codeOk(u, code))
				return reply(201, "验证码错误", null);
			if (agents.containsKey(u))
				return reply(614, "username exist", null);
			JsonObject a = new JsonObject();
			a.addProperty("type", "加盟回收哥");
			a.addProperty("star", 0);
			a.addProperty("remainingBalance", 0);
			set(a, p, "username", "firstname", "lastname", "idNumber=id-number", "_province=province", "_city=city",
					"_district=district", "_storeAddress=store-address", "_frontPic=front-id-card-pic",
					"_backPic=back-id-card-pic", "_facePic=agent-with-id-card-pic", "_storePic=agent-with-store-pic",
					"_password=password", "_paymentPassword=payment-password");
			agents.put(u, a);
			return ok(pub(a));
		}
		case "login": {
			JsonObject a = agents.get(p.get("username"));
			if (a == null || !p.get("password").equals(str(a, "_password")))
				return reply(902, "用户名或密码错误", null);
			String token = UUID.randomUUID().toString();
			a.addProperty("tokenKey", token);
			tokens.put(token, a);
			return ok(pub(a));
		}
		case "password/reset":
		case "password/change": {
			JsonObject a = agents.get(p.get("username"));
			if (a == null || (code == null ? !str(a, "_password").equals(p.get("oldPassword")) : !codeOk(str(a, "username"), code)))
				return reply(code == null ? 902 : 201, code == null ? "用户名或密码错误" : "验证码错误", null);
			a.addProperty("_password", p.get("newPassword"));
			return ok(null);
		}
		case "bank-name/get":
			String card = p.get("bank-card-num"), bank = null;
			for (Map.Entry<String, JsonElement> e : data.getAsJsonObject("banks").entrySet())
				if (card.startsWith(e.getKey()))
					bank = e.getValue().getAsString();
			return bank == null ? reply(404, "未知的银行卡", null) : ok(bank);
		case "image/upload": {
			String img = p.get("category") + "_" + (++ids) + ".png";
			images.put(img, Base64.getMimeDecoder().decode(p.get("imgStr")));
			return ok(img);
		}
		case "categories/get":
			return ok(filter(data.getAsJsonArray("categories"), "parent", p.get("parent-id"), null, null));
		case "check-update":
			return ok(data.get("version"));
		case "app-exception/upload":
			lastException = p.get("ex");
			System.out.println("app exception: " + lastException);
			return ok(null);
		case "sms/send":
			System.out.println("SMS to " + p.get("phone") + ": " + p.get("content"));
			return ok(null);
		case "systemInfo/get":
			JsonElement info = data.getAsJsonObject("systemInfo").get(p.get("name"));
			return info == null ? reply(404, "not found", null) : ok(info);
		}
		if (me == null)
			return reply(401, "请重新登录", null);
		long balance = me.get("remainingBalance").getAsLong(), available = balance - num(me, "_frozen");
		switch (name) {
		case "agentUser/update":
			set(me, p, "firstname", "lastname", "_longtitude=longtitude", "_latitude=latitude", "avatar", "_frontPic=frontPic",
					"_backPic=backPic", "_facePic=facePic", "_storePic=storePic");
			return ok(pub(me));
		case "user-profile/get":
			return ok(pub(me));
		case "user_wallet_detail/get": {
			JsonObject w = new JsonObject();
			w.addProperty("username", str(me, "username"));
			w.addProperty("deposit", "" + num(me, "_deposit"));
			w.addProperty("frozen", "" + num(me, "_frozen"));
			w.addProperty("availableWithdrawCashAmount", "" + available);
			w.addProperty("remainingBalance", "" + balance);
			w.addProperty("pendedWithdrawCashAmount", "" + num(me, "_pended"));
			return ok(w);
		}
		case "transaction_list":
			return ok(filter(list(me, "_transactions"), "type", p.get("type"), null, null));
		case "reward-and-punishment/list":
			return ok(filter(list(me, "_rewards"), "_type", p.get("type"), null, null));
		case "messages/list": {
			JsonArray all = list(me, "_messages"), last = new JsonArray();
			for (int i = all.size() - 1; i >= Math.max(0, all.size() - Integer.parseInt(p.get("counter"))); i--)
				last.add(all.get(i));
			return ok(last);
		}
		case "setFeedback":
			System.out.println("feedback from " + str(me, "username") + ": " + p.get("title") + " / " + p.get("feedback"));
			list(me, "_feedbacks").add(p.get("title") + "\n" + p.get("feedback"));
			return ok(null);
		case "address/save":
			set(me, p, "addressesJson=address-json");
			return ok(pub(me));
		case "bank-info/set":
		case "bank-info/set/v2": {
			String banks = p.getOrDefault("bank-info-json", "");
			if (hasCard(banks) && name.endsWith("/v2") && !codeOk(str(me, "username"), code))
				return reply(201, "验证码错误", null);
			me.addProperty("bankInfoJson", hasCard(banks) ? banks : "[]");
			return ok(pub(me));
		}
		case "payment_password/set":
			if (code != null ? !codeOk(str(me, "username"), code) : !me.has("_paymentPassword"))
				return reply(code != null ? 201 : 209, code != null ? "验证码错误" : "未设置支付密码", null);
			if (code == null)
				return p.get("payment_password").equals(str(me, "_paymentPassword")) ? ok(null) : reply(207, "支付密码错误", null);
			me.addProperty("_paymentPassword", p.get("payment_password"));
			return ok(null);
		case "payment_password_check":
			return me.has("_paymentPassword") ? ok(null) : reply(209, "未设置支付密码", null);
		case "orders/list/v2": {
			double lon = Double.parseDouble(p.get("longtitude")), lat = Double.parseDouble(p.get("latitude"));
			JsonArray near = new JsonArray();
			for (JsonElement e : filter(data.getAsJsonArray("orders"), "status", p.get("status"), null, null))
				if (km(lat, lon, e.getAsJsonObject()) <= (SELF.equals(str(me, "type")) ? 200 : 5))
					near.add(e);
			return ok(near);
		}
		case "myOrders/list":
			return ok(filter(data.getAsJsonArray("orders"), "_agent", str(me, "username"), "status", p.get("status")));
		case "order/update":
			if (o == null)
				return reply(404, "订单不存在", null);
			if ("graped".equals(p.get("status")) && "pended".equals(str(o, "status"))) {
				o.addProperty("status", "graped");
				o.addProperty("_agent", str(me, "username"));
			} else if ("canceled".equals(p.get("status")) && mine(me, o, "graped")) {
				o.addProperty("status", "pended");
				o.remove("_agent");
			} else
				return reply(201, "该单已抢或不可更改", null);
			return ok(pub(o));
		case "receive_order": {
			if (o == null || !mine(me, o, "graped"))
				return reply(201, "订单不可回收", null);
			String bp = p.get("business_price");
			long price = bp == null || bp.isEmpty() ? num(o, "estimatedPrice") : Long.parseLong(bp);
			boolean online = "online".equals(p.get("pay_type"));
			if (online && !me.has("_paymentPassword"))
				return reply(209, "未设置支付密码", null);
			if (online && !str(me, "_paymentPassword").equals(p.get("payment_password")))
				return reply(207, "支付密码错误", null);
			if (online && !hasCard(str(o, "_sellerBankInfoJson")))
				return reply(206, "卖家未绑定银行卡", null);
			o.addProperty("status", "received");
			o.addProperty("businessPrice", price);
			if (online)
				ledger(me, "payment", -price, "received", "订单" + str(o, "orderSn") + "线上支付给卖家");
			long award = num(o, "awardAmount") * 100;
			if (award > 0) {
				JsonObject r = ledger(me, "reward", award, "finished", "订单" + str(o, "orderSn") + "回收奖励");
				r.addProperty("_type", "reward");
				r.addProperty("amount", award);
				r.remove("status");
				r.remove("type");
				list(me, "_rewards").add(r);
			}
			ledger(me, null, 0, "received", "订单" + str(o, "orderSn") + "已回收，成交价" + price / 100.0 + "元");
			return ok(null);
		}
		case "cash/withdraw":
		case "withdraw_cash/v2": {
			long amount = Math.round(Double.parseDouble(p.get("amount")));
			if (SELF.equals(str(me, "type")))
				return reply(209, "自营回收哥不能申请提现", null);
			if (!hasCard(str(me, "bankInfoJson")))
				return reply(206, "未绑定银行卡", null);
			if (amount > available)
				return reply(611, "提现金额超过可提现金额", null);
			me.addProperty("_pended", num(me, "_pended") + amount);
			ledger(me, "withdraw", -amount, "pended", "申请提现" + amount / 100.0 + "元");
			return reply(200, "提现申请已提交", null);
		}
		}
		return reply(404, "no such address: " + name, null);
	}

	/** Moves amount (cents) through the agent's balance, records it as a transaction (unless type is null) and tells the agent. */
	private JsonObject ledger(JsonObject me, String type, long amount, String status, String text) {
		me.addProperty("remainingBalance", me.get("remainingBalance").getAsLong() + amount);
		JsonObject t = new JsonObject();
		t.addProperty("type", type);
		t.addProperty("amount", "" + amount);
		t.addProperty("status", status);
		t.addProperty("description", text);
		t.addProperty("createdOn", System.currentTimeMillis());
		if (type != null)
			list(me, "_transactions").add(t.deepCopy());
		JsonObject m = new JsonObject();
		m.addProperty("title", type == null ? "订单消息" : "钱包消息");
		m.addProperty("content", text);
		m.addProperty("createdOn", System.currentTimeMillis());
		list(me, "_messages").add(m);
		return t;
	}

	private boolean mine(JsonObject me, JsonObject o, String status) {
		return str(me, "username").equals(str(o, "_agent")) && status.equals(str(o, "status"));
	}

	private JsonObject order(String id) {
		for (JsonElement e : data.getAsJsonArray("orders"))
			if (id != null && id.equals(str(e, "id")))
				return e.getAsJsonObject();
		return null;
	}

	/** Copies of the objects whose key equals value (and key2 equals value2), "_" keys left out; an empty or "all" value matches all. */
	private JsonArray filter(JsonArray all, String key, String value, String key2, String value2) {
		JsonArray r = new JsonArray();
		for (JsonElement e : all)
			if (matches(e, key, value) && matches(e, key2, value2))
				r.add(pub(e.getAsJsonObject()));
		return r;
	}

	private boolean matches(JsonElement e, String key, String value) {
		return value == null || value.isEmpty() || value.equals("all") || value.equals(str(e, key));
	}

	private JsonObject pub(JsonObject o) {
		JsonObject r = o.deepCopy();
		for (String k : o.keySet())
			if (k.startsWith("_"))
				r.remove(k);
		return r;
	}

	private boolean codeOk(String phone, String code) {
		return code != null && code.equals(codes.get(phone));
	}

	private boolean hasCard(String banks) {
		try {
			return JsonParser.parseString(banks).getAsJsonArray().size() > 0;
		} catch (RuntimeException e) {
			return false;
		}
	}

	/** Sets key from parameter param for each "key=param" (or "key"), when the parameter is sent and not empty. */
	private void set(JsonObject a, Map<String, String> p, String... keys) {
		for (String k : keys) {
			String[] kp = k.split("=");
			String v = p.get(kp[kp.length - 1]);
			if (v != null && !v.isEmpty())
				a.addProperty(kp[0], v);
		}
	}

	private JsonArray list(JsonObject a, String key) {
		if (!a.has(key))
			a.add(key, new JsonArray());
		return a.getAsJsonArray(key);
	}

	private String str(JsonElement e, String key) {
		JsonElement v = e.getAsJsonObject().get(key);
		return v == null || v.isJsonNull() ? null : v.getAsString();
	}

	private long num(JsonElement e, String key) {
		String v = str(e, key);
		return v == null ? 0 : (long) Double.parseDouble(v);
	}

	/** Distance in km from (lat, lon) to the order's position. */
	private static double km(double lat, double lon, JsonObject o) {
		double lat2 = o.get("latitude").getAsDouble(), lon2 = o.get("longtitude").getAsDouble();
		return Math.hypot(Math.toRadians(lon2 - lon) * Math.cos(Math.toRadians(lat + lat2) / 2), Math.toRadians(lat2 - lat)) * 6371;
	}

	private JsonObject ok(Object response) {
		return reply(200, "success", response);
	}

	private JsonObject reply(int status, String msg, Object response) {
		JsonObject r = new JsonObject();
		r.addProperty("status", status);
		r.addProperty("msg", msg);
		r.add("response", gson.toJsonTree(response));
		return r;
	}

	private static Map<String, String> form(String body) {
		Map<String, String> m = new HashMap<>();
		if (body != null && !body.isEmpty())
			for (String pair : body.split("&")) {
				int i = pair.indexOf('=');
				m.put(URLDecoder.decode(i < 0 ? pair : pair.substring(0, i), StandardCharsets.UTF_8),
						i < 0 ? "" : URLDecoder.decode(pair.substring(i + 1), StandardCharsets.UTF_8));
			}
		return m;
	}
}
