/*
 * Activity that binds a bank card to the user stored in preferences. The user enters an account
 * name, the card number twice, a bank name and an SMS code. When the card field reaches six
 * characters, the server is asked for the bank name. The get-code button requests an SMS to the
 * stored username. Submit checks the fields and sends a one-element JSON list of BankDto, the code
 * and the stored token. A reply with status 200 replaces the stored user and closes the activity,
 * while the dialog field holds the progress dialog from onStart until a result callback.
 */
package com.lorlatix.gelinmeige.activity;

import android.app.AlertDialog;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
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
import com.lorlatix.gelinmeige.dto.AgentUserDTO;
import com.lorlatix.gelinmeige.dto.BankDto;
import com.lorlatix.gelinmeige.net.LorlaTixNetEnginClient;
import com.lorlatix.gelinmeige.net.LorlatixRequestCallBack;
import com.lorlatix.gelinmeige.net.RquestCallBackListenerAdapter;
import com.lorlatix.gelinmeige.reponse.Response;
import com.lorlatix.gelinmeige.utils.DialogAdapter;
import com.lorlatix.gelinmeige.utils.MyCountTimer;
import com.lorlatix.gelinmeige.utils.SharePreferenceUser;
import com.lorlatix.gelinmeige.utils.ToastUtil;
import com.lorlatix.gelinmeige.widget.LineEditText;

import java.lang.reflect.Type;
import java.util.ArrayList;
import java.util.List;

/**
 * The activity handles clicks for the two buttons and the back area itself, and also receives
 * focus changes for the card-number and bank-name fields.
 */
public class BandleBankActivity extends BaseAdapterActivity implements View.OnClickListener ,View.OnFocusChangeListener{
	@ViewInject(R.id.ll_title_left)
	private LinearLayout ll_title_left;

	@ViewInject(R.id.et_account_name)
	private LineEditText et_account_name;
	@ViewInject(R.id.et_card_number)
	private LineEditText et_card_number;
	@ViewInject(R.id.et_bank_card_again)
	private LineEditText et_bank_card_again;

	@ViewInject(R.id.et_bank_name)
	private AutoCompleteTextView et_bank_name;

	@ViewInject(R.id.et_verification_code)
	private EditText et_verification_code;
	@ViewInject(R.id.btn_get_code)
	private Button btn_get_code;
	@ViewInject(R.id.btn_submit)
	private Button btn_submit;
	/**
	 * Trimmed copies of the form fields. fillEditTextData refreshes them at the start of every
	 * click, so validation never sees stale text.
	 */
	private String accountName;
	private String cardNumber;
	private String cardNumberAgain;
	private String bankName;
	private String code;
	/**
	 * Progress dialog for the bank-info request. onStart creates it, and onSuccess, onFailure and
	 * onCancelled each dismiss it and set it back to null.
	 */
	private AlertDialog dialog;

	private LorlaTixNetEnginClient netEnginSetBankInfo = null;
	private LorlaTixNetEnginClient netEngingetSMSCode= null;

	/**
	 * Bank names used in two places: as autocomplete suggestions for the bank field, and in
	 * onClick to accept a typed bank name by loose matching.
	 */
	String[] banks ={"中国建设银行","兴业银行","锦州银行","湖州银行","邯郸市商业银行","台州银行","徽商银行","大连银行","烟台银行","威海市商业银行","上饶银行","海南省农村信用社","绵阳市商业银行","鄂尔多斯银行","德州银行","华夏银行","招商银行","渤海银行","上海浦东发展银行","浙江稠州商业银行","邢台银行","河北银行","云南省农村信用社","开封市商业银行","柳州银行","潍坊银行","中国工商银行","友利银行","自贡市商业银行","湖北农信","重庆农村商业银行","郑州银行","晋商银行","常熟农村商业银行","赣州银行","浙江省农村信用社","外换银行（中国）有限公司","昆山农村商业银行","宁波银行","攀枝花市商业银行","吉林银行","中信银行","韩亚银行","青岛银行","广西北部湾银行","温州银行","张家口市商业银行","苏州银行","广发银行","济宁银行","营口银行","青海银行","江苏省农村信用社联合社","齐商银行","临商银行","安徽省农村信用社联合社","上海银行","南阳银行","洛阳银行","恒丰银行","福建省农村信用社","平安银行（原深圳发展银行）","天津农商银行","南昌银行","杭州银行","晋城市商业银行","重庆银行","汉口银行","宁夏银行","广西农村信用社（合作银行）","浙江民泰商业银行","上海农商银行","吉林农村信用社","嘉兴银行","深圳农商行","漯河市商业银行","承德银行","贵阳银行","绍兴银行","南京银行","广东南粤银行","广州银行","葫芦岛银行","鄞州银行","昆仑银行","兰州银行","山东省农联社","新韩银行中国","长沙银行","浙商银行","黄河农村商业银行","德阳银行","中国农业银行","中国光大银行","东莞银行","顺德农村商业银行","泰安市商业银行","张家港农村商业银行","龙江银行","包商银行","江苏银行","珠海华润银行","交通银行","天津银行","中国邮政储蓄银行","日照银行","浙江泰隆商业银行","阜新银行","富滇银行","吴江农村商业银行","哈尔滨银行","长安银行","北京银行","广州农村商业银行","东莞农村商业银行","东营市商业银行","乌鲁木齐市商业银行","商丘市商业银行","企业银行","中国银行","廊坊银行","北京农村商业银行","鞍山市商业银行","莱商银行","厦门银行","沧州银行","内蒙古银行","福建海峡银行"};
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		setContentView(R.layout.activity_bangle_bank);
		super.onCreate(savedInstanceState);
	}

	@Override
	public void findViewByID() {
		// ViewUtils.inject resolves the @ViewInject ids against the current view tree, which needs
		// the layout set in onCreate.
		ViewUtils.inject(this);
	}
	/**
	 * User read from preferences in initData. Its username is the SMS target, so getSMSCode needs
	 * initData to have run first.
	 */
	private AgentUserDTO agentUserDTO = null;
	@Override
	public void initData() {
		agentUserDTO= SharePreferenceUser.readShareUser(this);
		// The bank-name lookup and the SMS request share netEngingetSMSCode. Only submission uses
		// netEnginSetBankInfo.
		netEnginSetBankInfo = new LorlaTixNetEnginClient();
		netEngingetSMSCode = new LorlaTixNetEnginClient();
		((TextView) findViewById(R.id.title_tv)).setText(R.string.bandle_bank_text);
	}


	@Override
	public void setListener() {
		btn_get_code.setOnClickListener(this);
		ll_title_left.setOnClickListener(this);
		btn_submit.setOnClickListener(this);
		et_card_number.setOnFocusChangeListener(this);
		// With threshold 1, the banks array is filtered as soon as one character is typed in the
		// bank field.
		ArrayAdapter adapter = new ArrayAdapter(this,android.R.layout.simple_spinner_item,banks);
		et_bank_name.setAdapter(adapter);
		et_bank_name.setThreshold(1);
		et_bank_name.setOnFocusChangeListener(this);

		et_card_number.addTextChangedListener(new TextWatcher() {
			public void onTextChanged(CharSequence charectors, int arg1, int arg2, int arg3) {
			}
			public void beforeTextChanged(CharSequence arg0, int arg1, int arg2,
					int arg3) {}
			// The check is for exactly six characters, so the lookup fires when typing reaches six
			// or when deleting from seven down to six. Text that jumps past six in one edit, such
			// as a 16-digit paste, triggers no lookup.
			public void afterTextChanged(Editable sEditable) {
				System.out.println("after change: " + sEditable);
				// 输入满6位后按卡号前缀查询银行名称
				if (sEditable.toString().length() == 6 ){
					System.out.println("lenght:"+ sEditable.toString().length());
					getBankName();
				}
			}
		});

		// Long press is off, and the selection action mode returns false from onCreateActionMode,
		// so the copy/paste menu never opens on the card field.
		et_card_number.setLongClickable(false);
		et_card_number.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

			@Override
			public boolean onActionItemClicked(ActionMode arg0, MenuItem arg1) {

				return false;
			}

			@Override
			public boolean onCreateActionMode(ActionMode arg0, Menu arg1) {

				return false;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode arg0, Menu arg1) {

				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode arg0) {

			}
		});

		// The confirmation field gets the same block, so it cannot be filled by pasting from the
		// menu.
		et_bank_card_again.setLongClickable(false);
		et_bank_card_again.setCustomSelectionActionModeCallback(new ActionMode.Callback() {

			@Override
			public boolean onActionItemClicked(ActionMode arg0, MenuItem arg1) {

				return false;
			}

			@Override
			public boolean onCreateActionMode(ActionMode arg0, Menu arg1) {

				return false;
			}

			@Override
			public boolean onPrepareActionMode(ActionMode arg0, Menu arg1) {

				return false;
			}

			@Override
			public void onDestroyActionMode(ActionMode arg0) {

			}
		});
	}
	/**
	 * Lookup result: on status 200 the response text overwrites whatever is in the bank field. Any
	 * other status is only printed.
	 */
	RquestCallBackListenerAdapter<String> bankNameListener = new RquestCallBackListenerAdapter<String>() {
		@Override
		public void onStart() {

		}
		@Override
		public void onSuccess(Response<String> t) {
			System.out.println("response: " + t);
			if (t.getStatus() == 200) {
				et_bank_name.setText(t.getResponse().toString());
			}else {
				System.out.println("not found!");
			}
		}
		@Override
		public void onFailure(Exception ex) {
			System.out.println(ex);
			super.onFailure(ex);
		}
		@Override
		public void onCancelled() { 
			super.onCancelled();
		}
	};

	//查询接口
	private void getBankName() {
		Type type = new TypeToken<Response<String>>() {}.getType();
		// Sends the trimmed card text, six characters when the watcher triggers it, through the
		// client also used for SMS codes. The reply is parsed as Response<String>.
		netEngingetSMSCode.getBankName(et_card_number.getText().toString().trim(), new LorlatixRequestCallBack(bankNameListener, type));
	}
	private void fillEditTextData(){
		accountName = et_account_name.getText().toString().trim();
		cardNumber = et_card_number.getText().toString().trim();
		cardNumberAgain = et_bank_card_again.getText().toString().trim();
		bankName = et_bank_name.getText().toString().trim();
		code = et_verification_code.getText().toString().trim();
	}

	private void getSMSCode() {
		Type type = new TypeToken<Response<String>>() {}.getType();
		// The toast appears before the request is sent, so it shows even if sending fails.
		// agentUserDTO must be non-null here, or getUsername throws.
		Toast.makeText(BandleBankActivity.this, "验证码已发送至手机号 "+agentUserDTO.getUsername(), Toast.LENGTH_LONG).show();
        netEngingetSMSCode.getVerificationCode(agentUserDTO.getUsername(),new LorlatixRequestCallBack(getVCode, type));
	}
	/**
	 * onStart starts a new MyCountTimer on the get-code button for each request. A successful
	 * reply body is ignored.
	 */
	RquestCallBackListenerAdapter<String> getVCode = new RquestCallBackListenerAdapter<String>() {
		@Override
		public void onStart() {

			MyCountTimer ctimer = new MyCountTimer(btn_get_code);
			ctimer.start();
		}
		@Override
		public void onSuccess(Response<String> t) {
		}
		@Override
		public void onFailure(Exception ex) {
			super.onFailure(ex);
		}
		@Override
		public void onCancelled() {
			super.onCancelled();
		}
	};

	@Override
	public void onClick(View view) {
		// Reads every field before dispatch, even for a tap on the back area.
		fillEditTextData();
		switch (view.getId()) {
		case R.id.btn_get_code:
			// Only a non-empty card number is required here. The code is sent to the stored
			// username, not to anything typed on this form.
			if(TextUtils.isEmpty(cardNumber)) {
				ToastUtil.toasts(BandleBankActivity.this, "号码不能为空");
			}else {
                getSMSCode();
			}
			break;
		case R.id.btn_submit:
			if(TextUtils.isEmpty(accountName)){
				ToastUtil.toasts(BandleBankActivity.this, "姓名不能为空");
			}else if((cardNumber.length() < 16) || cardNumber.length() > 19){
				ToastUtil.toasts(BandleBankActivity.this, "请输入16-19之间卡号");
			}else if(!cardNumber.equals(cardNumberAgain) || cardNumber.length() != cardNumberAgain.length()){
				ToastUtil.toasts(BandleBankActivity.this, "卡号不匹配!");
			}else{

				// An empty bank name skips the name check and is submitted as empty.
				if(bankName == null || bankName.equals("")){
				}else {
					boolean knownBank = false;
					for (String bName : banks) {
						// A match is case-insensitive equality or either string containing the
						// other. So "招商" passes because "招商银行" contains it, and a name with extra
						// text after a list entry passes because it contains that entry.
						if (bName.equalsIgnoreCase(bankName) || bName.contains(bankName) || bankName.contains(bName)) {
							knownBank = true;
							break;
						}

					}

					if (!knownBank) {
						ToastUtil.toasts(BandleBankActivity.this, "无效的银行名称!");
						// This break leaves the switch, so no request is sent for an unknown bank.
						break;
					}
				}

				// The payload is a JSON array holding one BankDto.
				List<BankDto> bankInfos = new ArrayList<BankDto>();
				BankDto bankDto = new BankDto(accountName, bankName, cardNumber);
				Gson gson = new Gson();
				Type type = new TypeToken<List<BankDto>>() {
				}.getType();
				bankInfos.add(bankDto);
				// Sends the array JSON, e.g. one object built from name, bank and card, together
				// with the typed code, which may be empty.
				setBankInfoWithCode(gson.toJson(bankInfos), code);
			}
			break;
		case R.id.ll_title_left:
			finish();
			break;
		default:
			break;
		}

	}

	private void setBankInfoWithCode(String bankInfoJson, String code) {
		Type type = new TypeToken<Response<AgentUserDTO>>() {}.getType();
		// The token comes from a fresh read of preferences at send time. The reply is parsed as
		// Response<AgentUserDTO>.
		netEnginSetBankInfo.setBankInfoWithCode(SharePreferenceUser.readShareUser(this).getTokenKey(),code,bankInfoJson,new LorlatixRequestCallBack(setBankInfoListenr, type));
	}

	RquestCallBackListenerAdapter<AgentUserDTO> setBankInfoListenr = new RquestCallBackListenerAdapter<AgentUserDTO>() {
		@Override
		public void onStart() {
			dialog = new AlertDialog.Builder(BandleBankActivity.this).create();
			// The dialog is built through DialogAdapter with the same client that sends the
			// request.
			DialogAdapter.createDialog(dialog, BandleBankActivity.this, netEnginSetBankInfo, R.string.lodinging, false);
		}
		@Override
		public void onSuccess(Response<AgentUserDTO> t) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Status 201 shows an error toast and keeps the activity open. Any status other than
			// 200 or 201 closes the dialog without a message.
			if(t.getStatus()==201){
				ToastUtil.toasts(BandleBankActivity.this,"错误代码!");
			}
			if (t.getStatus() == 200) {
				// The returned user replaces the stored one before the toast and finish.
				SharePreferenceUser.saveShareUser(BandleBankActivity.this, t.getResponse());
				ToastUtil.toasts(BandleBankActivity.this,"绑定银行卡成功!");
				finish();
			}
		}
		@Override
		public void onFailure(Exception ex) {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
			// Any request failure shows a network toast, and the form keeps what was entered.
			Toast.makeText(BandleBankActivity.this, "网络不给力！",Toast.LENGTH_LONG).show();
		}
		@Override
		public void onCancelled() {
			if (dialog != null) {
				dialog.dismiss();
				dialog = null;
			}
		}
	};
	
	@Override
	public void onFocusChange(View view, boolean hasFocus) {
		// Only gaining focus on the bank field matters. showDropDown is called whether or not the
		// field has text.
		if(view == et_bank_name && hasFocus){
			String content = et_bank_name.getText().toString().trim();
			if(TextUtils.isEmpty(content)){
				
			}
			et_bank_name.showDropDown();
		}
	}
}
