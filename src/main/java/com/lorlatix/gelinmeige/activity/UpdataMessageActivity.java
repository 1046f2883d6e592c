/*
 * Serves two edits, chosen by the "action" extra. "updateName" makes the two fields first and last
 * name. "updataPassword" makes them masked old and new password fields. commit checks that both
 * fields are filled, then updataRequest sends the matching request with updataLitener as callback;
 * the password path also requires 6 to 20 characters in each field. On status 200 the name path
 * writes the new names into the locally stored user. A failed request is retried through
 * updataRequest up to four times before a network warning.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.text.InputType;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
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
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;

import java.lang.reflect.Type;

/**
 * 修改用户名和修改密码页面
 * 
 */
public class UpdataMessageActivity extends BaseAdapterActivity implements
		View.OnClickListener
{

	@ViewInject(R.id.et_1)
	private EditText et_1;

	@ViewInject(R.id.et_2)
	private EditText et_2;

	@ViewInject(R.id.btn_config)
	private Button btn_config;

	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;

	@ViewInject(R.id.ll_info_content)
	private LinearLayout ll_info_content;

	private AlertDialog dialog;
	private AgentUserDTO agentUserDTO;
	private LorlaTixNetEnginClient netEnginUpdata = null;
	/**
	 * Read once in initData and compared again in updataRequest and onSuccess to pick the request
	 * and the follow-up.
	 */
	private String action = null;
	/**
	 * Consecutive failed requests; reset to 0 on any success.
	 */
	private int count;

	@Override
	protected void onCreate(Bundle savedInstanceState)
	{
		setContentView(R.layout.activity_update_message);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID()
	{
		ViewUtils.inject(this);
	}

	@Override
	public void initData()
	{
		agentUserDTO = SharePreferenceUser.readShareUser(this);
		netEnginUpdata = new LorlaTixNetEnginClient();
		Intent intnet = getIntent();
		if (intnet != null)
		{
			action = intnet.getStringExtra("action");
			// Here the match ignores case, but updataRequest and onSuccess use equals, so only the
			// exact strings "updateName" and "updataPassword" send a request.
			if (action.equalsIgnoreCase("updateName"))
			{
				((TextView) findViewById(R.id.title_tv))
						.setText(R.string.amend_name);
				et_1.setHint(R.string.please_xing);
				et_2.setHint(R.string.please_ming);
			}
			if (action.equalsIgnoreCase("updataPassword"))
			{
				((TextView) findViewById(R.id.title_tv))
						.setText(R.string.amend_pswd);
				et_1.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				et_2.setInputType(InputType.TYPE_CLASS_TEXT
						| InputType.TYPE_TEXT_VARIATION_PASSWORD);
				et_1.setHint(R.string.input_oldpassword_text);
				et_2.setHint(R.string.input_newpassword_text);
			}
		}

	}

	@Override
	public void setListener()
	{
		super.setListener();
		btn_config.setOnClickListener(this);
		ll_title_left.setOnClickListener(this);
	}

	@Override
	public void onClick(View v)
	{
		switch (v.getId())
		{
		case R.id.btn_config:
			commit();

			break;
		case R.id.ll_title_left:
			this.finish();
			break;
		}
	}

	public void commit()
	{
		if (TextUtils.isEmpty(et_1.getText().toString())
				|| TextUtils.isEmpty(et_2.getText().toString()))
		{
			Toast.makeText(this, "请将内容填写完整", Toast.LENGTH_LONG).show();
			return;
		}

		updataRequest();

	}

	/**
	 * 修改姓名或密码的请求
	 */

	private void updataRequest()
	{

		if (netEnginUpdata != null)
		{
			// Any earlier request on the old client is cancelled, and a fresh client is made
			// before each send, including retries.
			netEnginUpdata.canCel();
			netEnginUpdata = new LorlaTixNetEnginClient();
		}
		Type type = new TypeToken<Response<AgentUserDTO>>()
		{
		}.getType();
		if (action.equals("updateName"))
		{
			// Only the two name fields are sent; the other profile arguments are passed as null.
			netEnginUpdata.updateAgentUser(agentUserDTO.getTokenKey(), et_1
					.getText().toString(),
					et_2.getText().toString(), null, null, null, null, null,
					null, null,
					new LorlatixRequestCallBack<AgentUserDTO>(updataLitener, type));
		}
		if (action.equals("updataPassword"))
		{
			String newPassword = et_2.getText().toString();
			String oldPassword = et_1.getText().toString();
			// Both passwords must be 6 to 20 characters. For example, old "abc123" (6) with a
			// 21-character new password fails here with the 20-limit toast before any request.
			if (newPassword.length() > 20 || oldPassword.length() > 20)
			{
				Toast.makeText(this, "密码不能超过20位", Toast.LENGTH_LONG).show();
				return;
			}

			if (newPassword.length() < 6 || oldPassword.length() < 6)
			{
				Toast.makeText(this, "密码不能少于6位", Toast.LENGTH_LONG).show();
				return;
			}
			// The password change is keyed by the stored username, not the token used for the name
			// update.
			netEnginUpdata.passwordChange(agentUserDTO.getUsername(), et_1
					.getText().toString(),
					et_2.getText().toString(),
					new LorlatixRequestCallBack<AgentUserDTO>(updataLitener, type));
		}

	}

	/**
	 * 修改用户网路接口回调
	 */
	RquestCallBackListenerAdapter<AgentUserDTO> updataLitener = new RquestCallBackListenerAdapter<AgentUserDTO>()
	{
		@Override
		public void onStart()
		{
			super.onStart();
			// Dismisses a dialog left over from an earlier attempt so only one loading dialog
			// shows.
			if (dialog != null)
			{
				dialog.dismiss();
				dialog = null;
			}
			dialog = new AlertDialog.Builder(UpdataMessageActivity.this)
					.create();
			DialogAdapter.createDialog(dialog, UpdataMessageActivity.this,
					netEnginUpdata, R.string.lodinging, false);

		}

		@Override
		public void onSuccess(Response<AgentUserDTO> response)
		{
			count = 0;
			if (dialog != null)
			{
				dialog.dismiss();
				dialog = null;
			}
			AgentUserDTO userDTO = response.getResponse();
			if (response.getStatus() == 200)
			{
				// Only the name path updates local data; a password change stores nothing locally.
				if (action.equals("updateName"))
				{
					agentUserDTO.setFirstname(et_1.getText().toString());
					agentUserDTO.setLastname(et_2.getText().toString());
					SharePreferenceUser.saveShareUser(UpdataMessageActivity.this,
							agentUserDTO);
				}				
				Toast.makeText(UpdataMessageActivity.this, "修改成功！", Toast.LENGTH_LONG)
						.show();
				finish();
			}
			else
			{
				Toast.makeText(UpdataMessageActivity.this, "修改失败！",
						Toast.LENGTH_LONG).show();
				return;
			}
		}

		@Override
		public void onFailure(Exception ex)
		{
			if (dialog != null)
			{
				dialog.dismiss();
				dialog = null;
			}
			// Incremented before the check: failures 1 to 4 retry, and the fifth shows the network
			// toast.
			count++;
			if (count <= 4)
			{
				updataRequest();
			}
			else
			{
				Toast.makeText(UpdataMessageActivity.this, "请检查您的网络是否正常！",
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
