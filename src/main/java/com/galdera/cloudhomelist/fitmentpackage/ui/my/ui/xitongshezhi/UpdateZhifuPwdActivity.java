/*
 * Changes the payment password after the user proves control of a phone number by SMS code. The
 * code button posts the phone number to request a code, and on success it starts a one-second
 * countdown driven by handler and runnable, which share the counter i. Confirm runs Judge, then
 * CheckYzm has the server verify the code, and only then does CommitMessage post the new password.
 * Each request is started from the previous one's success callback, so they run strictly in that
 * order. onDestroy drops any pending countdown tick.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.fitmentpackage.entity.DataListMessage;
import com.galdera.cloudhomelist.fitmentpackage.utils.JsonParser;
import com.galdera.cloudhomelist.utils.CharCheckUtil;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

/**
 * 支付密码修改
 */
public class UpdateZhifuPwdActivity extends Activity{

	LinearLayout mLinearLayoutLeft;
	TextView mTextViewQueren, mButtonYzm;
	EditText mEditTextYZm, mEditTextPwd, mEditTextRePwd, mEditTextPhone;
	Context mContext;
	Intent mIntent;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.y_activity_update_zhifu_pwd);
		mContext = this;
		init();
	}

	@Override
	protected void onDestroy() {
		// Removing pending ticks stops runnable from updating mButtonYzm after the activity has
		// been destroyed.
		handler.removeCallbacks(runnable);
		super.onDestroy();
	}

	private void init() {
		FindViewById();
		FindViewDate();
		FindViewEvent();
	}

	private void FindViewById() {
		mLinearLayoutLeft = (LinearLayout) findViewById(R.id.UpdateZhifuPwd_Layout_Left);
		mTextViewQueren = (TextView) findViewById(R.id.UpdateZhifuPwd_TextView_quern);
		mEditTextYZm = (EditText) findViewById(R.id.UpdateZhifuPwd_EditText_Yzm);
		mEditTextPwd = (EditText) findViewById(R.id.UpdateZhifuPwd_EditText_NewPwd);
		mEditTextRePwd = (EditText) findViewById(R.id.UpdateZhifuPwd_EditText_ReNewPwd);
		mEditTextPhone = (EditText) findViewById(R.id.UpdateZhifuPwd_EditText_Phone);
		mButtonYzm = (TextView) findViewById(R.id.UpdateZhifuPwd_TextView_Yzm);
	}

	private void FindViewDate() {

	}

	private void FindViewEvent() {
		mLinearLayoutLeft.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				finish();
			}
		});
		mTextViewQueren.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				Judge();
			}
		});
		mButtonYzm.setOnClickListener(new View.OnClickListener() {
			
			@Override
			public void onClick(View v) {
				// A code is requested only when CharCheckUtil accepts the phone text; otherwise a
				// toast asks for an 11-digit number.
				if(CharCheckUtil.isPhoneNum(mEditTextPhone.getText().toString())){
					CommiYzm();
				}else{
					Toast.makeText(mContext, "请输入11位手机号码", Toast.LENGTH_SHORT).show();
				}
				
			}
		});
	}

	/**
	 * The verification code, the new password and equality of the two entries are checked in that
	 * order. The phone field is not checked here; CheckYzm sends it exactly as typed. If the
	 * repeat field is empty but the new password is not, the mismatch toast is shown.
	 */
	public void Judge() {
		if (!TextUtils.isEmpty(mEditTextYZm.getText().toString())) {

			if (TextUtils.isEmpty(mEditTextPwd.getText().toString())) {
				Toast.makeText(mContext, "请输入新密码", Toast.LENGTH_SHORT).show();
			} else if (mEditTextPwd.getText().toString()
					.equals(mEditTextRePwd.getText().toString())) {
				CheckYzm();
			} else {
				Toast.makeText(mContext, "两次密码输入不一致请重新输入", Toast.LENGTH_SHORT)
						.show();
			}
		} else {
			Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT).show();
		}
	}
	/**
	 * Holds the seconds left on the countdown. It starts at 60, is decremented by runnable, and is
	 * reset by CommiYzm once it reaches 0.
	 */
	int i =60;
	
	private void CommiYzm() {
		final String url="http://203.0.113.10/example-server/user.kl?method=registerMobile";
		RequestParams params=new RequestParams(url);
		params.addParameter("username", mEditTextPhone.getText().toString());
		params.addParameter("modify", "3");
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
				Log.e("666", "result:"+result);
				if(result != null){
					DataListMessage json=JsonParser.getParseBean(result, DataListMessage.class);
					if(json.getStatus().equals("Y")){
						Toast.makeText(mContext, "验证码已经发出", Toast.LENGTH_SHORT).show();
						// Clearing any queued tick first keeps only one countdown chain running.
						// Two chains would each decrement i, so the display would drop two seconds
						// per second.
						handler.removeCallbacks(runnable);
						// If an earlier countdown ran down to 0, i goes back to 60; otherwise
						// counting continues from the current value. On the first request i is 60,
						// so the first tick shows "59s" one second later.
						if(i>0){
							handler.postDelayed(runnable, 1000L);
						}else{
							i=60;
							handler.postDelayed(runnable, 1000L);
						}
					}else if(json.getStatus().equals("N")){
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
			}

			@Override
			public void onFinished() {
				
			}
		});
	}
	private int temp=0;
	Handler handler=new Handler();
	// Countdown on the verification code button, ticking once per second
	Runnable runnable=new Runnable() {  
        @Override
        public void run() {  
        	// The decrement happens before the test, so the button shows 59 down to 1. When i
        	// reaches 0 the label and the enabled state are restored and no further tick is
        	// posted.
        	i--;
			if (i > 0) {
				mButtonYzm.setText(i + "s");
				handler.postDelayed(this, 1000L);
				mButtonYzm.setEnabled(false);
			} else {
				mButtonYzm.setText("获取验证码");
				mButtonYzm.setEnabled(true);
			}
        }  
    };
	/**
	 * Runs only after Judge has passed. On a "Y" status it also requires the typed phone number to
	 * equal the value stored under "userName" before calling CommitMessage.
	 */
	private void CheckYzm() {
		final String url="http://203.0.113.10/example-server/user.kl?method=checkMobileAndRegCode";
		RequestParams params=new RequestParams(url);
		params.addParameter("username", mEditTextPhone.getText().toString());
		params.addParameter("regcode", mEditTextYZm.getText().toString());
		x.http().post(params, new Callback.ProgressCallback<String>() {

			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:"+result);
				if(result != null){
					DataListMessage json=JsonParser.getParseBean(result, DataListMessage.class);
					if(json.getStatus().equals("Y")){
						// This comparison happens only after the server has accepted the code. A
						// verified number that belongs to a different account still stops here
						// with a toast.
						if(mEditTextPhone.getText().toString().equals(SharedUtil.getString(mContext, "userName"))){
							CommitMessage();
						}else{
							Toast.makeText(mContext, "手机号与当前账号不符", Toast.LENGTH_SHORT).show();
						}
					}else if(json.getStatus().equals("N")){
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onStarted() {
				
			}

			@Override
			public void onWaiting() {
				
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
				
			}

			@Override
			public void onFinished() {
				
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666", "失败");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				
			}

		});
	}
	/**
	 * Posts only userId and newPwd, with no old payment password. It is reached only through the
	 * successful code check in CheckYzm.
	 */
	private void CommitMessage() {
		final String url="http://203.0.113.10/example-server/tongyong.kl?method=changeZhiFuMiMa";
		RequestParams params=new RequestParams(url);
		params.addParameter("userId", SharedUtil.getString(mContext, "userid"));
		params.addParameter("newPwd", mEditTextPwd.getText().toString());
		x.http().post(params, new Callback.ProgressCallback<String>() {

			@Override
			public void onStarted() {
				
			}

			@Override
			public void onWaiting() {
				
			}

			@Override
			public void onLoading(long total, long current, boolean isDownloading) {
				
			}

			@Override
			public void onSuccess(String result) {
				Log.e("666", "result:"+result);
				if(result!=null){
					DataListMessage json = JsonParser.getParseBean(result, DataListMessage.class);
					// Only "Y" closes the screen and "N" shows the server message; any other
					// status does nothing.
					if(json.getStatus().equals("Y")){
						Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
						finish();
					}else if(json.getStatus().equals("N")){
						Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
					}
				}
			}

			@Override
			public void onFinished() {
				
			}

			// Failures are only logged here, so the user sees no toast. The same applies to the
			// other two requests in this class.
			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Log.e("666","失败");
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
				
			}

		});
	}
}
