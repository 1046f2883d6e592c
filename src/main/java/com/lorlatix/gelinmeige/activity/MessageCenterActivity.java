/*
 * Shows the signed-in user's messages in a list that supports pull-to-refresh and load-more. A
 * refresh or a load sets `what` and calls getMessages, which cancels any request in flight and
 * sends a new one with the stored token. The answer reaches getMessagesLisenter, which posts it to
 * `handler` tagged with the value of `what` at that moment. The handler then replaces the shared
 * `messages` list on a refresh, or appends to it on a load, and tells the adapter to redraw.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.adapter.MessageAdapter;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.MessageDTO;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.gelinmeige.widget.AutoListView;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 消息中心
 * 
 */
public class MessageCenterActivity extends BaseAdapterActivity implements View.OnClickListener,
		AutoListView.OnRefreshListener, AutoListView.OnLoadListener {
	@ViewInject(R.id.lv_message)
	private AutoListView lv_message;

	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;

	/**
	 * The adapter keeps a reference to this list, so after initData it has to be changed in place
	 * with clear and addAll, never reassigned.
	 */
	private List<MessageDTO> messages = new ArrayList<MessageDTO>();
	private MessageAdapter messageAdapter;
	private LorlaTixNetEnginClient netEngingetMessages;
	private AlertDialog dialog;
	/**
	 * Chosen by onRefresh (0) or onLoad (1); the first load counts as a refresh. It is read when a
	 * response arrives, not when the request is sent.
	 */
	private int what = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_message_center);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		netEngingetMessages = new LorlaTixNetEnginClient();
		((TextView) findViewById(R.id.title_tv)).setText(R.string.message_center_text);
		// Built before the adapter, so the adapter and the handler share this one instance.
		messages = new ArrayList<MessageDTO>();
		messageAdapter = new MessageAdapter(this, messages);
		lv_message.setAdapter(messageAdapter);
		getMessages();
		// Load-more is turned off right after the first fetch is queued. `what` is still 0, so
		// that first answer is handled as a refresh.
		lv_message.setLoadEnable(false);
	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		lv_message.setOnRefreshListener(this);
		lv_message.setOnLoadListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.ll_title_left:
			finish();
			break;
		}
	}

	// 获取消息
	private void getMessages() {
		// Any earlier request is cancelled and a fresh client is made for every fetch, so this
		// field only ever tracks the latest request.
		if (netEngingetMessages != null) {
			netEngingetMessages.canCel();
			netEngingetMessages = new LorlaTixNetEnginClient();
		}
		Type type = new TypeToken<Response<List<MessageDTO>>>() {
		}.getType();
		// The token comes from the stored user, and the reply is parsed as
		// Response<List<MessageDTO>> through `type`.
		netEngingetMessages.messagesList(SharePreferenceUser.readShareUser(this).getTokenKey(), 10,
				new LorlatixRequestCallBack(getMessagesLisenter, type));
	}

	/**
	 * Every terminal callback dismisses the loading dialog and nulls it, so a later callback
	 * cannot dismiss it a second time, and posts to the handler, which ends the spinner.
	 */
	RquestCallBackListenerAdapter<List<MessageDTO>> getMessagesLisenter = new RquestCallBackListenerAdapter<List<MessageDTO>>() {

		public void onStart() {
			super.onStart();
			dialog = new AlertDialog.Builder(MessageCenterActivity.this).create();
			DialogAdapter.createDialog(dialog, MessageCenterActivity.this, netEngingetMessages, R.string.lodinging,
					true);
		};

		@Override
		public void onSuccess(Response<List<MessageDTO>> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			Message msg = handler.obtainMessage();
			// `what` is read here, when the answer arrives. A load sets it to 1 beforehand, so a
			// load's list lands in case 1 and is appended.
			msg.what = what;
			msg.obj = t.getResponse();
			handler.sendMessage(msg);

		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Sends no list, so `msg.obj` is null. The handler then only ends the spinner and
			// leaves the messages as they were.
			handler.sendEmptyMessage(what);
		}

		@Override
		public void onCancelled() {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			handler.sendEmptyMessage(what);
		};
	};

	/**
	 * more消息回调
	 * 
	 * 
	 */
	public void onLoad() {
		if (netEngingetMessages != null) {
			netEngingetMessages.canCel();
			netEngingetMessages = new LorlaTixNetEnginClient();
		}
		what = 1;
		getMessages();
	}

	/**
	 * refresh回调
	 * 
	 * 
	 */
	public void onRefresh() {
		if (netEngingetMessages != null) {
			netEngingetMessages.canCel();
			netEngingetMessages = new LorlaTixNetEnginClient();
		}
		what = 0;
		getMessages();
	}

	private Handler handler = new Handler() {
		public void handleMessage(android.os.Message msg) {
			// Unchecked cast. The value is null after a failure or a cancel.
			List<MessageDTO> result = (List<MessageDTO>) msg.obj;
			switch (msg.what) {
			case 0: // 刷新
				if (result == null) {
					lv_message.onRefreshComplete();
					return;
				}
				// Example: a refresh that returns 3 messages leaves exactly those 3 on screen,
				// whatever was shown before.
				messages.clear();
				messages.addAll(result);
				lv_message.onRefreshComplete();
				break;
			case 1: // 加载更多
				if (result == null) {
					lv_message.onLoadComplete();
					return;
				}
				lv_message.onLoadComplete();
				// Example: with 10 messages shown, a load that returns 4 leaves 14.
				messages.addAll(result);
				break;
			}
			// Only a non-null result gets here, since both null branches return early. The size
			// passed on is that of this batch, not of the whole list.
			if (result != null) {
				lv_message.setResultSize(result.size());
				messageAdapter.notifyDataSetChanged();
			}
		}
	};

}
