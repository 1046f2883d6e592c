/*
 * Shows the agent user's stored profile: avatar, first name with a suffix, a formatted ID number,
 * phone and star rating. It also opens the screens for editing the name, the password and the
 * payment password. Each of the four photo rows records its category in `key` and then opens the
 * picture picker. The picked image returns through onActivityResult and PictureSelectUtil to
 * getResult, which uploads it as base64 under `key`. A successful upload files the server's string
 * in `imageMapes`. A failed one reopens the picker, up to three times in a row.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.entity.ImageCategory;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.net.URLContent;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.DownLoadImageView;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;
import com.lorlatix.gelinmeige.utils.PictureSelectUtil;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;

import java.lang.reflect.Type;
import java.util.HashMap;
import java.util.Map;

/**
 * 服务商个人信息
 * 
 */
public class MyAccountActivity extends BaseAdapterActivity implements View.OnClickListener,
		PictureSelectUtil.ResultCallBack {
	@ViewInject(R.id.iv_head_photo)
	private ImageView iv_head_photo;
	@ViewInject(R.id.rl_my_account)
	private View rl_my_account;
	@ViewInject(R.id.rl_update_name)
	private View rl_update_name;
	@ViewInject(R.id.rl_update_pay_password)
	private View rl_update_pay_password;
	@ViewInject(R.id.rl_updata_password)
	private View rl_updata_password;
	@ViewInject(R.id.rl_face_photo)
	private View rl_face_photo;
	@ViewInject(R.id.rl_shop_photo)
	private View rl_shop_photo;
	@ViewInject(R.id.rl_cardfront_photo)
	private View rl_cardfront_photo;
	@ViewInject(R.id.rl_cardback_pohto)
	private View rl_cardback_pohto;
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	@ViewInject(R.id.tv_phone)
	private TextView tv_phone;
	@ViewInject(R.id.tv_idnumber)
	private TextView tv_idnumber;
	@ViewInject(R.id.pv_ge_evaluate)
	private RatingBar pv_ge_evaluate;
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;
	/**
	 * The one upload client, also handed to the loading dialog in onStart.
	 */
	private LorlaTixNetEnginClient netEnginuploadPhoto = null;
	private AlertDialog dialog;
	private AgentUserDTO agentUserDTO = null;
	private PictureSelectUtil pictureSelectUtil;
	/**
	 * Number of failed uploads in a row. Any success callback sets it back to zero, whatever the
	 * status.
	 */
	private int count = 0;

	/**
	 * Server answer for each photo category. initData seeds the four categories with null, and a
	 * successful upload overwrites the entry for `key`.
	 */
	private Map<String, String> imageMapes = new HashMap<String, String>();
	/**
	 * Category of the photo row tapped last. It is read again when the upload answer arrives, so
	 * the result is filed under whichever row was tapped most recently.
	 */
	private String key = "";

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_account);
		super.onCreate(savedInstanceState);

	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		pictureSelectUtil = new PictureSelectUtil(this, this);
		netEnginuploadPhoto = new LorlaTixNetEnginClient();
		((TextView) findViewById(R.id.title_tv)).setText(R.string.my_account_text);

		imageMapes.put(ImageCategory.idCardFront, null);
		imageMapes.put(ImageCategory.idCardBack, null);
		imageMapes.put(ImageCategory.idCardWithFace, null);
		imageMapes.put(ImageCategory.shopFront, null);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The user is re-read on every resume, so edits saved by the screens opened from here show
		// up on return.
		agentUserDTO = SharePreferenceUser.readShareUser(MyAccountActivity.this);
		DownLoadImageView.showImageView(this, iv_head_photo, URLContent.IMAGE_URL + agentUserDTO.getAvatar());
		tv_name.setText(agentUserDTO.getFirstname() + "哥");
		tv_idnumber.setText(LorlatixUtils.IdRecognizeUtil.getID(agentUserDTO.getIdNumber()));
		tv_phone.setText(agentUserDTO.getUsername() + "");

		initStar();
	}

	/**
	 * 初始化星
	 */
	private void initStar() {
		pv_ge_evaluate.setRating(agentUserDTO.getStar());
	}

	@Override
	public void setListener() {
		ll_title_left.setOnClickListener(this);
		rl_my_account.setOnClickListener(this);
		rl_update_name.setOnClickListener(this);
		rl_updata_password.setOnClickListener(this);
		rl_update_pay_password.setOnClickListener(this);
		rl_shop_photo.setOnClickListener(this);
		rl_cardfront_photo.setOnClickListener(this);
		rl_cardback_pohto.setOnClickListener(this);
		rl_face_photo.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.rl_update_name:// 修改姓名
			updaName();
			break;

		case R.id.rl_updata_password:// 修改密码
			updaPassword();
			break;

		case R.id.rl_update_pay_password:// 修改支付密码
			updatePaymentPassword();
			break;
		case R.id.rl_shop_photo:
			key = ImageCategory.shopFront;
			uploadPhoto();
			break;
		case R.id.rl_cardfront_photo:
			key = ImageCategory.idCardFront;
			uploadPhoto();
			break;
		case R.id.rl_cardback_pohto:
			key = ImageCategory.idCardBack;
			uploadPhoto();
			break;
		case R.id.rl_face_photo:
			key = ImageCategory.idCardWithFace;
			uploadPhoto();
			break;
		case R.id.ll_title_left:
			finish();
			break;
		}
	}

	/**
	 * 修改支付密码
	 */
	public void updatePaymentPassword() {
		// If starting the screen throws, the exception is printed and swallowed, and this screen
		// stays as it is.
		try {
			Intent intent = new Intent(this, SettingPayPasswordActivity.class);
			startActivity(intent);
		} catch (Exception e) {
			e.printStackTrace();
		}

	}

	/**
	 * 修改密码
	 */
	public void updaPassword() {
		Intent intent = new Intent(this, UpdataMessageActivity.class);
		// The target screen receives only this action string. The exact spelling "updataPassword"
		// is what is sent.
		intent.putExtra("action", "updataPassword");
		startActivity(intent);
	}

	/**
	 * 修改姓名
	 */
	public void updaName() {
		Intent intentName = new Intent(this, UpdataMessageActivity.class);
		intentName.putExtra("action", "updateName");
		startActivity(intentName);
	}

	/**
	 * 上传图片
	 */
	private void uploadPhoto() {
		// The picker is anchored to the avatar view no matter which row was tapped. The chosen
		// picture comes back through onActivityResult.
		pictureSelectUtil.showDialog(iv_head_photo);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Every result is handed to the helper, which calls getResult once it has a picture.
		pictureSelectUtil.dealWithResult(requestCode, data);
	}

	@Override
	public void getResult(Bitmap photo, String base64, final ImageView view) {
		Type type = new TypeToken<Response<String>>() {
		}.getType();
		// Uploads under the category chosen by the last tap. The reply is parsed as
		// Response<String>.
		netEnginuploadPhoto.uploadImage(base64, key, new LorlatixRequestCallBack(uploadPhotoLitener, type));
	}

	/**
	 * 上传头像回调
	 */
	RquestCallBackListenerAdapter<String> uploadPhotoLitener = new RquestCallBackListenerAdapter<String>() {
		@Override
		public void onStart() {
			super.onStart();
			dialog = new AlertDialog.Builder(MyAccountActivity.this).create();
			DialogAdapter.createDialog(dialog, MyAccountActivity.this, netEnginuploadPhoto, R.string.lodinging, false);
		}

		@Override
		public void onSuccess(Response<String> t) {
			count = 0;
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Only status 200 files the returned string and writes back the user read in onResume.
			// Any other status just closes the dialog.
			if (t.getStatus() == 200) {
				imageMapes.put(key, t.getResponse());
				SharePreferenceUser.saveShareUser(MyAccountActivity.this, agentUserDTO);
				Toast.makeText(MyAccountActivity.this, "上传成功！", Toast.LENGTH_LONG).show();
			}
		}

		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// count is compared before it grows. Failures one to three (count 0, 1, 2) reopen the
			// picker, and the fourth (count 3) shows the network toast. A retry means picking a
			// picture again, not resending the same one.
			if (count++ <= 2) {
				uploadPhoto();
			} else {
				Toast.makeText(MyAccountActivity.this, "请检查您的网络是否正常！", Toast.LENGTH_LONG).show();
			}

		}

		@Override
		public void onCancelled() {
			// A cancel only closes the dialog. There is no retry, and count is left unchanged.
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		};
	};

}
