/*
 * Handles sign-in: the screen prefills the last saved username, requires the agreement box to be
 * ticked and both fields to be non-empty, then sends the credentials through
 * LorlaTixNetEnginClient with loginListener as the callback. The listener shows a progress dialog
 * when the request starts and dismisses it when the request ends. On success it either shows a
 * message chosen by the response status or stores the user and opens MainActivity. The back key
 * must be pressed twice within a second to leave the app.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import com.google.gson.reflect.TypeToken;
import com.lidroid.xutils.ViewUtils;
import com.lidroid.xutils.view.annotation.ViewInject;
import com.lorlatix.gelinmeige.R;
import com.lorlatix.gelinmeige.base.BaseAdapterActivity;
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.AutoUpdate;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.LorlatixUtils;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.gelinmeige.widget.LineEditText;

import java.lang.reflect.Type;

public class LoginActivity extends BaseAdapterActivity implements
		View.OnClickListener {
	@ViewInject(R.id.et_username)
	private EditText et_username;
	@ViewInject(R.id.et_password)
	private LineEditText et_password;
	@ViewInject(R.id.bt_login)
	private Button bt_login;
	@ViewInject(R.id.tv_register)
	private TextView tv_register;
	@ViewInject(R.id.tv_seek_psd)
	private TextView tv_seek_psd;
	@ViewInject(R.id.ck_seal)
	private CheckBox ck_seal;
	@ViewInject(R.id.tv_user_agreement)
	private TextView tv_user_agreement;

	/**
	 * Set in loginListener.onStart and set back to null by whichever completion callback runs, so
	 * a later callback finds null and does not dismiss it again.
	 */
	private AlertDialog dialog;
	private LorlaTixNetEnginClient netEnginLogin;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.setContentView(R.layout.activity_login);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID() {
		// xUtils fills every @ViewInject field from the layout here; until this runs those fields
		// are null.
		ViewUtils.inject(this);
	}

	@Override
	public void initData() {
		// The agreement box starts ticked, so login() passes its first check unless the user
		// clears it.
		ck_seal.setChecked(true);
		// A saved user, if there is one, supplies the username so only the password needs typing.
		AgentUserDTO dto = SharePreferenceUser.readShareUser(this);
		if (dto != null) {
			et_username.setText(dto.getUsername() + "");
		}

		netEnginLogin = new LorlaTixNetEnginClient();
		new AutoUpdate(this);
	}

	@Override
	public void setListener() {
		tv_seek_psd.setOnClickListener(this);
		tv_register.setOnClickListener(this);
		bt_login.setOnClickListener(this);
		tv_user_agreement.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.tv_user_agreement:
			userAgreement();
			break;
		case R.id.tv_seek_psd:
			seekPSD();
			break;
		case R.id.tv_register:
			register();
			break;
		case R.id.bt_login:
			login();
			break;
		default:
			break;
		}
	}

	/**
	 * 用户协议
	 */
	private void userAgreement() {
		Intent intent = new Intent(LoginActivity.this,
				UserAgreementActivity.class);
		startActivity(intent);
	}
	/**
	 * 登录
	 */
	private void login() {
		// Nothing is sent while the agreement is unticked; a short toast explains why.
		if (!ck_seal.isChecked()) {
			Toast.makeText(this, R.string.ckcel, Toast.LENGTH_SHORT).show();
			return;
		}
		String userName = et_username.getText().toString().trim();
		String passWord = et_password.getText().toString().trim();
		if (TextUtils.isEmpty(userName) || TextUtils.isEmpty(passWord)) {
			Toast.makeText(this, R.string.content_isempty, Toast.LENGTH_LONG).show();
		} else {
			// The anonymous TypeToken subclass keeps the generic type Response<AgentUserDTO> at
			// runtime, so the callback can parse the reply into the type loginListener expects.
			Type type = new TypeToken<Response<AgentUserDTO>>() {
			}.getType();
			netEnginLogin.login(userName, passWord, new LorlatixRequestCallBack(
					loginListener, type));
		}
	}

	/**
	 * 注册
	 */
	private void register() {
		Intent intent = new Intent(LoginActivity.this, RegisterActivity.class);
		startActivity(intent);
	}

	/**
	 * 忘记密码
	 */
	private void seekPSD() {
		Intent intent = new Intent(LoginActivity.this,
				ForgetPSDActivity.class);
		startActivity(intent);
	}

	RquestCallBackListenerAdapter<AgentUserDTO> loginListener = new RquestCallBackListenerAdapter<AgentUserDTO>() {
		@Override
		public void onStart() {
			
			dialog = new AlertDialog.Builder(LoginActivity.this).create();
			DialogAdapter.createDialog(dialog, LoginActivity.this, netEnginLogin,R.string.lodinging, false);
		}

		@Override
		public void onSuccess(Response<AgentUserDTO> t) {
			if(dialog !=null){
				dialog.dismiss();
				dialog = null;
			}
			// The checks run in this order: status 902 shows a wrong-credentials message, 613
			// shows a pending-review message, and any other status with no user body shows a
			// still-reviewing message. Only a non-null body logs the user in.
			if (t.getStatus() == 902) {
				Toast.makeText(LoginActivity.this, "用户名或密码错误！", Toast.LENGTH_LONG).show();
			} else if (t.getStatus() == 613) {
				Toast.makeText(LoginActivity.this, "注册资料已提交，请等待后台审核，审核通过即可登录！", Toast.LENGTH_LONG).show();
			}else if(t.getResponse() == null){
				Toast.makeText(LoginActivity.this, "正在审核资料!", Toast.LENGTH_LONG).show();
			}else {
				// The user is saved before leaving, and finish() removes this screen so that
				// pressing back in MainActivity does not return here.
				SharePreferenceUser.saveShareUser(LoginActivity.this,
						t.getResponse());
				Intent intent = new Intent(LoginActivity.this,
						MainActivity.class);
				startActivity(intent);
				finish();
			}
		}

		@Override
		public void onFailure(Exception ex) {
			if(dialog !=null){
				dialog.dismiss();
				dialog = null;
			}
			Toast.makeText(LoginActivity.this, "请检查您的网络是否正常！", Toast.LENGTH_LONG).show();

		}

		@Override
		public void onCancelled() {
			if(dialog !=null){
				dialog.dismiss();
				dialog = null;
			}
		}
	};
	/**
	 * Time of the last back press that showed the exit hint. It starts at 0, so the first press is
	 * always far more than a second later and shows the hint.
	 */
	long exitTime = 0;
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if (keyCode == KeyEvent.KEYCODE_BACK
				&& event.getAction() == KeyEvent.ACTION_DOWN) {
			// For example, a press at 5000 ms stores 5000. A press at 5600 is 600 ms later, so the
			// app exits. A press at 6200 instead is 1200 ms later, so it shows the hint again and
			// stores 6200.
			if ((System.currentTimeMillis() - exitTime) > 1000) {
				Toast.makeText(getApplicationContext(),
						"再按一次退出程序",
						Toast.LENGTH_SHORT).show();
				exitTime = System.currentTimeMillis();
			} else {
				finish();
				System.exit(0);
			}
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}
	private void  setTimeExit(){
					if(LorlatixUtils.DataUtils.isExpire(30)){
						Toast.makeText(LoginActivity.this, "App 已过期!!!",1).show();
						System.exit(0);
					}
	}
	
}
