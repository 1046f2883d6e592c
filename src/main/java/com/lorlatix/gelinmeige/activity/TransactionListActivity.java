/*
 * Shows the signed-in user's transactions in a list. initData creates the network client and calls
 * getTransactions. That request sends the stored token and an empty type string, and its callback
 * parses the reply as Response<List<TransactionDTO>>. On a 200 reply the listener stores the list
 * in the static listTransactionDTO and in data, then binds a new TransactionAdapter to
 * lv_transactions_list. Tapping a row toasts that row's formatted creation time. The listener's
 * onStart opens a loading dialog in the shared dialog field, and the other callbacks dismiss and
 * clear it.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.adapter.TransactionAdapter;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.dto.TransactionDTO;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class TransactionListActivity extends BaseAdapterActivity implements
		View.OnClickListener {
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;

	@ViewInject(R.id.iv_title_right)
	private ImageView iv_title_right;
	private Long id;
	private AlertDialog dialog;
	private List<TransactionDTO> data;
	private TransactionAdapter adapter;

	private AlertDialog alertDialog;
	AgentUserDTO dto;
	private View headview;
	private View viewLet;
	private View viewCancel;
	@ViewInject(R.id.tv_title_right)
	private TextView tv_title_right;
	@ViewInject(R.id.lv_my_goots)
	private ListView lv_my_goots;
	@ViewInject(R.id.ll_title_right)
	private LinearLayout ll_title_right;
	private String state = "pended";
	AgentUserDTO sellerDTO = null;
	private LorlaTixNetEnginClient netEnginTransactions = null;
	/**
	 * This static list is shared by all instances and outlives the activity. Only a successful
	 * load assigns it; until then it is empty.
	 */
	public static List<TransactionDTO> listTransactionDTO = new ArrayList<TransactionDTO>();

	private TransactionDTO orderDTO;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_transaction_list);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
	}

	@Override
	public void initData() {
		// Any exception in these steps is printed, and the steps after it are skipped.
		try {
			sellerDTO = SharePreferenceUser.readShareUser(this);
			netEnginTransactions = new LorlaTixNetEnginClient();
			((TextView) findViewById(R.id.title_tv))
					.setText(R.string.order_details_text);
			alertDialog = new AlertDialog.Builder(this).create();
			data = new ArrayList<TransactionDTO>();
			getTransactions();
			// Takes the reference the static list holds at this moment: the empty initial list or
			// the result of the last successful load. onSuccess reassigns data when its reply
			// arrives.
			data = listTransactionDTO;
			System.out.println("data: " + data.size());

		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	RquestCallBackListenerAdapter<List<TransactionDTO>> getTransactionsListener = new RquestCallBackListenerAdapter<List<TransactionDTO>>() {

		@Override
		public void onStart() {
			dialog = new AlertDialog.Builder(TransactionListActivity.this)
					.create();
			DialogAdapter.createDialog(dialog, TransactionListActivity.this,
					netEnginTransactions, R.string.lodinging, false);
		}

		@Override
		public void onSuccess(Response<List<TransactionDTO>> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// A non-200 reply changes nothing on screen; only the dialog closes.
			if (t.getStatus() == 200) {
				if (t.getResponse() != null && !t.getResponse().isEmpty()) {
					System.out.println("response: "
							+ String.valueOf(t.getResponse().get(0)));
				}
				// A null body becomes an empty list, so the size call and the adapter always get a
				// non-null list.
				listTransactionDTO = t.getResponse() == null ? new ArrayList<TransactionDTO>()
						: t.getResponse();
				System.out.println("size:" + listTransactionDTO.size());
				data = listTransactionDTO;

				// A new adapter is built on each success, and the list view is found by id rather
				// than injected.
				TransactionAdapter adapter = new TransactionAdapter(
						TransactionListActivity.this, data);
				ListView lv_transactions_list = (ListView) findViewById(R.id.lv_transactions_list);

				lv_transactions_list.setAdapter(adapter);
				lv_transactions_list
						.setOnItemClickListener(new AdapterView.OnItemClickListener() {
							@Override
							public void onItemClick(AdapterView<?> parent,
									View view, int position, long id) {
								// position indexes data directly because the adapter was built on
								// the same list.
								TransactionDTO transaction = data.get(position);
								Toast.makeText(
										getApplicationContext(),
										""
												+ LorlatixUtils.DataUtils
														.getData(transaction
																.getCreatedOn()),
										Toast.LENGTH_SHORT).show();
							}
						});

			}
		}

		@Override
		public void onFailure(Exception ex) {

			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

			// Unlike the cancel path, a failure also shows a toast telling the user the network is
			// poor.
			Toast.makeText(TransactionListActivity.this, "网络不给力！",
					Toast.LENGTH_LONG).show();

		}

		@Override
		public void onCancelled() {

			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

		}

	};

	/**
	 * The token is read from shared preferences again here, not taken from sellerDTO.
	 */
	public void getTransactions() {
		Type type = new TypeToken<Response<List<TransactionDTO>>>() {
		}.getType();
		String typeString = "";
		netEnginTransactions.transactionList(SharePreferenceUser.readShareUser(this)
				.getTokenKey(), typeString, new LorlatixRequestCallBack(
				getTransactionsListener, type));
	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		ll_title_right.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		// Only the back button is handled; it closes the screen.
		switch (v.getId()) {
		case R.id.ll_title_left:
			finish();
			break;
		}
	}

	// 打电话
	private void phone() {
		// Places the call directly with ACTION_CALL to the number in dto's username, which needs
		// the CALL_PHONE permission; nothing happens when dto or its username is null.
		if (dto != null && dto.getUsername() != null) {
			Intent intent = new Intent(Intent.ACTION_CALL, Uri.parse("tel:"
					+ dto.getUsername()));
			startActivity(intent);
		}
	}
}
