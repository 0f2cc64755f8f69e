/*
 * Collects payout details for one of two account types, checks them against the shown balance, and
 * hands them to HuanJianTiXianInputPwdActivity for password entry. onCreate looks up the views,
 * wires the listeners and then starts a POST that fills mTextViewYue with the available amount.
 * Later, the submit check parses that same TextView, so the shown balance is the only limit
 * applied to the amount. Type, set by the two radio listeners, picks which form Judge validates.
 * The validated values are copied into the shared fields and then into the Intent extras.
 */
package com.galdera.cloudhomelist.environmentpackage.activity;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.designpackage.activity.BaseActivity;
import com.galdera.cloudhomelist.environmentpackage.HttpUrl;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class HuanJianTiXianActivity extends BaseActivity {
	ImageView back;
	Context mContext;
	TextView tixiTxt;
	RadioButton radioZhufubao;
	RadioButton radioYinHangka;
	LinearLayout yinhangka; /* 银行卡布局 */
	LinearLayout zhifubao; /* 支付宝布局 */
	EditText mEditTextZhifubaoZhanghao; /* 支付宝账号 */
	EditText mEditTextZhifubaoName; /* 支付宝姓名 */
	EditText mEditTextZhifubaoMoney; /* 支付宝提现金额 */
	EditText mEditTextYinhangkaZhanghao; /* 银行卡账号 */
	EditText mEditTextYinhangkaName; /* 银行卡姓名 */
	EditText mEditTextYinhangkakaihuhang; /* 银行卡开户行 */
	EditText mEditTextYinhangkaMoney; /* 银行卡提现金额 */
	TextView mTextViewYue; /* 当前可提现余额 */
	Intent mIntent; /* 用来传值 */
	String accountNo = ""; /* 账号 */
	String money = ""; /* 金额 */
	String name = ""; /* 姓名 */
	/**
	 * Only YinhangkaJudge sets this, so a type "0" submission still carries an empty "yinHang"
	 * extra.
	 */
	String yinHang = ""; /* 银行 */
	/**
	 * Starts as "0", so the type "0" form is the one validated until the bank-card radio is
	 * tapped; Judge does nothing for any value other than "0" or "1".
	 */
	String Type = "0"; /* 0为支付宝，1为银行卡 */

	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lljhuanjianmyaccounttixian);
		mContext = this;
		// init must run before click, because the listeners are set on the views it looks up; data
		// runs last and its POST answers asynchronously.
		init();
		click();
		data();
	}

	/* 加载数据 */
	private void data() {
		GetMessage(); /* 查看我的账户 */
	}

	/* 初始化布局 */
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

	/* 点击事件 */
	private void click() {
		/* 返回 */
		back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		/* 提现 */
		tixiTxt.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Both Judge paths call Double.parseDouble on the balance text and on the amount,
				// so an amount such as "." or a balance TextView still holding non-numeric text
				// throws here and becomes a toast.
				try {
					Judge(); /* 判断 */
				} catch (NumberFormatException e) {
					Toast.makeText(mContext, "金额无效，请检查后重试", Toast.LENGTH_SHORT).show();
				}
			}
		});
		/* 支付宝 */
		radioZhufubao.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				// Each radio listener checks its own button, unchecks the other, shows its form
				// and hides the other, keeping the checked button, the visible form and Type in
				// step.
				radioZhufubao.setChecked(true);
				radioYinHangka.setChecked(false);
				zhifubao.setVisibility(View.VISIBLE);
				yinhangka.setVisibility(View.GONE);
				Type = "0";
			}
		});
		/* 银行卡 */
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

	/* 判断选择的是支付宝还是银行卡 */
	public void Judge(){
		if (Type.equals("0")){
			ZhifubaoJudge(); /*0的话就是支付宝 */
		}else if (Type.equals("1")){
			YinhangkaJudge(); /* 1的话就是银行卡 */
		}
	}

	/* 支付宝判断输入是否正确 */
	public void ZhifubaoJudge(){
		// Fields are checked in order: account, then name, then amount, then balance, and the
		// first failure shows its toast with nothing sent; TextUtils.isEmpty rejects only
		// zero-length text, so spaces pass.
		if (!TextUtils.isEmpty(mEditTextZhifubaoZhanghao.getText().toString())){
			if (!TextUtils.isEmpty(mEditTextZhifubaoName.getText().toString())){
				if (!TextUtils.isEmpty(mEditTextZhifubaoMoney.getText().toString())){
					// The amount may equal the balance: with "50.00" shown, an entry of 50 passes
					// (50.0 >= 50.0), while 50.01 shows the toast.
					if (Double.parseDouble(mTextViewYue.getText().toString()) >= Double.parseDouble(mEditTextZhifubaoMoney.getText().toString())){
						accountNo = mEditTextZhifubaoZhanghao.getText().toString(); /* 账号 */
						money = mEditTextZhifubaoMoney.getText().toString(); /* 提现金额 */
						name = mEditTextZhifubaoName.getText().toString(); /* 姓名 */
						mIntent = new Intent(mContext,HuanJianTiXianInputPwdActivity.class);
						mIntent.putExtra("accountNo",accountNo);
						mIntent.putExtra("money",money);
						mIntent.putExtra("name",name);
						mIntent.putExtra("yinHang",yinHang);
						mIntent.putExtra("Type",Type);
						startActivity(mIntent);
						// Finishing removes this screen, so backing out of the password screen
						// leaves the flow instead of returning to the form.
						finish();
					}else {
						Toast.makeText(mContext, "请输入提现的金额小于可提现余额", Toast.LENGTH_SHORT).show();
					}
				}else {
					Toast.makeText(mContext, "请输入提现金额", Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(mContext, "请输入支付宝姓名", Toast.LENGTH_SHORT).show();
			}
		}else {
			Toast.makeText(mContext,"请输入支付宝账号",Toast.LENGTH_SHORT).show();
		}
	}

	/* 银行卡判断 */
	public void YinhangkaJudge(){
		if (!TextUtils.isEmpty(mEditTextYinhangkaZhanghao.getText().toString())){
			if (!TextUtils.isEmpty(mEditTextYinhangkaName.getText().toString())){
				// The chain is the same as in ZhifubaoJudge, with the bank field checked after the
				// name and before the amount.
				if (!TextUtils.isEmpty(mEditTextYinhangkakaihuhang.getText().toString())){
					if (!TextUtils.isEmpty(mEditTextYinhangkaMoney.getText().toString())){
						if (Double.parseDouble(mTextViewYue.getText().toString()) >= Double.parseDouble(mEditTextYinhangkaMoney.getText().toString())){
							accountNo = mEditTextYinhangkaZhanghao.getText().toString(); /* 账号 */
							money = mEditTextYinhangkaMoney.getText().toString(); /* 提现金额 */
							name = mEditTextYinhangkaName.getText().toString(); /* 姓名 */
							yinHang = mEditTextYinhangkakaihuhang.getText().toString(); /* 银行 */
							mIntent = new Intent(mContext,HuanJianTiXianInputPwdActivity.class);
							mIntent.putExtra("accountNo",accountNo);
							mIntent.putExtra("money",money);
							mIntent.putExtra("name",name);
							mIntent.putExtra("yinHang",yinHang);
							mIntent.putExtra("Type",Type);
							startActivity(mIntent);
							finish();
						}else {
							Toast.makeText(mContext, "请输入提现的金额小于可提现余额", Toast.LENGTH_SHORT).show();
						}
					}else {
						Toast.makeText(mContext,"请输入提现金额",Toast.LENGTH_SHORT).show();
					}
				}else {
					Toast.makeText(mContext,"请输入银行卡开户行",Toast.LENGTH_SHORT).show();
				}
			}else {
				Toast.makeText(mContext,"请输入您的姓名",Toast.LENGTH_SHORT).show();
			}
		}else {
			Toast.makeText(mContext,"请输入银行卡卡号",Toast.LENGTH_SHORT).show();
		}
	}

	/* 数据 */
	private void GetMessage() {
		RequestParams params = new RequestParams(HttpUrl.MYACCOUNT);
		// The user id is read from stored settings under "userid" and sent as "userId".
		params.addParameter("userId", SharedUtil.getString(this,"userid"));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject object = new JSONObject(result);
					// Only a "Y" status touches the balance; a missing or empty availableAmount
					// shows "0.00", after which any positive amount fails the balance check in
					// Judge.
					if (object.getString("status").equals("Y")) {
						JSONObject jsonObject = object.getJSONObject("data");
						if(!TextUtils.isEmpty(jsonObject.optString("availableAmount"))){
							mTextViewYue.setText(jsonObject.optString("availableAmount"));
						}else {
							mTextViewYue.setText("0.00");
						}
					}
				} catch (JSONException e) {
					// A malformed body, or a missing status or data key, ends here and leaves the
					// balance text unchanged.
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
			}
		});
	}
}
