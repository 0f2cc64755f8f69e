/*
 * Collects a withdrawal request and hands it to TiXianInputPwdActivity. On start, the user id is
 * posted to HttpUrl.Wodezhanghu through xUtils, and the returned available amount is written into
 * mTextViewYue. The two radio buttons toggle between the zhifubao and yinhangka forms and set
 * Type. The submit text calls Judge, which validates the active form and compares the entered
 * amount with the displayed balance. If both pass, it launches the password screen with the values
 * as extras and closes this one.
 */
package com.galdera.cloudhomelist.designpackage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.HttpUrl;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TiXianActivity extends BaseActivity {

	ImageView back;
	RadioButton radioZhufubao,radioYinHangka;
	LinearLayout yinhangka,zhifubao;
	EditText mEditTextZhifubaoZhanghao,mEditTextZhifubaoName,mEditTextZhifubaoMoney;
	EditText mEditTextYinhangkaZhanghao,mEditTextYinhangkaName,mEditTextYinhangkakaihuhang,mEditTextYinhangkaMoney;
	TextView tixiTxt;
	Intent mIntent;
	Context mContext;
	/**
	 * Holds the withdrawable balance. Both validators parse its text as a double, so it must hold
	 * a number when the user submits.
	 */
	TextView mTextViewYue;
	
	/**
	 * These four fields are filled from the form that passed validation just before the launch,
	 * and are sent as extras.
	 */
	String accountNo = "";	//帐号
	String money = "";		//金额
	String name = "";		//姓名
	String yinHang = "";	//银行
	/**
	 * Only the radio listeners change Type, to "0" or "1". Judge dispatches on it, and it is
	 * forwarded as the Type extra.
	 */
	String Type = "0";		//支付类型：0.支付宝 1.银行卡
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lljmyaccounttixian);
		mContext = this;
		init();
		click();
		data();
	}

	private void data() {
		//调用我的账户接口获取到账户的可提现余额赋值给可提现余额显示
		GetMessage();//调用网络请求
	}

	private void init() {
		back = (ImageView) findViewById(R.id.tixianBack);
		tixiTxt = (TextView) findViewById(R.id.txtTixian);
		radioZhufubao = (RadioButton) findViewById(R.id.radio_zhifubao);
		radioYinHangka = (RadioButton) findViewById(R.id.radio_yinhangka);
		yinhangka = (LinearLayout) findViewById(R.id.Tixian_layout_yinhangka);
		zhifubao = (LinearLayout) findViewById(R.id.Tixian_layout_zhifubao);
		
		mEditTextZhifubaoZhanghao = (EditText) findViewById(R.id.Tixian_EditText_Zhifubaozhanghao);
		mEditTextZhifubaoName = (EditText) findViewById(R.id.Tixian_EditText_ZhifubaoName);
		mEditTextZhifubaoMoney = (EditText) findViewById(R.id.Tixian_EditText_ZhifubaoMoney);
		
		mEditTextYinhangkaZhanghao = (EditText) findViewById(R.id.Tixian_EditText_Yinhangkahao);
		mEditTextYinhangkaName = (EditText) findViewById(R.id.Tixian_EditText_YinhangkName);
		mEditTextYinhangkakaihuhang = (EditText) findViewById(R.id.Tixian_EditText_Yinhangkakaihuhang);
		mEditTextYinhangkaMoney = (EditText) findViewById(R.id.Tixian_EditText_Yinhangkamoney);
		
		mTextViewYue = (TextView) findViewById(R.id.Tixian_TextView_Ketixian);
	}

	private void click() {
		back.setOnClickListener(new View.OnClickListener() {
			public void onClick(View v) {
				finish();
			}
		});
		tixiTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Parsing the balance text or the entered amount can throw NumberFormatException,
				// for instance with an amount of "12a" or a balance that was never filled with a
				// number. This catch turns that into a toast instead of a crash.
				try {
					Judge();
				} catch (NumberFormatException e) {
					Toast.makeText(mContext, "金额无效，请检查后重试", Toast.LENGTH_SHORT).show();
				}
			}
		});
		radioZhufubao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both check states are written here, so exactly one button ends up checked.
				// Showing only the zhifubao form decides which fields Judge reads.
				radioZhufubao.setChecked(true);
				radioYinHangka.setChecked(false);
				zhifubao.setVisibility(View.VISIBLE);
				yinhangka.setVisibility(View.GONE);
				Type = "0";
			}
		});
		radioYinHangka.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				radioYinHangka.setChecked(true);
				radioZhufubao.setChecked(false);
				yinhangka.setVisibility(View.VISIBLE);
				zhifubao.setVisibility(View.GONE);
				Type = "1";
			}
		});
	}
	//选择支付方式进行判断
	public void Judge(){
		// A Type other than "0" or "1" would do nothing, but the listeners only assign those two
		// values.
		if(Type.equals("0")){
			ZhifubaoJudge();
		}else if(Type.equals("1")){
			YinhangkaJudge ();
		}
	}
	//支付宝提现判断
	public void ZhifubaoJudge(){
		//============点击事件中做数据的非空验证=============
		if(!TextUtils.isEmpty(mEditTextZhifubaoZhanghao.getText().toString())){//判断：非空逻辑
			// The checks run account, name, amount in that order and toast only the first blank
			// field. For example, if name and amount are both blank, only the name prompt appears.
			if(!TextUtils.isEmpty(mEditTextZhifubaoName.getText().toString())){//判断：非空逻辑
				// After the blank check, the comparison is numeric and allows equality: with a
				// balance of 100.00, an amount of 100 passes and 100.01 gets the toast below.
				if(!TextUtils.isEmpty(mEditTextZhifubaoMoney.getText().toString())){//判断：非空逻辑
					//比较提现余额和输入提现金额的大小
					if(Double.parseDouble(mTextViewYue.getText().toString()) >= Double.parseDouble(mEditTextZhifubaoMoney.getText().toString())){
						//解析对应数据到跳转Activity输入密码界面
						accountNo = mEditTextZhifubaoZhanghao.getText().toString();
						money = mEditTextZhifubaoMoney.getText().toString();
						name = mEditTextZhifubaoName.getText().toString();
						
						// This path does not set yinHang, so the field is sent as it stands. Both
						// forms send the same five extras.
						mIntent = new Intent(mContext, TiXianInputPwdActivity.class);
						mIntent.putExtra("accountNo", accountNo);
						mIntent.putExtra("money", money);
						mIntent.putExtra("name", name);
						mIntent.putExtra("yinHang", yinHang);
						mIntent.putExtra("Type", Type);
						startActivity(mIntent);
						// Finishing here means going back from the password screen does not return
						// to the filled form.
						finish();
					}else{
						Toast.makeText(mContext, "请输入提现的金额小于可提现余额", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(mContext, "请输入支付宝姓名", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(mContext, "请输入支付宝账号", Toast.LENGTH_SHORT).show();
		}
	}
	//银行卡提现判断
	public void YinhangkaJudge(){
		//============点击事件中做数据的非空验证=============
		if(!TextUtils.isEmpty(mEditTextYinhangkaZhanghao.getText().toString())){//判断：非空逻辑
			// Follows the same first-blank-field rule as the zhifubao form, with the opening bank
			// required before the amount.
			if(!TextUtils.isEmpty(mEditTextYinhangkaName.getText().toString())){//判断：非空逻辑
				if(!TextUtils.isEmpty(mEditTextYinhangkakaihuhang.getText().toString())){//判断：非空逻辑
					if(!TextUtils.isEmpty(mEditTextYinhangkaMoney.getText().toString())){//判断：非空逻辑
						//比较提现余额和输入提现金额的大小
						if(Double.parseDouble(mTextViewYue.getText().toString()) >= Double.parseDouble(mEditTextYinhangkaMoney.getText().toString())){
							//解析对应数据到跳转Activity输入密码界面
							accountNo = mEditTextYinhangkaZhanghao.getText().toString();
							money = mEditTextYinhangkaMoney.getText().toString();
							name = mEditTextYinhangkaName.getText().toString();
							yinHang = mEditTextYinhangkakaihuhang.getText().toString();
							
							mIntent = new Intent(mContext, TiXianInputPwdActivity.class);
							mIntent.putExtra("accountNo", accountNo);
							mIntent.putExtra("money", money);
							mIntent.putExtra("name", name);
							mIntent.putExtra("yinHang", yinHang);
							mIntent.putExtra("Type", Type);
							startActivity(mIntent);
							finish();
						}else{
							Toast.makeText(mContext, "请输入提现的金额小于可提现余额", Toast.LENGTH_SHORT).show();
						}
					}else{
						Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(mContext, "请输入银行卡开户行", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(mContext, "请输入您的姓名", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(mContext, "请输入银行卡卡号", Toast.LENGTH_SHORT).show();
		}
	}
	//获取对应账户信息
	private void GetMessage() {
		RequestParams params=new RequestParams(HttpUrl.Wodezhanghu);
		// The only POST parameter is the user id, read from SharedUtil under "userid".
		params.addParameter("userId", SharedUtil.getString(this, "userid"));
		x.http().post(params, new Callback.ProgressCallback<String>() {
			
			@Override
			public void onWaiting() {
			}
			
			@Override
			public void onStarted() {
			}
			
			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:"+result);
				// The balance text is replaced only when the status is "Y". On any other status,
				// or on an error, it keeps its previous text, which the validators still try to
				// parse.
				if(result !=null){
					DataMessage json = JsonParser.getParseBean(result, DataMessage.class);
					if(json.getStatus().equals("Y")){
						// A blank available amount is shown as 0.00, so the balance stays
						// parseable and any amount above zero is refused.
						if(!TextUtils.isEmpty(json.getData().getAvailableAmount())){
							mTextViewYue.setText(json.getData().getAvailableAmount());
						}else{
							mTextViewYue.setText("0.00");
						}
					}else if(json.getStatus().equals("N")){
					}
				}
			}
			
			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
			}
			
			@Override
			public void onFinished() {
			}
			
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				// Failures are only logged and give the user no message.
				Log.e("666", "失败");
			}
			
			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}
		});
	}
}
