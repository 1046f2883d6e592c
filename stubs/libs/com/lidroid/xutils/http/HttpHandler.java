// Stand-in for the xUtils library (com.lidroid.xutils), written for this project from how its code calls it.
package com.lidroid.xutils.http;

import android.os.Handler;
import android.os.Looper;

import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.http.client.HttpRequest;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;

/**
 * One request, run on a background thread by HttpUtils. Callbacks are posted to the main looper;
 * after cancel() only onCancelled is delivered.
 */
public class HttpHandler<T> implements Runnable {

	private final Handler main = new Handler(Looper.getMainLooper());
	private final HttpRequest.HttpMethod method;
	private final String url;
	private final RequestParams params;
	private final RequestCallBack<T> callBack;
	private final int retryCount;
	private final int timeout;
	private volatile boolean cancelled;
	private boolean done;

	public HttpHandler(HttpRequest.HttpMethod method, String url, RequestParams params,
			RequestCallBack<T> callBack, int retryCount, int timeout) {
		this.method = method;
		this.url = url;
		this.params = params;
		this.callBack = callBack;
		this.retryCount = retryCount;
		this.timeout = timeout;
		deliver(new Runnable() {
			public void run() {
				callBack.onStart();
			}
		}, false);
	}

	public void cancel() {
		if (cancelled || done)
			return;
		cancelled = true;
		main.post(new Runnable() {
			public void run() {
				if (callBack != null)
					callBack.onCancelled();
			}
		});
	}

	@Override
	public void run() {
		for (int attempt = 0; !cancelled; attempt++) {
			try {
				request();
				return;
			} catch (Exception e) {
				if (!(e instanceof IOException) || attempt >= retryCount) {
					fail(new HttpException(String.valueOf(e.getMessage()), e));
					return;
				}
			}
		}
	}

	private void request() throws IOException {
		HttpURLConnection conn = (HttpURLConnection) new URL(url).openConnection();
		try {
			conn.setConnectTimeout(timeout);
			conn.setReadTimeout(timeout);
			conn.setRequestMethod(method.name());
			if (method == HttpRequest.HttpMethod.POST) {
				byte[] body = (params == null ? "" : params.toFormBody()).getBytes("UTF-8");
				conn.setDoOutput(true);
				conn.setRequestProperty("Content-Type", "application/x-www-form-urlencoded; charset=UTF-8");
				conn.setFixedLengthStreamingMode(body.length);
				OutputStream out = conn.getOutputStream();
				out.write(body);
				out.close();
			}
			int code = conn.getResponseCode();
			if (code >= 300) {
				fail(new HttpException("HTTP " + code + " " + conn.getResponseMessage(), null));
				return;
			}
			// The body is read in one go and onLoading is never called in this stub, unlike
			// xUtils, which reports download progress through onLoading while it reads.
			InputStream in = conn.getInputStream();
			ByteArrayOutputStream bytes = new ByteArrayOutputStream();
			byte[] buf = new byte[4096];
			for (int n; (n = in.read(buf)) != -1;)
				bytes.write(buf, 0, n);
			in.close();
			@SuppressWarnings("unchecked")
			final ResponseInfo<T> info = new ResponseInfo<T>((T) bytes.toString("UTF-8"));
			deliver(new Runnable() {
				public void run() {
					callBack.onSuccess(info);
				}
			}, true);
		} finally {
			conn.disconnect();
		}
	}

	private void fail(final HttpException e) {
		deliver(new Runnable() {
			public void run() {
				callBack.onFailure(e, e.getMessage());
			}
		}, true);
	}

	private void deliver(final Runnable r, final boolean last) {
		main.post(new Runnable() {
			public void run() {
				if (cancelled || callBack == null)
					return;
				done = last;
				r.run();
			}
		});
	}
}
