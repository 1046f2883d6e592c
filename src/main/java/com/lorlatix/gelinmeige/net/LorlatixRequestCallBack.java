/*
 * Adapts an xUtils string callback into a typed listener. The raw response body is parsed with
 * Gson into Response<T> using the Type given at construction, and start, loading progress and
 * cancel events are forwarded unchanged. A parse error is reported through the listener's
 * onFailure, so callers see transport failures and decoding failures on the same path. A null
 * listener turns every event into a no-op.
 */
package com.lorlatix.gelinmeige.net;

import com.google.gson.Gson;
import com.lidroid.xutils.exception.HttpException;
import com.lidroid.xutils.http.ResponseInfo;
import com.lidroid.xutils.http.callback.RequestCallBack;
import com.lidroid.xutils.util.LogUtils;
import com.lorlatix.gelinmeige.reponse.Response;

import java.lang.reflect.Type;

public class LorlatixRequestCallBack<T> extends RequestCallBack<String> {

	private RquestCallBackListener<T> requestCallBackListener;
	/**
	 * This must describe the full Response<T> type, for example one built with a Gson TypeToken,
	 * because fromJson uses it as the target type.
	 */
	private Type type = null;

	public LorlatixRequestCallBack(RquestCallBackListener<T> requestCallBackListener, Type type) {
		this.requestCallBackListener = requestCallBackListener;
		this.type = type;
	}

	@Override
	public void onFailure(HttpException ex, String arg1) {
		if (requestCallBackListener != null) {
			requestCallBackListener.onFailure(ex);
		}
	}

	@Override
	public void onSuccess(ResponseInfo<String> reqsponseInfo) {
		if (requestCallBackListener != null) {
			Gson gson = new Gson();
			try {
				// An empty body makes Gson return null, which reaches onSuccess as a null Response
				// rather than as a failure.
				Response<T> rp = gson.fromJson(reqsponseInfo.result.toString(), this.type);
				requestCallBackListener.onSuccess(rp);
			} catch (Exception e) {
				LogUtils.e(reqsponseInfo.result.toString());
				requestCallBackListener.onFailure(e);
			}
		}
	}

	@Override
	public Object getUserTag() {
		return super.getUserTag();
	}

	@Override
	public void onCancelled() {
		super.onCancelled();
		if (requestCallBackListener != null) {
			requestCallBackListener.onCancelled();
		}
	}

	@Override
	public void onLoading(long total, long current, boolean isUploading) {
		super.onLoading(total, current, isUploading);
		if (requestCallBackListener != null) {
			requestCallBackListener.onLoading(total, current, isUploading);
		}
	}

	@Override
	public void onStart() {
		super.onStart();
		if (requestCallBackListener != null) {
			requestCallBackListener.onStart();
		}
	}

	@Override
	public void setUserTag(Object userTag) {
		super.setUserTag(userTag);
	}

	public interface RquestCallBackListener<T> {
		public void onStart();

		public void onSuccess(Response<T> t);

		public void onFailure(Exception ex);

		public void onCancelled();

		public void onLoading(long total, long current, boolean isUploading);
	}

}
