/*
 * Runs the sign-up screen: the user picks province, city and district, fills in a photo for each
 * of four slots, requests an SMS code and submits the form. Region lists arrive as messages on
 * handler, and each message's what value (1, 2 or 3) chooses which row's popup opens. Picking a
 * province or city stores its id in pId or cId and asks cityUtils for the next level. Each photo
 * tap sets key to that slot's category. getResult then uploads the Base64 image, and
 * uploadImageListener stores the server's string under key in uploadedImages. register checks the
 * form and that map, then sends every field with the four stored strings.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.entity.ImageCategory;
import com.lorlatix.gelinmeige.entity.MyRegion;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.CityUtils;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.MyCountTimer;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;
import com.lorlatix.gelinmeige.utils.PictureSelectUtil;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class RegisterActivity extends BaseAdapterActivity implements
		View.OnClickListener, PictureSelectUtil.ResultCallBack {

	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;

	@ViewInject(R.id.rl_province)
	private View rl_province;
	@ViewInject(R.id.rl_city)
	private View rl_city;
	@ViewInject(R.id.rl_district)
	private View rl_district;

	@ViewInject(R.id.et_code)
	private EditText et_code;// 验证码

	@ViewInject(R.id.btn_get_code)
	private Button btn_get_code;// 获取验证码

	@ViewInject(R.id.btn_register)
	private Button btn_register;// 注册

	@ViewInject(R.id.tv_province)
	private TextView tv_province;// 省
	@ViewInject(R.id.tv_city)
	private TextView tv_city;// 市
	@ViewInject(R.id.tv_district)
	private TextView tv_district;// 区

	@ViewInject(R.id.et_address)
	private EditText et_address;// 平台地址

	@ViewInject(R.id.et_phone_number)
	private EditText et_phone_number;// 手机号

	@ViewInject(R.id.et_password)
	private EditText et_password;// 密码
	
	@ViewInject(R.id.et_payment_password)
	private EditText et_payment_password;// 支付密码
	@ViewInject(R.id.et_first_name)
	private EditText et_first_name;// 名字
	@ViewInject(R.id.et_last_name)
	private EditText et_last_name;// 姓

	@ViewInject(R.id.et_idnumber)
	private EditText et_idnumber;// 身份证号

	@ViewInject(R.id.im_idnumber_01)
	private ImageView im_idnumber_01;
	@ViewInject(R.id.im_idnumber_02)
	private ImageView im_idnumber_02;
	@ViewInject(R.id.im_idnumber_03)
	private ImageView im_idnumber_03;
	@ViewInject(R.id.im_idnumber_04)
	private ImageView im_idnumber_04;// 照片

	/**
	 * Loads region lists; initData creates it with this activity and handler.
	 */
	private CityUtils cityUtils;
	/**
	 * pId and cId hold the chosen province and city ids, and an empty value means nothing is
	 * chosen yet. onClick relies on that to block the city and district rows, and picking a new
	 * province empties cId.
	 */
	private String pId = "";
	private String cId = "";

	/**
	 * Maps a photo category to the string the server returned for that upload. register needs four
	 * entries here and sends them by category.
	 */
	private Map<String, String> uploadedImages = new HashMap<String, String>();
	/**
	 * Category of the photo slot being filled. A slot tap sets it, the upload request reads it,
	 * and the upload listener clears it after success or failure.
	 */
	private String key = "";
	/**
	 * Loading dialog shared by the upload and register listeners. Each onStart replaces it, and
	 * each outcome dismisses it and sets it back to null.
	 */
	private AlertDialog dialog = null;

	private PictureSelectUtil pictureSelectUtil = null;
	/**
	 * One client for each kind of request: registering, fetching the SMS code and uploading a
	 * photo.
	 */
	private LorlaTixNetEnginClient netEnginRegister = null;
	private LorlaTixNetEnginClient netEngingetSMSCode = null;
	private LorlaTixNetEnginClient netUploadImage = null;

	/**
	 * Created during field initialisation, so it is bound to the activity's main thread. msg.obj
	 * carries a List<MyRegion>, and what picks the level.
	 */
	private Handler handler = new Handler() {

		public void handleMessage(android.os.Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case 1:
				// On a province pick, the city text is emptied and the district label is reset.
				// cId is cleared because it belonged to the old province, and then that province's
				// cities are requested.
				showPopwindow(rl_province, (List<MyRegion>) msg.obj,
						new CallBack() {

							@Override
							public void call(MyRegion mr) {
								tv_province.setText(mr.getName());
								tv_district.setText("全地区");
								tv_city.setText("");
								pId = mr.getId();
								cId = "";
								cityUtils.initCities(pId);
							}
						});
				break;
			case 2:
				List<MyRegion> cities = (List<MyRegion>) msg.obj;
				// The first city's name is shown before the user chooses, so the list must hold at
				// least one entry. This also keeps the city text non-empty for register.
				tv_city.setText(cities.get(0).getName());
				showPopwindow(rl_city, cities,
						new CallBack() {

							@Override
							public void call(MyRegion mr) {
								// A city pick resets the district label and stores cId before that
								// city's districts are requested.
								tv_city.setText(mr.getName());
								tv_district.setText("全地区");
								cId = mr.getId();
								cityUtils.initDistricts(cId);
							}
						});
				break;
			case 3:
				showPopwindow(rl_district, (List<MyRegion>) msg.obj,
						new CallBack() {

							@Override
							public void call(MyRegion mr) {
								// Only the name is kept; no district id is stored.
								tv_district.setText(mr.getName());
							}
						});
				break;
			default:
				break;
			}
		};
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_register);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		cityUtils = new CityUtils(this, handler);
		TextView title_tv = (TextView) findViewById(R.id.title_tv);
		title_tv.setText(R.string.register_text);

		netEnginRegister = new LorlaTixNetEnginClient();
		netEngingetSMSCode = new LorlaTixNetEnginClient();
		netUploadImage = new LorlaTixNetEnginClient();
		// This activity is passed as both the context and the ResultCallBack that receives picked
		// images.
		pictureSelectUtil = new PictureSelectUtil(this, this);
	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		btn_get_code.setOnClickListener(this);

		rl_province.setOnClickListener(this);
		rl_city.setOnClickListener(this);
		rl_district.setOnClickListener(this);

		btn_register.setOnClickListener(this);

		im_idnumber_01.setOnClickListener(this);
		im_idnumber_02.setOnClickListener(this);
		im_idnumber_03.setOnClickListener(this);
		im_idnumber_04.setOnClickListener(this);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.btn_get_code:
			getSMSCode();
			break;
		case R.id.rl_province:
			cityUtils.initProvince();
			break;
		case R.id.rl_city:
			// The city row needs a province first; otherwise a toast asks the user to pick one.
			if (TextUtils.isEmpty(pId)) {
				Toast.makeText(this, "请先选择省", Toast.LENGTH_LONG)
						.show();
			} else {
				cityUtils.initCities(pId);
			}
			break;
		case R.id.rl_district:
			// The district row needs both a province id and a city id.
			if (TextUtils.isEmpty(pId) || TextUtils.isEmpty(cId)) {
				Toast.makeText(this, "请先选择省市", Toast.LENGTH_LONG)
						.show();
			} else {
				cityUtils.initDistricts(cId);
			}
			break;
		case R.id.im_idnumber_01:
			// Each slot sets key to its category before opening the picker, so the upload that
			// follows is filed under that slot.
			key = ImageCategory.frontIdCardPic;
			pictureSelectUtil.showDialog(im_idnumber_01);
			break;
		case R.id.im_idnumber_02:
			key = ImageCategory.backIdCardPic;
			pictureSelectUtil.showDialog(im_idnumber_02);
			break;
		case R.id.im_idnumber_03:
			key = ImageCategory.agentWithIdCardPic;
			pictureSelectUtil.showDialog(im_idnumber_03);
			break;
		case R.id.im_idnumber_04:
			key = ImageCategory.agentWithStorePic;
			pictureSelectUtil.showDialog(im_idnumber_04);
			break;
		case R.id.btn_register:
			register();
			break;
		case R.id.ll_title_left:
			finish();
			break;
		default:
			break;
		}
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// resultCode is not passed on; pictureSelectUtil only gets requestCode and data.
		pictureSelectUtil.dealWithResult(requestCode, data);
	}

	@Override
	public void getResult(Bitmap bitmap, String base64, ImageView view) {
		// With a null view nothing is uploaded, and key keeps the last tapped slot's category.
		if (view != null) {
			uploadImage(base64);
		}
	}

	private void uploadImage(String base64) {
		Type type = new TypeToken<Response<String>>() {
		}.getType();
		// Each photo is sent under the category of its slot, the current key. Only the string
		// returned by the server is kept, under that key.
		netUploadImage.uploadImage(base64, key,
				new LorlatixRequestCallBack(uploadImageListener, type));
	}

	RquestCallBackListenerAdapter<String> uploadImageListener = new RquestCallBackListenerAdapter<String>() {

		public void onStart() {
			super.onStart();
			// Each upload opens a new dialog in the shared field, replacing any earlier one.
			dialog = new AlertDialog.Builder(RegisterActivity.this).create();
			DialogAdapter.createDialog(dialog, RegisterActivity.this,
					netEnginRegister, R.string.lodinging, false);
		};

		@Override
		public void onSuccess(Response<String> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// The picked bitmap becomes the slot's background only after the server accepts it.
			// The selected view is cleared afterwards.
			pictureSelectUtil.getSelectView().setBackgroundDrawable(
					new BitmapDrawable(pictureSelectUtil.getBitmap()));
			// An empty key means no slot is pending, so the response is not stored. Example: tap
			// the second slot and the upload succeeds, so the string goes under backIdCardPic and
			// key becomes empty again.
			if (!TextUtils.isEmpty(key)) {
				uploadedImages.put(key, t.getResponse());
				key = "";
			}
			pictureSelectUtil.setSelectView(null);
		}

		@Override
		public void onCancelled() {
			// Cancelling only closes the dialog, and key stays set.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Clearing key leaves this category out of uploadedImages, so register reports missing
			// photos until that slot is uploaded again.
			key = "";
		}
	};

	private void getSMSCode() {
		// The number is only trimmed and not checked here, so an empty field still sends a
		// request.
		String phoneNumber = et_phone_number.getText().toString().trim();
		Type type = new TypeToken<Response<String>>() {
		}.getType();
		netEngingetSMSCode.getVerificationCode(phoneNumber,
				new LorlatixRequestCallBack(getVCode, type));
	}

	RquestCallBackListenerAdapter<String> getVCode = new RquestCallBackListenerAdapter<String>() {

		public void onStart() {
			// The countdown starts as soon as the request starts, whatever the outcome. onSuccess
			// shows the server's message when it refuses to send a code.
			MyCountTimer time = new MyCountTimer(btn_get_code);
			time.start();
		};

		@Override
		public void onSuccess(Response<String> t) {
			// Any status other than 200 shows the server's message; a 200 shows nothing.
			if (t.getStatus() != 200) {
				Toast.makeText(RegisterActivity.this, t.getMsg(), Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onCancelled() {
			// Cancel and failure fall back to the adapter's default handling.
			super.onCancelled();
		}

		@Override
		public void onFailure(Exception ex) {
			super.onFailure(ex);
		}
	};

	private void register() {
		String username = et_phone_number.getText().toString().trim();
		String firstname = et_first_name.getText().toString().trim();
		String lastname = et_last_name.getText().toString().trim();
		String code = et_code.getText().toString().trim();
		String password = et_password.getText().toString().trim();
		String paymentPassword = et_payment_password.getText().toString().trim();
		String idNumber = et_idnumber.getText().toString().trim();
		String province = tv_province.getText().toString().trim();
		String city = tv_city.getText().toString().trim();
		String district = tv_district.getText().toString().trim();
		String storeAddress = et_address.getText().toString().trim();

		// Every field except the payment password must be non-empty. The district gets a default
		// label once a province is picked, so it passes this check even without a district choice.
		if (TextUtils.isEmpty(username) || TextUtils.isEmpty(firstname)
				|| TextUtils.isEmpty(lastname) || TextUtils.isEmpty(code)
				|| TextUtils.isEmpty(password) || TextUtils.isEmpty(idNumber)
				|| TextUtils.isEmpty(storeAddress)
				|| TextUtils.isEmpty(province) || TextUtils.isEmpty(city)
				|| TextUtils.isEmpty(district)) {
			Toast.makeText(this, R.string.please_write, Toast.LENGTH_LONG)
					.show();
		} else if (password.length() > 20 ) {
			// Passwords of 6 to 20 characters pass. For example, 21 characters fails here, 5
			// characters fails at the next check, and 20 passes.
			Toast.makeText(this, "密码不能超过20位", Toast.LENGTH_LONG).show();
		} else if ( password.length() < 6) {
			Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_LONG).show();
		} else if (!LorlatixUtils.IdRecognizeUtil.isIdentification(idNumber)) {
			Toast.makeText(this, R.string.not_a_identification,
					Toast.LENGTH_LONG).show();
		} else if (uploadedImages.keySet() != null
				&& uploadedImages.keySet().size() < 4) {
			// Fewer than four stored uploads blocks submission. Entries are added only when an
			// upload succeeds, so a failed upload leaves a gap.
			Toast.makeText(this, R.string.photo_is_not_total, Toast.LENGTH_LONG)
					.show();
		} else {
			// The payment password is sent even if empty, and the four photo strings are looked up
			// by category.
			Type type = new TypeToken<Response<AgentUserDTO>>() {
			}.getType();

			netEnginRegister
					.registerWithPaymentPassword(
							username,
							firstname,
							lastname,
							code,
							password,
							paymentPassword,
							idNumber,
							province,
							city,
							district,
							storeAddress,
							uploadedImages.get(ImageCategory.frontIdCardPic),
							uploadedImages.get(ImageCategory.backIdCardPic),
							uploadedImages.get(ImageCategory.agentWithIdCardPic),
							uploadedImages.get(ImageCategory.agentWithStorePic),
							new LorlatixRequestCallBack(registerListener, type));
		}
	}

	/**
	 * Handles the register response by status code. 501, 614, or a message containing "exist"
	 * means already registered. 613 means registered but awaiting approval, and the screen stays
	 * open. 200 is success and closes the screen; any other status shows the server's message.
	 */
	RquestCallBackListenerAdapter<String> registerListener = new RquestCallBackListenerAdapter<String>() {

		public void onStart() {
			dialog = new AlertDialog.Builder(RegisterActivity.this).create();
			DialogAdapter.createDialog(dialog, RegisterActivity.this,
					netEnginRegister, R.string.lodinging, false);
		};

		@Override
		public void onSuccess(Response<String> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}

			// The already-registered test runs first. So a 200 whose message contains "exist" is
			// reported as already registered, and the screen stays open.
			if (t.getStatus() == 501 || t.getStatus() == 614
					|| (t.getMsg() != null && t.getMsg().contains("exist"))) {
				Toast.makeText(RegisterActivity.this, R.string.areally_register, Toast.LENGTH_SHORT).show();
			} else if (t.getStatus() == 613) {
				Toast.makeText(RegisterActivity.this, "注册成功, 需要审批！", Toast.LENGTH_SHORT).show();
			} else if (t.getStatus() == 200) {
				Toast.makeText(RegisterActivity.this, "注册成功！", Toast.LENGTH_SHORT).show();
				finish();
			} else {
				Toast.makeText(RegisterActivity.this, t.getMsg(), Toast.LENGTH_SHORT).show();
			}
		}

		@Override
		public void onCancelled() {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// The form keeps its input, so the user can submit again.
			Toast.makeText(RegisterActivity.this, "请检查您的网络是否正常！", Toast.LENGTH_LONG).show();
		}
	};
}
