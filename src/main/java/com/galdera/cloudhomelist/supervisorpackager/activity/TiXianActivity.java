package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.galdera.cloudhomelist.R;

public class TiXianActivity extends Activity implements View.OnClickListener {

	private ImageView back;
	private TextView forgetpassTv;
	private Button okBtn;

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

	private void initview() {

		back = (ImageView) findViewById(R.id.tixianactivity_back);
		forgetpassTv = (TextView) findViewById(R.id.activity_tixian_forgetpass);
		okBtn = (Button) findViewById(R.id.button);
	}

	@Override
	public void onClick(View v) {

		switch (v.getId()) {
		case R.id.button:

			AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
			// The layout is inflated with a null parent, because setView gives it the dialog's own
			// container.
			View view = getLayoutInflater().inflate(
					R.layout.lyj_activity_tixian_dialog, null);
			Button yes = (Button) view.findViewById(R.id.ok);
			myBuilder.setView(view);
			;
			// The dialog is created first and held in a final variable. The OK handler can then
			// dismiss it before opening TiXianJiLuActivity.
			final AlertDialog create = myBuilder.create();
			create.show();
			yes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {

					create.dismiss();
					Intent intent = new Intent(TiXianActivity.this,
							TiXianJiLuActivity.class);
					startActivity(intent);

				}
			});
			break;
		case R.id.tixianactivity_back:

			finish();

			break;
		case R.id.activity_tixian_forgetpass:

			// Forgot password opens the same PayPassActivity that SettingActivity uses for the
			// payment password.
			Intent intent = new Intent(this, PayPassActivity.class);
			startActivity(intent);

			break;

		default:
			break;
		}

	}

}
