/*
 * Sends a withdrawal request. The caller passes the account type, number, amount, name and bank as
 * intent extras, and the user types the payment password here. Tapping OK opens a confirm dialog,
 * and its OK sends everything in one POST. A "Y" status opens the withdrawal record screen and
 * closes this one; any other status shows the server's message. The forgot link opens the payment
 * password screen.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;
import com.galdera.cloudhomelist.utils.SharedUtil;

import org.json.JSONException;
import org.json.JSONObject;
import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class TiXianActivity extends Activity implements View.OnClickListener {

	private ImageView back;
	private TextView forgetpassTv;
	private Button okBtn;
	private EditText password;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_tixian);
		initview();
		setListener();
	}

	private void setListener() {

		back.setOnClickListener(this);
		forgetpassTv.setOnClickListener(this);
		okBtn.setOnClickListener(this);

	}

	/** 提交提现申请：提现表单的账号、金额和输入的支付密码；成功后打开提现记录。 */
	private void commit() {
		// Disabled for the whole request so that further taps cannot open more dialogs or send
		// more posts. onFinished enables it again whatever the outcome.
		okBtn.setEnabled(false);
		RequestParams params = new RequestParams(Path.tixianUrl());
		// Only the password comes from this screen. The other five fields are read from the
		// starting intent, so this screen must be opened with those extras.
		params.addParameter("userId", SharedUtil.getString(this, "userid"));
		params.addParameter("type", getIntent().getStringExtra("Type"));
		params.addParameter("accountNo", getIntent().getStringExtra("accountNo"));
		params.addParameter("password", password.getText().toString());
		params.addParameter("money", getIntent().getStringExtra("money"));
		params.addParameter("name", getIntent().getStringExtra("name"));
		params.addParameter("yinHang", getIntent().getStringExtra("yinHang"));
		x.http().post(params, new Callback.CommonCallback<String>() {
			@Override
			public void onSuccess(String result) {
				try {
					JSONObject object = new JSONObject(result);
					// Only an exact "Y" counts as success. Any other status, including a missing
					// one that optString turns into "", shows the "message" field, which may
					// itself be empty.
					if ("Y".equals(object.optString("status"))) {
						Toast.makeText(getApplicationContext(), "提现申请已提交", Toast.LENGTH_SHORT).show();
						startActivity(new Intent(TiXianActivity.this, TiXianJiLuActivity.class));
						finish();
					} else {
						Toast.makeText(getApplicationContext(), object.optString("message"), Toast.LENGTH_SHORT).show();
					}
				} catch (JSONException e) {
					// A reply that is not JSON is only logged: no toast appears, and onFinished
					// still enables the button again.
					e.printStackTrace();
				}
			}

			@Override
			public void onError(Throwable ex, boolean isOnCallback) {
				Toast.makeText(getApplicationContext(), "提现失败", Toast.LENGTH_SHORT).show();
			}

			@Override
			public void onCancelled(Callback.CancelledException cex) {
			}

			@Override
			public void onFinished() {
				// Runs after success, error or cancel alike, so the button never stays disabled.
				okBtn.setEnabled(true);
			}
		});
	}

	private void initview() {

		back = (ImageView) findViewById(R.id.tixianactivity_back);
		forgetpassTv = (TextView) findViewById(R.id.activity_tixian_forgetpass);
		okBtn = (Button) findViewById(R.id.button);
		password = (EditText) findViewById(R.id.editText);
	}

	@Override
	public void onClick(View v) {

		// Covers all three views registered in setListener.
		switch (v.getId()) {
		case R.id.button:

			AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
			View view = getLayoutInflater().inflate(
					R.layout.lyj_activity_tixian_dialog, null);
			Button yes = (Button) view.findViewById(R.id.ok);
			myBuilder.setView(view);
			;
			// The dialog is created first and held in a final variable. The OK handler can then
			// dismiss it before sending the withdrawal.
			final AlertDialog create = myBuilder.create();
			create.show();
			yes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					create.dismiss();
					commit();

				}
			});
			break;
		case R.id.tixianactivity_back:

			finish();

			break;
		case R.id.activity_tixian_forgetpass:

			// Opens the same payment password screen that the settings page uses for changing it.
			Intent intent = new Intent(this, PayPassActivity.class);
			startActivity(intent);

			break;

		default:
			break;
		}

	}

}
