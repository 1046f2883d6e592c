/*
 * Lets the user edit one shipping address, or add a new one, in a list handed over through the
 * launching Intent, then uploads the whole list as JSON. onResume reads the "item", "data" and
 * "position" extras and fills the form. The province, city and area rows ask CityUtils for region
 * lists, which come back as Handler messages (what 1, 2, 3) and open a picker whose callback fills
 * the text and the pId/cId ids that unlock the next level. save checks all six fields, replaces or
 * appends the entry, then sends the list with the stored user's token. saveAddressListener shows a
 * loading dialog, stores the returned user and closes on status 200, and calls save again after a
 * failed request.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.bean.AddressIbean;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.entity.MyRegion;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.CityUtils;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * 修改购物收货地址Activity
 * 
 */
public class UpadateAddressActivity extends BaseAdapterActivity implements
		View.OnClickListener
{

	@ViewInject(R.id.et_goots_person)
	private EditText et_goots_person;
	@ViewInject(R.id.et_goots_phone)
	private EditText et_goots_phone;
	@ViewInject(R.id.tv_goots_province)
	private TextView tv_goots_province;
	@ViewInject(R.id.tv_goots_city)
	private TextView tv_goots_city;
	@ViewInject(R.id.tv_goots_area)
	private TextView tv_goots_area;
	@ViewInject(R.id.et_goots_address)
	private EditText et_goots_address;
	@ViewInject(R.id.btn_address_save)
	private Button btn_address_save;
	@ViewInject(R.id.rl_goots_province)
	private View rl_goots_province;
	@ViewInject(R.id.rl_goots_city)
	private View rl_goots_city;
	@ViewInject(R.id.rl_goots_area)
	private View rl_goots_area;
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;

	/**
	 * Built in initData with the handler below, so region lists arrive asynchronously as Handler
	 * messages rather than as return values.
	 */
	private CityUtils cityUtils;
	/**
	 * Id of the chosen province; empty until a province is picked in the popup, which keeps the
	 * city row inert.
	 */
	private String pId = "";
	/**
	 * Id of the chosen city; cleared whenever a new province is picked, which keeps the area row
	 * inert until a city is picked again.
	 */
	private String cId = "";
	private AddressIbean bean = null;
	private ArrayList<AddressIbean> data = null;
	/**
	 * Index in data of the address being edited; -1 means the form adds a new entry.
	 */
	private int position = -1;
	private AgentUserDTO agenUserDto;
	private AlertDialog dialog;
	private LorlaTixNetEnginClient netEnginClient;
	/**
	 * Failed save requests; onFailure retries while it is below 3, so at most three retries follow
	 * the first attempt.
	 */
	private int count = 0;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_upadete_goots_address);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID()
	{
		// xUtils fills every @ViewInject field from the current content view by id, so the layout
		// must be set before this runs.
		ViewUtils.inject(this);
	}

	@Override
	public void initData()
	{
		((TextView) findViewById(R.id.title_tv))
				.setText(R.string.upadate_goots_address_text);
		// The handler field initializer has already run when the object was constructed, so it is
		// non-null here.
		cityUtils = new CityUtils(this, handler);
		agenUserDto = SharePreferenceUser.readShareUser(this);
	}

	@Override
	protected void onResume()
	{
		super.onResume();
		// Runs on every resume, so the extras are read again and the form is refilled from the
		// item each time the screen comes back.
		Intent intent = getIntent();
		if (intent.hasExtra("item"))
		{
			bean = (AddressIbean) intent.getSerializableExtra("item");
		}
		if (intent.hasExtra("data"))
		{
			data = (ArrayList<AddressIbean>) intent
					.getSerializableExtra("data");
		}

		if (intent.hasExtra("position"))
		{
			position = intent.getIntExtra("position", -1);
		}

		if (bean != null)
		{
			// Concatenating with "" always yields a String; a null getter result shows as the text
			// null.
			et_goots_person.setText("" + bean.getContacts());
			et_goots_phone.setText("" + bean.getUserMobile());
			tv_goots_province.setText("" + bean.getProvince());
			tv_goots_city.setText("" + bean.getCity());
			tv_goots_area.setText("" + bean.getArea());
			et_goots_address.setText("" + bean.getAddress());
		}
	}

	@Override
	public void setListener()
	{
		ll_title_left.setOnClickListener(this);
		btn_address_save.setOnClickListener(this);
		rl_goots_province.setOnClickListener(this);
		rl_goots_city.setOnClickListener(this);
		rl_goots_area.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.rl_goots_province:
			cityUtils.initProvince();
			break;
		case R.id.rl_goots_city:
			// When an existing address is loaded, pId and cId are still empty, so city and area
			// stay locked until a province is picked in this session.
			if (!TextUtils.isEmpty(pId))
				cityUtils.initCities(pId);
			break;
		case R.id.rl_goots_area:
			if (!TextUtils.isEmpty(pId) && !TextUtils.isEmpty(cId))
				cityUtils.initDistricts(cId);
			break;
		case R.id.btn_address_save:
			save();
			break;
		case R.id.ll_title_left:
			this.finish();
			break;
		}
	}

	/***
	 * 
	 * 数据保存操作
	 * 
	 */

	private void save()
	{

		String person = et_goots_person.getText().toString().trim();
		String phone = et_goots_phone.getText().toString().trim();
		String addres = et_goots_address.getText().toString().trim();
		String province = tv_goots_province.getText().toString().trim();
		String city = tv_goots_city.getText().toString().trim();
		String area = tv_goots_area.getText().toString().trim();

		// All six fields must be non-empty after trimming; otherwise only a toast is shown and
		// nothing is sent.
		if (!person.isEmpty() && !phone.isEmpty() && !addres.isEmpty()
				&& !province.isEmpty() && !city.isEmpty() && !area.isEmpty())
		{
			if (data == null)
			{
				data = new ArrayList<AddressIbean>();
			}
			// Example: with two addresses and position 1, entry 1 is replaced. With position -1,
			// the entry is appended at index 2.
			if (position >= 0 && data.size() > position)
			{
				data.set(position, new AddressIbean(person, phone, province,
						city, area, addres));
			}
			else
			{
				data.add(new AddressIbean(person, phone, province, city, area,
						addres));
				// later saves (e.g. retries) replace this entry instead of adding it again
				position = data.size() - 1;
			}
			Gson gson = new Gson();
			// The full list is sent, not just the edited entry.
			updateAddress(gson.toJson(data));

		}
		else
		{
			Toast.makeText(this, "请完善个人资料", Toast.LENGTH_LONG).show();
		}

	}

	/**
	 * 修改用户收货地址的请求
	 * 
	 * @param addressesJson
	 */

	private void updateAddress(String addressesJson)
	{

		netEnginClient = new LorlaTixNetEnginClient();
		// The anonymous TypeToken subclass keeps the generic type Response<AgentUserDTO>, so Gson
		// can parse the reply into it at runtime.
		Type type = new TypeToken<Response<AgentUserDTO>>()
		{
		}.getType();
		// A new client is made for each request and kept in netEnginClient, which onStart hands to
		// the loading dialog.
		netEnginClient.saveAddress(agenUserDto.getTokenKey(), addressesJson,
				new LorlatixRequestCallBack<AgentUserDTO>(saveAddressListener, type));

	}

	/**
	 * 上浮框中的点击事件回调方法
	 */
	private Handler handler = new Handler()
	{
		public void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			switch (msg.what)
			{
			case 1:
				showPopwindow(rl_goots_province, (List<MyRegion>) msg.obj,
						new CallBack()
						{

							@Override
							public void call(MyRegion mr)
							{
								tv_goots_province.setText(mr.getName());
								// Picking a province resets the city and area texts and clears
								// cId, then loads that province's cities, which arrive as a what=2
								// message.
								tv_goots_area.setText("全市");
								tv_goots_city.setText("");
								pId = mr.getId();
								cId = "";
								cityUtils.initCities(pId);
							}
						});
				break;
			case 2:

				List<MyRegion> cities = (List<MyRegion>) msg.obj;
				// The first city's name is filled in before the popup opens, but cId stays empty
				// until the user actually picks one. The list must hold at least one city.
				tv_goots_city.setText(cities.get(0).getName());

				showPopwindow(rl_goots_city, (List<MyRegion>) msg.obj,
						new CallBack()
						{

							@Override
							public void call(MyRegion mr)
							{
								tv_goots_city.setText(mr.getName());
								cId = mr.getId();
							}
						});
				break;
			case 3:
				showPopwindow(rl_goots_area, (List<MyRegion>) msg.obj,
						new CallBack()
						{

							@Override
							public void call(MyRegion mr)
							{
								// Only the area text is set; no id is kept, because save reads
								// just the displayed names.
								tv_goots_area.setText(mr.getName());
							}
						});
				break;
			}
		};
	};

	/**
	 * 修改收货地址网络请求的接口回调
	 */
	RquestCallBackListenerAdapter<AgentUserDTO> saveAddressListener = new RquestCallBackListenerAdapter<AgentUserDTO>()
	{

		@Override
		public void onStart()
		{
			super.onStart();
			dialog = new AlertDialog.Builder(UpadateAddressActivity.this)
					.create();

			DialogAdapter.createDialog(dialog, UpadateAddressActivity.this,
					netEnginClient, R.string.lodinging, false);

		}

		@Override
		public void onSuccess(Response<AgentUserDTO> response)
		{
			if (dialog != null)
			{
				dialog.dismiss();
				dialog = null;
			}
			// A non-200 status shows the server's message and keeps the form open for another try.
			if (response.getStatus() != 200)
			{
				Toast.makeText(UpadateAddressActivity.this, response.getMsg(),
						Toast.LENGTH_LONG).show();
				return;
			}
			// The user returned by the server replaces the locally stored user.
			SharePreferenceUser.saveShareUser(UpadateAddressActivity.this,
					response.getResponse());
			Toast.makeText(
					UpadateAddressActivity.this,
					UpadateAddressActivity.this.getResources().getString(
							R.string.update_seccuss), Toast.LENGTH_SHORT)
					.show();
			UpadateAddressActivity.this.finish();
		}

		@Override
		public void onFailure(Exception ex)
		{
			if (dialog != null)
			{
				dialog.dismiss();
				dialog = null;
			}
			if (count++ < 3)
			{
				// The retry runs save again, which rebuilds the entry from the current form.
				// Because position now points at the entry, the retry replaces it rather than
				// adding it a second time.
				save();
			}
			else
			{
				Toast.makeText(UpadateAddressActivity.this, "请检查您的网络是否正常！",
						Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onCancelled()
		{
			if (dialog != null)
			{
				dialog.dismiss();
				dialog = null;
			}
		}

	};
}
