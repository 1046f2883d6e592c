/*
 * Shows the signed-in user's reward history in a list. initData builds an empty list and adapter,
 * then requests the history with the stored token and the "reward" type. While the request runs a
 * loading dialog is open. On a 200 status the listener refreshes the adapter with the returned
 * list; any other status shows the server's message.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.adapter.RewardAdapter;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.RewardAndPunishmentHistoryDTO;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.gelinmeige.utils.ToastUtil;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class RewardActivity extends BaseAdapterActivity implements
		View.OnClickListener {

	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;

	@ViewInject(R.id.lv_reward)
	private ListView lv_reward;

	private LorlaTixNetEnginClient netEnginReward;
	private RewardAdapter adapter;
	/**
	 * Backing list handed to the adapter. It starts empty, so the screen shows no rows until a
	 * successful response.
	 */
	private List<RewardAndPunishmentHistoryDTO> data;
	private AlertDialog dialog;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_reward);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		netEnginReward = new LorlaTixNetEnginClient();
		TextView title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText(R.string.reward_money);
		data = new ArrayList<RewardAndPunishmentHistoryDTO>();
		adapter = new RewardAdapter(this, data);
		lv_reward.setAdapter(adapter);
		// The request is sent once during setup, after the adapter is attached to the list view.
		listMyReward();
	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.ll_title_left:
			finish();
			break;

		default:
			break;
		}
	}

	private void listMyReward() {
		Type type = new TypeToken<Response<List<RewardAndPunishmentHistoryDTO>>>() {
		}.getType();
		// The listMyReward passed here is the listener field of the same name, not this method.
		netEnginReward.listMyReward(
				SharePreferenceUser.readShareUser(RewardActivity.this)
						.getTokenKey(), "reward", new LorlatixRequestCallBack(
						listMyReward, type));
	}

	RquestCallBackListenerAdapter<List<RewardAndPunishmentHistoryDTO>> listMyReward = new RquestCallBackListenerAdapter<List<RewardAndPunishmentHistoryDTO>>() {

		@Override
		public void onStart() {
			// Each request opens a new dialog in the field, which the success and failure
			// callbacks dismiss and set to null.
			dialog = new AlertDialog.Builder(RewardActivity.this).create();
			DialogAdapter.createDialog(dialog, RewardActivity.this,
					netEnginReward, R.string.lodinging, true);
		}

		@Override
		public void onSuccess(Response<List<RewardAndPunishmentHistoryDTO>> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Only a 200 status updates the list. Any other status leaves the current rows and
			// shows the server's message.
			if (t.getStatus() == 200) {
				adapter.refresh(t.getResponse());
			} else {
				ToastUtil.toasts(RewardActivity.this, t.getMsg());
			}
		}

		@Override
		public void onCancelled() {

		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// A network failure closes the dialog and shows a toast. The list keeps its previous
			// contents, which is empty on first load.
			Toast.makeText(RewardActivity.this, "网络不给力！", Toast.LENGTH_LONG)
					.show();
		}
	};
}
