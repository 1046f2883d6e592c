/*
 * Shows the signed-in agent's profile from locally stored user data, refreshes it from the server
 * on every resume, and lets the user replace the head photo. onResume fills the name, ID, phone,
 * balance and star rating from preferences and then requests the profile; a 200 reply is saved
 * back and the balance is redrawn. A picked photo comes back through getResult and is uploaded as
 * base64. A 200 upload reply triggers updateAgentUser with the returned avatar value, and a 200
 * update reply is saved and puts the new bitmap on screen. One count field limits failure retries
 * for all three requests, and the other rows just start their screens.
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
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.util.LogUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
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

/**
 * “我的”界面
 */
public class MyCenterActivity extends BaseAdapterActivity implements
		View.OnClickListener, PictureSelectUtil.ResultCallBack {
	// 我的账户
	@ViewInject(R.id.rl_my_account)
	private RelativeLayout rl_my_account;
	// 钱包
	@ViewInject(R.id.rl_my_wallet)
	private RelativeLayout rl_my_wallet;
	// 我的消息
	@ViewInject(R.id.rl_my_message)
	private RelativeLayout rl_my_message;
	// 设置
	@ViewInject(R.id.rl_setting)
	private RelativeLayout rl_setting;
	// 返回
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;
	// 我的订单
	@ViewInject(R.id.rl_my_order)
	private RelativeLayout rl_my_order;
	// 头像
	@ViewInject(R.id.iv_head_photo)
	private ImageView iv_head_photo;
	// 您的姓名
	@ViewInject(R.id.tv_name)
	private TextView tv_name;
	// 您的身份
	@ViewInject(R.id.tv_idnumber)
	private TextView tv_idnumber;
	// 您的电话
	@ViewInject(R.id.tv_phone)
	private TextView tv_phone;
	// 我的钱包
	@ViewInject(R.id.tv_my_wallet)
	private TextView tv_my_wallet;
	@ViewInject(R.id.pv_ge_evaluate)private RatingBar pv_ge_evaluate;
	@ViewInject(R.id.rl_my_address) private RelativeLayout rl_my_address;

	private LorlaTixNetEnginClient netEnginClient;
	private AgentUserDTO agentUserDTO;
	private AlertDialog dialog;
	private PictureSelectUtil pictureSelectUtil;
	/**
	 * Bitmap picked by the user; it stays off screen until the profile update succeeds.
	 */
	private Bitmap bitMap;
	private LorlaTixNetEnginClient netEnginUploadPhoto;
	private LorlaTixNetEnginClient netEnginUpdateUser;
	private String avatar = null;
	/**
	 * Retry counter shared by the failure handlers of the profile, upload and update requests;
	 * only the upload and update success handlers reset it.
	 */
	private int count;
	/**
	 * Kept so a failed upload can resend the same image.
	 */
	private String base64;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_my_center);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID() {
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		netEnginUploadPhoto = new LorlaTixNetEnginClient();
		netEnginClient = new LorlaTixNetEnginClient();
		netEnginUpdateUser = new LorlaTixNetEnginClient();
		pictureSelectUtil = new PictureSelectUtil(this, this);
		((TextView) findViewById(R.id.title_tv)).setText(R.string.myself_center_text);
	}

	@Override
	protected void onResume() {
		super.onResume();
		// The stored user is read again on every resume, so the fields show whatever was last
		// saved to preferences.
		agentUserDTO = SharePreferenceUser.readShareUser(this);
		if (agentUserDTO.getAvatar() != null) {
			DownLoadImageView.showImageView(
					this,
					iv_head_photo,
					URLContent.IMAGE_URL + agentUserDTO.getAvatar());
		}
		tv_name.setText(agentUserDTO.getFirstname() + "哥");
		tv_idnumber.setText(LorlatixUtils.IdRecognizeUtil.getID(agentUserDTO
				.getIdNumber()));
		tv_phone.setText(agentUserDTO.getUsername() + "");
		// The balance is stored as an integer in hundredths: 12345 becomes 0.01 * 12345 and shows
		// as "￥123.45", and a null balance shows as "￥0.00".
		Integer balance = SharePreferenceUser.readShareUser(this)
				.getRemainingBalance();
		if (balance == null) {
			balance = 0;
		}
		// The request is asynchronous; the wallet text set below comes from storage and is redrawn
		// when a 200 reply arrives.
		updateLocalProfile();
		tv_my_wallet.setText("￥"+
				String.format("%.2f", 0.01d * balance));
		initStar();
	}

	private void updateLocalProfile() {
		// The TypeToken captures the generic type Response<AgentUserDTO> so the callback can parse
		// the reply into it.
		java.lang.reflect.Type type = new TypeToken<Response<AgentUserDTO>>() {
		}.getType();
		netEnginClient.getProfile(agentUserDTO.getTokenKey(),
				new LorlatixRequestCallBack(profileListener, type));
	}

	private void initStar() {
		// A missing star value shows as an empty rating.
		Integer star=agentUserDTO.getStar();
		if(star!=null){
			pv_ge_evaluate.setRating(star);
		}else{
			pv_ge_evaluate.setRating(0);
		}
	}

	RquestCallBackListenerAdapter<AgentUserDTO> profileListener = new RquestCallBackListenerAdapter<AgentUserDTO>() {

		@Override
		public void onStart() {
			super.onStart();
			// A loading dialog covers the profile request; both the success and failure handlers
			// dismiss it and null the field so it is not dismissed twice.
			dialog = new AlertDialog.Builder(MyCenterActivity.this).create();
			DialogAdapter.createDialog(dialog, MyCenterActivity.this,
					netEnginUploadPhoto, R.string.lodinging, false);
		}

		@Override
		public void onSuccess(Response<AgentUserDTO> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Only status 200 is saved; the balance is then read back from storage, so the screen
			// matches what was just stored.
			if (t.getStatus() == 200) {
				SharePreferenceUser.saveShareUser(MyCenterActivity.this,
						t.getResponse());
				Integer balance = SharePreferenceUser
						.readShareUser(MyCenterActivity.this)
						.getRemainingBalance();
				if (balance == null) {
					balance = 0;
				}
				tv_my_wallet.setText("￥"+  String.format("%.2f", 0.01d * balance));
			}
		}

		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// With count at 0, the checks pass for 0, 1 and 2 and fail at 3, giving at most three
			// retries.
			if (count++ <= 2) {
				updateLocalProfile();
			}
		};

		@Override
		public void onCancelled() {
		}
	};

	@Override
	public void setListener() {
		// All eight views share onClick, which dispatches on the view id.
		rl_my_account.setOnClickListener(this);
		ll_title_left.setOnClickListener(this);
		rl_my_wallet.setOnClickListener(this);
		rl_my_message.setOnClickListener(this);
		rl_setting.setOnClickListener(this);
		rl_my_order.setOnClickListener(this);
		iv_head_photo.setOnClickListener(this);
		rl_my_address.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.rl_my_account:
			myAccount();
			break;
		case R.id.iv_head_photo:
			changePhoto();
			break;
		case R.id.rl_my_wallet:
			wallet();
			break;
		case R.id.rl_my_message:
			messageCenter();
			break;
		case R.id.rl_my_order:
			myOrder();
			break;
		case R.id.rl_my_address:
			myAddress();
			break;
		case R.id.rl_setting:
			setting();
			break;
		case R.id.ll_title_left:
			finish();
			break;
		}

	}

	/**
	 * 更换头像
	 */
	private void changePhoto() {
		// The chooser result comes back through onActivityResult, and PictureSelectUtil was built
		// with this activity as its ResultCallBack.
		pictureSelectUtil.showDialog(iv_head_photo);
	}

	@Override
	protected void onActivityResult(int requestCode, int resultCode, Intent data) {
		super.onActivityResult(requestCode, resultCode, data);
		// Only requestCode and data are forwarded; resultCode is not passed on.
		pictureSelectUtil.dealWithResult(requestCode, data);
	}

	@Override
	public void getResult(Bitmap photo, String baseString, ImageView iv) {
		// The bitmap is kept here and shown only after updataLitener gets a 200 reply.
		this.bitMap = photo;
		uploadPhoto(baseString);
	}

	/**
	 * 上传头像
	 */
	public void uploadPhoto(String baseString) {
		java.lang.reflect.Type type = new TypeToken<Response<String>>() {
		}.getType();
		// Stored in the field so onFailure can call uploadPhoto again with the same data.
		base64 = baseString;
		netEnginUploadPhoto.uploadImage(base64, "avatar",
				new LorlatixRequestCallBack(uploadPhotoLitener, type));
	}

	/**
	 * 点击后跳转到我的订单界面
	 */
	private void myOrder() {
		Intent intentOrder = new Intent(this, MyOrderActivity.class);
		startActivity(intentOrder);
	}

	private void myAccount() {
		Intent intentAccount = new Intent(this, MyAccountActivity.class);
		startActivity(intentAccount);
	}

	private void myAddress() {
		Intent intent = new Intent(this, MyAdressActivity.class);
		startActivity(intent);
	}

	private void setting() {
		Intent intent = new Intent(this, SettingActivity.class);
		startActivity(intent);
	}

	private void messageCenter() {
		Intent intent = new Intent(this, MessageCenterActivity.class);
		startActivity(intent);
	}

	private void wallet() {
		Intent intentWallet = new Intent(this, MyWalletActivity.class);
		startActivity(intentWallet);
	}

	RquestCallBackListenerAdapter<String> uploadPhotoLitener = new RquestCallBackListenerAdapter<String>() {
		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(Response<String> t) {
			// Resetting count gives the following update request its own retries.
			count = 0;
			if (t.getStatus() == 200) {
				// avatar holds the value returned by the upload. It is passed as the avatar
				// argument of updateAgentUser.
				avatar = t.getResponse();
				LogUtils.e(avatar);
				updataRequest();
			}
		}

		public void onFailure(Exception ex) {
			// Resends the saved base64 image while the shared counter allows it.
			if (count++ <= 2) {
				uploadPhoto(base64);
			} 
		};

		@Override
		public void onCancelled() {
		}
	};

	/**
	 * 上传头像成功后更新用户资料
	 */
	private void updataRequest() {
		// Any running update is cancelled and a new client is made, so a retry does not overlap
		// the earlier call.
		if(netEnginUpdateUser!=null){
			netEnginUpdateUser.canCel();
			netEnginUpdateUser=new LorlaTixNetEnginClient();
		}
		java.lang.reflect.Type type = new TypeToken<Response<AgentUserDTO>>() {
		}.getType();
		// Only the avatar argument carries a value; every other profile field is passed as null.
		netEnginUpdateUser.updateAgentUser(
				agentUserDTO.getTokenKey(), null, null, null, null, avatar,
				null,null,null,null, new LorlatixRequestCallBack(
						updataLitener, type));
	}

	RquestCallBackListenerAdapter<AgentUserDTO> updataLitener = new RquestCallBackListenerAdapter<AgentUserDTO>() {
		@Override
		public void onStart() {
			super.onStart();
		}

		@Override
		public void onSuccess(Response<AgentUserDTO> t) {
			count = 0;
			if (t.getStatus() == 200) {
				SharePreferenceUser.saveShareUser(MyCenterActivity.this,
						t.getResponse());
				// The locally picked bitmap is shown instead of downloading the new avatar.
				iv_head_photo.setImageBitmap(bitMap);
				Toast.makeText(MyCenterActivity.this, "修改成功！",
						Toast.LENGTH_LONG).show();
			} else{
				Toast.makeText(MyCenterActivity.this, "修改失败！",
						Toast.LENGTH_LONG).show();
			}
		}

		public void onFailure(Exception ex) {
			if (count++ <= 2) {
				updataRequest();
			} else {
				Toast.makeText(MyCenterActivity.this, "请检查您的网络是否正常！",
						Toast.LENGTH_LONG).show();
			}
		};

		@Override
		public void onCancelled() {
		}
	};
	
	@Override
	protected void onPause() {
		super.onPause();
	}
}
