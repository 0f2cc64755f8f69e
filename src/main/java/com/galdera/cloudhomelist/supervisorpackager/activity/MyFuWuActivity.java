/*
 * Runs the screen where service is started on one job, identified by the "jianliid" extra.
 * onCreate binds the back image and the action button. setListener then uses the "mark" extra to
 * decide whether the button can be pressed. Pressing it opens a yes/no dialog, and "yes" sends one
 * GET to Path.fuwuUrl. On success the button becomes a grey, unclickable label stamped with the
 * device's current time. The button state lives only in the view, so each new launch takes it
 * again from the intent extras.
 */
package com.galdera.cloudhomelist.supervisorpackager.activity;

import android.app.Activity;
import android.app.AlertDialog;
import android.graphics.Color;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.Toast;

import com.galdera.cloudhomelist.R;
import com.galdera.cloudhomelist.supervisorpackager.Model.Path;

import java.text.SimpleDateFormat;
import java.util.Date;

import org.xutils.common.Callback;
import org.xutils.http.RequestParams;
import org.xutils.x;

public class MyFuWuActivity extends Activity implements View.OnClickListener {

	private Button btn;
	private ImageView back;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.lyj_activity_fuwu);
		initview();
		setListener();

	}

	private void setListener() {
		// The "mark" extra must be a decimal integer string, or parseInt throws. A mark of "3" or
		// below leaves the button pressable. A mark of "4" or above puts the "time" extra before
		// the fixed suffix and disables the button.
		if (Integer.parseInt(getIntent().getStringExtra("mark")) < 4) {
			btn.setClickable(true);
			btn.setOnClickListener(this);
		} else {
			Log.e("mark", getIntent().getStringExtra("mark"));
			btn.setText(getIntent().getStringExtra("time") + "开始服务");
			btn.setBackgroundColor(Color.GRAY);
			btn.setClickable(false);
		}

		back.setOnClickListener(this);
	}

	private void initview() {
		back = (ImageView) findViewById(R.id.fuwu_back);
		btn = (Button) findViewById(R.id.fuwu_btn);

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.fuwu_back:
			this.finish();
			break;
		case R.id.fuwu_btn:

			AlertDialog.Builder myBuilder = new AlertDialog.Builder(this);
			View view = getLayoutInflater().inflate(
					R.layout.lyj_activity_fuwudialog, null);
			Button no = (Button) view.findViewById(R.id.fuwu_no);
			Button yes = (Button) view.findViewById(R.id.fuwu_yes);
			myBuilder.setView(view);
			// Kept final so both dialog button handlers below can dismiss the same dialog.
			final AlertDialog create = myBuilder.create();
			create.show();
			yes.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					x.http().get(
							new RequestParams(Path.fuwuUrl(getIntent()
									.getStringExtra("jianliid"))),
							new Callback.CommonCallback<String>() {

								@Override
								public void onSuccess(String result) {
									// The stamp is the device clock when the response arrives, not
									// a server value. The trailing space in the pattern separates
									// it from the suffix.
									SimpleDateFormat formatter = new SimpleDateFormat(
											"yyyy年MM月dd日 HH:mm:ss ");
									Date curDate = new Date(System
											.currentTimeMillis());// 获取当前时间
									String str = formatter.format(curDate);
									btn.setText(str + "已开始服务");
									btn.setBackgroundColor(Color.GRAY);
									btn.setClickable(false);
								}

								@Override
								public void onError(Throwable ex,
										boolean isOnCallback) {
									Toast.makeText(MyFuWuActivity.this, "开始服务失败",
											Toast.LENGTH_SHORT).show();
								}

								@Override
								public void onCancelled(Callback.CancelledException cex) {

								}

								@Override
								public void onFinished() {

								}
							});
					// Dismissal happens right after the request is queued, so the dialog closes
					// whether or not it later succeeds. The outcome shows only through the button
					// text or the toast.
					create.dismiss();

				}
			});
			no.setOnClickListener(new View.OnClickListener() {

				@Override
				public void onClick(View v) {
					create.dismiss();

				}
			});

			break;

		}

	}
}
