/*
 * Lists the user's addresses, parsed from a JSON string kept on the user in shared preferences.
 * The list is reloaded on each resume, so changes made in UpadateAddressActivity appear on return.
 * Tapping a row or the footer's add link opens that screen with the whole list and a position; -1
 * means a new address.
 */
package com.lorlatix.gelinmeige.activity;

import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;
import android.widget.ListView;
import android.widget.TextView;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.adapter.AdressAdapter;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.bean.AddressIbean;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

public class MyAdressActivity extends BaseAdapterActivity implements View.OnClickListener {
	@ViewInject(R.id.lv_adress)
	private ListView lv_adress;

	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;

	private TextView tv_add_address;

	private AdressAdapter adapter;
	/**
	 * The same instance the adapter holds; initInfo refills it in place.
	 */
	private ArrayList<AddressIbean> data;
	private AgentUserDTO dto;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_address);
		super.onCreate(savedInstanceState);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// Reload on every return to this screen.
		initInfo();
	}

	private void initInfo() {
		dto = SharePreferenceUser.readShareUser(MyAdressActivity.this);
		// With no user or an empty JSON string it returns early, and the list keeps what it showed
		// before.
		if (dto == null || dto.getAddressesJson() == null || "".equals(dto.getAddressesJson())) {
			return;
		}

		Type type = new TypeToken<ArrayList<AddressIbean>>() {
		}.getType();
		Gson gson = new Gson();
		List<AddressIbean> addresses = gson.fromJson(dto.getAddressesJson(), type);
		// Cleared first, so a reload replaces the rows instead of duplicating them.
		data.clear();
		data.addAll(addresses);
		adapter.notifyDataSetChanged();
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		((TextView) findViewById(R.id.title_tv)).setText(R.string.my_address_text);

		data = new ArrayList<AddressIbean>();

		adapter = new AdressAdapter(this, data);

		View foot = LayoutInflater.from(this).inflate(R.layout.foot_my_address, null);
		tv_add_address = (TextView) foot.findViewById(R.id.tv_add_address);

		// The footer is added before setAdapter, the order older ListView versions require.
		lv_adress.addFooterView(foot);
		lv_adress.setAdapter(adapter);
	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		tv_add_address.setOnClickListener(this);

		/**
		 * 修改地址
		 */
		lv_adress.setOnItemClickListener(new AdapterView.OnItemClickListener() {
			@Override
			public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
				Intent intent = new Intent(MyAdressActivity.this, UpadateAddressActivity.class);
				// The whole list goes as a Serializable extra, so each AddressIbean has to be
				// serializable as well.
				intent.putExtra("data", data);
				Log.e("position", position + "");
				intent.putExtra("position", position);
				// Rows come before the footer, so the position equals the index in `data`.
				// Example: tapping the third row gives position 2 and the item `data.get(2)`.
				intent.putExtra("item", (AddressIbean) parent.getAdapter().getItem(position));
				startActivity(intent);
			}
		});
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.tv_add_address:
			addAddress();
			break;
		case R.id.ll_title_left:
			finish();
			break;
		}
	}

	/**
	 * 添加地址
	 */
	private void addAddress() {

		Intent intent = new Intent(this, UpadateAddressActivity.class);
		intent.putExtra("data", data);
		// -1 marks a new address rather than an existing row.
		intent.putExtra("position", -1);
		startActivity(intent);
	}

}
