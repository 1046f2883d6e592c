// Stand-in for the xUtils library (com.lidroid.xutils), written for this project from how its code calls it.
package com.lidroid.xutils;

import com.lidroid.xutils.http.HttpHandler;
import com.lidroid.xutils.http.RequestParams;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

public class HttpUtils {

	/** Background threads for requests and picture loads; daemons, so they never keep the VM alive. */
	static final ExecutorService POOL = Executors.newCachedThreadPool(new ThreadFactory() {
		public Thread newThread(Runnable r) {
			Thread t = new Thread(r, "xutils");
			t.setDaemon(true);
			return t;
		}
	});

	private int retryCount = 3;
	private int timeout = 15000;

	/** Number of extra tries after an IO failure. */
	public HttpUtils configRequestRetryCount(int count) {
		retryCount = count;
		return this;
	}

	/** Connect and read timeout in ms. */
	public HttpUtils configTimeout(int timeout) {
		this.timeout = timeout;
		return this;
	}

	/** POST sends params as a form; GET sends no params. */
	public <T> HttpHandler<T> send(HttpRequest.HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack) {
		HttpHandler<T> handler = new HttpHandler<T>(method, url, params, callBack, retryCount, timeout);
		POOL.execute(handler);
		return handler;
	}
}
