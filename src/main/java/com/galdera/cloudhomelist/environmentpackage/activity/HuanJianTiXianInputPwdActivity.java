/*
 * Asks for a payment password and submits a payout request built from the extras set by
 * HuanJianTiXianActivity. dtat reads accountNo, money, name, yinHang and Type from the starting
 * Intent and shows the amount. Judge only checks that a password was typed; CommitMessage then
 * posts every field plus the stored user id. The submit button is disabled while the request runs
 * and re-enabled when it ends.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.activity.BaseActivity;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HuanJianTiXianInputPwdActivity extends BaseActivity {
	ImageView back;
	Context mContext;
	TextView surepwd;
	TextView mTextViewYue; /* 提示金额 */
	TextView forget; /* 忘记密码 */
	Intent mIntent; /* 用来传值 */
	EditText mEditText; /* 输入密码 */
	String accountNo = ""; /* 账号 */
	String money = ""; /* 金额 */
	String name = ""; /* 姓名 */
	String yinHang = ""; /* 银行 */
	/**
	 * dtat overwrites all five strings from the Intent; an absent extra makes getStringExtra
	 * return null, which replaces the empty default.
	 */
	String Type = ""; /* 0为支付宝，1为银行卡 */

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.llj_huanjian_myaccount_inputpwd);
		mContext = this;
		init();
		// init must come before dtat, because dtat writes the amount into a view that init looks
		// up.
		dtat();
		click();
	}

	/* 加载数据 */
	private void dtat(){
		mIntent = getIntent();
		accountNo = mIntent.getStringExtra("accountNo");
		money = mIntent.getStringExtra("money");
		name = mIntent.getStringExtra("name");
		yinHang = mIntent.getStringExtra("yinHang");
		Type = mIntent.getStringExtra("Type");

		// The amount is shown verbatim after the prefix with no formatting, so "120.5" stays
		// "120.5".
		mTextViewYue.setText("提现金额:￥" + money);
	}

	/* 初始化布局 */
	private void init() {
		back = (ImageView) findViewById(R.id.inputpwdBack);
		surepwd = (TextView) findViewById(R.id.pwad_suretixian);
		mTextViewYue = (TextView) findViewById(R.id.Tixian_TextView_Yue);
		forget = (TextView) findViewById(R.id.drawpwd_wjpwd);
		mEditText = (EditText) findViewById(R.id.TixanInputPwd_EditText_Pwd);
	}

	/* 点击事件 */
	private void click() {
		/* 返回 */
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		/* 忘记密码 */
		forget.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// MyHuanjianSettingZhiFu opens on top without finishing this screen, so pressing
				// back there returns here.
				Intent intent = new Intent(getApplicationContext(),MyHuanjianSettingZhiFu.class);
				startActivity(intent);
			}
		});
		/* 提现 */
		surepwd.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Judge(); /* 判断支付密码 */
			}
		});
	}

	/* 判断 */
	public void Judge(){
		if (!TextUtils.isEmpty(mEditText.getText().toString())){
			CommitMessage(); /* 提交数据 */
		}else {
			Toast.makeText(this,"请输入支付密码",Toast.LENGTH_SHORT).show();
		}
	}

	/* 提交数据 */
	private void CommitMessage() {
		// Disabled before posting so a second tap cannot send another request while this one is
		// pending; onFinished turns it back on.
		surepwd.setEnabled(false);
		RequestParams params = new RequestParams(HttpUrl.TiXian);
		params.addParameter("userId", SharedUtil.getString(this,"userid"));
		params.addParameter("type",Type);
		params.addParameter("accountNo",accountNo);
		// The password is read from the field at submit time and kept in no field of this class.
		params.addParameter("password", mEditText.getText().toString());
		params.addParameter("money",money);
		params.addParameter("name",name);
		params.addParameter("yinHang",yinHang);
		x.http().post(params, new Callback.ProgressCallback<String>() {
			@Override
			public void onWaiting() {
			}

			@Override
			public void onStarted() {
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
			}

			@Override
			public void onSuccess(String result) {
				Log.e("666","result:"+result);
				// "Y" shows success and closes the screen, "N" shows the server's message and
				// keeps the screen open for another try, and any other status shows nothing.
				if (result != null){
					DataMessage json = JsonParser.getParseBean(result,DataMessage.class);
					if (json.getStatus().equals("Y")) {
						Toast.makeText(mContext,"提现成功",Toast.LENGTH_SHORT).show();
						finish();
					}else if (json.getStatus().equals("N")){
						Toast.makeText(mContext,json.getMessage(),Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666","失败");
				// The toast says the outcome is unconfirmed and points the user to the balance,
				// rather than inviting an immediate resubmission.
				Toast.makeText(mContext,"网络异常，提现结果未确认，请稍后查看余额",Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {

			}

			@Override
			public void onFinished() {
				// This runs after success, error or cancel, so the button works again whenever the
				// screen stays open.
				surepwd.setEnabled(true);
			}
		});
	}
}
