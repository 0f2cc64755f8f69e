/*
 * Lets a signed-in user change their login password, checking the input locally first and then
 * posting it to the server. The back area closes the screen, and the confirm button runs Judge.
 * Judge checks the three fields in turn and compares the old password against the copy kept
 * through SharedUtil under "userPwd". When every check passes, GetMessage posts userId, newPwd and
 * oldPwd. A "Y" status stores the new password locally and closes the screen, and an "N" status
 * shows the server's message.
 */
package com.galdera.cloudhomelist.fitmentpackage.ui.my.ui.xitongshezhi;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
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
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class UpdateLogonPwdActivity extends Activity {

LinearLayout mLinearLayoutLeft;
TextView mTextViewQueren;
EditText mEditTextOldPwd,mEditTextNewPwd,mEditTextReNewPwd;
Context mContext;
Intent mIntent;
@Override
protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	setContentView(R.layout.y_activity_update_logon_pwd);
	mContext=this;
	init();
}

/**
 * The views must be looked up before FindViewEvent runs, because it attaches listeners to those
 * fields.
 */
private void init() {
	FindViewById();
	FindViewDate();
	FindViewEvent();
}

private void FindViewById() {
	mLinearLayoutLeft=(LinearLayout) findViewById(R.id.UpdateLogonPwd_Layout_Left);
	mTextViewQueren=(TextView) findViewById(R.id.UpdateLogonPwd_TextView_quern);
	mEditTextOldPwd=(EditText) findViewById(R.id.UpdateLogonPwd_EditText_OldPwd);
	mEditTextNewPwd=(EditText) findViewById(R.id.UpdateLogonPwd_EditText_NewPwd);
	mEditTextReNewPwd=(EditText) findViewById(R.id.UpdateLogonPwd_EditText_ReNewPwd);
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
}

/**
 * The checks run in a fixed order: old password, new password, repeat, old-password match, then
 * equality of the two new entries. The first failing check shows its toast and stops, so no
 * request is sent. For example, with the old password filled in but the new one empty, only the
 * new-password prompt appears.
 */
public void Judge() {
	if(!TextUtils.isEmpty(mEditTextOldPwd.getText().toString())){
		if(!TextUtils.isEmpty(mEditTextNewPwd.getText().toString())){
			if(!TextUtils.isEmpty(mEditTextReNewPwd.getText().toString())){
				// The old password is checked against the locally stored value, so a wrong entry
				// is rejected before any request is made.
				if(mEditTextOldPwd.getText().toString().equals(SharedUtil.getString(mContext, "userPwd"))){
					if(mEditTextNewPwd.getText().toString().equals(mEditTextReNewPwd.getText().toString())){
						GetMessage();
					}else{
						Toast.makeText(mContext, "两次密码输入不一致请重新输入", Toast.LENGTH_SHORT).show();
					}
				}else{
					Toast.makeText(mContext, "旧密码输入有误请重新输入", Toast.LENGTH_SHORT).show();
				}
			}else{
				Toast.makeText(mContext, "请再次输入新密码", Toast.LENGTH_SHORT).show();
			}
		}else{
			Toast.makeText(mContext, "请输入新密码", Toast.LENGTH_SHORT).show();
		}
	}else{
		Toast.makeText(mContext, "请输入当前密码", Toast.LENGTH_SHORT).show();
	}
}

/**
 * Called only from Judge after every local check has passed. The request is asynchronous, so this
 * method returns before the server answers.
 */
private void GetMessage() {
	final String url = "http://203.0.113.10/example-server/tongyong.kl?method=changeDengLuMiMa";
	RequestParams params = new RequestParams(url);
	params.addParameter("userId", SharedUtil.getString(mContext, "userid"));
	params.addParameter("newPwd", mEditTextNewPwd.getText().toString());
	params.addParameter("oldPwd", mEditTextOldPwd.getText().toString());
	x.http().post(params, new Callback.ProgressCallback<String>() {
		
		@Override
		public void onStarted() {
			
		}
		@Override
		public void onWaiting() {
			
		}
		
		@Override
		public void onSuccess(String result) {
			Log.e("666", "result:"+result);
			if(result!=null){
				DataListMessage json=JsonParser.getParseBean(result, DataListMessage.class);   
				// Only "Y" and "N" are handled, so any other status leaves the screen as it is
				// with no message.
				if(json.getStatus().equals("Y")){
					Toast.makeText(mContext, "修改成功", Toast.LENGTH_SHORT).show();
					// Saving the new value keeps the local comparison in Judge matching the server
					// for the next change.
					SharedUtil.putString(mContext, "userPwd", mEditTextNewPwd.getText().toString());
					finish();
				}
				else if(json.getStatus().equals("N")){
					Toast.makeText(mContext, json.getMessage(), Toast.LENGTH_SHORT).show();
				}
			}		
		}
		
		@Override
		public void onFinished() {
			
		}
		
		@Override
		public void onError(Throwable ex, boolean isOnCallback) {
			Log.e("666", "失败");
			Toast.makeText(mContext, "修改失败，请检查网络后重试", Toast.LENGTH_SHORT).show();
		}
		
		@Override
		public void onCancelled(Callback.CancelledException cex) {
			
		}
		
		@Override
		public void onLoading(long total, long current, boolean isDownloading) {
			
		}
	});
}
}
